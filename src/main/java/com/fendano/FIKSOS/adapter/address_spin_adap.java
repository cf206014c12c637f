/*
 * Shows each UserDetailsVO as one line, in the closed spinner and its drop-down alike, by letting
 * ArrayAdapter build or reuse the simple_spinner_item view and then overwriting its text.
 */
package com.fendano.FIKSOS.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fendano.FIKSOS.vos.UserDetailsVO;

import java.util.ArrayList;

/**
 * Spinner of the customer's saved addresses: name, first address line and city of each.
 */
public class address_spin_adap extends ArrayAdapter<UserDetailsVO> {

    public address_spin_adap(Activity context, ArrayList<UserDetailsVO> addressList) {
        super(context, android.R.layout.simple_spinner_item, addressList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super handles view reuse and puts the item's toString() in the view; bindAddress then
        // replaces that text.
        return bindAddress(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindAddress(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * The cast holds because simple_spinner_item is a single TextView; fields are joined as "first
     * last, address1, city", and a null field prints as "null".
     */
    private View bindAddress(int position, View view) {
        UserDetailsVO mUserDetailsVO = getItem(position);
        ((TextView) view).setText(mUserDetailsVO.getApp_user_firstname() + " " + mUserDetailsVO.getApp_user_lastname()
                + ", " + mUserDetailsVO.getApp_user_address1() + ", " + mUserDetailsVO.getCity_name());
        return view;
    }
}
