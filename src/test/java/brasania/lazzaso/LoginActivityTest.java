package brasania.lazzaso;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.utils.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Logging in against the backend stand-in. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void goodCredentialsStoreTheSessionAndOpenTheHomeScreen() throws Exception {
        Intent next = login(USER, PASSWORD);
        assertEquals(Dashboarduser.class.getName(), next.getComponent().getClassName());
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertNotNull(prefs.getGUID());
        assertEquals("1,2", prefs.getmultibrands());
        assertFalse(DBHelper.getInstance().getAllState().isEmpty());
    }
}
