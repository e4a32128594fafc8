/*
 * Callback that asks a list screen to reload from its first page.
 */
package com.calsatro.ui.base.recycler;

public interface OnReloadListener {
    void onReload();
}
