/*
 * Connects ContactsActivity's view fields and its clickAdd handler to the inflated layout. The
 * constructor looks up each view by id and stores it on the activity, then wires the nav bar's
 * right view to clickAdd. unbind later nulls those fields, detaches the listener and passes on to
 * the base binding.
 */
package com.calsatro.ui.account;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;

public class ContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContactsActivity target;

  /**
   * Kept so unbind can remove the click listener it installs.
   */
  private View view2131756114;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rvContacts, "field 'rvContacts'", SwipeMenuRecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.emptyContainer, "field 'emptyContainer'", FrameLayout.class);
    view2131756114 = Utils.findRequiredView(source, R.id.tvNavRight, "method 'clickAdd'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not open the add screen twice.
    view2131756114.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
  }

  @Override
  public void unbind() {
    ContactsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContacts = null;
    target.swiperefreshlayout = null;
    target.emptyContainer = null;

    view2131756114.setOnClickListener(null);
    view2131756114 = null;

    super.unbind();
  }
}
