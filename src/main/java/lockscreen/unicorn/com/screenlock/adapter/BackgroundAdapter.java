/*
 * Backs the background gallery with a list of IntHolder drawable ids, building one ImageView per
 * position from the holder at that position.
 */
package lockscreen.unicorn.com.screenlock.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import lockscreen.unicorn.com.screenlock.model.IntHolder;

/**
 * The background gallery's adapter: each holder's drawable shown as a thumbnail.
 */
public class BackgroundAdapter extends ArrayAdapter<IntHolder> {

    public BackgroundAdapter(Context context, int resource, List<IntHolder> thumbnails) {
        // The resource layout id is handed to ArrayAdapter, but getView never inflates it.
        super(context, resource, thumbnails);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is made on every call, so convertView is never reused.
        ImageView thumbnail = new ImageView(getContext());
        thumbnail.setImageResource(getItem(position).getValue());
        return thumbnail;
    }
}
