/*
 * Opens the profile dialog from HomeActivity's icon and checks the name and id that the server
 * returns. It then edits the name and closes the dialog with its back button, expecting the dialog
 * to go away and the server to return the edited first name.
 */
package com.tordavik.carpool.ui.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileDialogFragmentTest extends ServerTest {

  @Test
  public void showsTheServersProfileAndBackSendsTheEditedName() {
    signedIn(1, 3);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    View profileIcon = home.findViewById(R.id.profileIcon);
    // The icon becomes visible only some time after setup, so the click waits for it.
    waitFor(() -> profileIcon.getVisibility() == View.VISIBLE);
    profileIcon.performClick();
    ProfileDialogFragment profile = shown(home.getSupportFragmentManager(), "ProfileDialogFragment");
    waitFor(() -> "Asha".equals(textOf(profile, R.id.name)));
    assertEquals("EMP001", textOf(profile, R.id.userId));

    ((EditText) find(profile, R.id.name)).setText("Asha Rao");
    find(profile, R.id.back).performClick();
    waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("ProfileDialogFragment") == null);
    // The saved name is polled from the server rather than read once, because the update can
    // arrive after the dialog has closed.
    waitFor(() -> "Asha Rao".equals(call("GET", "user/details?customer_id=1", null)
        .getAsJsonObject().get("first_name").getAsString()));
  }
}
