/*
 * Holds the ButterKnife bindings for TravelShareAdapter.ViewHolder. The constructor finds twelve
 * views in the item layout by id and assigns them to the holder's fields. unbind nulls each of
 * those fields, so the holder no longer refers to the views. The constructor must run before the
 * holder's fields are read, and unbind may run only once per binding object.
 */
package com.calsatro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;

public class TravelShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelShareAdapter.ViewHolder target;

  @UiThread
  public TravelShareAdapter$ViewHolder_ViewBinding(TravelShareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected class, and names
    // the field in the message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", MySimpleDraweeView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The author photo field is bound to the ivPhoto id, not to an id matching its own name.
    target.ivAuthorPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivAuthorPhoto'", MySimpleDraweeView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvAuthorSign = Utils.findRequiredViewAsType(source, R.id.tvAuthorSign, "field 'tvAuthorSign'", TextView.class);
    target.tvStarCount = Utils.findRequiredViewAsType(source, R.id.tvStarCount, "field 'tvStarCount'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    // tvFocus is bound as a SuperTextView so that the adapter can set its centre text.
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", SuperTextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tvTag3, "field 'tvTag3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelShareAdapter.ViewHolder target = this.target;
    // Failing on a null target stops a second unbind from running after the bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.ivAuthorPhoto = null;
    target.tvAuthor = null;
    target.tvAuthorSign = null;
    target.tvStarCount = null;
    target.tvViewCount = null;
    target.tvFocus = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
  }
}
