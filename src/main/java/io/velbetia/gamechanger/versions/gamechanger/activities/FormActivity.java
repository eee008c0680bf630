/*
 * Builds an on-screen form at runtime from a serialized Form passed in the launching Intent,
 * checks what the user entered, and posts the answers as JSON to the forms endpoint. onCreate
 * reads the "FORM" extra and sends each FormField, by its type string, to an add* builder that
 * appends a label, a control and help text to formFieldsContainer, tagging the control with the
 * field's model key. checkForm later finds those controls again by tag, collects their values into
 * a model map and a list of HTML paragraphs, then either lists the failing fields or hands both to
 * buildFormSubmission, which merges them into the form JSON for submitForm. Upload fields go
 * through a document picker: openFolder saves the field's model key in uploadTarget, and the
 * result is Base64-encoded into a data URI kept in uploadMap under that key until checkForm reads
 * it.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.news.Form;
import io.velbetia.gamechanger.models.news.FormField;
import io.velbetia.gamechanger.models.news.FormValue;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormActivity extends BaseActivity {
    /**
     * Application context, set in onCreate and used for assets, resources, colours and toasts; the
     * views themselves are built with the activity as their context.
     */
    private Context mContext;
    private static final String TAG = "FormActivity";
    Typeface primaryFont;
    Typeface secondaryFont;
    private AppCompatTextView titleText;
    private AppCompatTextView descriptionText;
    private LinearLayout formFieldsContainer;
    private AppCompatButton submitButton;
    private AppCompatTextView missingFields;
    private LinearLayout errorContainer;
    private AppCompatTextView formSuccess;
    private RelativeLayout progressContainer;
    private ImageButton closeButton;
    private Form form;

    /**
     * These MIME strings are passed together to the document picker in openFolder to limit which
     * files can be chosen.
     */
    public static final String DOC = "application/msword";
    public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public static final String PDF = "application/pdf";
    public static final String IMAGE = "image/*";

    /**
     * Request code given to startActivityForResult; onActivityResult acts only on results that
     * carry this code.
     */
    private static final int PICK_FROM_GALLERY = 20002;
    /**
     * Model key mapped to the data URI of the file chosen for that upload field; checkForm reads
     * it to decide whether the field has a value, and a second pick for the same field replaces
     * the first.
     */
    private Map<String, String> uploadMap = new HashMap<>();
    /**
     * Model key of the upload field whose button opened the picker; cleared once a file is stored,
     * so a picker result with no pending target is not stored anywhere.
     */
    private String uploadTarget;
    /**
     * True while a POST is in flight; both the response and the error callback reset it, and
     * submitForm sends nothing while it is set.
     */
    private boolean formSubmitting;
    /**
     * Size limit in bytes for an uploaded file; ConvertToString accepts only files strictly
     * smaller, so a file of exactly 4,000,000 bytes is rejected.
     */
    private static final int BYTE_MAX = 4000000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);

        mContext = getApplicationContext();
        // Both typefaces are loaded once from asset paths held in string resources and reused by
        // every builder below.
        primaryFont = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.primary_font));
        secondaryFont = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.secondary_font));

        titleText = findViewById(R.id.form_title);
        descriptionText = findViewById(R.id.form_description);
        formFieldsContainer = findViewById(R.id.form_fields_container);
        submitButton = findViewById(R.id.form_submit);
        missingFields = findViewById(R.id.form_missing_fields);
        errorContainer = findViewById(R.id.form_errors_container);
        formSuccess = findViewById(R.id.form_success);
        progressContainer = findViewById(R.id.progress_container);
        closeButton = findViewById(R.id.toolbar_close);
        // The toolbar close button behaves exactly like the system back action.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Form must arrive as a Serializable extra under the key "FORM"; with no extra, form is
        // null and no title, description, button text or fields are set.
        form = (Form) getIntent().getSerializableExtra("FORM");

        if (form != null && form.getFormMeta() != null) {
            if (form.getFormMeta().getTitle() != null) {
                titleText.setText(form.getFormMeta().getTitle());
            }
            if (form.getFormMeta().getDescription() != null) {
                descriptionText.setText(form.getFormMeta().getDescription());
            }
            if (form.getFormMeta().getSubmitButtonText() != null) {
                submitButton.setText(form.getFormMeta().getSubmitButtonText());
            }

            if (form.getFormFields() != null) {
                List<FormField> formFieldList;

                formFieldList = form.getFormFields();
                // Fields are appended in list order, so the on-screen order follows the order of
                // the field list, and checkForm walks the same list.
                for (FormField formField :
                        formFieldList) {
                    String formType = formField.getType();
                    // Type strings outside these eight add no view at all; checkForm's switch
                    // skips the same unknown types, so they never reach the submission.
                    switch (formType) {
                        case "input":
                            addInput(formField);
                            break;
                        case "bodyText":
                            addBodyText(formField);
                            break;
                        case "checkbox":
                            addCheckBox(formField);
                            break;
                        case "radios":
                            addRadios(formField);
                            break;
                        case "select":
                            addSelect(formField);
                            break;
                        case "upload":
                            addUpload(formField);
                            break;
                        case "textArea":
                            addTextArea(formField);
                            break;
                        case "emailAddress":
                            addEmailAddress(formField);
                            break;
                    }
                }
            }
        }

        // The listener is attached whether or not a form was loaded; all validation and sending
        // starts from this click.
        submitButton.setOnClickListener(v -> checkForm());
    }

    /**
     * Parses a fixed JSON array of sample fields, one for each supported type, into FormField
     * objects; the text goes through org.json first and is then handed to Gson as a string.
     */
    private List<FormField> getTestFormFields(){
        List<FormField> formFieldList;

        String jsonString = "[\n" +
                "    {\n" +
                "        \"model\": \"input_Name_552f1bc0-fdb5-11ea-827f-cbf65d7519f3\",\n" +
                "        \"label\": \"Name - Input\",\n" +
                "        \"helpText\": \"\",\n" +
                "        \"type\": \"input\",\n" +
                "        \"fieldOptions\": {\n" +
                "            \"required\": true\n" +
                "        }\n" +
                "    },\n" +
                "    {\n" +
                "        \"type\": \"bodyText\",\n" +
                "        \"content\": \"General Text on the form\",\n" +
                "        \"model\": \"bodyText_Details---TextArea_6ad78ac0-fdb5-11ea-827f-cbf65d7519f3\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"description\": \"\",\n" +
                "        \"model\": \"checkbox_Checkbox_7947adb0-fdb5-11ea-827f-cbf65d7519f3\",\n" +
                "        \"label\": \"Click This - Checkbox\",\n" +
                "        \"helpText\": \"\",\n" +
                "        \"type\": \"checkbox\",\n" +
                "        \"fieldOptions\": {\n" +
                "            \"required\": false\n" +
                "        }\n" +
                "    },\n" +
                "    {\n" +
                "        \"model\": \"upload_Upload-a-file---fileUpload_a8194e00-fdb5-11ea-827f-cbf65d7519f3\",\n" +
                "        \"label\": \"Upload a file - fileUpload\",\n" +
                "        \"helpText\": \"\",\n" +
                "        \"type\": \"upload\",\n" +
                "        \"fieldOptions\": {\n" +
                "            \"required\": false\n" +
                "        }\n" +
                "    },\n" +
                "    {\n" +
                "        \"model\": \"textArea_Details---Text-Area_d70bbcc0-fdb5-11ea-827f-cbf65d7519f3\",\n" +
                "        \"label\": \"Details - Text Area\",\n" +
                "        \"placeholder\": \"\",\n" +
                "        \"helpText\": \"\",\n" +
                "        \"type\": \"textArea\",\n" +
                "        \"fieldOptions\": {\n" +
                "            \"rows\": \"5\",\n" +
                "            \"max\": \"300\",\n" +
                "            \"required\": true\n" +
                "        }\n" +
                "    },\n" +
                "    {\n" +
                "        \"model\": \"radios_Yes-or-No---Radio_e825a2f0-fdb5-11ea-827f-cbf65d7519f3\",\n" +
                "        \"label\": \"Yes or No - Radio\",\n" +
                "        \"helpText\": \"\",\n" +
                "        \"type\": \"radios\",\n" +
                "        \"fieldOptions\": {\n" +
                "            \"required\": true\n" +
                "        },\n" +
                "        \"values\": [\n" +
                "            {\n" +
                "                \"name\": \"No\",\n" +
                "                \"value\": \"no\",\n" +
                "                \"id\": \"e71607b0-fdb5-11ea-827f-cbf65d7519f3\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"name\": \"Yes\",\n" +
                "                \"value\": \"yes\",\n" +
                "                \"id\": \"ee1d0a90-fdb5-11ea-827f-cbf65d7519f3\"\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"model\": \"select_Yes-/-No---Select_ffd134f0-fdb5-11ea-827f-cbf65d7519f3\",\n" +
                "        \"label\": \"Yes / No - Select\",\n" +
                "        \"helpText\": \"\",\n" +
                "        \"type\": \"select\",\n" +
                "        \"fieldOptions\": {\n" +
                "            \"required\": \"\"\n" +
                "        },\n" +
                "        \"values\": [\n" +
                "            {\n" +
                "                \"name\": \"Yes\",\n" +
                "                \"value\": \"yes\",\n" +
                "                \"id\": \"fb16ba20-fdb5-11ea-827f-cbf65d7519f3\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"name\": \"No\",\n" +
                "                \"value\": \"no\",\n" +
                "                \"id\": \"feeca150-fdb5-11ea-827f-cbf65d7519f3\"\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"model\": \"emailAddress_Email-Address_85cb3f10-362d-11eb-b117-2b5515cadc07\",\n" +
                "        \"label\": \"Email Address\",\n" +
                "        \"helpText\": \"\",\n" +
                "        \"type\": \"emailAddress\",\n" +
                "        \"fieldOptions\": {\n" +
                "            \"required\": true\n" +
                "        }\n" +
                "    }\n" +
                "]";
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The anonymous TypeToken subclass keeps the generic List<FormField> type at runtime, so
        // Gson builds FormField elements instead of generic maps.
        Type type = new TypeToken<List<FormField>>() {
        }.getType();
        formFieldList = new Gson().fromJson(jsonArray.toString(), type);

        return formFieldList;
    }

    /**
     * Walks the field list in the same order as onCreate and reads each control back through the
     * tag its builder set. A field that fails adds its label with a "(required)" or "(email
     * invalid)" suffix to missingFieldsArray; a field that passes adds its raw value to
     * modelFormData under its model key and an HTML paragraph to messageFormData. One failure
     * blocks the whole submission, and every failing field is listed, not just the first.
     */
    private void checkForm() {
        Map<String, String> modelFormData = new HashMap<>();
        ArrayList<String> messageFormData = new ArrayList();
        ArrayList<String> missingFieldsArray = new ArrayList();
        boolean requiredFieldMissing = false;
        boolean invalidFields = false;

        if (form.getFormFields() != null) {
            for (FormField formField : form.getFormFields()) {
                String formType = formField.getType();
                View field = null;
                int selection = 0;
                switch (formType) {
                    case "input":
                        // findViewWithTag searches the whole container subtree for the model key
                        // set in addInput, so model keys must differ between fields or the first
                        // match wins.
                        AppCompatEditText input = formFieldsContainer.findViewWithTag(formField.getModel());
                        String inputValue = input.getText().toString();
                        if (requiredFieldIncomplete(formField, inputValue)) {
                            requiredFieldMissing = true;
                            missingFieldsArray.add(formField.getLabel() + " (required)");
                        } else {
                            modelFormData.put(formField.getModel(), inputValue);
                            // Label and value are HTML-escaped, so user text cannot add markup to
                            // the message. Example: "<p><b>Name</b> - A &amp; B</p>".
                            messageFormData.add("<p><b>" + TextUtils.htmlEncode(formField.getLabel()) + "</b> - " + TextUtils.htmlEncode(inputValue) + "</p>");
                        }
                        break;
                    case "emailAddress":
                        AppCompatEditText emailAddress = formFieldsContainer.findViewWithTag(formField.getModel());
                        String emailAddressValue = emailAddress.getText().toString();
                        if (requiredFieldIncomplete(formField, emailAddressValue)) {
                            requiredFieldMissing = true;
                            missingFieldsArray.add(formField.getLabel() + " (required)");
                        } else if (!emailAddressValue.isEmpty() && !isValidEmail(emailAddressValue)) {
                            invalidFields = true;
                            missingFieldsArray.add(formField.getLabel() + " (email invalid)");
                        } else {
                            modelFormData.put(formField.getModel(), emailAddressValue);
                            messageFormData.add("<p><b>" + TextUtils.htmlEncode(formField.getLabel()) + "</b> - " + TextUtils.htmlEncode(emailAddressValue) + "</p>");
                        }
                        break;
                    // Body text is display-only and contributes neither a model entry nor a
                    // message line.
                    case "bodyText":
                        break;
                    case "checkbox":
                        field = formFieldsContainer.findViewWithTag(formField.getModel());

                        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) field;

                        boolean checkBoxValue = appCompatCheckBox.isChecked();

                        // An unchecked box is passed as null so a required box fails, while a
                        // checked box passes "true"; an optional unchecked box is still recorded
                        // as "false". The value is not escaped because it can only be "true" or
                        // "false".
                        if (requiredFieldIncomplete(formField, checkBoxValue ? String.valueOf(checkBoxValue) : null)) {
                            requiredFieldMissing = true;
                            missingFieldsArray.add(formField.getLabel() + " (required)");
                        } else {
                            modelFormData.put(formField.getModel(), String.valueOf(checkBoxValue));
                            messageFormData.add("<p><b>" + TextUtils.htmlEncode(formField.getLabel()) + "</b> - " + String.valueOf(checkBoxValue) + "</p>");
                        }
                        break;
                    case "radios":
                        RadioButton currentRadioButton;
                        String radiosValue = null;
                        // Each option's button is found by the option id that addRadios used as
                        // its tag, not through the group; since the buttons share one RadioGroup,
                        // at most one is checked, so at most one entry is added.
                        if (formField.getValues() != null) {
                            for (FormValue fieldValue : formField.getValues()) {
                                currentRadioButton = formFieldsContainer.findViewWithTag(fieldValue.getId());
                                if (currentRadioButton != null && currentRadioButton.isChecked()) {
                                    radiosValue = fieldValue.getValue();
                                    modelFormData.put(formField.getModel(), fieldValue.getValue());
                                    messageFormData.add("<p><b>" + TextUtils.htmlEncode(formField.getLabel()) + "</b> - " + TextUtils.htmlEncode(fieldValue.getName()) + "</p>");
                                }
                            }
                        }
                        // The required check runs after the loop, using null when no option was
                        // checked; an optional group with nothing chosen adds no model entry.
                        if (requiredFieldIncomplete(formField, radiosValue)) {
                            requiredFieldMissing = true;
                            missingFieldsArray.add(formField.getLabel() + " (required)");
                        }
                        break;
                    case "select":
                        Spinner currentSelectList;
                        currentSelectList = formFieldsContainer.findViewWithTag(formField.getModel());
                        // The spinner position indexes straight into the values list, because
                        // addSelect filled the adapter from that list in the same order. A spinner
                        // starts at position 0, so with values [Yes, No] and no change the value
                        // "yes" is taken; a required select fails only when the chosen option's
                        // value is empty.
                        selection = currentSelectList.getSelectedItemPosition();

                        if (formField.getValues() != null) {
                            FormValue selectedValue = formField.getValues().get(selection);
                            if (requiredFieldIncomplete(formField, selectedValue.getValue())) {
                                requiredFieldMissing = true;
                                missingFieldsArray.add(formField.getLabel() + " (required)");
                            } else {
                                modelFormData.put(formField.getModel(), selectedValue.getValue());
                                messageFormData.add("<p><b>" + TextUtils.htmlEncode(formField.getLabel()) + "</b> - " + TextUtils.htmlEncode(selectedValue.getName()) + "</p>");
                            }
                        }
                        break;
                    case "upload":
                        String uploadValue;

                        if (uploadMap != null) {
                            // get returns null until a file has been picked for this field, so an
                            // optional upload with no file adds nothing to either collection.
                            uploadValue = uploadMap.get(formField.getModel());
                            if (requiredFieldIncomplete(formField, uploadValue)) {
                                requiredFieldMissing = true;
                                missingFieldsArray.add(formField.getLabel() + " (required)");
                            } else if (uploadValue != null) {
                                modelFormData.put(formField.getModel(), uploadValue);
                                // Only the fact of an upload goes into the message; the data URI
                                // itself travels in the model map.
                                messageFormData.add("<p><b>" + TextUtils.htmlEncode(formField.getLabel()) + "</b> - " + "File uploaded" + "</p>");
                            }
                        }
                        break;
                    case "textArea":
                        AppCompatEditText textArea = formFieldsContainer.findViewWithTag(formField.getModel());
                        String textAreaValue = textArea.getText().toString();
                        if (requiredFieldIncomplete(formField, textAreaValue)) {
                            requiredFieldMissing = true;
                            missingFieldsArray.add(formField.getLabel() + " (required)");
                        } else {
                            modelFormData.put(formField.getModel(), textAreaValue);
                            messageFormData.add("<p><b>" + TextUtils.htmlEncode(formField.getLabel()) + "</b> - " + TextUtils.htmlEncode(textAreaValue) + "</p>");
                        }
                        break;
                }
            }

            // Failing labels are joined with ", ", for example "Name (required), Email Address
            // (email invalid)", and the container's parent is asked to treat the error container
            // as its focused child.
            if(requiredFieldMissing || invalidFields){
                errorContainer.setVisibility(View.VISIBLE);
                String missing = TextUtils.join(", ", missingFieldsArray);
                missingFields.setText(missing);
                errorContainer.getParent().requestChildFocus(errorContainer,errorContainer);
            } else {
                errorContainer.setVisibility(View.GONE);
                buildFormSubmission(form, modelFormData, messageFormData);
            }
        } else {
            // With no field list at all, an empty model and an empty message are still submitted.
            errorContainer.setVisibility(View.GONE);
            buildFormSubmission(form, modelFormData, messageFormData);
        }
    }

    /**
     * True only for a field marked required whose value is null or empty. Fields with no
     * fieldOptions, or options without "required", are never required.
     */
    private boolean requiredFieldIncomplete(FormField formField, String inputValue) {
        return isRequired(formField) &&
                (inputValue == null || inputValue.isEmpty() || inputValue.length() == 0);
    }

    /**
     * Only a value equal to Boolean.TRUE makes a field required; null or any other value, such as
     * the empty string in the sample select field, leaves it optional. addLabel uses the same test
     * to decide on the asterisk.
     */
    private boolean isRequired(FormField formField) {
        return formField.getFieldOptions() != null &&
                Boolean.TRUE.equals(formField.getFieldOptions().getRequired());
    }

    private void buildFormSubmission(Form form, Map<String, String> modelFormData, ArrayList<String> messageFormData) {
        JSONObject modelObj = new JSONObject(modelFormData);
        String formString = new Gson().toJson(form);
        String messageData = TextUtils.join("", messageFormData);

        JSONObject formObj;

        try {
            formObj = new JSONObject(formString);
            formObj.remove("fields");
            formObj.put("model", modelObj);
            formObj.put("message", messageData);
            submitForm(formObj);

            // Logging happens after submitForm, so the logged JSON is the same object that was
            // queued for sending.
            Log.d(TAG, formObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The button is disabled and the progress view shown before the formSubmitting check, so a
     * call while a request is in flight only repeats that state and sends nothing.
     */
    private void submitForm(JSONObject formObj) {
        Log.d(TAG, "submitForm");
        // Post the form JSON object to the server
        submitButton.setEnabled(false);
        progressContainer.setVisibility(View.VISIBLE);
        if (!this.formSubmitting) {
            this.formSubmitting = true;
            Uri.Builder builder = new Uri.Builder();
            // encodedPath takes the constant as an already-encoded path and no scheme is set
            // separately, so the built string is that constant followed by "?location=Android".
            builder.encodedPath(GcApiUrlsJvm.FORMS_URL);
            builder.appendQueryParameter("location", "Android");
            String queryUrl = builder.build().toString();
            Log.d(TAG, queryUrl);

            StringRequest postRequest = new StringRequest(Request.Method.POST, queryUrl,
                    response -> {
                        Log.d(TAG, response);
                        this.formSubmitting = false;
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            boolean success = responseObj.getBoolean("success");
                            if (success) {
                                formSuccess.setVisibility(View.VISIBLE);
                                submitButton.setVisibility(View.GONE);
                                progressContainer.setVisibility(View.GONE);
                            } else {
                                progressContainer.setVisibility(View.GONE);
                                submitButton.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressContainer.setVisibility(View.GONE);
                            submitButton.setEnabled(true);
                        }
                    },
                    error -> {
                        this.formSubmitting = false;
                        progressContainer.setVisibility(View.GONE);
                        submitButton.setEnabled(true);
                    }
            ) {
                @Override
                public byte[] getBody() {
                    String formString = String.valueOf(formObj);
                    Log.d(TAG, formString);
                    return formString.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=UTF-8";
                }
            };
            // Each attempt waits 5000 ms, with the request library's default retry count and
            // backoff multiplier.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));
            OkHttpAdapter.INSTANCE.enqueueRequest(postRequest);
        }
    }

    /**
     * Appends a label, a full-width single EditText and any help text, in that order; the EditText
     * gets the model key as its tag, which is the only way checkForm can read it back.
     */
    private void addInput(FormField formField) {
        if (formField != null) {
            addLabel(formField);

            AppCompatEditText input = new AppCompatEditText(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            input.setLayoutParams(params);
            input.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            // COMPLEX_UNIT_PX is used because getDimension already returns the size converted to
            // pixels; the other builders below size their text the same way.
            input.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.form_input));
            int padding = getResources().getDimensionPixelOffset(R.dimen.standard_padding);
            input.setPadding(padding, padding, padding, padding);
            input.setTypeface(secondaryFont, Typeface.NORMAL);
            input.setTextColor(ContextCompat.getColor(mContext, R.color.form_text_colour));
            input.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.form_edit_text_bg));

            if (formField.getModel() != null) {
                input.setTag(formField.getModel());
            }

            if (formFieldsContainer != null) {
                formFieldsContainer.addView(input);
            }

            addHelpText(formField);
        }
    }

    /**
     * Built like addInput but with the email-address keyboard variation; the text itself is only
     * checked later, in checkForm.
     */
    private void addEmailAddress(FormField formField) {
        if (formField != null) {
            addLabel(formField);

            AppCompatEditText emailAddress = new AppCompatEditText(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            emailAddress.setLayoutParams(params);
            emailAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            emailAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.form_input));
            int padding = getResources().getDimensionPixelOffset(R.dimen.standard_padding);
            emailAddress.setPadding(padding, padding, padding, padding);
            emailAddress.setTypeface(secondaryFont, Typeface.NORMAL);
            emailAddress.setTextColor(ContextCompat.getColor(mContext, R.color.form_text_colour));
            emailAddress.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.form_edit_text_bg));

            if (formField.getModel() != null) {
                emailAddress.setTag(formField.getModel());
            }

            if (formFieldsContainer != null) {
                formFieldsContainer.addView(emailAddress);
            }

            addHelpText(formField);
        }
    }

    /**
     * Builds a multi-line EditText whose height and length come from the field options. "rows" and
     * "max" must hold decimal integers, since Integer.valueOf throws NumberFormatException on
     * anything else; rows "5" fixes the box at exactly five lines by setting both minimum and
     * maximum, and max "300" adds a LengthFilter that stops typing after 300 characters.
     */
    private void addTextArea(FormField formField) {
        if (formField != null) {
            addLabel(formField);

            AppCompatEditText textArea = new AppCompatEditText(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textArea.setLayoutParams(params);
            textArea.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE|InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            // Gravity.TOP keeps the text at the top of a box that is taller than its content.
            textArea.setGravity(Gravity.TOP);
            textArea.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.form_input));
            int padding = getResources().getDimensionPixelOffset(R.dimen.standard_padding);
            textArea.setPadding(padding, padding, padding, padding);
            textArea.setTypeface(secondaryFont, Typeface.NORMAL);
            textArea.setTextColor(ContextCompat.getColor(mContext, R.color.form_text_colour));
            textArea.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.form_edit_text_bg));
            // Combined with the multi-line input flag, this lets the Enter key insert line breaks
            // instead of ending input.
            textArea.setSingleLine(false);

            if (formField.getFieldOptions() != null){
                if(formField.getFieldOptions().getRows() != null){
                    int textRows = Integer.valueOf(formField.getFieldOptions().getRows());
                    textArea.setMinLines(textRows);
                    textArea.setMaxLines(textRows);
                }
                if(formField.getFieldOptions().getMax() != null){
                    int maxChars = Integer.valueOf(formField.getFieldOptions().getMax());
                    textArea.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxChars)});
                }
            }

            if (formField.getModel() != null) {
                textArea.setTag(formField.getModel());
            }

            if (formFieldsContainer != null) {
                formFieldsContainer.addView(textArea);
            }

            addHelpText(formField);
        }
    }

    /**
     * Adds the field's content as bold text with no label, help text or tag, because checkForm
     * never reads body text; the fourfold top padding sets it apart from the field above.
     */
    private void addBodyText(FormField formField) {
        if (formField != null) {
            AppCompatTextView bodyText = new AppCompatTextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            bodyText.setLayoutParams(params);
            bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.form_label));
            int padding = getResources().getDimensionPixelOffset(R.dimen.standard_padding);
            bodyText.setPadding(0, padding*4, 0, padding);
            bodyText.setTypeface(primaryFont, Typeface.BOLD);
            bodyText.setTextColor(ContextCompat.getColor(mContext, R.color.form_text_colour));

            if (formField.getContent() != null) {
                bodyText.setText(formField.getContent());
            }

            if (formFieldsContainer != null) {
                formFieldsContainer.addView(bodyText);
            }
        }

    }

    /**
     * Appends the label above a checkbox that has no text of its own, then any help text; the
     * padding of 20 is in raw pixels, not a dimension resource.
     */
    private void addCheckBox(FormField formField) {
        if (formField != null) {
            addLabel(formField);

            AppCompatCheckBox checkBox = new AppCompatCheckBox(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            checkBox.setLayoutParams(params);
            checkBox.setPadding(20, 20, 20, 20);


            if (formField.getLabel() != null) {
                checkBox.setTag(formField.getLabel());
            }

            // When a model key is present it replaces the label tag set just above, and checkForm
            // finds the box by the model key.
            if (formField.getModel() != null) {
                checkBox.setTag(formField.getModel());
            }

            if (formFieldsContainer != null) {
                formFieldsContainer.addView(checkBox);
            }

            addHelpText(formField);
        }
    }

    /**
     * Builds a vertical RadioGroup with one button per option; with no values list nothing is
     * added, not even the label. Each button is tagged with its option id, which checkForm uses to
     * find it, so option ids must not repeat anywhere in the form.
     */
    private void addRadios(FormField formField) {
        if (formField != null) {
            if (formField.getValues() != null) {
                addLabel(formField);

                RadioButton[] radioButtons = new RadioButton[formField.getValues().size()];
                RadioGroup radioGroup = new RadioGroup(this); //create the RadioGroup
                radioGroup.setOrientation(RadioGroup.VERTICAL);

                if (formField.getModel() != null) {
                    radioGroup.setTag(formField.getModel());
                }

                FormValue formValue;
                for (int i = 0; i < formField.getValues().size(); i++) {
                    formValue = formField.getValues().get(i);
                    radioButtons[i] = new RadioButton(this);
                    radioButtons[i].setText(formValue.getName());
                    radioButtons[i].setTag(formValue.getId());
                    radioButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.form_text));
                    radioButtons[i].setTypeface(secondaryFont, Typeface.NORMAL);
                    radioGroup.addView(radioButtons[i]);
                }

                if (formFieldsContainer != null) {
                    formFieldsContainer.addView(radioGroup);
                }

                addHelpText(formField);
            }
        }
    }

    /**
     * Fills a spinner with the option names in list order; with no values list nothing is added,
     * not even the label. checkForm maps the selected position back to the option at the same
     * index in values.
     */
    private void addSelect(FormField formField) {
        if (formField != null) {
            if (formField.getValues() != null) {
                addLabel(formField);

                ArrayList<String> spinnerArray = new ArrayList<>();
                for (int i = 0; i < formField.getValues().size(); i++) {
                    spinnerArray.add(formField.getValues().get(i).getName());
                }

                Spinner spinner = new Spinner(this);
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.form_spinner_item, spinnerArray);
                spinner.setAdapter(spinnerArrayAdapter);

                if (formField.getModel() != null) {
                    spinner.setTag(formField.getModel());
                }

                if (formFieldsContainer != null) {
                    formFieldsContainer.addView(spinner);
                }

                addHelpText(formField);
            }
        }
    }

    /**
     * Builds a horizontal row with an "Upload File" button on the left and a "No file chosen" text
     * on the right. The text is tagged with the model key plus "-label", which ConvertToString
     * uses to show the chosen file name, and the button click records this field as the upload
     * target before opening the picker.
     */
    private void addUpload(FormField formField) {
        if (formField != null) {
            addLabel(formField);

            LinearLayout uploadContainer = new LinearLayout(mContext);
            LinearLayout.LayoutParams uploadParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            uploadContainer.setLayoutParams(uploadParams);
            uploadContainer.setOrientation(LinearLayout.HORIZONTAL);

            AppCompatTextView uploadLabel = new AppCompatTextView(this);
            LinearLayout.LayoutParams uploadLabelParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            uploadLabel.setLayoutParams(uploadLabelParams);
            int padding = getResources().getDimensionPixelOffset(R.dimen.standard_padding);
            uploadLabel.setPadding(padding, 0, 0, 0);
            uploadLabel.setTypeface(primaryFont, Typeface.NORMAL);

            uploadLabel.setText("No file chosen");

            AppCompatButton uploadButton = new AppCompatButton(this);
            LinearLayout.LayoutParams uploadButtonParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            uploadButton.setLayoutParams(uploadButtonParams);
            uploadButton.setPadding(padding, padding, padding, padding);
            uploadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.form_button));
            uploadButton.setTypeface(primaryFont, Typeface.NORMAL);

            uploadButton.setText("Upload File");

            if (formField.getModel() != null) {
                uploadButton.setTag(formField.getModel());
                uploadLabel.setTag(formField.getModel() + "-label");
            }

            uploadButton.setOnClickListener(v ->{
                openFolder(formField);
            });

            // The row is only attached when the container exists, so button and text are always
            // added together.
            if (formFieldsContainer != null) {
                uploadContainer.addView(uploadButton);
                uploadContainer.addView(uploadLabel);
                formFieldsContainer.addView(uploadContainer);
            }

            addHelpText(formField);
        }
    }

    /**
     * Adds the field's label as bold text, prefixed with "* " when the field is required, so a
     * required field labelled "Name" shows as "* Name"; with a null label nothing is added.
     */
    private void addLabel(FormField formField) {
        if (formField.getLabel() != null) {
            String formFieldLabel = "";
            if(isRequired(formField)){
                formFieldLabel = "* ";
            }
            formFieldLabel = formFieldLabel + formField.getLabel();
            AppCompatTextView label = new AppCompatTextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            label.setLayoutParams(params);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.form_label));
            int padding = getResources().getDimensionPixelOffset(R.dimen.standard_padding);
            label.setPadding(0, padding*3, 0, padding);
            label.setText(formFieldLabel);
            label.setTypeface(primaryFont, Typeface.BOLD);
            label.setTextColor(ContextCompat.getColor(mContext, R.color.form_text_colour));

            if (formFieldsContainer != null) {
                formFieldsContainer.addView(label);
            }
        }
    }

    /**
     * Only a null help text is skipped; an empty string, as in the sample fields, still adds an
     * empty text view with its padding.
     */
    private void addHelpText(FormField formField) {
        if (formField.getHelpText() != null) {
            AppCompatTextView helpText = new AppCompatTextView(this);
            LinearLayout.LayoutParams helpTextParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            helpText.setLayoutParams(helpTextParams);
            helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.form_help));
            int padding = getResources().getDimensionPixelOffset(R.dimen.standard_padding);
            helpText.setPadding(0, padding, 0, padding);
            helpText.setText(formField.getHelpText());
            helpText.setTypeface(secondaryFont, Typeface.NORMAL);

            if (formFieldsContainer != null) {
                formFieldsContainer.addView(helpText);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept views inflated for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Saves the field's model key before launching the picker, so the result can be stored under
     * that key; only one target is kept, so a later click replaces it.
     */
    public void openFolder(FormField formField){
        uploadTarget = formField.getModel();
        String[] mimeTypes = {PDF, DOC, DOCX, IMAGE};
        Intent intent = getCustomFileChooserIntent(mimeTypes);
        Intent chooser = Intent.createChooser(intent, "Complete action using");
        startActivityForResult(chooser,PICK_FROM_GALLERY);

    }

    //Allows you to send the intent with the specified MIME types
    public static Intent getCustomFileChooserIntent(String ... mimeTypes) {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE restricts the picker to items that can be
        // opened as a stream.
        final Intent openIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        openIntent.addCategory(Intent.CATEGORY_OPENABLE);
        openIntent.setType("*/*");
        openIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        return openIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and results for other request codes are ignored; for a successful pick,
        // the chosen document arrives as the Intent's data URI.
        if (requestCode == PICK_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            ConvertToString(uri);
        }
    }

    /**
     * Reads the whole file into memory, then, if it is under the size limit, Base64-encodes it and
     * stores "data:" + MIME type + ";base64," + encoded bytes in uploadMap, for example
     * "data:application/pdf;base64,..." for a PDF, and shows "File: " plus the display name next
     * to that field's button. Any exception along the way is caught and logged, and nothing is
     * stored.
     */
    public void ConvertToString(Uri uri) {
        Log.d(TAG, "onActivityResult: uri" + uri.toString());
        try {
            ContentResolver cr = getContentResolver();
            InputStream inputStream = cr.openInputStream(uri);
            byte bytes[] = getBytes(inputStream);
            String size = String.valueOf(bytes.length);
            Log.d(TAG, "onActivityResult: bytes size=" + size);
            // The size check happens only after every byte has been read, so a 3,500,000-byte file
            // is accepted and a 5,000,000-byte file is read in full and then refused with a toast.
            if (bytes.length < BYTE_MAX) {
                // Flag 0 is Base64.DEFAULT, whose output is wrapped with line breaks.
                String encodedString = Base64.encodeToString(bytes, 0);
                Log.d(TAG, "onActivityResult: Base64string=" + encodedString);
                String encodedValue = Base64.encodeToString(bytes, 0);
                String fileName = getFileNameFromUri(mContext, uri);
                String mimeType = getMimeType(uri);
                Log.d(TAG,"FILE TYPE: " + mimeType );
                // The result is stored only while a target is pending; clearing the target
                // afterwards means a later picker result without a fresh button click is dropped.
                if(uploadMap != null && uploadTarget != null){
                    AppCompatTextView uploadLabel = formFieldsContainer.findViewWithTag(uploadTarget+"-label");
                    uploadLabel.setText("File: " + fileName);
                    uploadMap.put(uploadTarget,"data:"+ mimeType +";base64,"+encodedValue);
                    uploadTarget = null;
                }
            } else {
                Toast.makeText(mContext, "Exceeds maximum file size", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("error", "onActivityResult: " + e.toString());
        }
    }

    /**
     * Plain holder for a file's display name and size in bytes.
     */
    public static class FileDetail {
        public String fileName;
        public long fileSize;
    }

    /**
     * Copies the stream into a growing in-memory buffer in 1024-byte chunks until read returns -1,
     * then returns all bytes; an empty stream gives an empty array.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    public String getMimeType(Uri uri) {
        String mimeType = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = mContext.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Returns the last path segment for file URIs and the DISPLAY_NAME column of the first row for
     * content URIs; a null URI, any other scheme, or a query with no rows gives null.
     */
    public static String getFileNameFromUri(@NonNull Context context, @Nullable Uri uri) {

        if (null == uri) return null;

        String fileName = null;

        String scheme = uri.getScheme();

        if ( ContentResolver.SCHEME_FILE.equals(scheme) ) {

            File file = new File(uri.getPath());

            return file.getName();

        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {

            Cursor returnCursor =
                    context.getContentResolver().query(uri, null, null, null, null);

            if (null != returnCursor && returnCursor.moveToFirst()) {
                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);

                fileName = returnCursor.getString(nameIndex);

                returnCursor.close();
            }

        }

        return fileName;
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input is rejected before the pattern is tried, and the whole string, not
        // just part of it, must match the platform email pattern.
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

}
