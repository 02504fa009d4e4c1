/*
 * Backs an ExpandableListView with group rows taken from a list of titles and child rows from a
 * map keyed by those titles. Every group and child lookup goes through titles.get(groupPosition),
 * so the map is only reached through a title. The adapter holds the same list and map objects it
 * is given and builds each row by inflating a layout only when no view is offered for reuse.
 */
package brasania.lazzaso.Expand_report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import brasania.lazzaso.R;

import java.util.HashMap;
import java.util.List;

/**
 * Groups in the order of titles; each group's children are the list stored under its title.
 */
public class CustomExpandableListAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private List<String> titles;
    private HashMap<String, List<String>> details;

    public CustomExpandableListAdapter(Context context, List<String> titles,
                                       HashMap<String, List<String>> details) {
        this.inflater = LayoutInflater.from(context);
        this.titles = titles;
        this.details = details;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every title must have an entry in details; a missing one makes get return null and this
        // call throw NullPointerException.
        return details.get(titles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return details.get(titles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView is reused; a new row is inflated with parent for layout
        // parameters but not attached to it.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_group, parent, false);
        TextView listTitle = (TextView) convertView.findViewById(R.id.listTitle);
        listTitle.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_item, parent, false);
        TextView expandedListItem = (TextView) convertView.findViewById(R.id.expandedListItem);
        // getChild does the same title-then-list lookup, so the text is the string at
        // childPosition in that title's list.
        expandedListItem.setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report selectable so the list view delivers clicks on them.
        return true;
    }
}
