/*
 * Turns a layout resource id plus a view's tag into the matching binding object for the data
 * binding library, and maps tags and binding ids back to ids and names. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 19, which selects a
 * switch branch. That branch builds the binding only if the root view's tag equals the expected
 * "layout/<name>_0" string. getLayoutId goes the other way, from tag string to resource id,
 * through InnerLayoutIdLookup. Static initializers fill all the tables once, and the methods here
 * only read them. collectDependencies adds the base adapters mapper to the result.
 */
package com.tordavik.carpool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.databinding.ActivityHomeBindingImpl;
import com.tordavik.carpool.databinding.ActivityQrGeneratorBindingImpl;
import com.tordavik.carpool.databinding.ActivitySplashBindingImpl;
import com.tordavik.carpool.databinding.ArenaListLayoutBindingImpl;
import com.tordavik.carpool.databinding.CarRemovePopupBindingImpl;
import com.tordavik.carpool.databinding.DialogFragmentProfileBindingImpl;
import com.tordavik.carpool.databinding.FeedbackDialogFragmentBindingImpl;
import com.tordavik.carpool.databinding.FeedbackIndividualLayoutBindingImpl;
import com.tordavik.carpool.databinding.FragmentAvailabilityBindingImpl;
import com.tordavik.carpool.databinding.FragmentDialogCarpoolBindingImpl;
import com.tordavik.carpool.databinding.FragmentHomeSearchBindingImpl;
import com.tordavik.carpool.databinding.FragmentSignupBindingImpl;
import com.tordavik.carpool.databinding.HeaderLayoutBindingImpl;
import com.tordavik.carpool.databinding.IndoorParkingFragmentDialogBindingImpl;
import com.tordavik.carpool.databinding.JoinPoolLayoutBindingImpl;
import com.tordavik.carpool.databinding.LayoutHomeSearchBarBindingImpl;
import com.tordavik.carpool.databinding.LayoutHomeSearchResultBindingImpl;
import com.tordavik.carpool.databinding.LayoutHomeSearchSuggestionItemBindingImpl;
import com.tordavik.carpool.databinding.ProfilePointSummaryLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, so 0, which SparseIntArray.get returns for a missing key, can stand
   * for "not one of these layouts" in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYQRGENERATOR = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ARENALISTLAYOUT = 4;

  private static final int LAYOUT_CARREMOVEPOPUP = 5;

  private static final int LAYOUT_DIALOGFRAGMENTPROFILE = 6;

  private static final int LAYOUT_FEEDBACKDIALOGFRAGMENT = 7;

  private static final int LAYOUT_FEEDBACKINDIVIDUALLAYOUT = 8;

  private static final int LAYOUT_FRAGMENTAVAILABILITY = 9;

  private static final int LAYOUT_FRAGMENTDIALOGCARPOOL = 10;

  private static final int LAYOUT_FRAGMENTHOMESEARCH = 11;

  private static final int LAYOUT_FRAGMENTSIGNUP = 12;

  private static final int LAYOUT_HEADERLAYOUT = 13;

  private static final int LAYOUT_INDOORPARKINGFRAGMENTDIALOG = 14;

  private static final int LAYOUT_JOINPOOLLAYOUT = 15;

  private static final int LAYOUT_LAYOUTHOMESEARCHBAR = 16;

  private static final int LAYOUT_LAYOUTHOMESEARCHRESULT = 17;

  private static final int LAYOUT_LAYOUTHOMESEARCHSUGGESTIONITEM = 18;

  private static final int LAYOUT_PROFILEPOINTSUMMARYLAYOUT = 19;

  /**
   * The initial capacity of 19 is the number of layouts put below. Keys are R.layout resource ids
   * and values are the LAYOUT_ constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put ties one resource id to its local number. A layout that has a switch branch but no
    // entry here never reaches that branch, because its lookup yields 0 and getDataBinder returns
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.activity_qr_generator, LAYOUT_ACTIVITYQRGENERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.arena_list_layout, LAYOUT_ARENALISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.car_remove_popup, LAYOUT_CARREMOVEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.dialog_fragment_profile, LAYOUT_DIALOGFRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.feedback_dialog_fragment, LAYOUT_FEEDBACKDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.feedback_individual_layout, LAYOUT_FEEDBACKINDIVIDUALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.fragment_availability, LAYOUT_FRAGMENTAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.fragment_dialog_carpool, LAYOUT_FRAGMENTDIALOGCARPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.fragment_home_search, LAYOUT_FRAGMENTHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.header_layout, LAYOUT_HEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.indoor_parking_fragment_dialog, LAYOUT_INDOORPARKINGFRAGMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.join_pool_layout, LAYOUT_JOINPOOLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.layout_home_search_bar, LAYOUT_LAYOUTHOMESEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.layout_home_search_result, LAYOUT_LAYOUTHOMESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.layout_home_search_suggestion_item, LAYOUT_LAYOUTHOMESEARCHSUGGESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tordavik.carpool.R.layout.profile_point_summary_layout, LAYOUT_PROFILEPOINTSUMMARYLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing R.layout.activity_splash gives 3, which picks the LAYOUT_ACTIVITYSPLASH
    // branch. An id that is not in the table gives 0, which fails the check below, so the method
    // returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here. A missing tag on a known
      // layout throws rather than returning null, so the caller cannot mistake it for an unknown
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every branch either returns a new binding or throws, so none falls through to the next
      // case. Only an unmatched local number could reach the final return, and the table holds
      // none.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // The string literal is the receiver of equals, so a tag of another type or another
          // suffix, such as "layout/activity_home_1", just fails the test. That case then throws
          // IllegalArgumentException with the received tag in the message.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRGENERATOR: {
          if ("layout/activity_qr_generator_0".equals(tag)) {
            return new ActivityQrGeneratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_generator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ARENALISTLAYOUT: {
          if ("layout/arena_list_layout_0".equals(tag)) {
            return new ArenaListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for arena_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CARREMOVEPOPUP: {
          if ("layout/car_remove_popup_0".equals(tag)) {
            return new CarRemovePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_remove_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPROFILE: {
          if ("layout/dialog_fragment_profile_0".equals(tag)) {
            return new DialogFragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKDIALOGFRAGMENT: {
          if ("layout/feedback_dialog_fragment_0".equals(tag)) {
            return new FeedbackDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKINDIVIDUALLAYOUT: {
          if ("layout/feedback_individual_layout_0".equals(tag)) {
            return new FeedbackIndividualLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_individual_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVAILABILITY: {
          if ("layout/fragment_availability_0".equals(tag)) {
            return new FragmentAvailabilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_availability is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCARPOOL: {
          if ("layout/fragment_dialog_carpool_0".equals(tag)) {
            return new FragmentDialogCarpoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_carpool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESEARCH: {
          if ("layout/fragment_home_search_0".equals(tag)) {
            return new FragmentHomeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new FragmentSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERLAYOUT: {
          if ("layout/header_layout_0".equals(tag)) {
            return new HeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INDOORPARKINGFRAGMENTDIALOG: {
          if ("layout/indoor_parking_fragment_dialog_0".equals(tag)) {
            return new IndoorParkingFragmentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for indoor_parking_fragment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_JOINPOOLLAYOUT: {
          if ("layout/join_pool_layout_0".equals(tag)) {
            return new JoinPoolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for join_pool_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMESEARCHBAR: {
          if ("layout/layout_home_search_bar_0".equals(tag)) {
            return new LayoutHomeSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMESEARCHRESULT: {
          if ("layout/layout_home_search_result_0".equals(tag)) {
            return new LayoutHomeSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMESEARCHSUGGESTIONITEM: {
          if ("layout/layout_home_search_suggestion_item_0".equals(tag)) {
            return new LayoutHomeSearchSuggestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_search_suggestion_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEPOINTSUMMARYLAYOUT: {
          if ("layout/profile_point_summary_layout_0".equals(tag)) {
            return new ProfilePointSummaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_point_summary_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; any other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known layout id whose first view has a tag therefore still
      // returns null, while an untagged first view throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. An unknown tag also returns 0, because the
    // map lookup yields null.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_signup_0" yields R.layout.fragment_signup. The value is
    // unboxed only after the null check, which avoids a NullPointerException for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than the two stored in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency. Each call builds a new list and a new base
    // adapters mapper instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because this is a nested class, its table is built on the first access to sKeys, not when the
   * outer class loads. The table maps binding ids to names, with id 0 holding "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "searchLocation");
    }
  }

  /**
   * Like InnerBrLookup, this table is built on its first use, here in getLayoutId. Its keys are
   * the same tag strings that getDataBinder compares against, and its values are the same resource
   * ids that INTERNAL_LAYOUT_ID_LOOKUP holds. A layout added to or removed from one table must
   * change in all three places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_home_0", com.tordavik.carpool.R.layout.activity_home);
      sKeys.put("layout/activity_qr_generator_0", com.tordavik.carpool.R.layout.activity_qr_generator);
      sKeys.put("layout/activity_splash_0", com.tordavik.carpool.R.layout.activity_splash);
      sKeys.put("layout/arena_list_layout_0", com.tordavik.carpool.R.layout.arena_list_layout);
      sKeys.put("layout/car_remove_popup_0", com.tordavik.carpool.R.layout.car_remove_popup);
      sKeys.put("layout/dialog_fragment_profile_0", com.tordavik.carpool.R.layout.dialog_fragment_profile);
      sKeys.put("layout/feedback_dialog_fragment_0", com.tordavik.carpool.R.layout.feedback_dialog_fragment);
      sKeys.put("layout/feedback_individual_layout_0", com.tordavik.carpool.R.layout.feedback_individual_layout);
      sKeys.put("layout/fragment_availability_0", com.tordavik.carpool.R.layout.fragment_availability);
      sKeys.put("layout/fragment_dialog_carpool_0", com.tordavik.carpool.R.layout.fragment_dialog_carpool);
      sKeys.put("layout/fragment_home_search_0", com.tordavik.carpool.R.layout.fragment_home_search);
      sKeys.put("layout/fragment_signup_0", com.tordavik.carpool.R.layout.fragment_signup);
      sKeys.put("layout/header_layout_0", com.tordavik.carpool.R.layout.header_layout);
      sKeys.put("layout/indoor_parking_fragment_dialog_0", com.tordavik.carpool.R.layout.indoor_parking_fragment_dialog);
      sKeys.put("layout/join_pool_layout_0", com.tordavik.carpool.R.layout.join_pool_layout);
      sKeys.put("layout/layout_home_search_bar_0", com.tordavik.carpool.R.layout.layout_home_search_bar);
      sKeys.put("layout/layout_home_search_result_0", com.tordavik.carpool.R.layout.layout_home_search_result);
      sKeys.put("layout/layout_home_search_suggestion_item_0", com.tordavik.carpool.R.layout.layout_home_search_suggestion_item);
      sKeys.put("layout/profile_point_summary_layout_0", com.tordavik.carpool.R.layout.profile_point_summary_layout);
    }
  }
}
