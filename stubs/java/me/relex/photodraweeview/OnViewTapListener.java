// Stand-in for photodraweeview 1.1 (me.relex.photodraweeview): told when the photo view is tapped, with the tap point.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
