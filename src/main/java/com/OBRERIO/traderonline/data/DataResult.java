package com.OBRERIO.traderonline.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of items and the total that matched; also the Gson shape of the search service's reply.
 */
public class DataResult<T> {

    private int total;
    private List<T> result = new ArrayList<>();

    public DataResult(int total, List<T> result) {
        this.total = total;
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getResult() {
        return result;
    }
}
