/*
 * A plain mutable dealer record: setters fill it, for example from a listing's seller fields, and
 * the DealerModel getters read it back. As a Serializable class, any field added must itself be
 * serializable, or writing the object out throws.
 */
package com.OBRERIO.traderonline.data.model;

import java.io.Serializable;

/**
 * A dealer as a listing names it; Serializable so it can travel in an intent.
 */
public class RemoteDealerModel implements DealerModel, Serializable {

    /**
     * 0 when never set.
     */
    private long id;
    private String name;
    private String logoUrl;
    private String address1;
    private String city;
    private String state;
    private String zip;
    /**
     * website is not part of DealerModel, so code holding only the interface cannot read it.
     */
    private String website;
    private String phone;
    /**
     * Has no setter, so for a dealer built through the setters it stays 0.0 and getDistance
     * returns 0.0.
     */
    private double distance;
    private int activeAdCount;

    @Override
    public long getId() {
        return id;
    }

    /**
     * The setters only store; none validates or trims its value.
     */
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    @Override
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public double getDistance() {
        return distance;
    }

    @Override
    public int getActiveAdCount() {
        return activeAdCount;
    }

    public void setActiveAdCount(int activeAdCount) {
        this.activeAdCount = activeAdCount;
    }
}
