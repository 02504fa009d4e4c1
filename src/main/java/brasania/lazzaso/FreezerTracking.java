/*
 * Collects one freezer's details for a retailer, runs a 30-second location countdown, then posts
 * the details with an optional photo to a registration service. Submit validates the form and
 * checks network and GPS, then starts runnable2 on handler2. Every 10 seconds runnable2 copies
 * LocationActivity's static latitude and longitude, rechecks connectivity and updates the
 * countdown, and on the third tick it calls senddata. Removehandlers stops that loop and brings
 * back the submit button; onResume, onStop, onDestroy, the failure paths and senddata all call it.
 * Picker dialogs and radio handlers fill the string fields that hitservicesubmitwork sends,
 * editViews pre-fills them when retmore is "0", and after a successful post the user can register
 * another freezer for the same retailer or go back to SearchListActivity.
 */
package brasania.lazzaso;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import brasania.lazzaso.adapter.MyAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.Freezerbrand_Model;
import brasania.lazzaso.models.RegisteredFreezerModel;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.ConstantsHelper;
import brasania.lazzaso.utils.Networking;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the capacity and kerala fields through its own onClick; the other buttons get
 * anonymous listeners.
 */
public class FreezerTracking extends LocationActivity implements OnClickListener {
    RadioButton gt, fridge, ht, own, company, competitive, distowned;
    AutoCompleteTextView minno;
    Button qrcode, capture, retailerName;
    /**
     * brand is set only by the brand picker and is sent as freezer_brand; retailerId comes from
     * the "retId" extra or, in editViews, from the retailer data.
     */
    String brand, retailerId;
    EditText kerala, freezebrand;
    public String name = "";
    EditText qrtext, freezecapacity, deposit;
    /**
     * Photo file written to the cache directory by hitservicesubmitwork and attached as
     * freezer_photo whenever it is non-null.
     */
    File f;
    Handler handler2;
    Runnable runnable2;
    TextView submit;
    TextView tv_timer;
    EditText other_editText;
    TextInputLayout input_layout_others;
    /**
     * Holds either a picker label such as "100 lt" or, at submit, the text typed in
     * other_editText.
     */
    String capacity = "";
    String brandid;
    String message, retailershopnane;
    String qr = "";
    String brandname = "";
    String modelno = "";
    String depositamt = "";
    /**
     * Base64 text of the compressed camera photo, set in onActivityResult and decoded again in
     * hitservicesubmitwork.
     */
    String encoded = "";
    /**
     * Copied from LocationActivity's static fields on each countdown tick, so they hold the values
     * read on the final tick before senddata.
     */
    String latitude = "";
    String longitude = "";
    String freezertype = "";
    String others = "";
    /**
     * One of the four provider labels; "Competitive Provided" requires freezerbrandid to be
     * non-empty before submit goes ahead.
     */
    String freezertypeprovider = "";
    /**
     * Id chosen in selectkerala; the other three provider buttons reset it to "".
     */
    String freezerbrandid = "";
    ImageView retailer_imageView;
    ProgressBar circularProgress;
    private List<String> brandListNames, distyListNames;
    TextInputLayout layout_compprovider;
    private ArrayList<RegisteredFreezerModel> minnolist;
    ProgressDialog progressBar;
    Toolbar toolbar;
    ArrayList<Freezerbrand_Model> list_freezerbrands;
    /**
     * Countdown state: visitcount counts ticks up to 3, newvisitcount drives the progress bar in
     * steps of 10, and newProgressvisittimer holds the seconds shown. Removehandlers puts back
     * these same starting values.
     */
    int visitcount = 0, newvisitcount = 0, newProgressvisittimer = 30;
    /**
     * Static, so the value outlives this instance: "0" makes onCreate pre-fill from the "data"
     * extra, and domore sets "1" after a successful registration.
     */
    public static String retmore = "0";
    ArrayList<RegisteredFreezerModel> minnodata;
    MyAdapter myAdapter;
    /**
     * Request code that onActivityResult checks to tell a camera result apart from others.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Set only by editViews; otherwise it stays null and is passed as null to QrcodeActivity.
     */
    RetailerRegistrationDetails retailer = null;
    public AppPreferences mAppPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worksubmit);

        // sharedpreferences
        mAppPreferences = new AppPreferences(this);

        progressBar = new ProgressDialog(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        String v = mAppPreferences.getcolor();
        brandid = mAppPreferences.getselectedbrandid();
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the stored
        // preference must be a valid color string such as "#RRGGBB".
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        setActionBarPreferences(toolbar, getResources().getString(R.string.freezer_tracking));
        freezebrand = (EditText) findViewById(R.id.brand_button);
        // Keeps the screen awake so the 30-second countdown is not cut short by the device
        // sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        handler2 = new Handler();
        tv_timer = (TextView) findViewById(R.id.tv_timer);

        circularProgress = (ProgressBar) findViewById(R.id.circularProgress);
        qrcode = (Button) findViewById(R.id.qrcode);
        capture = (Button) findViewById(R.id.capture);
        submit = (TextView) findViewById(R.id.submit);
        retailerName = (Button) findViewById(R.id.retailerName);
        retailer_imageView = (ImageView) findViewById(R.id.retailer_imageView);
        gt = (RadioButton) findViewById(R.id.gt);
        fridge = (RadioButton) findViewById(R.id.fridge);
        ht = (RadioButton) findViewById(R.id.ht1);
        own = (RadioButton) findViewById(R.id.own);
        company = (RadioButton) findViewById(R.id.company);
        competitive = (RadioButton) findViewById(R.id.competitive);
        distowned = (RadioButton) findViewById(R.id.distowned);
        layout_compprovider = (TextInputLayout) findViewById(R.id.layout_compprovider);
        kerala = (EditText) findViewById(R.id.kerala_button);
        freezecapacity = (EditText) findViewById(R.id.capacity_button);
        // Not focusable and TYPE_NULL, so a tap opens the capacity picker and no keyboard appears;
        // the kerala and freezebrand fields are set up the same way.
        freezecapacity.setOnClickListener(this);
        freezecapacity.setFocusable(false);
        freezecapacity.setInputType(InputType.TYPE_NULL);

        // others
        input_layout_others = (TextInputLayout) findViewById(R.id.input_layout_others);
        other_editText = (EditText) findViewById(R.id.other_editText);

        kerala.setOnClickListener(this);
        kerala.setFocusable(false);
        kerala.setInputType(InputType.TYPE_NULL);
        myAdapter = new MyAdapter(this, android.R.layout.simple_dropdown_item_1line);
        deposit = (EditText) findViewById(R.id.freezerdeposit);
        qrtext = (EditText) findViewById(R.id.qrtext);

        minno = (AutoCompleteTextView) findViewById(R.id.minno);
        // Suggestions from myAdapter appear only once five characters are typed.
        minno.setThreshold(5);
        minno.setAdapter(myAdapter);

        // The launching intent must carry "retmore" and "retId"; retmore is compared with equals
        // right away, so it has to be present.
        Bundle extras = getIntent().getExtras();
        retmore = extras.getString("retmore");
        retailerId = extras.getString("retId");

        // "0" means an existing retailer record arrives in the "data" extra and its values
        // pre-fill the form.
        if (retmore.equals("0")) {
            editViews();
        }

        runnable2 = new Runnable() {

            @Override
            public void run() {
                // Reads the location kept by LocationActivity at the moment of each tick, not once
                // at submit.
                latitude = LocationActivity.latitude;
                longitude = LocationActivity.longitude;
                visitcount = visitcount + 1;
                // The next tick is posted before checknetwork runs, so if the check fails, the
                // Removehandlers call inside it cancels this repost and the loop stops.
                handler2.postDelayed(this, 10000);
                checknetwork();

                // after three ticks (30 seconds) the collected location is submitted
                if (visitcount == 3) {
                    handler2.removeCallbacks(runnable2);
                    senddata();
                    visitcount = 0;
                }

                // Progress runs 10, 20, 30 over the three ticks; because 30 is not greater than
                // 30, the reset to 0 only happens on a fourth tick, which never runs.
                newvisitcount = newvisitcount + 10;
                if (newvisitcount > 30) {
                    newvisitcount = 0;
                }

                // Seconds shown go 30 to 20 to 10; on the third tick the value reaches 0 and is
                // reset to 30 just as senddata takes over.
                newProgressvisittimer = newProgressvisittimer - 10;
                if (newProgressvisittimer == 0)
                    newProgressvisittimer = 30;

                tv_timer.setText(getResources().getString(R.string.loc2) + " " + newProgressvisittimer + "  secs...");

                circularProgress.setProgress(newvisitcount);
            }

        };

        // Picks up the code scanned in QrcodeActivity through its static qrdata field.
        qrtext.setText(QrcodeActivity.qrdata);
        qrcode.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // This screen is closed and QrcodeActivity gets the shop name, retailer id,
                // retailer data and retmore, so it has the current retailer context.
                finish();
                Intent i = new Intent(FreezerTracking.this, QrcodeActivity.class);
                i.putExtra("shop", retailershopnane);
                i.putExtra("retId", retailerId);
                i.putExtra("data", retailer);
                i.putExtra("retmore", retmore);
                startActivity(i);
            }
        });

        freezebrand.setFocusable(false);
        freezebrand.setInputType(InputType.TYPE_NULL);
        // Despite its name, selectfreezecapacity opens the brand list, not the capacity list.
        freezebrand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectfreezecapacity();
            }
        });

        capture.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                final CharSequence[] items = {"Take Photo", "Cancel"};

                AlertDialog.Builder builder = new AlertDialog.Builder(FreezerTracking.this);
                builder.setTitle("Add Photo!");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // The choice is matched by label text, so the labels here must stay equal
                        // to those in items.
                        if (items[item].equals("Take Photo")) {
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

        submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Copies the fields into the instance values that hitservicesubmitwork sends
                // later, once the countdown finishes.
                qr = qrtext.getText().toString();
                brandname = freezebrand.getText().toString();
                modelno = minno.getText().toString();
                depositamt = deposit.getText().toString();


                // A competitive provider with no brand picked blocks the submit before any other
                // check runs.
                if (freezertypeprovider.equals("Competitive Provided") && freezerbrandid.equals("")) {
                    showDialog(getResources().getString(R.string.selectfreezerbrands));
                } else {
                    others = other_editText.getText().toString().trim();
                    // Any non-empty text in the other field replaces capacity. Picking a listed
                    // size hides the field and clears it.
                    if (!TextUtils.isEmpty(others))
                        capacity = others;
                    // If "other" was picked and nothing was typed, capacity is still the literal
                    // "other", which is what this check catches.
                    if (capacity.equals("other") && TextUtils.isEmpty(others)) {
                        showDialog(getResources().getString(R.string.pleaseenterother));
                    } else if (brandname.equals("")) {
                        showDialog("please select brand");
                    } else if (modelno.equals("")) {
                        showDialog(getResources().getString(R.string.pleaseenterminno));
                    } else {
                        // Any exception from the provider query leaves gps_enabled false, so the
                        // code treats GPS as off.
                        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        boolean gps_enabled = false;
                        try {
                            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        } catch (Exception ex) {
                        }

                        // The network is checked before GPS, so with both off only the internet
                        // message shows.
                        if (!Networking.isNetworkAvailable(getBaseContext())) {
                            Removehandlers();
                            showDialog(getResources().getString(R.string.internet));
                        } else if (!gps_enabled) {
                            Removehandlers();
                            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(FreezerTracking.this);
                            dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                            dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                                    Removehandlers();
                                    // Asks Play services to bring up the system prompt for turning
                                    // on location; the user then has to tap submit again.
                                    displayLocationSettingsRequest();
                                }
                            });
                            dialog.show();
                        } else {


                            // Counters are reset by hand here, because Removehandlers would also
                            // hide the progress views that are about to be shown.
                            visitcount = 0;
                            newvisitcount = 0;
                            newProgressvisittimer = 30;

                            circularProgress.setProgress(0);
                            submit.setVisibility(View.GONE);
                            circularProgress.setVisibility(View.VISIBLE);
                            tv_timer.setVisibility(View.VISIBLE);
                            tv_timer.setText(getResources().getString(R.string.loc2) + " " + newProgressvisittimer + "  secs...");

                            // Removing first means a second tap cannot queue a second runnable and
                            // run the countdown twice.
                            handler2.removeCallbacks(runnable2);
                            handler2.postDelayed(runnable2, 10000);
                        }
                    }
                }
            }
        });
    }

    private void editViews() {
        // getRetailerID is called on the result without a null check, so when retmore is "0" the
        // "data" extra must hold a RetailerRegistrationDetails.
        retailer = getIntent().getParcelableExtra("data");

        if (retailer.getRetailerID() != null) {
            retailerId = retailer.getRetailerID();
            brandid = retailer.getBrandid();
            retailershopnane = retailer.getShopName();
            freezertype = retailer.getFreezertype();
            freezertypeprovider = retailer.getFreezertypeprovider();
            capacity = retailer.getCapacity();
            freezerbrandid = retailer.getFreezerbrandid();

            retailerName.setText(retailershopnane);

            // These labels must match the ones that onRadioButtonClicked and onRadioButtonClicked1
            // assign, or no radio button is checked.
            if (freezertype.equals("GT(glass top)")) {
                gt.setChecked(true);
            } else if (freezertype.equals("HT(Hard top)")) {
                ht.setChecked(true);
            } else if (freezertype.equals("Fridge")) {
                fridge.setChecked(true);
            }

            if (freezertypeprovider.equals("Own")) {
                own.setChecked(true);
                layout_compprovider.setVisibility(View.GONE);
            } else if (freezertypeprovider.equals("Company Provided")) {
                company.setChecked(true);
                layout_compprovider.setVisibility(View.GONE);
            } else if (freezertypeprovider.equals("Competitive Provided")) {
                competitive.setChecked(true);
                layout_compprovider.setVisibility(View.VISIBLE);
            } else if (freezertypeprovider.equals("Distributor Owned")) {
                distowned.setChecked(true);
                layout_compprovider.setVisibility(View.GONE);
            }

            freezecapacity.setText(capacity);
            // Only the brand id is stored in the retailer data, so the name shown is looked up in
            // the local database.
            String freezerbrandname = DBHelper.getInstance().getfreezerbrandbyid(freezerbrandid);
            kerala.setText(freezerbrandname);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capacity_button:
                selectfreezecapacityliter();
                break;
            case R.id.kerala_button:
                selectkerala();
                break;
            default:
                break;
        }

    }

    /**
     * Called with the clicked radio button; freezertype changes only when the button is checked,
     * and the log line runs either way.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?

        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.gt:
                if (checked)
                    freezertype = "GT(glass top)";
                Log.e("freezer type", freezertype);
                break;

            case R.id.ht1:
                if (checked)
                    freezertype = "HT(Hard top)";
                Log.e("freezer type1", freezertype);
                break;


            case R.id.fridge:
                if (checked)
                    freezertype = "Fridge";
                Log.e("freezer type2", freezertype);
                break;


        }

    }

    /**
     * Only the assignment sits under checked; the hide and clear statements after it run on every
     * click. Choosing Own, Company or Distributor clears any competitor brand picked before, while
     * Competitive keeps it and shows the brand field.
     */
    public void onRadioButtonClicked1(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.own:
                if (checked)
                    freezertypeprovider = "Own";
                layout_compprovider.setVisibility(View.GONE);
                freezerbrandid = "";
                kerala.setText("");
                break;
            case R.id.company:
                if (checked)
                    freezertypeprovider = "Company Provided";
                layout_compprovider.setVisibility(View.GONE);
                freezerbrandid = "";
                kerala.setText("");
                break;
            case R.id.competitive:
                if (checked)
                    freezertypeprovider = "Competitive Provided";
                layout_compprovider.setVisibility(View.VISIBLE);
                break;
            case R.id.distowned:
                if (checked)
                    freezertypeprovider = "Distributor Owned";
                freezerbrandid = "";
                kerala.setText("");
                layout_compprovider.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds two parallel arrays from the database brand list so that the list index picked in the
     * dialog gives both the name shown and the id stored. An empty list gives a dialog with no
     * items.
     */
    protected void selectkerala() {
        list_freezerbrands = new ArrayList<>();
        list_freezerbrands = DBHelper.getInstance().getallfreezerbrands();
        Log.e("list_outlet", "" + list_freezerbrands);
        Log.e("beats", list_freezerbrands.toString());

        final String brandid[] = new String[list_freezerbrands.size()];
        final String brandname[] = new String[list_freezerbrands.size()];

        for (int i = 0; i < list_freezerbrands.size(); i++) {
            Freezerbrand_Model model = list_freezerbrands.get(i);
            brandid[i] = model.getBrandid();
            brandname[i] = model.getBrandname();
            // Arrays.asList wraps the same brandname array, so after the loop brandListNames shows
            // every name filled in.
            brandListNames = Arrays.asList(brandname);
        }
        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(FreezerTracking.this);
        adb.setTitle(getResources().getString(R.string.selectfreezerbrands));
        adb.setItems(brandname, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                kerala.setTextColor(Color.BLACK);
                kerala.setText(brandname[which]);
                // Only the id is kept for the request; the name goes into the kerala field for
                // display.
                freezerbrandid = brandid[which];
            }
        });
        adb.show();
    }


    protected void selectfreezecapacityliter() {

        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(FreezerTracking.this);
        adb.setTitle(getResources().getString(R.string.selectcapacity));
        // Index 4 is "other", which the which == 4 check below relies on; the labels are stored
        // exactly as written, spaces included.
        final String items[] = {"100 lt", "200 lt", " 300 lt ", "400 lt", "other"};

        adb.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                freezecapacity.setText(items[which]);
                capacity = items[which];

                if (which == 4) {
                    // capacity stays "other" until submit replaces it with the field's text.
                    input_layout_others.setVisibility(View.VISIBLE);
                } else {
                    // Picking a listed size clears the typed text, so an earlier "other" entry
                    // cannot override the new capacity at submit.
                    input_layout_others.setVisibility(View.GONE);
                    other_editText.setText("");
                }
            }
        });
        adb.show();

    }

    protected void selectfreezecapacity() {

        android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(FreezerTracking.this);
        adb.setTitle(getResources().getString(R.string.brand));
        // The chosen label is written both to the field, which submit checks as brandname, and to
        // brand, which is sent as freezer_brand.
        final String items[] = {"Voltas", "Bluestar", " Lotemp ", "Indicool", "Rockwell", "Western", "Others"};

        adb.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                freezebrand.setText(items[which]);
                brand = items[which];

            }
        });
        adb.show();

    }

    private void senddata() {

        // Stops the countdown and brings back the submit button before the request, so a failure
        // leaves the form ready to submit again.
        Removehandlers();

        if (Networking.isNetworkAvailable(getBaseContext())) {
            hitservicesubmitwork();
        } else {
            showDialog(getResources().getString(R.string.internet));
        }

    }

    private void hitservicesubmitwork() {

        Calendar c = Calendar.getInstance();
        // Locale.US keeps the digits in the timestamp ASCII whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String regdate = sdf.format(c.getTime());

        try {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("guid", mAppPreferences.getGUID());
            params.put("retailer_id", retailerId);
            params.put("lat", latitude);
            params.put("lang", longitude);
            params.put("reg_date", regdate);
            // The minno text goes as min_no and the QR text goes as model_no.
            params.put("min_no", modelno);
            params.put("freezer_brand", brand);
            params.put("model_no", qr);
            params.put("freezer_deposit", depositamt);
            params.put("brand_id", brandid);
            params.put("freezer_type", freezertype);
            params.put("freezer_provided_by", freezertypeprovider);
            params.put("freezer_provider", freezerbrandid);
            params.put("freezer_capacity", capacity);

            // The photo is rebuilt from its Base64 form; if decoding gives no bitmap, no file is
            // written in this call.
            byte[] decodedString = Base64.decode(encoded, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                if (decodedByte != null) {
                    Bitmap bitmap = decodedByte;
                    // The file name comes from the bitmap's toString, so each decoded bitmap gets
                    // its own name in the cache directory.
                    f = new File(FreezerTracking.this.getCacheDir(), decodedByte + ".png");
                    try {
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(CompressFormat.PNG, 0/*ignored for PNG*/, bos);
                    byte[] bitmapdata = bos.toByteArray();

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(f);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.write(bitmapdata);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            if (f != null) {
                // A File in RequestParams makes the async client send the request as multipart
                // form data with the photo as a file part.
                params.put("freezer_photo", f);


            }

            // onStart shows a non-cancelable dialog and onFinish dismisses it. A reply is expected
            // as JSON with "result" and "msg", plus "errors" when the result is not success. A
            // reply that fails to parse shows the server-error dialog.
            client.post("https://backend.example/app_production/services/User_Services/register_freezer/", params, new AsyncHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    progressBar.setCancelable(false);
                    progressBar.setMessage("loading");
                    progressBar.show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    progressBar.dismiss();
                }


                @Override
                public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                    String str = null;
                    try {
                        // UTF-8 is always supported on Android, so str is filled before it is
                        // parsed below.
                        str = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                    try {
                        JSONObject obj = new JSONObject(str);
                        String result = obj.getString("result");
                        message = obj.getString("msg");
                        if (result.equalsIgnoreCase("success")) {
                            progressBar.dismiss();
                            // Success goes through showDialog2, whose OK button leads to domore.
                            showDialog2(message);
                        } else {
                            String error_msg = obj.getString("errors");
                            showDialog(error_msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                    // Any HTTP or transport failure shows the same server-error message as a reply
                    // that cannot be parsed.
                    showDialog(getResources().getString(R.string.serverError));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            showDialog(getResources().getString(R.string.serverError));

        }
    }

    /**
     * Runs on every countdown tick; either failure stops the loop through Removehandlers, so the
     * submission has to be started again from submit.
     */
    private void checknetwork() {

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (!Networking.isNetworkAvailable(getBaseContext())) {
            Removehandlers();
            this.showDialog(getResources().getString(R.string.internet));
            Removehandlers();
        } else if (!gps_enabled) {

            Removehandlers();
            android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
            dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
            dialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                    // Opens the location-settings prompt when OK is tapped on the GPS dialog.
                    displayLocationSettingsRequest();
                    Removehandlers();
                }
            });
            dialog.show();
        }
    }

    /**
     * Calling Removehandlers on resume, stop and destroy means that leaving the screen, for
     * example for a settings or camera prompt, cancels any countdown in progress.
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
     * Brings back the idle form: submit visible, progress and timer hidden, no pending tick, and
     * the counters at the values the fields start with.
     */
    private void Removehandlers() {
        submit.setVisibility(View.VISIBLE);
        circularProgress.setVisibility(View.GONE);
        tv_timer.setVisibility(View.GONE);
        circularProgress.setProgress(0);
        handler2.removeCallbacks(runnable2);
        visitcount = 0;
        newvisitcount = 0;
        newProgressvisittimer = 30;
    }

    private void displayLocationSettingsRequest() {
        // A client built just for this one settings check and disconnected as soon as the result
        // arrives.
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // High accuracy with a 10-second interval and a 5-second fastest interval is the location
        // need that the current settings are checked against.
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Asks for the resolution dialog to be shown, so location can be turned on from inside the
        // app.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                googleApiClient.disconnect();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        break;
                    // The result for request code 10 reaches onActivityResult, which acts only on
                    // CAMERA_REQUEST.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(FreezerTracking.this, 10);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    // Image Compression
    public static Bitmap compress(Bitmap src, CompressFormat format, int quality) {
        // Encodes the bitmap in the given format and decodes it again, so the result keeps its
        // size but carries the format's quality loss; onActivityResult uses JPEG at 25.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        src.compress(format, quality, os);

        byte[] array = os.toByteArray();
        return BitmapFactory.decodeByteArray(array, 0, array.length);
    }


    /**
     * Shows the server's success message; OK leads on to the prompt for registering more.
     */
    private void showDialog2(String s) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(s);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                domore();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }


    private void domore() {

        // Asks whether to register another freezer for the same retailer.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(FreezerTracking.this, R.style.MyDialogTheme1);
        builder1.setMessage(getResources().getString(R.string.freezerregmore));
        builder1.setCancelable(true);

        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        // Yes clears every freezer field, along with the scanned code and the
                        // static qrdata. It keeps retailerId and brandid, so the next submit goes
                        // to the same retailer.
                        freezertype = "";
                        freezertypeprovider = "";
                        gt.setChecked(false);
                        ht.setChecked(false);
                        fridge.setChecked(false);
                        own.setChecked(false);
                        company.setChecked(false);
                        competitive.setChecked(false);
                        distowned.setChecked(false);

                        capacity = "";
                        freezecapacity.setText("");
                        other_editText.setText("");
                        freezerbrandid = "";
                        kerala.setText("");
                        // Marks later registrations as additional ones for this retailer.
                        retmore = "1";

                        brandname = "";
                        freezebrand.setText("");
                        modelno = "";
                        minno.setText("");
                        depositamt = "";
                        deposit.setText("");
                        qr = "";
                        qrtext.setText("");
                        QrcodeActivity.qrdata = "";


                    }
                });

        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // No stops any countdown, closes this screen, clears the static scanned
                        // code and opens SearchListActivity with the same "Nav" extra that the
                        // back-press path uses.
                        Removehandlers();
                        finish();
                        if (QrcodeActivity.qrdata != null)
                            QrcodeActivity.qrdata = "";
                        Intent i = new Intent(FreezerTracking.this, SearchListActivity.class);
                        i.putExtra("Nav", "60");
                        startActivity(i);
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Has no cases of its own, so every item, the toolbar home button included, goes to the
        // superclass.
        switch (item.getItemId()) {

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // Without an output location, the camera app returns its image as the "data" extra.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // encoded is set twice; the second value, taken from the JPEG-compressed bitmap, is
            // the one sent.
            encoded = ConstantsHelper.toBase64(photo);
            photo = FreezerTracking.compress(photo, Bitmap.CompressFormat.JPEG, 25);
            retailer_imageView.setImageBitmap(photo);
            encoded = ConstantsHelper.toBase64(photo);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always asks for confirmation first.
        showbackpressdialogue();
    }

    private void showbackpressdialogue() {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.backnav));
        // Not cancelable, so the dialog closes only through Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes does the same steps as No in domore: stop the countdown, close the screen,
                // clear the scanned code and open SearchListActivity.
                Removehandlers();
                finish();
                if (QrcodeActivity.qrdata != null)
                    QrcodeActivity.qrdata = "";
                Intent i = new Intent(FreezerTracking.this, SearchListActivity.class);
                i.putExtra("Nav", "60");
                startActivity(i);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }
}
