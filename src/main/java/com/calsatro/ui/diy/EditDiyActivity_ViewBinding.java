/*
 * Connects an EditDiyActivity to its step view, a NoScrollViewPager and two clickable icons. The
 * more icon is stored on the activity and sends its clicks through onViewClicked. The back icon
 * only takes clicks, so this binding alone keeps a reference to it. unbind clears the three
 * activity fields, detaches both listeners and then defers to the base binding; running it twice
 * throws.
 */
package com.calsatro.ui.diy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsatro.R;
import com.calsatro.ui.base.BaseActivity_ViewBinding;
import com.calsatro.view.CustomStepView;
import com.calsatro.view.NoScrollViewPager;

public class EditDiyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditDiyActivity target;

  /**
   * This and the next field keep the clickable icons so unbind can remove their listeners.
   */
  private View viewIvMore;

  private View viewIvBack;

  @UiThread
  public EditDiyActivity_ViewBinding(EditDiyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDiyActivity_ViewBinding(final EditDiyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.customStepView = Utils.findRequiredViewAsType(source, R.id.customStepView, "field 'customStepView'", CustomStepView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // The lookup uses the id iv_more, not the field name ivMore, to find the view.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Routed to the same onViewClicked as the more icon, so that handler receives taps from both
    // icons.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditDiyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customStepView = null;
    target.viewPager = null;
    // The back icon has no activity field, so only this binding's copy of it is cleared below.
    target.ivMore = null;

    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    super.unbind();
  }
}
