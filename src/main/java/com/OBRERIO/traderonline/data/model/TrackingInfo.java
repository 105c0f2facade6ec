package com.OBRERIO.traderonline.data.model;

/**
 * Where a tracked click happened (channel and page) and the event it sends.
 */
public class TrackingInfo {

    private final String channel;
    private final String pageName;
    private final String event;

    /**
     * Fixed at construction. Nulls are kept as given and are dropped only when the tracker sends.
     */
    public TrackingInfo(String channel, String pageName, String event) {
        this.channel = channel;
        this.pageName = pageName;
        this.event = event;
    }

    public String getChannel() {
        return channel;
    }

    public String getPageName() {
        return pageName;
    }

    public String getEvent() {
        return event;
    }
}
