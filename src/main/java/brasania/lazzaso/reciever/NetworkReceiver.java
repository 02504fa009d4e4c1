/*
 * Starts UploadOfflineDataService with action "startUpload" whenever a broadcast arrives while the
 * network is available; broadcasts received offline are dropped, so uploads wait for the next one.
 */
package brasania.lazzaso.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import brasania.lazzaso.services.UploadOfflineDataService;
import brasania.lazzaso.utils.Networking;

public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Networking.isNetworkAvailable(context)) {
            Intent newIntent = new Intent(context, UploadOfflineDataService.class);
            newIntent.putExtra("action", "startUpload");
            context.startService(newIntent);
        }
    }
}
