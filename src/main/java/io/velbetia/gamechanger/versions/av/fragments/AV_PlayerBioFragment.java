/*
 * Fetches a player's details by player ID and team ID and fills a biography screen with them:
 * nationality, position, join and birth dates, height, weight, a biography, a shirt link and up to
 * two sponsor logos. onCreate reads the player and team ID from the fragment arguments,
 * onViewCreated binds the views, shows a progress overlay and starts the request, and the reply
 * callback hands the result to addDataToScreen. A biography holding HTML tags is rendered in a
 * WebView whose link taps go to handleUri, while plain text goes into a text view. The biography
 * container can be grown and shrunk by expand and collapse, with the shared expanded flag tracking
 * which one runs next.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.velbetia.gamechanger.BuildConfig;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.apis.gamechanger.OldVolleyRequests;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.PlayerProfileData;
import io.velbetia.gamechanger.utils.DateUtil;

import java.util.regex.Pattern;

import kotlin.Unit;

/**
 * Fragment that needs a "PLAYER" Serializable argument, because onViewCreated reads its player ID
 * without a null check. It also needs a "TEAM_ID" string, which is passed on to the details
 * request.
 */
public class AV_PlayerBioFragment extends Fragment {

    private static final String TAG = "PlayerBioFragment";
    /**
     * Root view as inflated in onCreateView; onViewCreated looks up its views from the view it is
     * handed, not from this field.
     */
    private View view;
    private Context mContext;
    private Player player;
    private RelativeLayout progressContainer;

    private LinearLayout nationalityContainer;
    private LinearLayout positionContainer;
    private LinearLayout joinedClubContainer;
    private LinearLayout birthDateContainer;
    private LinearLayout biographyContainer;
    private LinearLayout heightContainer;
    private LinearLayout weightContainer;

    private AppCompatTextView nationality;
    private AppCompatTextView position;
    private AppCompatTextView joinedClub;
    private AppCompatTextView birthDate;
    private AppCompatTextView biography;
    private AppCompatTextView height;
    private AppCompatTextView weight;

    /**
     * Team ID from the arguments, sent along with the player ID when details are requested.
     */
    private String teamID;
    /**
     * False until the first tap, so the first tap on the expand button expands and the next one
     * collapses.
     */
    private boolean expanded;

    private AppCompatButton expandButton;
    private WebView webView;
    private FloatingActionButton playerKitButton;

    private LinearLayout sponsorsContainer;
    private AppCompatImageView sponsor1;
    private AppCompatImageView sponsor2;

    /**
     * Only inflates the layout; all view lookups wait for onViewCreated, which runs after this
     * returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.av_fragment_player_bio, container, false);
        return view;
    }

    /**
     * Runs before the view exists, so it only stores the context and reads the arguments. A
     * missing bundle leaves player and teamID null.
     */
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        Bundle b = getArguments();
        if (b != null) {
            // The cast needs the argument to have been stored under the key "PLAYER" as a Player.
            this.player = (Player) b.getSerializable("PLAYER");
            this.teamID = b.getString("TEAM_ID");
        }
    }

    /**
     * Binds every view before the request starts, so the reply callback can fill them in.
     */
    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view,
                              @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressContainer = view.findViewById(R.id.progress_container);

        nationalityContainer = view.findViewById(R.id.player_bio_nationality_container);
        positionContainer = view.findViewById(R.id.player_bio_position_container);
        joinedClubContainer = view.findViewById(R.id.player_bio_joined_container);
        birthDateContainer = view.findViewById(R.id.player_bio_dob_container);
        biographyContainer = view.findViewById(R.id.player_bio_biography_container);
        heightContainer = view.findViewById(R.id.player_bio_height_container);
        weightContainer = view.findViewById(R.id.player_bio_weight_container);

        nationality = view.findViewById(R.id.player_bio_nationality);
        position = view.findViewById(R.id.player_bio_position);
        joinedClub = view.findViewById(R.id.player_bio_joined);
        birthDate = view.findViewById(R.id.player_bio_dob);
        biography = view.findViewById(R.id.player_bio_biography);
        height = view.findViewById(R.id.player_bio_height);
        weight = view.findViewById(R.id.player_bio_weight);
        expandButton = view.findViewById(R.id.player_bio_biography_expand);
        webView = view.findViewById(R.id.player_bio_web_view);
        playerKitButton = view.findViewById(R.id.player_detail_shirt);
        // The shirt button stays hidden unless addDataToScreen finds a retail link.
        playerKitButton.setVisibility(View.GONE);

        sponsorsContainer = view.findViewById(R.id.player_bio_sponsors_container);
        sponsor1 = view.findViewById(R.id.player_bio_sponsor_1);
        sponsor2 = view.findViewById(R.id.player_bio_sponsor_2);
        // The overlay stays up until addDataToScreen receives a non-null player.
        progressContainer.setVisibility(View.VISIBLE);

        // The lambda implements a Kotlin function type, which is why it has to return
        // Unit.INSTANCE.
        OldVolleyRequests.INSTANCE.loadPlayerDetails(player.getPlayerID(), teamID, playerDetails -> {
            // The reply can arrive after the fragment has left its activity. In that case nothing
            // is shown.
            if (getActivity() != null) {
                addDataToScreen(playerDetails);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Each field follows the same pattern: show its row with the value when the value is present,
     * otherwise hide the row. A null player does nothing at all, so the progress overlay stays
     * visible.
     */
    private void addDataToScreen(Player playerData) {
        if (playerData != null) {
            progressContainer.setVisibility(View.GONE);
            // Where a value is missing, the row is hidden and its text is set to "Unknown" anyway.
            if (playerData.getCountry() != null) {
                nationalityContainer.setVisibility(View.VISIBLE);
                nationality.setText(playerData.getCountry());
            } else {
                nationalityContainer.setVisibility(View.GONE);
                nationality.setText("Unknown");
            }

            // Prefers the real position; when that is null it falls back to the plain position,
            // and only when both are null is the row hidden.
            if (playerData.getRealPosition() != null) {
                positionContainer.setVisibility(View.VISIBLE);
                position.setText(playerData.getRealPosition());
            } else if (playerData.getPosition() != null){
                positionContainer.setVisibility(View.VISIBLE);
                position.setText(playerData.getPosition());
            } else {
                positionContainer.setVisibility(View.GONE);
                position.setText("Unknown");
            }

            // Both dates go through DateUtil.formatPlayerBioDate with the fragment's context.
            if (playerData.getJoinDate() != null) {
                joinedClubContainer.setVisibility(View.VISIBLE);
                joinedClub.setText(DateUtil.formatPlayerBioDate(mContext, playerData.getJoinDate()));
            } else {
                joinedClubContainer.setVisibility(View.GONE);
                joinedClub.setText("Unknown");
            }

            if (playerData.getDob() != null) {
                birthDateContainer.setVisibility(View.VISIBLE);
                birthDate.setText(DateUtil.formatPlayerBioDate(mContext, playerData.getDob()));
            } else {
                birthDateContainer.setVisibility(View.GONE);
                birthDate.setText("Unknown");
            }

            // The height arrives as a string and must parse as a whole number: "180" shows
            // "180cm", while "1.80" or "180 cm" throws and the row is hidden without its text
            // being changed.
            if (playerData.getHeight() != null){
                try {
                    int value = Integer.parseInt(playerData.getHeight());
                    height.setText(value + "cm");
                    heightContainer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    heightContainer.setVisibility(View.GONE);
                }
            } else {
                heightContainer.setVisibility(View.GONE);
                height.setText("Unknown");
            }

            // Parses the weight the same way as the height: "75" shows "75kg", and anything that
            // isn't a plain integer hides the row.
            if (playerData.getWeight() != null){
                try {
                    int value = Integer.parseInt(playerData.getWeight());
                    weightContainer.setVisibility(View.VISIBLE);
                    weight.setText(value + "kg");
                } catch (Exception e) {
                    e.printStackTrace();
                    weightContainer.setVisibility(View.GONE);
                }
            } else {
                weightContainer.setVisibility(View.GONE);
                weight.setText("Unknown");
            }

            // Everything from the shirt link to the sponsors depends on this profile block. When
            // it is null the biography container keeps its layout state and the expand button gets
            // no listener.
            if (playerData.getPlayerProfileData() != null) {

                // The button is only made visible here. Without a retail link it keeps the GONE
                // state set in onViewCreated.
                if (playerData.getPlayerProfileData().getPrimaryRetailLink() != null) {
                    playerKitButton.setVisibility(View.VISIBLE);
                    playerKitButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d(TAG, "Buy shirt link");
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(mContext.getResources().getColor(R.color.colorPrimary));
                            CustomTabsIntent customTabsIntent = builder.build();
                            // The custom tab is started through the fragment's context, and the
                            // flag requests that the browser activity be started in a new task.
                            customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            customTabsIntent.launchUrl(mContext, Uri.parse(playerData.getPlayerProfileData().getPrimaryRetailLink()));
                        }
                    });
                }

                // The biography chooses its renderer by content. Text holding anything shaped like
                // a tag, such as "<p>", goes to the WebView; text like "Born in 1990" goes to the
                // plain text view.
                if (playerData.getPlayerProfileData().getBiography() != null) {
                    if (containsHtmlTag(playerData.getPlayerProfileData().getBiography())) {
                        createBioWebView(playerData.getPlayerProfileData());
                    } else {
                        biographyContainer.setVisibility(View.VISIBLE);
                        biography.setText(playerData.getPlayerProfileData().getBiography());
                    }
                } else {
                    biographyContainer.setVisibility(View.GONE);
                }

                // Toggles the biography container's height. The flag is flipped after the
                // animation starts, so the next tap runs the opposite animation.
                expandButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (expanded) {
                            collapse(biographyContainer);
                        } else {
                            expand(biographyContainer);
                        }
                        expanded = !expanded;
                    }
                });

                // The sponsor row is shown once either sponsor has image data. Each sponsor's own
                // image view is then made visible separately.
                if (playerData.getPlayerProfileData().getPlayerSponsorData() != null && playerData.getPlayerProfileData().getPlayerSponsorData().getImageData() != null) {
                    sponsorsContainer.setVisibility(View.VISIBLE);
                    sponsor1.setVisibility(View.VISIBLE);
                    // The link is checked at click time, so a sponsor without a link shows its
                    // logo but does nothing when tapped.
                    sponsor1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (playerData.getPlayerProfileData().getPlayerSponsorData().getSponsorLink() != null) {
                                ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(playerData.getPlayerProfileData().getPlayerSponsorData().getSponsorLink()));
                            }
                        }
                    });

                    // The logo URL is the image-handler base URL with the image key appended.
                    // Glide loads it asynchronously into the image view, scaled with fitCenter.
                    if (playerData.getPlayerProfileData().getPlayerSponsorData().getImageData().getKey() != null) {
                        String imageURL = GcApiUrlsJvm.IMAGE_HANDLER_URL + playerData.getPlayerProfileData().getPlayerSponsorData().getImageData().getKey();
                        Glide
                                .with(mContext)
                                .load(imageURL)
                                .fitCenter()
                                .into(sponsor1);
                    }
                }

                // Same handling as the first sponsor, applied to the secondary sponsor data and
                // the second image view.
                if (playerData.getPlayerProfileData().getPlayerSponsorSecondaryData() != null && playerData.getPlayerProfileData().getPlayerSponsorSecondaryData().getImageData() != null) {
                    sponsorsContainer.setVisibility(View.VISIBLE);
                    sponsor2.setVisibility(View.VISIBLE);
                    sponsor2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (playerData.getPlayerProfileData().getPlayerSponsorSecondaryData().getSponsorLink() != null) {
                                ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(playerData.getPlayerProfileData().getPlayerSponsorSecondaryData().getSponsorLink()));
                            }
                        }
                    });

                    if (playerData.getPlayerProfileData().getPlayerSponsorSecondaryData().getImageData().getKey() != null) {
                        String imageURL = GcApiUrlsJvm.IMAGE_HANDLER_URL + playerData.getPlayerProfileData().getPlayerSponsorSecondaryData().getImageData().getKey();
                        Glide
                                .with(mContext)
                                .load(imageURL)
                                .fitCenter()
                                .into(sponsor2);
                    }

                }
            }
        }
    }

    /**
     * Checks whether the text contains an HTML tag
     *
     * @param html text to check
     * @return true if an HTML tag is found, false otherwise
     */
    public static boolean containsHtmlTag(final String html) {
        // Matches "<", then any run of double-quoted strings, single-quoted strings or characters
        // other than quotes and ">", then ">". For example, "<a href='x>y'>" matches as one tag,
        // while "3 < 4" has no closing ">" and does not match. The pattern is a non-empty literal,
        // so it is compiled on every call.
        String HTML_STRING = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
        Pattern pattern;
        if (TextUtils.isEmpty(HTML_STRING)) {
            pattern = null;
        } else {
            pattern = Pattern.compile(HTML_STRING);
        }
        boolean hasTag = false;
        if (pattern != null) {
            // find() succeeds on the first tag anywhere in the text, not only at the start.
            // Callers must pass a non-null string, because the matcher is built from it directly.
            hasTag = pattern.matcher(html).find();
        }
        return hasTag;
    }

    /**
     * Wraps the HTML biography in a full page with scripts, a stylesheet from the assets and font
     * faces, then loads it into the WebView. The WebView stays hidden until the page finishes
     * loading.
     */
    private void createBioWebView(PlayerProfileData playerBioData) {

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage and the database setting are switched on for the scripts loaded
        // in the page head.
        webSettings.setJavaScriptEnabled(true);

        // Remote inspection of WebViews is allowed only in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        String primaryFont = mContext.getString(R.string.primary_font);
        String secondaryFont = mContext.getString(R.string.secondary_font);
        String thirdFont = mContext.getString(R.string.third_font);

        String scriptsStyles;

        // The head loads a remote widget script, the local article stylesheet from the assets, and
        // jQuery with a subresource-integrity check.
        scriptsStyles = "<head><script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>\n" +
                "<link rel=\"stylesheet\" href=\"file:///android_asset/news_article.css\" />";
        scriptsStyles += "" +
                "<script\n" +
                "  src=\"https://code.jquery.com/jquery-3.3.1.min.js\"\n" +
                "  integrity=\"sha256-FgpCb/KJQlLNfOu91ta32o/NMZxltwRo8QtmkMRdAu8=\"\n" +
                "  crossorigin=\"anonymous\"></script>";

        // Each font file name comes from a string resource and is served from the app assets. Body
        // text, h2 headings and author/date paragraphs each get their own face.
        scriptsStyles += "<style>@font-face {font-family: 'Lineto-Brown-Regular';src: url('file:///android_asset/" + secondaryFont + "');} body, li, p, span, div{font-family: 'Lineto-Brown-Regular' !important;}</style>";
        scriptsStyles += "<style>@font-face {font-family: 'FatFrank-Regular';src: url('file:///android_asset/" + primaryFont + "');} h2 {font-family: 'FatFrank-Regular' !important;}</style>";
        scriptsStyles += "<style>@font-face {font-family: 'Lineto-Brown-Bold';src: url('file:///android_asset/" + thirdFont + "');} p.author, p.date {font-family: 'Lineto-Brown-Bold' !important;}</style>";
        scriptsStyles += "</head>";

        String htmlString = scriptsStyles + "<body>";

        // Reads the current theme's themeName attribute; only the exact string "DarkTheme" adds
        // the dark class to the content div.
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.themeName, typedValue, true);

        if ("DarkTheme".equals(typedValue.string)) {
            htmlString += "<div class='content dark' id='content'>";
        } else {
            htmlString += "<div class='content' id='content'>";
        }

        // The biography HTML is inserted as it is, with no escaping, inside the content div.
        htmlString += playerBioData.getBiography();
        htmlString += "</div>";

        htmlString += "</body>";
        Log.d(TAG, htmlString);
        // The page is given an http base URL so relative references in it have an origin to
        // resolve against.
        webView.loadDataWithBaseURL("http://localhost/", htmlString, "text/html", "utf-8", null);

        // Alpha 1 out of 255, so the WebView background is nearly transparent and the screen
        // behind it shows through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        // This client replaces the plain WebViewClient set at the top of the method, so only this
        // one receives page and link callbacks.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "onPageFinished");
                webView.setVisibility(View.VISIBLE);
            }

            // Older callback that receives the URL as a string; it applies the same rule as the
            // request-based overload below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load any URL containing ".pdf" or
                // ".docx".
                if (url.contains(".pdf") || url.contains(".docx")) {
                    return false;
                } else {
                    Uri uri = Uri.parse(url);
                    return handleUri(uri);
                }
            }

            // Returning true from handleUri stops the WebView from navigating, so the biography
            // page stays loaded while other links open outside it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d(TAG, "shouldOverrideUrlLoading: " + request.getUrl().toString());
                Uri uri = request.getUrl();
                if (uri.toString().contains(".pdf") || uri.toString().contains(".docx")) {
                    return false;
                } else {
                    return handleUri(uri);
                }
            }
        });
        // Hidden here and made visible in onPageFinished, so a partly loaded page is never shown.
        webView.setVisibility(View.GONE);
    }

    /**
     * Always returns true, so the WebView never follows a link it passes here. The scheme must be
     * non-null, because contains is called on it directly.
     */
    private boolean handleUri(final Uri uri) {
        Log.d(TAG, "Uri =" + uri);
        final String scheme = uri.getScheme();
        // Intent links are swallowed; everything else opens in a Chrome tab
        if (scheme.contains("intent")) {
            return true;
        } else {
            ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(uri);
            return true;
        }
    }

    /**
     * Measures the view at its parent's exact width with unlimited height to find the full content
     * height, then animates the height up toward that value.
     */
    public void expand(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        // The parent must already have been laid out, because its width fixes the measuring width.
        int matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        final int targetHeight = v.getMeasuredHeight();
        // Clearing any fixed height before the view is shown lets it lay out at content height
        // until the first animation frame sets a value.
        v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        v.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Grows linearly with time, for example a 900 px target is 450 px halfway through.
                int newHeight = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                // Heights at or below the starting height are skipped, so the view never shrinks
                // in the early frames. For example, starting at 200 px with a 900 px target,
                // nothing changes until the computed height passes 200 px.
                if (newHeight > initialHeight) {
                    v.getLayoutParams().height = newHeight;
                    v.requestLayout();
                }
                if (interpolatedTime == 1) {
                    expandButton.setText("Show less");
                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_arrow_up);
                    expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration in milliseconds equals the target height in density-independent pixels. For
        // example, 900 px at density 3 runs for 300 ms.
        animation.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(animation);
    }

    /**
     * Resets the button to its "Read more" state at once, then animates the height from its
     * current measured value down to the collapsed dimension.
     */
    public void collapse(final View v) {

        expandButton.setText("Read more");
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_arrow_down);
        expandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        final int initialHeight = v.getMeasuredHeight();

        // Floor height from resources; the animation never sets a height between this value and
        // zero.
        int collapsedHeight = mContext.getResources().getDimensionPixelSize(R.dimen.player_bio_biography_container_collapsed);

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Falls linearly from the start height toward zero. For example, 600 px gives 300
                // px at the halfway point.
                int newHeight = initialHeight - (int) (initialHeight * interpolatedTime);
                // Intermediate heights at or below the floor are ignored, and the last frame snaps
                // to the floor. For example, with 600 px and a 200 px floor, frames stop changing
                // the height at about two-thirds of the time, and the end sets it to 200 px.
                if (interpolatedTime == 1) {
                    v.getLayoutParams().height = collapsedHeight;
                    v.requestLayout();
                } else if (newHeight > collapsedHeight) {
                    v.getLayoutParams().height = newHeight;
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Uses the same rule as expand: the start height in density-independent pixels becomes
        // milliseconds, so 600 px at density 2 takes 300 ms.
        animation.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(animation);
    }
}
