/*
 * Wraps a list of paymentMethodData.Datum rows so it can be passed as one Parcelable.
 * writeToParcel writes the list with writeTypedList, and the Parcel constructor reads it back
 * through Datum.CREATOR.
 */
package com.mivalio.models.paymentMethodData;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's payment-method rows; the list is never null.
 */
public class PaymentMethods implements Parcelable {
    private List<Datum> data = new ArrayList<>();

    public PaymentMethods() {
    }

    /**
     * readTypedList fills the existing list. This works because data is initialised at its
     * declaration, which runs before this constructor body.
     */
    protected PaymentMethods(Parcel in) {
        in.readTypedList(data, Datum.CREATOR);
    }

    public List<Datum> getData() { return data; }
    public void setData(List<Datum> data) { this.data = data; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<PaymentMethods> CREATOR = new Creator<PaymentMethods>() {
        @Override
        public PaymentMethods createFromParcel(Parcel in) { return new PaymentMethods(in); }

        @Override
        public PaymentMethods[] newArray(int size) { return new PaymentMethods[size]; }
    };
}
