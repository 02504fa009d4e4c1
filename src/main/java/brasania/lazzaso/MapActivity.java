package brasania.lazzaso;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import brasania.lazzaso.models.SurveyObjects;

/**
 * Landmark picker for the retailer forms. There is no map: the place is the current location
 * LocationActivity holds, named by a landmark the user types. The landmark goes to
 * SurveyObjects.location1 and the caller, which finished itself, is started again per "Nav" with
 * "map" "1" and its record back in "data". Back returns with "map" "0" and leaves location1 alone.
 */
public class MapActivity extends LocationActivity {

    /** Cleared by SearchListOfDSRActivity before it opens the distributor edit screen. */
    public static boolean isFromMap;
    TextView tvLocation;
    EditText etLandmark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(mAppPreferences.getcolor())));
        getSupportActionBar().setTitle("Landmark");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvLocation = (TextView) findViewById(R.id.tvLocation);
        etLandmark = (EditText) findViewById(R.id.etLandmark);
        findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String landmark = textFromView(etLandmark);
                if (isNull(landmark)) {
                    showDialog("Please enter a landmark");
                } else {
                    SurveyObjects.location1 = landmark;
                    isFromMap = true;
                    goBack("1");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvLocation.setText("Latitude : " + latitude + "\nLongitude : " + longitude);
    }

    /**
     * RegistrationActivity reads "map" and "data"; EditRetailerActivity also needs the extras it
     * handed over, which are passed back unchanged.
     */
    private void goBack(String map) {
        Intent caller = getIntent();
        Intent i;
        if ("editret_reg".equals(caller.getStringExtra("Nav"))) {
            i = new Intent(this, EditRetailerActivity.class);
            i.putExtra("view_ret", caller.getStringExtra("view_ret"));
            i.putExtra("districtname", caller.getStringExtra("districtname"));
            i.putExtra("cityname", caller.getStringExtra("cityname"));
            i.putExtra("compnames", caller.getStringExtra("compnames"));
        } else {
            i = new Intent(this, RegistrationActivity.class);
        }
        Parcelable retailer = caller.getParcelableExtra("retdata");
        i.putExtra("data", retailer);
        i.putExtra("map", map);
        startActivity(i);
        finish();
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
        goBack("0");
    }
}
