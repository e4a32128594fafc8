/*
 * Shows wallet records in a RecyclerView, one row per Point.ListEntity, with its title, its time
 * and a signed amount. The list type is fixed when the adapter is built and sets the sign and the
 * colour of every row alike. BaseAdapter supplies mDataList, the loading row and the position
 * mapping.
 */
package com.calsatro.ui.account.wallet;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.util.CommonUtils;
import com.calsatro.model.Point;
import com.calsatro.ui.base.BaseAdapter;

/**
 * Wallet records: what, when and how much. The type is the list's: 33 balance income, 34 balance
 * use, 320 points income, 321 points use; income shows with "+", use with "-".
 */
public class WalletItemAdapter extends BaseAdapter<Point.ListEntity> {
    /**
     * Only 33 and 320 count as income. Any other value, including one outside the four listed
     * types, is shown as use.
     */
    private int type;

    public WalletItemAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Point.ListEntity item = mDataList.get(position);
        // For example, type 320 shows "+" before CommonUtils.doubleKeep2 of the amount, in red_fd.
        // Type 34 shows "-" before it, in black_default.
        boolean income = type == 33 || type == 320;
        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvTime.setText(item.getCreateTime());
        viewHolder.tvAmount.setText((income ? "+" : "-") + CommonUtils.doubleKeep2(item.getAmount()));
        viewHolder.tvAmount.setTextColor(ContextCompat.getColor(mContext, income ? R.color.red_fd : R.color.black_default));
    }

    @Override
    public long getContentItemId(int position) {
        // Every content row reports id 0, so ids do not tell the rows apart.
        return 0;
    }

    /**
     * Looks up the three text views once per inflated row, so binding only has to set values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvAmount = (TextView) itemView.findViewById(R.id.tvAmount);
        }
    }
}
