/*
 * Holds the country and continent codes of a lookup answer, read by Gson from country_code and
 * continent_code.
 */
package com.mivalio.models.getCountryCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("country_code") @Expose private String countryCode;
    @SerializedName("continent_code") @Expose private String continentCode;

    public String getCountryCode() { return countryCode; }
    public String getContinentCode() { return continentCode; }
}
