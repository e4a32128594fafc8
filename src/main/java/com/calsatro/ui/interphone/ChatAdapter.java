/*
 * Holds the interphone's messages in BaseAdapter's list and renders each one as a chat row;
 * playRecent() appends a voice message and starts it through the shared LCIMAudioHelper. For voice
 * messages, the name and avatar come from the attributes "nickName" and "nickImage". Without them,
 * the row falls back to the sender id and no avatar. The play button gets the message's local file
 * path.
 */
package com.calsatro.ui.interphone;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.calsatro.R;
import com.calsatro.ui.base.BaseAdapter;
import com.calsatro.utils.LCIMAudioHelper;
import com.calsatro.view.ZJYPlayButton;

import java.util.Map;

/**
 * The interphone's voice messages, oldest first: the sender's avatar (tap to play or pause), name
 * and length. Messages of other types show as rows without audio.
 */
public class ChatAdapter extends BaseAdapter<AVIMMessage> {

    public ChatAdapter(Activity context) {
        super(context);
    }

    /**
     * Adds a new voice message at the end and plays it at once.
     */
    public void playRecent(AVIMAudioMessage audioMessage) {
        // The list grows first, so the index passed to notifyItemInserted (the size minus one) is
        // the new row.
        mDataList.add(audioMessage);
        notifyItemInserted(mDataList.size() - 1);
        // Plays from the local file path that the message carries, not from a remote address.
        LCIMAudioHelper.getInstance().playAudio(audioMessage.getLocalFilePath());
    }

    @Override
    protected RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AVIMMessage message = mDataList.get(position);
        if (message instanceof AVIMAudioMessage) {
            AVIMAudioMessage audioMessage = (AVIMAudioMessage) message;
            // The sender's nickname and avatar travel as message attributes.
            Map<String, Object> attrs = audioMessage.getAttrs();
            Object nickName = attrs != null ? attrs.get("nickName") : null;
            Object nickImage = attrs != null ? attrs.get("nickImage") : null;
            viewHolder.tvName.setText(nickName != null ? nickName.toString() : message.getFrom());
            viewHolder.btnPlay.setAvatar(nickImage != null ? nickImage.toString() : null);
            viewHolder.btnPlay.setPath(audioMessage.getLocalFilePath());
            // Math.round turns the duration into a whole number, e.g. 3.6 shows as 4".
            viewHolder.tvDuration.setText(Math.round(audioMessage.getDuration()) + "\"");
        } else {
            // Every field is reset because holders are reused; without this, a non-voice row would
            // keep the avatar and file of the voice message last bound to it.
            viewHolder.tvName.setText(message.getFrom());
            viewHolder.btnPlay.setAvatar(null);
            viewHolder.btnPlay.setPath(null);
            viewHolder.tvDuration.setText("");
        }
    }

    @Override
    public long getContentItemId(int position) {
        // Returns the position as the id, so ids follow list order rather than the message itself.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ZJYPlayButton btnPlay;
        TextView tvName;
        TextView tvDuration;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder; binding only changes their content.
            btnPlay = (ZJYPlayButton) itemView.findViewById(R.id.btnPlay);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvDuration = (TextView) itemView.findViewById(R.id.tvDuration);
            // Fills the play button's own avatar view.
            ButterKnife.bind(btnPlay);
        }
    }
}
