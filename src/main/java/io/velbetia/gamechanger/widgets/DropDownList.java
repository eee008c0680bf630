/*
 * Reads the spinner's current choice as the string a form submits: a FormCountry yields its
 * locale's country code, any other item its toString, and no selection gives "". The three
 * constructors only pass through, so the widget inflates from XML like a plain AppCompatSpinner.
 */
package io.velbetia.gamechanger.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import io.velbetia.gamechanger.auth.sports_alliance.form.FormCountry;

/**
 * A spinner of form choices that reports the value to submit for the selected choice.
 */
public class DropDownList extends AppCompatSpinner {

    public DropDownList(Context context) {
        super(context);
    }

    public DropDownList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The ISO code of a selected country, otherwise the selected choice's text; "" when nothing
     * (or a country placeholder) is selected.
     */
    public String getSelectedValue() {
        Object item = getSelectedItem();
        if (item instanceof FormCountry) {
            FormCountry country = (FormCountry) item;
            // A locale with no country part also gives "", because Locale.getCountry returns an
            // empty string then.
            return country.getLocale() == null ? "" : country.getLocale().getCountry();
        }
        return item == null ? "" : item.toString();
    }
}
