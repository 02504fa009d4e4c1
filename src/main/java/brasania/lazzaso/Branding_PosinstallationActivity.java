/*
 * Captures up to three camera thumbnails for the retailer passed in the intent and posts them,
 * Base64-encoded, with the shared coordinates and a timestamp. onClick starts one capture per
 * image view or, for submit, validates and calls sendData, while onActivityResult fills the
 * matching field. sendData builds a POS_installation_Model and copies its getters into the request
 * parameters, so the model decides what is sent. A success message appears in a dialog whose OK
 * leads back to the retailer search with Nav 32, the same path the back key and the up arrow take.
 */
package brasania.lazzaso;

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
import android.widget.ImageView;
import android.widget.TextView;

import brasania.lazzaso.models.POS_installation_Model;
import brasania.lazzaso.utils.ConstantsHelper;
import brasania.lazzaso.utils.FixedUtils;
import brasania.lazzaso.utils.ServerHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * POS installation at the retailer chosen in SearchListActivity (Nav "32"): glow sign, wall painting
 * and signage photos, posted with the current location to pos_installation.
 */
public class Branding_PosinstallationActivity extends LocationActivity implements View.OnClickListener {
    /**
     * Each request code ties a camera result to one image view and one photo field.
     */
    private static final int GLOW_SIGN_REQUEST = 1;
    private static final int WALL_PAINTING_REQUEST = 2;
    private static final int SIGNAGE_REQUEST = 3;
    Toolbar toolbar;
    TextView retailerName, tvSubmit;
    ImageView glow_sign, wall_painting, signage;
    String shop, mobile, retId, brandid;
    /**
     * An empty string means that photo was not taken; such fields are sent as empty strings when
     * submit goes ahead.
     */
    String glowSign = "", wallPainting = "", signageImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_installation);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(mAppPreferences.getcolor())));
        setActionBarPreferences(toolbar, getResources().getString(R.string.pos_install));
        retailerName = (TextView) findViewById(R.id.retailerName);
        glow_sign = (ImageView) findViewById(R.id.glow_sign);
        wall_painting = (ImageView) findViewById(R.id.wall_painting);
        signage = (ImageView) findViewById(R.id.signage);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        // All four values come from the caller's extras; a missing one is null, and the string
        // concatenation below then shows the text null.
        shop = getIntent().getStringExtra("shop");
        mobile = getIntent().getStringExtra("mobile");
        retId = getIntent().getStringExtra("retId");
        brandid = getIntent().getStringExtra("brandid");
        retailerName.setText(shop + "  -  " + mobile);
        glow_sign.setOnClickListener(this);
        wall_painting.setOnClickListener(this);
        signage.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == glow_sign) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), GLOW_SIGN_REQUEST);
        } else if (v == wall_painting) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), WALL_PAINTING_REQUEST);
        } else if (v == signage) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), SIGNAGE_REQUEST);
        } else if (v == tvSubmit) {
            // Submit needs at least one of the three photos, not all; for example a glow sign
            // photo alone passes and the other two go as empty strings.
            if (TextUtils.isEmpty(glowSign) && TextUtils.isEmpty(wallPainting) && TextUtils.isEmpty(signageImage)) {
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
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            if (requestCode == GLOW_SIGN_REQUEST) {
                glow_sign.setImageBitmap(photo);
                glowSign = ConstantsHelper.toBase64(photo);
            } else if (requestCode == WALL_PAINTING_REQUEST) {
                wall_painting.setImageBitmap(photo);
                wallPainting = ConstantsHelper.toBase64(photo);
            } else if (requestCode == SIGNAGE_REQUEST) {
                signage.setImageBitmap(photo);
                signageImage = ConstantsHelper.toBase64(photo);
            }
        }
    }

    private void sendData() {
        // Coordinates are read at the moment of submit, so they are whatever the last location
        // update wrote, or empty strings before any fix.
        POS_installation_Model model = new POS_installation_Model(brandid, glowSign, wallPainting, signageImage, shop, retId,
                mobile, "", LocationActivity.latitude, LocationActivity.longitude, getDateInStandardFormat());
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", getMyPreferences().getGUID());
        params.put("brand_id", model.getBrandid());
        params.put("retailer_id", model.getRet_id());
        params.put("glow_sign", model.getGrow_sign());
        params.put("wall_painting", model.getWall_painting());
        params.put("signage", model.getSignage());
        params.put("lat", model.getLatitude());
        // The longitude travels under the key lang.
        params.put("lang", model.getLongitude());
        // pos_date is the device clock as yyyy-MM-dd HH:mm:ss.
        params.put("pos_date", model.getPos_date());
        new ServerHelper(this, FixedUtils.POSINSTALLATION, params, "Please wait..", 1) {
            @Override
            protected void handleResponse(String response) {
                super.handleResponse(response);
                // A null response is treated as no answer from the server.
                if (response == null) {
                    showDialog(getResources().getString(R.string.serverError));
                } else {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // On success the server's msg text goes to the dialog that leaves the
                        // screen; any other result shows errors and keeps the photos for another
                        // try.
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

    private void showDialog2(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(message);
        // Not cancelable, so the user must press OK, which calls onBackPressed.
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // A fresh SearchListActivity is started with Nav 32 and this screen finishes, so the
        // captured photos are dropped.
        Intent collectionIntent = new Intent(this, SearchListActivity.class);
        collectionIntent.putExtra("Nav", "32");
        startActivity(collectionIntent);
        finish();
    }
}
