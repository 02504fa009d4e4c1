/*
 * Uploads one locally saved record to the server, choosing what to send from an integer type code
 * passed in with the record. Building an instance starts the work at once: init checks
 * connectivity and calls one of fourteen send methods, each of which casts the shared data object
 * to the model that code expects and builds the request. Ten of them post forms through
 * AsyncHttpClient and attach images as files: Base64 image fields become PNG files in the cache
 * directory, and deleteImageFiles removes them when the request ends. The four remaining types
 * pass a string map to ServerHelper instead. A reply whose result is success hands the record's
 * key to DBHelper.changeSyncStatus, and most paths end by showing a dialog and calling
 * onSyncStatusChanged(type) on the activity.
 */
package brasania.lazzaso.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import brasania.lazzaso.R;
import brasania.lazzaso.UnsyncedListActivity;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.interfaces.SyncStatusListener;
import brasania.lazzaso.models.CourtesyVisitModel;
import brasania.lazzaso.models.DisplayModel;
import brasania.lazzaso.models.DistributorRegistrationModel;
import brasania.lazzaso.models.Pos_tracking_Model;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.models.StartStopModel1;
import brasania.lazzaso.models.VisitModel;
import brasania.lazzaso.models.ZeroOBVisitModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A helper carries state for one record only. type and data are fixed by the constructor. The
 * image file fields are filled while that record's request is built and are cleared by
 * deleteImageFiles when the request ends.
 */
public class SyncHelper {

    /**
     * The activity passed to the constructor. It is used to build every dialog, to read string
     * resources, and to locate the cache directory that holds the temporary upload images.
     */
    Context mContext;
    /**
     * Created once in the constructor and reused by every AsyncHttpClient path: onStart shows it
     * with the text loading and onFinish dismisses it. The ServerHelper paths never touch it; they
     * hand ServerHelper a separate Please wait string.
     */
    ProgressDialog progressBar;
    /**
     * Scratch fields filled from the server reply. message is written by several handlers before
     * they branch on the result. result and error are written only by sendStartStopWorkData; the
     * other handlers keep result, and sometimes msg, in locals of the same name.
     */
    String result, message, error;
    /**
     * The record to upload, whose runtime class must match type: 0 and 1 expect
     * DistributorRegistrationModel, 2 to 7 RetailerRegistrationDetails, 8 StartStopModel1, 9
     * VisitModel, 10 CourtesyVisitModel, 11 ZeroOBVisitModel, 12 DisplayModel and 13
     * Pos_tracking_Model. Each send method casts before any try block, so a mismatch escapes from
     * the constructor as ClassCastException.
     */
    Object data;
    /**
     * Supplies the GUID that every request sends first, under the key guid.
     */
    AppPreferences preferences;
    /**
     * Selects the send method in init. It is also the only value handed back to
     * onSyncStatusChanged.
     */
    int type;
    /**
     * Temporary PNG copies of decoded images, created in the cache directory only when the
     * matching Base64 field decodes to a bitmap. Besides the shop, owner and two ID proof images,
     * serverhit_data reuses shopImageFile for the display image. sendpostrackingdata reuses
     * shopImageFile and ownerImageFile for out_shop and in_shop. deleteImageFiles deletes
     * whichever are set and nulls all four.
     */
    File shopImageFile, ownerImageFile, idProofFile, idProofFile2;
    /**
     * The same object as mContext, seen through its SyncStatusListener interface. It receives type
     * after a request finishes, or after building the request fails.
     */
    SyncStatusListener syncStatusListener;

    /**
     * Takes the activity itself because it must serve both as the Context for dialogs and as the
     * listener for results. The last step calls init, so constructing a helper is what performs
     * the sync. Dialogs are created here, so the call belongs on a thread with a Looper, normally
     * the UI thread.
     */
    public SyncHelper(UnsyncedListActivity context, int type, Object obj) {
        this.mContext = context;
        syncStatusListener = context;
        this.type = type;
        this.data = obj;
        // The dialog is built before init runs because the AsyncHttpClient paths show it from
        // onStart.
        this.progressBar = new ProgressDialog(mContext);
        preferences = AppPreferences.getInstance(mContext);
        // Runs last so that type, data, preferences and the progress dialog are all set before any
        // send method reads them.
        init();
    }

    /**
     * Dispatches on type to one send method, but only when Networking.isNetworkAvailable reports
     * true. When it reports false, a dialog with the internetDialog string appears and nothing is
     * decoded, written, posted or reported to the listener. A type outside 0 to 13 matches no case
     * and does nothing at all.
     */
    private void init() {
        // 0 adds and 1 edits a distributor. 2, 3 and 4 add a retailer, and 5, 6 and 7 edit one;
        // within each trio only the local tables touched on success differ. 8 sends a
        // StartStopModel1, 9 to 11 the three visit models, 12 a DisplayModel and 13 a
        // Pos_tracking_Model.
        switch (type) {
            case 0:
                // The check comes before any decoding, so an offline attempt leaves no temporary
                // files in the cache directory.
                if (Networking.isNetworkAvailable(mContext)) {
                    sendDSRData();
                } else {
                    // Offline notice with an empty title, the internetDialog string resource, and
                    // an OK button whose listener only dismisses the dialog. Every case below
                    // repeats this same block unchanged.
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                // Without this break, control would fall into case 1, run its connectivity check
                // and call sendeditdistributor with the same record.
                break;
            case 1:
                if (Networking.isNetworkAvailable(mContext)) {
                    // Uses the same DistributorRegistrationModel as type 0, but sends it to the
                    // edit service.
                    sendeditdistributor();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
            case 2:
                if (Networking.isNetworkAvailable(mContext)) {
                    // Types 2, 3 and 4 post the same fields to the same retailer_add service. They
                    // differ only in the offline table and id update run on success.
                    syncRetailer();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
            case 3:
                if (Networking.isNetworkAvailable(mContext)) {
                    // The skei variant of the retailer add; syncRetailerskei names the tables it
                    // touches.
                    syncRetailerskei();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
            case 4:
                if (Networking.isNetworkAvailable(mContext)) {
                    // The ucjohn variant of the retailer add, which updates the UCJOHN offline
                    // table on success.
                    syncRetailersucjohn();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
            case 5:
                if (Networking.isNetworkAvailable(mContext)) {
                    // Types 5, 6 and 7 post retailer edits with the same fields to one service.
                    // They differ only in which edit table is handed to changeSyncStatus on
                    // success.
                    synceditRetailer();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
            case 6:
                if (Networking.isNetworkAvailable(mContext)) {
                    synceditRetailerskei();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
            case 7:
                if (Networking.isNetworkAvailable(mContext)) {
                    synceditRetailerucjohn();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
            case 8:
                if (Networking.isNetworkAvailable(mContext)) {
                    // Type 8 and types 9 to 11 go through ServerHelper with a plain string map, so
                    // they build no image files and never show progressBar.
                    sendStartStopWorkData();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
            case 9:
                if (Networking.isNetworkAvailable(mContext)) {
                    // Sends a VisitModel. Like types 10 and 11, its reply is handled in a
                    // ServerHelper subclass that runs the parent's handleResponse first.
                    sendorderbookingvisitdata();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
            case 10:
                if (Networking.isNetworkAvailable(mContext)) {
                    sendcourtesyvisitdata();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
            case 11:
                if (Networking.isNetworkAvailable(mContext)) {
                    sendzeroobvisitvisitdata();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
            case 12:
                if (Networking.isNetworkAvailable(mContext)) {
                    // Type 12 uploads a DisplayModel with one image through the AsyncHttpClient
                    // path.
                    serverhit_data();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
            case 13:
                if (Networking.isNetworkAvailable(mContext)) {
                    // Type 13 uploads a Pos_tracking_Model with two images through the
                    // AsyncHttpClient path.
                    sendpostrackingdata();
                } else {
                    AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
                    adb.setTitle("");
                    adb.setMessage(mContext.getString(R.string.internetDialog));
                    adb.setPositiveButton(mContext.getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    adb.show();
                }
                break;
        }
    }

    /**
     * Posts a new distributor to the distributor_add service: profile fields first, then the shop
     * and owner images as files, then billing, region and code. On a success reply, the row keyed
     * by the model's distributor id goes to changeSyncStatus and changeVisibleStatus.
     * update_new_disty then receives the server's disty value together with that same local id. An
     * exception while building the request is reported through processError and the listener,
     * because the response callbacks never run in that case.
     */
    public void sendDSRData() {
        // The cast runs outside the try below, so a data object of another class escapes as
        // ClassCastException instead of reaching processError.
        DistributorRegistrationModel dsrmodel = (DistributorRegistrationModel) data;
        try {
            // A new client is made for every upload; no client is shared between helper instances.
            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", preferences.getGUID());
            params.put("owner_name", dsrmodel.getOwnerName());
            params.put("owner_contact_no", dsrmodel.getNumber2());
            params.put("remarks", dsrmodel.getComments());
            params.put("current_turnover", dsrmodel.getTurn_over());
            params.put("business_name", dsrmodel.getShopName());
            params.put("business_contact_no", dsrmodel.getNumber1());
            params.put("address1", dsrmodel.getAddress1());
            params.put("address2", dsrmodel.getAddress2());
            params.put("pincode", dsrmodel.getPinCode());
            params.put("district_id", dsrmodel.getDistrictId());
            params.put("state_id", dsrmodel.getStateID());
            params.put("city_id", dsrmodel.getCityId());
            params.put("business_type", dsrmodel.getType_of_business());
            // The local distributor id goes out as disty_uniq. The success handler reads the same
            // getter again to find the local row.
            params.put("disty_uniq", dsrmodel.getDistributorid());
            params.put("lat", dsrmodel.getLat());
            params.put("lang", dsrmodel.getLang());
            // android.util.Base64 throws IllegalArgumentException on malformed input. That skips
            // straight to the outer catch, which shows the error and tells the listener, and
            // nothing is posted.
            byte[] decodedString = Base64.decode(dsrmodel.getShopImage(),
                    Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a supported image, for example a
            // zero-length array. In that case no file is written and the shop_photo part is simply
            // left out.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
            if (decodedByte != null) {
                // The file name is the bitmap object's string form plus .png, inside the app cache
                // directory. It is not derived from the record, so the file can only be found
                // again through this field.
                shopImageFile = new File(mContext.getCacheDir(), decodedByte
                        + ".png");
                try {
                    // createNewFile just returns false if the name already exists. The
                    // FileOutputStream opened below truncates the file anyway, so a leftover file
                    // is overwritten rather than appended to.
                    shopImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The bitmap is re-encoded as PNG in memory before being written. PNG is lossless,
                // so the quality argument 0 is ignored; the retailer methods pass 100 in places
                // with the same result.
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    // If the stream cannot be opened, fos stays null and the write below throws
                    // NullPointerException, which the IOException catches here do not handle. It
                    // reaches the outer catch, so the request is not sent and processError runs.
                    fos = new FileOutputStream(shopImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    // Each stream call has its own catch, so a failed write still lets flush and
                    // close be attempted on the same stream.
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    // Closing releases the file before the library reads it again to stream it
                    // into the request body.
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // Logs the cache path at error level for diagnosis; nothing reads it back.
                Log.e("file image", "" + shopImageFile);
            }

            // The field starts null in a new helper and is assigned only inside the block above.
            // For a fresh helper, this test is therefore true exactly when the shop image decoded.
            if (shopImageFile != null) {
                // RequestParams.put with a File declares FileNotFoundException, one reason the
                // whole build sits inside the outer try. A File value turns the request into a
                // multipart upload.
                params.put("shop_photo", shopImageFile);
            }
            // The owner image goes through the same decode, write and attach steps. It is sent as
            // user_photo here, while the retailer methods send their user image as owner_photo.
            byte[] decodedString1 = Base64.decode(dsrmodel.getOwnerImage(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);

            if (decodedByte1 != null) {
                ownerImageFile = new File(mContext.getCacheDir(), decodedByte1
                        + ".png");
                try {
                    ownerImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte1;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(ownerImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (ownerImageFile != null) {
                params.put("user_photo", ownerImageFile);
            }
            params.put("billed_by", dsrmodel.getBilled_by());
            params.put("region_id", dsrmodel.getRegid());
            params.put("distributor_code", dsrmodel.getCode());

            // With file parts present, the library sends a multipart POST. Callbacks arrive as
            // onStart, then onSuccess for a 2xx reply or onFailure otherwise, then onFinish, all
            // through the Looper of the thread that created the handler.
            client.post("https://sync.example/production/services/User_Services/distributor_add/", params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // Cancelable lets the user close the dialog with Back. Nothing cancels
                            // the request, so the callbacks below still run and may open dialogs
                            // later.
                            progressBar.setCancelable(true);
                            progressBar.setMessage("loading");
                            progressBar.show();
                        }

                        @Override
                        public void onFinish() {
                            // onFinish follows both success and failure, so here it hides the
                            // progress dialog, removes the temporary images and tells the
                            // listener. It runs after onSuccess, so the activity hears about the
                            // result only after the DBHelper calls above are done and the result
                            // dialog has been shown.
                            super.onFinish();
                            progressBar.dismiss();
                            // Files are deleted only here, after the upload has finished reading
                            // them; deleting them any earlier would leave the request streaming a
                            // missing file.
                            deleteImageFiles();
                            syncStatusListener.onSyncStatusChanged(type);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // Converting with UTF-8 cannot fail in practice, because every Java
                            // platform supports that charset; if it did, str would stay null.
                            String str = null;
                            try {
                                str = new String(responseBody, "UTF-8");
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                            Log.e("responsestring", "" + str);
                            JSONObject obj = null;
                            try {
                                // The reply must be a JSON object with result and msg keys. msg is
                                // read before the branch, so a reply lacking it fails with
                                // JSONException and reaches processError even when result reports
                                // an error.
                                obj = new JSONObject(str);
                                String result = obj.getString("result");
                                message = obj.getString("msg");
                                // The comparison is case-insensitive, so success, Success and
                                // SUCCESS all count. Any other value goes to the errors branch.
                                if (result.equalsIgnoreCase("success")) {
                                    // The server's distributor id is read before any database
                                    // call. If disty is missing, no local row changes and the
                                    // generic connection dialog appears instead.
                                    String distyId = obj.getString("disty");
                                    // Both calls locate the row in the distributor table by the
                                    // distributorId column and the same local id that went out as
                                    // disty_uniq.
                                    DBHelper
                                            .getInstance()
                                            .changeSyncStatus(
                                                    DBHelper.DISTRIBUTOR_TABLE_NAME,
                                                    DBHelper.distributorId,
                                                    dsrmodel.getDistributorid());
                                    DBHelper.getInstance().changeVisibleStatus(DBHelper.DISTRIBUTOR_TABLE_NAME, DBHelper.distributorId, dsrmodel.getDistributorid());
                                    // Receives the server's id together with the local one; it is
                                    // the only call here that uses the reply's disty value.
                                    DBHelper.getInstance().update_new_disty(distyId, dsrmodel.getDistributorid());
                                    // On success, the server's own msg text is shown.
                                    showDialog(message);
                                } else {
                                    // On a non-success result, the errors value is shown as it is.
                                    // If errors is absent, the JSONException path shows the
                                    // generic connection message instead.
                                    String error_msg = obj.getString("errors");
                                    showDialog(error_msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // The JSONException message is passed on for matching. A plain
                                // text or HTML body gives the cannot be converted to JSONObject
                                // text, and an empty body gives End of input at character 0; both
                                // map to the connection message.
                                processError(e.getMessage());
                            }

                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                            // String.valueOf never returns null and starts with the exception
                            // class name. A failed DNS lookup therefore yields text containing
                            // java.net.UnknownHostException, which processError looks for.
                            // onFinish still runs afterwards.
                            processError(String.valueOf(error));
                        }
                    });
        } catch (Exception e1) {
            // Reached only when building the request throws, for instance on bad Base64 or a file
            // that cannot be opened for attaching. The client callbacks never start then, so the
            // listener has to be told here.
            e1.printStackTrace();
            processError(e1.getMessage());
            syncStatusListener.onSyncStatusChanged(type);
        }
    }

    /**
     * Posts a new retailer to the retailer_add service with up to four images: shop_photo,
     * owner_photo, idproofimage from getEncoded2 and idproofimage2 from getEncoded3. Each is
     * attached only when its Base64 text decodes to a bitmap. On success, it reads the server's
     * retailer id and hands the OFFLINE_RETAILER_TABLE_NAME row for the local id to
     * changeSyncStatus and changeVisibleStatus. It then passes both ids to update_new_retailerId.
     * syncRetailerskei and syncRetailersucjohn send the same form and differ only in those three
     * database calls.
     */
    private void syncRetailer() {
        // Declared final so the anonymous handler can read the model when the reply arrives. As in
        // the distributor methods, the cast sits outside the try.
        final RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
        try {
            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", preferences.getGUID());
            params.put("beat_id", model.getBeatId());
            params.put("shop_name", model.getShopName());
            params.put("brand_id", model.getBrandid());
            params.put("multibrand_ids", model.getListcomp_value());
            params.put("margin_offered", model.getMarginprice());
            params.put("distributor_deposit", model.getDistydepositamt());
            // Same decode rules as sendDSRData: malformed Base64 aborts the whole upload through
            // the outer catch, while bytes that are not an image just leave shop_photo out.
            byte[] decodedString = Base64.decode(model.getShopImage(),
                    Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
            if (decodedByte != null) {
                shopImageFile = new File(mContext.getCacheDir(), decodedByte
                        + ".png");
                try {
                    shopImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // Quality 100 here and 0 for the fourth image below produce the same PNG bytes,
                // because the PNG encoder ignores the quality value.
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (shopImageFile != null) {
                params.put("shop_photo", shopImageFile);
            }
            // getUserImage supplies the owner photo, which is attached under owner_photo rather
            // than the user_photo key the distributor methods use.
            byte[] decodedString1 = Base64.decode(model.getUserImage(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);

            if (decodedByte1 != null) {
                ownerImageFile = new File(mContext.getCacheDir(), decodedByte1
                        + ".png");
                try {
                    ownerImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte1;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(ownerImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (ownerImageFile != null) {
                params.put("owner_photo", ownerImageFile);
            }
            params.put("owner_name", model.getfName());
            params.put("contact_no", model.getNumber());
            params.put("pincode", model.getPinCode());
            params.put("category", model.getOutletCategory());
            params.put("outlet_type", model.getOutletType());
            params.put("modern_trade_type", model.getModerntradetype());
            params.put("class", model.getOutLetClass());
            params.put("distributor_id", model.getDistyId());
            params.put("city_id", model.getCityId());
            params.put("state_id", model.getStateID());
            params.put("district_id", model.getDistrictId());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            params.put("last_name", model.getlName());
            params.put("visit_frequency", model.getPosition1());
            params.put("freq_details", model.getPosition());
            params.put("landmark", model.getAddress1());
            params.put("locality", model.getAddress2());
            params.put("door_no", model.getDoornumbertext());
            params.put("street_name", model.getStreetnametext());
            params.put("visibility_status", model.getVisibilityStatus());
            // The local retailer id goes out as ret_uniq. The success handler reuses it to find
            // the local row.
            params.put("ret_uniq", model.getRetailerID());
            params.put("freezer_type", model.getFreezertype());
            params.put("freezer_provided_by", model.getFreezertypeprovider());
            params.put("freezer_provider", model.getFreezerbrandid());
            params.put("freezer_capacity", model.getCapacity());
            params.put("is_exclusive", model.getBrandVisible());
            params.put("cstno", model.getCstno());
            params.put("idproof_no", model.getIdproofno());

            // getEncoded2 feeds the first ID proof image (idproofimage) and getEncoded3 the second
            // (idproofimage2). Either one can be absent without affecting the other.
            byte[] decodedString2 = Base64.decode(model.getEncoded2(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);

            if (decodedByte2 != null) {
                idProofFile = new File(mContext.getCacheDir(), decodedByte2
                        + ".png");
                try {
                    idProofFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte2;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(idProofFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }

            if (idProofFile != null) {
                params.put("idproofimage", idProofFile);
            }

            byte[] decodedString3 = Base64.decode(model.getEncoded3(), Base64.DEFAULT);

            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);


            // The second ID proof image is written the same way. Its file is kept in idProofFile2
            // so that deleteImageFiles removes it with the rest.
            if (decodedByte3 != null) {
                idProofFile2 = new File(mContext.getCacheDir(),
                        decodedByte3 + ".png");

                try {
                    idProofFile2.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte3;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(idProofFile2);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image3", "" + idProofFile2);
            }


            if (idProofFile2 != null) {
                params.put("idproofimage2", idProofFile2);
            }

            // The same service as the skei and ucjohn variants; only the success handler tells
            // them apart.
            client.post("https://sync.example/production/services/User_Services/retailer_add/", params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            progressBar.setCancelable(true);
                            progressBar.setMessage("loading");
                            progressBar.show();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                            deleteImageFiles();
                            syncStatusListener.onSyncStatusChanged(type);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String str = null;
                            try {
                                str = new String(responseBody, "UTF-8");
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }

                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(str);
                                String result = obj.getString("result");
                                message = obj.getString("msg");
                                // Success dismisses the progress dialog before the database work
                                // and the result dialog; onFinish dismisses it again afterwards.
                                if (result.equalsIgnoreCase("success")) {
                                    // The server's retailer id must be present. If it is missing,
                                    // the JSONException path runs and none of the three database
                                    // calls below happen.
                                    String retId = obj.getString("retailer");
                                    progressBar.dismiss();
                                    // Targets the OFFLINE_RETAILER_TABLE_NAME row whose retailerId
                                    // column equals the local id sent as ret_uniq.
                                    DBHelper
                                            .getInstance()
                                            .changeSyncStatus(
                                                    DBHelper.OFFLINE_RETAILER_TABLE_NAME,
                                                    DBHelper.retailerId,
                                                    model.getRetailerID());
                                    DBHelper.getInstance().changeVisibleStatus(DBHelper.OFFLINE_RETAILER_TABLE_NAME, DBHelper.retailerId, model.getRetailerID());
                                    // Receives the server's retailer value alongside the local id;
                                    // this is the only use of the reply's retailer field.
                                    DBHelper.getInstance().update_new_retailerId(retId, model.getRetailerID());
                                    showDialog(message);
                                } else {
                                    String error_msg = obj.getString("errors");
                                    showDialog(error_msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                processError(e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                            // Network errors and non-2xx replies both arrive here. The temporary
                            // images are still removed, because onFinish follows.
                            processError(String.valueOf(error));
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
            processError(e1.getMessage());
            // This listener call stands in for onFinish, which never runs when post was not
            // reached.
            syncStatusListener.onSyncStatusChanged(type);
        }
    }

    /**
     * Sends the same request as syncRetailer to the same retailer_add service. Its success handler
     * works on OFFLINE_RETAILER_TABLE_NAME_SKEI and calls update_new_retailerskeiId. All four
     * images here use quality 0, which makes no difference for PNG.
     */
    private void syncRetailerskei() {
        final RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
        try {
            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", preferences.getGUID());
            params.put("beat_id", model.getBeatId());
            params.put("shop_name", model.getShopName());
            params.put("brand_id", model.getBrandid());
            params.put("multibrand_ids", model.getListcomp_value());
            params.put("margin_offered", model.getMarginprice());
            params.put("distributor_deposit", model.getDistydepositamt());
            byte[] decodedString = Base64.decode(model.getShopImage(),
                    Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
            if (decodedByte != null) {
                shopImageFile = new File(mContext.getCacheDir(), decodedByte
                        + ".png");
                try {
                    shopImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (shopImageFile != null) {
                params.put("shop_photo", shopImageFile);
            }
            byte[] decodedString1 = Base64.decode(model.getUserImage(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);

            if (decodedByte1 != null) {
                ownerImageFile = new File(mContext.getCacheDir(), decodedByte1
                        + ".png");
                try {
                    ownerImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte1;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(ownerImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (ownerImageFile != null) {
                params.put("owner_photo", ownerImageFile);
            }
            params.put("owner_name", model.getfName());
            params.put("contact_no", model.getNumber());
            params.put("pincode", model.getPinCode());
            params.put("category", model.getOutletCategory());
            params.put("outlet_type", model.getOutletType());
            params.put("modern_trade_type", model.getModerntradetype());
            params.put("class", model.getOutLetClass());
            params.put("distributor_id", model.getDistyId());
            params.put("city_id", model.getCityId());
            params.put("state_id", model.getStateID());
            params.put("district_id", model.getDistrictId());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            params.put("last_name", model.getlName());
            params.put("visit_frequency", model.getPosition1());
            params.put("freq_details", model.getPosition());
            params.put("visibility_status", model.getVisibilityStatus());
            // As in syncRetailer, the local id goes out as ret_uniq and is matched again in the
            // success handler, here against the SKEI table.
            params.put("ret_uniq", model.getRetailerID());
            params.put("landmark", model.getAddress1());
            params.put("locality", model.getAddress2());
            params.put("door_no", model.getDoornumbertext());
            params.put("street_name", model.getStreetnametext());
            params.put("freezer_type", model.getFreezertype());
            params.put("freezer_provided_by", model.getFreezertypeprovider());
            params.put("freezer_provider", model.getFreezerbrandid());
            params.put("freezer_capacity", model.getCapacity());
            params.put("is_exclusive", model.getBrandVisible());
            params.put("cstno", model.getCstno());
            params.put("idproof_no", model.getIdproofno());

            byte[] decodedString2 = Base64.decode(model.getEncoded2(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);

            if (decodedByte2 != null) {
                idProofFile = new File(mContext.getCacheDir(), decodedByte2
                        + ".png");
                try {
                    idProofFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte2;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(idProofFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }

            if (idProofFile != null) {
                params.put("idproofimage", idProofFile);
            }
            byte[] decodedString3 = Base64.decode(model.getEncoded3(), Base64.DEFAULT);
            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);

            if (decodedByte3 != null) {
                idProofFile2 = new File(mContext.getCacheDir(),
                        decodedByte3 + ".png");

                try {
                    idProofFile2.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte3;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(idProofFile2);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image3", "" + idProofFile2);
            }

            if (idProofFile2 != null) {
                params.put("idproofimage2", idProofFile2);
            }

            // Same retailer_add service as syncRetailer, and the reply is read with the same keys:
            // result, msg, retailer and errors.
            client.post("https://sync.example/production/services/User_Services/retailer_add/", params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            progressBar.setCancelable(true);
                            progressBar.setMessage("loading");
                            progressBar.show();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                            deleteImageFiles();
                            syncStatusListener.onSyncStatusChanged(type);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String str = null;
                            try {
                                str = new String(responseBody, "UTF-8");
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }

                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(str);
                                String result = obj.getString("result");
                                message = obj.getString("msg");
                                if (result.equalsIgnoreCase("success")) {
                                    String retId = obj.getString("retailer");
                                    progressBar.dismiss();
                                    // Both database calls here target
                                    // OFFLINE_RETAILER_TABLE_NAME_SKEI, keyed by the retailerId
                                    // column and the local id.
                                    DBHelper
                                            .getInstance()
                                            .changeSyncStatus(
                                                    DBHelper.OFFLINE_RETAILER_TABLE_NAME_SKEI,
                                                    DBHelper.retailerId, model.getRetailerID());
                                    DBHelper.getInstance().changeVisibleStatus(DBHelper.OFFLINE_RETAILER_TABLE_NAME_SKEI,
                                            DBHelper.retailerId, model.getRetailerID());
                                    // Passes the server's retailer id and the local id to the
                                    // SKEI-specific update, where syncRetailer calls
                                    // update_new_retailerId.
                                    DBHelper.getInstance().update_new_retailerskeiId(retId, model.getRetailerID());
                                    showDialog(message);
                                } else {
                                    String error_msg = obj.getString("errors");
                                    showDialog(error_msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                processError(e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                            processError(String.valueOf(error));
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
            processError(e1.getMessage());
            syncStatusListener.onSyncStatusChanged(type);
        }
    }

    /**
     * Sends the same request as syncRetailer to the same service. On success it uses
     * OFFLINE_RETAILER_TABLE_NAME_UCJOHN for changeSyncStatus and changeVisibleStatus, and calls
     * update_new_retailerucjohnId with the server and local retailer ids.
     */
    private void syncRetailersucjohn() {
        final RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
        try {
            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", preferences.getGUID());
            params.put("beat_id", model.getBeatId());
            params.put("shop_name", model.getShopName());
            params.put("brand_id", model.getBrandid());
            params.put("multibrand_ids", model.getListcomp_value());
            params.put("margin_offered", model.getMarginprice());
            params.put("distributor_deposit", model.getDistydepositamt());
            byte[] decodedString = Base64.decode(model.getShopImage(),
                    Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
            if (decodedByte != null) {
                shopImageFile = new File(mContext.getCacheDir(), decodedByte
                        + ".png");
                try {
                    shopImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (shopImageFile != null) {
                params.put("shop_photo", shopImageFile);
            }
            byte[] decodedString1 = Base64.decode(model.getUserImage(), Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);

            if (decodedByte1 != null) {
                ownerImageFile = new File(mContext.getCacheDir(), decodedByte1
                        + ".png");
                try {
                    ownerImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte1;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(ownerImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (ownerImageFile != null) {
                params.put("owner_photo", ownerImageFile);
            }
            params.put("owner_name", model.getfName());
            params.put("contact_no", model.getNumber());
            params.put("pincode", model.getPinCode());
            params.put("category", model.getOutletCategory());
            params.put("outlet_type", model.getOutletType());
            params.put("modern_trade_type", model.getModerntradetype());
            params.put("class", model.getOutLetClass());
            params.put("distributor_id", model.getDistyId());
            params.put("city_id", model.getCityId());
            params.put("state_id", model.getStateID());
            params.put("district_id", model.getDistrictId());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            params.put("last_name", model.getlName());
            params.put("visit_frequency", model.getPosition1());
            params.put("freq_details", model.getPosition());
            params.put("visibility_status", model.getVisibilityStatus());
            // The local id is sent as ret_uniq and read again on success to match the UCJOHN row.
            params.put("ret_uniq", model.getRetailerID());
            params.put("landmark", model.getAddress1());
            params.put("locality", model.getAddress2());
            params.put("door_no", model.getDoornumbertext());
            params.put("street_name", model.getStreetnametext());
            params.put("freezer_type", model.getFreezertype());
            params.put("freezer_provided_by", model.getFreezertypeprovider());
            params.put("freezer_provider", model.getFreezerbrandid());
            params.put("freezer_capacity", model.getCapacity());
            params.put("is_exclusive", model.getBrandVisible());
            params.put("cstno", model.getCstno());
            params.put("idproof_no", model.getIdproofno());

            byte[] decodedString2 = Base64.decode(model.getEncoded2(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);

            if (decodedByte2 != null) {
                idProofFile = new File(mContext.getCacheDir(), decodedByte2
                        + ".png");
                try {
                    idProofFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte2;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(idProofFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }

            if (idProofFile != null) {
                params.put("idproofimage", idProofFile);
            }
            byte[] decodedString3 = Base64.decode(model.getEncoded3(), Base64.DEFAULT);
            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);

            if (decodedByte3 != null) {
                idProofFile2 = new File(mContext.getCacheDir(),
                        decodedByte3 + ".png");

                try {
                    idProofFile2.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte3;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(idProofFile2);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image3", "" + idProofFile2);
            }

            if (idProofFile2 != null) {
                params.put("idproofimage2", idProofFile2);
            }

            // Same service as the other two retailer adds; only the tables touched on success
            // differ.
            client.post("https://sync.example/production/services/User_Services/retailer_add/", params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            progressBar.setCancelable(true);
                            progressBar.setMessage("loading");
                            progressBar.show();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                            deleteImageFiles();
                            syncStatusListener.onSyncStatusChanged(type);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String str = null;
                            try {
                                str = new String(responseBody, "UTF-8");
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }

                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(str);
                                String result = obj.getString("result");
                                message = obj.getString("msg");
                                if (result.equalsIgnoreCase("success")) {
                                    String retId = obj.getString("retailer");
                                    progressBar.dismiss();
                                    // Targets the UCJOHN offline table, again keyed by the
                                    // retailerId column and the local id.
                                    DBHelper
                                            .getInstance()
                                            .changeSyncStatus(
                                                    DBHelper.OFFLINE_RETAILER_TABLE_NAME_UCJOHN,
                                                    DBHelper.retailerId, model.getRetailerID());
                                    DBHelper.getInstance().changeVisibleStatus(DBHelper.OFFLINE_RETAILER_TABLE_NAME_UCJOHN,
                                            DBHelper.retailerId, model.getRetailerID());
                                    // Passes the server's retailer id with the local one to the
                                    // UCJOHN-specific update.
                                    DBHelper.getInstance().update_new_retailerucjohnId(retId, model.getRetailerID());
                                    showDialog(message);
                                } else {
                                    String error_msg = obj.getString("errors");
                                    showDialog(error_msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                processError(e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                            processError(String.valueOf(error));
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
            processError(e1.getMessage());
            syncStatusListener.onSyncStatusChanged(type);
        }
    }

    /**
     * Posts changes to an existing distributor to the distributor_edit service. Compared with
     * sendDSRData, it adds brand_id and sends the local id as distributor_id rather than
     * disty_uniq. On success it reads no id from the reply; it only passes
     * EDIT_DISTRIBUTOR_TABLE_NAME and the local id to changeSyncStatus and changeVisibleStatus.
     */
    public void sendeditdistributor() {
        // The response handler reads this model again to find the edited row. The cast still runs
        // before the try.
        final DistributorRegistrationModel dsrmodel = (DistributorRegistrationModel) data;
        try {
            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", preferences.getGUID());
            params.put("brand_id", dsrmodel.getBrandid());
            params.put("owner_name", dsrmodel.getOwnerName());
            params.put("owner_contact_no", dsrmodel.getNumber2());
            params.put("remarks", dsrmodel.getComments());
            params.put("current_turnover", dsrmodel.getTurn_over());
            params.put("business_name", dsrmodel.getShopName());
            params.put("business_contact_no", dsrmodel.getNumber1());
            params.put("address1", dsrmodel.getAddress1());
            params.put("address2", dsrmodel.getAddress2());
            params.put("pincode", dsrmodel.getPinCode());
            params.put("city_id", dsrmodel.getCityId());
            params.put("state_id", dsrmodel.getStateID());
            params.put("district_id", dsrmodel.getDistrictId());
            params.put("business_type", dsrmodel.getType_of_business());
            params.put("lat", dsrmodel.getLat());
            params.put("lang", dsrmodel.getLang());
            // The local distributor id; the success handler matches the edit table row by this
            // same value.
            params.put("distributor_id", dsrmodel.getDistributorid());
            byte[] decodedString = Base64.decode(dsrmodel.getShopImage(),
                    Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
            if (decodedByte != null) {
                shopImageFile = new File(mContext.getCacheDir(), decodedByte
                        + ".png");
                try {
                    shopImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopImageFile);
            }

            if (shopImageFile != null) {
                params.put("shop_photo", shopImageFile);
            }
            // The owner image is attached under user_photo, the same key sendDSRData uses.
            byte[] decodedString1 = Base64.decode(dsrmodel.getOwnerImage(),
                    Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1,
                    0, decodedString1.length);

            if (decodedByte1 != null) {
                ownerImageFile = new File(mContext.getCacheDir(), decodedByte1
                        + ".png");
                try {
                    ownerImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte1;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(ownerImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (ownerImageFile != null) {
                params.put("user_photo", ownerImageFile);
            }
            params.put("billed_by", dsrmodel.getBilled_by());
            params.put("region_id", dsrmodel.getRegid());
            params.put("distributor_code", dsrmodel.getCode());

            client.post("https://sync.example/production/services/User_Services/distributor_edit/", params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            progressBar.setCancelable(true);
                            progressBar.setMessage("loading");
                            progressBar.show();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                            deleteImageFiles();
                            syncStatusListener.onSyncStatusChanged(type);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // Logs the HTTP status, which is in the 2xx range whenever onSuccess
                            // is called.
                            Log.e("statcode", "" + statusCode);
                            String str = null;
                            try {
                                str = new String(responseBody, "UTF-8");
                            } catch (UnsupportedEncodingException e2) {
                                e2.printStackTrace();
                            }
                            Log.e("responsestring", "" + str);
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(str);

                                String result = obj.getString("result");
                                message = obj.getString("msg");
                                if (result.equalsIgnoreCase("success")) {
                                    // Uses EDIT_DISTRIBUTOR_TABLE_NAME rather than the distributor
                                    // table that sendDSRData updates, keyed by the distributorId
                                    // column and the local id.
                                    DBHelper
                                            .getInstance()
                                            .changeSyncStatus(
                                                    DBHelper.EDIT_DISTRIBUTOR_TABLE_NAME,
                                                    DBHelper.distributorId,
                                                    dsrmodel.getDistributorid());
                                    DBHelper.getInstance().changeVisibleStatus(DBHelper.EDIT_DISTRIBUTOR_TABLE_NAME, DBHelper.distributorId,
                                            dsrmodel.getDistributorid());
                                    // Dismissed here before the result dialog, and again by
                                    // onFinish.
                                    progressBar.dismiss();
                                    showDialog(message);
                                } else {
                                    String error_msg = obj.getString("errors");
                                    showDialog(error_msg);
                                }
                            } catch (JSONException e3) {
                                e3.printStackTrace();
                                processError(e3.getMessage());
                            }

                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                            processError(String.valueOf(error));
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
            processError(e1.getMessage());
            syncStatusListener.onSyncStatusChanged(type);
        }
    }

    /**
     * Posts an existing retailer's changes to the retailer_edit service. Unlike the add methods,
     * it sends retailer_id instead of ret_uniq, adds beat_days and location, and attaches
     * idproofimage2 before idproofimage. On success it passes EDIT_RETAILER_TABLE_NAME and the
     * local retailer id to changeSyncStatus and changeVisibleStatus, and reads no new id from the
     * reply.
     */
    private void synceditRetailer() {
        final RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
        try {
            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", preferences.getGUID());
            params.put("brand_id", model.getBrandid());
            // retailer_id carries the local id, which the success handler uses again to find the
            // edit table row.
            params.put("retailer_id", model.getRetailerID());
            params.put("owner_name", model.getfName());
            params.put("last_name", model.getlName());
            params.put("shop_name", model.getShopName());
            params.put("contact_no", model.getNumber());
            params.put("pincode", model.getPinCode());
            params.put("city_id", model.getCityId());
            params.put("state_id", model.getStateID());
            params.put("district_id", model.getDistrictId());
            params.put("beat_id", model.getBeatId());
            params.put("distributor_id", model.getDistyId());
            params.put("outlet_type", model.getOutletType());
            // beat_days is sent only by the three retailer edit methods.
            params.put("beat_days", model.getBeatDays());
            params.put("visit_frequency", model.getPosition1());
            params.put("freq_details", model.getPosition());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            params.put("class", model.getOutLetClass());
            params.put("category", model.getOutletCategory());
            params.put("multibrand_ids", model.getListcomp_value());
            params.put("margin_offered", model.getMarginprice());
            params.put("distributor_deposit", model.getDistydepositamt());
            params.put("freezer_type", model.getFreezertype());
            params.put("freezer_provided_by", model.getFreezertypeprovider());
            params.put("freezer_capacity", model.getCapacity());
            params.put("freezer_provider", model.getFreezerbrandid());
            params.put("is_exclusive", model.getBrandVisible());
            params.put("landmark", model.getAddress1());
            params.put("locality", model.getAddress2());
            params.put("door_no", model.getDoornumbertext());
            params.put("street_name", model.getStreetnametext());
            byte[] decodedString = Base64.decode(model.getShopImage(),
                    Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
            if (decodedByte != null) {
                shopImageFile = new File(mContext.getCacheDir(), decodedByte
                        + ".png");
                try {
                    shopImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopImageFile);
            }

            if (shopImageFile != null) {
                params.put("shop_photo", shopImageFile);
            }
            byte[] decodedString1 = Base64.decode(model.getUserImage(),
                    Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1,
                    0, decodedString1.length);

            if (decodedByte1 != null) {
                ownerImageFile = new File(mContext.getCacheDir(), decodedByte1
                        + ".png");
                try {
                    ownerImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte1;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(ownerImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image1", "" + ownerImageFile);
            }

            if (ownerImageFile != null) {
                params.put("owner_photo", ownerImageFile);
            }


            // The second ID proof (getEncoded3) is handled before the first here. Each image keeps
            // its own key, so this order does not change which key each one goes under.
            byte[] decodedString3 = Base64.decode(model.getEncoded3(), Base64.DEFAULT);

            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);


            if (decodedByte3 != null) {
                idProofFile2 = new File(mContext.getCacheDir(),
                        decodedByte3 + ".png");

                try {
                    idProofFile2.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte3;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(idProofFile2);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image3", "" + idProofFile2);
            }

            if (idProofFile2 != null) {
                params.put("idproofimage2", idProofFile2);
            }

            params.put("modern_trade_type", model.getModerntradetype());
            params.put("visibility_status", model.getVisibilityStatus());
            // location, from getLocationRet, appears only in the retailer edit requests.
            params.put("location", model.getLocationRet());
            params.put("cstno", model.getCstno());
            params.put("idproof_no", model.getIdproofno());

            byte[] decodedString2 = Base64.decode(model.getEncoded2(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);

            if (decodedByte2 != null) {
                idProofFile = new File(mContext.getCacheDir(), decodedByte2
                        + ".png");
                try {
                    idProofFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte2;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(idProofFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image1", "" + idProofFile);
            }

            if (idProofFile != null) {
                params.put("idproofimage", idProofFile);
            }
            // Logs the parameter list at error level just before posting.
            Log.e("Retailer Data", params.toString());
            client.post("https://sync.example/production/services/User_Services/retailer_edit/", params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            progressBar.setCancelable(true);
                            progressBar.setMessage("loading");
                            progressBar.show();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                            deleteImageFiles();
                            syncStatusListener.onSyncStatusChanged(type);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String str = null;
                            try {
                                str = new String(responseBody, "UTF-8");
                            } catch (UnsupportedEncodingException e2) {
                                e2.printStackTrace();
                            }
                            Log.e("responsestring", "" + str);
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(str);

                                String result = obj.getString("result");
                                message = obj.getString("msg");
                                // Case-insensitive success check. Then the
                                // EDIT_RETAILER_TABLE_NAME row for the local retailer id goes to
                                // both status calls.
                                if (result.equalsIgnoreCase("success")) {
                                    DBHelper
                                            .getInstance()
                                            .changeSyncStatus(
                                                    DBHelper.EDIT_RETAILER_TABLE_NAME,
                                                    DBHelper.retailerId,
                                                    model.getRetailerID());
                                    DBHelper.getInstance().changeVisibleStatus(DBHelper.EDIT_RETAILER_TABLE_NAME, DBHelper.retailerId,
                                            model.getRetailerID());
                                    // Dismissed early, as in the add methods; onFinish dismisses
                                    // again.
                                    progressBar.dismiss();
                                    showDialog(message);
                                } else {
                                    String error_msg = obj.getString("errors");
                                    showDialog(error_msg);
                                }
                            } catch (JSONException e3) {
                                e3.printStackTrace();
                                processError(e3.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                            processError(String.valueOf(error));
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
            processError(e1.getMessage());
            syncStatusListener.onSyncStatusChanged(type);
        }
    }


    /**
     * Sends the same request to the same retailer_edit service as synceditRetailer. On success it
     * targets EDIT_RETAILER_TABLE_NAME_SKEI instead.
     */
    private void synceditRetailerskei() {
        final RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
        try {
            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", preferences.getGUID());
            params.put("brand_id", model.getBrandid());
            params.put("retailer_id", model.getRetailerID());
            params.put("owner_name", model.getfName());
            params.put("last_name", model.getlName());
            params.put("shop_name", model.getShopName());
            params.put("contact_no", model.getNumber());
            params.put("pincode", model.getPinCode());
            params.put("city_id", model.getCityId());
            params.put("state_id", model.getStateID());
            params.put("district_id", model.getDistrictId());
            params.put("beat_id", model.getBeatId());
            params.put("distributor_id", model.getDistyId());
            params.put("outlet_type", model.getOutletType());
            params.put("beat_days", model.getBeatDays());
            params.put("visit_frequency", model.getPosition1());
            params.put("freq_details", model.getPosition());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            params.put("class", model.getOutLetClass());
            params.put("category", model.getOutletCategory());
            params.put("multibrand_ids", model.getListcomp_value());
            params.put("margin_offered", model.getMarginprice());
            params.put("distributor_deposit", model.getDistydepositamt());
            params.put("landmark", model.getAddress1());
            params.put("locality", model.getAddress2());
            params.put("door_no", model.getDoornumbertext());
            params.put("street_name", model.getStreetnametext());

            params.put("freezer_type", model.getFreezertype());
            params.put("freezer_provided_by", model.getFreezertypeprovider());
            params.put("freezer_capacity", model.getCapacity());
            params.put("freezer_provider", model.getFreezerbrandid());
            // The freezer and exclusivity fields are the same five that synceditRetailer sends,
            // placed here after the address fields.
            params.put("is_exclusive", model.getBrandVisible());

            byte[] decodedString = Base64.decode(model.getShopImage(),
                    Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
            if (decodedByte != null) {
                shopImageFile = new File(mContext.getCacheDir(), decodedByte
                        + ".png");
                try {
                    shopImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopImageFile);
            }

            if (shopImageFile != null) {
                params.put("shop_photo", shopImageFile);
            }
            byte[] decodedString1 = Base64.decode(model.getUserImage(),
                    Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1,
                    0, decodedString1.length);

            if (decodedByte1 != null) {
                ownerImageFile = new File(mContext.getCacheDir(), decodedByte1
                        + ".png");
                try {
                    ownerImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte1;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(ownerImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image1", "" + ownerImageFile);
            }

            if (ownerImageFile != null) {
                params.put("owner_photo", ownerImageFile);
            }


            byte[] decodedString3 = Base64.decode(model.getEncoded3(), Base64.DEFAULT);

            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);


            if (decodedByte3 != null) {
                idProofFile2 = new File(mContext.getCacheDir(),
                        decodedByte3 + ".png");

                try {
                    idProofFile2.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte3;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(idProofFile2);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image3", "" + idProofFile2);
            }

            if (idProofFile2 != null) {
                params.put("idproofimage2", idProofFile2);
            }

            params.put("modern_trade_type", model.getModerntradetype());
            params.put("visibility_status", model.getVisibilityStatus());
            // location and the ID proof number travel with the second half of the form, after the
            // first two images.
            params.put("location", model.getLocationRet());
            params.put("cstno", model.getCstno());
            params.put("idproof_no", model.getIdproofno());

            byte[] decodedString2 = Base64.decode(model.getEncoded2(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);

            if (decodedByte2 != null) {
                idProofFile = new File(mContext.getCacheDir(), decodedByte2
                        + ".png");
                try {
                    idProofFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte2;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(idProofFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image1", "" + idProofFile);
            }

            if (idProofFile != null) {
                params.put("idproofimage", idProofFile);
            }
            Log.e("Retailer Data", params.toString());
            // Same retailer_edit service as synceditRetailer; only the success handler's table
            // differs.
            client.post("https://sync.example/production/services/User_Services/retailer_edit/", params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            progressBar.setCancelable(true);
                            progressBar.setMessage("loading");
                            progressBar.show();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                            deleteImageFiles();
                            syncStatusListener.onSyncStatusChanged(type);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String str = null;
                            try {
                                str = new String(responseBody, "UTF-8");
                            } catch (UnsupportedEncodingException e2) {
                                e2.printStackTrace();
                            }
                            Log.e("responsestring", "" + str);
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(str);

                                String result = obj.getString("result");
                                message = obj.getString("msg");
                                if (result.equalsIgnoreCase("success")) {
                                    // Uses EDIT_RETAILER_TABLE_NAME_SKEI, keyed by the retailerId
                                    // column and the local id.
                                    DBHelper
                                            .getInstance()
                                            .changeSyncStatus(
                                                    DBHelper.EDIT_RETAILER_TABLE_NAME_SKEI,
                                                    DBHelper.retailerId,
                                                    model.getRetailerID());
                                    DBHelper.getInstance().changeVisibleStatus(DBHelper.EDIT_RETAILER_TABLE_NAME_SKEI, DBHelper.retailerId,
                                            model.getRetailerID());
                                    progressBar.dismiss();
                                    showDialog(message);
                                } else {
                                    String error_msg = obj.getString("errors");
                                    showDialog(error_msg);
                                }
                            } catch (JSONException e3) {
                                e3.printStackTrace();
                                processError(e3.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                            processError(String.valueOf(error));
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
            processError(e1.getMessage());
            syncStatusListener.onSyncStatusChanged(type);
        }
    }


    /**
     * Sends the same request to the same retailer_edit service as synceditRetailer. On success it
     * targets EDIT_RETAILER_TABLE_NAME_UCJOHN for both status calls.
     */
    private void synceditRetailerucjohn() {
        final RetailerRegistrationDetails model = (RetailerRegistrationDetails) data;
        try {
            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", preferences.getGUID());
            params.put("brand_id", model.getBrandid());
            params.put("retailer_id", model.getRetailerID());
            params.put("owner_name", model.getfName());
            params.put("last_name", model.getlName());
            params.put("shop_name", model.getShopName());
            params.put("contact_no", model.getNumber());
            params.put("pincode", model.getPinCode());
            params.put("city_id", model.getCityId());
            params.put("state_id", model.getStateID());
            params.put("district_id", model.getDistrictId());
            params.put("beat_id", model.getBeatId());
            params.put("distributor_id", model.getDistyId());
            params.put("outlet_type", model.getOutletType());
            params.put("beat_days", model.getBeatDays());
            params.put("visit_frequency", model.getPosition1());
            params.put("freq_details", model.getPosition());
            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            params.put("class", model.getOutLetClass());
            params.put("category", model.getOutletCategory());
            params.put("multibrand_ids", model.getListcomp_value());
            params.put("margin_offered", model.getMarginprice());
            params.put("distributor_deposit", model.getDistydepositamt());
            params.put("landmark", model.getAddress1());
            params.put("locality", model.getAddress2());
            params.put("door_no", model.getDoornumbertext());
            params.put("street_name", model.getStreetnametext());

            params.put("freezer_type", model.getFreezertype());
            params.put("freezer_provided_by", model.getFreezertypeprovider());
            params.put("freezer_capacity", model.getCapacity());
            params.put("freezer_provider", model.getFreezerbrandid());
            // Same freezer and exclusivity fields as the other two retailer edits.
            params.put("is_exclusive", model.getBrandVisible());

            byte[] decodedString = Base64.decode(model.getShopImage(),
                    Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
            if (decodedByte != null) {
                shopImageFile = new File(mContext.getCacheDir(), decodedByte
                        + ".png");
                try {
                    shopImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopImageFile);
            }

            if (shopImageFile != null) {
                params.put("shop_photo", shopImageFile);
            }
            byte[] decodedString1 = Base64.decode(model.getUserImage(),
                    Base64.DEFAULT);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1,
                    0, decodedString1.length);

            if (decodedByte1 != null) {
                ownerImageFile = new File(mContext.getCacheDir(), decodedByte1
                        + ".png");
                try {
                    ownerImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte1;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(ownerImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image1", "" + ownerImageFile);
            }

            if (ownerImageFile != null) {
                params.put("owner_photo", ownerImageFile);
            }


            byte[] decodedString3 = Base64.decode(model.getEncoded3(), Base64.DEFAULT);

            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);


            if (decodedByte3 != null) {
                idProofFile2 = new File(mContext.getCacheDir(),
                        decodedByte3 + ".png");

                try {
                    idProofFile2.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte3;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(idProofFile2);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image3", "" + idProofFile2);
            }

            if (idProofFile2 != null) {
                params.put("idproofimage2", idProofFile2);
            }

            params.put("modern_trade_type", model.getModerntradetype());
            params.put("visibility_status", model.getVisibilityStatus());
            // location, cstno and idproof_no follow the first two images, exactly as in the other
            // edit variants.
            params.put("location", model.getLocationRet());
            params.put("cstno", model.getCstno());
            params.put("idproof_no", model.getIdproofno());

            byte[] decodedString2 = Base64.decode(model.getEncoded2(), Base64.DEFAULT);
            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);

            if (decodedByte2 != null) {
                idProofFile = new File(mContext.getCacheDir(), decodedByte2
                        + ".png");
                try {
                    idProofFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte2;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(idProofFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image1", "" + idProofFile);
            }

            if (idProofFile != null) {
                params.put("idproofimage", idProofFile);
            }
            Log.e("Retailer Data", params.toString());
            // Same retailer_edit service once more; only the table below sets this method apart.
            client.post("https://sync.example/production/services/User_Services/retailer_edit/", params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            progressBar.setCancelable(true);
                            progressBar.setMessage("loading");
                            progressBar.show();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                            deleteImageFiles();
                            syncStatusListener.onSyncStatusChanged(type);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String str = null;
                            try {
                                str = new String(responseBody, "UTF-8");
                            } catch (UnsupportedEncodingException e2) {
                                e2.printStackTrace();
                            }
                            Log.e("responsestring", "" + str);
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(str);

                                String result = obj.getString("result");
                                message = obj.getString("msg");
                                if (result.equalsIgnoreCase("success")) {
                                    // Uses EDIT_RETAILER_TABLE_NAME_UCJOHN, keyed by the
                                    // retailerId column and the local id.
                                    DBHelper
                                            .getInstance()
                                            .changeSyncStatus(
                                                    DBHelper.EDIT_RETAILER_TABLE_NAME_UCJOHN,
                                                    DBHelper.retailerId,
                                                    model.getRetailerID());
                                    DBHelper.getInstance().changeVisibleStatus(DBHelper.EDIT_RETAILER_TABLE_NAME_UCJOHN, DBHelper.retailerId,
                                            model.getRetailerID());
                                    progressBar.dismiss();
                                    showDialog(message);
                                } else {
                                    String error_msg = obj.getString("errors");
                                    showDialog(error_msg);
                                }
                            } catch (JSONException e3) {
                                e3.printStackTrace();
                                processError(e3.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                            processError(String.valueOf(error));
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
            processError(e1.getMessage());
            syncStatusListener.onSyncStatusChanged(type);
        }
    }


    /**
     * Sends a StartStopModel1 record to ServerHelper as a plain string map, with no images and no
     * progressBar. Its handleResponse override does not call super, shows nothing on success, and
     * matches the local row by the date column. A null response shows a connection dialog and
     * returns without telling the listener, and changeSyncStatus is not called for the row.
     */
    private void sendStartStopWorkData() {
        final StartStopModel1 model = (StartStopModel1) data;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", preferences.getGUID());
        params.put("date", model.getDate());
        params.put("status", model.getStatus());
        params.put("latitude", model.getLatitude());
        params.put("longitude", model.getLongitude());
        Log.e("startStop Params", params.toString());
        // Only the anonymous subclass ties the reply back to this helper. The instance itself is
        // not stored, so its handleResponse reaches helper state through SyncHelper.this.
        new ServerHelper(mContext, "https://sync.example/production/services/User_Services/worktrack/", params, "Please wait", 1) {
            @Override
            protected void handleResponse(String response) {
                // A null response is the one case this handler treats as no connection. It does
                // not notify the listener, so the activity is not asked to refresh.
                if (response == null) {
                    SyncHelper.this.showDialog("Unable to connect to the Server. Please retry by clicking on OK");
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        SyncHelper.this.result = obj.getString("result");
                        SyncHelper.this.message = obj.getString("msg");
                        // Case-insensitive success. The START_STOP_WORK_TABLE row whose date
                        // column equals the model's date is then passed to changeSyncStatus. No
                        // dialog follows on this path; the listener call at the end is the only
                        // visible effect.
                        if (SyncHelper.this.result.equalsIgnoreCase("success")) {
                            DBHelper.getInstance().changeSyncStatus(DBHelper.START_STOP_WORK_TABLE, "date", model.getDate());
                        } else {
                            // The errors value is stored in the error field and shown. A missing
                            // errors key throws JSONException and lands in the text-matching
                            // fallback below, which then goes to processError.
                            SyncHelper.this.error = obj.getString("errors");
                            SyncHelper.this.showDialog(SyncHelper.this.error);
                        }
                    } catch (JSONException e) {
                        // the response may still report success even when it is not valid JSON
                        if (response.contains("\"result\":\"success\"")) {
                            // Fallback for a reply that does not parse as a single JSON object but
                            // still carries the marker. The check needs the exact compact text
                            // "result":"success", so a space after the colon or a different letter
                            // case will not match, and the reply is treated as an error.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.START_STOP_WORK_TABLE, "date", model.getDate());
                            // Notifies here and returns, because falling through would reach the
                            // listener call at the end a second time.
                            SyncHelper.this.syncStatusListener.onSyncStatusChanged(SyncHelper.this.type);
                            return;
                        }
                        // Any other parse failure goes to processError, which shows the connection
                        // message.
                        SyncHelper.this.processError(e.getMessage());
                    } catch (Exception e) {
                        // Any other exception, for example one thrown by a DBHelper call, is
                        // reported the same way.
                        e.printStackTrace();
                        SyncHelper.this.processError(e.getMessage());
                    }
                    // Reached after the success branch, the error branch or the non-matching
                    // catches. Together with the early return above, every non-null response
                    // therefore produces exactly one listener call.
                    SyncHelper.this.syncStatusListener.onSyncStatusChanged(SyncHelper.this.type);
                }
            }
        };
    }

    /**
     * Sends a VisitModel's retailer, brand, coordinates and visit date to ServerHelper as a string
     * map. Its handler first runs ServerHelper's own handleResponse. For a non-null reply it then
     * passes OFFLINE_VISIT_TABLE_NAME and the retailer id to changeSyncStatus, shows the server
     * message and notifies the listener.
     */
    private void sendorderbookingvisitdata() {
        final VisitModel model = (VisitModel) data;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", preferences.getGUID());
        params.put("retailer_id", model.getRetailerId());
        params.put("brand_id", model.getBrandid());
        params.put("lat", model.getLatitude());
        params.put("visit_date", model.getVisitDate());
        params.put("lang", model.getLongitude());
        new ServerHelper(mContext, "https://sync.example/production/services/User_Services/ob_visit/",
                params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                // The parent's handling runs first for every reply, including null; this override
                // adds only the parsing and database steps.
                super.handleResponse(response);
                // A null reply gets no dialog and no listener call from this method.
                if (response != null) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        SyncHelper.this.message = obj.getString("msg");
                        // equals is case-sensitive here, unlike the AsyncHttpClient handlers. Only
                        // the exact lower-case success counts; anything else is read as an error
                        // through the errors key.
                        if (result.equals("success")) {
                            // Keyed by the retailerId column and the model's retailer id, not by
                            // the visit date.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.OFFLINE_VISIT_TABLE_NAME, DBHelper.retailerId, model.getRetailerId());
                            SyncHelper.this.showDialog(SyncHelper.this.message);
                        } else {
                            String error_msg = obj.getString("errors");
                            SyncHelper.this.showDialog(error_msg);
                        }
                    } catch (Exception e) {
                        // Any exception, JSON or otherwise, including a missing errors key, goes
                        // to processError.
                        e.printStackTrace();
                        SyncHelper.this.processError(e.getMessage());
                    }
                    // Runs after either branch or the catch, so each non-null reply produces one
                    // listener call.
                    SyncHelper.this.syncStatusListener.onSyncStatusChanged(SyncHelper.this.type);
                }
            }

        };
    }

    /**
     * Same flow as sendorderbookingvisitdata, for a CourtesyVisitModel. It posts to courtesy_visit
     * and keeps msg in a local. On success it passes COURTESY_VISIT_TABLE_NAME and the retailer id
     * to changeSyncStatus.
     */
    private void sendcourtesyvisitdata() {
        final CourtesyVisitModel model = (CourtesyVisitModel) data;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", preferences.getGUID());
        params.put("retailer_id", model.getRetailerId());
        params.put("lat", model.getLatitude());
        params.put("visit_date", model.getVisitDate());
        params.put("lang", model.getLongitude());
        params.put("brand_id", model.getBrandid());
        new ServerHelper(mContext, "https://sync.example/production/services/User_Services/courtesy_visit/",
                params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                // ServerHelper's own handling runs before this parsing, for null replies too.
                super.handleResponse(response);
                if (response != null) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        String msg = obj.getString("msg");
                        // Case-sensitive match, as in the other ServerHelper visit handlers.
                        if (result.equals("success")) {
                            // Keyed by the retailerId column and the model's retailer id.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.COURTESY_VISIT_TABLE_NAME, DBHelper.retailerId, model.getRetailerId());
                            SyncHelper.this.showDialog(msg);
                        } else {
                            String error_msg = obj.getString("errors");
                            SyncHelper.this.showDialog(error_msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SyncHelper.this.processError(e.getMessage());
                    }
                    // One listener call for each non-null reply, whichever branch ran.
                    SyncHelper.this.syncStatusListener.onSyncStatusChanged(SyncHelper.this.type);
                }
            }

        };
    }

    /**
     * Same flow as the other visit methods, for a ZeroOBVisitModel. It adds reason from
     * getFeedback and comments from getRemarks. On success it passes Zeroob_VISIT_TABLE_NAME and
     * the retailer id to changeSyncStatus.
     */
    private void sendzeroobvisitvisitdata() {
        final ZeroOBVisitModel model = (ZeroOBVisitModel) data;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("guid", preferences.getGUID());
        params.put("retailer_id", model.getRetailerId());
        params.put("lat", model.getLatitude());
        params.put("visit_date", model.getVisitDate());
        params.put("lang", model.getLongitude());
        // reason and comments are the two fields only this visit type sends.
        params.put("reason", model.getFeedback());
        params.put("comments", model.getRemarks());
        params.put("brand_id", model.getBrandid());

        new ServerHelper(mContext, "https://sync.example/production/services/User_Services/zero_ob_visit/",
                params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                // Parent handling runs first, as in the other visit handlers.
                super.handleResponse(response);
                if (response != null) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String result = obj.getString("result");
                        String msg = obj.getString("msg");
                        if (result.equals("success")) {
                            // Keyed by the retailerId column and the model's retailer id.
                            DBHelper.getInstance().changeSyncStatus(DBHelper.Zeroob_VISIT_TABLE_NAME, DBHelper.retailerId, model.getRetailerId());
                            SyncHelper.this.showDialog(msg);
                        } else {
                            String error_msg = obj.getString("errors");
                            SyncHelper.this.showDialog(error_msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SyncHelper.this.processError(e.getMessage());
                    }
                    // One listener call for each non-null reply; a null reply produces none.
                    SyncHelper.this.syncStatusListener.onSyncStatusChanged(SyncHelper.this.type);
                }
            }

        };
    }

    /**
     * Uploads a DisplayModel with one image, attached as pos_image through the shopImageFile
     * field. It also sends paid_status, brand, retailer, coordinates, and the timestamp as
     * pos_date. On success it passes MARKET_VISIT_TABLE_NAME, the TIMESTAMP column and the model's
     * timestamp to changeSyncStatus. Unlike the registration methods, it checks for a null body
     * first and shows the serverError string.
     */
    private void serverhit_data() {
        final DisplayModel model = (DisplayModel) data;
        try {
            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", preferences.getGUID());
            params.put("paid_status", model.getPaid_status());
            params.put("brand_id", model.getBrandid());

            byte[] decodedString = Base64.decode(model.getImageData(),
                    Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
            if (decodedByte != null) {
                shopImageFile = new File(mContext.getCacheDir(), decodedByte
                        + ".png");
                try {
                    shopImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopImageFile);
            }

            if (shopImageFile != null) {
                // The field is named for shop images but holds the display image here;
                // deleteImageFiles removes it all the same.
                params.put("pos_image", shopImageFile);
            }
            // retailer_id is filled from getOutlet_id.
            params.put("retailer_id", model.getOutlet_id());

            params.put("lat", model.getLatitude());
            params.put("lang", model.getLongitude());
            // The timestamp is sent as pos_date and used again on success to find the local row.
            params.put("pos_date", model.getTimeStamp());
            Log.e("DATA", params.toString());
            client.post("https://sync.example/production/services/User_Services/add_pos_display/", params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            progressBar.setCancelable(true);
                            progressBar.setMessage("loading");
                            progressBar.show();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                            deleteImageFiles();
                            syncStatusListener.onSyncStatusChanged(type);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String str = null;
                            try {
                                str = new String(responseBody, "UTF-8");
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                            JSONObject obj = null;
                            try {
                                // str is null only if the UTF-8 conversion above failed. That case
                                // shows the serverError resource instead of reaching the parser.
                                if (str == null) {
                                    showDialog(mContext.getString(R.string.serverError));
                                } else {
                                    obj = new JSONObject(str);
                                    String result = obj.getString("result");
                                    if (result.equalsIgnoreCase("success")) {
                                        // This local message hides the field of the same name, so
                                        // the field keeps whatever value it had before.
                                        String message = obj.getString("msg");
                                        // Keyed by the TIMESTAMP column in MARKET_VISIT_TABLE_NAME
                                        // with the model's timestamp.
                                        DBHelper.getInstance().changeSyncStatus(DBHelper.MARKET_VISIT_TABLE_NAME, DBHelper.TIMESTAMP, model.getTimeStamp());
                                        progressBar.dismiss();
                                        showDialog(message);
                                    } else {
                                        String error_msg = obj.getString("errors");
                                        showDialog(error_msg);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                processError(e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                            processError(String.valueOf(error));
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
            processError(e1.getMessage());
            syncStatusListener.onSyncStatusChanged(type);
        }

    }

    private void sendpostrackingdata() {
        final Pos_tracking_Model model = (Pos_tracking_Model) data;
        try {
            final AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", preferences.getGUID());
            params.put("brand_id", model.getBrandid());
            // Uses the HTTP library's own Base64 class with flag 0, the same value as the
            // Base64.DEFAULT flag used elsewhere in this class.
            byte[] decodedString = com.loopj.android.http.Base64.decode(model.getOut_shop(),
                    0);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);
            if (decodedByte != null) {
                shopImageFile = new File(mContext.getCacheDir(), decodedByte
                        + ".png");
                try {
                    shopImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(shopImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image", "" + shopImageFile);
            }

            if (shopImageFile != null) {
                // The out_shop image reuses the shopImageFile field.
                params.put("out_shop", shopImageFile);
            }
            byte[] decodedString1 = com.loopj.android.http.Base64.decode(model.getIn_shop(),
                    0);
            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1,
                    0, decodedString1.length);

            if (decodedByte1 != null) {
                ownerImageFile = new File(mContext.getCacheDir(), decodedByte1
                        + ".png");
                try {
                    ownerImageFile.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Bitmap yourBitmap = decodedByte1;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                yourBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(ownerImageFile);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.write(bitmapdata);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    fos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Log.e("file image1", "" + ownerImageFile);
            }

            if (ownerImageFile != null) {
                // The in_shop image reuses the ownerImageFile field, so deleteImageFiles cleans up
                // both images.
                params.put("in_shop", ownerImageFile);
            }
            // pos_date is read again on success to find the local row.
            params.put("pos_date", model.getPos_date());

            params.put("lat", model.getLat());
            params.put("lang", model.getLang());
            params.put("retailer_id", model.getRetailer_id());
            client.post("https://sync.example/production/services/User_Services/add_pos_tracking/",
                    params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            progressBar.setCancelable(true);
                            progressBar.setMessage("loading");
                            progressBar.show();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressBar.dismiss();
                            deleteImageFiles();
                            syncStatusListener.onSyncStatusChanged(type);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            // Dismissed before parsing, so the result dialog appears without the
                            // progress dialog behind it; onFinish dismisses it again.
                            progressBar.dismiss();
                            String str = null;
                            try {
                                str = new String(responseBody, "UTF-8");
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }

                            JSONObject obj = null;
                            try {
                                if (str == null) {
                                    showDialog(mContext.getString(R.string.serverError));
                                } else {
                                    obj = new JSONObject(str);
                                    String result = obj.getString("result");
                                    if (result.equalsIgnoreCase("success")) {
                                        // Here msg is read only on success, so an error reply
                                        // without msg still shows its errors text.
                                        message = obj.getString("msg");
                                        // Unlike the other handlers, the success dialog is shown
                                        // before changeSyncStatus, which uses the
                                        // POS_TRACKING_TABLE_NAME pos_date column.
                                        showDialog(message);
                                        DBHelper.getInstance().changeSyncStatus(DBHelper.POS_TRACKING_TABLE_NAME, DBHelper.pos_date, model.getPos_date());
                                    } else {
                                        String error_msg = obj.getString("errors");
                                        showDialog(error_msg);
                                    }
                                }
                            } catch (JSONException e) {
                                processError(e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                            processError(String.valueOf(error));
                        }
                    });
        } catch (Exception e1) {
            e1.printStackTrace();
            processError(e1.getMessage());
            syncStatusListener.onSyncStatusChanged(type);
        }

    }

    /**
     * Called from every onFinish of the AsyncHttpClient paths, after the upload is done. Each
     * non-null file is deleted and the result of delete is ignored, so a file that cannot be
     * removed stays in the cache without any report. All four fields are then nulled, so no later
     * check treats them as attached.
     */
    private void deleteImageFiles() {
        for (File f : new File[]{shopImageFile, ownerImageFile, idProofFile, idProofFile2}) {
            if (f != null) f.delete();
        }
        shopImageFile = ownerImageFile = idProofFile = idProofFile2 = null;
    }

    /**
     * Turns an error text into a user dialog. UnknownHostException text, a non-JSON body and an
     * empty body each go to showDialog; anything else goes to showAlert. Every branch shows the
     * same connection message, so the split only decides which dialog class is used.
     */
    public void processError(String error) {
        // null becomes an empty string so the contains checks below cannot throw; getMessage of an
        // exception may return null.
        if (error == null) {
            error = "";
        }
        // Matches the String.valueOf text of the Throwable from onFailure, which starts with the
        // exception class name.
        if (error.contains("UnknownHostException")) {
            showDialog("Unable to connect to the Server. Problem with your network or address Please retry by clicking on OK");
        } else if (error
                .contains("of type java.lang.String cannot be converted to JSONObject")) {
            // The message org.json gives when the reply is text rather than an object, for example
            // an HTML page.
            showDialog("Unable to connect to the Server. Problem with your network or address Please retry by clicking on OK");
        } else if (error.contains("End of input at character 0 of")) {
            // The message org.json gives when the body is empty.
            showDialog("Unable to connect to the Server. Problem with your network or address Please retry by clicking on OK");
        } else {
            if (error.isEmpty()) {
            }
            // Every other error, including an empty one, ends here in the support-library dialog.
            showAlert("Unable to connect to the Server. Problem with your network or address Please retry by clicking on OK");
        }
    }

    /**
     * Platform AlertDialog with an OK button and no listener. The button still closes the dialog,
     * because AlertDialog dismisses after a button click by default. Server msg and errors values
     * are shown through here unchanged.
     */
    public void showDialog(String msg) {
        AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
        adb.setMessage(msg);
        adb.setPositiveButton("OK", null);
        adb.show();
    }

    /**
     * Uses the support-library AlertDialog instead of the platform one, with an explicit dismiss
     * in the OK listener. Within this class, only processError's last branch calls it.
     */
    public void showAlert(String message) {
        android.support.v7.app.AlertDialog.Builder adb = new android.support.v7.app.AlertDialog.Builder(mContext);
        adb.setMessage(message);
        adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adb.show();
    }
}
