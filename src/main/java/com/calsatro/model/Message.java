package com.calsatro.model;

import java.util.List;

/**
 * A page of the user's messages.
 */
public class Message {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One message: messageType names the page it opens, pid the thing it is about. Fields are not
     * private: ListEntity$$Parcelable reads and writes them directly.
     */
    public static class ListEntity {
        public int messageType;
        public String pid;
        public String title;
        public String content;
        public String createdAt;

        public int getMessageType() {
            return messageType;
        }

        public String getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
