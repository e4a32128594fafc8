/*
 * Connects ClubListActivity to its layout. The constructor looks up each annotated view by ID,
 * stores it in the activity's fields, and routes taps on ivFinish to clickFinish through a
 * debouncing listener; unbind reverses this. The one-argument constructor searches from the
 * window's decor view, so it must run after the activity's content view is set.
 */
package com.calsatro.ui.club;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class ClubListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClubListActivity target;

  private View ivFinishView;

  @UiThread
  public ClubListActivity_ViewBinding(ClubListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubListActivity_ViewBinding(final ClubListActivity target, View source) {
    // The base class binds its own fields first, from the same source view.
    super(target, source);

    this.target = target;

    View view;
    target.llMyClub = Utils.findRequiredViewAsType(source, R.id.llMyClub, "field 'llMyClub'", LinearLayout.class);
    target.ivMyLogo = Utils.findRequiredViewAsType(source, R.id.ivMyLogo, "field 'ivMyLogo'", MySimpleDraweeView.class);
    target.tvMyClubName = Utils.findRequiredViewAsType(source, R.id.tvMyClubName, "field 'tvMyClubName'", TextView.class);
    target.tvMyClubSign = Utils.findRequiredViewAsType(source, R.id.tvMyClubDescription, "field 'tvMyClubSign'", TextView.class);
    target.tvMyCity = Utils.findRequiredViewAsType(source, R.id.tvMyCity, "field 'tvMyCity'", TextView.class);
    target.lvClubs = Utils.findRequiredViewAsType(source, R.id.lvClubs, "field 'lvClubs'", ListView.class);
    // Kept in a field only so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.ivFinish, "method 'clickFinish'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    ClubListActivity target = this.target;
    // A second unbind fails here instead of clearing a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMyClub = null;
    target.ivMyLogo = null;
    target.tvMyClubName = null;
    target.tvMyClubSign = null;
    target.tvMyCity = null;
    target.lvClubs = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
