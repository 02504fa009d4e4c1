/*
 * A form screen that checks an outlet's event entry and posts it to the server with up to two
 * camera photos and the device location. onCreate binds the views and sends all three taps to
 * onClick. The two photo taps open the camera with different request codes. onActivityResult turns
 * each returned bitmap into a string kept in imageOne or imageTwo. The submit tap checks the
 * fields in a fixed order and only then calls sendData, whose response handler either shows the
 * server's message and leaves for the dashboard, or shows an error and keeps the form.
 */
package brasania.lazzaso.eventsExhibitions;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import brasania.lazzaso.DashboardActivity;
import brasania.lazzaso.LocationActivity;
import brasania.lazzaso.R;
import brasania.lazzaso.utils.ConstantsHelper;
import brasania.lazzaso.utils.FixedUtils;
import brasania.lazzaso.utils.ServerHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Records an event or exhibition held at an outlet: the outlet, the event's name, type and
 * comments, two photos and the current location, posted to add_pos_event.
 */
public class Event_Exhibition_Activity extends LocationActivity implements View.OnClickListener {
    /**
     * These request codes tell onActivityResult which ImageView and which string a capture fills;
     * if the two were equal, every capture would fill the first slot.
     */
    private static final int IMAGE_ONE_REQUEST = 1;
    private static final int IMAGE_TWO_REQUEST = 2;
    Toolbar toolbar;
    EditText et_shop_name, et_shop_address, et_contact, et_event_name, et_type, etComments;
    ImageView image_one, image_two;
    TextView tvSubmit;
    /**
     * Empty until a capture succeeds. Submit needs at least one of the two to be non-empty, and an
     * empty one is still posted as an empty value.
     */
    String imageOne = "", imageTwo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_exhibition);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Color.parseColor throws IllegalArgumentException if the stored colour string is not a
        // valid colour, which would end onCreate before any view is bound.
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(mAppPreferences.getcolor())));
        setActionBarPreferences(toolbar, getResources().getString(R.string.event_exhib));
        et_shop_name = (EditText) findViewById(R.id.et_shop_name);
        et_shop_address = (EditText) findViewById(R.id.et_shop_address);
        et_contact = (EditText) findViewById(R.id.et_contact);
        et_event_name = (EditText) findViewById(R.id.et_event_name);
        et_type = (EditText) findViewById(R.id.et_type);
        etComments = (EditText) findViewById(R.id.etComments);
        image_one = (ImageView) findViewById(R.id.image_one);
        image_two = (ImageView) findViewById(R.id.image_two);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        // All three views share this listener, and onClick tells them apart by reference.
        image_one.setOnClickListener(this);
        image_two.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == image_one) {
            // With no output location extra, the camera returns only a small thumbnail bitmap in
            // the result's "data" extra, which onActivityResult reads.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), IMAGE_ONE_REQUEST);
        } else if (v == image_two) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), IMAGE_TWO_REQUEST);
        } else if (v == tvSubmit) {
            // The checks run in order, and the first failure shows its dialog and stops. For
            // example, a blank shop name with no photos and no network reports only the shop name.
            // Address, contact and comments are never checked and may be sent empty.
            if (TextUtils.isEmpty(textFromView(et_shop_name))) {
                showDialog(getResources().getString(R.string.pleaseentershopName));
            } else if (TextUtils.isEmpty(textFromView(et_event_name)) || TextUtils.isEmpty(textFromView(et_type))) {
                showDialog("Please enter the event name and type");
            } else if (TextUtils.isEmpty(imageOne) && TextUtils.isEmpty(imageTwo)) {
                showDialog(getResources().getString(R.string.please_select_image));
            } else if (!isNetworkAvailable()) {
                showDialog(getResources().getString(R.string.internetDialog));
            } else {
                sendData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a result without extras, leaves the earlier photo and its string
        // as they were.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            if (requestCode == IMAGE_ONE_REQUEST) {
                image_one.setImageBitmap(photo);
                // Recapturing replaces the earlier string, so only the latest photo in each slot
                // is sent.
                imageOne = ConstantsHelper.toBase64(photo);
            } else if (requestCode == IMAGE_TWO_REQUEST) {
                image_two.setImageBitmap(photo);
                imageTwo = ConstantsHelper.toBase64(photo);
            }
        }
    }

    private void sendData() {
        HashMap<String, String> params = new HashMap<>();
        // Every value is a String. The GUID and the selected brand are read from preferences at
        // send time.
        params.put("guid", getMyPreferences().getGUID());
        params.put("brand_id", getMyPreferences().getselectedbrandid());
        params.put("shop_name", textFromView(et_shop_name));
        params.put("shop_address", textFromView(et_shop_address));
        params.put("contact_no", textFromView(et_contact));
        params.put("activity_name", textFromView(et_event_name));
        params.put("activity_type", textFromView(et_type));
        params.put("comments", textFromView(etComments));
        // The date is taken when the request is built, not when the form was opened.
        params.put("activity_date", getDateInStandardFormat());
        params.put("activity_image1", imageOne);
        params.put("activity_image2", imageTwo);
        // The coordinates are read from LocationActivity's static fields at send time, so they
        // hold whatever was last stored there. Longitude is posted under the key "lang".
        params.put("lat", LocationActivity.latitude);
        params.put("lang", LocationActivity.longitude);
        // Only handleResponse is overridden here; ServerHelper receives FixedUtils.EXHIBITION_POS
        // and these params.
        new ServerHelper(this, FixedUtils.EXHIBITION_POS, params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                // A null response is treated the same as a server failure.
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Success means a result value of "success" in any letter case. Anything
                        // else shows the errors text and keeps the form for another try. A missing
                        // key or a non-JSON body throws, and the catch then shows the general
                        // server error.
                        if (obj.getString("result").equalsIgnoreCase("success")) {
                            showDialog2(obj.getString("msg"));
                        } else {
                            showDialog(obj.getString("errors"));
                        }
                    } catch (Exception e) {
                        showDialog(getResources().getString(R.string.serverError));
                    }
                }
            }
        };
    }

    /**
     * The dialog cannot be cancelled, so back or a tap outside does not dismiss it. OK leads
     * through onBackPressed to the dashboard.
     */
    private void showDialog2(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        });
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow takes the same path as back. False is returned even when the
        // tap is handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back always opens DashboardActivity and finishes this screen instead of returning to the
        // screen below it, so any input not yet sent is dropped.
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}
