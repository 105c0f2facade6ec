package com.OBRERIO.traderonline.data.model;

/**
 * The reply to a lead: the id the backend stored it under, or the reason it was refused.
 */
public class LeadResponse {

    /**
     * 0 when the reply has no id. error is null when absent.
     */
    public long id;
    public String error;
}
