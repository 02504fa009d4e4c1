/*
 * Checks the local store through DBHelper: that the three brand retailer tables and the
 * distributor table exist, that getUnsyncedCount1 adds up unsynced retailers across all three
 * retailer tables and drops as changeSyncStatus marks each one, and that getRegisteredRetailer
 * finds a retailer by its id.
 */
package brasania.lazzaso.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import brasania.lazzaso.models.RetailerRegistrationDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The storage rules the offline jobs rest on, through DBHelper as the screens use it. */
@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    /**
     * Uses the same 48-slot layout as the sync tests, with slot 1 the retailer id, slot 5 the shop
     * name and slot 10 the number that getNumber returns.
     */
    static RetailerRegistrationDetails retailer(String id, String shopName) {
        String[] v = new String[48];
        java.util.Arrays.fill(v, "");
        v[0] = "1";
        v[1] = id;
        v[5] = shopName;
        v[10] = "9876543210";
        v[25] = "0";
        return new RetailerRegistrationDetails(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22],
                v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35],
                v[36], v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44], v[45], v[46], v[47]);
    }

    @Test
    public void schemaIsCreated() {
        SQLiteDatabase db = DBHelper.getInstance().getReadableDatabase();
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name IN (?,?,?,?)",
                new String[]{DBHelper.OFFLINE_RETAILER_TABLE_NAME, DBHelper.OFFLINE_RETAILER_TABLE_NAME_SKEI,
                        DBHelper.OFFLINE_RETAILER_TABLE_NAME_UCJOHN, DBHelper.DISTRIBUTOR_TABLE_NAME});
        // The IN list names four tables, so a count of 4 means every one of them was created.
        assertEquals(4, c.getCount());
        c.close();
        db.close();
    }

    @Test
    public void unsyncedRetailerOfEachBrandIsCountedUntilMarkedSynced() {
        DBHelper helper = DBHelper.getInstance();
        helper.insertIntoNewRetailerTable(retailer("r1", "Shop one"));
        helper.insertIntoNewRetailerTableskei(retailer("r2", "Shop two"));
        helper.insertIntoNewRetailerTableucjohn(retailer("r3", "Shop three"));
        assertEquals(3, helper.getUnsyncedCount1());

        // Marking r1 and r2 by retailerId in their own tables leaves r3 as the only one counted: 3
        // minus 2 gives 1.
        helper.changeSyncStatus(DBHelper.OFFLINE_RETAILER_TABLE_NAME, DBHelper.retailerId, "r1");
        helper.changeSyncStatus(DBHelper.OFFLINE_RETAILER_TABLE_NAME_SKEI, DBHelper.retailerId, "r2");
        assertEquals(1, helper.getUnsyncedCount1());
        helper.changeSyncStatus(DBHelper.OFFLINE_RETAILER_TABLE_NAME_UCJOHN, DBHelper.retailerId, "r3");
        assertEquals(0, helper.getUnsyncedCount1());
    }

    @Test
    public void registeredRetailerIsFoundAgainById() {
        DBHelper helper = DBHelper.getInstance();
        helper.insertIntoNewRetailerTable(retailer("r9", "Corner store"));
        RetailerRegistrationDetails found = helper.getRegisteredRetailer("r9", true);
        assertEquals("Corner store", found.getShopName());
        assertEquals("9876543210", found.getNumber());
        // An unknown id gives null, not an empty record.
        assertNull(helper.getRegisteredRetailer("missing", true));
    }
}
