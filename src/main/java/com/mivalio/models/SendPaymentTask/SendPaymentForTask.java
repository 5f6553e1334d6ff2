/*
 * Parcelable wrapper around one Data price. It is built empty, filled by setData, and flattened by
 * writing the nested Data, which the Parcel constructor reads back.
 */
package com.mivalio.models.SendPaymentTask;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holder of the task price, passed to the payment screen as the "send_payment" extra.
 */
public class SendPaymentForTask implements Parcelable {
    private Data data;

    public SendPaymentForTask() {
    }

    protected SendPaymentForTask(Parcel in) {
        // Null data written by writeParcelable reads back as null here, so a wrapper sent before
        // setData arrives empty.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<SendPaymentForTask> CREATOR = new Creator<SendPaymentForTask>() {
        @Override
        public SendPaymentForTask createFromParcel(Parcel in) { return new SendPaymentForTask(in); }

        @Override
        public SendPaymentForTask[] newArray(int size) { return new SendPaymentForTask[size]; }
    };
}
