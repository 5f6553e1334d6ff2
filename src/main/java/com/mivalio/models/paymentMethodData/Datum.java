/*
 * Represents one payment option, either read by Gson from saved-card JSON or built locally through
 * the two-argument constructor, and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same seven values in the same order, and
 * CREATOR rebuilds instances from that stream.
 */
package com.mivalio.models.paymentMethodData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved card or a payment-method row. paymentMethod: 8 cash, 2147483648 wallet, other values
 * cards. Rows built locally (cash, wallet) have no cardId and show their label as last4Digits.
 */
public class Datum implements Parcelable {
    @SerializedName("card_id") @Expose private String cardId;
    @SerializedName("last4_digits") @Expose private String last4Digits;
    /**
     * A long because the wallet code 2147483648 is one above Integer.MAX_VALUE (2147483647) and
     * would not fit in an int.
     */
    @SerializedName("payment_method") @Expose private long paymentMethod;
    @SerializedName("card_holder_name") @Expose private String cardHolderName;
    @SerializedName("brand") @Expose private String brand;
    @SerializedName("expiry_date") @Expose private String expiryDate;
    /**
     * transient keeps this flag out of Java serialization and, by default, out of Gson. It is
     * still written to the Parcel as 1 or 0, so a selection survives parcelling.
     */
    public transient boolean selectedCard;

    /**
     * Leaves cardId, cardHolderName, brand and expiryDate null. Parcel.writeString accepts null,
     * so such rows still parcel.
     */
    public Datum(long paymentMethod, String label) {
        this.paymentMethod = paymentMethod;
        this.last4Digits = label;
    }

    /**
     * Reads must follow exactly the order of writeToParcel; a new field has to go in at the same
     * position in both methods, or every later value shifts.
     */
    protected Datum(Parcel in) {
        cardId = in.readString();
        last4Digits = in.readString();
        paymentMethod = in.readLong();
        cardHolderName = in.readString();
        brand = in.readString();
        expiryDate = in.readString();
        // Any value other than 1 reads back as false.
        selectedCard = in.readInt() == 1;
    }

    public String getCardId() { return cardId; }
    public String getLast4Digits() { return last4Digits; }
    public long getPaymentMethod() { return paymentMethod; }
    public String getCardHolderName() { return cardHolderName; }
    public String getBrand() { return brand; }
    public String getExpiryDate() { return expiryDate; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardId);
        dest.writeString(last4Digits);
        dest.writeLong(paymentMethod);
        dest.writeString(cardHolderName);
        dest.writeString(brand);
        dest.writeString(expiryDate);
        dest.writeInt(selectedCard ? 1 : 0);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Datum> CREATOR = new Creator<Datum>() {
        @Override
        public Datum createFromParcel(Parcel in) { return new Datum(in); }

        @Override
        public Datum[] newArray(int size) { return new Datum[size]; }
    };
}
