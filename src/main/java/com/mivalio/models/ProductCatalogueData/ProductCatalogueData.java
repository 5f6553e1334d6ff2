package com.mivalio.models.ProductCatalogueData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of products; nextPage is null on the last page.
 */
public class ProductCatalogueData {
    @SerializedName("data") @Expose private ArrayList<Datum> data = new ArrayList<>();
    @SerializedName("next_page") @Expose private Integer nextPage;

    public ArrayList<Datum> getData() { return data; }
    public Integer getNextPage() { return nextPage; }
}
