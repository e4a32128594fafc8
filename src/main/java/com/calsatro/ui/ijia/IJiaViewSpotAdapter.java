package com.calsatro.ui.ijia;

import android.app.Activity;

/**
 * The spot list under the iJia pager: the same rows as the spot dialog's IJiaViewSpotListAdapter.
 */
public class IJiaViewSpotAdapter extends IJiaViewSpotListAdapter {

    public IJiaViewSpotAdapter(Activity context) {
        super(context);
    }
}
