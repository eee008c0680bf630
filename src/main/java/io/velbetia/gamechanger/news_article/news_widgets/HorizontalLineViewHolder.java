package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.NewsContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Draws a divider row whose look depends on the widget's "style" value: one line with no crest, or
 * two lines around a colour or mono crest.
 */
public class HorizontalLineViewHolder extends RecyclerView.ViewHolder{
    private static final String TAG = "HorizontalLineViewHolde";
    private View view;
    private Context mContext;
    private AppCompatImageView imageView;
    private View lineLeft, lineRight;
    private static final String BASIC = "Basic";
    private static final String COLOUR = "Colour";
    private static final String GREY_SCALE = "Greyscale";
    public HorizontalLineViewHolder(Context context, View itemView) {
        super(itemView);
        view = itemView;
        mContext = context;
        imageView = itemView.findViewById(R.id.line_crest);
        lineLeft = itemView.findViewById(R.id.line_left);
        lineRight = itemView.findViewById(R.id.line_right);
    }
    /**
     * A missing "style" key throws JSONException, which is only logged, leaving the row as the
     * layout inflated it.
     */
    public void bind(NewsContent row) {
        try {
            if (row.getRowData().getWidgetDataObject() != null) {
                JSONObject objData = row.getRowData().getWidgetDataObject();
                String imageViewStyle = objData.getString("style");
                if (imageViewStyle != null) {
                    // Any style other than the three constants falls through with no change. Only
                    // BASIC hides views; COLOUR and GREY_SCALE make them visible again.
                    switch (imageViewStyle) {
                        case BASIC:
                            //hide the imageview
                            imageView.setVisibility(View.GONE);
                            //hide the right line so you only see one line
                            lineRight.setVisibility(View.GONE);
                            break;
                        case COLOUR:
                            // COLOUR and GREY_SCALE swap the drawable and show the crest and
                            // right line, which a recycled BASIC row may have hidden.
                            imageView.setVisibility(View.VISIBLE);
                            lineRight.setVisibility(View.VISIBLE);
                            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.club_crest_vector));
                            break;
                        case GREY_SCALE:
                            imageView.setVisibility(View.VISIBLE);
                            lineRight.setVisibility(View.VISIBLE);
                            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_crest_mono));
                            break;
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }
}
