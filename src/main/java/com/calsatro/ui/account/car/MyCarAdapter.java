/*
 * Shows the user's cars in a RecyclerView from the base adapter's mDataList. Each created holder
 * gets a row click listener that reads the holder's position at tap time and passes it to the
 * optional item listener. Binding fills three text views from the entry at that position.
 */
package com.calsatro.ui.account.car;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.MyCar;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The user's cars: brand and model, plate number and fuel use. A tap on a row is reported with
 * its position.
 */
public class MyCarAdapter extends BaseAdapter<MyCar.ListEntity> {
    private itemClickListener mItemClickListener;

    public MyCarAdapter(Context context) {
        super(context);
    }

    /**
     * postion is the adapter position at tap time and indexes mDataList.
     */
    public interface itemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(itemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_car, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipped when no listener is set or the row has NO_POSITION, as when it is being
                // removed. The position is read per tap because holders are reused for other rows.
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
        MyCar.ListEntity car = mDataList.get(position);
        // Brand and model are joined by one space; for example, "A" and "B" give "A B".
        viewHolder.tvCarName.setText(car.getCarBrand() + " " + car.getCarName());
        viewHolder.tvPlateNumber.setText(car.getPlateNumber());
        // The value is turned into a String first, so the oil_consumption resource must take its
        // argument as a string, such as with %s; a numeric placeholder like %d would throw at
        // format time.
        viewHolder.tvOilConsumption.setText(String.format(mContext.getString(R.string.oil_consumption),
                String.valueOf(car.getOilConsumption())));
    }

    @Override
    public long getContentItemId(int position) {
        // Every row gets the same id, 0.
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCarName;
        TextView tvPlateNumber;
        TextView tvOilConsumption;

        ViewHolder(View itemView) {
            super(itemView);
            tvCarName = (TextView) itemView.findViewById(R.id.tvCarName);
            tvPlateNumber = (TextView) itemView.findViewById(R.id.tvPlateNumber);
            tvOilConsumption = (TextView) itemView.findViewById(R.id.tvOilConsumption);
        }
    }
}
