/*
 * Shows a downloadable file's title and description and turns its icon into a download trigger.
 * bind reads the preview address, title and description from the widget JSON. On an icon tap it
 * hands the address to the adapter's click listener instead of downloading it here. downloadFile
 * is a static helper that queues an address with the system DownloadManager under a time-based
 * name in the public Downloads folder and shows a toast.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.news_article.NewsContentAdapter;

import java.util.Calendar;

public class DownloadFileWidget extends RecyclerView.ViewHolder {

    TextView title, description;
    ImageView icon;
    Context context;
    /**
     * Supplied by the adapter; it receives the preview address when the icon is tapped.
     */
    private NewsContentAdapter.ClickListener mCallback;
    private final String TAG = getClass().getName();

    public DownloadFileWidget(Context context,View itemView, NewsContentAdapter.ClickListener callback) {
        super(itemView);
        mCallback = callback;
        this.context = context;
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        icon = itemView.findViewById(R.id.icon);
    }

    public void bind(NewsContent content) {
        try {
            // All three values are read before any view is touched, so a missing key throws, and
            // the catch leaves the row exactly as it was.
            String adminFilePreview = content.getRowData().getWidgetDataObject().getString("adminFilePreview");
            String titleString = content.getRowData().getWidgetDataObject().getString("title");
            String descriptionString = content.getRowData().getWidgetDataObject().getString("description");
            // A JSON null comes back from getString as the text "null", so that text hides the
            // view instead of showing the word.
            if(!titleString.equals("null")){
                title.setVisibility(View.VISIBLE);
                title.setText(titleString);
            }else{
                title.setVisibility(View.GONE);
            }
            if(!descriptionString.equals("null")){
                description.setVisibility(View.VISIBLE);
                description.setText(descriptionString);
            }else{
                description.setVisibility(View.GONE);
            }
            // The listener captures this bind's address, so a recycled holder always passes the
            // address from its latest bind.
            icon.setOnClickListener(view -> {
                mCallback.onDownloadLink(adminFilePreview);
            });
            title.setText(titleString);
            description.setText(descriptionString);
        }catch (Exception e){
            Log.w(TAG, e);
        }
    }

    public static void downloadFile(Context context, String url) {
        // The name is the current time in milliseconds plus the extension taken from the URL, so a
        // URL ending in .pdf gives a millisecond count followed by ".pdf". When no extension is
        // found, MimeTypeMap returns an empty string and the name ends in a bare dot.
        String filename = Long.toString(Calendar.getInstance().getTimeInMillis());
        String fileExtension = "." + MimeTypeMap.getFileExtensionFromUrl(url);
        filename = filename + fileExtension;

        // The notification stays after completion, both Wi-Fi and mobile data are allowed, and the
        // file is saved in the shared Downloads directory.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(context.getString(R.string.app_name))
                .setDescription("Downloading " + filename)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,filename);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once and the system service runs the download, so the toast only
        // reports that the file was queued.
        downloadManager.enqueue(request);
        Toast.makeText(context, "Downloading " + filename, Toast.LENGTH_LONG).show();
    }
}
