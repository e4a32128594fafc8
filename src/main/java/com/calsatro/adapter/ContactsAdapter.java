/*
 * Binds each saved traveller to a row of three text views and forwards row taps to an optional
 * listener. ViewHolder looks up the views once per holder. The click handler is attached once,
 * when the holder is created, and reads the position only when a tap happens. The adapter only
 * reads mDataList and changes nothing in it.
 */
package com.calsatro.adapter;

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
 * The saved travellers: name, adult or child, and phone. A tap on a row is reported with its
 * position.
 */
public class ContactsAdapter extends BaseAdapter<Contacts> {
    private itemClickListener mItemClickListener;

    public ContactsAdapter(Context context) {
        super(context);
    }

    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while the row has no valid adapter position, such as during removal, is
                // dropped rather than reported as NO_POSITION.
                if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Contacts contact = mDataList.get(position);
        viewHolder.tvName.setText(contact.getName());
        // isChild 0 is an adult; 1 and 2 are the two child heights.
        viewHolder.tvType.setText(contact.getIsChild() == 0 ? "成人" : "儿童");
        viewHolder.tvPhone.setText(contact.getPhone());
    }

    @Override
    public long getContentItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Caches the three text views so that binding a row needs no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvType;
        TextView tvPhone;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            tvPhone = (TextView) itemView.findViewById(R.id.tvPhone);
        }
    }
}
