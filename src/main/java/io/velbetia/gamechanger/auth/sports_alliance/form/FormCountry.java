/*
 * Wraps either a Locale or a plain label; toString returns the Locale's country name in the
 * default language, or the label when no Locale was given, and getLocale is then null.
 */
package io.velbetia.gamechanger.auth.sports_alliance.form;

import java.util.Locale;

public class FormCountry {
    private String empty;
    private Locale locale;

    public FormCountry(String empty) {
        this.empty = empty;
    }

    public FormCountry(final Locale locale) {
        this.locale = locale;
    }

    @Override
    public String toString(){
        if (null != locale) {
            return locale.getDisplayCountry();
        } else {
            return empty;
        }
    }

    public Locale getLocale() {
        return this.locale;
    }
}
