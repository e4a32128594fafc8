package com.calsatro.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.calsatro.R;
import com.calsatro.ui.ijia.clubLine.ClubLineAdapter;

/**
 * The user's own DIY lines, in the rows of ClubLineAdapter. Every row's button opens the line's
 * sign-ups (the apply listener).
 */
public class MyDiyAdapter extends ClubLineAdapter {

    public MyDiyAdapter(Activity context) {
        super(context);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindContentViewHolder(holder, position);
        Button btnJoin = (Button) holder.itemView.findViewById(R.id.btnJoin);
        btnJoin.setVisibility(View.VISIBLE);
        btnJoin.setText("报名详情");
    }
}
