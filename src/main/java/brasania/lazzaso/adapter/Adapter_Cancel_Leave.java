/*
 * Binds a list of applied-leave records to rows that show the leave date range, a coloured
 * approval status and a checkbox. Checking or unchecking a row adds or removes that record's leave
 * type id in the static listOfDates held by Cancel_Leave_Activity. The activity's submit view is
 * shown while that list has entries and hidden when it is empty. Dates arrive as yyyy-MM-dd and
 * are shown as dd-MM-yyyy through localDate.
 */
package brasania.lazzaso.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import brasania.lazzaso.R;
import brasania.lazzaso.leave_management.Cancel_Leave_Activity;
import brasania.lazzaso.models.Appiled_leave_Model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class Adapter_Cancel_Leave extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Backing list; getCount, getItem and getView read it directly, so a position is used as a
     * plain index into it.
     */
    private List<Appiled_leave_Model> movieItems;
    /**
     * Row views are held in fields rather than a holder; getView reassigns them for each row
     * before use, so they refer only to the row being bound at that moment.
     */
    TextView mtvLeaveStatus,mtvDate_123;
    CheckBox mckCancel;
    String cancelDate;
    public Adapter_Cancel_Leave(Activity activity, List<Appiled_leave_Model> movieItems) {
        this.activity = activity;
        this.movieItems = movieItems;
    }

    @Override
    public int getCount() {
        return movieItems.size();
    }

    @Override
    public Object getItem(int location) {
        return movieItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is fetched on the first row and reused for the rest.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a null convertView causes a new inflation; a view handed back for reuse keeps its
        // layout and is rebound below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cancelleave, null);
        }
        mtvDate_123 = (TextView) convertView.findViewById(R.id.tvDate);
        mtvLeaveStatus = (TextView) convertView.findViewById(R.id.tvLeaveStatus);
        mckCancel=(CheckBox)convertView.findViewById(R.id.ckCancel);
        final Appiled_leave_Model m = movieItems.get(position);
        // The range is shown on three lines: the converted start date, the word To, then the
        // converted end date.
        mtvDate_123.setText(  localDate(m.getLeaveDate())+"\nTo\n"+ localDate(m.getLeavetoDate()) );

        // Status "0" shows an orange Pending, "1" a green Approved, and any other value, including
        // an empty string, a red Not Approved.
        if(m.getIsApporved().equals("0"))
        {
            mtvLeaveStatus.setText("Pending..");
            mtvLeaveStatus.setTextColor(Color.parseColor("#FF9800"));
        }
        else  if(m.getIsApporved().equals("1"))
        {
            mtvLeaveStatus.setText("Approved");
            mtvLeaveStatus.setTextColor(Color.parseColor("#8BC34A"));
        }
        else
        {
            mtvLeaveStatus.setText("Not Approved");
            mtvLeaveStatus.setTextColor(Color.parseColor("#F44336"));
        }

        // A new listener is attached each time the row is bound; it captures this row's model m,
        // so the value added or removed belongs to the bound record.
        mckCancel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                try {
                    if (isChecked) {
                        // The value stored in listOfDates is the record's leave type id.
                        cancelDate = m.getLeaveTypeId();
                        Cancel_Leave_Activity.listOfDates.add(cancelDate);

                    } else {
                        cancelDate = m.getLeaveTypeId();
                        Cancel_Leave_Activity.listOfDates.remove(cancelDate);
                    }

                    // The submit view stays visible while any id is selected and is hidden once
                    // the list is empty.
                    if (Cancel_Leave_Activity.listOfDates.size() != 0000000) {
                        Cancel_Leave_Activity.tvSubmit.setVisibility(View.VISIBLE);
                    } else {
                        Cancel_Leave_Activity.tvSubmit.setVisibility(View.GONE);
                        Cancel_Leave_Activity.listOfDates.clear();
                    }
                }catch (Exception e){
                    // Any exception raised while updating the shared list or the submit view is
                    // only logged; the checkbox keeps its new state.
                    e.printStackTrace();
                }

            }
        });
        return convertView;
    }
    /**
     * Reformats yyyy-MM-dd to dd-MM-yyyy, so year Y, month M and day D come out as D-M-Y; if
     * parsing fails, the input string is returned unchanged.
     */
    public String localDate(String date) {
        SimpleDateFormat df;
        String reportDate2 = date;

        try {
            df = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
            java.util.Date reportDate = df.parse(reportDate2);
            df = new SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US);

            reportDate2 = df.format(reportDate);

        } catch (ParseException e) {

            e.printStackTrace();
        }
        return reportDate2;
    }
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * IGNORE_ITEM_VIEW_TYPE tells the list not to offer this row's view for conversion in later
     * getView calls.
     */
    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }
}
