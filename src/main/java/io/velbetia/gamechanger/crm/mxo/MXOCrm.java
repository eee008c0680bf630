/*
 * Sends screen views to the MXO SDK as interactions. initialise builds the SDK configuration from
 * string resources for the site key, host and touchpoint. trackCustomEvent then turns the params'
 * screen_name into a camel-case interaction path and sends the whole params map as properties.
 * Events without params or without a screen_name are dropped without sending, as are all events on
 * a runtime that lacks CompletableFuture.
 */
package io.velbetia.gamechanger.crm.mxo;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.emarsys.mobileengage.api.event.EventHandler;
import com.zalbetia.mxo.MXOErrorApi;
import com.zalbetia.mxo.MXOErrorSdk;
import com.zalbetia.mxo.ZalbetiaMXO;
import com.zalbetia.mxo.configuration.MXOConfiguration;
import com.zalbetia.mxo.configuration.MXOMode;
import com.zalbetia.mxo.interactions.MXOInteraction;
import com.zalbetia.mxo.interactions.MXOInteractionRequest;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.crm.CrmMethod;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class MXOCrm extends CrmMethod {
    private static final String TAG = "MXOCrm";

    public MXOCrm(Context context) {
        super(context);
    }

    @Override
    public void initialise(Application application, EventHandler eventHandler) {
        super.initialise(application, eventHandler);

        MXOConfiguration config = new MXOConfiguration.Builder()
                .siteKey(context.getString(R.string.thunderhead_site_key))
                .host(URI.create(context.getString(R.string.thunderhead_host)))
                .touchpoint(URI.create(context.getString(R.string.thunderhead_touchpoint)))
                .mode(MXOMode.ADMIN)
                .build();
        // Stores the configuration in the SDK's static state; trackCustomEvent sends through the
        // same static API.
        ZalbetiaMXO.setConfiguration(config);
    }

    @Override
    public void trackCustomEvent(String eventName, Map<String, String> params) {
        super.trackCustomEvent(eventName, params);

        // The SDK call is skipped when CompletableFuture cannot be loaded; errors from missing
        // classes are also caught below.
        if(params == null || !isCompletableFutureAvailable()) {
            return;
        }

        String screenName = params.get("screen_name");
        if(screenName != null) {
            // Example: "match_centre Live" splits on runs of non-word characters and underscores
            // into match, centre and Live, giving "/matchCentreLive".
            String path = "/" + camelcase(screenName.split("[\\W_]+"));

            MXOInteractionRequest request = new MXOInteractionRequest.Builder()
                    .interaction(new MXOInteraction(URI.create(path)))
                    .properties(params)
                    .build();

            // Failures are only logged, so a dropped interaction never reaches the caller.
            try {
                ZalbetiaMXO.sendInteraction(true, request);
            } catch(ExecutionException e) {
                Log.e(TAG, e.getMessage());
            } catch(MXOErrorSdk e) {
                Log.e(TAG, e.getErrorMessage());
            } catch(MXOErrorApi e) {
                Log.e(TAG, e.getErrorMessage());
            } catch (NoClassDefFoundError e) {
                Log.e(TAG, e.getMessage());
            }
        }

    }

    /**
     * Checks by name at run time, so the result depends on the device's class library rather than
     * the compile target.
     */
    private static boolean isCompletableFutureAvailable() {
        try {
            Class.forName("java.util.concurrent.CompletableFuture");
            return true;
        }
        catch( ClassNotFoundException e ) {
            return false;
        }
    }

    /**
     * Convert an array of string words into a string split with camelcase
     *
     * @param words
     * @return String - Split up camelcase string
     */
    private String camelcase( String[] words ){
        // A leading separator yields an empty first word, which stays empty, so "_home page" gives
        // "HomePage" with a capital first letter.
        StringBuilder sb  = new StringBuilder();
        for( int k = 0 ; k < words.length ; k++ ){
            String word = words[k];
            if( k == 0 ) {
                word = word.isEmpty() ? word : word.toLowerCase();
            }
            else {
                word = word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1).toLowerCase();
            }
            sb.append( word );
        }
        return sb.toString();
    }
}
