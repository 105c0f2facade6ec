/*
 * Holds the fields of a message to a seller. It has setters only, so code can write its fields,
 * but only a reflection-based serializer such as Gson can read them back out.
 */
package com.OBRERIO.traderonline.data.model;

/**
 * A message to a seller, sent as the body of a lead submission.
 */
public class Lead {

    private String name;
    private String phone;
    private String email;
    private String messageType;
    private String type;
    /**
     * Stays false when never set, so the user is not signed up unless a caller asks.
     */
    private boolean newsletter;
    private String message;
    /**
     * dealerId and adId are held as text, so a model's long id must be turned into a string first.
     */
    private String dealerId;
    private String adId;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
