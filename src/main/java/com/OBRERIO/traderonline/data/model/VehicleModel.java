/*
 * The read-only view of a listing that screens and tracking take, implemented by
 * RemoteVehicleModel over a search document. It extends Parcelable, so any implementation must
 * also write itself to a Parcel and supply a CREATOR to move between screens. Numeric getters
 * return primitives, so a missing price or year reads as 0, while getDistance returns a boxed
 * Double so that null can stand for unknown.
 */
package com.OBRERIO.traderonline.data.model;

import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * One listing as the screens show it.
 */
public interface VehicleModel extends Parcelable {

    long getId();

    long getDealerId();

    Double getDistance();

    double getPrice();

    int getYear();

    String getMake();

    String getModel();

    String getMakeId();

    String getModelId();

    /**
     * Derived rather than stored: RemoteVehicleModel joins year, make and model with spaces.
     */
    String getYearMakeModel();

    String getAdUrl();

    /**
     * RemoteVehicleModel returns null here when the listing has no photos.
     */
    String getPhotoUrl();

    /**
     * RemoteVehicleModel builds a new list on each call, one Photo per URL.
     */
    List<Photo> getPhotos();

    String getLocation();

    int getSellerType();

    double getPercentReduction();

    String getRentalFlag();

    String getPhoneNumber();

    String getTextNumber();

    boolean isHibernate();

    boolean hasVideoChatRequest();

    boolean isMakeAnOffer();

    boolean hasInspectionReport();

    String getFloorPlanMediaId();

    String getAdType();

    boolean isRequestBestPrice();

    long getCreateDate();

    boolean hasTradertraxxCombinedExperience();

    String getMsrp();

    double getRebate();

    String getPriceDisclaimer();

    boolean isMsrp();

    double getLeasePrice();

    double getLeaseDownPayment();

    int getLeaseLength();

    double getRentalPricePerDay();

    double getRentalPricePerWeek();

    double getRentalPricePerMonth();

    double getLatitude();

    double getLongitude();

    String getDealerName();

    String getDescription();

    List<String> getAdVideos();

    List<String> getDealerVideos();

    String getDealerLogo();

    String getAddress();

    String getDealerCity();

    String getDealerState();

    String getDealerZipcode();

    String getDealerWebsite();

    boolean isRequestTradeIn();

    boolean hasHideDealerReviews();

    String getState();

    String getZip();

    String getCity();

    String getDealerRepeatTag();

    boolean isDealDesignation();

    String getClassId();

    /**
     * Declared as LinkedHashMap, so implementations keep the fields in insertion order.
     */
    LinkedHashMap<String, String> getExtraFields();

    String getStockNumber();

    String getClassName();

    String getCategoryName();
}
