/*
 * Fills message rows with a title, creation time and content. ItemClickAdapter supplies the row
 * layout and the tap handling.
 */
package com.calsatro.ui.message;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calsatro.R;
import com.calsatro.model.Message;
import com.calsatro.ui.base.ItemClickAdapter;

/**
 * Message rows: title, time and content. A tap reports the row's position.
 */
public class MessageAdapter extends ItemClickAdapter<Message.ListEntity> {

    public MessageAdapter(Activity context) {
        super(context, R.layout.item_message);
    }

    /**
     * The three views are found again on every bind, since no holder caches them; every id must
     * exist in item_message.
     */
    @Override
    protected void bind(View row, Message.ListEntity item) {
        ((TextView) row.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.tvTime)).setText(item.getCreatedAt());
        ((TextView) row.findViewById(R.id.tvContent)).setText(item.getContent());
    }
}
