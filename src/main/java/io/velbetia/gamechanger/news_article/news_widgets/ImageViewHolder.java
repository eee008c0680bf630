/*
 * Shows one image row in a news article: bind reads the row's widget JSON, takes its "image"
 * entry, turns it into an ImageData with Gson and has Glide load the image handler URL plus that
 * key into the content image view, fitted to the centre.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.news.ImageData;
import io.velbetia.gamechanger.models.news.NewsContent;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageViewHolder extends RecyclerView.ViewHolder{
    View view;
    AppCompatImageView imageView;
    Context mContext;
    public ImageViewHolder(Context context, View itemView) {
        super(itemView);
        view = itemView;
        mContext = context;
        imageView = itemView.findViewById(R.id.content_image);
    }
    public void bind(NewsContent row) {
        try {
            if (row.getRowData().getWidgetDataObject() != null) {
                JSONObject objData = row.getRowData().getWidgetDataObject();
                // getString throws JSONException when "image" is missing, which the catch below
                // only logs, leaving the image view unchanged.
                String json = objData.getString("image");
                ImageData imageData = new Gson().fromJson(json, ImageData.class);
                if (null != imageData) {
                    // The URL is plain concatenation, so a key "abc" loads IMAGE_HANDLER_URL
                    // followed directly by "abc".
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + imageData.getKey())
                            .fitCenter()
                            .into(imageView);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }
}
