/*
 * Callback that receives the clicked view and its item position.
 */
package com.calsatro.ui.common;

import android.view.View;

public interface OnItemClickListener {
    void onItemClicked(View v, int position);
}
