package com.OBRERIO.traderonline.data;

import java.util.List;

/**
 * One page of items; also the Gson shape of the search service's reply.
 */
public class DataResult<T> {

    /**
     * Null when the reply has no result field, since the field has no default.
     */
    private List<T> result;

    public DataResult(List<T> result) {
        this.result = result;
    }

    public List<T> getResult() {
        return result;
    }
}
