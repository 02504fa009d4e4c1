/*
 * Shows freezer complaint records from the database in a list, filtered by a main trade tab group
 * and, for two of those tabs, a secondary sub-tab group. Each radio group's listener stores the
 * newly checked id in a field and reloads. Every reload goes through setdata_db, which fetches the
 * list for a category code and sub-type and builds a fresh adapter. The first load happens when
 * the fragment first becomes visible. Each row's details link opens a dialog with further fields
 * of that record.
 */
package brasania.lazzaso.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import brasania.lazzaso.Expand_report.Report_dashboard_new;
import brasania.lazzaso.R;
import brasania.lazzaso.adapter.ListViewAdapter;
import brasania.lazzaso.database.DBHelper;
import brasania.lazzaso.models.FReezer_Complaining_Model;
import brasania.lazzaso.utils.AppPreferences;

import java.util.ArrayList;

public class Freezer_Complaints_Fragment extends BaseFragment {

	public static final String ARG_PAGE = "ARG_PAGE";
	private ListViewAdapter adapter;

	private int mPage;

	private ListView list;

	RadioGroup rgTabs, rgTabs_reatiler, rgTabs_main;
	RadioButton rbCategory_mt, rbModernTrade_button, rbwholesale_button, rbCategor3_11;
	LinearLayout abc_mt_linear, abc_retailers;
	TextView brand_name, et_min_name, et_Warranty, last_updated, done;
	FReezer_Complaining_Model model;
	ArrayList<FReezer_Complaining_Model> mlist = new ArrayList();
	AppPreferences mAppPreferance;

	/**
	 * These three ids start as the buttons assumed checked by default, so a reload before any user
	 * change still matches a branch.
	 */
	int checkedId1 = R.id.rb_zero_m_a1;
	int checkedId_abc = R.id.rb_zero_r_a1;
	int checkedId_main = R.id.rbwholesale_button;

	RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {

		public void onCheckedChanged(RadioGroup group, int checkedId) {
			checkedId1 = checkedId;
			setListCategory();
		}
	};

	RadioGroup.OnCheckedChangeListener listenerr = new RadioGroup.OnCheckedChangeListener() {
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			checkedId_abc = checkedId;
			setListCategory2();

		}
	};

	RadioGroup.OnCheckedChangeListener listner_3 = new RadioGroup.OnCheckedChangeListener() {

		public void onCheckedChanged(RadioGroup group, int checkedId) {

			checkedId_main = checkedId;
			setListCategory3();
		}
	};

	/**
	 * Each checked sub-tab id maps to category "4" with a type; the fourth button passes an empty
	 * type. An id matching no branch leaves the list unchanged.
	 */
	public void setListCategory() {

		if (checkedId1 == R.id.rb_zero_m_a1
				&& mlist != null) {

			list.setAdapter(null);
			setdata_db("4", "1");
		}

		if (checkedId1 == R.id.rb_zero_m_b2
				&& mlist != null) {

			list.setAdapter(null);
			setdata_db("4", "2");
		}

		if (checkedId1 == R.id.rb_zero_m_c3
				&& mlist != null) {

			list.setAdapter(null);
			setdata_db("4", "3");
		}

		if (checkedId1 == R.id.rb_zero_m_d4
				&& mlist != null) {
			list.setAdapter(null);

			setdata_db("4", "");
		}
	}

	/**
	 * Same mapping for the retail sub-tabs with category "2"; only three sub-types exist here.
	 */
	public void setListCategory2() {

		if (checkedId_abc == R.id.rb_zero_r_a1 && mlist != null) {

			list.setAdapter(null);
			mlist.clear();

			setdata_db("2", "1");
		}
		if (checkedId_abc == R.id.rb_zero_r_b2 && mlist != null) {
			list.setAdapter(null);
			mlist.clear();

			setdata_db("2", "2");
		}

		if (checkedId_abc == R.id.rb_zero_r_c3 && mlist != null) {
			list.setAdapter(null);
			mlist.clear();

			setdata_db("2", "3");
		}
	}

	/**
	 * The ids are distinct, so at most one branch runs per change.
	 */
	public void setListCategory3() {

		if (checkedId_main == R.id.rbwholesale_button) {
			wholesale();
		}
		if (checkedId_main == R.id.rbCorporate_button) {
			corporate();
		}
		if (checkedId_main == R.id.rbretail_button) {
			retailer_method();
		}
		if (checkedId_main == R.id.rbModernTrade_button) {
			modertrand_method();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.complaints_fragment, container, false);
		list = (ListView) rootView.findViewById(R.id.lvPendingList);
		mAppPreferance = new AppPreferences(getActivity());
		String colorCode = mAppPreferance.getcolor();

		LinearLayout tilte_linear = (LinearLayout) rootView.findViewById(R.id.tilte_linear2);
		// Color.parseColor throws IllegalArgumentException if the stored preference is not a valid
		// color string, so the preference must hold one before this view is built.
		tilte_linear.setBackgroundColor(Color.parseColor(colorCode));
		rgTabs = (RadioGroup) rootView.findViewById(R.id.rgTabs);
		last_updated = (TextView) rootView.findViewById(R.id.last_updated);
		rgTabs_reatiler = (RadioGroup) rootView
				.findViewById(R.id.rgTabs_reatiler);
		rgTabs_main = (RadioGroup) rootView.findViewById(R.id.rgTabs_main);

		rbCategory_mt = (RadioButton) rootView.findViewById(R.id.rbCategory4);
		rbModernTrade_button = (RadioButton) rootView
				.findViewById(R.id.rbModernTrade_button);

		rbwholesale_button = (RadioButton) rootView
				.findViewById(R.id.rbwholesale_button);

		rbCategor3_11 = (RadioButton) rootView.findViewById(R.id.rb_zero_r_a1);

		abc_mt_linear = (LinearLayout) rootView
				.findViewById(R.id.abcmt_linear);
		abc_retailers = (LinearLayout) rootView
				.findViewById(R.id.abc_retailers);
		// Listeners are attached only after all the views they touch have been looked up, because
		// each reload uses list and the two sub-tab panels.
		rgTabs.setOnCheckedChangeListener(listener);
		rgTabs_reatiler.setOnCheckedChangeListener(listenerr);
		rgTabs_main.setOnCheckedChangeListener(listner_3);
		return rootView;

	}

	/**
	 * Keeps the initial wholesale load to the first time the fragment is shown; later reloads come
	 * only from tab changes.
	 */
	boolean loaded = false;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if (isVisibleToUser) {
			if (!loaded) {
				setdata_db("1", "");
				loaded = true;
			}

		}
	}

	/**
	 * Wholesale has no sub-tabs, so both sub-tab panels are hidden and the type is empty.
	 */
	private void wholesale() {
		list.setAdapter(null);
		abc_mt_linear.setVisibility(View.GONE);
		abc_retailers.setVisibility(View.GONE);

		setdata_db("1", "");

	}

	private void corporate() {
		list.setAdapter(null);
		abc_mt_linear.setVisibility(View.GONE);
		abc_retailers.setVisibility(View.GONE);

		setdata_db("3", "");

	}

	/**
	 * Reloads with whatever retail sub-tab was last checked, kept in checkedId_abc, rather than
	 * resetting to the first one.
	 */
	private void retailer_method() {

		abc_retailers.setVisibility(View.VISIBLE);
		abc_mt_linear.setVisibility(View.GONE);
		list.setAdapter(null);
		setListCategory2();

	}

	/**
	 * As with retail, the last stored modern trade sub-tab decides the sub-type.
	 */
	private void modertrand_method() {
		abc_mt_linear.setVisibility(View.VISIBLE);
		abc_retailers.setVisibility(View.GONE);
		list.setAdapter(null);
		setListCategory();
	}

	// Loads complaints for the given trade category ("1" wholesale, "2" retail, "3" corporate, "4" modern trade) and sub-type
	private void setdata_db(String category, String type) {
		mlist.clear();

		try {

			// The field is replaced by the query result, so the row click handlers below read from
			// this new list.
			mlist = DBHelper.getInstance().get_FReezer_Complaining(category,
					type);
			if (mlist != null && !mlist.isEmpty()) {
				adapter = new ListViewAdapter(getActivity(), mlist,
						R.layout.list_item_freezer_complaints) {

					@Override
					public View prepareView(View v, final int position, Object data) {

						TextView name = (TextView) v.findViewById(R.id.name), complaintateitem = (TextView) v
								.findViewById(R.id.complaintateitem), issuesitem = (TextView) v
								.findViewById(R.id.issuesitem),

						view_detailes = (TextView) v
								.findViewById(R.id.view_detailes);
						// model is a shared field overwritten by every prepared row, so the click
						// handler uses position to find its own record instead.
						model = (FReezer_Complaining_Model) data;
						name.setText(model.getShop_name());
						complaintateitem.setText(model.getComplaint_date());
						issuesitem.setText(model.getIssues());

						view_detailes
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {

										final Dialog dialog = new Dialog(
												getActivity());
										dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
										dialog.setContentView(R.layout.alert_dailog_report_freezer_complaints_details);
										brand_name = (TextView) dialog
												.findViewById(R.id.brand_name);
										et_min_name = (TextView) dialog
												.findViewById(R.id.et_min_name);
										et_Warranty = (TextView) dialog
												.findViewById(R.id.et_Warranty);
										done = (TextView) dialog.findViewById(R.id.done_by);
										// The record is looked up by position when the dialog
										// opens. For example, tapping the third row reads
										// mlist.get(2) from the list loaded by the latest query.
										brand_name.setText(mlist.get(position)
												.getFreezer_brandm());
										et_min_name.setText(mlist.get(position)
												.getMin_no());
										et_Warranty.setText(mlist.get(position)
												.getWarranty());
										done.setText(mlist.get(position).getDone_by());

										Button ok = (Button) dialog
												.findViewById(R.id.btn_ok);
										ok.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View arg0) {
												dialog.dismiss();

											}
										});
										dialog.show();

									}
								});
						v.setTag(model);
						return v;
					}
				};

				// Clearing first makes the list drop its old adapter before the new one is
				// attached.
				list.setAdapter(null);
				list.setAdapter(adapter);
			} else {

				// On a null or empty result only a message is shown; callers have usually already
				// cleared the adapter, so the list appears empty.
				showDialog(getResources().getString(R.string.no_items));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {

			case android.R.id.home : {
				// Going up opens the report dashboard and finishes the current activity, so Back
				// does not come back here.
				Intent visitIntent = new Intent(getActivity(),
						Report_dashboard_new.class);
				startActivity(visitIntent);
				getActivity().finish();
				ret = true;
			}
			break;

			default :
				ret = super.onOptionsItemSelected(item);
				break;
		}
		return ret;
	}

}
