/*
 * Supplies BaseFragment with no content view and an empty setup hook, so this fragment shows
 * nothing of its own.
 */
package com.calsatro.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsatro.ui.base.BaseFragment;

public class BlankFragment extends BaseFragment {

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initContentView() {

    }
}
