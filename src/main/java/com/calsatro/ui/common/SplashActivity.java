package com.calsatro.ui.common;

import android.os.Bundle;

import com.orhanobut.hawk.Hawk;
import com.calsatro.model.NotiBody;
import com.calsatro.ui.base.BaseActivity;
import com.calsatro.utils.ActivityUtils;

/**
 * Launcher: opens the login screen when no token is stored, else the main screen, handing on the
 * "notiBody" of an opened notification.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Hawk.contains("key_token")) {
            ActivityUtils.gotoLoginActivity(this);
        } else {
            NotiBody notiBody = (NotiBody) getIntent().getSerializableExtra("notiBody");
            if (notiBody != null) {
                ActivityUtils.gotoMainActivity(this, notiBody);
            } else {
                ActivityUtils.gotoMainActivity(this);
            }
        }
        finish();
    }
}
