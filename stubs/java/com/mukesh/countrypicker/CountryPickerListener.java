// Stand-in for the country picker library com.mukesh.countrypicker (not served by any registry): the picked-country callback.
package com.mukesh.countrypicker;

public interface CountryPickerListener {
  void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
