package brasania.lazzaso.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the caller's list (kept by reference) with one row layout; subclasses bind each row in
 * prepareView. The fields stay private so that names inside the subclasses' bodies still resolve
 * to the enclosing screen.
 */
public abstract class ListViewAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List list;
    /**
     * Copy of the list as it was at construction; filter refills the shown list from it.
     */
    private final List originalList;
    private final int layoutId;

    public ListViewAdapter(Context context, List list, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.originalList = new ArrayList(list);
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(layoutId, parent, false);
        return prepareView(convertView, position, list.get(position));
    }

    /**
     * Binds view to data, the item at position, and returns the row to show.
     */
    public abstract View prepareView(View view, int position, Object data);

    public void filter(String charText) {
        filter(charText, list, originalList);
    }

    /**
     * Refills list, the shown rows, with the entries of filteredList, the full copy, that match
     * charText. Does nothing here; searchable lists override it.
     */
    public void filter(String charText, List list, List filteredList) {
    }
}
