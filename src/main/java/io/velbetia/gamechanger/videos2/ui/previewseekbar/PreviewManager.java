/*
 * Shows seek-bar preview thumbnails by cropping tiles out of one storyboard image. The constructor
 * starts a background download of that image, and the bitmap arrives later on the main thread
 * through onBackgroundTaskCompleted. Each loadPreview call finds the tile for the position and
 * puts the cropped region into the preview ImageView. Until the download finishes, or if it fails,
 * previews are skipped.
 */
package io.velbetia.gamechanger.videos2.ui.previewseekbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import io.velbetia.gamechanger.videos2.streamline.models.Storyboard;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;
import io.velbetia.gamechanger.videos2.streamline.models.TilesItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PreviewManager implements PreviewLoader {

    private static final String TAG = "PreviewManager";
    private Context context;
    private StreamlineContent videoData;
    private ImageView previewImage;
    private Storyboard storyboard;
    private Bitmap storyboardBitmap;

    public PreviewManager(Context context, StreamlineContent videoDetails, ImageView previewImage, Storyboard storyboard) {
        this.context = context;
        this.videoData = videoDetails;
        this.previewImage = previewImage;
        this.storyboard = storyboard;
        GetStoryboardBitmap storyboardBitmapRequest = new GetStoryboardBitmap(this);
        // The download starts here, so loadPreview calls made before it finishes find no bitmap
        // and show nothing.
        storyboardBitmapRequest.execute(storyboard.getUrl());
    }

    @Override
    public void loadPreview(long currentPosition, long max) {
        Log.d(TAG, "loadPreview: " + currentPosition + "/" + max);
        // Only the current position selects the tile; max is logged and not otherwise used.
        displayStoryboardTile(this.storyboard, currentPosition);

    }

    private void displayStoryboardTile(Storyboard storyboard, double timeMillis) {

        TilesItem tileItem = getTileItem(storyboard, timeMillis);
        if (tileItem != null) {
            cropImage(storyboard, tileItem);
        }
        else {
            Log.d(TAG, "NO TILE");
        }
    }


    private void cropImage(Storyboard storyboard, TilesItem tileItem) {
        if (storyboardBitmap != null) {
            // The tile's x and y give its top-left corner in the storyboard, and every tile uses
            // the storyboard's tile width and height.
            Bitmap croppedImage = Bitmap.createBitmap(storyboardBitmap, tileItem.getX(), tileItem.getY(), storyboard.getTileWidth(), storyboard.getTileHeight());

            previewImage.setImageBitmap(croppedImage);
        }
    }

    /**
     * Converts milliseconds to seconds and returns the tile whose start is at or before that time
     * and before the next tile's start, or the last tile once the loop reaches it. With starts of
     * 0, 10 and 20 seconds, 15000 ms returns the tile at 10 and 25 s returns the tile at 20. A
     * list with fewer than two tiles returns null.
     */
    private TilesItem getTileItem(Storyboard storyboard, double timeMillis) {
        TilesItem currentItem;
        TilesItem previousItem = null;

        double currentTime = (timeMillis / 1000);

        for (int i = 0; i < storyboard.getTiles().size(); i++) {
            currentItem = storyboard.getTiles().get(i);

            if (previousItem != null) {
                if (currentTime >= previousItem.getStart() && currentTime < currentItem.getStart()) {
                    return previousItem;
                } else if (i == storyboard.getTiles().size() - 1) {
                    return currentItem;
                }
            }

            previousItem = currentItem;
        }

        return null;
    }


    static class GetStoryboardBitmap extends AsyncTask<String, Boolean, Bitmap> {

        String src;
        PreviewManager caller;

        GetStoryboardBitmap(PreviewManager caller) {
            this.caller = caller;
        }

        @Override
        protected Bitmap doInBackground(String... url) {
            // Runs on a background thread. An IOException yields a null bitmap, and decodeStream
            // also returns null for data it cannot decode.
            src = url[0];
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                return BitmapFactory.decodeStream(input);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread, the same thread on which cropImage later reads the stored
            // bitmap.
            caller.onBackgroundTaskCompleted(result);
        }
    }

    public void onBackgroundTaskCompleted(Bitmap result){
        this.storyboardBitmap = result;
    }
}
