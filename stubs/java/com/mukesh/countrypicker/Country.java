// Stand-in for the country picker library com.mukesh.countrypicker (not served by any registry): one country of the list.
package com.mukesh.countrypicker;

import android.content.Context;
import android.telephony.TelephonyManager;
import com.hbb20.CCPCountry;

public class Country {
  public final String name, code, dialCode;
  final int flag;

  Country(CCPCountry c) {
    name = c.getName();
    code = c.getNameCode().toUpperCase();
    dialCode = "+" + c.getPhoneCode();
    flag = c.getFlagID();
  }

  /** The country of the SIM card, or null when the device has none or it is unknown. */
  public static Country getCountryFromSIM(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String iso = tm == null ? null : tm.getSimCountryIso();
    if (iso == null || iso.isEmpty()) return null;
    for (CCPCountry c : CCPCountry.getLibraryMasterCountriesEnglish()) {
      if (c.getNameCode().equalsIgnoreCase(iso)) return new Country(c);
    }
    return null;
  }

  @Override public String toString() { return name + " (" + dialCode + ")"; }
}
