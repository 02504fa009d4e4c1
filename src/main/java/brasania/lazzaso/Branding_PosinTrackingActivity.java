/*
 * Lets the user pick an outlet from the locally stored list for the selected brand, take two
 * camera thumbnails and save a tracking row with the shared coordinates and a timestamp. The
 * chosen retailer id and both photo strings live in fields that go into the saved-instance bundle
 * and come back in onCreate, so they survive the activity being recreated while the camera app is
 * in front. onClick dispatches by view, onActivityResult turns each returned thumbnail into a
 * Base64 string, and submit needs a retailer and both photos. After a saved row, and on every back
 * or up action, the screen moves to DashboardActivity.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.Pos_installed_Model;
import brasania.lazzaso.models.Pos_tracking_Model;
import brasania.lazzaso.utils.ConstantsHelper;

import java.util.ArrayList;

/**
 * POS tracking, offline: pick one of the brand's POS-installed outlets (stored at login), take an
 * in-shop and an out-shop photo, and save them to the pos tracking table. The sync uploads the row
 * to add_pos_tracking later.
 */
public class Branding_PosinTrackingActivity extends LocationActivity implements View.OnClickListener {
    /**
     * The request codes tell onActivityResult which image view and which field a returned photo
     * belongs to.
     */
    private static final int IN_SHOP_REQUEST = 1;
    private static final int OUT_SHOP_REQUEST = 2;
    Toolbar toolbar;
    ListView installed_list;
    ImageView in_shop, out_shop;
    TextView tvSubmit;
    /**
     * An empty string means not chosen yet; submit tests these with TextUtils.isEmpty.
     */
    String brandid, retailer_id = "", inShop = "", outShop = "";
    ArrayList<Pos_installed_Model> outlets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            retailer_id = savedInstanceState.getString("retailer_id", "");
            inShop = savedInstanceState.getString("inShop", "");
            outShop = savedInstanceState.getString("outShop", "");
        }
        setContentView(R.layout.activity_pos_tracking);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(mAppPreferences.getcolor())));
        setActionBarPreferences(toolbar, getResources().getString(R.string.pos_tracking));
        installed_list = (ListView) findViewById(R.id.installed_list);
        in_shop = (ImageView) findViewById(R.id.in_shop);
        out_shop = (ImageView) findViewById(R.id.out_shop);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        brandid = mAppPreferences.getselectedbrandid();
        // outlets and names share indexes, so a clicked position maps straight back to the same
        // model.
        outlets = DBHelper.getInstance().getAllRetailersData(brandid);
        ArrayList<String> names = new ArrayList<>();
        for (Pos_installed_Model model : outlets) {
            // Each row reads as the shop name, two spaces, a dash, two spaces and the contact
            // number.
            names.add(model.getShop_name() + "  -  " + model.getContact_no());
        }
        installed_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        installed_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        installed_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a click stores the choice; without one retailer_id keeps its empty or
                // restored value and submit asks for a retailer.
                retailer_id = outlets.get(position).getRetailer_id();
            }
        });
        in_shop.setOnClickListener(this);
        out_shop.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        if (outlets.isEmpty()) {
            showDialog(getResources().getString(R.string.no_items));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("retailer_id", retailer_id);
        outState.putString("inShop", inShop);
        outState.putString("outShop", outShop);
    }

    @Override
    public void onClick(View v) {
        if (v == in_shop) {
            // No output file is passed, so the camera app hands back a small thumbnail bitmap in
            // the extras under data.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), IN_SHOP_REQUEST);
        } else if (v == out_shop) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), OUT_SHOP_REQUEST);
        } else if (v == tvSubmit) {
            // The retailer is checked before the photos, so with neither chosen the user sees the
            // retailer message first.
            if (TextUtils.isEmpty(retailer_id)) {
                showDialog(getResources().getString(R.string.selectRetailer));
            } else if (TextUtils.isEmpty(inShop) || TextUtils.isEmpty(outShop)) {
                showDialog(getResources().getString(R.string.please_select_image));
            } else {
                // Latitude and longitude are the statics LocationActivity keeps updated; they are
                // empty strings until the first fix, and the row is saved either way.
                Pos_tracking_Model model = new Pos_tracking_Model(brandid, outShop, inShop,
                        LocationActivity.latitude, LocationActivity.longitude, retailer_id, getDateInStandardFormat(), "0");
                // Only an insert result above zero shows the success dialog; otherwise no message
                // appears and the form stays open.
                if (DBHelper.getInstance().insertIntopostrackingTable(model) > 0) {
                    showDialog2(getResources().getString(R.string.visitsucess));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a result without extras leaves the earlier photo and its string
        // as they were.
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            if (requestCode == IN_SHOP_REQUEST) {
                in_shop.setImageBitmap(photo);
                inShop = ConstantsHelper.toBase64(photo);
            } else if (requestCode == OUT_SHOP_REQUEST) {
                out_shop.setImageBitmap(photo);
                outShop = ConstantsHelper.toBase64(photo);
            }
        }
    }

    private void showDialog2(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setMessage(message);
        // The dialog cannot be dismissed by tapping outside, so OK is the way out and leads to the
        // dashboard through onBackPressed.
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

    /**
     * Back always opens DashboardActivity and finishes this screen instead of returning to the
     * previous one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }
}
