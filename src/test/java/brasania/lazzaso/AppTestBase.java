package brasania.lazzaso;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Resets the app's static caches around each test; waits for background work on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetStatics() throws Exception {
        setStatic(brasania.lazzaso.utils.AppPreferences.class, "preferences", null);
        setStatic(SessionManager.class, "preferences", null);
        setStatic(SessionManager.class, "editor", null);
        LocationActivity.latitude = "";
        LocationActivity.longitude = "";
    }

    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper until the condition holds, for at most the given seconds. */
    public static void idleUntil(java.util.concurrent.Callable<Boolean> condition, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
