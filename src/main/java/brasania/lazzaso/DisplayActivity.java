/*
 * Records a display visit for one outlet: the user answers Yes or No, takes a camera photo, and
 * submits. If GPS is on, a handler loop ticks every 10 seconds. Each tick copies the coordinates
 * from LocationActivity's static fields and updates a countdown label and a circular progress bar.
 * On the third tick senddata saves a DisplayModel, holding the compressed Base64 photo and the
 * last coordinates, through DBHelper. Removehandlers cancels any pending tick and restores the
 * submit button; the lifecycle callbacks, the GPS-off paths and both exit dialogs call it, so
 * leaving the screen or losing GPS drops an unfinished countdown.
 */
package brasania.lazzaso;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.DisplayModel;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ConstantsHelper;

import java.io.File;

public class DisplayActivity extends BaseActivity implements View.OnClickListener {
    Toolbar toolbar;
    private EditText chainBtn;
    private EditText locationBtn;
    TextView tvSubmit;
    private RadioButton rbYes1, rbNo1;
    /**
     * Both are captured when Submit is pressed, not when the record is saved about 30 seconds
     * later.
     */
    private String strChainName = "", timeStamp = "";
    private String outlet_id = "";
    /**
     * Stays empty until a radio button is clicked, and submitMarketVisit refuses to start while it
     * is empty.
     */
    private String strPaid1 = "";
    int RESULT_LOAD_IMAGE = 1;
    /**
     * Base64 of the compressed photo; an empty value means no photo yet and blocks submit.
     */
    String encoded = "";
    private static final int CAMERA_REQUEST = 1999;
    final int PIC_CROP = 2;
    private Uri picUri;
    ProgressBar circularProgress;
    ImageView display_image;
    String latitude = "", longitude = "";
    TextView myImageViewText;
    String brandid;
    File f;
    TextView tv_timer;
    Handler handler2;
    Runnable runnable2;
    /**
     * visitcount counts ticks since submit and triggers the save at 3; newvisitcount is the
     * progress value (10, 20, 30); newProgressvisittimer is the seconds shown as remaining.
     */
    int visitcount = 0;
    int newvisitcount = 0;
    int newProgressvisittimer = 30;
    AppPreferences sessionManager;
    String retId, shop;
    String location1, message;
    ProgressDialog progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_new_one);
        chainBtn = (EditText) findViewById(R.id.chain_btn);
        display_image = (ImageView) findViewById(R.id.display_image);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler2 = new Handler();
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        circularProgress = (ProgressBar) findViewById(R.id.circularProgress);
        rbYes1 = (RadioButton) findViewById(R.id.rbYes1);
        rbNo1 = (RadioButton) findViewById(R.id.rbNo1);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        myImageViewText = (TextView) findViewById(R.id.myImageViewText);
        progressBar = new ProgressDialog(this);
        sessionManager = new AppPreferences(DisplayActivity.this);
        // The stored color must be a string Color.parseColor accepts, such as "#RRGGBB", or the
        // call on the next line but one throws.
        String v = sessionManager.getcolor();
        brandid = sessionManager.getselectedbrandid();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        getSupportActionBar().setTitle(getResources().getString(R.string.display));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        retId = getIntent().getStringExtra("retId");
        shop = getIntent().getStringExtra("shop");
        // Replaces the preference value read above, so the intent extra wins, and is null when the
        // extra is absent.
        brandid = getIntent().getStringExtra("brandid");
        // The retId extra becomes the outlet id stored with the visit.
        outlet_id = retId;
        // The shop name shown here is read back at submit as the chain name.
        chainBtn.setText(shop);
        rbYes1.setOnClickListener(this);
        rbNo1.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // Ticks every 10 seconds, picks up the latest location and saves the visit on the third tick
        runnable2 = new Runnable()
        {
            public void run()
            {

                // The coordinates are refreshed on every tick, so the saved record carries
                // whatever LocationActivity held on the last tick.
                latitude= LocationActivity.latitude;
                longitude=LocationActivity.longitude;
                visitcount=visitcount+1;
                // The next tick is queued before the save check, which is why the third tick must
                // call removeCallbacks to cancel the tick it has just queued.
                handler2.postDelayed(this,10000);

                // If GPS is off, checknetwork runs Removehandlers, which sets visitcount to 0, so
                // the save check below cannot fire on that tick.
                checknetwork();

                // Trace: tick 1 gives visitcount 1, progress 10, label 20 s; tick 2 gives 2, 20,
                // 10 s; tick 3 saves. The countdown reads 20 and then 10 because the first tick
                // arrives 10 s after submit.
                if(visitcount==3)
                {

                    handler2.removeCallbacks(runnable2);
                    senddata();
                    visitcount=0;
                }
                newvisitcount=newvisitcount + 10;
                if(newvisitcount>30)
                {
                    newvisitcount=0;
                }

                // The label counts down in 10-second steps from 30; at 0 it wraps back to 30.
                newProgressvisittimer=newProgressvisittimer-10;
                if(newProgressvisittimer==0)
                {
                    newProgressvisittimer=30;

                }


                tv_timer.setText(getResources().getString(R.string.loc2)+" "+String.valueOf(newProgressvisittimer)+"  secs...");
                circularProgress.setProgress(newvisitcount);

            }
        };
        display_image.setOnClickListener(new View.OnClickListener() {
            @TargetApi(16)
            @Override
            public void onClick(View v) {
                // Only "Take Photo" launches the camera; "Cancel" just closes the chooser.
                final CharSequence[] items = {"Take Photo","Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(DisplayActivity.this);
                builder.setTitle("Add Photo!");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (items[item].equals("Take Photo")) {
                            // No output file is given, so the camera returns a small thumbnail in
                            // the "data" extra, which onActivityResult reads.
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(cameraIntent, CAMERA_REQUEST);
                        } else if (items[item].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

            // The encoding made before compression is replaced on the next lines, so only the
            // quality-25 JPEG version is kept and shown.
            if (requestCode == CAMERA_REQUEST  && resultCode == RESULT_OK) {

                Bitmap photo = (Bitmap) data.getExtras().get("data");
                encoded=ConstantsHelper.toBase64(photo);


                photo= EditRetailerActivity.compress(photo, Bitmap.CompressFormat.JPEG,25);//  compress image
                display_image.setImageBitmap(photo);
                encoded=ConstantsHelper.toBase64(photo);
            }
            else if(requestCode==PIC_CROP){
                try{

                    Bundle extras = data.getExtras();
                    Bitmap photo = (Bitmap) extras.get("data");

                    encoded=ConstantsHelper.toBase64(photo);


                    photo= EditRetailerActivity.compress(photo, Bitmap.CompressFormat.JPEG,25);
                    display_image.setImageBitmap(photo);
                    encoded=ConstantsHelper.toBase64(photo);

                    mAppPreferences.setImage(encoded);

                }
                catch (NullPointerException e)
                {


                }
            }
    }


    @Override
    public void onClick(View v) {
        if (v == rbYes1) {
            strPaid1 = "Yes";
        } else if (v == rbNo1) {
            strPaid1 = "No";
        } else if (v == tvSubmit) {
            submitMarketVisit();
        }
    }

    /**
     * Checks run in a fixed order: paid answer, then photo, then GPS. Only the first failing check
     * shows a message.
     */
    private void submitMarketVisit() {
        timeStamp = getDateInStandardFormat();
        strChainName = textFromView(chainBtn);
        location1 = textFromView(locationBtn);

        if (TextUtils.isEmpty(strPaid1)) {
            showDialog(getResources().getString(R.string.please_select_paid));
        } else if (TextUtils.isEmpty(encoded)) {
            showDialog(getResources().getString(R.string.please_select_image));
        } else {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;

            // Any exception from the provider check leaves gps_enabled false, so it is handled as
            // GPS off.
            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
            }

            if (!gps_enabled) {

                // Clears any countdown before the dialog; OK then asks the location settings API
                // to prompt the user.
                Removehandlers();
                android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(DisplayActivity.this);
                dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Removehandlers();
                        displayLocationSettingsRequest();
                    }
                });
                dialog.show();

            } else {
                // Counters are reset before a fresh run. removeCallbacks before posting keeps a
                // repeated submit from running two loops at once.
                visitcount = 0;
                newvisitcount = 0;
                newProgressvisittimer = 30;
                circularProgress.setProgress(0);
                tvSubmit.setVisibility(View.GONE);
                circularProgress.setVisibility(View.VISIBLE);
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.setText(getResources().getString(R.string.loc2)+" "+String.valueOf(newProgressvisittimer)+"  secs...");
                handler2.removeCallbacks(runnable2);
                handler2.postDelayed(runnable2,10000);
            }
        }
    }

    /**
     * Stops the loop first, so the views return to the submit state before any dialog. Fields this
     * screen does not collect are sent as empty strings.
     */
    private void senddata() {
        Removehandlers();
        DisplayModel mVisitModel = new DisplayModel(brandid, strChainName, "", ""
                , "", encoded, latitude, longitude, timeStamp, "", outlet_id, strPaid1, "0");
        long result = DBHelper.getInstance().insertIntoMarketVisitTable(mVisitModel);
        // A non-positive insert result shows nothing, and since the submit button has been
        // restored the user can submit again.
        if (result > 0) {
            showDialog2(getResources().getString(R.string.visitsucess));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * OK closes this screen and opens SearchListActivity with Nav set to "1".
     */
    private void showDialog2(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DisplayActivity.this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Removehandlers();
                finish();
                Intent collectionIntent = new Intent(DisplayActivity.this, SearchListActivity.class);
                collectionIntent.putExtra("Nav","1");
                startActivity(collectionIntent);
            }
        });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        showbackpressdialogue();

    }
    /**
     * The dialog cannot be dismissed by tapping outside. Yes stops the countdown and leaves the
     * same way as after a save; No stays on the screen.
     */
    private void showbackpressdialogue() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.backnav));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Removehandlers();
                finish();
                Intent collectionIntent = new Intent(DisplayActivity.this, SearchListActivity.class);
                collectionIntent.putExtra("Nav","1");
                startActivity(collectionIntent);

            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.show();
    }

    /**
     * Runs on every tick, so turning GPS off during the countdown cancels it and shows the same
     * prompt as at submit.
     */
    private void checknetwork() {

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        if (!gps_enabled) {
            Removehandlers();
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(DisplayActivity.this);
            dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
            dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    displayLocationSettingsRequest();
                    Removehandlers();
                }
            });
            dialog.show();
        }
    }

    /**
     * Coming back from the camera or from settings resets any running countdown, so the visit must
     * be submitted again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Removehandlers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Removehandlers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Removehandlers();
    }

    /**
     * Can be called more than once; it puts the views and counters back to their state before
     * submit.
     */
    private void Removehandlers() {
        tvSubmit.setVisibility(View.VISIBLE);
        circularProgress.setVisibility(View.GONE);
        tv_timer.setVisibility(View.GONE);
        circularProgress.setProgress(0);
        handler2.removeCallbacks(runnable2);
        visitcount = 0;
        newvisitcount = 0;
        newProgressvisittimer=30;
    }

    /**
     * Asks for high-accuracy updates (10 s interval, 5 s fastest), and setAlwaysShow makes the
     * system dialog appear when settings need changing.
     */
    private void displayLocationSettingsRequest() {
        GoogleApiClient googleApiClient = null;
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);

        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        final GoogleApiClient settingsClient = googleApiClient;
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // The client is used only for this one check and is disconnected as soon as the
                // result arrives.
                settingsClient.disconnect();
                switch (status.getStatusCode()) {

                    // Only RESOLUTION_REQUIRED is handled: it opens the system dialog with request
                    // code 10. Other status codes do nothing, and a failed launch is ignored.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(DisplayActivity.this, 10);

                        } catch (IntentSender.SendIntentException e) {

                        }
                        break;
                }
            }
        });
    }
}
