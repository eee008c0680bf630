/*
 * Shows one news article natively, with a collapsing header built from a News object and a body
 * fetched by slug and rendered as a list of widget rows. onCreate sets up the article passed in
 * NEWS_ITEM, or, when there is none, treats the launch intent as a deep link that leads to
 * loadNewsContent. The fetch response goes to addNewsContentToAdapter, which runs articleSetup
 * again with the full article, builds a fresh adapter, and then starts searchRelatedNews, whose
 * results are appended when they arrive. The fetched article and the related list stay in fields
 * so that onResume can rebuild the adapter from them. Row clicks come back through the
 * ClickListener callbacks and open other screens, and a paid article is locked for members without
 * a paid membership.
 */
package io.velbetia.gamechanger.news_article;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.crm.CRMFields;
import io.velbetia.gamechanger.crm.CrmManager;
import io.velbetia.gamechanger.databinding.ActivityNativeNewsArticleBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.ListItemHeader;
import io.velbetia.gamechanger.models.WidgetListItem;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.Form;
import io.velbetia.gamechanger.models.news.ImageData;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.models.news.NewsPromo;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.news_article.news_widgets.DownloadFileWidget;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.rewards.RewardsActionEnum;
import io.velbetia.gamechanger.rewards.RewardsManager;
import io.velbetia.gamechanger.rewards.RewardsMethod;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.versions.av.data.NewsDataService;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.FormActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.GalleryActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity;
import io.velbetia.gamechanger.versions.gamechanger.activities.VideoPlayerActivity;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.viewmodels.NewsViewModel;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The activity is the adapter's click listener, the toolbar click listener and the rewards
 * callback target, so every event from the article rows and from point allocation comes back here.
 */
public class NativeNewsActivity
        extends BaseActivity
        implements NewsContentAdapter.ClickListener,
        View.OnClickListener,
        RewardsMethod.AssignPointsCallback {

    private static final String TAG = "NativeNewsActivity";

    /**
     * Request code for FormActivity; onActivityResult only logs the result and passes it to super.
     */
    private static final int LAUNCH_FORM_ACTIVITY = 10001;

    private boolean articleDataLoaded;
    private ActivityNativeNewsArticleBinding binding;

    private Activity mActivity;
    private Context mContext;
    private LinearLayoutManager mLinearLayoutManager;
    private NewsContentAdapter mAdapter;
    public static int columns = 2;
    private LinearLayout scrollUp;
    /**
     * Article used by the share button; articleSetup replaces it on each call, so after the fetch
     * it holds the full article rather than the list item.
     */
    private News newsArticle;

    /**
     * First item of the slug response's body list, kept so onResume can rebuild the rows without
     * another request.
     */
    private News newsContent;
    /**
     * Stays null until the related-news callback runs; each response replaces it, even with an
     * empty list.
     */
    private List<News> relatedNews;

    /**
     * Read from a resource flag; it picks which image size the header uses and, with
     * landscape_allowed, whether portrait is forced.
     */
    private boolean isTablet;

    private FrameLayout membershipFrame;
    private AppCompatButton membershipFindOutMore;

    // permissions
    private int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 12002;
    /**
     * Remembered across the permission request, so onRequestPermissionsResult can start the
     * download the user asked for.
     */
    private String fileDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNativeNewsArticleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = getApplicationContext();
        mActivity = this;

        // Portrait is forced unless the device is a tablet and landscape is allowed. For example,
        // a tablet with landscape_allowed false stays portrait, and a phone always does.
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        boolean isTabletWithLandscapeAllowed = getResources().getBoolean(R.bool.landscape_allowed);
        if (!isTablet || !isTabletWithLandscapeAllowed) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // initUI must run before articleSetup: setupShareButton then replaces the share listener
        // set here with its own, whereas this activity's onClick ignores the share view.
        initUI();

        Intent startIntent = getIntent();
        // Set by onNewsItemClicked of this activity or by whichever screen opened the article.
        newsArticle = (News) startIntent.getSerializableExtra("NEWS_ITEM");

        if (newsArticle != null) {

            articleSetup(newsArticle);
        }
        else {
            // With no article extra, the launch intent is sent through onNewIntent so it is read
            // as a deep link; if it matches no link form, nothing loads and the progress bar
            // stays.
            onNewIntent(getIntent());
        }

    }

    /**
     * Runs once with the item passed in the intent and again from addNewsContentToAdapter with the
     * fetched article, so the view analytics, reward allocation and CRM calls below are sent on
     * every call, including each onResume rebuild.
     */
    private void articleSetup(News article) {

        // The share button shares the article being set up, from the list or loaded by slug.
        newsArticle = article;
        setupShareButton();

        // Analytics event to track news post views
        HashMap<String, String> map = new HashMap<>();
        // The rewards call passes this activity as callback, so assignPointsSuccess or
        // assignPointsError shows the outcome.
        map.put("News_ID", article.getPostID());
        map.put("News_Title", article.getPostTitle());
        AnalyticsManager.getInstance(mContext).sendEvent("News_Article_Screen_Views", map);

        // REWARDS MANAGEMENT
        // Allocate points to user
        RewardsManager.getInstance(mContext).getRewardsProvider().allocateRewardPoints(NativeNewsActivity.this,
                RewardsActionEnum.ACTION_ARTICLE_READ,
                article.getPostID(),
                null);

        // CRM Management
        CrmManager.getInstance(mContext).getCrmProvider().recordCRMAction(CRMFields.ACTION_NEWS_READ, DateUtil.getDateNow(mContext, null));

        // Categories are matched case-insensitively on the substring; each matching category
        // records a separate CRM action, so two matching categories record two.
        if (article.getPostCategories() != null) {
            for (String category : article.getPostCategories()) {
                if (category.toLowerCase().contains("women".toLowerCase())) {
                    CrmManager.getInstance(mContext).getCrmProvider().recordCRMAction(CRMFields.ACTION_WOMENS_CONTENT, DateUtil.getDateNow(mContext, null));
                }
            }
        }

        // Display basic details
        binding.newsArticleHeaderTitle.setText(article.getPostTitle());
        binding.newsArticleHeaderDate.setText(DateUtil.formatNewsDate(article.getPublishedDateTime()));
        binding.newsArticleHeaderCategory.setText(article.getNewsCategory());
        binding.toolbarTitle.setText(article.getPostTitle());

        // Display header image
        if (article.getImageByScreenSize(isTablet) != null) {
            // The image URL is the image handler base plus the key of the size chosen for phone or
            // tablet.
            Glide.with(mContext)
                    .load((GcApiUrlsJvm.IMAGE_HANDLER_URL + article.getImageByScreenSize(isTablet).getKey()))
                    .fitCenter()
                    .into(binding.newsArticleHeaderImage);

            // Handle article header if using a small image
            if (article.usesSmallImage(isTablet)) {
                // For a small image, the header image, collapsing toolbar and app bar all wrap
                // their content, so the header shrinks to the image height instead of keeping the
                // layout's fixed height.
                ViewGroup.LayoutParams newsHeaderParams = binding.newsArticleHeaderImage.getLayoutParams();
                newsHeaderParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.newsArticleHeaderImage.setLayoutParams(newsHeaderParams);

                ViewGroup.LayoutParams collapsingToolbarParams = binding.collapsingToolbar.getLayoutParams();
                collapsingToolbarParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.collapsingToolbar.setLayoutParams(collapsingToolbarParams);

                ViewGroup.LayoutParams appBarParams = binding.appbar.getLayoutParams();
                appBarParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.appbar.setLayoutParams(appBarParams);

                // The scroll-up hint is looked up by id and may be absent from the layout, hence
                // the null check.
                if (scrollUp != null) {
                    scrollUp.setVisibility(View.GONE);
                }
            }
        }

        articleDataLoaded = true;

        // Only an article without content triggers the slug request; the fetched article passed in
        // from addNewsContentToAdapter has content, so it does not request again.
        if (article.getContent() == null) {
            // GET CONTENT
            loadNewsContent(article.getPostSlug(), false);
        }
    }

    private void initUI() {

        scrollUp = findViewById(R.id.news_scroll_up);

        // The share listener set here is replaced in setupShareButton; only the back view is
        // handled by onClick.
        binding.toolbarBack.setOnClickListener(this);
        binding.newsShare.setOnClickListener(this);

        binding.appbar.addOnOffsetChangedListener(onOffsetChangedListener);

        // Descendants cannot take focus, so a row gaining focus does not make the scroll view jump
        // to it.
        binding.newsScrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        mLinearLayoutManager = new LinearLayoutManager(mContext);

        binding.newsContentRecycler.setLayoutManager(mLinearLayoutManager);
        // The recycler stays invisible until the delayed reveal in addNewsContentToAdapter, which
        // also hides the progress bar.
        binding.newsContentRecycler.setVisibility(View.INVISIBLE);

    }

    /**
     * Load the news content data
     */
    private void loadNewsContent(String newsID, boolean useDeeplink) {

        // A null id sends no request. With useDeeplink the id is a full link and only its path
        // becomes the slug, so a link whose path is /news/story is sent as postSlug=/news/story; a
        // malformed link is logged and the request is still sent without a postSlug parameter.
        if (newsID != null) {
            Uri.Builder builder = new Uri.Builder();
            builder.encodedPath(GcApiUrlsJvm.NEWS_BY_SLUG);
            if (useDeeplink) {
                try {
                    URL url = new URL(newsID);
                    String path = url.getPath();
                    builder.appendQueryParameter("postSlug", path);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
            else {
                builder.appendQueryParameter("postSlug", newsID);
            }
            // The request URL is the NEWS_BY_SLUG path with the encoded postSlug query appended.
            String url = builder.build().toString();

            Log.d(TAG, url);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    url,
                    null,
                    response -> {
                        Log.d(TAG, response.toString());
                        try {
                            Gson gson = new Gson();
                            // The response carries the article list as a JSON string under body;
                            // only its first element is used, and an empty or null list leaves the
                            // screen on its progress bar.
                            String body = response.getString("body");
                            List<News> newsData = gson.fromJson(body, new TypeToken<List<News>>() {}.getType());
                            if (newsData != null && !newsData.isEmpty()) {
                                newsContent = newsData.get(0);
                                addNewsContentToAdapter(newsContent);
                                // The related search starts only after the adapter exists, so
                                // addRelatedNews has somewhere to put its rows.
                                searchRelatedNews(newsContent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    },
                    error -> Log.d(TAG, error.toString())
            );
            // Timeout of 5000 ms with the default retry count and backoff multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
        }
    }

    /**
     * Add a list of related news items to the adapter
     *
     * @param data list
     */
    private void addRelatedNews(List<News> data) {

        if (data != null) {
            // Rows arriving before an adapter exists are dropped here; onResume re-adds the stored
            // list once content has been set up.
            if (mAdapter != null) {
                mAdapter.addRelatedArticles(data);
            }
        }
    }

    /**
     * Add a News content item to the adapter.
     * @param news item
     */
    private void addNewsContentToAdapter(News news) {

        if (news != null) {
            Gson gson = new Gson();
            Log.d(TAG, "addNewsContentToAdapter: " + gson.toJson(news));
            // articleSetup runs first, so the header, share button and analytics reflect the
            // fetched article before its rows are built.
            articleSetup(news);


            // Setup the content recycler adapter.
            mAdapter = new NewsContentAdapter(
                    this,
                    mContext,
                    isDarkTheme(),
                    this);
            // Each call builds a new adapter and replaces the old one, so rows are never appended
            // to a previous list; related rows must be added again afterwards.
            binding.newsContentRecycler.setAdapter(mAdapter);

            // Display the article author
            if (binding.newsArticleAuthor != null) {
                // A present author is shown as "by " plus the name, and the view is hidden
                // otherwise.
                if (news.getPostAuthor() != null) {
                    StringBuilder authorName = new StringBuilder();
                    authorName.append("by ");
                    authorName.append(news.getPostAuthor());
                    binding.newsArticleAuthor.setText(authorName.toString());
                    binding.newsArticleAuthor.setVisibility(View.VISIBLE);
                }
                else {
                    binding.newsArticleAuthor.setVisibility(View.GONE);
                }
            }

            /*
             * Render the content into the recycler view
             * Content may contain widgets that need to be split out into different adapter layouts to display natively
             * Webview elements are built up as needed
             */
            for (NewsContent content : news.getContent()) {
                Log.d(TAG, "Adding - " + content.getRowData().getWidgetType());

                // hide the widget if it's not a mobile app widget
                if (content.getRowData().getWidgetChannels() != null
                        && content.getRowData().getWidgetChannels().size() != 0
                        && !content.getRowData().getWidgetChannels().contains("allow-app")) {
                    // A row with a non-empty channel list is skipped unless the list contains
                    // allow-app. For example, ["web"] is skipped, ["web","allow-app"] is shown,
                    // and a null or empty list is always shown.
                    continue;
                }

                // The widget type picks the row layout, and the order of these calls sets the row
                // order on screen.
                switch (content.getRowData().getWidgetType()) {
                    case "TextBlockWidget":
                    case "SporcleWidget":
                    case "InstagramWidget":
                    case "TweetWidget":
                    case "ThirdPartyV2Widget":
                    case "LegacyImportWidget":
                    case "RiddleWidget":
                        mAdapter.addWebViewBlock(content);
                        break;

                    case "QuoteWidget":
                        mAdapter.addQuote(content);
                        break;

                    case "ImageWidget":
                        mAdapter.addImage(content);
                        break;

                    case "ImageGalleryWidget":
                        mAdapter.addGallery(content);
                        break;

                    case "HorizontalLineWidget":
                        mAdapter.addHorizontalLine(content);
                        break;

                    case "CtaWidget":
                        mAdapter.addCTA(content);
                        break;

                    case "ContactWidget":
                        mAdapter.addContact(content);
                        break;

                    case "FileDownloadWidget":
                        mAdapter.addFileDownloadWidget(content);
                        break;

                    case "AccordionWidget":
                        mAdapter.addAccordion(content);
                        break;

                    case "ClubPromoWidget":
                        mAdapter.addPromo(content);
                        break;

                    case "StreamlineEmbedWidget":
                        mAdapter.addStreamlineEmbed(content);
                        break;

                    case "YoutubeWidgetV2":
                        mAdapter.addYoutube(content);
                        break;

                    case "VimeoWidget":
                        mAdapter.addVimeo(content);
                        break;

                    // A list widget is expanded into a header plus one row per item by
                    // getListItems rather than added as a single row.
                    case "ListWidgetV2":
                        // Add a list header then add each one of the items to the adapter
                        getListItems(content);
                        break;

                    case "FixturesListWidget":
                        // Show a fixtures/results widget
                        mAdapter.addFixtures(content);
                        break;

                    case "AllFixturesWidget":
                        mAdapter.addAllFixtures(content);
                        break;

                    case "FormWidget":
                        mAdapter.addForm(content);
                        break;

                    case "PlayerOfTheMatchWidget":
                        mAdapter.addPlayerOfTheMatch(content);
                        break;

                    case "FootballBasicMatchStatsWidget":
                        mAdapter.addFootballBasicMatchStats(content);
                        break;

                    case "FootballBasicLineupWidget":
                        mAdapter.addFootballBasicLineup(content);
                        break;

                    // Handle unsupported widget types
                    case "ClubTVWidget":
                    case "NewsCategoryWidget":
                    case "NewsCarouselWidget":
                        break;

                    // Types not listed above are only logged, so the article renders without them.
                    default:
                        Log.d("NEWS_WIDGET", "WIDGET NOT HANDLED: " + content.getRowData().getWidgetType());
                        break;
                }
            }

            // Handle Paid Article
            if (news.getEntitlement() != null && news.getEntitlement().equals("paid")) {

                // Locking needs both an entitlement of exactly "paid" and an auth method that
                // reports no paid membership; any other entitlement, or none, leaves the article
                // open.
                if (!LoginManager.INSTANCE.getAuthMethod(mContext).isPaidMember()) {
                    lockDownNewsArticle();
                }
            }

            // Toggle visibility
            new Handler().postDelayed(() -> {
                Log.d(TAG, "Show.......");

                // Runs 800 ms after the rows were added, and also when the article has just been
                // locked, so the locked rows still appear behind the membership frame.
                binding.progressBar.setVisibility(View.GONE);
                binding.newsContentRecycler.setVisibility(View.VISIBLE);
            }, 800);
        }
    }

    /**
     * Locks screen
     */
    private void lockDownNewsArticle() {

        // Display 'locked' layout
        membershipFrame = findViewById(R.id.membership_paid_frame);
        // Both locked views are looked up by id and may be missing from the layout, so each step
        // is skipped when its view is absent.
        if (membershipFrame != null) {
            membershipFrame.setVisibility(View.VISIBLE);
        }

        membershipFindOutMore = findViewById(R.id.membership_paid_find_out_more);
        if (membershipFindOutMore != null) {
            // The button sends an analytics event and then opens the membership page in a Chrome
            // custom tab.
            membershipFindOutMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Analytics event to track membership upsell clicks
                    AnalyticsManager.getInstance(mContext).sendEvent("News_Article_Locked_Find_Out_More", null);

                    Uri upgradeUri = Uri.parse("https://www.footballclub.example/officialmembership/?utm_source=App&utm_medium=ArticleUpsell&utm_campaign=Memberships2020/2021");
                    ChromeTabLauncher.getInstance(NativeNewsActivity.this).launchChromeTab(upgradeUri);
                }
            });
        }

        // Disable scroll so article can't be read
        mLinearLayoutManager = new LinearLayoutManager(mContext) {
            // This layout manager refuses vertical scrolling, so only the rows that fit on screen
            // can be seen.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Clearing the scroll flags stops the collapsing toolbar from collapsing, so the header
        // cannot be scrolled away either.
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        params.setScrollFlags(0);
        binding.collapsingToolbar.setLayoutParams(params);

        // Nested scrolling is turned off on both the outer scroll view and the recycler, so
        // neither passes scroll to the other.
        binding.newsScrollView.setNestedScrollingEnabled(false);
        binding.newsContentRecycler.setLayoutManager(mLinearLayoutManager);
        binding.newsContentRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Find other news posts that share the same category as the main article.
     *
     * @param news current selected news item, to supply post category
     */
    private void searchRelatedNews(News news) {

        // Nothing is searched unless the article has both a category name and a category id,
        // although only the name goes into the query.
        Log.d(TAG, "searchRelatedNews");

        if (news.getNewsCategory() != null && news.getNewsCategoryID() != null) {

            Log.d(TAG, "searchRelatedNews");

            // Requests page 1 with six items in the article's category, newest first. For a
            // category "Academy" the query is "(postCategory:Academy)", and the 5000 passed
            // alongside is the request timeout.
            NewsDataService.Companion.newsApiSearch(
                    mContext,
                    Map.ofEntries(Map.entry("page.number", "1"),
                            Map.entry("page.size", "6"),
                            Map.entry("q", "(postCategory:" + news.getNewsCategory() + ")"),
                            Map.entry("sort", "publishedDateTime:desc")),
                    5000,
                    null,
                    newsList -> {

                        // Setup news datasets
                        relatedNews = new ArrayList<News>();
                        if (newsList != null && !newsList.isEmpty()) {
                            for (NewsViewModel.NewsListResponseItem item : newsList) {

                                // The current article is dropped by id, so the list holds six
                                // items, or five when the current article came back among them.
                                if (!item.getId().equals(news.getPostID())) {
                                    // Only the fields the related rows show and the slug are
                                    // copied, so opening one goes through articleSetup with no
                                    // content and fetches it by slug.
                                    News newsArticle = new News();
                                    newsArticle.setPostTitle(item.getAttributes().getPostTitle());
                                    newsArticle.setPublishedDateTime(item.getAttributes().getPublishedDateTime());
                                    newsArticle.setPostSlug(item.getAttributes().getPostSlug());
                                    newsArticle.setImageData(item.getAttributes().getImageData());
                                    newsArticle.setNewsCategory(item.getAttributes().getNewsCategory());
                                    newsArticle.setNewsCategoryID(item.getAttributes().getNewsCategoryID());
                                    relatedNews.add(newsArticle);
                                }

                            }
                        }

                        // An empty list is also passed on, so a response with no matches still
                        // sets relatedNews.
                        addRelatedNews(relatedNews);
                        return null;
                    });
        }

    }

    /**
     * Add items to the adapter from List object
     */
    private void getListItems(NewsContent newsContent) {

        try {

            // listTitle, listDescription and listData must all be present; a missing key throws,
            // and the catch below skips the whole list.
            Log.d(TAG, "getListItems: " + newsContent.getRowData().getWidgetDataObject().getString("listTitle"));
            mAdapter.addHeader(new ListItemHeader(
                    newsContent.getRowData().getWidgetDataObject().getString("listTitle"),
                    newsContent.getRowData().getWidgetDataObject().getString("listDescription")));

            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            JSONArray listData = newsContent.getRowData().getWidgetDataObject().getJSONArray("listData");
            List<WidgetListItem> listItems = new ArrayList<>();
            // Every element is parsed before any row is added, so a parse failure leaves the
            // header with no items under it.
            for (int i = 0; i < listData.length(); i++) {
                String item = listData.getString(i);
                listItems.add(gson.fromJson(item, WidgetListItem.class));
            }

            for (int i = 0; i < listItems.size(); i++) {
                WidgetListItem item = listItems.get(i);

                // Handle to match the items image position
                if (item.getImageAlignRight()) {
                    // The item's image-alignment flag picks between the right-image and left-image
                    // row layouts.
                    mAdapter.addListItemRight(item);
                }
                else {
                    mAdapter.addListItemLeft(listItems.get(i));
                }
            }

        }
        catch (Exception e) {
            // Any failure in this method, including a missing key, bad JSON or a null alignment
            // value, is only logged.
            Log.d(TAG, e.toString());
        }
    }

    /**
     * Load video data to pass to player
     */
    private void loadVideoData(String entryId) {

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(mContext.getString(R.string.stream_amg_video_search));
        // The search query matches the entry id with a fuzzy distance of one, for example
        // "(mediaData.entryId:abc~1)".
        builder.appendQueryParameter("query", "(mediaData.entryId:" + entryId + "~1)");
        String url = builder.build().toString();
        Log.d(TAG, url);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
                    Log.d(TAG, response.toString());
                    Gson gson = new Gson();
                    VideoFeed feed = gson.fromJson(response.toString(), VideoFeed.class);
                    // Only the first search result is played; an empty feed does nothing.
                    if (feed != null && feed.getItemData().size() > 0) {
                        sendToVideoActivity(feed.getItemData().get(0));
                    }
                },
                error -> Log.d(TAG, error.toString())
        );
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);

    }

    /**
     * Start the video player activity
     */
    private void sendToVideoActivity(BrivoLixVideoData data) {

        // The player receives the whole video record under VIDEO_DATA.
        Intent videoIntent = new Intent(NativeNewsActivity.this, VideoPlayerActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("VIDEO_DATA", data);
        videoIntent.putExtras(extras);
        startActivity(videoIntent);
    }

    @Override
    public void onClick(View view) {

        // Only the back view is routed here; the share view has its own listener from
        // setupShareButton.
        if (view.getId() == R.id.toolbar_back) {
            onBackPressed();
        }
    }

    /**
     * Plain and simple share the link of the news article function
     */
    private void setupShareButton() {

        // The share text is a fixed "Shared from" prefix plus the app name, used as the intent
        // subject.
        String websiteUrl = mContext.getString(R.string.website_url);
        String shareText = "Shared from " + mContext.getString(R.string.app_name);

        // With an empty website_url or no article, the share button is hidden. Availability is
        // decided each time an article is set up.
        if (!websiteUrl.isEmpty() && newsArticle != null) {
            // The click handler reads newsArticle at tap time, so it shares whichever article
            // articleSetup set up last.
            binding.newsShare.setVisibility(View.VISIBLE);
            binding.newsShare.setOnClickListener(v -> {
                if (newsArticle != null) {
                    String shareTextUrl = null;
                    // A resource flag chooses between the legacy slug and the current slug. For
                    // example, website_url W and slug "news/a b" share as "Wnews/a%20b" once
                    // spaces are replaced.
                    if (mContext.getResources().getBoolean(R.bool.news_article_uses_legacy_post_slug)) {
                        if (newsArticle.getLegacyPostSlug() != null) {
                            shareTextUrl = websiteUrl + newsArticle.getLegacyPostSlug();
                        }
                    } else {
                        if (newsArticle.getPostSlug() != null) {
                            shareTextUrl = websiteUrl + newsArticle.getPostSlug();
                        }
                    }

                    if (shareTextUrl != null) {
                        Log.d(TAG, "shareTextUrl: " + shareTextUrl);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareText);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareTextUrl.replace(" ", "%20"));
                        Intent chooserIntent = Intent.createChooser(shareIntent, "Share");
                        startActivity(chooserIntent);

                        // send analytics
                        AnalyticsManager.getInstance(mContext).sendEvent("News_Article_Share", null);
                    } else {
                        // Shown when the chosen slug is null, so the button stays visible but
                        // shares nothing.
                        Toast.makeText(mContext, "Share not available", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        else {
            // Hiding happens on each setup, so a later article with no website URL also loses the
            // button.
            binding.newsShare.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        // Both exit paths play the reverse of the enter_from_right transition used when articles
        // are opened.
        super.finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume both fields are still null, so nothing runs; after returning from
        // another screen, the whole adapter is rebuilt from the stored article and related list.
        if (newsContent != null) {
            addNewsContentToAdapter(newsContent);
        }

        // Related rows are added after the rebuild because the new adapter starts without them.
        if (relatedNews != null) {
            addRelatedNews(relatedNews);
        }
    }

    @Override
    public void onNewsItemClicked(View view, News news) {
        Log.d(TAG, "News item was clicked");

        // Analytics event to track news post views
        HashMap<String, String> map = new HashMap<>();
        map.put("News_ID", news.getPostID());
        map.put("News_Title", news.getPostTitle());
        AnalyticsManager.getInstance(mContext).sendEvent("News_Article_Related_Selected", map);

        // Opens a new instance of this activity for the related article, leaving the current one
        // on the back stack.
        Intent newsIntent = new Intent(mContext, NativeNewsActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("NEWS_ITEM", news);
        newsIntent.putExtras(extras);
        startActivity(newsIntent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

    }

    @Override
    public void onLinkClicked(NewsPromo promo) {
        // A null promo is ignored; otherwise the click is logged and the button link opens in a
        // Chrome custom tab.
        if (promo != null) {
            // Analytics event to track promo clicks
            HashMap<String, String> map = new HashMap<>();
            map.put("Promo_Title", promo.getTitle());
            map.put("Promo_Link", promo.getButtonLink());
            map.put("Promo_Location", "News Promo");
            AnalyticsManager.getInstance(mContext).sendEvent("Promo_Selected", map);

            Uri uri = Uri.parse(promo.getButtonLink());
            ChromeTabLauncher.getInstance(NativeNewsActivity.this).launchChromeTab(uri);
        }
    }

    @Override
    public void onSignIn() {
        // 1099 is the request code for the login screen; onActivityResult only logs it.
        LoginManager.INSTANCE.getAuthMethod(mContext).showLoginUI(this, 1099);
    }

    @Override
    public void onGalleryImageClicked(List<ImageData> imageData, int position) {
        Intent galleryIntent = new Intent(NativeNewsActivity.this, GalleryActivity.class);
        // The cast means the list's runtime class must implement Serializable, or putExtra fails
        // with a ClassCastException.
        galleryIntent.putExtra("GALLERY", (Serializable) imageData);
        galleryIntent.putExtra("STARTING_POSITION", position);
        startActivity(galleryIntent);
    }

    @Override
    public void onFixtureClicked(Fixture fixture) {
        Intent matchCentreIntent = new Intent(NativeNewsActivity.this, MatchCentreActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("FIXTURE_DATA", fixture);
        matchCentreIntent.putExtras(extras);
        startActivity(matchCentreIntent);
    }

    @Override
    public void onVideoClicked(String videoId) {
        // The player activity class comes from the configured video provider, and the id is passed
        // as CONTENT_ID.
        Intent intent = new Intent(this, Videos2Manager.getInstance(mContext).getVideosProvider().getPlayerActivity());
        Bundle bundle = new Bundle();
        bundle.putSerializable("CONTENT_ID", videoId);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right,R.anim.exit_to_left);
    }

    @Override
    public void onFormOpen(Form form) {
        Intent formIntent = new Intent(mContext, FormActivity.class);
        formIntent.putExtra("FORM", form);
        // Started for a result with LAUNCH_FORM_ACTIVITY, which onActivityResult only logs.
        mActivity.startActivityForResult(formIntent, LAUNCH_FORM_ACTIVITY);
    }

    @Override
    public void onDownloadLink(String fileUrl) {
        // Stored before the permission check so the permission callback can resume the same
        // download.
        fileDownload = fileUrl;
        // Up to Android 12L (S_V2) writing the download needs WRITE_EXTERNAL_STORAGE; newer
        // versions download at once without asking.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                DownloadFileWidget.downloadFile(mContext, fileDownload);
            } else {
                // When the permission is missing, the download waits for
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            }
        } else {
            Log.d(TAG, "permissions not required: ");
            DownloadFileWidget.downloadFile(mContext, fileUrl);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode);

        // Results for the form and login request codes are only logged here before super handles
        // them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handle the callback from a permission request
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked: any result that grants WRITE_EXTERNAL_STORAGE starts
        // the remembered download, and a denial does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult - " + requestCode);
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            Log.d(TAG, "onRequestPermissionsResult: " + permission);
            Log.d(TAG, "onRequestPermissionsResult: " + grantResult);
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    if (fileDownload != null) {
                        DownloadFileWidget.downloadFile(mContext, fileDownload);
                    }
                }
            }
        }
    }

    @Override
    public void assignPointsSuccess(RewardsActionEnum rae) {
        // Snackbars are anchored to the activity's content root.
        RewardsManager.getInstance(mContext).showSuccessSnackbar(NativeNewsActivity.this, rae, findViewById(android.R.id.content), 0).show();
    }

    @Override
    public void assignPointsError() {
        RewardsManager.getInstance(mContext).showErrorSnackbar(NativeNewsActivity.this, findViewById(android.R.id.content), 0).show();
    }

    /**
     * Will receive the new activity intent if the activity is in this state
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Called by onCreate when there is no article extra, and by the system when a new intent
        // reaches this existing instance.
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent runs first, so processDeepLinkIntent reads the new intent through getIntent.
        processDeepLinkIntent(intent);
    }

    /**
     * Process a deep link and specific parameters to load a relative news article
     */
    private void processDeepLinkIntent(Intent intent) {

        Log.d(TAG, "processDeepLinkIntent: " + intent.toString());
        // onNewIntent has made the passed intent the activity's current one, so this reads the
        // same link.
        intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        // Only VIEW intents with data are handled; any other intent loads nothing.
        if (action != null && action.equals(Intent.ACTION_VIEW)) {

            if (data != null) {

                if (data.getScheme().equals("https")) {

                    // An https link must have exactly the configured host and a path segment equal
                    // to deeplink_news_path with its slashes removed; for example, a path resource
                    // "/news/" requires a "news" segment.
                    if (data.getHost().equals(mContext.getString(R.string.deeplink_website_url))) {
                        if (data.getPathSegments().contains(mContext.getString(R.string.deeplink_news_path).replace("/", ""))) {

                            // The full link is passed with useDeeplink true, so loadNewsContent
                            // uses its path as the slug.
                            loadNewsContent(data.toString(), true);

                        }
                    }
                } else if (data.getScheme().equals(mContext.getString(R.string.deeplink_scheme))) {

                    // With the app's own scheme the slug comes from the postSlug query parameter,
                    // and a missing parameter loads nothing.
                    loadNewsContent(data.getQueryParameter("postSlug"), false);

                }
            }
        }
    }

    /**
     * Handles the collapsing toolbar to transition the user interface
     */
    private State state;
    /**
     * The header state starts null, so the first offset always applies its UI change. An offset of
     * 0 counts as expanded and one whose size reaches the total scroll range counts as collapsed;
     * with a range of 300, -300 is collapsed and -150 is idle. Views change only on entering a
     * state, and idle only hides the title, keeping whichever icon tint was set last.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset == 0) {
                if (state != State.EXPANDED) {
                    Log.d(TAG, "EXPANDED");
                    binding.toolbarTitle.setVisibility(View.GONE);
                    ImageViewCompat.setImageTintList(binding.toolbarBack, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.news_activity_header_icon_expanded)));
                    ImageViewCompat.setImageTintList(binding.newsShare, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.news_activity_header_icon_expanded)));
                }
                state = State.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != State.COLLAPSED) {
                    Log.d(TAG, "COLLAPSED");
                    binding.toolbarTitle.setVisibility(View.VISIBLE);
                    ImageViewCompat.setImageTintList(binding.toolbarBack, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.news_activity_header_icon)));
                    ImageViewCompat.setImageTintList(binding.newsShare, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.news_activity_header_icon)));
                }
                state = State.COLLAPSED;
            } else {
                if (state != State.IDLE) {
                    Log.d(TAG, "IDLE");
                    binding.toolbarTitle.setVisibility(View.GONE);
                }
                state = State.IDLE;
            }
        }
    };

    /**
     * Tracks which header transition was last applied, so repeated offset callbacks in the same
     * state change nothing.
     */
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * JavaScript bridge that lets web content open an app video
     */
    private class AppInterface {
        /**
         * JavaScript calls arrive on a WebView thread rather than the UI thread; this method only
         * builds and enqueues the video search.
         */
        @JavascriptInterface
        public void loadAppVideo(String entryId) {
            Log.d(TAG, "loadAppVideo: " + entryId);
            loadVideoData(entryId);
        }
    }

}
