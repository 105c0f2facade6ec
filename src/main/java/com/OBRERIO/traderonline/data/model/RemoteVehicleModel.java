/*
 * Adapts one search document, ElasticVehicleModel, to the VehicleModel interface the screens use.
 * Nearly every getter returns a field of the wrapped document unchanged. A few derive values:
 * getYearMakeModel and getLocation join fields into text, getPhotoUrl and getPhotos read the photo
 * URL list, and getDealerInfo copies the seller fields into a new RemoteDealerModel. Parceling
 * writes the whole document as one JSON string with a shared Gson, and CREATOR parses it back, so
 * a field added to the document needs no parcel code.
 */
package com.OBRERIO.traderonline.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.OBRERIO.traderonline.data.model.elastic.ElasticVehicleModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A listing from the search service. It parcels as its document's JSON, so every field survives.
 */
public class RemoteVehicleModel implements VehicleModel {

    /**
     * One Gson for all instances, used both to write and to read parcels, so both sides map fields
     * the same way.
     */
    private static final Gson GSON = new Gson();

    /**
     * The wrapped document is never replaced. Getters that return lists or the map hand out the
     * document's own objects, so changes a caller makes to them show in this model.
     */
    private final ElasticVehicleModel m;

    public RemoteVehicleModel(ElasticVehicleModel model) {
        this.m = model;
    }

    /**
     * Builds a new dealer on every call. address becomes address1 and phoneNumber becomes the
     * phone. Distance is not set, so it reads 0.0.
     */
    public DealerModel getDealerInfo() {
        RemoteDealerModel dealer = new RemoteDealerModel();
        dealer.setId(m.dealerId);
        dealer.setName(m.dealerName);
        dealer.setLogoUrl(m.dealerLogo);
        dealer.setAddress1(m.address);
        dealer.setCity(m.dealerCity);
        dealer.setState(m.dealerState);
        dealer.setZip(m.dealerZipcode);
        dealer.setWebsite(m.dealerWebsite);
        dealer.setPhone(m.phoneNumber);
        dealer.setActiveAdCount(m.dealerAdCount);
        return dealer;
    }

    @Override
    public long getId() {
        return m.id;
    }

    @Override
    public long getDealerId() {
        return m.dealerId;
    }

    /** Searches carry no location, so the distance is never known. */
    @Override
    public Double getDistance() {
        return null;
    }

    @Override
    public double getPrice() {
        return m.price;
    }

    @Override
    public int getYear() {
        return m.year;
    }

    @Override
    public String getMake() {
        return m.make;
    }

    @Override
    public String getModel() {
        return m.model;
    }

    @Override
    public String getMakeId() {
        return m.makeId;
    }

    @Override
    public String getModelId() {
        return m.modelId;
    }

    @Override
    public String getYearMakeModel() {
        // Joins with single spaces: year 2018, make "Ford" and model "F-150" give "2018 Ford
        // F-150". A null make or model shows as "null".
        return m.year + " " + m.make + " " + m.model;
    }

    @Override
    public String getAdUrl() {
        return m.adUrl;
    }

    @Override
    public String getPhotoUrl() {
        // The first photo is the lead photo; an empty list gives null.
        return m.photos.isEmpty() ? null : m.photos.get(0);
    }

    @Override
    public List<Photo> getPhotos() {
        // A new list on each call, so callers may change it without touching the document; the
        // order follows the document's photo list.
        List<Photo> photos = new ArrayList<>();
        for (String url : m.photos) {
            photos.add(new Photo(url));
        }
        return photos;
    }

    @Override
    public String getLocation() {
        // Uses the listing's own city and state rather than the dealer's, e.g. "Tampa, FL"; null
        // parts show as "null".
        return m.city + ", " + m.state;
    }

    @Override
    public int getSellerType() {
        return m.sellerType;
    }

    @Override
    public double getPercentReduction() {
        return m.percentReduction;
    }

    @Override
    public String getRentalFlag() {
        return m.rentalFlag;
    }

    @Override
    public String getPhoneNumber() {
        return m.phoneNumber;
    }

    @Override
    public String getTextNumber() {
        return m.textNumber;
    }

    @Override
    public boolean isHibernate() {
        return m.hibernate;
    }

    @Override
    public boolean hasVideoChatRequest() {
        return m.videoChatRequest;
    }

    @Override
    public boolean isMakeAnOffer() {
        return m.makeAnOffer;
    }

    @Override
    public boolean hasInspectionReport() {
        return m.inspectionReport;
    }

    @Override
    public String getFloorPlanMediaId() {
        return m.floorPlanMediaId;
    }

    @Override
    public String getAdType() {
        return m.adType;
    }

    @Override
    public boolean isRequestBestPrice() {
        return m.requestBestPrice;
    }

    @Override
    public long getCreateDate() {
        return m.createDate;
    }

    @Override
    public boolean hasTradertraxxCombinedExperience() {
        return m.tradertraxxCombinedExperience;
    }

    @Override
    public String getMsrp() {
        return m.msrp;
    }

    @Override
    public double getRebate() {
        return m.rebate;
    }

    @Override
    public String getPriceDisclaimer() {
        return m.priceDisclaimer;
    }

    @Override
    public boolean isMsrp() {
        return m.isMsrp;
    }

    @Override
    public double getLeasePrice() {
        return m.leasePrice;
    }

    @Override
    public double getLeaseDownPayment() {
        return m.leaseDownPayment;
    }

    @Override
    public int getLeaseLength() {
        return m.leaseLength;
    }

    @Override
    public double getRentalPricePerDay() {
        return m.rentalPricePerDay;
    }

    @Override
    public double getRentalPricePerWeek() {
        return m.rentalPricePerWeek;
    }

    @Override
    public double getRentalPricePerMonth() {
        return m.rentalPricePerMonth;
    }

    @Override
    public double getLatitude() {
        return m.latitude;
    }

    @Override
    public double getLongitude() {
        return m.longitude;
    }

    @Override
    public String getDealerName() {
        return m.dealerName;
    }

    @Override
    public String getDescription() {
        return m.description;
    }

    @Override
    public List<String> getAdVideos() {
        return m.adVideos;
    }

    @Override
    public List<String> getDealerVideos() {
        return m.dealerVideos;
    }

    @Override
    public String getDealerLogo() {
        return m.dealerLogo;
    }

    @Override
    public String getAddress() {
        return m.address;
    }

    @Override
    public String getDealerCity() {
        return m.dealerCity;
    }

    @Override
    public String getDealerState() {
        return m.dealerState;
    }

    @Override
    public String getDealerZipcode() {
        return m.dealerZipcode;
    }

    @Override
    public String getDealerWebsite() {
        return m.dealerWebsite;
    }

    @Override
    public boolean isRequestTradeIn() {
        return m.requestTradeIn;
    }

    @Override
    public boolean hasHideDealerReviews() {
        return m.hideDealerReviews;
    }

    @Override
    public String getState() {
        return m.state;
    }

    @Override
    public String getZip() {
        return m.zip;
    }

    @Override
    public String getCity() {
        return m.city;
    }

    @Override
    public String getDealerRepeatTag() {
        return m.dealerRepeatTag;
    }

    @Override
    public boolean isDealDesignation() {
        return m.dealDesignation;
    }

    @Override
    public String getClassId() {
        return m.classId;
    }

    @Override
    public LinkedHashMap<String, String> getExtraFields() {
        // The document's own map, not a copy; its insertion order is the order in which the reply
        // listed the fields.
        return m.extraFields;
    }

    @Override
    public String getStockNumber() {
        return m.stockNumber;
    }

    @Override
    public String getClassName() {
        return m.className;
    }

    @Override
    public String getCategoryName() {
        return m.categoryName;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole document goes as one JSON string, so createFromParcel must read back exactly
        // one string. Gson leaves null fields out of the JSON, so on reading they take the
        // document's defaults: a null description comes back as "".
        dest.writeString(GSON.toJson(m));
    }

    public static final Parcelable.Creator<RemoteVehicleModel> CREATOR = new Parcelable.Creator<RemoteVehicleModel>() {
        @Override
        public RemoteVehicleModel createFromParcel(Parcel in) {
            // Parses with the same GSON, so each field is restored under its JSON name and
            // extraFields keeps its order.
            return new RemoteVehicleModel(GSON.fromJson(in.readString(), ElasticVehicleModel.class));
        }

        @Override
        public RemoteVehicleModel[] newArray(int size) {
            // Slots start null; Android fills them through createFromParcel.
            return new RemoteVehicleModel[size];
        }
    };
}
