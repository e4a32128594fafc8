/*
 * Turns on the nav bar, sets the layout, titles the bar and loads the intent's HTML string into
 * the WebView, in that order.
 */
package com.calsatro.ui.travelDesign;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;

/**
 * Shows a line's introduction written as HTML (the "html" extra).
 */
public class HTMLActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_html);
        topNavBarView.setTitleText("线路介绍");
        // With a null base URL, relative links in the HTML have nothing to resolve against.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("html"), "text/html", "utf-8", null);
    }
}
