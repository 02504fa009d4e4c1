/*
 * Lists pending freezer complaints and shows the shop, complaint date and issues in each row. The
 * selection is kept in the static Pendingcomplaint.listOfDates, not in the row views, so it
 * survives row recycling, and it is shared with Pendingcomplaint's submit. Each toggle updates
 * that collection and then shows or hides Pendingcomplaint.tvSubmit.
 */
package brasania.lazzaso.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import brasania.lazzaso.Pendingcomplaint;
import brasania.lazzaso.R;
import brasania.lazzaso.models.PendingComplaintModel;

import java.util.List;

/**
 * Rows of pending freezer complaints with a check box each. Checking a row adds its complaint id
 * to Pendingcomplaint.listOfDates, which the submit sends; submit shows while any row is checked.
 */
public class Pending_complaints_Adapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PendingComplaintModel> complaints;

    /**
     * The list is held by reference, so the owner's changes appear after notifyDataSetChanged.
     */
    public Pending_complaints_Adapter(Context context, List<PendingComplaintModel> complaints) {
        this.inflater = LayoutInflater.from(context);
        this.complaints = complaints;
    }

    @Override
    public int getCount() {
        return complaints.size();
    }

    @Override
    public Object getItem(int position) {
        return complaints.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_item_pending_complaints, parent, false);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView complaintateitem = (TextView) convertView.findViewById(R.id.complaintateitem);
        TextView issuesitem = (TextView) convertView.findViewById(R.id.issuesitem);
        CheckBox ckCancel = (CheckBox) convertView.findViewById(R.id.ckCancel);
        final PendingComplaintModel m = complaints.get(position);
        name.setText(m.getShopname());
        complaintateitem.setText(m.getComplaintDate());
        issuesitem.setText(m.getIssues());

        // A recycled row keeps its old listener and state, so both are reset before binding.
        ckCancel.setOnCheckedChangeListener(null);
        // Checked state is taken from listOfDates by complaint id, so a reused row shows this
        // complaint's state rather than the state of the row it held before.
        ckCancel.setChecked(Pendingcomplaint.listOfDates.contains(m.getCid()));
        ckCancel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Adds the id on check and removes it on uncheck; the shared collection is what
                // submit reads.
                if (isChecked)
                    Pendingcomplaint.listOfDates.add(m.getCid());
                else
                    Pendingcomplaint.listOfDates.remove(m.getCid());
                // Submit is hidden whenever the selection becomes empty, for example after the
                // last checked row is unchecked.
                Pendingcomplaint.tvSubmit.setVisibility(
                        Pendingcomplaint.listOfDates.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        return convertView;
    }
}
