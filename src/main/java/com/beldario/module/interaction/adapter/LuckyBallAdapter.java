package com.beldario.module.interaction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldario.conmonbase.util.DensitysUtil;
import com.beldario.module.interaction.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Grid of balls numbered 1 to count. A ball is highlighted when its number is in selectedNumbers.
 */
public class LuckyBallAdapter extends BaseAdapter {
    private Context context;
    private int count = 0;
    private List<Integer> selectedNumbers;
    private int selectedBackground;
    private int normalTextColor;
    private DecimalFormat decimalFormat;

    public LuckyBallAdapter(Context context, int count, List<Integer> selectedNumbers, int selectedBackground, int normalTextColor) {
        super();
        this.context = context;
        this.count = count;
        // The list is held by reference, so changes the caller makes show on the next getView; it
        // must not be null.
        this.selectedNumbers = selectedNumbers;
        this.selectedBackground = selectedBackground;
        this.normalTextColor = normalTextColor;
    }


    /**
     * How many items are in the data set represented by this Adapter.
     */
    @Override
    public int getCount() {
        return count;
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     */
    @Override
    public Object getItem(int position) {
        // The item is its position; ball numbers are one-based, so position 0 shows "01".
        return position;
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Get a View that displays the data at the specified position in the data set.
     *
     * @param position    The position of the item within the adapter's data set of the item whose view
     *                    we want.
     * @param convertView The old view to reuse, if possible. Note: You should check
     *                    that this view is non-null and of an appropriate type before using. If it is not possible to convert
     *                    this view to display the correct data, this method can create a new view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BallViewHolder holder;
        if (convertView == null) {
            holder = new BallViewHolder();
            // Views are inflated once and reused through the tag holder. Text, colour and
            // background are all reset below because a recycled view keeps the previous ball's
            // state.
            convertView = View.inflate(context, R.layout.query_ball_list_bg, null);
            holder.ball = (TextView) convertView.findViewById(R.id.ball_tv);
            convertView.setTag(holder);
        } else {
            holder = (BallViewHolder) convertView.getTag();
        }
        // Created lazily and kept. "00" pads to two digits, e.g. 7 gives "07" and 12 gives "12".
        if (decimalFormat == null)
            decimalFormat = new DecimalFormat("00");
        holder.ball.setText(decimalFormat.format(position + 1));
        // The normal colour is set first, then replaced with white for a selected ball.
        holder.ball.setTextColor(DensitysUtil.getColor(context, normalTextColor));
        // contains compares against the boxed value position + 1, so the list must hold one-based
        // numbers.
        if (selectedNumbers.contains(position + 1)) {
            holder.ball.setBackgroundResource(selectedBackground);
            holder.ball.setTextColor(DensitysUtil.getColor(context, R.color.color_white_ffffff));
        } else {
            holder.ball.setBackgroundResource(R.drawable.ball_gray);
        }
        return convertView;
    }


    static class BallViewHolder {
        TextView ball;
    }

}
