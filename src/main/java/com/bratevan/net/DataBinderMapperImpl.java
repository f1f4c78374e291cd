/*
 * Resolves data binding objects for 21 layouts. A layout resource id is turned into a local number
 * through LAYOUT_IDS, the root view's tag is checked against the single tag string that layout
 * accepts, and the matching binding class is built. InnerLayoutIdLookup goes the other way, from
 * tag to resource id, and InnerBrLookup turns binding variable ids into names. Both lookups sit in
 * nested holder classes, so their tables are filled the first time getLayoutId or
 * convertBrIdToString touches them, while LAYOUT_IDS is filled when this class loads.
 * collectDependencies returns three further mappers.
 */
package com.bratevan.net;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratevan.net.databinding.ActivityEditGayBlockBindingImpl;
import com.bratevan.net.databinding.ActivityLpRestRequestHistoryBindingImpl;
import com.bratevan.net.databinding.ActivityMainWelcomeBindingImpl;
import com.bratevan.net.databinding.ActivityRestRequestHistoryBindingImpl;
import com.bratevan.net.databinding.DialogFragmentGayDataCaptureBindingImpl;
import com.bratevan.net.databinding.FragmentEditGayBlockDatePickerBindingImpl;
import com.bratevan.net.databinding.FragmentEditGayBlockParametersListBindingImpl;
import com.bratevan.net.databinding.FragmentEditGayBlockValuesFragmentBindingImpl;
import com.bratevan.net.databinding.FragmentGayDataCaptureDetailsBindingImpl;
import com.bratevan.net.databinding.FragmentGayDataCaptureMainBindingImpl;
import com.bratevan.net.databinding.FragmentLoggingRestLpRequestDetailsBindingImpl;
import com.bratevan.net.databinding.FragmentLoggingRestRequestDetailsBindingImpl;
import com.bratevan.net.databinding.FragmentLoggingRestRequestsListBindingImpl;
import com.bratevan.net.databinding.FragmentMainWelcomeIAmLookingForBindingImpl;
import com.bratevan.net.databinding.FragmentMainWelcomeWhereILiveBindingImpl;
import com.bratevan.net.databinding.FragmentTrialTariffBindingImpl;
import com.bratevan.net.databinding.FragmentTrialTariffVariantTwoBindingImpl;
import com.bratevan.net.databinding.ViewListItemPropertyBindingImpl;
import com.bratevan.net.databinding.ViewLpRequestHistoryListItemBindingImpl;
import com.bratevan.net.databinding.ViewRequestHistoryListItemBindingImpl;
import com.bratevan.net.databinding.ViewUserParameterItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the four lookups and the dependency list of DataBinderMapper and holds no instance
 * state, so every instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local number from 1 to 21. SparseIntArray.get returns 0 for
   * an unknown key, so the numbers start at 1 and 0 means a miss; the capacity of 21 matches the
   * 21 entries put in the static block.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(21);

  /**
   * These local numbers serve only as switch labels in getDataBinder; each must be unique and
   * above 0, and each must appear in the static block and in one case below.
   */
  private static final int LAYOUT_ACTIVITYEDITGAYBLOCK = 1;

  private static final int LAYOUT_ACTIVITYLPRESTREQUESTHISTORY = 2;

  private static final int LAYOUT_ACTIVITYMAINWELCOME = 3;

  private static final int LAYOUT_ACTIVITYRESTREQUESTHISTORY = 4;

  private static final int LAYOUT_DIALOGFRAGMENTGAYDATACAPTURE = 5;

  private static final int LAYOUT_FRAGMENTEDITGAYBLOCKDATEPICKER = 6;

  private static final int LAYOUT_FRAGMENTEDITGAYBLOCKPARAMETERSLIST = 7;

  private static final int LAYOUT_FRAGMENTEDITGAYBLOCKVALUESFRAGMENT = 8;

  private static final int LAYOUT_FRAGMENTGAYDATACAPTUREDETAILS = 9;

  private static final int LAYOUT_FRAGMENTGAYDATACAPTUREMAIN = 10;

  private static final int LAYOUT_FRAGMENTLOGGINGRESTLPREQUESTDETAILS = 11;

  private static final int LAYOUT_FRAGMENTLOGGINGRESTREQUESTDETAILS = 12;

  private static final int LAYOUT_FRAGMENTLOGGINGRESTREQUESTSLIST = 13;

  private static final int LAYOUT_FRAGMENTMAINWELCOMEIAMLOOKINGFOR = 14;

  private static final int LAYOUT_FRAGMENTMAINWELCOMEWHEREILIVE = 15;

  private static final int LAYOUT_FRAGMENTTRIALTARIFF = 16;

  private static final int LAYOUT_FRAGMENTTRIALTARIFFVARIANTTWO = 17;

  private static final int LAYOUT_VIEWLISTITEMPROPERTY = 18;

  private static final int LAYOUT_VIEWLPREQUESTHISTORYLISTITEM = 19;

  private static final int LAYOUT_VIEWREQUESTHISTORYLISTITEM = 20;

  /**
   * The only layout whose binding takes a View array, which is why it is the one case in the
   * multi-view getDataBinder.
   */
  private static final int LAYOUT_VIEWUSERPARAMETERITEM = 21;

  static {
    // Runs once when the class loads, so the table is full before any getDataBinder call; a layout
    // left out here returns null even if it has a case below.
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.activity_edit_gay_block, LAYOUT_ACTIVITYEDITGAYBLOCK);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.activity_lp_rest_request_history, LAYOUT_ACTIVITYLPRESTREQUESTHISTORY);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.activity_main_welcome, LAYOUT_ACTIVITYMAINWELCOME);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.activity_rest_request_history, LAYOUT_ACTIVITYRESTREQUESTHISTORY);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.dialog_fragment_gay_data_capture, LAYOUT_DIALOGFRAGMENTGAYDATACAPTURE);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.fragment_edit_gay_block_date_picker, LAYOUT_FRAGMENTEDITGAYBLOCKDATEPICKER);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.fragment_edit_gay_block_parameters_list, LAYOUT_FRAGMENTEDITGAYBLOCKPARAMETERSLIST);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.fragment_edit_gay_block_values_fragment, LAYOUT_FRAGMENTEDITGAYBLOCKVALUESFRAGMENT);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.fragment_gay_data_capture_details, LAYOUT_FRAGMENTGAYDATACAPTUREDETAILS);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.fragment_gay_data_capture_main, LAYOUT_FRAGMENTGAYDATACAPTUREMAIN);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.fragment_logging_rest_lp_request_details, LAYOUT_FRAGMENTLOGGINGRESTLPREQUESTDETAILS);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.fragment_logging_rest_request_details, LAYOUT_FRAGMENTLOGGINGRESTREQUESTDETAILS);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.fragment_logging_rest_requests_list, LAYOUT_FRAGMENTLOGGINGRESTREQUESTSLIST);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.fragment_main_welcome_i_am_looking_for, LAYOUT_FRAGMENTMAINWELCOMEIAMLOOKINGFOR);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.fragment_main_welcome_where_i_live, LAYOUT_FRAGMENTMAINWELCOMEWHEREILIVE);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.fragment_trial_tariff, LAYOUT_FRAGMENTTRIALTARIFF);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.fragment_trial_tariff_variant_two, LAYOUT_FRAGMENTTRIALTARIFFVARIANTTWO);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.view_list_item_property, LAYOUT_VIEWLISTITEMPROPERTY);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.view_lp_request_history_list_item, LAYOUT_VIEWLPREQUESTHISTORYLISTITEM);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.view_request_history_list_item, LAYOUT_VIEWREQUESTHISTORYLISTITEM);
    LAYOUT_IDS.put(date123.me.dating.app.R.layout.view_user_parameter_item, LAYOUT_VIEWUSERPARAMETERITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list holding three new mapper instances on every call; the capacity of 3
    // matches the three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new belrevia.feature.inapp_billing.DataBinderMapperImpl());
    result.add(new belrevia.feature.trial_tariff_popup.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the resource id of activity_edit_gay_block gives 1 and enters the switch, while the
    // id of a layout not in the table gives 0 and the method returns null without looking at the
    // view.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of an unknown layout still
      // just yields null.
      final Object tag = view.getTag();
      // For a known layout a missing tag is treated as an error rather than a miss, so it throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with String.equals, so a tag object of
      // another type is rejected even if its text matches; e.g. local number 2 passes only the tag
      // for activity_lp_rest_request_history.
      switch(localizedLayoutId) {
        // Every case has the same shape: on a matching tag it builds the binding from the
        // component and the view, otherwise it throws IllegalArgumentException naming the layout
        // and showing the tag received.
        case  LAYOUT_ACTIVITYEDITGAYBLOCK: {
          if ("layout/activity_edit_gay_block_0".equals(tag)) {
              return new ActivityEditGayBlockBindingImpl(component, view);
          }
          // The tag is joined into the message through its string form, so the wrong value shows
          // up in the exception text.
          throw new IllegalArgumentException("The tag for activity_edit_gay_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLPRESTREQUESTHISTORY: {
          if ("layout/activity_lp_rest_request_history_0".equals(tag)) {
              return new ActivityLpRestRequestHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lp_rest_request_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINWELCOME: {
          if ("layout/activity_main_welcome_0".equals(tag)) {
              return new ActivityMainWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTREQUESTHISTORY: {
          if ("layout/activity_rest_request_history_0".equals(tag)) {
              return new ActivityRestRequestHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rest_request_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTGAYDATACAPTURE: {
          if ("layout/dialog_fragment_gay_data_capture_0".equals(tag)) {
              return new DialogFragmentGayDataCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_gay_data_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITGAYBLOCKDATEPICKER: {
          if ("layout/fragment_edit_gay_block_date_picker_0".equals(tag)) {
              return new FragmentEditGayBlockDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_gay_block_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITGAYBLOCKPARAMETERSLIST: {
          if ("layout/fragment_edit_gay_block_parameters_list_0".equals(tag)) {
              return new FragmentEditGayBlockParametersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_gay_block_parameters_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITGAYBLOCKVALUESFRAGMENT: {
          if ("layout/fragment_edit_gay_block_values_fragment_0".equals(tag)) {
              return new FragmentEditGayBlockValuesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_gay_block_values_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAYDATACAPTUREDETAILS: {
          if ("layout/fragment_gay_data_capture_details_0".equals(tag)) {
              return new FragmentGayDataCaptureDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gay_data_capture_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAYDATACAPTUREMAIN: {
          if ("layout/fragment_gay_data_capture_main_0".equals(tag)) {
              return new FragmentGayDataCaptureMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gay_data_capture_main is invalid. Received: " + tag);
        }
        // The lp and plain request detail layouts, numbers 11 and 12, have tags that differ only
        // by the lp part; each tag builds its own binding class.
        case  LAYOUT_FRAGMENTLOGGINGRESTLPREQUESTDETAILS: {
          if ("layout/fragment_logging_rest_lp_request_details_0".equals(tag)) {
              return new FragmentLoggingRestLpRequestDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logging_rest_lp_request_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGGINGRESTREQUESTDETAILS: {
          if ("layout/fragment_logging_rest_request_details_0".equals(tag)) {
              return new FragmentLoggingRestRequestDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logging_rest_request_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGGINGRESTREQUESTSLIST: {
          if ("layout/fragment_logging_rest_requests_list_0".equals(tag)) {
              return new FragmentLoggingRestRequestsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logging_rest_requests_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINWELCOMEIAMLOOKINGFOR: {
          if ("layout/fragment_main_welcome_i_am_looking_for_0".equals(tag)) {
              return new FragmentMainWelcomeIAmLookingForBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_welcome_i_am_looking_for is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINWELCOMEWHEREILIVE: {
          if ("layout/fragment_main_welcome_where_i_live_0".equals(tag)) {
              return new FragmentMainWelcomeWhereILiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_welcome_where_i_live is invalid. Received: " + tag);
        }
        // fragment_trial_tariff and fragment_trial_tariff_variant_two share a prefix but have
        // separate numbers, 16 and 17, and separate tags; exact equality, not prefix matching,
        // keeps them apart.
        case  LAYOUT_FRAGMENTTRIALTARIFF: {
          if ("layout/fragment_trial_tariff_0".equals(tag)) {
              return new FragmentTrialTariffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trial_tariff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIALTARIFFVARIANTTWO: {
          if ("layout/fragment_trial_tariff_variant_two_0".equals(tag)) {
              return new FragmentTrialTariffVariantTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trial_tariff_variant_two is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEMPROPERTY: {
          if ("layout/view_list_item_property_0".equals(tag)) {
              return new ViewListItemPropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_property is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLPREQUESTHISTORYLISTITEM: {
          if ("layout/view_lp_request_history_list_item_0".equals(tag)) {
              return new ViewLpRequestHistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_lp_request_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUESTHISTORYLISTITEM: {
          if ("layout/view_request_history_list_item_0".equals(tag)) {
              return new ViewRequestHistoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_request_history_list_item is invalid. Received: " + tag);
        }
        // This binding's constructor takes a View array, so the single view is wrapped in a
        // one-element array.
        case  LAYOUT_VIEWUSERPARAMETERITEM: {
          if ("layout/view_user_parameter_item_0".equals(tag)) {
              return new ViewUserParameterItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_user_parameter_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in LAYOUT_IDS, since every number from 1 to 21 has a
    // case that either returns or throws.
    return null;
  }

  /**
   * Used for a layout made of several root views; only view_user_parameter_item gets a binding
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views are not looked at here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWUSERPARAMETERITEM: {
          if ("layout/view_user_parameter_item_0".equals(tag)) {
              // The whole array is passed to the binding, while the single-view path wraps its one
              // view.
              return new ViewUserParameterItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_user_parameter_item is invalid. Received: " + tag);
        }
      }
    }
    // Known layouts other than view_user_parameter_item also end here, after their tag check, so a
    // null tag on any of them still throws above.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table; e.g. 25 gives viewModel but 26
    // gives null.
    String tmpVal = InnerBrLookup.bindingVariableNames.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is referenced.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutTags.get(tag);
    // An unknown tag returns 0 instead of unboxing null; e.g. layout/fragment_trial_tariff_0 gives
    // the resource id of fragment_trial_tariff.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class whose static block runs on first use, so the tag map is built only when
   * getLayoutId first looks up a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the 21 tags accepted in getDataBinder, each mapped back to its resource id; the keys
     * must stay identical to the case strings, or the two directions disagree.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(21);

    static {
      layoutTags.put("layout/activity_edit_gay_block_0", date123.me.dating.app.R.layout.activity_edit_gay_block);
      layoutTags.put("layout/activity_lp_rest_request_history_0", date123.me.dating.app.R.layout.activity_lp_rest_request_history);
      layoutTags.put("layout/activity_main_welcome_0", date123.me.dating.app.R.layout.activity_main_welcome);
      layoutTags.put("layout/activity_rest_request_history_0", date123.me.dating.app.R.layout.activity_rest_request_history);
      layoutTags.put("layout/dialog_fragment_gay_data_capture_0", date123.me.dating.app.R.layout.dialog_fragment_gay_data_capture);
      layoutTags.put("layout/fragment_edit_gay_block_date_picker_0", date123.me.dating.app.R.layout.fragment_edit_gay_block_date_picker);
      layoutTags.put("layout/fragment_edit_gay_block_parameters_list_0", date123.me.dating.app.R.layout.fragment_edit_gay_block_parameters_list);
      layoutTags.put("layout/fragment_edit_gay_block_values_fragment_0", date123.me.dating.app.R.layout.fragment_edit_gay_block_values_fragment);
      layoutTags.put("layout/fragment_gay_data_capture_details_0", date123.me.dating.app.R.layout.fragment_gay_data_capture_details);
      layoutTags.put("layout/fragment_gay_data_capture_main_0", date123.me.dating.app.R.layout.fragment_gay_data_capture_main);
      layoutTags.put("layout/fragment_logging_rest_lp_request_details_0", date123.me.dating.app.R.layout.fragment_logging_rest_lp_request_details);
      layoutTags.put("layout/fragment_logging_rest_request_details_0", date123.me.dating.app.R.layout.fragment_logging_rest_request_details);
      layoutTags.put("layout/fragment_logging_rest_requests_list_0", date123.me.dating.app.R.layout.fragment_logging_rest_requests_list);
      layoutTags.put("layout/fragment_main_welcome_i_am_looking_for_0", date123.me.dating.app.R.layout.fragment_main_welcome_i_am_looking_for);
      layoutTags.put("layout/fragment_main_welcome_where_i_live_0", date123.me.dating.app.R.layout.fragment_main_welcome_where_i_live);
      layoutTags.put("layout/fragment_trial_tariff_0", date123.me.dating.app.R.layout.fragment_trial_tariff);
      layoutTags.put("layout/fragment_trial_tariff_variant_two_0", date123.me.dating.app.R.layout.fragment_trial_tariff_variant_two);
      layoutTags.put("layout/view_list_item_property_0", date123.me.dating.app.R.layout.view_list_item_property);
      layoutTags.put("layout/view_lp_request_history_list_item_0", date123.me.dating.app.R.layout.view_lp_request_history_list_item);
      layoutTags.put("layout/view_request_history_list_item_0", date123.me.dating.app.R.layout.view_request_history_list_item);
      layoutTags.put("layout/view_user_parameter_item_0", date123.me.dating.app.R.layout.view_user_parameter_item);
    }
  }
  /**
   * Holder class loaded on the first convertBrIdToString call, so the name table is built only
   * when it is first needed.
   */
  private static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 25 mapped to their names; the capacity of 26 matches the entries.
     */
    static final SparseArray<String> bindingVariableNames = new SparseArray<String>(26);

    static {
      // Id 0 is the name _all, and ids from 1 up follow the names in character-code order, which
      // is why uIData (23) comes before uiData (24) as two separate entries.
      bindingVariableNames.put(0, "_all");
      bindingVariableNames.put(1, "ageChangeListener");
      bindingVariableNames.put(2, "backClickListener");
      bindingVariableNames.put(3, "clickListener");
      bindingVariableNames.put(4, "closeClickListener");
      bindingVariableNames.put(5, "continueClickListener");
      bindingVariableNames.put(6, "gayPartnerRoleClickListener");
      bindingVariableNames.put(7, "gayTargetClickListener");
      bindingVariableNames.put(8, "isMale");
      bindingVariableNames.put(9, "locationClickListener");
      bindingVariableNames.put(10, "moreSubscriptionOptionsClickListener");
      bindingVariableNames.put(11, "nextButtonClickListener");
      bindingVariableNames.put(12, "onClickShowResponseButton");
      bindingVariableNames.put(13, "onLongClickResponseBodyText");
      bindingVariableNames.put(14, "positionTitle");
      bindingVariableNames.put(15, "property");
      bindingVariableNames.put(16, "request");
      bindingVariableNames.put(17, "responseBody");
      bindingVariableNames.put(18, "saveButtonEnabled");
      bindingVariableNames.put(19, "saveClickListener");
      bindingVariableNames.put(20, "step");
      bindingVariableNames.put(21, "targetClickListener");
      bindingVariableNames.put(22, "title");
      bindingVariableNames.put(23, "uIData");
      bindingVariableNames.put(24, "uiData");
      bindingVariableNames.put(25, "viewModel");
    }
  }
}
