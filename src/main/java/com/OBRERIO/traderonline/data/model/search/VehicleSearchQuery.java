/*
 * Holds a listing search's filters, which the nested Builder writes straight into the private
 * fields. Once a query is built, only its page number and exempted ad can still be changed, so
 * paging reuses one query object.
 */
package com.OBRERIO.traderonline.data.model.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A listing search, sent as JSON to the search service. Unset fields (0 or null) do not filter.
 */
public class VehicleSearchQuery {

    public enum SortParam {
        /**
         * Gson writes this constant as "create_date", not as its Java name.
         */
        @SerializedName("create_date") CREATE_DATE
    }

    private long dealerId;
    private int yearFrom;
    private int yearTo;
    private String make;
    private String model;
    private List<String> classes;
    private long exemptAdId;
    private SortParam sort;
    private boolean ascending;
    /**
     * Pages start at 1, so a query that never sets a page asks for the first one.
     */
    private int page = 1;

    public void setPageNumber(int page) {
        this.page = page;
    }

    public void setExemptAdId(long exemptAdId) {
        this.exemptAdId = exemptAdId;
    }

    public static class Builder {

        private final VehicleSearchQuery query = new VehicleSearchQuery();

        public Builder() {
        }

        /**
         * Copies every field, but the classes list is the same list object, so changing that list
         * shows in both queries.
         */
        public Builder(VehicleSearchQuery copyFrom) {
            query.dealerId = copyFrom.dealerId;
            query.yearFrom = copyFrom.yearFrom;
            query.yearTo = copyFrom.yearTo;
            query.make = copyFrom.make;
            query.model = copyFrom.model;
            query.classes = copyFrom.classes;
            query.exemptAdId = copyFrom.exemptAdId;
            query.sort = copyFrom.sort;
            query.ascending = copyFrom.ascending;
            query.page = copyFrom.page;
        }

        public Builder dealerId(long dealerId) {
            query.dealerId = dealerId;
            return this;
        }

        public Builder yearRange(int from, int to) {
            query.yearFrom = from;
            query.yearTo = to;
            return this;
        }

        public Builder make(String makeId) {
            query.make = makeId;
            return this;
        }

        public Builder model(String modelId) {
            query.model = modelId;
            return this;
        }

        public Builder classes(List<String> classIds) {
            query.classes = classIds;
            return this;
        }

        /**
         * Always sets ascending to true; ascending is false only in a fresh query or one copied
         * from such a query.
         */
        public Builder orderByAscending(SortParam param) {
            query.sort = param;
            query.ascending = true;
            return this;
        }

        public VehicleSearchQuery build() {
            // Returns a copy made through the copy constructor, so later builder calls leave
            // already built queries unchanged, apart from the shared classes list.
            return new Builder(query).query;
        }
    }
}
