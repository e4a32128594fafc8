/*
 * Shows saved travellers with a checkbox, name, adult or child label and phone, and lets the user
 * pick several. Each holder gets its click handler once. A tap flips the traveller's select flag
 * on the object in mDataList, rebinds that row, then tells the optional listener. The screen reads
 * the picks from those same objects.
 */
package com.calsatro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.Contacts;
import com.calsatro.ui.base.BaseAdapter;

/**
 * Travellers to pick for a trip: a tap toggles the row's select flag, which the screen reads on
 * confirm, and is then reported with its position.
 */
public class PersonInfoAdapter extends BaseAdapter<Contacts> {
    private itemPersonClickListener mItemClickListener;

    public PersonInfoAdapter(Context context) {
        super(context);
    }

    public interface itemPersonClickListener {
        void onPersonItemClick(View view, int postion);
    }

    public void setOnItemClickListener(itemPersonClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_info, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens. NO_POSITION, as during removal, drops
                // the tap before any flag changes.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Contacts contact = mDataList.get(position);
                // The flag flips before the listener runs, so the listener sees the new state. A
                // second tap on the same row flips it back.
                contact.setSelect(!contact.isSelect());
                // Rebinding the row sets the checkbox from the new flag.
                notifyItemChanged(position);
                if (mItemClickListener != null) {
                    mItemClickListener.onPersonItemClick(view, position);
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Contacts contact = mDataList.get(position);
        viewHolder.cbSelect.setChecked(contact.isSelect());
        viewHolder.tvName.setText(contact.getName());
        // Only 0 counts as an adult; any other value shows the child label.
        viewHolder.tvType.setText(contact.getIsChild() == 0 ? "成人" : "儿童");
        viewHolder.tvPhone.setText(contact.getPhone());
    }

    @Override
    public long getContentItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbSelect;
        TextView tvName;
        TextView tvType;
        TextView tvPhone;

        ViewHolder(View itemView) {
            super(itemView);
            cbSelect = (CheckBox) itemView.findViewById(R.id.cbSelect);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            tvPhone = (TextView) itemView.findViewById(R.id.tvPhone);
        }
    }
}
