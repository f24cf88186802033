/*
 * Inflates each layout in the table through DataBindingUtil under the app theme. It checks that
 * the binding object is of the listed class and that none of its public fields is null. A separate
 * inflation of the search suggestion row then checks that its binding expression copies the
 * location's description into the row's text.
 */
package com.tordavik.carpool.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordavik.carpool.R;
import com.tordavik.carpool.models.SearchLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

  /** Every layout the app's DataBinderMapperImpl registers, with its binding. */
  private static final Object[][] LAYOUTS = {
      {R.layout.activity_home, ActivityHomeBinding.class},
      {R.layout.activity_qr_generator, ActivityQrGeneratorBinding.class},
      {R.layout.activity_splash, ActivitySplashBinding.class},
      {R.layout.arena_list_layout, ArenaListLayoutBinding.class},
      {R.layout.car_remove_popup, CarRemovePopupBinding.class},
      {R.layout.dialog_fragment_profile, DialogFragmentProfileBinding.class},
      {R.layout.feedback_dialog_fragment, FeedbackDialogFragmentBinding.class},
      {R.layout.feedback_individual_layout, FeedbackIndividualLayoutBinding.class},
      {R.layout.fragment_availability, FragmentAvailabilityBinding.class},
      {R.layout.fragment_dialog_carpool, FragmentDialogCarpoolBinding.class},
      {R.layout.fragment_home_search, FragmentHomeSearchBinding.class},
      {R.layout.fragment_signup, FragmentSignupBinding.class},
      {R.layout.header_layout, HeaderLayoutBinding.class},
      {R.layout.indoor_parking_fragment_dialog, IndoorParkingFragmentDialogBinding.class},
      {R.layout.join_pool_layout, JoinPoolLayoutBinding.class},
      {R.layout.layout_home_search_bar, LayoutHomeSearchBarBinding.class},
      {R.layout.layout_home_search_result, LayoutHomeSearchResultBinding.class},
      {R.layout.layout_home_search_suggestion_item, LayoutHomeSearchSuggestionItemBinding.class},
      {R.layout.profile_point_summary_layout, ProfilePointSummaryLayoutBinding.class},
  };

  @Test
  public void everyLayoutInflatesToItsBindingWithEveryViewBound() throws IllegalAccessException {
    // Wrapped in AppTheme so the theme attributes the layouts refer to resolve as they do in the
    // app.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    for (Object[] layout : LAYOUTS) {
      Class<?> type = (Class<?>) layout[1];
      // No parent and not attached, so each layout is inflated standalone.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) layout[0], null, false);
      // The class's simple name is the failure message, naming the layout that inflated to the
      // wrong type.
      assertTrue(type.getSimpleName(), type.isInstance(binding));
      // The public fields are the views (and included bindings) the screens read.
      for (Field field : type.getDeclaredFields()) {
        if (Modifier.isPublic(field.getModifiers())) {
          // The message joins class and field name, so a missing view is named.
          assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
        }
      }
    }

    LayoutHomeSearchSuggestionItemBinding row = DataBindingUtil.inflate(
        inflater, R.layout.layout_home_search_suggestion_item, null, false);
    SearchLocation location = new SearchLocation();
    location.setDescription("Koramangala, Bengaluru");
    row.setSearchLocation(location);
    // Bindings are evaluated on a later frame by default; this runs them now so the text can be
    // read at once.
    row.executePendingBindings();
    // Passes only if the bound text equals the description set on the location above.
    assertEquals("Koramangala, Bengaluru", row.searchItem.getText().toString());
  }
}
