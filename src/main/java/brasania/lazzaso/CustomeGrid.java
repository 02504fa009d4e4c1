/*
 * Grid adapter that pairs each label in names with the drawable at the same index in Imageid. Each
 * label's background uses the color saved in AppPreferences. A "Start Work"/"Stop Work" cell is
 * relabeled from the "status" preference: "true" shows white "Start Work", anything else shows
 * blue "Stop Work". The constructor runs changeWorkStatus, which sets "status" and "active" from
 * "worktrack". changeStatus flips "status" to toggle the work state.
 */
package brasania.lazzaso;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import brasania.lazzaso.utils.AppPreferences;

public class CustomeGrid extends BaseAdapter
{
    private Context mContext;
    /**
     * Must have at least as many entries as names, because getView indexes both arrays by the same
     * position.
     */
    private final int[]Imageid;
    String []names;
    boolean start;
    AppPreferences mAppPreferences;
    public CustomeGrid(Context c,String []names,int [] Imageid )   {

        mContext = c;
        this.Imageid = Imageid;
        this.names=names;
        mAppPreferences=new AppPreferences(c);
        // This writes "status" on every branch, so getView's status lookup finds a value for grids
        // built with this constructor.
        changeWorkStatus();

    }



    @Override
    public int getCount()
    {

        // The cell count comes from names alone.
        return names.length;
    }

    public CustomeGrid() {
        this.Imageid = null;
    }

    @Override
    public Object getItem(int arg0)
    {
        // Items are not exposed through the adapter: this returns null and getItemId returns 0 for
        // every position.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled view is bound to position i like a fresh one.
        grid = view;
        if (grid == null)
            grid = inflater.inflate(R.layout.single_row_gridview, null);
        ImageView imageView = (ImageView)grid.findViewById(R.id.grid_image);
        TextView textView = (TextView)grid.findViewById(R.id.grid_text);
        String v=mAppPreferences.getcolor();
        textView.setBackgroundDrawable(new ColorDrawable(Color.parseColor(v)));
        imageView.setImageResource(Imageid[i]);
        // names[i] holds "start Work" or "Stop Work" once this cell has been shown.
        if(names[i].equalsIgnoreCase("Start Work") || names[i].equals("Stop Work"))
        {
            if(mAppPreferences.getGeneric("status").equals("true"))
            {
                // The label is written back into the array so later checks see the current state.
                names[i]="start Work";
                textView.setText("Start Work");
                textView.setTextColor(mContext.getResources().getColor(R.color.white));

            }
            else
            {
                names[i]="Stop Work";
                textView.setText("Stop Work");
                textView.setTextColor(mContext.getResources().getColor(R.color.blue));

            }


        }

        else
        {
            textView.setText(names[i]);
        }

        return grid;
    }

    /**
     * Toggles "status": null becomes "true", "true" becomes "false", and any other value becomes
     * "true".
     */
    public void changeStatus() {
        String  status = mAppPreferences.getGeneric("status");
        Log.e("status",""+status);

        if(status==null)
        {
            start=true;
            mAppPreferences.setGeneric("status", String.valueOf(start));

        }
        else
        {
            if(status.equals("true")) {
                start = false;
                mAppPreferences.setGeneric("status", String.valueOf(start));
            }
            else
            {
                start=true;
                mAppPreferences.setGeneric("status", String.valueOf(start));
            }
        }

    }
    /**
     * Maps "worktrack" onto "status". A null value gives "true" and leaves "active" untouched. "1"
     * gives "false" with "active" set to "1". Any other value gives "true" with "active" set to
     * "0". So a "worktrack" of "1" makes the grid show "Stop Work".
     */
    public void changeWorkStatus() {
        String  wrk_track = mAppPreferences.getGeneric("worktrack");
        Log.e("wrk_traCK",""+wrk_track);

        if(mAppPreferences.getGeneric("worktrack")==null)
        {
            start=true;
            mAppPreferences.setGeneric("status", String.valueOf(start));

        }
        else
        {
            if(mAppPreferences.getGeneric("worktrack").equals("1"))
            {
                start = false;
                mAppPreferences.setGeneric("status", String.valueOf(start));
                mAppPreferences.setGeneric("active", "1");

            }
            else
            {
                start=true;
                mAppPreferences.setGeneric("status", String.valueOf(start));
                mAppPreferences.setGeneric("active","0");
            }
        }


    }
}
