/*
 * Parcelable currency of a price, holding an id and a symbol. Gson fills it from JSON, and the
 * Parcel constructor rebuilds it when the price travels between screens.
 */
package com.mivalio.models.SendPaymentTask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency implements Parcelable {
    @SerializedName("currency_id") @Expose private int currencyId;
    @SerializedName("symbol") @Expose private String symbol;

    /**
     * Reads the int and then the string, the exact order writeToParcel writes them; changing one
     * side alone shifts every later value in the parcel.
     */
    protected Currency(Parcel in) {
        currencyId = in.readInt();
        symbol = in.readString();
    }

    public int getCurrencyId() { return currencyId; }
    public String getSymbol() { return symbol; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currencyId);
        dest.writeString(symbol);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) { return new Currency(in); }

        @Override
        public Currency[] newArray(int size) { return new Currency[size]; }
    };
}
