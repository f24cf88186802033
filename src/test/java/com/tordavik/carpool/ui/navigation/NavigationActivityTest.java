/*
 * Tests NavigationActivity, the route screen started from Home's navigate button. One test
 * delivers a location-permission grant before the map exists and expects the map to centre on the
 * device once it is ready. The other builds a pooled booking with two riders, reads the server's
 * route, and checks the polylines, the stop markers and that the user's marker follows the device.
 * Both get the GoogleMap through getMapAsync on the map fragment and wait for it, since the map
 * arrives by callback.
 */
package com.tordavik.carpool.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.maps.android.PolyUtil;
import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class NavigationActivityTest extends ServerTest {

  /**
   * The intent is stored in a field because a lambda cannot assign a local variable.
   */
  private Intent started;

  @Test
  public void aGrantThatComesBeforeTheMapShowsTheLocationOnceTheMapIsReady() {
    signedIn(1, 3);
    book(1, 3, "big");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    waitFor(() -> home.findViewById(R.id.navigateToSpot).getVisibility() == View.VISIBLE);
    // Made again while the permission request was showing: the answer reaches the new screen
    // before its map.
    ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).create();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    moveTo(controller.get(), 12.9, 77.6);
    // The answer is delivered by hand before the screen starts, as it would reach a screen rebuilt
    // while the request was showing.
    controller.get().onRequestPermissionsResult(100, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
        new int[] {PackageManager.PERMISSION_GRANTED});
    controller.start().resume().visible();
    // A one-element array lets the async callback pass the map out of the lambda.
    GoogleMap[] map = new GoogleMap[1];
    ((SupportMapFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.map))
        .getMapAsync(googleMap -> map[0] = googleMap);
    // With the permission, the map centres on the device.
    waitFor(() -> map[0] != null && map[0].getCameraPosition() != null
        && Math.abs(map[0].getCameraPosition().target.latitude - 12.9) < 1e-6);
  }

  @Test
  public void drawsTheRouteWithItsStopsAndMovesTheMarker() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    signedIn(1, 3);
    int bookingId = book(1, 3, "big");
    // Two riders with pickups: two stops between the giver's pickup and the lot.
    String accept = "{\"customer_id\":%d,\"booking_id\":%d,\"address\":\"x\",\"place_id\":\"%s\"}";
    // Each accept adds a rider with a pickup place, which gives the route two stops.
    call("POST", "booking/pool/accept", String.format(accept, 2, bookingId, "pl-blr-indiranagar"));
    call("POST", "booking/pool/accept", String.format(accept, 3, bookingId, "pl-blr-hsr-layout"));
    JsonObject route = call("GET", "booking/pool/directions?customer_id=1&booking_id=" + bookingId, null)
        .getAsJsonObject();
    JsonArray stops = route.getAsJsonArray("ordered_location");

    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    waitFor(() -> home.findViewById(R.id.navigateToSpot).getVisibility() == View.VISIBLE);
    home.findViewById(R.id.navigateToSpot).performClick();
    // The assignment inside the condition keeps the first started intent found.
    waitFor(() -> (started = shadowOf(home).getNextStartedActivity()) != null);
    assertEquals(NavigationActivity.class.getName(), started.getComponent().getClassName());

    NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class, started).setup().get();
    GoogleMap[] map = new GoogleMap[1];
    ((SupportMapFragment) navigation.getSupportFragmentManager().findFragmentById(R.id.map))
        .getMapAsync(googleMap -> map[0] = googleMap);
    waitFor(() -> map[0] != null && !map[0].getPolylines().isEmpty());

    // One segment per leg of the server's route, and on to the arena.
    List<LatLng> line = PolyUtil.decode(route.get("points").getAsString());
    // Each decoded point begins one polyline, so there is one segment per point.
    assertEquals(line.size(), map[0].getPolylines().size());
    for (int i = 0; i < line.size(); i++) {
      assertEquals(line.get(i), map[0].getPolylines().get(i).getPoints().get(0));
    }
    // The user's marker, then one marker per stop between the ends.
    List<Marker> markers = map[0].getMarkers();
    // The count is the user's marker plus one marker per middle stop: for example, 4 stops give 1
    // + 2 = 3 markers.
    assertEquals(stops.size() - 1, markers.size());
    for (int i = 1; i < stops.size() - 1; i++) {
      JsonObject stop = stops.get(i).getAsJsonObject();
      // Marker i matches stop i because marker 0 is the user's.
      assertEquals(stop.get("name").getAsString(), markers.get(i).getTitle());
      assertEquals(stop.get("latitude").getAsDouble(), markers.get(i).getPosition().latitude, 1e-9);
    }

    Marker user = markers.get(0);
    JsonObject next = stops.get(1).getAsJsonObject();
    // The device is first placed at the route's start and then moved to the next stop, and the
    // user's marker must end at that second point.
    moveTo(navigation, stops.get(0).getAsJsonObject().get("latitude").getAsDouble(),
        stops.get(0).getAsJsonObject().get("longitude").getAsDouble());
    waitFor(() -> true);
    moveTo(navigation, next.get("latitude").getAsDouble(), next.get("longitude").getAsDouble());
    // A tolerance of 1e-4 degrees lets the marker sit slightly off the exact point.
    waitFor(() -> Math.abs(user.getPosition().latitude - next.get("latitude").getAsDouble()) < 1e-4
        && Math.abs(user.getPosition().longitude - next.get("longitude").getAsDouble()) < 1e-4);
  }
}
