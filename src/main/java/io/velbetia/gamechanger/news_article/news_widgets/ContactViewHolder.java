/*
 * Fills a contact card from a row's widget JSON and wires its two buttons to system apps. The
 * constructor looks up every child view once, and bind reads each key only when present: it sets
 * text, loads the image through Glide from the image handler URL plus the id, and shows or hides
 * the subtitle and image. A tap on the number button hands the button's current text to startCall,
 * which opens the dialer. A tap on the email button passes the address to composeEmail, which
 * opens a chooser of mail apps. Any exception while binding is logged, and views already set keep
 * their new values.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.NewsContent;

import org.json.JSONObject;
import org.jsoup.Jsoup;

/**
 * Binds a contact widget row (title, subtitle, image, name, phone number, email button and
 * disclaimer) from the row's widget JSON object. The activity is used for image loading and for
 * starting intents.
 */
public class ContactViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "ContactViewHolder";
    /**
     * Held for the holder's lifetime; Glide ties image loads to it, and both intents and the toast
     * are started from it.
     */
    Activity activity;
    TextView widgetTitle,widgetSubtitle,contactName, disclaimer;
    ImageView imageView;
    Button number,email;

    public ContactViewHolder(Activity mActivity, View itemView) {
        super(itemView);
        activity = mActivity;
        widgetTitle = itemView.findViewById(R.id.contact_widget_title);
        widgetSubtitle = itemView.findViewById(R.id.widget_subtitle);
        imageView = itemView.findViewById(R.id.contact_widget_image);
        contactName = itemView.findViewById(R.id.contact_name);
        number = itemView.findViewById(R.id.number);
        email = itemView.findViewById(R.id.button_link);
        disclaimer = itemView.findViewById(R.id.disclaimer);
    }

    public void bind(NewsContent content) {
        try {
            // The raw widget object is logged on every bind, before the null check below.
            Log.d(TAG, "bind: " + content.getRowData().getWidgetDataObject());
            JSONObject jsonObj = content.getRowData().getWidgetDataObject();
            // With no widget object nothing is changed, so a recycled holder keeps the text, image
            // and listeners of the row it last showed.
            if (content.getRowData().getWidgetDataObject() != null) {
                // Each key is checked with has() first, because getString throws JSONException for
                // a missing key, and the catch below would then skip every later step.
                if(jsonObj.has("title")) {
                    String title = content.getRowData().getWidgetDataObject().getString("title");
                    widgetTitle.setText(title);
                }
                if(jsonObj.has("jobTitle") && jsonObj.has("fullName")) {
                    // The job title and full name are joined with a space, so "Coach" and
                    // "Sam" become "Coach Sam".
                    String subtitle = content.getRowData().getWidgetDataObject().getString("jobTitle") + " " + content.getRowData().getWidgetDataObject().getString("fullName");
                    widgetSubtitle.setText(subtitle);
                    widgetSubtitle.setVisibility(View.VISIBLE);
                } else {
                    // Views hidden here are made visible again when a later row has the data,
                    // so a recycled holder shows them for that row.
                    widgetSubtitle.setVisibility(View.GONE);
                }
                if(jsonObj.has("imageID") && jsonObj.getString("imageID") != null) {
                    String imageid = content.getRowData().getWidgetDataObject().getString("imageID");
                    // The id is appended directly to the image handler URL, so an id of 42 loads
                    // that URL followed by 42.
                    Glide.with(activity).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + imageid).into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                if(jsonObj.has("text")) {
                    String name = content.getRowData().getWidgetDataObject().getString("text");
                    // Jsoup parses the value as HTML, and text() keeps only the visible text, so
                    // "<b>Sam</b>" shows as "Sam".
                    contactName.setText(Jsoup.parse(name).text());
                }
                if(jsonObj.has("number")) {
                    String textNumber = content.getRowData().getWidgetDataObject().getString("number");
                    number.setText(textNumber);
                }
                if(jsonObj.has("buttonLink")) {
                    String buttonLink = content.getRowData().getWidgetDataObject().getString("buttonLink");
                    email.setText(buttonLink);
                    // The listener captures this row's address; a row without buttonLink leaves
                    // the button's earlier text and listener in place.
                    email.setOnClickListener(view -> {
                        composeEmail(buttonLink);
                    });
                }
                if(jsonObj.has("disclaimerText")) {
                    String disclaimerText = content.getRowData().getWidgetDataObject().getString("disclaimerText");
                    // Markup is stripped the same way as for the contact name.
                    disclaimer.setText(Jsoup.parse(disclaimerText).text());
                }
                if(jsonObj.has("text")) {
                    String name = content.getRowData().getWidgetDataObject().getString("text");
                    contactName.setText(Jsoup.parse(name).text());
                }
                // The number is read from the button when it is tapped rather than captured at
                // bind time, so it dials whatever text the button shows at that moment.
                number.setOnClickListener(view -> {
                    String dialledNumber = ((Button) view).getText().toString();
                    startCall(dialledNumber);
                });
            }
        }catch (Exception e){
            // JSON and view errors are only logged, so the steps after the failing one are skipped
            // without notice to the user.
            Log.w(TAG, e);
        }
    }

    /**
     * Opens the dialer pre-filled with the number. No call is placed; the dialer needs no
     * permission.
     */
    public void startCall(String number)
    {
        try {


        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is put after a tel: scheme, so "0123" becomes "tel:0123", which the dialer
        // shows for the user to confirm.
        intent.setData(Uri.parse("tel:" + number));

        try {
            // If no app can take the intent, the failure is only logged.
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.d(TAG, "startCall: " + e);
        }
        }catch (Exception e){
            Log.d(TAG, "startCall: " + e);
        }
    }

    /**
     * Builds a send intent typed message/rfc822 so that the chooser offers mail-capable apps, with
     * the address as the only recipient in EXTRA_EMAIL, which takes a string array.
     */
    public void composeEmail(String addresses) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{addresses});
        try {
            activity.startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            // When no app can handle the chooser, a short toast tells the user instead of the
            // exception escaping.
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
