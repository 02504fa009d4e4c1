/*
 * Marks that the broadcast arrived by storing "alarm" as "1" in a new AppPreferences; the intent
 * itself is never read.
 */
package brasania.lazzaso.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import brasania.lazzaso.utils.AppPreferences;

public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppPreferences preferences = new AppPreferences(context);
        preferences.setGeneric("alarm", "1");
    }
}
