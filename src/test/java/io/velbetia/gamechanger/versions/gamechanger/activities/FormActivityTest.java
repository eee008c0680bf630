/*
 * Exercises FormActivity under Robolectric with a plain Application. Each test fetches a form by
 * id through the real Retrofit API against files served by TestBackend, puts it in the "FORM"
 * extra and builds the activity. Helpers type into fields found by their model tag and read the
 * error panel's text after a submit. The tests check the built fields, the messages for required
 * and malformed-email fields, and the submit button's state: disabled while a post is out, enabled
 * again when the post fails or is refused. One test inserts its own form and post answer and
 * restores both files in a finally block.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.BodyWrapper;
import io.velbetia.gamechanger.models.news.Form;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/**
 * A form widget loads its form by id from forms.cms and opens FormActivity with it in "FORM"
 * (as NativeNewsActivity.onFormOpen does); the screen builds the fields and checks them on submit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormActivityTest {

    /**
     * execute() runs the call synchronously on the test thread, so the form is in hand before the
     * activity is built; a non-success answer would leave body() null and fail at the next line.
     */
    private FormActivity open(String formId) throws Exception {
        TestBackend.dataDir();
        Response<BodyWrapper<Form>> response = RetrofitApiManager.INSTANCE.getGamechangerApi()
                .formsUrl(GcApiUrlsJvm.FORMS_URL, formId).execute();
        Form form = response.body().getBody();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormActivity.class).putExtra("FORM", form);
        return Robolectric.buildActivity(FormActivity.class, intent).setup().get();
    }

    private static void type(FormActivity activity, String model, String text) {
        // Inputs carry their field's model string as the view tag, e.g. "input_Name_1"; assigning
        // to EditText throws if that tag belongs to a spinner or a choice.
        EditText field = activity.findViewById(R.id.form_fields_container).findViewWithTag(model);
        field.setText(text);
    }

    private static String errors(FormActivity activity) {
        // Asserts the errors panel is visible before reading it, so a submit that passed
        // validation fails here instead of returning leftover text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.form_errors_container).getVisibility());
        return ((TextView) activity.findViewById(R.id.form_missing_fields)).getText().toString();
    }

    @Test
    public void formOpensWithItsFieldsFromTheFormsService() throws Exception {
        FormActivity activity = open("f1");

        assertEquals("Contact the club", ((TextView) activity.findViewById(R.id.form_title)).getText().toString());
        assertEquals("Send", ((TextView) activity.findViewById(R.id.form_submit)).getText().toString());
        // The success, error and progress panels all start hidden.
        for (int panel : new int[]{R.id.form_success, R.id.form_errors_container, R.id.progress_container}) assertEquals(View.GONE, activity.findViewById(panel).getVisibility());
        StartTest.assertShown(activity.findViewById(R.id.form_submit));
        LinearLayout fields = activity.findViewById(R.id.form_fields_container);
        boolean requiredLabel = false;
        for (int i = 0; i < fields.getChildCount(); i++) {
            View v = fields.getChildAt(i);
            // EditText is itself a TextView, so it is excluded; only plain labels are matched
            // against "* Name", which marks a required field.
            if (v instanceof TextView && !(v instanceof EditText) && "* Name".contentEquals(((TextView) v).getText())) requiredLabel = true;
        }
        assertTrue("required field labelled \"* Name\"", requiredLabel);
        assertNotNull(fields.findViewWithTag("input_Name_1"));
        assertNotNull(fields.findViewWithTag("emailAddress_Email_2"));
        Spinner topic = fields.findViewWithTag("select_Topic_3");
        // The Topic spinner offers two options, with "Tickets" first.
        assertEquals(2, topic.getAdapter().getCount());
        assertEquals("Tickets", topic.getAdapter().getItem(0));
    }

    @Test
    public void submitWithAnEmptyRequiredFieldShowsItsErrorAndSendsNothing() throws Exception {
        FormActivity activity = open("f1");
        type(activity, "emailAddress_Email_2", "fan@sportsclub.example");

        activity.findViewById(R.id.form_submit).performClick();

        // Only the empty Name is reported, because the typed email is well formed; the button
        // stays enabled since nothing was sent.
        assertEquals("Name (required)", errors(activity));
        assertTrue(activity.findViewById(R.id.form_submit).isEnabled());
    }

    @Test
    public void submitWithAMalformedEmailShowsTheEmailError() throws Exception {
        FormActivity activity = open("f1");
        type(activity, "input_Name_1", "Sam");
        type(activity, "emailAddress_Email_2", "fan-at-sportsclub");

        activity.findViewById(R.id.form_submit).performClick();

        // With the name filled in, only the format error remains, written as "<label> (email
        // invalid)".
        assertEquals("Email (email invalid)", errors(activity));
    }

    @Test
    public void aRequiredChoiceLeftUnpickedIsRefusedAndAFieldWithoutRequiredIsOptional() throws Exception {
        FormActivity activity = open("f2");
        View submit = activity.findViewById(R.id.form_submit);

        // f2's choice field is required, and nothing is picked yet.
        submit.performClick();
        assertEquals("Attending (required)", errors(activity));

        ((RadioButton) activity.findViewById(R.id.form_fields_container).findViewWithTag("r1")).setChecked(true);
        // After the radio tagged r1 is checked, validation passes. f2's fields without required do
        // not block it, and the disabled button shows that the post started.
        submit.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.form_errors_container).getVisibility());
        assertFalse("the form is posted", submit.isEnabled());
    }

    @Test
    public void aCompleteFormIsPostedAndCanBeSentAgainWhenTheServerRefusesIt() throws Exception {
        FormActivity activity = open("f1");
        type(activity, "input_Name_1", "Sam");
        type(activity, "emailAddress_Email_2", "fan@sportsclub.example");
        View submit = activity.findViewById(R.id.form_submit);

        submit.performClick();

        assertEquals(View.GONE, activity.findViewById(R.id.form_errors_container).getVisibility());
        assertFalse("button disabled while the post is in flight", submit.isEnabled());
        // The stand-in has no answer for this POST (no forms.cms/v1.post.json): it fails and the form is offered again.
        TestBackend.waitFor("the post to fail", submit::isEnabled);
        // After the failure, the progress panel is hidden again along with re-enabling the button.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_container).getVisibility());
    }

    @Test
    public void anOptionalEmailMayStayEmptyARequiredTickIsAskedForAndARefusedPostCanBeSentAgain() throws Exception {
        String forms = "forms.cms/v1.json";
        String post = "forms.cms/v1.post.json";
        // replaceFirst puts form f3 at the head of the served forms array by rewriting the first
        // "[" and newline (the bracket is escaped for the regex); f3 has an optional email and a
        // required checkbox.
        TestBackend.write(forms, Files.readString(TestBackend.dataDir().resolve(forms)).replaceFirst("\\[\n", "[\n"
                + "  {\"formID\": \"f3\", \"formMeta\": {\"title\": \"Newsletter\", \"submitButtonText\": \"Send\"}, \"fields\": [\n"
                + "    {\"model\": \"emailAddress_Email_1\", \"label\": \"Email\", \"helpText\": \"\", \"type\": \"emailAddress\", \"fieldOptions\": {\"required\": false}},\n"
                + "    {\"model\": \"checkbox_Terms_2\", \"label\": \"Terms\", \"helpText\": \"\", \"type\": \"checkbox\", \"fieldOptions\": {\"required\": true}}]},\n"));
        // This post answer reports success false, so the post is refused by the answer itself
        // rather than failing for want of one.
        TestBackend.write(post, "{\"success\": false}");
        // No after-hook exists in this class, so finally is what puts both files back even when an
        // assertion fails.
        try {
            FormActivity activity = open("f3");
            View submit = activity.findViewById(R.id.form_submit);

            submit.performClick();
            // Only Terms is reported: the email is empty but not required, so it is not validated.
            assertEquals("Terms (required)", errors(activity));

            ((CheckBox) activity.findViewById(R.id.form_fields_container).findViewWithTag("checkbox_Terms_2")).setChecked(true);
            submit.performClick();
            assertEquals(View.GONE, activity.findViewById(R.id.form_errors_container).getVisibility());
            assertFalse("the form is posted", submit.isEnabled());
            // A refused answer re-enables the button in the same way as a failed post.
            TestBackend.waitFor("the refused post to offer the form again", submit::isEnabled);
            assertEquals(View.GONE, activity.findViewById(R.id.progress_container).getVisibility());
        } finally {
            TestBackend.restore(forms);
            TestBackend.restore(post);
        }
    }
}
