// Stand-in for the country picker library com.mukesh.countrypicker (not served by any registry): a dialog
// listing the countries of ccp's (com.hbb20) country data; a tap calls the listener back.
package com.mukesh.countrypicker;

import android.app.Dialog;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import com.hbb20.CCPCountry;
import java.util.ArrayList;
import java.util.List;

public class CountryPicker extends DialogFragment {
  private CountryPickerListener listener;

  public static CountryPicker newInstance(String dialogTitle) {
    CountryPicker picker = new CountryPicker();
    Bundle args = new Bundle();
    args.putString("dialogTitle", dialogTitle);
    picker.setArguments(args);
    return picker;
  }

  public void setListener(CountryPickerListener listener) { this.listener = listener; }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    List<Country> countries = new ArrayList<>();
    for (CCPCountry c : CCPCountry.getLibraryMasterCountriesEnglish()) {
      countries.add(new Country(c));
    }
    CharSequence[] names = new CharSequence[countries.size()];
    for (int i = 0; i < names.length; i++) names[i] = countries.get(i).toString();
    // This stub shows a plain list of names without flags or a search box, unlike the library's
    // picker, which filters countries as you type.
    return new AlertDialog.Builder(requireContext())
        .setTitle(requireArguments().getString("dialogTitle"))
        .setItems(names, (d, which) -> {
          Country c = countries.get(which);
          if (listener != null) listener.onSelectCountry(c.name, c.code, c.dialCode, c.flag);
        })
        .create();
  }
}
