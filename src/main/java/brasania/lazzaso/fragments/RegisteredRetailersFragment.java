/*
 * Lists retailers read from the local database and, on a tap, opens RegistrationActivity in edit
 * mode for that retailer. Offline, the registration details come from the local store or, failing
 * that, are built from the tapped row and sent as the "map" extra. Online, a background task posts
 * to a server for the retailer record, then saves its photo names and opens the activity without a
 * "map" extra. Before starting the activity, both paths save user and shop image values to
 * AppPreferences, and both finish the host activity.
 */
package brasania.lazzaso.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import brasania.lazzaso.R;
import brasania.lazzaso.RegistrationActivity;
import brasania.lazzaso.adapter.SearchRetailersListAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.DatabaseModelRetailer;
import brasania.lazzaso.models.RetailerRegistrationDetails;
import brasania.lazzaso.utils.AppPreferences;
import brasania.lazzaso.utils.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredRetailersFragment extends BaseFragment
{
    private AppPreferences mAppPreferences;
    ListView mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View rootView = inflater.inflate(R.layout.fragment_retailers, container, false);
        mList=(ListView)rootView.findViewById(R.id.retailers_list_view);
        mAppPreferences = new AppPreferences(getActivity());
        ArrayList<RetailerRegistrationDetails> pendingRetailers = new ArrayList<RetailerRegistrationDetails>();
        pendingRetailers= DBHelper.getInstance().getRetailersData("1");
        Log.e("Registered Retailers",pendingRetailers.toString());
        // An empty result leaves the list with no adapter, though the click listener is still
        // attached.
        if (pendingRetailers.size()> 0) {

            SearchRetailersListAdapter adap=new SearchRetailersListAdapter(getActivity(),0,pendingRetailers);
            mList.setAdapter(adap);
        }
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

                // The retailer comes from the row's tag, so a row with no tag ignores the tap.
                Object obj=view.getTag();
                if(obj!=null)
                {
                    RetailerRegistrationDetails retailer=(RetailerRegistrationDetails)obj;
                    if (!Utility.isNetworkAvailable(getActivity())) {
                        // The saved images are taken from this stored record when it exists, and
                        // cleared to null when it does not.
                        RetailerRegistrationDetails registrationModel = DBHelper.getInstance().getRegisteredRetailer(retailer.getRetailerID(), true);
                        if(registrationModel==null) {
                            mAppPreferences.saveUserImage(null);
                            mAppPreferences.saveShopImage(null);
                                // Fields the list row doesn't carry are filled with fixed strings
                                // such as "dob" and "email" or with empty strings.
                                registrationModel = new RetailerRegistrationDetails(retailer.getBrandid(), retailer.getRetailerID(), retailer.getfName(), "", retailer.getUserImage(), retailer.getShopName(),
                                        retailer.getShopImage(), "dob", "", "email", retailer.getNumber(), retailer.getAddress1(),
                                        retailer.getAddress2(), retailer.getPinCode(), retailer.getStateID(), retailer.getDistrictId(), retailer.getCityId(), retailer.getBeatId(),
                                        "", "", retailer.getOutLetClass(), retailer.getOutletCategory(), retailer.getVisibilityStatus(), retailer.getOutletType(),
                                        "", retailer.getIsVerified(), "", "", retailer.getPosition(), retailer.getPosition1(),
                                        "", retailer.getDistyId(), "", "", "1", retailer.getModerntradetype(), retailer.getBrandVisible(), retailer.getFreezertype(), retailer.getFreezertypeprovider(), retailer.getCapacity(), retailer.getFreezerbrandid(), "", "", "", "", "", "", "");
                        }else {
                            mAppPreferences.saveUserImage(registrationModel.getUserImage());
                            mAppPreferences.saveShopImage(registrationModel.getShopImage());
                        }
                            // "toEdit" set to "1" opens the registration screen in edit mode, with
                            // the chosen details in "map".
                            Intent newIntent = new Intent(getActivity(), RegistrationActivity.class);
                            newIntent.putExtra("toEdit", "1");
                        newIntent.putExtra("map", registrationModel);
                            startActivity(newIntent);
                            getActivity().finish();

                    } else {
                        // Only the retailer id is set; the district and city getters read later by
                        // the task return whatever a fresh DatabaseModelRetailer holds.
                        DatabaseModelRetailer details = new DatabaseModelRetailer();
                        details.setRetailerId(retailer.getRetailerID());
                        new GetRetailerData().execute(details);
                    }
                }
            }
        });
        return rootView;
    }
    /**
     * Posts the retailer id to the server and, on a "success" result, saves the returned photo
     * names and opens the registration screen. The progress dialog is created in onPreExecute and
     * dismissed in onPostExecute, so both must run in that order on the same instance.
     */
    private class GetRetailerData extends AsyncTask<DatabaseModelRetailer, String, String>
    {
        public ProgressDialog progressDialog;
        String response = "";
        private DatabaseModelRetailer retailerDetails;
        String retailerId="";

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getActivity());
            // The dialog cannot be cancelled, so the user waits until the request ends or times
            // out.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait while getting data from Server...");
            progressDialog.show();

        }

        @Override
        protected String doInBackground(DatabaseModelRetailer... params)
        {
            // Only the first parameter is used.
            retailerDetails=params[0];
            retailerId=retailerDetails.getRetailerId();
            //DATA to get retailer details
            HttpPost httppost = new HttpPost("https://portal.example/services/get_retailer_data/");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The form sends the GUID and selected brand id from preferences along with the
            // retailer id, encoded as UTF-8.
            nameValuePairs.add(new BasicNameValuePair("guid", mAppPreferences.getGUID()));
            nameValuePairs.add(new BasicNameValuePair("retailer_id",retailerId));
            nameValuePairs.add(new BasicNameValuePair("brand_id", mAppPreferences.getselectedbrandid()));
            try {
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));

                HttpParams httpParameters = new BasicHttpParams();
                // Both connect and read time out after 15000 ms, 15 seconds each.
                HttpConnectionParams.setConnectionTimeout(httpParameters, 15000);
                HttpConnectionParams.setSoTimeout(httpParameters, 15000);

                DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
                HttpResponse httpResponse = httpClient.execute(httppost);
                response = EntityUtils.toString(httpResponse.getEntity());

            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }


        @Override
        protected void onPostExecute(String result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Log.e("Response",result);
            try{
                JSONObject mainObject=new JSONObject(result);
                // This is a substring test, so any "result" value containing "success" passes.
                String success=mainObject.getString("result");
                if(success.contains("success"))
                {
                    // Only the first entry of the "data" array is read; an empty array throws
                    // JSONException and nothing further happens.
                    JSONObject retailerObject=mainObject.getJSONArray("data").getJSONObject(0);
                    // getString throws JSONException on any missing key, which skips the save and
                    // navigation below.
                    String firstName=retailerObject.getString("fname");
                    String lastName=retailerObject.getString("lname");
                    String retauilerPhoto=retailerObject.getString("photo");
                    String shopName=retailerObject.getString("business_name");
                    String shopPhoto=retailerObject.getString("shop_photo");
                    String dob=retailerObject.getString("dob");
                    String anniversary=retailerObject.getString("anniversary");
                    String emailID=retailerObject.getString("email_id");
                    String phoneNumber=retailerObject.getString("contact_no");
                    String address1=retailerObject.getString("addr1");
                    String address2=retailerObject.getString("addr2");
                    String pincode=retailerObject.getString("pincode");
                    String state=retailerObject.getString("city");
                    String beatID=retailerObject.getString("beatid");
                    String visitPlan=retailerObject.getString("visit_plan");
                    String visitFrequency=retailerObject.getString("visit_frequency");
                    String retBusiness=retailerObject.getString("retailerbusiness");
                    String retClass=retailerObject.getString("retailerclass");
                    String retType=retailerObject.getString("retailertype");
                    String visibilityStatus=retailerObject.getString("retailertype2");
                    String channelType=retailerObject.getString("channel_type");
                    String isVerified=retailerObject.getString("is_verified");
                    String stateName=retailerDetails.getDistrictname();
                    String cityName=retailerDetails.getCityName();
                    String stateID=retailerDetails.getDistrictid();
                    mAppPreferences.saveUserImage(retauilerPhoto);
                    mAppPreferences.saveShopImage(shopPhoto);
                    // Unlike the offline path, this intent carries no "map" extra, only "toEdit".
                    Intent newIntent = new Intent(getActivity(), RegistrationActivity.class);
                    newIntent.putExtra("toEdit", "1");
                    startActivity(newIntent);
                    getActivity().finish();
                }else
                {
                    // A non-success result shows a no-data message and stays on this screen.
                    showDialog(getResources().getString(R.string.nodatanodisplay));
                }

            }catch(JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
}
