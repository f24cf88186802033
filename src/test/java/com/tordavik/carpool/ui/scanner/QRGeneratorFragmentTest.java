/*
 * Books a trip and opens QRGeneratorFragment from the home screen's qrCode button. It reads the
 * pixels of the rendered code back and decodes them with ZXing, then checks that the JSON
 * payload's ride_giver.booking_id is the booking's id. It then closes the fragment with its back
 * button and advances the main looper, to check that the countdown text no longer changes.
 */
package com.tordavik.carpool.ui.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.tordavik.carpool.R;
import com.tordavik.carpool.ServerTest;
import com.tordavik.carpool.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class QRGeneratorFragmentTest extends ServerTest {

  @Test
  public void showsTheRideGiverCodeOfTheBooking() throws Exception {
    signedIn(1, 3);
    int bookingId = book(1, 3, "big");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // The home screen's qrCode view is the button, while the fragment's image uses the same id, so
    // the image is later looked up inside the fragment's own view.
    waitFor(() -> home.findViewById(R.id.qrCode).getVisibility() == View.VISIBLE);

    home.findViewById(R.id.qrCode).performClick();
    // Waits until the fragment is both added under its tag and has a view, since requireView below
    // throws before the view exists.
    waitFor(() -> {
      Fragment qr = home.getSupportFragmentManager().findFragmentByTag("QRGeneratorFragment");
      return qr != null && qr.getView() != null;
    });
    ImageView code = home.getSupportFragmentManager().findFragmentByTag("QRGeneratorFragment")
        .requireView().findViewById(R.id.qrCode);
    Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
    // getPixels fills one ARGB int per pixel, row by row, which is the layout RGBLuminanceSource
    // expects. A 300×300 bitmap, for example, needs 90000 ints.
    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    // decode throws if it finds no readable code, which fails the test through the declared
    // Exception.
    String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    assertEquals(bookingId, JsonParser.parseString(text).getAsJsonObject()
        .getAsJsonObject("ride_giver").get("booking_id").getAsInt());

    // Closed with its back button, the countdown stops with it.
    TextView timer = home.getSupportFragmentManager().findFragmentByTag("QRGeneratorFragment")
        .requireView().findViewById(R.id.timer);
    home.getSupportFragmentManager().findFragmentByTag("QRGeneratorFragment").requireView()
        .findViewById(R.id.back).performClick();
    waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("QRGeneratorFragment") == null);
    String left = timer.getText().toString();
    // Advances the main looper by three seconds of simulated time, so a countdown still posting
    // ticks there would change the text.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(left, timer.getText().toString());
  }
}
