/*
 * Walks the sign-up path from Home. A signed-out session shows the sign-up button, the fragment
 * refuses to send a form with no first name, and a complete form creates a customer on the server
 * whose id is stored in SessionHelper. The stored id is then used to read that customer back from
 * the server.
 */
package com.tordavik.carpool.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.ui.SessionHelper;
import com.tordavik.carpool.ui.common.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignUpFragmentTest extends ServerTest {

  @Test
  public void aNameIsRequiredAndSignUpStoresTheServersCustomerId() {
    // A customer id of -1 starts the session signed out, so Home offers sign-up.
    signedIn(-1, 3);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    View signUpButton = home.findViewById(R.id.signUpButton);
    waitFor(() -> signUpButton.getVisibility() == View.VISIBLE);
    signUpButton.performClick();
    SignUpFragment signUp = shown(home.getSupportFragmentManager(), "SignUpFragment");
    EditText userId = (EditText) find(signUp, R.id.userId);
    userId.setText("emp900");
    // The id field upper-cases what is typed, so emp900 is kept and sent as EMP900.
    assertEquals("EMP900", userId.getText().toString());
    find(signUp, R.id.signUpButton).performClick();
    // The missing-name error is a child dialog of the fragment, not of Home.
    ConfirmDialog fieldError = shown(signUp.getChildFragmentManager(), "ConfirmDialog");
    assertEquals("Please enter your name", textOf(fieldError, R.id.second_title));

    // The button takes one tap a second. Meanwhile a sent request would have shown the server's refusal.
    runFor(1100);
    // One child fragment after 1100 ms means no second dialog from a server reply appeared, and an
    // id still at -1 shows nothing was stored.
    assertEquals(1, signUp.getChildFragmentManager().getFragments().size());
    assertEquals(-1, (int) SessionHelper.getCustomerId());
    find(fieldError, R.id.yes).performClick();

    ((EditText) find(signUp, R.id.firstName)).setText("Nora");
    find(signUp, R.id.signUpButton).performClick();
    // The stored id turns positive only once the server's reply has been saved.
    waitFor(() -> SessionHelper.getCustomerId() > 0);
    JsonObject customer = call("GET", "user/details?customer_id=" + SessionHelper.getCustomerId(), null)
        .getAsJsonObject();
    assertEquals("Nora", customer.get("first_name").getAsString());
    assertEquals("EMP900", customer.get("unique_id").getAsString());
    waitFor(() -> home.findViewById(R.id.profileIcon).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, signUpButton.getVisibility());
  }
}
