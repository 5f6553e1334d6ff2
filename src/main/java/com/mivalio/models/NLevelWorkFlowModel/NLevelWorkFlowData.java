package com.mivalio.models.NLevelWorkFlowModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The N-level catalogue tree: data[level] holds the categories of that level.
 */
public class NLevelWorkFlowData {
    @SerializedName("data") @Expose private ArrayList<ArrayList<Datum>> data = new ArrayList<>();

    public ArrayList<ArrayList<Datum>> getData() { return data; }
}
