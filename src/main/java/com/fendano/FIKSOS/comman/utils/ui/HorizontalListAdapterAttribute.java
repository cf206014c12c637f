/*
 * Renders one selectable option chip per SubAttributeVO for a single product attribute. A tap
 * reports the option's id to a selection manager under this adapter's attribute key. The set of
 * options that are still valid comes back through updateAttrbutes. That method rewrites each
 * item's available and selected flags, then asks the owning centre-lock scroll view to rebuild its
 * children from this adapter. getView turns the flags into a green ticked chip or a black unticked
 * one, then greys out options whose matching package is out of stock.
 */
package com.fendano.FIKSOS.comman.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.AttributeVO;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.SubAttributeVO;

import java.util.ArrayList;
import java.util.HashSet;

public class HorizontalListAdapterAttribute extends
        ArrayAdapter<SubAttributeVO> {

    /**
     * Shared by every getView call, so it always refers to the holder of the row bound most
     * recently.
     */
    Holder holder;
    int layoutId;
    /**
     * Assigned only when getView receives a recycled row, and then points at that row.
     */
    public View view;
    Context context;
    String attributeKey;
    MainActivity mainActivity;
    /**
     * Used by updateAttrbutes when exactly one option matches. It decides whether the unmatched
     * options stay available (true) or become unavailable (false).
     */
    boolean isParent;
    AttributeSelectionManagerTemp manager;

    SharedPreferences sharedPreferences;
    private ArrayList<SubAttributeVO> list = new ArrayList<SubAttributeVO>();
    public ProductDetailVO productDetailVO = new ProductDetailVO();
    public ServerResponseVO serverResponseVO;
    public int currPosition = 0;
    String attributeOptionJSON;
    String selectedPackageID = "";
    public String Size = "";

    ArrayList<AttributeVO> attributeList;
    CenterLockHorizontalScrollviewAttribute parentView;

    private ArrayList<PackageVO> packageList;

    public HorizontalListAdapterAttribute(Activity context, int layoutId,
                                          ArrayList<SubAttributeVO> list, String attributeKey,
                                          AttributeSelectionManagerTemp manager,
                                          CenterLockHorizontalScrollviewAttribute scrollView,
                                          ArrayList<PackageVO> packageList, ArrayList<AttributeVO> attributeList) {
        // The same list object is given to the superclass and kept in list. Flag changes made to
        // its items therefore show up in the next getView without any copying.
        super(context, android.R.layout.simple_list_item_1, list);
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
        mainActivity = (MainActivity) context;
        this.attributeKey = attributeKey;
        this.manager = manager;
        // With notify-on-change on, ArrayAdapter's own add, insert, remove, sort and clear calls
        // trigger notifyDataSetChanged. Flag changes in updateAttrbutes do not go through those
        // calls, so they reach the screen by rebuilding through parentView instead.
        this.setNotifyOnChange(true);
        this.parentView = scrollView;
        this.packageList = packageList;
        this.attributeList = attributeList;

    }

    public boolean isParent() {
        return isParent;
    }

    public void setIsParent(boolean isParent) {
        this.isParent = isParent;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RelativeLayout row = null;

        // Reused by both package loops below; it holds the stock status of the last package read.
        int stockStatus = 0;

        // A new row is inflated and its three child views are cached in a holder. Otherwise the
        // recycled row's holder is read back from its tag.
        if (convertView == null) {
            row = (RelativeLayout) View.inflate(context, layoutId, null);
            holder = new Holder();
            holder.mTextViewAttributeName = (TextView) row
                    .findViewById(R.id.row_product_detail_attribute_textview);
            holder.mRelativeLayout = (RelativeLayout) row
                    .findViewById(R.id.row_product_detail_attribute_relative);
            holder.mImageViewTick = (ImageView) row
                    .findViewById(R.id.row_product_detail_attribute_imageview);
            row.setTag(holder);
        } else {
            row = (RelativeLayout) convertView;
            view = row;
            holder = (Holder) row.getTag();

        }
        // Both stock branches apply the same styling, so the look depends only on the item's
        // flags. Available and selected gives a green background with the tick shown. Any other
        // combination gives a black background with the tick hidden. The styling is repeated once
        // per package, and nothing is applied here when packageList is null or empty.
        if (packageList != null && packageList.size() > 0) {
            for (int i = 0; i < packageList.size(); i++) {
                stockStatus = packageList.get(i).getStockStatus();
                if (stockStatus == 1) {
                    if (list.get(position).isAvailable()) {
                        if (list.get(position).isSelected()) {
                            Utility.debugger("jvs is selected...1");
                            holder.mRelativeLayout
                                    .setBackgroundDrawable(mainActivity.getResources().getDrawable(R.drawable.shape_attribute_green));
                            holder.mTextViewAttributeName.setTextColor(mainActivity.getResources().getColor(R.color.black_color));
                            holder.mImageViewTick.setVisibility(View.VISIBLE);
                        } else {
                            Utility.debugger("jvs is selected...2");
                            holder.mRelativeLayout
                                    .setBackgroundDrawable(mainActivity.getResources().getDrawable(R.drawable.shape_attribute_black));
                            holder.mTextViewAttributeName.setTextColor(mainActivity.getResources().getColor(R.color.black_color));
                            holder.mImageViewTick.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        Utility.debugger("jvs is selected if...3");
                        holder.mRelativeLayout
                                .setBackgroundDrawable(mainActivity.getResources().getDrawable(R.drawable.shape_attribute_black));
                        holder.mTextViewAttributeName.setTextColor(mainActivity.getResources().getColor(R.color.black_color));
                        holder.mImageViewTick.setVisibility(View.INVISIBLE);
                    }

                } else {
                    if (list.get(position).isAvailable()) {
                        if (list.get(position).isSelected()) {
                            Utility.debugger("jvs is selected...1");
                            holder.mRelativeLayout
                                    .setBackgroundDrawable(mainActivity.getResources().getDrawable(R.drawable.shape_attribute_green));
                            holder.mTextViewAttributeName.setTextColor(mainActivity.getResources().getColor(R.color.black_color));
                            holder.mImageViewTick.setVisibility(View.VISIBLE);
                        } else {
                            Utility.debugger("jvs is selected...2");
                            holder.mRelativeLayout
                                    .setBackgroundDrawable(mainActivity.getResources().getDrawable(R.drawable.shape_attribute_black));
                            holder.mTextViewAttributeName.setTextColor(mainActivity.getResources().getColor(R.color.black_color));
                            holder.mImageViewTick.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        Utility.debugger("jvs is selected else...3");
                        holder.mRelativeLayout
                                .setBackgroundDrawable(mainActivity.getResources().getDrawable(R.drawable.shape_attribute_black));
                        holder.mTextViewAttributeName.setTextColor(mainActivity.getResources().getColor(R.color.black_color));
                        holder.mImageViewTick.setVisibility(View.INVISIBLE);
                    }
                }

            }
        }
        row.setTag(list.get(position));
        holder.mTextViewAttributeName.setText(list.get(position).getTitle());
        // With exactly two attributes the chip only shows its title and no stock greying is
        // applied. Otherwise each package whose size equals the option id, ignoring case, can
        // override the style set above. Example: option id "M" and package size "m" with stock
        // status 0 gives a grey chip with white text. Status 1 keeps the green or black styling.
        if (attributeList.size() == 2) {
            holder.mTextViewAttributeName.setText(list.get(position).getTitle());
        } else if (packageList != null) {
            for (int i = 0; i < packageList.size(); i++) {
                if (packageList.get(i).getSize() != null) {
                    if (packageList.get(i).getSize()
                            .equalsIgnoreCase(list.get(position).getId())) {
                        stockStatus = packageList.get(i).getStockStatus();
                        if (stockStatus == 1) {
                            holder.mTextViewAttributeName.setText(list.get(position).getTitle());
                        } else {
                            holder.mTextViewAttributeName.setText(list.get(position).getTitle());
                            holder.mRelativeLayout
                                    .setBackgroundColor(Color.GRAY);
                            holder.mTextViewAttributeName.setTextColor(Color.WHITE);
                            holder.mTextViewAttributeName.setClickable(true);
                            holder.mRelativeLayout.setClickable(true);
                        }
                    }
                }
            }
        }

        // The listener is replaced each time the row is bound, and it captures that binding's
        // position. A tap sends this adapter's attribute key and the item's id to the manager.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubAttributeVO obj = (SubAttributeVO) view.getTag();
                manager.setAtribute(attributeKey,
                        list.get(position).getId());
            }
        });

        return row;
    }

    /**
     * Returns the live list rather than a copy, so the caller's edits change what getView draws.
     */
    public ArrayList<SubAttributeVO> getDataList() {
        return this.list;
    }

    /**
     * Rewrites the available and selected flags of every item from sidSet, the options still
     * valid. Membership uses HashSet.contains, so it depends on how SubAttributeVO defines equals
     * and hashCode. The scroll view is then rebuilt so the chips reflect the new flags.
     */
    public void updateAttrbutes(HashSet<SubAttributeVO> sidSet) {
        if (sidSet != null) {
            //1. check size of list and sidSet
            if (sidSet.size() > 0 && sidSet.size() == 1) {
                //2. iterate list
                //3. if sidSet contains item of list set as isAvailable=true and isSelected = true
                // else if isParent then  isAvailable=true and isSelected = false else isAvailable=false and isSelected = false
                Utility.debugger("jvs issidSet.size...." + sidSet.size());
                Utility.debugger("jvs iss list.size...." + list.size());
                // Example for list [S, M, L] and sidSet {M}. M becomes available and selected.
                // With isParent false, S and L become unavailable and unselected. With isParent
                // true, they stay available but unselected.
                for (SubAttributeVO obj : list) {
                    if (sidSet.contains(obj)) {
                        Utility.debugger("jvs 111 111...");
                        obj.setIsAvailable(true);
                        obj.setIsSelected(true);
                    } else {
                        if (isParent) {
                            Utility.debugger("jvs 111 222...");
                            obj.setIsAvailable(true);
                            obj.setIsSelected(false);
                        } else {
                            Utility.debugger("jvs 111 333...");
                            obj.setIsAvailable(false);
                            obj.setIsSelected(false);
                        }
                    }
                    Utility.debugger("jvs is other sisAvailable ifff, isSelected "
                            + obj.isAvailable() + " , " + obj.isSelected());
                }


            } else if (sidSet.size() == 0) {


                //2. iterate list
                //3. isAvailable=false and isSelected = false
                Utility.debugger("jvs 111 444...");
                for (SubAttributeVO obj : list) {

                    // After this every chip is drawn black without a tick, because getView only
                    // shows green for items that are both available and selected.
                    obj.setIsAvailable(false);
                    obj.setIsSelected(false);
                }
            } else {

                //2. iterate list
                //3. if sidSet contains item of list set as isAvailable=true else isAvailable=false
                for (SubAttributeVO obj : list) {
                    // With two or more matches only availability changes and isSelected keeps its
                    // old value. An item that was selected and is still in the set therefore stays
                    // green and ticked.
                    if (sidSet.contains(obj)) {
                        Utility.debugger("jvs 111 555...");
                        obj.setIsAvailable(true);
                    } else {
                        Utility.debugger("jvs 111 666...");
                        obj.setIsAvailable(false);
                    }
                    Utility.debugger("jvs is other sisAvailable elseee, isSelected "
                            + obj.isAvailable() + " , " + obj.isSelected());
                }

            }
        } else {
            // no set given: every item becomes unavailable, selection is kept
            Utility.debugger("jvs 111 777...");
            for (SubAttributeVO obj : list) {
                // Because every item ends up unavailable, getView draws every chip black without a
                // tick, even where isSelected is still true.
                obj.setIsAvailable(false);
                Utility.debugger("jvs is sisAvailable elsee elseee, isSelected "
                        + obj.isAvailable() + " , " + obj.isSelected());
            }
        }
        // Rebuilding through the scroll view is how the new flags reach the screen. Any exception
        // from the rebuild is printed and swallowed.
        try {
            parentView.fillViewWithAdapter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utility.debugger("jvs is other sAfter calling notifyDataSetChanged");

    }

    /**
     * Redraws from the current flags without changing them, using the same guarded rebuild as
     * updateAttrbutes.
     */
    public void refreshView() {
        try {
            parentView.fillViewWithAdapter(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the chip background, its title and its tick icon for one row.
     */
    private class Holder {
        RelativeLayout mRelativeLayout;
        TextView mTextViewAttributeName;
        ImageView mImageViewTick;
    }

    /**
     * The same key is passed to the manager on every tap from this adapter.
     */
    public String getAttributeKey() {
        return attributeKey;
    }

    public int getCurrentPosition() {
        return currPosition;
    }

}
