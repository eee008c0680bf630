/*
 * Handles an incoming deep link by reading its "url" query parameter, starting a Rover experience
 * with that URL and then closing itself. When the link has no data or no url parameter, no
 * experience starts and finish is not called.
 */
package io.velbetia.gamechanger.rover;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.velbetia.gamechanger.rover.kotlin.RoverManager;

public class RoverDeeplinkActivity extends AppCompatActivity {

    private static final String TAG = "RoverDeeplinkActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri deepLinkUri = this.getIntent().getData();
        String roverUrl = null;

        if (deepLinkUri != null) {
            roverUrl = deepLinkUri.getQueryParameter("url");
        }
        if (roverUrl != null) {
            // The manager is obtained with the application context, while startExperience gets
            // this activity as its launching context.
            final RoverManager roverManager = RoverManager.Companion.getInstance(this.getApplicationContext());
            roverManager.startExperience(this, roverUrl);
            // Called after startExperience so this activity is removed from the back stack once
            // the experience is launched.
            finish();
        }
    }
}
