/*
 * Shows a form teaser in a news article. bind pulls the form id out of the widget data, and
 * getFormData fetches the form from the forms endpoint asynchronously. The response is decoded
 * with Gson and passed to displayForm. displayForm fills the title and description and wires the
 * open button to hand the loaded form to the article's click callback, so the button gets its
 * listener only after a form has loaded.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.news.Form;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.news_article.NewsContentAdapter;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FormViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "FormViewHolder";

    Context mContext;
    View view;

    NewsContentAdapter.ClickListener mCallback;

    AppCompatTextView titleText;
    AppCompatTextView descriptionText;
    AppCompatButton openButton;

    public FormViewHolder(Context context, View view, NewsContentAdapter.ClickListener callback) {
        super(view);
        this.view = view;
        this.mContext = context;
        this.mCallback = callback;

        titleText = view.findViewById(R.id.form_title);
        descriptionText = view.findViewById(R.id.form_description);
        openButton = view.findViewById(R.id.form_open);
    }

    public void bind(NewsContent content) {
        if (content.getRowData().getWidgetDataObject() != null) {
            String formId = null;
            try {
                // Reads content.form.id; a missing level throws JSONException, which leaves formId
                // null so no request is made.
                formId = content.getRowData().getWidgetDataObject().getJSONObject("content").getJSONObject("form").getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (formId != null) {
                Log.d(TAG, "FORM ID = " + formId);
                getFormData(formId);
            }
        }
    }

    /**
     * A null form changes nothing; the title and description are each set only when present, so
     * absent values leave the existing text.
     */
    private void displayForm(final Form form) {
        if (form != null) {
            if (form.getFormMeta() != null) {
                if (form.getFormMeta().getTitle() != null) {
                    titleText.setText(form.getFormMeta().getTitle());
                }
                if (form.getFormMeta().getDescription() != null) {
                    descriptionText.setText(form.getFormMeta().getDescription());
                }
            }
            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onFormOpen(form);
                }
            });
        }
    }

    private void getFormData(String formId) {
        String url;

        // The forms URL is set as an already-encoded path, and the form id is added as the formID
        // query parameter, which Uri.Builder encodes.
        Uri.Builder uri = new Uri.Builder();
        uri.encodedPath(GcApiUrlsJvm.FORMS_URL);
        uri.appendQueryParameter("formID", formId);
        url = uri.build().toString();

        Log.d(TAG, url);

        JsonObjectRequest req = new JsonObjectRequest(io.velbetia.gamechanger.retrofit.Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        try {
                            // The form is the response's body field, read as a string and decoded
                            // by Gson; a missing body is logged and nothing is displayed.
                            Form form = new Gson().fromJson(response.getString("body"), Form.class);
                            displayForm(form);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; the widget keeps its current text and no button
                // listener is set.
                Log.d(TAG, error.toString());
            }
        });

        // 5000 is passed with the policy class's default retry count and backoff multiplier, and
        // the request then goes on the shared OkHttpAdapter queue.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(req);
    }

}
