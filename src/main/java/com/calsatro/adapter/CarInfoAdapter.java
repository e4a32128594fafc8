/*
 * Lists the user's cars as rows with a checkbox, brand plus name, and plate number. Each holder
 * gets its click handler once, when it is created. A tap flips that car's select flag in place in
 * mDataList, asks RecyclerView to rebind the row so the checkbox follows the flag, then tells the
 * optional listener. The screen reads the picks from those same list objects, not from the views.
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
import com.calsatro.model.MyCar;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The user's cars to pick for a trip: a tap toggles the row's select flag, which the screen reads
 * on confirm, and is then reported with its position.
 */
public class CarInfoAdapter extends BaseAdapter<MyCar.ListEntity> {
    /**
     * Optional; while null, a tap only toggles the flag.
     */
    private itemCarClickListener mCarClickListener;

    public CarInfoAdapter(Context context) {
        super(context);
    }

    public interface itemCarClickListener {
        void onItemCarClick(View view, int postion);
    }

    public void setOnCarItemClickListener(itemCarClickListener listener) {
        this.mCarClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_info, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row was bound.
                // NO_POSITION means the row has no valid place in the data, for example during
                // removal, so the tap is dropped.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                MyCar.ListEntity car = mDataList.get(position);
                // The flag flips before the listener runs, so the listener already sees the new
                // state: a car at false becomes true.
                car.setSelect(!car.isSelect());
                notifyItemChanged(position);
                if (mCarClickListener != null) {
                    mCarClickListener.onItemCarClick(view, position);
                }
            }
        });
        return holder;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MyCar.ListEntity car = mDataList.get(position);
        // The checkbox is set from the flag on every bind, so a recycled row never keeps another
        // car's tick.
        viewHolder.cbSelect.setChecked(car.isSelect());
        // Brand and name are joined with a single space between them.
        viewHolder.tvCarName.setText(car.getCarBrand() + " " + car.getCarName());
        viewHolder.tvPlateNumber.setText(car.getPlateNumber());
    }

    @Override
    public long getContentItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbSelect;
        TextView tvCarName;
        TextView tvPlateNumber;

        ViewHolder(View itemView) {
            super(itemView);
            cbSelect = (CheckBox) itemView.findViewById(R.id.cbSelect);
            tvCarName = (TextView) itemView.findViewById(R.id.tvCarName);
            tvPlateNumber = (TextView) itemView.findViewById(R.id.tvPlateNumber);
        }
    }
}
