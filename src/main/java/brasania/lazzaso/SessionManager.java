/*
 * Stores strings in the "MY_PREF" shared-preferences file, with generic key access plus fixed keys
 * for the terms flag and its approval time. getInstance caches one instance, but the editor is
 * static and every constructor call reassigns it, and each setter commits immediately.
 */
package brasania.lazzaso;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("CommitPrefEdits")
public class SessionManager {

    public SharedPreferences pref;
    static SharedPreferences.Editor editor;

    String guid;
   public  SessionManager(Context context) {

        // Mode 0 is Context.MODE_PRIVATE.
        pref = context.getSharedPreferences("MY_PREF", 0);
        editor = pref.edit();

    }


    static SessionManager preferences;
    public static SessionManager getInstance(Context context){
        if(preferences == null){
            preferences = new SessionManager(context);
        }
        return preferences;
    }
    public void setGeneric(String key,String value){
        editor.putString(key,value);
        editor.commit();
    }
    public String getGeneric(String key){
        // Returns null for a missing key, while the terms getters return "".
        return  pref.getString(key,null);
    }

	public String gettermsapprov() {
		return pref.getString("terms_approval", "");
	}

	public void settermsapprov(String terms_approval) {
		editor.putString("terms_approval", terms_approval);
		editor.commit();
	}

	public String getterms() {
		return pref.getString("terms", "");
	}

	public void setterms(String terms) {
		editor.putString("terms", terms);
		editor.commit();
	}
	/**
	 * Removes every key in "MY_PREF", the terms values included.
	 */
	public void deletePref() {
		editor.clear();
		editor.commit();
	}
}
