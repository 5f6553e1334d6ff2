/*
 * Parcelable price model filled by Gson. It carries a per-task cost, a nested Currency, optional
 * toll amounts, a fare range and a discount string. writeToParcel and the Parcel constructor walk
 * the fields in the same fixed order. An int flag goes in front of the toll list so that null
 * survives the trip.
 */
package com.mivalio.models.SendPaymentTask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Price of a task (sendPaymentForTask) or of a ride (fareEstimate).
 */
public class Data implements Parcelable {
    @SerializedName("per_task_cost") @Expose private double perTaskCost;
    @SerializedName("currency") @Expose private Currency currency;
    @SerializedName("toll_taxes") @Expose private List<Double> tollTaxes;
    @SerializedName("fare_lower_limit") @Expose private double fareLowerLimit;
    @SerializedName("fare_upper_limit") @Expose private double fareUpperLimit;
    @SerializedName("discount") @Expose private String discount;

    protected Data(Parcel in) {
        perTaskCost = in.readDouble();
        // Nested Parcelable, read with Currency's class loader; a null currency is written as null
        // and read back as null.
        currency = in.readParcelable(Currency.class.getClassLoader());
        // 1 means a list follows and 0 means tollTaxes was null. For example, an empty list writes
        // 1 and comes back empty, while null comes back null.
        if (in.readInt() == 1) {
            tollTaxes = new ArrayList<>();
            in.readList(tollTaxes, Double.class.getClassLoader());
        }
        fareLowerLimit = in.readDouble();
        fareUpperLimit = in.readDouble();
        discount = in.readString();
    }

    public double getPerTaskCost() { return perTaskCost; }
    public Currency getCurrency() { return currency; }
    public List<Double> getTollTaxes() { return tollTaxes; }
    public double getFareLowerLimit() { return fareLowerLimit; }
    public double getFareUpperLimit() { return fareUpperLimit; }
    public String getDiscount() { return discount; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(perTaskCost);
        dest.writeParcelable(currency, flags);
        dest.writeInt(tollTaxes == null ? 0 : 1);
        // The list is written only when the flag above is 1, which matches the conditional read in
        // the constructor.
        if (tollTaxes != null) dest.writeList(tollTaxes);
        dest.writeDouble(fareLowerLimit);
        dest.writeDouble(fareUpperLimit);
        // The discount stays a string through the parcel, just as it arrives from JSON.
        dest.writeString(discount);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) { return new Data(in); }

        @Override
        public Data[] newArray(int size) { return new Data[size]; }
    };
}
