package brasania.lazzaso.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import brasania.lazzaso.services.HttpsServerRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts params to url as a form as soon as it is created, off the main thread, and hands the
 * response body (null on failure) to handleResponse on the main thread. Callers subclass it
 * anonymously; their bodies call the enclosing screen's methods unqualified, so this class keeps
 * its own members private apart from handleResponse and isNetworkAvailable.
 */
public class ServerHelper {

    private ProgressDialog progressDialog;

    /**
     * A progress dialog with progressMessage is shown while the request runs when the message is
     * not null and context is an Activity. method is 1 (POST) at every caller.
     */
    public ServerHelper(Context context, final String url, HashMap<String, String> params,
                        String progressMessage, int method) {
        if (progressMessage != null && context instanceof Activity)
            progressDialog = ProgressDialog.show(context, "", progressMessage);

        final List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : params.entrySet())
            pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return new HttpsServerRequest(url, pairs).sendRequest();
            }

            @Override
            protected void onPostExecute(String response) {
                // Closed here, as not every handleResponse override calls super.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                handleResponse(response);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Receives the response body, or null on failure; the progress dialog is already closed.
     */
    protected void handleResponse(String response) {
    }

    public static boolean isNetworkAvailable(Context context) {
        return Networking.isNetworkAvailable(context);
    }
}
