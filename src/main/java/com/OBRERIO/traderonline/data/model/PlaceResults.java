/*
 * Gson maps a places reply onto these classes. Which of places and place is filled depends on the
 * request made, and Gson leaves the other null. Place's nested classes follow the reply's nesting,
 * so opening hours reach callers only as the flat list getHours returns.
 */
package com.OBRERIO.traderonline.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a places reply: candidates for a find-place query, or one place's details.
 */
public class PlaceResults {

    /**
     * The status text as the reply sent it; nothing in these classes checks it.
     */
    public String status;

    @SerializedName("candidates")
    public List<Place> places;

    @SerializedName("result")
    public Place place;

    public static class Place {

        @SerializedName("place_id")
        private String placeId;
        /**
         * rating and ratingsTotal read 0 when absent, so an unrated place looks the same as one
         * rated 0.
         */
        private float rating;
        @SerializedName("user_ratings_total")
        private int ratingsTotal;
        @SerializedName("business_status")
        private String businessStatus = "";
        /**
         * Stays null when the reply carries no reviews.
         */
        private List<Review> reviews;
        @SerializedName("opening_hours")
        private OpeningHours openingHours;

        public String getPlaceId() {
            return placeId;
        }

        public float getRating() {
            return rating;
        }

        public int getRatingsTotal() {
            return ratingsTotal;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public List<Review> getReviews() {
            return reviews;
        }

        /** The week's opening hours, one line a day; null when not asked for. */
        public List<String> getHours() {
            return openingHours == null ? null : openingHours.weekdayText;
        }

        /**
         * Only weekday_text is mapped; any other hour fields in the reply are ignored.
         */
        static class OpeningHours {
            @SerializedName("weekday_text")
            List<String> weekdayText;
        }

        public static class Review {

            @SerializedName("author_name")
            private String authorName;
            private float rating;
            private String text;

            public String getAuthorName() {
                return authorName;
            }

            public float getRating() {
                return rating;
            }

            public String getText() {
                return text;
            }
        }
    }
}
