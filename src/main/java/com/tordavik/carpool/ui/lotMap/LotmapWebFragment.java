/*
 * Dialog fragment that shows an indoor lot map in a WebView for one arena, slot and booking
 * status. The caller constructs it, calls the three setters and then shows it. onViewCreated
 * builds the page URL from those fields, so values set after the view exists are not used. A
 * loading indicator is shown before the page loads and is hidden when the page finishes.
 */
package com.tordavik.carpool.ui.lotMap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordavik.carpool.R;
import com.tordavik.carpool.ui.common.Loading;
import com.tordavik.carpool.ui.common.Logger;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LotmapWebFragment extends Hilt_LotmapWebFragment {
    /**
     * Filled only through the setters. Left unset, Java string concatenation writes them into the
     * URL as the text null.
     */
    private Integer arena_id,slot_id;
    private String booking_status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lotmap_web , container , false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            ImageView back = view.findViewById(R.id.back);
            // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
            // where plain dismiss would throw.
            back.setOnClickListener(v -> dismissAllowingStateLoss());

            WebView webView = view.findViewById(R.id.webView);
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient());

            // File and content URLs are blocked, while JavaScript and DOM storage are enabled for
            // the remote map page. Compatibility mode lets an HTTPS page load some HTTP
            // subresources.
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowContentAccess(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSafeBrowsingEnabled(true);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Pinch zoom stays available but the on-screen zoom buttons are hidden. Wide viewport
            // together with overview mode fits the page width to the screen on first load.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(false);

            Loading.show(getActivity());

            // Example: arena 12, slot 5 and status booked give
            // ?arena_id=12&slot_id=5&booking_status=booked. The values are appended as they are.
            String lotmap_url = "https://lotmap.example/?arena_id="+arena_id+
                    "&slot_id="+slot_id +
                    "&booking_status="+booking_status;

            Logger.error(lotmap_url);
            webView.loadUrl(lotmap_url);
            // Replaces the plain client set above and pairs with Loading.show: onPageFinished is
            // the one place where the indicator is hidden.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Loading.hide();
                }
            });
        } catch (Throwable throwable){
        }
    }

    /**
     * Must be called before the view is created, because the URL is read only in onViewCreated.
     */
    public void setArena_id(Integer arena_id) {
        this.arena_id = arena_id;
    }

    public void setSlot_id(Integer slot_id) {
        this.slot_id = slot_id;
    }

    public void setBooking_status(String booking_status) {
        this.booking_status = booking_status;
    }

}
