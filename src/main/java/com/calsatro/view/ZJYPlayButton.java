/*
 * A clickable avatar container that toggles playback of one audio path through the shared
 * LCIMAudioHelper singleton. setPath records which file this button controls. A click pauses the
 * player if that same path is playing, and otherwise starts it and registers a finish callback.
 * The avatar view comes from a ButterKnife binding, so setAvatar needs that binding done first.
 */
package com.calsatro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calsatro.R;
import com.calsatro.cloud.mvpkit.frescoKit.MySimpleDraweeView;
import com.calsatro.utils.LCIMAudioHelper;

/**
 * 带头像的语音播放按钮，点击切换播放与暂停
 */
public class ZJYPlayButton extends RelativeLayout implements View.OnClickListener {

    /**
     * Compared against the helper's current audio path to decide whether this button's file is the
     * one playing.
     */
    private String path;

    @BindView(R.id.ivAvatar)
    protected MySimpleDraweeView ivAvatar;

    public ZJYPlayButton(Context context) {
        this(context, null);
    }

    public ZJYPlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZJYPlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The button listens to its own clicks, so the whole area acts as the tap target.
        setOnClickListener(this);
    }

    public MySimpleDraweeView getIvAvatar() {
        return ivAvatar;
    }

    public void setAvatar(String imageUrl){
        ivAvatar.setRoundAvatarUrl(imageUrl);
    }

    public void setPath(String path) {
        this.path = path;
        // A finish callback is registered only when the new path is the one already playing.
        if (isPlaying()) {
            LCIMAudioHelper.getInstance().addFinishCallback(new LCIMAudioHelper.AudioFinishCallback() {
                @Override
                public void onFinish() {
                }
            });
        }
    }

    private boolean isPlaying() {
        // Short-circuit evaluation means the audio path is read only while something is playing.
        return LCIMAudioHelper.getInstance().isPlaying() && LCIMAudioHelper.getInstance().getAudioPath().equals(path);
    }

    @Override
    public void onClick(View v) {
        Log.d("ZJYPlayButton","onClick");
        // Same test as isPlaying: a second tap on the playing file pauses it, and any other state
        // starts this path.
        if (LCIMAudioHelper.getInstance().isPlaying() && LCIMAudioHelper.getInstance().getAudioPath().equals(path)) {
            LCIMAudioHelper.getInstance().pausePlayer();
        } else {
           LCIMAudioHelper.getInstance().playAudio(path);
            LCIMAudioHelper.getInstance().addFinishCallback(new LCIMAudioHelper.AudioFinishCallback() {
                @Override
                public void onFinish() {
                }
            });
        }
    }
}
