/*
 * Shows driving instruction steps as rows, each with its instruction text, distance, duration and
 * a direction icon. getView inflates a row once, caches its views in a ViewHolder stored as the
 * view's tag, and rebinds those views when the row is reused. The icon is picked by searching the
 * instruction text for turn phrases in a fixed order.
 */
package brasania.lazzaso.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import brasania.lazzaso.R;
import brasania.lazzaso.models.MapInstructionsModel;

import java.util.ArrayList;

public class DrivingInstructionsAdapter extends BaseAdapter {
    Activity context;
    LayoutInflater inflater;
    /**
     * Reassigned on every getView call, so it is only meaningful during that call.
     */
    ViewHolder holder;
    private ArrayList<MapInstructionsModel> list;

    public DrivingInstructionsAdapter(Activity context, ArrayList<MapInstructionsModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int location) {
        return list.get(location);
    }

    @Override
    public long getItemId(int location) {
        return location;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            this.inflater = context.getLayoutInflater();
            // Passing parent with false applies the parent's layout params without attaching the
            // row; a reused row skips the findViewById lookups by reading its tag.
            convertView = inflater.inflate(R.layout.driving_instructions_list_item, parent, false);
            holder = new ViewHolder();
            holder.instructionTextView = (TextView) convertView.findViewById(R.id.instructionTextView);
            holder.distanceTextView = (TextView) convertView.findViewById(R.id.distanceTextView);
            holder.durationTextView = (TextView) convertView.findViewById(R.id.durationTextView);
            holder.directionImageView = (ImageView) convertView.findViewById(R.id.directionImageView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        final MapInstructionsModel map = list.get(position);

        holder.instructionTextView.setText(map.getInstruction());
        holder.distanceTextView.setText(map.getDistance());
        holder.durationTextView.setText(map.getDuration());

        // The first matching phrase wins, so order matters: text containing both "turn left" and
        // "Continue" gets the left icon. Matching is case-sensitive apart from the listed
        // variants, and "head" also matches inside words such as "ahead".
        if (map.getInstruction().contains("Turn left") || map.getInstruction().contains("turn left"))
            holder.directionImageView.setImageResource(R.mipmap.turn_left);
        else if (map.getInstruction().contains("Turn right") || map.getInstruction().contains("turn right"))
            holder.directionImageView.setImageResource(R.mipmap.turn_right);
        else if (map.getInstruction().contains("U-turn"))
            holder.directionImageView.setImageResource(R.mipmap.u_turn);
        else if (map.getInstruction().contains("Slight right") || map.getInstruction().contains("slight right"))
            holder.directionImageView.setImageResource(R.mipmap.slight_right);
        else if (map.getInstruction().contains("Slight left") || map.getInstruction().contains("slight left"))
            holder.directionImageView.setImageResource(R.mipmap.slight_left);
        else if (map.getInstruction().contains("straight") || map.getInstruction().contains("Continue") || map.getInstruction().contains("continue") ||
                map.getInstruction().contains("toward") || map.getInstruction().contains("head") || map.getInstruction().contains("Head"))
            holder.directionImageView.setImageResource(R.mipmap.straight);
        else
            holder.directionImageView.setImageDrawable(null);

        return convertView;
    }

    /**
     * Caches the four row views so that scrolling does not repeat findViewById.
     */
    public class ViewHolder {
        TextView instructionTextView, distanceTextView, durationTextView;
        ImageView directionImageView;
    }
}
