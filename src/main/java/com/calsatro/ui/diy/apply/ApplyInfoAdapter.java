/*
 * Shows each Contacts entry of the adapter's list as one row of item_apply_person. The view holder
 * looks up the four text views once per inflated row, so each later bind only sets text.
 * BaseAdapter supplies mDataList and calls the create and bind hooks for content rows.
 */
package com.calsatro.ui.diy.apply;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.Contacts;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The travellers of one sign-up: name, adult or child, phone and ID number.
 */
public class ApplyInfoAdapter extends BaseAdapter<Contacts> {

    public ApplyInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself while the
        // parent's layout params are still applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_person, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Contacts contact = mDataList.get(position);
        viewHolder.tvName.setText(contact.getName());
        // Only an isChild value of 0 gives "成人"; any other value, not just 1, gives "儿童".
        viewHolder.tvType.setText(contact.getIsChild() == 0 ? "成人" : "儿童");
        viewHolder.tvPhone.setText(contact.getPhone());
        viewHolder.tvIdNumber.setText(contact.getCardNumber());
    }

    @Override
    public long getContentItemId(int position) {
        return 0;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; its views are found once here and
     * reused each time the row is rebound.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvType;
        TextView tvPhone;
        TextView tvIdNumber;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            tvPhone = (TextView) itemView.findViewById(R.id.tvPhone);
            tvIdNumber = (TextView) itemView.findViewById(R.id.tvIdNumber);
        }
    }
}
