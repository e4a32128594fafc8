/*
 * Shows the user's friends as rows of avatar, nickname and checkbox, and keeps who is selected in
 * the Friend objects of mDataList rather than in the row views. Binding a row reads the select
 * flag back into the checkbox. A tap on a row flips that flag and sets the checkbox at once.
 * Whoever later reads the list sees the choices the user made.
 */
package com.calsatro.ui.interphone.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.model.Friend;
import com.calsatro.ui.base.BaseAdapter;

/**
 * The user's friends to invite to the interphone. A tap on a row selects or deselects the friend.
 */
public class InterPhoneUserAdapter extends BaseAdapter<Friend> {

    public InterPhoneUserAdapter(Activity context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interphone_friend, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Friend friend = mDataList.get(position);
        // The second argument is passed to MySimpleDraweeView along with the avatar URL; its
        // meaning lies in that view class.
        viewHolder.ivAvatar.setRoundAvatarUrl(friend.getAvatar(), 40);
        viewHolder.tvName.setText(friend.getNickName());
        // Set on every bind, not just when checked, so a recycled row never keeps the previous
        // friend's tick.
        viewHolder.cbSelect.setChecked(friend.isSelect());
    }

    @Override
    public long getContentItemId(int position) {
        // The id is just the position, so it moves with the row whenever items are inserted or
        // removed.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MySimpleDraweeView ivAvatar;
        TextView tvName;
        CheckBox cbSelect;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (MySimpleDraweeView) itemView.findViewById(R.id.ivAvatar);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            cbSelect = (CheckBox) itemView.findViewById(R.id.cbSelect);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at tap time, so the friend is the one the row shows now,
            // even after recycling.
            Friend friend = mDataList.get(getLayoutPosition());
            friend.setSelect(!friend.isSelect());
            // The checkbox is updated directly with no notify call, so the row is not rebound.
            cbSelect.setChecked(friend.isSelect());
        }
    }
}
