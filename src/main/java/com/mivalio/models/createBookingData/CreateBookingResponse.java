/*
 * Parcelable pair of a message string and a nested booking Data, built empty and filled by the two
 * setters. writeToParcel writes the message and then the Data, and the Parcel constructor reads
 * them back in that same order, so CREATOR can rebuild the pair from an Intent extra.
 */
package com.mivalio.models.createBookingData;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Booking answer (message + data), the "create_booking_response" extra of the waiting screen.
 */
public class CreateBookingResponse implements Parcelable {
    private String message;
    private Data data;

    public CreateBookingResponse() {
    }

    protected CreateBookingResponse(Parcel in) {
        message = in.readString();
        // Uses Data's class loader so the nested Parcelable can be found; a null data comes back
        // as null.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<CreateBookingResponse> CREATOR = new Creator<CreateBookingResponse>() {
        @Override
        public CreateBookingResponse createFromParcel(Parcel in) { return new CreateBookingResponse(in); }

        @Override
        public CreateBookingResponse[] newArray(int size) { return new CreateBookingResponse[size]; }
    };
}
