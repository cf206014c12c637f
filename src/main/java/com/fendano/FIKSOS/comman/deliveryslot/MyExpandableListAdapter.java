/*
 * Drives a two-level list of delivery days and their time slots, where each row is a map of
 * strings. getGroupView and getChildView bind a row from its map and attach a click listener that
 * calls selectDay or selectTimeSlot. Those methods rewrite the tick key in every map so that just
 * one entry is ticked, then call notifyDataSetChanged so the list rebinds its rows from the maps.
 * The two static lists are the shared state: the adapter writes its ticks into the caller's own
 * maps, and other code reads them back from those lists.
 */
package com.fendano.FIKSOS.comman.deliveryslot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The delivery days (groups) and their time slots (children) of FragmentDeliverySlot.
 * When the store lets the customer pick a day only (date/time selection "0"), a day is ticked on its row and the
 * days show no time slots; otherwise a time slot is ticked under its day. One day or one slot is ticked at a time.
 * The ticks are kept in the maps themselves (Tags.GROUP_CHECKBOX_SELECTION of a day, Tags.SUB_CHECKBOX_SELECTION
 * of a slot), which FragmentDeliverySlot reads back through the static lists when the customer is done.
 */
public class MyExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Static and assigned in the constructor, so building a new adapter replaces the lists for
     * every reader, including any older adapter still on screen. They are the caller's lists, not
     * copies. childItems needs one inner list per day, at the same index as that day in
     * parentItems.
     */
    public static ArrayList<HashMap<String, String>> parentItems;
    public static ArrayList<ArrayList<HashMap<String, String>>> childItems;

    private LayoutInflater mLayoutInflater;
    /**
     * The store's selection mode as sent. Only "0", compared without regard to case, switches to
     * day ticking; any other value, null included, means slot ticking.
     */
    private String mStringDateTimeSelection;

    public MyExpandableListAdapter(Context context, ArrayList<HashMap<String, String>> parentItems,
                                   ArrayList<ArrayList<HashMap<String, String>>> childItems, String dateTimeSelection) {
        this.mLayoutInflater = LayoutInflater.from(context);
        MyExpandableListAdapter.parentItems = parentItems;
        MyExpandableListAdapter.childItems = childItems;
        this.mStringDateTimeSelection = dateTimeSelection;
    }

    /**
     * The constant comes first in the comparison, so a null mode returns false here instead of
     * throwing.
     */
    private boolean isDaySelection() {
        return "0".equalsIgnoreCase(mStringDateTimeSelection);
    }

    @Override
    public int getGroupCount() {
        return parentItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // In day mode every day reports no children, so a day cannot expand even when its child
        // list holds slots.
        if (isDaySelection()) {
            return 0;
        }
        // Throws IndexOutOfBoundsException when childItems has fewer inner lists than parentItems
        // has days.
        return childItems.get(groupPosition).size();
    }

    @Override
    public HashMap<String, String> getGroup(int groupPosition) {
        return parentItems.get(groupPosition);
    }

    @Override
    public HashMap<String, String> getChild(int groupPosition, int childPosition) {
        return childItems.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are plain positions, which is why hasStableIds returns false: the same id can point to a
     * different day after the lists change.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The child id is only its position inside its own day, so two days share the same child ids.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Rows are recycled. A new row is inflated only when there is none to reuse, and the
        // holder stored in its tag saves the findViewById lookups on later binds.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.delivery_slot_group, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mTextViewTitle = (TextView) convertView.findViewById(R.id.delivery_slot_group_textview_day);
            mViewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.delivery_slot_group_checkbox);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        HashMap<String, String> mDay = getGroup(groupPosition);
        mViewHolder.mTextViewTitle.setText(mDay.get(Tags.DISPLAY_VALUE));
        if (isDaySelection()) {
            mViewHolder.mCheckBox.setVisibility(View.VISIBLE);
            // A day whose map lacks the tick key reads as unticked, because equalsIgnoreCase(null)
            // returns false.
            mViewHolder.mCheckBox.setChecked(Tags.CHECKBOX_YES.equalsIgnoreCase(mDay.get(Tags.GROUP_CHECKBOX_SELECTION)));
            // The listener is replaced on every bind because a recycled row may now stand for a
            // different position. It captures the final groupPosition of this bind.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDay(groupPosition);
                }
            });
        } else {
            // the row expands and collapses the day's slots
            mViewHolder.mCheckBox.setVisibility(View.GONE);
            // setOnClickListener makes the view clickable even when the listener is null, and a
            // clickable row would swallow the tap. Setting clickable to false afterwards lets the
            // list itself receive the click, so this order of the two calls matters.
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.delivery_slot_child, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.mTextViewTitle = (TextView) convertView.findViewById(R.id.delivery_slot_child_textview_time);
            mViewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.delivery_slot_child_checkbox);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        HashMap<String, String> mSlot = getChild(groupPosition, childPosition);
        // Shows the slot's time text from its map; a missing key shows as empty text.
        mViewHolder.mTextViewTitle.setText(mSlot.get(Tags.SUBCATEGORY_TIME));
        // As with days, a slot map without the tick key reads as unticked.
        mViewHolder.mCheckBox.setChecked(Tags.CHECKBOX_YES.equalsIgnoreCase(mSlot.get(Tags.SUB_CHECKBOX_SELECTION)));
        // Ticking is done by the row's own listener, bound again on each bind with this position's
        // indexes.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTimeSlot(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable; the tick change itself comes from the row listener set in
        // getChildView.
        return true;
    }

    // ticks the given day and unticks the others
    private void selectDay(int groupPosition) {
        // Writes the tick key into every day, which keeps just one day ticked. With three days and
        // a tap on index 1, the days become No, Yes, No, whatever they held before.
        for (int i = 0; i < parentItems.size(); i++) {
            parentItems.get(i).put(Tags.GROUP_CHECKBOX_SELECTION, i == groupPosition ? Tags.CHECKBOX_YES : Tags.CHECKBOX_NO);
        }
        Utility.debugger("jvs delivery day selected..." + parentItems.get(groupPosition).get(Tags.DISPLAY_VALUE));
        // Rebinds the visible rows, so each check box is set again from the maps just written.
        notifyDataSetChanged();
    }

    // ticks the given slot of the given day and unticks every other slot of every day
    private void selectTimeSlot(int groupPosition, int childPosition) {
        // Clears the slots of every day, not only the tapped one, so one slot in the whole list is
        // ticked. With days of 2 and 3 slots and a tap on (1, 0), day 1 slot 0 becomes Yes and the
        // other four become No.
        for (int i = 0; i < childItems.size(); i++) {
            ArrayList<HashMap<String, String>> mSlots = childItems.get(i);
            for (int x = 0; x < mSlots.size(); x++) {
                mSlots.get(x).put(Tags.SUB_CHECKBOX_SELECTION,
                        (i == groupPosition && x == childPosition) ? Tags.CHECKBOX_YES : Tags.CHECKBOX_NO);
            }
        }
        // Logs the tapped day and slot through the app's debug logger.
        Utility.debugger("jvs delivery slot selected..." + parentItems.get(groupPosition).get(Tags.DISPLAY_VALUE)
                + " " + childItems.get(groupPosition).get(childPosition).get(Tags.SUBCATEGORY_TIME));
        notifyDataSetChanged();
    }

    /**
     * One holder type serves both layouts: the group row and the child row each fill in their own
     * title and check box views.
     */
    static class ViewHolder {
        TextView mTextViewTitle;
        CheckBox mCheckBox;
    }
}
