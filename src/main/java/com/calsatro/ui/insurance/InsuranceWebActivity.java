package com.calsatro.ui.insurance;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

/**
 * The exclusive insurance page: a web page in the "web" container, and a button that starts
 * insuring.
 */
public class InsuranceWebActivity extends BaseActivity {
    private static final String INSURANCE_URL = "https://www.travel-app.example/html/share/insurance.html";

    @BindView(R.id.web)
    LinearLayout web;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableNavBar = true;
        setContentView(R.layout.activity_insurance_web);
        initContentView();
    }

    private void initContentView() {
        topNavBarView.setTitleText("专属保险");
        // The WebView is made here and dropped in onDestroy, so it does not outlive the screen.
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        web.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(INSURANCE_URL);
    }

    @OnClick(R.id.btnInsure)
    void onViewClicked() {
        ActivityUtils.gotoInsureActivity(this);
    }

    @Override
    protected void onDestroy() {
        web.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
