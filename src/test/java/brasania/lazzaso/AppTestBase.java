package brasania.lazzaso;

import android.os.Looper;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Resets the app's static caches around each test; waits for background work on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Seed users of the backend stand-in (stubs/backend/seed.json). */
    public static final String USER = "9876500002", PASSWORD = "skei1234";

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.BackendStandIn.start();
    }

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

    /**
     * Logs in through LoginActivity as a user does and returns the screen it opened (an Intent for
     * Dashboarduser on success).
     */
    public static Intent login(String user, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btnSubmit).performClick();
        idleUntil(() -> login.findViewById(R.id.btnSubmit).getVisibility() == android.view.View.VISIBLE, 20);
        return shadowOf(login).getNextStartedActivity();
    }

    /** A copy of the backend stand-in's rows of a table. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> stored(String table) throws Exception {
        Class<?> store = Class.forName("backend.Store");
        Method m = store.getDeclaredMethod("table", String.class);
        m.setAccessible(true);
        synchronized (store) {
            return new ArrayList<>((List<Map<String, String>>) m.invoke(null, table));
        }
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
