/*
 * Shows a content page fetched by slug. onCreate forces portrait unless the device is a tablet
 * with landscape allowed, reads the PAGE_SLUG extra and hides the list. loadPageBySlug then sends
 * a GET request, and Gson parses the JSON string under "body" into News. addPageContentToAdapter
 * fills a NewsContentAdapter by widget type and, after a short delay, swaps the progress bar for
 * the list. The adapter calls back into this activity through the ClickListener methods, which
 * build intents for other screens and route them through the identity-transfer helpers, falling
 * back to a plain start when the handler is missing or throws.
 */
package io.velbetia.gamechanger.versions.shared.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.aspects.AspectDeclarations;
import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferIntentCallHandler;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.Form;
import io.velbetia.gamechanger.models.news.ImageData;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.models.news.NewsPromo;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.news_article.NewsContentAdapter;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.FormActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.GalleryActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.VideoPlayerActivity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;

public class PageActivity extends BaseActivity implements NewsContentAdapter.ClickListener {

    private static final String TAG = "PageActivity";
    /**
     * Request code sent with the form intent; onActivityResult only logs it and passes it to
     * super.
     */
    private static final int LAUNCH_FORM_ACTIVITY = 10001;
    private NewsContentAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Application context rather than the activity, used for the layout manager, the adapter and
     * the intents built in several callbacks.
     */
    private Context mContext;
    private ProgressBar progressBar;
    private ImageButton backButton;
    private AppCompatTextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(io.velbetia.gamechanger.R.layout.efc_activity_page);
        Log.d(TAG, "ACTIIVTY THEME: " + isDarkTheme());
        mContext = getApplicationContext();
        boolean isTablet = getResources().getBoolean(io.velbetia.gamechanger.R.bool.is_tablet);
        boolean landscapeAllowed = getResources().getBoolean(io.velbetia.gamechanger.R.bool.landscape_allowed);
        // Portrait is forced unless both resource flags are true, e.g. a tablet whose
        // landscape_allowed is false still stays portrait.
        if (!(isTablet && landscapeAllowed)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //Setup back button
        backButton = findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(view -> finish());

        // Despite the variable name, this is the page path given to loadPageBySlug, not a full
        // URL.
        String targetUrl = getIntent().getStringExtra("PAGE_SLUG");

        progressBar = findViewById(R.id.progressBar);

        toolbarTitle = findViewById(R.id.toolbar_title);

        //Set up the new content recycler view for the seperate news items
        mRecyclerView = findViewById(R.id.news_content_recycler);

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Setting view invisible until it's populated
        mRecyclerView.setVisibility(View.INVISIBLE);

        loadPageBySlug(targetUrl);
    }

    private void loadPageBySlug(String slug) {

        Uri.Builder builder = new Uri.Builder();
        // The constant is taken as already-encoded path text, and the slug is then appended as an
        // encoded fullPath query value, e.g. slug "club/history" becomes
        // "...?fullPath=club%2Fhistory".
        builder.encodedPath(GcApiUrlsJvm.PAGE_BY_SLUG);

        builder.appendQueryParameter("fullPath", slug);
        //Build the Url
        String targetUrl = builder.build().toString();
        Log.d(TAG, targetUrl);

        // The request has no body. The success path touches views and posts to a new Handler(), so
        // it relies on responses being delivered on the main thread.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, targetUrl, null,
                response -> {
                    Log.d(TAG, response.toString());
                    try {
                        // Parse the JSON response into a POJO object
                        Gson gson = new Gson();
                        // The page arrives as a JSON string under "body", so it is read as text
                        // and parsed a second time with Gson. A missing key throws JSONException
                        // and malformed JSON throws JsonSyntaxException, and both are only logged.
                        News news = gson.fromJson(response.getString("body"), News.class);
                        if (news != null) {
                            addPageContentToAdapter(news);
                        }
                    } catch (JsonSyntaxException | JSONException e) {
                        Log.e(TAG, "error parsing: "+response, e );
                    }
                }, error -> {
            // Failures are only logged; the user gets no message and the progress bar keeps
            // showing.
            Log.d(TAG, error.toString());
        });
        // Retry
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        /* Add the request to the RequestQueue.*/
        OkHttpAdapter.INSTANCE.enqueueRequest(request);

    }

    private void addPageContentToAdapter(News news) {

        if (news != null) {
            toolbarTitle.setText(news.getPostTitle());
            // A fresh adapter is created and attached on every call, so a repeated load replaces
            // the page content rather than appending to it. The activity is passed both as host
            // and as click listener.
            mAdapter = new NewsContentAdapter(this, mContext, isDarkTheme(), this);
            mRecyclerView.setAdapter(mAdapter);
            for (NewsContent content : news.getContent()) {
                Log.d(TAG, "Adding - " + content.getRowData().getWidgetType());
                // Widget types not named here are skipped without notice; TextBlockWidget and
                // LegacyImportWidget both become a web view block.
                switch (content.getRowData().getWidgetType()) {
                    case "ImageWidget":
                        mAdapter.addImage(content);
                        break;
                    case "YoutubeWidgetV2":
                        mAdapter.addYoutube(content);
                        break;
                    case "TextBlockWidget":
                    case "LegacyImportWidget":
                        mAdapter.addWebViewBlock(content);
                        break;
                    case "ClubTVWidget":
                        mAdapter.addClubTv(content);
                        break;
                }
            }


            // The list is revealed 500 ms after the rows are added, not at once; new Handler()
            // binds to the looper of the thread running this code.
            new Handler().postDelayed(() -> {
                //Now show the added data
                Log.d(TAG, "Show.......");
                progressBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }, 500);
        }

    }

    /**
     * Spaces in the text become %20 before sending, e.g. "a b" becomes "a%20b". The send intent is
     * wrapped in a chooser titled Share and started through the identity-transfer path.
     */
    private void shareTextUrl(String title, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        share.putExtra(Intent.EXTRA_SUBJECT, title);
        share.putExtra(Intent.EXTRA_TEXT, text.replace(" ", "%20"));

        Intent chooser = Intent.createChooser(share, "Share");

        startActivityWithIdentityTransfer(chooser);
    }

    // Lets the identity transfer handler rewrite the intent before it is started
    private void startActivityWithIdentityTransfer(Intent intent) {
        // Catching Throwable covers the handler lookup, the rewrite and the rewritten start. In
        // every failing case the unmodified intent is started instead.
        try {
            IdentityTransferIntentCallHandler handler = InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (handler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                startActivity(intent);
            } else {
                Uri originalUri = intent == null ? null : intent.getData();
                String originalUriText = originalUri == null ? "null" : originalUri.toString();
                // The handler returns the intent to actually start, which may differ from the one
                // passed in. Only the data URIs of both are logged for comparison, with the text
                // "null" when absent.
                Intent transferIntent = handler.handleIntentCall(intent);
                Uri newUri = transferIntent != null ? transferIntent.getData() : null;
                AspectDeclarations.logDebug("Attempting to transfer identity. \nOriginal URI: " + originalUriText
                        + "\nNew URI: " + (newUri != null ? newUri.toString() : "null"));
                startActivity(transferIntent);
            }
        } catch (Throwable e) {
            AspectDeclarations.logError(e, "Error transferring identity on Context#startActivity(Intent)");
            startActivity(intent);
        }
    }

    // Lets the identity transfer handler rewrite the intent before it is started for a result
    private void startActivityForResultWithIdentityTransfer(Intent intent, int requestCode) {
        // Same flow as startActivityWithIdentityTransfer, but the request code is kept through the
        // rewritten start and the fallback start, so onActivityResult receives it either way.
        try {
            IdentityTransferIntentCallHandler handler = InternalApiProvider.getIdentityTransferIntentCallHandler();
            if (handler == null) {
                AspectDeclarations.logDebug("Attempting to transfer identity but Transfer Intent service was null.");
                startActivityForResult(intent, requestCode);
            } else {
                Uri originalUri = intent == null ? null : intent.getData();
                String originalUriText = originalUri == null ? "null" : originalUri.toString();
                Intent transferIntent = handler.handleIntentCall(intent);
                Uri newUri = transferIntent != null ? transferIntent.getData() : null;
                AspectDeclarations.logDebug("Attempting to transfer identity. \nOriginal URI: " + originalUriText
                        + "\nNew URI: " + (newUri != null ? newUri.toString() : "null"));
                startActivityForResult(transferIntent, requestCode);
            }
        } catch (Throwable e) {
            AspectDeclarations.logError(e,
                    "Error transferring identity on Activity#startActivityForResult(Intent, Int)");
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void finish() {
        // Set before super.finish so the slide-out to the right applies to this close, including
        // the one triggered by the toolbar back button.
        overridePendingTransition(io.velbetia.gamechanger.R.anim.enter_from_left, io.velbetia.gamechanger.R.anim.exit_to_right);
        super.finish();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on views inflated by
        // this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewsItemClicked(View v, News item) {
        Log.d(TAG, "News item was clicked");
        Intent newsActivityIntent = new Intent(mContext, NativeNewsActivity.class);
        Bundle newsItemData = new Bundle();
        // The whole News item is serialized into the bundle under NEWS_ITEM for NativeNewsActivity
        // to read back.
        newsItemData.putSerializable("NEWS_ITEM", item);
        newsActivityIntent.putExtras(newsItemData);

        startActivityWithIdentityTransfer(newsActivityIntent);

        // Called right after the start, so the slide-in from the right pairs with the slide-out to
        // the right in finish.
        overridePendingTransition(io.velbetia.gamechanger.R.anim.enter_from_right, io.velbetia.gamechanger.R.anim.exit_to_left);
    }

    @Override
    public void onLinkClicked(NewsPromo item) {
        if (item != null) {
            // Opens the promo button link in a Chrome custom tab; a null item does nothing.
            Uri uri = Uri.parse(item.getButtonLink());
            ChromeTabLauncher.getInstance(this)
                    .launchChromeTab(uri);
        }
    }

    @Override
    public void onSignIn() {
        LoginManager loginManager = LoginManager.INSTANCE;
        // The login UI is started with request code 1099, and onActivityResult only logs it.
        loginManager.getAuthMethod(mContext).showLoginUI(this, 1099);
    }

    @Override
    public void onDownloadLink(String url) {
    }

    @Override
    public void onGalleryImageClicked(List<ImageData> images, int position) {
        Intent galleryIntent = new Intent(this, GalleryActivity.class);
        // The cast throws ClassCastException if the list's runtime class is not Serializable; the
        // clicked index travels alongside as STARTING_POSITION.
        galleryIntent.putExtra("GALLERY", (Serializable)images);
        galleryIntent.putExtra("STARTING_POSITION", position);
        startActivityWithIdentityTransfer(galleryIntent);
    }

    @Override
    public void onFixtureClicked(Fixture fixture) {
        Intent i = new Intent(this, MatchCentreActivity.class);

        Bundle b = new Bundle();
        b.putSerializable("FIXTURE_DATA", fixture);
        i.putExtras(b);

        startActivityWithIdentityTransfer(i);


    }

    @Override
    public void onVideoClicked(String youtubeUrl) {
        Intent videoIntent = new Intent(this, VideoPlayerActivity.class);

        Bundle b = new Bundle();
        // The URL string is stored with putSerializable under VIDEO_DATA, so the player reads it
        // back as a serializable extra.
        b.putSerializable("VIDEO_DATA", youtubeUrl);
        videoIntent.putExtras(b);

        startActivityWithIdentityTransfer(videoIntent);
    }

    @Override
    public void onFormOpen(Form form) {

        Intent intent = new Intent(mContext, FormActivity.class);
        intent.putExtra("FORM", form);
        // Started for a result under LAUNCH_FORM_ACTIVITY through the identity-transfer path, with
        // the form carried as the FORM extra.
        startActivityForResultWithIdentityTransfer(intent, LAUNCH_FORM_ACTIVITY);


    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }


}
