package com.calsatro.model;

/**
 * A voice message recorded in the chat input bar: the audio file, its length in seconds and the
 * conversation it was recorded for (tag).
 */
public class LCIMInputBottomBarRecordEvent {
    public int eventAction;
    public String audioPath;
    public int audioDuration;
    public Object tag;

    public LCIMInputBottomBarRecordEvent(int action, String path, int duration, Object tag) {
        this.eventAction = action;
        this.audioPath = path;
        this.audioDuration = duration;
        this.tag = tag;
    }
}
