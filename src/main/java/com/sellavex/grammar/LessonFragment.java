/*
 * Fragment that shows one lesson as HTML in a WebView under a banner ad. onCreate copies the
 * "content" argument into the public content field. onCreateView runs after onCreate and uses that
 * field. If the field is null or empty, it loads the raw resource named unit1 instead. It then
 * passes the HTML to the WebView as base64. Long presses on the WebView are consumed, so the
 * WebView's own long-press handling does not run.
 */
package com.sellavex.grammar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.nio.charset.Charset;

public class LessonFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        WebView webView = view.findViewById(R.id.webview);
        webView.setOnLongClickListener(new LongClickSuppressor(this));
        webView.setLongClickable(false);

        // Without content from the arguments, show the first unit
        String content = this.content;
        if (content == null || content.equalsIgnoreCase("")) {
            int resourceId = getResources().getIdentifier("unit1", "raw", getActivity().getPackageName());
            content = ResourceLoader.readRawResource(getActivity(), resourceId);
        }

        // As base64, so a "#" or "%" in the HTML is not read as part of a URL.
        webView.loadData(Base64.encodeToString(content.getBytes(Charset.forName("UTF-8")), Base64.NO_PADDING),
                "text/html; charset=utf-8", "base64");

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments Bundle, because getArguments is dereferenced directly; a fragment
        // created without arguments fails here.
        this.content = getArguments().getString("content");
    }

    public String content;
}
