/*
 * Provides the phone-number input of a feedback form. getInnerView inflates an EditText and a
 * country Spinner, and choosing a country swaps the mask that formats the typed digits. Each text
 * change is reported to the inherited listener with the current value and a validity flag.
 * getInnerView sets context, editText and spinner before it calls makeSpinner, which relies on all
 * three.
 */
package com.melranor.reference.views.feed_back;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.melranor.choose_country.Countries;
import com.melranor.choose_country.Country;
import com.melranor.choose_country.CountryAdapter;
import com.melranor.new_api.models.feedback.Field;
import com.melranor.reference.R;
import com.melranor.reference.utils.text.TextInputUtils;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser;
import ru.tinkoff.decoro.slots.Slot;
import ru.tinkoff.decoro.watchers.FormatWatcher;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

class Phone extends IFeedBackFieldController<String, Field.Phone> {
    private EditText editText;
    private Context context;
    private Spinner spinner;

    public Phone(Field.Phone field) {

        super(field);
    }

    @Override
    public View getInnerView(Context context, ViewGroup parent) {
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.phone_edit_text_layout, parent, false);
        editText = v.findViewById(R.id.phone_edit_text);
        PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher(editText);
        editText.addTextChangedListener(phoneTextWatcher);
        spinner = v.findViewById(R.id.phone_spinner);
        makeSpinner();
        return v;
    }

    private boolean isValidPhone(CharSequence phone) {
        // The whole string must match Patterns.PHONE, not merely contain a number; empty or null
        // input is invalid.
        return !TextUtils.isEmpty(phone) && Patterns.PHONE.matcher(phone).matches();
    }

    private void makeSpinner() {
        final Country[] countries = Countries.getCountries(context);
        CountryAdapter adapter = new CountryAdapter(context, R.layout.view_country_picker,countries);
        spinner.setAdapter(adapter);
        // Preselects the entry at index 7 of the array from getCountries, before the selection
        // listener is attached.
        spinner.setSelection(7);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // The mask watcher currently on editText, kept so that the next selection can remove
            // it.
            private FormatWatcher watcher;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Country country = countries[position];
                // Without this removal, the old and new masks would both reformat the same text.
                if (watcher != null) watcher.removeFromTextView();
                UnderscoreDigitSlotsParser parser = new UnderscoreDigitSlotsParser();
                // Underscores in the country mask become digit slots; for example, "___ __" yields
                // five digit slots with a space between them.
                Slot[] slots = parser.parseSlots(country.getMask());
                MaskImpl mask = MaskImpl.createTerminated(slots);
                // The terminated mask takes no input past its last slot, and the country prefix is
                // placed in front of the slots.
                mask.insertFront(country.getFront());
                watcher = new MaskFormatWatcher(mask);
                watcher.installOn(editText);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Lets code that holds only the EditText reach the country Spinner through getTag().
        editText.setTag(spinner);
    }

    private class PhoneTextWatcher implements TextWatcher {

        private EditText editText;

        public PhoneTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            boolean isValid;
            String value = TextInputUtils.getStringFromEditText(editText, true);
            // An optional field counts as valid whatever it holds, while a required field must
            // pass isValidPhone.
            if (field.required) {
                isValid = isValidPhone(value);
            } else isValid = true;
            // Changes made before a listener is set are not reported.
            if (listener != null) listener.onDataChanged(value, field, isValid);
        }
    }
}
