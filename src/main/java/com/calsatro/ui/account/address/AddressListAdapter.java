/*
 * Shows address rows in a RecyclerView and turns taps into calls on four optional listeners. Each
 * created holder gets one shared click listener on the row, the default box, edit and delete. That
 * listener reads the holder's current position and picks the listener by which view was tapped.
 * Binding fills name, phone, the joined address text and the default box from the base adapter's
 * mDataList at that position. A listener left null makes its taps do nothing.
 */
package com.calsatro.ui.account.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.Address;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The saved delivery addresses. Each row reports a tap on itself, on its default box, on edit and
 * on delete to its own listener, with the row position.
 */
public class AddressListAdapter extends BaseAdapter<Address.ListEntity> {
    private itemClickListener mItemClickListener;
    private itemCheckListener mItemCheckListener;
    private itemEditListener mItemEditListener;
    private itemDeleteListener mItemDeleteListener;

    public AddressListAdapter(Context context) {
        super(context);
    }

    /**
     * The position passed is the holder's adapter position at the moment of the tap, and it
     * indexes mDataList.
     */
    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public interface itemCheckListener {
        void onItemCheck(View view, int postion);
    }

    public interface itemEditListener {
        void onItemEdit(View view, int postion);
    }

    public interface itemDeleteListener {
        void onItemDelete(View view, int postion);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemCheckListener(itemCheckListener listener) {
        this.mItemCheckListener = listener;
    }

    public void setOnItemEditListener(itemEditListener listener) {
        this.mItemEditListener = listener;
    }

    public void setOnItemDeleteListener(itemDeleteListener listener) {
        this.mItemDeleteListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        // One listener serves four views: the tapped view's identity picks the branch, and a tap
        // on the row itself ends in the last branch.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, not at creation, because the holder is reused for other rows.
                // NO_POSITION means the row is being removed or the data changed without a new
                // layout, and the tap is dropped.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (view == holder.cbDefault) {
                    // The box only asks; the list shows the new default after it reloads.
                    holder.cbDefault.setChecked(mDataList.get(position).getIsDefault() == 1);
                    if (mItemCheckListener != null) {
                        mItemCheckListener.onItemCheck(view, position);
                    }
                } else if (view == holder.tvEdit) {
                    if (mItemEditListener != null) {
                        mItemEditListener.onItemEdit(view, position);
                    }
                } else if (view == holder.tvDelete) {
                    if (mItemDeleteListener != null) {
                        mItemDeleteListener.onItemDelete(view, position);
                    }
                } else if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, position);
                }
            }
        };
        v.setOnClickListener(listener);
        holder.cbDefault.setOnClickListener(listener);
        holder.tvEdit.setOnClickListener(listener);
        holder.tvDelete.setOnClickListener(listener);
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Address.ListEntity address = mDataList.get(position);
        viewHolder.tvName.setText(address.getName());
        viewHolder.tvPhone.setText(address.getPhone());
        // The two parts are joined with nothing between them: "A" and "B" show as "AB".
        viewHolder.tvAddress.setText(address.getAddress() + address.getAddressDetail());
        // Only the value 1 checks the box; 0 or any other value leaves it unchecked.
        viewHolder.cbDefault.setChecked(address.getIsDefault() == 1);
    }

    @Override
    public long getContentItemId(int position) {
        // Every row gets the same id, 0.
        return 0;
    }

    /**
     * Holds the six row views, looked up once when the row is inflated so binding doesn't search
     * the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        CheckBox cbDefault;
        TextView tvEdit;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvPhone = (TextView) itemView.findViewById(R.id.tvPhone);
            tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
            cbDefault = (CheckBox) itemView.findViewById(R.id.cbDefault);
            tvEdit = (TextView) itemView.findViewById(R.id.tvEdit);
            tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
        }
    }
}
