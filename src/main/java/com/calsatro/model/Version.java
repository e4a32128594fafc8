package com.calsatro.model;

/**
 * The app version check: the request carries edition (this app's version); the answer says
 * whether to update (forceUpdate 1 forces it), with a message and the download url.
 */
public class Version {
    private String edition;
    private int forceUpdate;
    private String message;
    private String url;

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
