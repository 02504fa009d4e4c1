/*
 * Opens a barcode scanner as soon as it starts and then always hands control back to
 * FreezerTracking. The shop name, retailer id, retailer object and "retmore" value it received are
 * passed on unchanged. A scanned value is left in the public static qrdata for other code to read;
 * a cancelled scan leaves qrdata untouched.
 */
package brasania.lazzaso;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import brasania.lazzaso.models.RetailerRegistrationDetails;

public class QrcodeActivity extends AppCompatActivity {
    String retailershopnane = "", retailerid = "";

    /**
     * Static, so it keeps the last scanned text across activity instances until a later scan
     * replaces it.
     */
    public static String qrdata;
    RetailerRegistrationDetails retailer;
    SessionManager session;
    String retmore = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionManager(this);
        retailershopnane = getIntent().getStringExtra("shop");
        retailerid = getIntent().getStringExtra("retId");
        retailer = getIntent().getParcelableExtra("data");
        retmore = getIntent().getStringExtra("retmore");

        // The scan is started in onCreate, and its result returns through onActivityResult below.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null when the result does not come from the scanner, which
        // leads to the last branch.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        //retrieve scan result

        if (scanResult != null) {
            // Null contents means the user cancelled the scan; the toast still shows because
            // finish only schedules the activity to close.
            if (scanResult.getContents() == null) {
                finish();
                Intent i = new Intent(QrcodeActivity.this, FreezerTracking.class);
                i.putExtra("shop", retailershopnane);
                i.putExtra("retId", retailerid);
                i.putExtra("data", retailer);
                i.putExtra("retmore", retmore);
                startActivity(i);
                Toast toast = Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG);
                toast.show();
            } else {
                Toast toast = Toast.makeText(this, "Scanned: " + scanResult.getContents(), Toast.LENGTH_LONG);
                toast.show();
                // The value is stored before FreezerTracking starts, so it is already set when
                // that screen is created.
                qrdata = scanResult.getContents();

                finish();
                Intent i = new Intent(QrcodeActivity.this, FreezerTracking.class);
                i.putExtra("shop", retailershopnane);
                i.putExtra("retId", retailerid);
                i.putExtra("data", retailer);
                i.putExtra("retmore", retmore);
                startActivity(i);
            }

        } else {
            //not a scan result
            super.onActivityResult(requestCode, resultCode, intent);
            // A result from something other than the scanner is not inspected; it leads back to
            // FreezerTracking the same way.
            finish();
            Intent i = new Intent(QrcodeActivity.this, FreezerTracking.class);
            i.putExtra("shop", retailershopnane);
            i.putExtra("retId", retailerid);
            i.putExtra("data", retailer);
            i.putExtra("retmore", retmore);
            startActivity(i);
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(QrcodeActivity.this, FreezerTracking.class);
        i.putExtra("shop", retailershopnane);
        i.putExtra("retId", retailerid);
        i.putExtra("data", retailer);
        i.putExtra("retmore", retmore);
        startActivity(i);
        finish();
    }
}
