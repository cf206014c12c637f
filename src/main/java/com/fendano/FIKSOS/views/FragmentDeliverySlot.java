/*
 * Lets the user pick a delivery date, or a date and time slot, from slot JSON stored earlier
 * through CommonClass, and writes the pick into static fields on Tags. onCreateView reads the
 * stored JSON, and GetDeliverySlotArray parses it into Date_Selection and Time_Selection objects.
 * It then flattens them into parent and child hash-map lists for MyExpandableListAdapter and
 * pre-checks the entry that matches the previous Tags selection. The Done handler scans the
 * adapter's static parentItems and childItems for checked entries, stores the last one in Tags and
 * goes back. When date_time_selection is "0", only group checkboxes are consulted; otherwise only
 * time-slot checkboxes are.
 */
package com.fendano.FIKSOS.views;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.deliveryslot.Date_Selection;
import com.fendano.FIKSOS.comman.deliveryslot.MyExpandableListAdapter;
import com.fendano.FIKSOS.comman.deliveryslot.Time_Selection;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.controllers.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDeliverySlot extends CartFragments implements BundleInterface {
    /**
     * Static, so it is shared by all instances and reassigned by each onCreate.
     */
    private static MainActivity mainActivity;
    private ArrayList<String> arl_DayDisplayValue, arl_DayValue, arl_Dayname, arl_CheckListSaveItem;
    private MyExpandableListAdapter myExpandableListAdapter;
    private ExpandableListView listViewWithCheckbox;
    private PostParseGet mPostParseGet;
    private static GetLanguageData.GetLanguage mGetLanguage;
    private View fragmentView = null;
    private ArrayList<Date_Selection> arl_MainHeader;
    private ArrayList<Time_Selection> arlSubCategory_TimeSelection;

    private ArrayList<HashMap<String, String>> parentItems;
    private ArrayList<ArrayList<HashMap<String, String>>> childItems;
    /**
     * Holds the date_time_selection value from the parsed JSON. The Done handler compares it with
     * "0" to decide whether to read group or child checkboxes.
     */
    private String str_DeliverySlotCheck;

    private Button btn_AllDone;
    private ImageView img_Back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLanguage = new GetLanguageData.GetLanguage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_delivery_slot, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        // Clears the flag on entry; the coupon screen sets it true before navigating.
        Tags.bln_DeliverySlotData = false;
        // On API levels above 10, clears all system UI visibility flags; on older ones, forces the
        // window out of fullscreen.
        if (Build.VERSION.SDK_INT > 10) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
        } else {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        listViewWithCheckbox = (ExpandableListView) fragmentView.findViewById(R.id.delivery_slot_expand);
        btn_AllDone = (Button) fragmentView.findViewById(R.id.btn_Done);
        img_Back = (ImageView) fragmentView.findViewById(R.id.img_back);

        // Reads the slot JSON stored under Tags.TAG_DELIVERY_SLOT with key
        // Tags.TAG_DELIVERY_SLOT_KEY; nothing is fetched from the network here.
        String str_AllData = CommonClass.RetriveDeliverySlotData(getActivity(), Tags.TAG_DELIVERY_SLOT, Tags.TAG_DELIVERY_SLOT_KEY);
        Log.v("log_tag", "Final All Data " + str_AllData);
        GetDeliverySlotArray(str_AllData);

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.onBackPressed();
            }
        });

        btn_AllDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new list is built on every press, so repeated presses do not pile up earlier
                // entries.
                arl_CheckListSaveItem = new ArrayList<>();
                int int_Count = 0;
                // Reads the adapter's static lists rather than this fragment's parentItems and
                // childItems, so the selection is whatever the adapter holds there at press time.
                for (int i = 0; i < MyExpandableListAdapter.parentItems.size(); i++) {
                    String checkboxSelection = MyExpandableListAdapter.parentItems.get(i).get(Tags.GROUP_CHECKBOX_SELECTION);
                    // Date-only mode. Each checked group overwrites the Tags fields, so the last
                    // checked group wins. For example, with groups 1 and 3 checked, int_Count ends
                    // at 2 and Tags holds group 3's date. The time is cleared because no slot
                    // applies.
                    if (str_DeliverySlotCheck.equalsIgnoreCase("0")) {
                        if (checkboxSelection.equalsIgnoreCase(Tags.CHECKBOX_YES)) {
                            int_Count = int_Count + 1;
                            Log.v("log_tag", "Date " + MyExpandableListAdapter.parentItems.get(i).get(Tags.DISPLAY_VALUE));

                            arl_CheckListSaveItem.add(MyExpandableListAdapter.parentItems.get(i).get(Tags.DISPLAY_VALUE));

                            Tags.str_DeliverySlotDate = MyExpandableListAdapter.parentItems.get(i).get(Tags.DISPLAY_VALUE);
                            Tags.str_DeliverySlotDayPARAMETER = MyExpandableListAdapter.parentItems.get(i).get(Tags.DAY_VALUE);
                            Tags.str_DeliverySlotTime = "";
                        }
                    } else {
                        // Time mode. Every child of every group is scanned, and the last checked
                        // child overall sets the time together with its own group's date and day
                        // value.
                        for (int x = 0; x < MyExpandableListAdapter.childItems.get(i).size(); x++) {
                            if (MyExpandableListAdapter.childItems.get(i).get(x).get(Tags.SUB_CHECKBOX_SELECTION).equalsIgnoreCase(Tags.CHECKBOX_YES)) {
                                int_Count = int_Count + 1;
                                arl_CheckListSaveItem.add(MyExpandableListAdapter.childItems.get(i).get(x).get(Tags.SUBCATEGORY_TIME));

                                Tags.str_DeliverySlotDate = MyExpandableListAdapter.parentItems.get(i).get(Tags.DISPLAY_VALUE);
                                Tags.str_DeliverySlotDayPARAMETER = MyExpandableListAdapter.parentItems.get(i).get(Tags.DAY_VALUE);
                                Tags.str_DeliverySlotTime = MyExpandableListAdapter.childItems.get(i).get(x).get(Tags.SUBCATEGORY_TIME);
                            }
                        }
                    }
                }

                // Any checked entry counts; with none, a toast is shown and the screen stays open.
                if (int_Count != 0) {
                    Log.v("log_tag", "Date - " + Tags.str_DeliverySlotDate);
                    Log.v("log_tag", "Time - " + Tags.str_DeliverySlotTime);
                    Log.v("log_tag", "Date new - " + Tags.str_DeliverySlotDayPARAMETER);
                    Tags.bln_DeliverySlotData = false;
                    mainActivity.onBackPressed();
                } else {
                    Toast.makeText(getActivity(), "Please Select Delivery Slot.", Toast.LENGTH_LONG).show();
                }
            }
        });

        return fragmentView;
    }

    @Override
    public void doWork() {
        // Only hides the activity chrome, matching what onResumeData does for this screen.
        onResumeData();
    }

    /**
     * Get a Merger Array For Delivery Slot
     **/
    private void GetDeliverySlotArray(String response) {
        // The day lists are rebuilt on each parse, so an earlier call leaves nothing behind.
        arl_Dayname = new ArrayList<>();
        arl_DayValue = new ArrayList<>();
        arl_DayDisplayValue = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Each getString throws JSONException if its key is missing, which aborts the whole
            // parse into the catch below. The Msg value is discarded, but the call still requires
            // the key to be present.
            String allSTATUS = jsonObject.getString(Tags.AllSTATUS);
            jsonObject.getString(Tags.Msg);
            String str_DateTimeSelection = jsonObject.getString(Tags.DATE_TIME_SELECTION);
            str_DeliverySlotCheck = jsonObject.getString(Tags.DATE_TIME_SELECTION);

            // The slot array is read as text and re-parsed below, because getString on an array
            // value returns its JSON text.
            String str_DeliverySlot_JsonArrayValue = jsonObject.getString(Tags.DELIVERY_SLOTS);

            // Only status "1" builds the list; any other status leaves the ExpandableListView
            // without an adapter.
            if (allSTATUS.equalsIgnoreCase("1")) {
                JSONArray jsonArray_DeliverySlot = new JSONArray(str_DeliverySlot_JsonArrayValue);

                arl_MainHeader = new ArrayList<>();
                parentItems = new ArrayList<HashMap<String, String>>();
                childItems = new ArrayList<ArrayList<HashMap<String, String>>>();

                // Group holding the previously selected slot, expanded automatically
                int int_Position = -1;


                for (int i = 0; i < jsonArray_DeliverySlot.length(); i++) {
                    Date_Selection date_selection = new Date_Selection();
                    JSONObject jsonObject_DeliverySlot = jsonArray_DeliverySlot.getJSONObject(i);
                    String str_DayName = jsonObject_DeliverySlot.getString(Tags.DAY_NAME);
                    arl_Dayname.add(str_DayName);
                    String str_DayValue = jsonObject_DeliverySlot.getString(Tags.DAY_VALUE);
                    arl_DayValue.add(str_DayValue);
                    String str_DayDisplayValue = jsonObject_DeliverySlot.getString(Tags.DISPLAY_VALUE);
                    arl_DayDisplayValue.add(str_DayDisplayValue);

                    date_selection.setDayName(str_DayName);
                    date_selection.setDayValue(str_DayValue);
                    date_selection.setDayDisplayValue(str_DayDisplayValue);

                    // In date-only mode, a group starts checked when its display value equals the
                    // saved Tags date. In time mode, every group starts unchecked.
                    if (str_DateTimeSelection.equalsIgnoreCase("0")) {
                        if (Tags.str_DeliverySlotDate.equalsIgnoreCase(date_selection.getDayDisplayValue())) {
                            date_selection.setIsChecked(Tags.CHECKBOX_YES);
                        } else {
                            date_selection.setIsChecked(Tags.CHECKBOX_NO);
                        }
                    } else {
                        date_selection.setIsChecked(Tags.CHECKBOX_NO);
                    }


                    String str_TimeSlotArray = jsonObject_DeliverySlot.getString(Tags.TIME_SLOT_ARRAY);
                    JSONArray jsonArray_TimeSolt = new JSONArray(str_TimeSlotArray);

                    arlSubCategory_TimeSelection = new ArrayList<>();
                    for (int j = 0; j < jsonArray_TimeSolt.length(); j++) {
                        Time_Selection time_selection = new Time_Selection();
                        time_selection.setAllTimeSlot(jsonArray_TimeSolt.getString(j));

                        // A slot is pre-checked only when both the saved date and the saved time
                        // match. int_Position records that group's index for expansion, and if
                        // several match, the last one wins.
                        if (Tags.str_DeliverySlotDate.equalsIgnoreCase(date_selection.getDayDisplayValue())) {
                            if (Tags.str_DeliverySlotTime.equalsIgnoreCase(jsonArray_TimeSolt.getString(j))) {
                                Log.v("log_tag", "Selection Cheked");
                                time_selection.setIsChecked(Tags.CHECKBOX_YES);
                                int_Position = i;

                            } else {
                                time_selection.setIsChecked(Tags.CHECKBOX_NO);
                            }
                        } else {
                            time_selection.setIsChecked(Tags.CHECKBOX_NO);
                        }

                        arlSubCategory_TimeSelection.add(time_selection);
                    }
                    date_selection.setSubCategory(arlSubCategory_TimeSelection);
                    arl_MainHeader.add(date_selection);
                }
                //  ----- Main Header Category Value Get -----
                //   Check For Sub-Category Value Data Get
                for (Date_Selection single_instance : arl_MainHeader) {
                    ArrayList<HashMap<String, String>> childItemList = new ArrayList<HashMap<String, String>>();

                    //  @ Adding Main Header in Hash Map List
                    HashMap<String, String> groupItem = new HashMap<String, String>();

                    groupItem.put(Tags.DAY_NAME, single_instance.getDayName());
                    groupItem.put(Tags.DAY_VALUE, single_instance.getDayValue());
                    groupItem.put(Tags.DISPLAY_VALUE, single_instance.getDayDisplayValue());
                    // The group checkbox key gets the value set during parsing; the recomputed
                    // value below goes only under SUB_CHECKBOX_SELECTION.
                    groupItem.put(Tags.GROUP_CHECKBOX_SELECTION, single_instance.getIsChecked());


                    //  @ Adding Child Category items in Hash Map List
                    int int_ChildCount = 0;
                    for (Time_Selection child_item_list : single_instance.getSubCategory()) {
                        HashMap<String, String> childItem = new HashMap<String, String>();

                        childItem.put(Tags.SUBCATEGORY_TIME, child_item_list.getAllTimeSlot());
                        childItem.put(Tags.SUB_CHECKBOX_SELECTION, child_item_list.getIsChecked());

                        if (child_item_list.getIsChecked().equalsIgnoreCase(Tags.CHECKBOX_YES)) {
                            int_ChildCount = int_ChildCount + 1;
                        }

                        childItemList.add(childItem);
                    }


                    // A group counts as fully checked when all its slots are checked. For example,
                    // one saved slot in a single-slot group gives 1 == 1 and YES, while a group
                    // with no slots gives 0 == 0 and is also YES. This overwrites the object's
                    // earlier date-only state.
                    if (int_ChildCount == single_instance.getSubCategory().size()) {
                        single_instance.setIsChecked(Tags.CHECKBOX_YES);
                    } else {
                        single_instance.setIsChecked(Tags.CHECKBOX_NO);
                    }
                    groupItem.put(Tags.SUB_CHECKBOX_SELECTION, single_instance.getIsChecked());

                    //  Adding Main and Child Category Item in Hash Map
                    childItems.add(childItemList);
                    parentItems.add(groupItem);
                }

                // The mode string is passed on so the adapter can tell date-only from time
                // selection.
                myExpandableListAdapter = new MyExpandableListAdapter(getActivity(), parentItems, childItems, str_DateTimeSelection);
                listViewWithCheckbox.setAdapter(myExpandableListAdapter);
                // Opens the group that holds the previously chosen slot so it is visible right
                // away.
                if (int_Position != -1) {
                    listViewWithCheckbox.expandGroup(int_Position);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.v("log_tag", "Error " + e.getMessage());
        }
    }

    /**
     * Hides the options bar and toolbar, leaving the search icon as it was.
     */
    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.GONE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }
}
