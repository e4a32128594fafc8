package com.calsatro.cloud.mvpkit.nucleus5.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * A presenter lives from create to destroy, possibly longer than a single view instance. A view
 * is attached with takeView and detached with dropView.
 *
 * @param <View> the type of view this presenter talks to
 */
public class Presenter<View> {

    public final void create(@Nullable Bundle savedState) {
        onCreate(savedState);
    }

    public final void destroy() {
        onDestroy();
    }

    public final void takeView(View view) {
        onTakeView(view);
    }

    public final void dropView() {
        onDropView();
    }

    protected void onCreate(@Nullable Bundle savedState) {
    }

    protected void onDestroy() {
    }

    protected void onTakeView(View view) {
    }

    protected void onDropView() {
    }
}
