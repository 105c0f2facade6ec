/*
 * A field-for-field target for Gson: each public field takes the JSON key of the same name, and no
 * code runs on it. Gson builds it through the implicit no-arg constructor, so the initializers act
 * as defaults for keys the reply omits. adType, description and dealerWebsite start empty, and
 * photos and extraFields start as empty collections.
 */
package com.OBRERIO.traderonline.data.model.elastic;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Gson model of one listing document as the search service returns it: the listing with its
 * seller's details joined in. Text the screens read unchecked defaults to empty.
 */
public class ElasticVehicleModel {

    public long id;
    public long dealerId;
    public int sellerType;
    public String adType = "";
    public String adUrl;
    public double price;
    public int year;
    public String make;
    public String makeId;
    public String model;
    public String modelId;
    public String classId;
    public String className;
    public String categoryName;
    public long createDate;
    /**
     * Starts empty so RemoteVehicleModel's getPhotoUrl and getPhotos work when photos is absent;
     * an explicit null in the reply still replaces it.
     */
    public List<String> photos = new ArrayList<>();
    public String floorPlanMediaId;
    public String description = "";
    /**
     * LinkedHashMap keeps keys in reply order, both when Gson reads it and when it is written back
     * to JSON for a parcel.
     */
    public LinkedHashMap<String, String> extraFields = new LinkedHashMap<>();
    public String stockNumber;
    public String address;
    public String city;
    public String state;
    public String zip;
    public double latitude;
    public double longitude;
    public String phoneNumber;
    public String textNumber;
    public double percentReduction;
    public String priceDisclaimer;
    public String msrp;
    /**
     * The JSON key is isMsrp with its "is", since Gson uses field names as they stand.
     */
    public boolean isMsrp;
    public double rebate;
    public double leasePrice;
    public double leaseDownPayment;
    public int leaseLength;
    public String rentalFlag;
    public double rentalPricePerDay;
    public double rentalPricePerWeek;
    public double rentalPricePerMonth;
    public boolean hibernate;
    public boolean videoChatRequest;
    public boolean makeAnOffer;
    public boolean inspectionReport;
    public boolean requestBestPrice;
    public boolean requestTradeIn;
    public boolean tradertraxxCombinedExperience;
    public boolean dealDesignation;
    /**
     * adVideos and dealerVideos have no default and stay null when absent.
     */
    public List<String> adVideos;
    public List<String> dealerVideos;
    public String dealerName;
    public String dealerLogo;
    public String dealerCity;
    public String dealerState;
    public String dealerZipcode;
    public String dealerWebsite = "";
    public String dealerRepeatTag;
    public int dealerAdCount;
    public boolean hideDealerReviews;
}
