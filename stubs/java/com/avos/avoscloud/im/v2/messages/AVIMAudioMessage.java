// Stand-in for LeanCloud realtime IM: a voice message. It keeps the recording's local path, which every
// member can read, since every member is in this process. The duration (seconds) is read from the file.
package com.avos.avoscloud.im.v2.messages;

import android.media.MediaMetadataRetriever;

import com.avos.avoscloud.im.v2.AVIMReservedMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import java.io.IOException;
import java.util.Map;

public class AVIMAudioMessage extends AVIMTypedMessage {
    private final String localFilePath;
    private final double duration;
    private Map<String, Object> attrs;

    public AVIMAudioMessage(String localPath) throws IOException {
        super(AVIMReservedMessageType.AudioMessageType.getType());
        localFilePath = localPath;
        duration = readDuration(localPath);
    }

    private static double readDuration(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0 : Long.parseLong(millis) / 1000.0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            retriever.release();
        }
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public double getDuration() {
        return duration;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }
}
