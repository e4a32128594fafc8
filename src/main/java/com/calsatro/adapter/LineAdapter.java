package com.calsatro.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.calsatro.R;
import com.calsatro.ui.ijia.clubLine.ClubLineAdapter;
import com.calsatro.utils.TimeUtils;

/**
 * Line rows (the same rows as ClubLineAdapter) whose button depends on the list type:
 * TYPE_MY_TRAVEL rows offer "写游记"; other rows offer "报名" until the meeting time and
 * "欣赏游记" after it. Callers branch on that label. A tap on a row's city asks to change city.
 */
public class LineAdapter extends ClubLineAdapter {

    private int type;
    private changeCityClickListener mChangeCityListener;

    public LineAdapter(Activity context) {
        super(context);
    }

    public LineAdapter(Activity context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public void setmChangeCityClickListener(changeCityClickListener listener) {
        super.setmChangeCityClickListener(listener);
        this.mChangeCityListener = listener;
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindContentViewHolder(holder, position);
        Button btnJoin = (Button) holder.itemView.findViewById(R.id.btnJoin);
        btnJoin.setVisibility(View.VISIBLE);
        if (type == TYPE_MY_TRAVEL) {
            btnJoin.setText("写游记");
        } else if (TimeUtils.date2TimeStamp(mDataList.get(position).getMeetingTime()) - System.currentTimeMillis() > 0) {
            btnJoin.setText("报名");
        } else {
            btnJoin.setText("欣赏游记");
        }
        holder.itemView.findViewById(R.id.tvCity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChangeCityListener != null) {
                    mChangeCityListener.onChangeCityClick();
                }
            }
        });
    }
}
