/*
 * Parcelable holder of one booking's job id; Gson fills it from JSON, and the Parcel constructor
 * restores it.
 */
package com.mivalio.models.createBookingData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The booked ride (createBookingTaxi), handed to the waiting screen.
 */
public class Data implements Parcelable {
    @SerializedName("job_id") @Expose private Integer jobId;

    protected Data(Parcel in) {
        // readValue pairs with writeValue, which tags the value's type, so a null job id survives
        // the round trip as null.
        jobId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getJobId() { return jobId; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(jobId);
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
