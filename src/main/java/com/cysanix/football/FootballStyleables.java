/*
 * Both classes have private constructors and serve only as static holders. CustomTextInputLayout
 * is passed to obtainStyledAttributes, and its values are read back by their positions in the
 * array.
 */
package com.cysanix.football;

import uk.co.tallevel.fli.huddersfield.R;

/**
 * Attribute sets read by the football app's custom views.
 */
public final class FootballStyleables {

    private FootballStyleables() {
    }

    public static final class Styleable {

        private Styleable() {
        }

        /**
         * Index 0: helper text, index 1: helper text colour (attribute ids in ascending order, as
         * obtainStyledAttributes needs).
         */
        public static final int[] CustomTextInputLayout = {R.attr.helperText, R.attr.helperTextTextColor};
    }
}
