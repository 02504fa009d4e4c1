/*
 * Shows a list of retailers, each row giving the retailer's number and shop name, and narrows that
 * list in place by a search string. The constructor copies the given list into filterList. filter
 * then clears the caller's own list and refills it from that copy, so the list passed in is the
 * one that shrinks and grows. Items added to it after construction are lost on the next filter
 * call.
 */
package brasania.lazzaso.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import brasania.lazzaso.R;
import brasania.lazzaso.models.RetailerRegistrationDetails;

import java.util.ArrayList;
import java.util.Locale;

public class SearchRetailersListAdapter extends BaseAdapter {

    private Context con;
    private ArrayList<RetailerRegistrationDetails> retailesList;
    // Unfiltered copy used to rebuild the list on every filter call
    private ArrayList<RetailerRegistrationDetails> filterList;

    public SearchRetailersListAdapter(Context context, int textViewResourceId,
                                 ArrayList<RetailerRegistrationDetails> objects) {
        con = context;
        retailesList = objects;
        filterList=new ArrayList<>();
        filterList.addAll(retailesList);
    }

    /**
     * Inflates a new row on every call and tags it with its retailer, so code holding the row can
     * read the model back.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) con
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.search_list_item, parent, false);
        TextView tv = (TextView) rowView.findViewById(R.id.product_name);
        tv.setText(retailesList.get(position).getNumber()+"  -  "+retailesList.get(position).getShopName());
        rowView.setTag(retailesList.get(position));
        return rowView;
    }

    @Override
    public int getCount() {
        return retailesList.size();
    }

    @Override
    public RetailerRegistrationDetails getItem(int position) {
        return retailesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Matches on a case-insensitive substring of the shop name or the number: "ab" keeps a shop
     * named "Cab Stores" and any number containing "AB". An empty string restores every entry from
     * the copy. A null argument throws before the list is cleared.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        retailesList.clear();
        if (charText.length() == 0) {
            retailesList.addAll(filterList);
        }
        else
        {
            for (RetailerRegistrationDetails wp : filterList)
            {
                if (wp.getShopName().toLowerCase(Locale.getDefault()).contains(charText) ||wp.getNumber().toLowerCase().contains(charText))
                {
                    retailesList.add(wp);
                }
            }
        }
        // Makes the attached list view redraw from the refilled list.
        notifyDataSetChanged();
    }
}
