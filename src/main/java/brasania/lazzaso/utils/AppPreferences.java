/*
 * Stores the app's session and form data as strings in one private SharedPreferences file, mostly
 * through get, save and set pairs that share one key per value. Writes go through one shared
 * Editor and are committed at once, so a value is on disk when the call returns. Each getter
 * returns either null or "" when its key is absent, and which one it returns differs from key to
 * key. Several pairs write the same key, such as saveGUID and setGUID, or setLoginTime and
 * saveInTime, so they overwrite each other. getGeneric and setGeneric reach any key by name, and
 * FixedUtils.purgeAllData uses them with the session setters to reset the stored state.
 */
package brasania.lazzaso.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class AppPreferences {

    /**
     * Name of the preferences file, opened with MODE_PRIVATE so that only this app can read it.
     */
    private static final String APP_SHARED_PREFS = "brasania.lazzaso";
    /**
     * Public, so other classes can read keys directly and bypass the defaults the getters choose.
     */
    public SharedPreferences appSharedPrefs;
    /**
     * Instance cached by getInstance; it is package-visible, so code in this package can read or
     * replace it.
     */
    static AppPreferences preferences;
    /**
     * One Editor reused by every setter; each put is followed by commit(), which writes
     * synchronously and whose boolean result is ignored here.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * getDeviceId reads through this constant, while saveDeviceId writes the same string as a
     * literal, so the two meet on one key.
     */
    public static final String DEVICE_ID = "device_id";

    /**
     * USER_NAME equals the key saveUserName writes, and USER_PASSWORD equals the key savePassword
     * writes; passing them to getUserName and getPassword reads those entries back.
     */
    public static final String USER_NAME = "username";
    public static final String USER_PASSWORD = "password";


    /**
     * Public, so callers may build instances beside the cached one; each gets its own Editor, but
     * Android returns one SharedPreferences object per file name in a process, so all instances
     * see the same store.
     */
    public AppPreferences(Context context) {
        this.appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }

    /**
     * The context is used only on the first call; later calls return the cached instance whatever
     * context they pass.
     */
    public static AppPreferences getInstance(Context context) {
        if (preferences == null)
            preferences = new AppPreferences(context);
        return preferences;
    }

    public void clearAppPref() {
        // Removes every key in the file, including the GUID, device id and stored password hash,
        // so every getter falls back to its null or "" default.
        prefsEditor.clear().commit();
    }


    /*
    * save guid
    * @Param guid value of guid*/
    public void saveGUID(String guid) {
        // Editor.putString with null acts as remove, so saveGUID(null) deletes the key and getGUID
        // then returns null.
        prefsEditor.putString("saveGuid", guid);
        prefsEditor.commit();
    }

    public void savecolor(String color) {
        // savecolor and setcolor both write "color"; getcolor returns null until one of them has
        // run.
        prefsEditor.putString("color", color);
        prefsEditor.commit();
    }

    public String getcolor() {
        return appSharedPrefs.getString("color", null);
    }


    public void setcolor(String color) {
        prefsEditor.putString("color", color);
        prefsEditor.commit();
    }

    public void savemultibrands(String multibrands) {
        // savemultibrands and setmultibrands both write "multibrand", so whichever runs last wins.
        prefsEditor.putString("multibrand", multibrands);
        prefsEditor.commit();
    }

    public String getmultibrands() {
        return appSharedPrefs.getString("multibrand", null);
    }

    public void setmultibrands(String multibrand) {
        prefsEditor.putString("multibrand", multibrand);
        prefsEditor.commit();
    }

    public void setStateData(String StateData) {
        // No getter here reads "state_list"; getGeneric("state_list") returns it.
        prefsEditor.putString("state_list", StateData);
        prefsEditor.commit();
    }

    /*
    * get guid
    * @return return saved guid of login user*/
    public String getGUID() {
        return appSharedPrefs.getString("saveGuid", null);
    }

    public void setGUID(String guid) {
        prefsEditor.putString("saveGuid", guid);
        prefsEditor.commit();
    }

    /*
    * Get In Time*/

    public String getLoginTime() {
        // Reads the same "intime" key as getInTime but defaults to null where getInTime defaults
        // to "", so an unset time reads differently through the two methods.
        return appSharedPrefs.getString("intime", null);
    }

    /*
    *
    * Set In Time
    * @Param value of time*/
    public void setLoginTime(String intime) {
        // Shares "intime" with saveInTime; purgeAllData passes null here, which deletes the key.
        prefsEditor.putString("intime", intime);
        prefsEditor.commit();
    }

    /*
    * Get login start time*/
    public String getLoginstarttime() {
        // Uses "loginstarttime", a separate key from "intime", so setloginstarttime does not
        // change what getLoginTime returns.
        return appSharedPrefs.getString("loginstarttime", null);
    }

    public void setloginstarttime(String loginstarttime) {
        prefsEditor.putString("loginstarttime", loginstarttime);
        prefsEditor.commit();
    }

    public String getLogOutTime() {
        return appSharedPrefs.getString("logoutTime", null);
    }

    public void setLogOutTime(String logoutTime) {
        prefsEditor.putString("logoutTime", logoutTime);
        prefsEditor.commit();
    }

    public void savename(String username) {
        // "saveusername" is separate from the "username" key that saveUserName writes, so getname
        // never sees that value.
        prefsEditor.putString("saveusername", username);
        prefsEditor.commit();
    }

    public String getname() {
        return appSharedPrefs.getString("saveusername", null);
    }


    public void setname(String username) {
        prefsEditor.putString("saveusername", username);
        prefsEditor.commit();
    }

    /*
    * save gcm id
    * @Param gcm_id value of gcm id*/
    public void saveGCMid(String gcm_id) {
        prefsEditor.putString("gcm_id", gcm_id);
        prefsEditor.commit();
    }

    public String getGCMid() {
        // Defaults to "" rather than null, so an unset id reads as empty.
        return appSharedPrefs.getString("gcm_id", "");
    }

    public String getImage() {
        return appSharedPrefs.getString("image", "");
    }

    public void setImage(String imgSTR) {
        prefsEditor.putString("image", imgSTR);
        prefsEditor.commit();
    }

    public String getImage1() {
        return appSharedPrefs.getString("image1", "");
    }

    public void setImage1(String imgSTR1) {
        prefsEditor.putString("image1", imgSTR1);
        prefsEditor.commit();
    }

    /*
    * Get Device Id*/
    public String getDeviceId() {
        return appSharedPrefs.getString(DEVICE_ID, "");
    }


    public void saveUserName(String username) {
        prefsEditor.putString("username", username);
        prefsEditor.commit();
    }

    /* Keeps a salted PBKDF2 hash ("salt:hash", Base64), never the password itself. */
    public void savePassword(String password) {
        // Each call draws a fresh 16-byte salt, so saving the same password twice stores two
        // different strings. A later check must split at ':', Base64-decode the salt, rerun PBKDF2
        // with the same 10000 iterations and 256-bit length, and compare the hashes.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            // The password must be non-null because toCharArray runs on it. The 256-bit length
            // yields a 32-byte hash, and with NO_WRAP the salt encodes to 24 characters and the
            // hash to 44, so the stored value has 24 + 1 + 44 = 69 characters.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            prefsEditor.putString("password", Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            // If PBKDF2 is unavailable, the error surfaces as an unchecked exception; the put
            // never ran and commit is skipped, so an earlier stored value stays.
            throw new IllegalStateException(e);
        }
        prefsEditor.commit();
    }

    public String getUserName(String username) {
        // The argument is the key, not a user name: getUserName(USER_NAME) returns what
        // saveUserName stored, and any other string reads that key or gets null.
        return appSharedPrefs.getString(username, null);
    }

    public String getPassword(String password) {
        // The argument is the key: getPassword(USER_PASSWORD) returns the "salt:hash" string from
        // savePassword, not the password, and returns null if nothing was saved.
        return appSharedPrefs.getString(password, null);
    }

    /*
    * Set IMEI No.
    * */
    public void saveDeviceId(String mImeiNumber) {
        prefsEditor.putString("device_id", mImeiNumber);
        prefsEditor.commit();
    }

    /*
    * Set Latitude values in app*/
    public void saveLatitude(String lat) {
        // Coordinates are kept as plain strings, and an unset latitude or longitude reads as "".
        prefsEditor.putString("latitude", lat);
        prefsEditor.commit();
    }

    /*
    * Get Latitude value*/
    public String getLatitude() {
        return appSharedPrefs.getString("latitude", "");
    }

    /*
    * Set Longitude Value*/
    public void saveLongitude(String longitude) {
        prefsEditor.putString("longitude", longitude);
        prefsEditor.commit();
    }

    /*
    * get Longitude*/
    public String getLongitude() {
        return appSharedPrefs.getString("longitude", "");
    }

    /*
    * set In time in app*/
    public void saveInTime(String intime) {
        prefsEditor.putString("intime", intime);
        prefsEditor.commit();
    }

    /*
    * get intime saved*/
    public String getInTime() {
        // Same key as getLoginTime, but with "" as the default.
        return appSharedPrefs.getString("intime", "");
    }

    /*
    * Set out time in app*/
    public void saveOutTime(String outtime) {
        prefsEditor.putString("outtime", outtime);
        prefsEditor.commit();
    }

    /*
    * get out time saved*/
    public String getOutTime() {
        return appSharedPrefs.getString("outtime", "");
    }

    /*
    *save beat id
    * @param beats id
    * */
    public void saveBeat_id(String beat_id) {
        prefsEditor.putString("beat_id", beat_id);
        prefsEditor.commit();
    }

    public void saveuser(String user) {
        prefsEditor.putString("user", user);
        prefsEditor.commit();
    }

    public String getuser() {
        return appSharedPrefs.getString("user", "");
    }

    /*
        *get beat id
        * @return beats id
        * */
    public String getBeat_id() {
        return appSharedPrefs.getString("beat_id", "");
    }

    public void saveEmployeeId(String employeeID) {
        prefsEditor.putString("EmployeeId", employeeID);
        prefsEditor.commit();
    }

    public String getEmployeeId() {
        return appSharedPrefs.getString("EmployeeId", "");
    }

    /*
    * Save User Type*/
    public void saveUserType(String type) {
        prefsEditor.putString("UserType", type);
        prefsEditor.commit();
    }

    /*
    * Get User Type*/
    public String getUserType() {
        return appSharedPrefs.getString("UserType", "");
    }

    /*
    * Save Image of user*/
    public void saveUserImage(String retailerPhoto) {
        prefsEditor.putString("RetailerImage", retailerPhoto);
        prefsEditor.commit();
    }


    /*
    * Get Image of user*/
    public String getUserImage() {
        // "RetailerImage" defaults to null, as do the shop, in-shop, out-shop and signature images
        // below, while most other getters here default to "".
        return appSharedPrefs.getString("RetailerImage", null);
    }

    /*
    * Save Shop Image*/
    public void saveShopImage(String retailerPhoto) {
        prefsEditor.putString("ShopImage", retailerPhoto);
        prefsEditor.commit();
    }

    /*
    * get shop image*/
    public String getShopImage() {
        return appSharedPrefs.getString("ShopImage", null);
    }


    /*
    * save Inshop image
    * @param image in string form*/
    public void saveInShopImage(String image) {
        prefsEditor.putString("InShopImage", image);
        prefsEditor.commit();
    }

    public String getInShopImage() {
        return appSharedPrefs.getString("InShopImage", null);
    }

    /*
    * save Out shop image
    * @param image in string form*/

    public void saveOutShopImage(String image) {
        prefsEditor.putString("OutShopImage", image);
        prefsEditor.commit();
    }

    public String getOutShopImage() {
        return appSharedPrefs.getString("OutShopImage", null);
    }

    /*
    * save Signture image
    * @param image in string form*/
    public void saveSignImage(String image) {
        prefsEditor.putString("SignatureImage", image);
        prefsEditor.commit();
    }

    public String getSignImage() {
        return appSharedPrefs.getString("SignatureImage", null);
    }


    /*save get ret name
    *@param retailerName*/
    public void saveRetName(String ret_name) {
        prefsEditor.putString("retname", ret_name);
        prefsEditor.commit();
    }

    /*get Retailer Name
    *return  retailer Name*/
    public String getRetName() {
        return appSharedPrefs.getString("retname", "");
    }

    /*save ret id
   *@param ret_id*/
    public void saveRetId(String ret_id) {
        // getRetId reads this key back and returns "" if it was never saved.
        prefsEditor.putString("ret_id", ret_id);
        prefsEditor.commit();
    }

    public String getselectedbrandid() {
        return appSharedPrefs.getString("selectedbrand", "");
    }


    public void saveselectedbrandid(String selectedbrand) {
        prefsEditor.putString("selectedbrand", selectedbrand);
        prefsEditor.commit();
    }

    /*get Retailer Id
   *return  retailer Id*/
    public String getRetId() {
        return appSharedPrefs.getString("ret_id", "");
    }


    /*save fos id*/
    public void saveFos_id(String fos_id) {
        prefsEditor.putString("fos_id", fos_id);
        prefsEditor.commit();
    }

    /*get fos id*/
    public String getFos_id() {
        return appSharedPrefs.getString("fos_id", "");
    }

    /*save Retailer number*/
    public void saveRetNumber(String  ret_number){
        prefsEditor.putString("retNumber", ret_number);
        prefsEditor.commit();
    }

    /*get Retailer number*/
    public String getRetNumber(){
        return appSharedPrefs.getString("retNumber","");
    }


    /*save Tax percentage*/
    public void saveTaxPercent(String taxPercent) {
        prefsEditor.putString("taxPercent", taxPercent);
        prefsEditor.commit();
    }

    /*get Tax percentage*/
    public String getTaxPercent() {
        return appSharedPrefs.getString("taxPercent", "");
    }

    /*get generic method with key value*/
    public String getGeneric(String variable) {
        // Reads any key by name, including keys that named getters also use, and returns null when
        // the key is absent; purgeAllData relies on that null to detect its first run.
        return this.appSharedPrefs.getString(variable, null);
    }

    /*set Start Time*/
    public void setStartTime(String StartTime) {
        // No getter here reads "StartTime"; getGeneric("StartTime") returns it.
        prefsEditor.putString("StartTime", StartTime);
        prefsEditor.commit();
    }


    /*Generic method to store any parameculer key with value*/
    public void setGeneric(String variable, String value) {
        // Writes any key, and a null value deletes it, which is how purgeAllData drops
        // "worktrack"; reusing a key that a named pair owns overwrites it, so setGeneric("intime",
        // v) changes what getLoginTime returns.
        prefsEditor.putString(variable, value);
        prefsEditor.commit();
    }

    /*set File  Name*/
    public void setFileName(String name) {
        prefsEditor.putString("fileName", name);
        prefsEditor.commit();
    }



    /*set cities*/
    public void setCities(String citiesname) {
        prefsEditor.putString("cities", citiesname);
        prefsEditor.commit();
    }

    /*get cities*/
    public String getCities() {
        return appSharedPrefs.getString("cities", "");
    }




    /*get File name*/
    public String getFileName() {
        return appSharedPrefs.getString("fileName", "");
    }

    /*set File Type*/
    public void setFileType(String type) {
        prefsEditor.putString("fileType", type);
        prefsEditor.commit();
    }

    /*get File Type*/
    public String getFileType() {
        return appSharedPrefs.getString("fileType", "");
    }


    public void saveinsync(String insync) {
        prefsEditor.putString("insync", insync);
        prefsEditor.commit();
    }

    public String getinsync() {
        return appSharedPrefs.getString("insync", "");
    }


    public void savetologin(String tologin) {
        prefsEditor.putString("tologin", tologin);
        prefsEditor.commit();
    }

    public String gettologin() {
        return appSharedPrefs.getString("tologin", "");
    }


    public void saveserverdate(String serverdate) {
        prefsEditor.putString("serverdate", serverdate);
        prefsEditor.commit();
    }

    public String getserverdate() {
        return appSharedPrefs.getString("serverdate", "");
    }


    public void savefirstlogin(String firstlogin) {
        prefsEditor.putString("firstlogin", firstlogin);
        prefsEditor.commit();
    }

    public String getfirstlogin() {
        // Like the other flag-style getters at the end of the class, this returns "" when the key
        // was never saved.
        return appSharedPrefs.getString("firstlogin", "");
    }
}
