/*
 * Fills a call-to-action card from the row's widget data: a title, a description and two buttons,
 * each shown only when its value is present. bind stores the two link values in fields and points
 * both buttons at openLink. openLink picks a link by the tapped button's tag and opens it through
 * ChromeTabLauncher.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.news.NewsContent;

public class CTAWidget extends RecyclerView.ViewHolder{

    private final String TAG = this.getClass().getName();

    String mainLink;
    String optionalLink;
    TextView title;
    TextView description;
    Button mainButton;
    Button optionalButton;
    Context context;

    public CTAWidget(Activity activity, View itemView) {
        super(itemView);

        context = activity;
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.subtitle);
        mainButton = itemView.findViewById(R.id.main_button);
        optionalButton = itemView.findViewById(R.id.subtitle_button);

    }

    public void bind(NewsContent newsContent){
        try {
            // Every getString below throws if its key is missing. The broad catch then logs the
            // error, and the card keeps whatever visibility and links it had before.
            if (newsContent.getRowData().getWidgetDataObject() != null){
                String titleText = newsContent.getRowData().getWidgetDataObject().getString("title");
                String descriptionText = newsContent.getRowData().getWidgetDataObject().getString("description");
                String mainCta = newsContent.getRowData().getWidgetDataObject().getString("ctaText");
                String optionalCta = newsContent.getRowData().getWidgetDataObject().getString("cta2Text");
                mainLink = newsContent.getRowData().getWidgetDataObject().getString("ctaLink");
                optionalLink = newsContent.getRowData().getWidgetDataObject().getString("cta2Link");

                // A JSON null comes back from getString as the text "null", so that text marks an
                // absent field. Each view is explicitly hidden or shown so a recycled card does
                // not keep stale state.
                if (!titleText.equals("null")){
                    title.setText(titleText);
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
                if (!descriptionText.equals("null")){
                    description.setText(descriptionText);
                    description.setVisibility(View.VISIBLE);
                }else {
                    description.setVisibility(View.GONE);
                }
                if (!mainCta.equals("null")){
                    mainButton.setText(mainCta);
                    mainButton.setVisibility(View.VISIBLE);
                }else {
                    mainButton.setVisibility(View.GONE);
                }
                if (!optionalCta.equals("null")){
                    optionalButton.setText(optionalCta);
                    optionalButton.setVisibility(View.VISIBLE);
                }else {
                    optionalButton.setVisibility(View.GONE);
                }
                // Both buttons share one handler, and the links are read from the fields at tap
                // time, so they reflect the most recent bind.
                mainButton.setOnClickListener(this::openLink);
                optionalButton.setOnClickListener(this::openLink);
            }
        }
        catch (Exception e){
            Log.w(TAG, e);
        }
    }

    public void openLink(View v){
        String url;
        // Any tag other than "main_link" selects the optional link; a null link opens nothing.
        if (v.getTag().equals("main_link")){
            url = mainLink;
        }
        else {
            url = optionalLink;
        }
        if (url != null) {
            ChromeTabLauncher.getInstance(context).launchChromeTab(Uri.parse(url));
        }
    }
}
