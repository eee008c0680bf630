/*
 * Builds a registration screen at run time from a JSON form description bundled as a raw resource,
 * checks what the user entered, and posts it as a form-encoded request. loadRegistrationForm
 * parses the JSON into a SportsAllianceRegForm, and displayRegistrationForm inflates one row per
 * item into binding.formContainer. Each row's views get tags built from the item id. submitForm
 * later finds the views again by those tags, validates them in form order and fills a parameter
 * map. When nothing fails, sendRegistrationRequest sends the map with basic-auth, tenant and
 * origin headers, and reports the result in a dialog or a toast.
 */
package io.velbetia.gamechanger.auth.sports_alliance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.sports_alliance.form.FormCountry;
import io.velbetia.gamechanger.auth.sports_alliance.form.FormItem;
import io.velbetia.gamechanger.auth.sports_alliance.form.OptionsItem;
import io.velbetia.gamechanger.auth.sports_alliance.form.SportsAllianceRegForm;
import io.velbetia.gamechanger.databinding.ActivitySportsAllianceRegistrationBinding;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.retrofit.AuthFailureError;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.StringRequest;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.widgets.DropDownList;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportsAllianceRegistrationActivity extends AppCompatActivity {


    private static final String TAG = "SARegActivity";
    /**
     * View binding for the activity layout. It is set in onCreate before any other method touches
     * binding.formContainer.
     */
    private ActivitySportsAllianceRegistrationBinding binding;
    /**
     * Parsed form description. It stays null if the raw resource cannot be read, and then
     * submitForm does nothing.
     */
    private SportsAllianceRegForm registrationForm;
    /**
     * The activity itself, kept for the AlertDialog. A dialog needs an activity context, not the
     * application context held in mContext.
     */
    private Activity mActivity;
    private Context mContext;
    /**
     * Date last picked in the date dialog, shared by all date fields. It starts at the current
     * date, and each reopened picker starts from the last choice.
     */
    private Calendar dobCal = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivitySportsAllianceRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = getApplicationContext();
        mActivity = this;
        // Must run after setContentView, because displaying the form adds rows to
        // binding.formContainer from the inflated binding.
        loadRegistrationForm();

        binding.formSubmit.setOnClickListener(v -> {
            Log.d(TAG, "onClick: ");
            submitForm();
        });

        binding.toolbarBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    /**
     * Walks the form items in their JSON order and checks each one against the rows built by
     * displayRegistrationForm. The request is sent only when every item passes; otherwise the
     * error container is shown and the per-field messages stay in place.
     */
    private void submitForm()
    {
        if (registrationForm != null) {
            Map<String, String> params = new HashMap<>();
            // Hidden at the start of each attempt, so errors left from an earlier submit disappear
            // once the input is corrected.
            binding.formErrorsContainer.setVisibility(View.GONE);
            boolean hasErrors = false;
            for (int i = 0; i < registrationForm.getForm().size(); i++) {
                FormItem formItem = registrationForm.getForm().get(i);
                switch (formItem.getType()) {
                    case "editText":
                        // The tag prefixes here must match the ones set in addEditText, addSpinner
                        // and addCheckbox; if they differ, findViewWithTag finds no view.
                        AppCompatEditText inputText = binding.formContainer.findViewWithTag("input_" + formItem.getId());
                        AppCompatTextView errorText = binding.formContainer.findViewWithTag("error_" + formItem.getId());
                        // Clears the message from a previous attempt before the checks run again.
                        errorText.setText("");
                        String value = inputText.getText().toString();
                        // The minimum length is enforced only on required fields. With a minimum
                        // of 8, "abc" (length 3) is rejected here and the later checks are
                        // skipped.
                        if (formItem.getMinLength() != null && formItem.isRequired()) {
                            if (value.length() < formItem.getMinLength()) {
                                errorText.setText(formItem.getTitle() + " is too small. Must be more than " + formItem.getMinLength() + " characters");
                                hasErrors = true;
                                // continue moves on to the next form item, not the next case, so a
                                // failed field is never put into params and only its first failing
                                // check is shown.
                                continue;
                            }
                        }
                        // Usually unreachable while typing, because addEditText also installs a
                        // LengthFilter with the same limit.
                        if (formItem.getMaxLength() != null) {
                            if (value.length() > formItem.getMaxLength()) {
                                errorText.setText(formItem.getTitle() + " is too long. Must be less than " + formItem.getMaxLength() + " characters");
                                hasErrors = true;
                                continue;
                            }
                        }
                        if (formItem.getRegex() != null && formItem.isRequired()) {
                            if (!value.matches(formItem.getRegex())) {
                                // A failed match with no regexError text sets no message and no
                                // error, so the value carries on to the next checks.
                                if (formItem.getRegexError() != null) {
                                    errorText.setText(formItem.getRegexError());
                                    hasErrors = true;
                                    continue;
                                }
                            }
                        }
                        // The email check runs whether or not the field is required, so an empty
                        // email field fails here with the email message, not the required one.
                        if (formItem.getInput().equals("email")) {
                            if (!isValidEmail(value)) {
                                errorText.setText("Please enter a valid email address");
                                hasErrors = true;
                                continue;
                            }
                        }
                        // matchesId names another item whose input value must be equal, as for a
                        // confirmation field. The message shows that other item's raw id, not its
                        // title.
                        if (formItem.getMatchesId() != null) {
                            AppCompatEditText targetInputText = binding.formContainer.findViewWithTag("input_" + formItem.getMatchesId());
                            String comparisonValue = targetInputText.getText().toString();
                            if (!value.equals(comparisonValue)) {
                                errorText.setText(formItem.getTitle() + " does not match the " + formItem.getMatchesId() + " value");
                                hasErrors = true;
                                continue;
                            }
                        }
                        // Comes last. A required field with a minimum length above zero has
                        // already failed the length check when empty.
                        if (formItem.isRequired()) {
                            if (value.isEmpty()) {
                                errorText.setText(formItem.getTitle() + " is required");
                                hasErrors = true;
                                continue;
                            }
                        }
                        params.put(formItem.getId(), value);
                        // password values are masked in the log
                        Log.d(TAG, "submitForm: " + formItem.getId() + " = " + ("password".equals(formItem.getInput()) ? "***" : value));

                        break;
                    // Checkboxes have no validation and no error view, and always add "true" or
                    // "false".
                    case "checkbox":
                        AppCompatCheckBox checkBox = binding.formContainer.findViewWithTag("checkbox_" + formItem.getId());
                        boolean checked = checkBox.isChecked();
                        params.put(formItem.getId(), String.valueOf(checked));
                        break;
                    case "select":
                        DropDownList dropDownList = binding.formContainer.findViewWithTag("dropdown_" + formItem.getId());
                        AppCompatTextView errorTextSelect = binding.formContainer.findViewWithTag("error_" + formItem.getId());
                        errorTextSelect.setText("");
                        String selectedValue = dropDownList.getSelectedValue();
                        if (formItem.isRequired()) {
                            if (selectedValue.isEmpty()) {
                                errorTextSelect.setText(formItem.getTitle() + " is required");
                                hasErrors = true;
                                // This break leaves the switch only, which also skips the put
                                // below, and the loop carries on with the next item.
                                break;
                            }
                        }
                        params.put(formItem.getId(), selectedValue);
                        Log.d(TAG, "submitForm: " + formItem.getId() + " = " + selectedValue);
                        break;
                }

            }
            if (!hasErrors) {
                sendRegistrationRequest(params);
            } else {
                binding.formErrorsContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the whole raw JSON resource, decodes it as UTF-8, and hands the Gson result straight
     * to displayRegistrationForm.
     */
    private void loadRegistrationForm()
    {
        Log.d(TAG, "loadRegistrationForm: ");
        String jsonFormData = null;
        try {
            InputStream inputStream = mContext.getResources().openRawResource(R.raw.sports_alliance_registration_form);
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            inputStream.close();
            jsonFormData = new String(bytes, "UTF-8");
            Gson gson = new Gson();
            registrationForm = gson.fromJson(jsonFormData, SportsAllianceRegForm.class);
            displayRegistrationForm(registrationForm);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds one row per item in list order, so the JSON order is the on-screen order. Items whose
     * type is not checkbox, editText or select are not shown, and submitForm skips them too.
     */
    private void displayRegistrationForm(SportsAllianceRegForm registrationForm)
    {
        Log.d(TAG, "displayRegistrationForm: ");

        if (registrationForm != null) {


            for (int i = 0; i < registrationForm.getForm().size(); i++) {
                FormItem item = registrationForm.getForm().get(i);
                switch (item.getType()) {
                    case "checkbox":
                        addCheckbox(item, i);
                        break;
                    case "editText":
                        addEditText(item, i);
                        break;
                    case "select":
                        addSpinner(item, i);
                        break;
                }
            }

        }
    }

    // add EditText
    private void addEditText(FormItem item, int index)
    {

        // Inflated with attachToRoot false so the layout params come from formContainer, then
        // added explicitly at the end once all tags are set.
        View newContainer = getLayoutInflater().inflate(R.layout.sports_alliance_form_edit_text_container, binding.formContainer, false);
        newContainer.setTag("container_" + item.getId());

        AppCompatTextView itemLabel = newContainer.findViewById(R.id.label);
        itemLabel.setText(item.getTitle());
        itemLabel.setTag("label_" + item.getId());

        AppCompatEditText itemEditText = newContainer.findViewById(R.id.editText);
        itemEditText.setTag("input_" + item.getId());


        // Caps typing at the item's maximum length; a limit of 20 stops the 21st character from
        // being entered.
        if (item.getMaxLength() != null) {
            itemEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getMaxLength())});
        }

        switch (item.getInput()) {
            case "number":
                itemEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "password":
                itemEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case "email":
                // The email type combines TYPE_CLASS_TEXT with the email address variation.
                itemEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case "date":
                // Date fields get no keyboard: focus is disabled so a tap reaches the click
                // listener, and the text is set only by the picker.
                itemEditText.setFocusable(false);
                itemEditText.setCursorVisible(false);
                itemEditText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        showDatePicker(itemEditText);
                    }
                });
                break;
            default:
                // Any other input value, including a missing one handled as plain text, gets
                // sentence capitalisation.
                itemEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                break;
        }


        AppCompatTextView errorTextView = newContainer.findViewById(R.id.errorText);
        // Tag read by submitForm to show validation messages under this field.
        errorTextView.setTag("error_" + item.getId());
        binding.formContainer.addView(newContainer);
    }

    // add Spinner
    private void addSpinner(FormItem item, int index) {

        View newContainer = getLayoutInflater().inflate(R.layout.sports_alliance_form_spinner_container, binding.formContainer, false);
        AppCompatTextView itemLabel = newContainer.findViewById(R.id.label);
        itemLabel.setText(item.getTitle());
        itemLabel.setTag("label_" + item.getId());

        DropDownList spinner = newContainer.findViewById(R.id.dropdown);
        spinner.setTag("dropdown_" + item.getId());

        // The default branch comes first but still applies only to inputs other than "country".
        // Those take their choices from the item's options; "country" builds the full country list
        // instead.
        switch (item.getInput()) {
            default:
                ArrayAdapter<OptionsItem> adapter = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item, item.getOptions());
                spinner.setAdapter(adapter);
                break;
            case "country":
                ArrayList<FormCountry> countryList = getCountryList();
                ArrayAdapter<FormCountry> countryAdapter = new ArrayAdapter<>(mContext, R.layout.simple_spinner_item, countryList);
                spinner.setAdapter(countryAdapter);
                break;
        }


        AppCompatTextView errorTextView = newContainer.findViewById(R.id.errorText);
        errorTextView.setTag("error_" + item.getId());
        binding.formContainer.addView(newContainer);
    }

    private void addCheckbox(FormItem item, int index) {

        // Checkbox rows get no error tag, matching submitForm, which never reports an error for
        // them.
        View newContainer = getLayoutInflater().inflate(R.layout.sports_alliance_form_checkbox_container, binding.formContainer, false);
        AppCompatCheckBox itemCheckBox = newContainer.findViewById(R.id.checkBox);
        itemCheckBox.setTag("checkbox_" + item.getId());
        itemCheckBox.setText(item.getTitle());
        AppCompatTextView description = newContainer.findViewById(R.id.description);
        // The description is HTML, and LinkMovementMethod makes its links respond to taps.
        description.setText(Html.fromHtml(item.getHtml()));
        description.setTag("description_" + item.getId());
        description.setMovementMethod(LinkMovementMethod.getInstance());

        binding.formContainer.addView(newContainer);
    }

    /**
     * Builds one entry per ISO 3166 two-letter code, each wrapped in a language-less Locale, then
     * sorts them case-insensitively by each FormCountry's string form for the dropdown.
     */
    private ArrayList<FormCountry> getCountryList() {
        ArrayList<FormCountry> countryArrayList = new ArrayList<>();
        String[] isoCountryCodes = Locale.getISOCountries();
        for (String code : isoCountryCodes) {
            Locale locale = new Locale("", code);
            countryArrayList.add(new FormCountry(locale));
        }
        Collections.sort(countryArrayList, (first, second) -> first.toString().compareToIgnoreCase(second.toString()));
        return countryArrayList;
    }

    /**
     * Opens the picker at dobCal's date. On confirmation it stores the chosen day back in dobCal
     * and writes it into the given field.
     */
    private void showDatePicker(EditText selectedDate) {
        DatePickerDialog picker = new DatePickerDialog(this, (datePicker, year, month, day) -> {
            // DatePicker months are zero-based like Calendar's, so the value can be passed to set
            // unchanged: March arrives as 2.
            dobCal.set(year, month, day);
            selectedDate.setText(formatDob(dobCal));
        }, dobCal.get(Calendar.YEAR), dobCal.get(Calendar.MONTH), dobCal.get(Calendar.DAY_OF_MONTH));

        // Future days cannot be picked; today is the latest allowed date.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.show();
    }

    /**
     * Formats day/month/year with zero padding: 5 March 2001 becomes "05/03/2001".
     */
    public static String formatDob(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(calendar.getTime());
    }

    /**
     * False for null or empty input, since TextUtils.isEmpty treats both as empty; otherwise the
     * whole text must match the platform email pattern.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Builds the credentials and endpoint from string resources and posts params as a form body. A
     * progress overlay stays visible until either callback hides it.
     */
    private void sendRegistrationRequest(Map<String, String> params)
    {
        String key = mContext.getString(R.string.sports_alliance_key);
        String secretKey = mContext.getString(R.string.sports_alliance_secret_key);
        String combined = key + ":" + secretKey;
        String encoded = Base64.getEncoder().encodeToString(combined.getBytes());
        // Basic authentication: "key:secret" in Base64, written after a lowercase scheme word.
        String authorization = "basic " + encoded;
        String tenant = mContext.getString(R.string.sports_alliance_tenant_id);
        String origin = mContext.getString(R.string.sports_alliance_origin);

        Uri.Builder uriBuilder = new Uri.Builder();
        // The whole configured URL string is set as an already encoded path, so it is passed
        // through as it is.
        uriBuilder.encodedPath(mContext.getString(R.string.sports_alliance_registration_url));
        Uri uri = uriBuilder.build();
        String url = uri.toString();
        Log.d(TAG, url);

        binding.progressContainer.setVisibility(View.VISIBLE);
        StringRequest registrationRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        Log.d(TAG, response);
                        binding.progressContainer.setVisibility(View.GONE);
                        // After a successful registration the user must dismiss the dialog. Only
                        // then does the activity return RESULT_OK to its caller and close.
                        new AlertDialog.Builder(mActivity)
                                .setTitle("Confirm your Email")
                                .setMessage("Please check your inbox for a confirmation email. Click the link in the email to confirm your email address before logging in.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        Intent returnIntent = new Intent();
                                        setResult(Activity.RESULT_OK, returnIntent);
                                        finish();
                                    }
                                })
                                .show();
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // Error bodies are read as UTF-8 JSON. An "Errors" array has its "Value"
                        // entries joined one per line; without it the "Description" string is
                        // shown.
                        String body = null;
                        //get response body and parse with appropriate encoding
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            try {
                                body = new String(error.networkResponse.data, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        if (body != null) {
                            Log.d(TAG, "Error: " + body);
                            JSONObject jsonError = null;
                            try {
                                jsonError = new JSONObject(body);
                                JSONArray errors = jsonError.optJSONArray("Errors");
                                if (errors != null) {
                                    String errorMessages = "";
                                    for (int i=0; i < errors.length(); i++) {
                                        JSONObject item = errors.getJSONObject(i);
                                        String errorMessage = item.getString("Value");
                                        errorMessages += errorMessage + "\n";
                                    }
                                    Toast.makeText(mContext, errorMessages, Toast.LENGTH_LONG).show();
                                } else {
                                    // getString throws if "Description" is missing. The catch
                                    // below then only prints the trace, so the user gets no toast,
                                    // but the overlay is still hidden.
                                    String errorDescription = jsonError.getString("Description");
                                    if (errorDescription != null) {
                                        Toast.makeText(mContext, errorDescription, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Without a response body, for example on a timeout, only this generic
                            // message is shown.
                            Toast.makeText(mContext, "Login Failed", Toast.LENGTH_LONG).show();
                        }
                        // Placed after the parsing so the overlay is hidden however the body was
                        // handled.
                        binding.progressContainer.setVisibility(View.GONE);
                    }
                })
        {
            // Headers sent with the request. The authorization, tenant and origin values are
            // captured from the method's local variables.
            @Override
            public Map<String, String> getHeaders()
            {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Authorization", authorization);
                headers.put("Tenant", tenant);
                headers.put("Origin", origin);
                return headers;
            }

            @Override
            public String getBodyContentType()
            {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError
            {
                // The map filled by submitForm becomes the form body, with one entry per item that
                // passed validation.
                return params;
            }
        };

        // Timeout in milliseconds for each attempt. The retry count and backoff use the policy's
        // defaults.
        int socketTimeout = 5000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        registrationRequest.setRetryPolicy(policy);
        // add registration request to queue
        OkHttpAdapter.INSTANCE.enqueueRequest(registrationRequest);

    }


    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wraps the base context with ViewPump so that view inflation for this activity goes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
