package com.calsatro.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsatro.cloud.mvpkit.nucleus5.presenter.Presenter;

import butterknife.ButterKnife;

/**
 * A presenter fragment whose subclass supplies the view (onCreateContentView) and sets it up
 * (initContentView). The ButterKnife fields are bound in between.
 */
public abstract class BaseFragment<P extends Presenter> extends SillyBaseFragment<P> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onCreateContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initContentView();
        return view;
    }

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initContentView();
}
