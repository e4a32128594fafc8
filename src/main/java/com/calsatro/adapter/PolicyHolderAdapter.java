/*
 * Shows a fixed list of five rows in a RecyclerView. The first row uses the policy-holder layout
 * and every later row uses an expandable applicant layout. Tapping an applicant row's tvExpand
 * toggles its selected state and expands or collapses its ExpandableLayout. While a layout is
 * expanding, the held RecyclerView scrolls to bring that row into view.
 */
package com.calsatro.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsatro.R;
import com.calsatro.model.Contacts;
import com.calsatro.ui.base.BaseAdapter;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PolicyHolderAdapter extends BaseAdapter<Contacts> {

	public static final int TYPE_POLICY_HOLDER = 100;

	public static final int TYPE_BY_THE_APPLICANT = 200;

	/**
	 * Kept so that ViewHolder1 can scroll the list when its layout starts expanding.
	 */
	private RecyclerView recyclerView;

	private int selectedItem = UNSELECTED;

	private static final int UNSELECTED = -1;

	public PolicyHolderAdapter(Activity context, RecyclerView recyclerView) {
		super(context);
		this.recyclerView = recyclerView;
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the policy-holder row; positions 1 to 4 all take
		// TYPE_BY_THE_APPLICANT.
		if (position == 0) {
			return TYPE_POLICY_HOLDER;
		} else {
			return TYPE_BY_THE_APPLICANT;
		}
	}

	@Override
	protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// Inflates with attachToRoot false so that the RecyclerView can attach the row itself.
		if (viewType == TYPE_POLICY_HOLDER) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_policy_holder, parent, false);
			holder = new PolicyHolderAdapter.ViewHolder(v);
		} else {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_by_the_applicant, parent, false);
			holder = new PolicyHolderAdapter.ViewHolder1(v);
		}
		return holder;

	}

	@Override
	protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Only applicant rows get behaviour; the policy-holder row is left as inflated.
		if (holder instanceof ViewHolder1) {
			final ViewHolder1 viewHolder = (ViewHolder1)holder;
			// A new listener is set on every bind, replacing the one a recycled holder carried
			// from its previous position.
			viewHolder.tvExpand.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The selected state of tvExpand records whether this row is open, so a tap
					// while selected collapses the row and any other tap expands it.
					if (viewHolder.tvExpand.isSelected()) {
						viewHolder.tvExpand.setSelected(false);
						viewHolder.expandableLayout.collapse();
					} else {
						viewHolder.tvExpand.setSelected(true);
						viewHolder.expandableLayout.expand();
					}

				}
			});
		}

	}

	@Override
	public int getItemCount() {
		// The row count is fixed at five whatever the data list holds, giving one policy-holder
		// row and four applicant rows.
		return 5;
	}

	@Override
	public long getContentItemId(int position) {
		return 0;
	}

	public class ViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
		@BindView(R.id.expandable_layout)
		ExpandableLayout expandableLayout;
		@BindView(R.id.tvExpand)
		TextView tvExpand;

		public ViewHolder1(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The overshoot interpolator makes the expand and collapse animation run slightly past
			// its end before settling.
			expandableLayout.setInterpolator(new OvershootInterpolator());
			expandableLayout.setOnExpansionUpdateListener(this);
		}

		@Override
		public void onClick(View view) {
			getAdapterPosition();
		}


		@Override
		public void onExpansionUpdate(float expansionFraction, int state) {
			// Scrolling only during EXPANDING reveals the growing row; collapsing and settled
			// states leave the list where it is.
			if (state == ExpandableLayout.State.EXPANDING) {
				recyclerView.smoothScrollToPosition(getAdapterPosition());
			}
		}
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
			ButterKnife.bind(this,itemView);
        }
    }
}
