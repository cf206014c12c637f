/*
 * Builds the JSON body for a contact form message. The constructor stores the sender's details, a
 * list of extra form fields and a map of rating pairs, and generateRequest copies them into one
 * flat JSONObject. The EditText contents are read when generateRequest runs, not at construction,
 * so it should be called after the user has finished typing.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import android.widget.EditText;

import com.fendano.FIKSOS.comman.utils.Tags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ContactUsInfo extends ParentRequestVO{

    public static final String PARAM_NAME = "name";
    public static final String PARAM_MESSAGE = "message";
    String mStringName,mStringEmail,mStringMessage,mStringUserId;

    /**
     * Keys for the extra form fields. The key at index i is paired with the EditText at the same
     * index in lst_EdtValue.
     */
    List<String> lst_EdtKey;
    List<EditText> lst_EdtValue;
    HashMap<String, String> mRatingData;
    public ContactUsInfo(String stringName, String stringEmail,String stringMessage,
                      String stringUserId, List<String> lst_EdtKey, List<EditText> lst_EdtValue, HashMap<String, String> mRatingData) {
        super();
        this.mStringName = stringName;
        this.mStringEmail = stringEmail;
        this.mStringMessage = stringMessage;
        this.mStringUserId = stringUserId;
        this.lst_EdtKey = lst_EdtKey;
        this.lst_EdtValue = lst_EdtValue;
        this.mRatingData = mRatingData;
    }

    @Override
    public JSONObject generateRequest() {
        JSONObject object = new JSONObject();

        try {
            object.put(PARAM_NAME,mStringName);
            object.put("email",mStringEmail);
            object.put(PARAM_MESSAGE,mStringMessage);
            object.put("seller_id",Tags.SUPPLIER_ID);
            object.put("userid",mStringUserId);
            // Each key index needs an EditText at the same index; otherwise get throws, and the
            // catch returns only the fields put so far. Each value is the field's text, trimmed.
            for (EditText str_key:lst_EdtValue) {
                for (int i = 0; i < lst_EdtKey.size(); i++) {
                object.put(lst_EdtKey.get(i), lst_EdtValue.get(i).getText().toString().trim());
            }
            }
            // Rating entries are put last, so one that shares a key with an earlier field replaces
            // that field's value.
            for (Map.Entry<String, String> entry : mRatingData.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

}
