/*
 * Binds each filter value to a row showing its name, an optional product count and a tick that
 * mirrors the value's selected flag. Each bind puts a click listener on the row that flips the
 * flag on the value object and calls notifyDataSetChanged, so every visible row is drawn again
 * from the list. The list is the one passed to the constructor, kept by reference, so the caller
 * sees each flip without a copy being returned.
 */
package com.fendano.FIKSOS.comman.utils.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.vos.FilterSubTypeVO;

import java.util.ArrayList;

/**
 * Values of one filter of the filter screen, each with its product count and a tick; tapping a row
 * ticks or unticks the value (the filter screen reads the ticks when the filter is applied).
 */
public class FilterSubTypeAdapter extends ArrayAdapter<FilterSubTypeVO> {

    private ArrayList<FilterSubTypeVO> mArrayListFilterSubTypes;
    private int mIntLayoutId;
    private LayoutInflater mLayoutInflater;

    /**
     * @param context        the main activity
     * @param layoutId       layout of a row
     * @param filterSubTypes values to list
     */
    public FilterSubTypeAdapter(Context context, int layoutId, ArrayList<FilterSubTypeVO> filterSubTypes) {
        super(context, layoutId, filterSubTypes);
        this.mIntLayoutId = layoutId;
        this.mArrayListFilterSubTypes = filterSubTypes;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Counts the list given to the constructor, so values added to it appear after a
        // notifyDataSetChanged.
        return mArrayListFilterSubTypes.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder keeps the three child views on the row's tag, so a recycled row skips the
        // findViewById lookups.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mIntLayoutId, parent, false);
            holder = new ViewHolder();
            holder.mTextViewName = (TextView) convertView.findViewById(R.id.row_filter_sub_category_textview_name);
            holder.mTextViewCount = (TextView) convertView.findViewById(R.id.row_filter_sub_category_textview_count);
            holder.mCheckBoxSelected = (CheckBox) convertView.findViewById(R.id.row_filter_sub_category_checkbox);
            // the row takes the taps
            holder.mCheckBoxSelected.setClickable(false);
            // The box is also kept out of focus, so it does not take focus from the row it sits
            // in.
            holder.mCheckBoxSelected.setFocusable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FilterSubTypeVO filterSubTypeVO = mArrayListFilterSubTypes.get(position);
        holder.mTextViewName.setText(filterSubTypeVO.getOptionName());
        // Both branches are needed because rows are recycled. A count of 12 shows as " (12)" after
        // the name, while a count of zero or less hides the count view.
        if (filterSubTypeVO.getProductCount() > 0) {
            holder.mTextViewCount.setText(" (" + filterSubTypeVO.getProductCount() + ")");
            holder.mTextViewCount.setVisibility(View.VISIBLE);
        } else {
            holder.mTextViewCount.setVisibility(View.GONE);
        }
        holder.mCheckBoxSelected.setChecked(filterSubTypeVO.isSelected());

        // A new listener is set on every bind and captures this position's value, so a recycled
        // row never flips the value it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterSubTypeVO.setIsSelected(!filterSubTypeVO.isSelected());
                Utility.debugger("jvs filter value " + filterSubTypeVO.getOptionID() + " selected..." + filterSubTypeVO.isSelected());
                // Redraws all rows, which updates the tick from the flipped flag.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView mTextViewName, mTextViewCount;
        CheckBox mCheckBoxSelected;
    }
}
