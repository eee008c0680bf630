/*
 * Opens the registration screen from the account tab, checks that its form is built from the raw
 * definition, then submits with only the first name missing. Field views are found by tags of the
 * form label_, input_ and error_ followed by the field key, so the assertions follow the
 * definition's keys rather than layout ids. A refused submit must set only the missing field's
 * error and show the errors container.
 */
package io.velbetia.gamechanger.auth.sports_alliance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Sports Alliance registration screen (opened by the account screen's register button): it builds its
 * fields from raw/sports_alliance_registration_form, and a submit with a required field left empty
 * shows that field's error and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsAllianceRegistrationActivityTest {

    @Test
    public void formComesFromTheRawDefinitionAndAnEmptyRequiredFieldIsRefused() {
        // Starts the server first, so requests MainActivity makes on start have something to
        // reach.
        TestBackend.dataDir();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        main.goToAccountTab();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.account_register_button).performClick();
        // The started intent's target is checked before the activity is built from that same
        // intent.
        Intent register = shadowOf(main).getNextStartedActivity();
        assertEquals(SportsAllianceRegistrationActivity.class.getName(), register.getComponent().getClassName());

        SportsAllianceRegistrationActivity activity = Robolectric.buildActivity(SportsAllianceRegistrationActivity.class, register).setup().get();
        ViewGroup form = activity.findViewById(R.id.form_container);
        // Seven children in the form container; changing the raw definition changes this count.
        assertEquals(7, form.getChildCount());
        assertEquals("First name", ((TextView) form.findViewWithTag("label_FirstName")).getText().toString());
        StartTest.assertShown(form.findViewWithTag("input_FirstName"));
        StartTest.assertShown(activity.findViewById(R.id.form_submit));

        ((TextView) form.findViewWithTag("input_LastName")).setText("Smith");
        ((TextView) form.findViewWithTag("input_EmailAddress")).setText("fan@example.com");
        ((TextView) form.findViewWithTag("input_Password")).setText("longenough");
        ((TextView) form.findViewWithTag("input_ConfirmPassword")).setText("longenough");
        // Every field but the first name holds a valid-looking value and both passwords match, so
        // the first name is the only error the submit can report.
        activity.findViewById(R.id.form_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("First name is required", ((TextView) form.findViewWithTag("error_FirstName")).getText().toString());
        // An empty error on a filled field shows errors are set per field, not for the whole form.
        assertEquals("", ((TextView) form.findViewWithTag("error_LastName")).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.form_errors_container).getVisibility());
    }

}
