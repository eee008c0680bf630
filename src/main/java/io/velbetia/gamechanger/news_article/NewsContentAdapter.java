/*
 * Shows a news article as a scrolling list of mixed widgets: web blocks, images, videos, fixtures,
 * forms, quotes, list items and more. Callers build the list by calling the add methods in display
 * order. Each call appends one item to a shared list and records that item's index in a set kept
 * for its widget type. RecyclerView then asks getItemViewType for a position, which finds the set
 * holding that index. onCreateViewHolder builds the matching holder, and onBindViewHolder casts
 * the stored item back to the model that holder expects.
 */
package io.velbetia.gamechanger.news_article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.NewsContentWidgetStreamlineEmbedBinding;
import io.velbetia.gamechanger.models.ListItemHeader;
import io.velbetia.gamechanger.models.WidgetListItem;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.Form;
import io.velbetia.gamechanger.models.news.ImageData;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.models.news.NewsPromo;
import io.velbetia.gamechanger.news_article.news_widgets.AccordionViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.AllFixturesViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.CTAWidget;
import io.velbetia.gamechanger.news_article.news_widgets.ClubTvViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.ContactViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.DownloadFileWidget;
import io.velbetia.gamechanger.news_article.news_widgets.FixturesListViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.FootballBasicLineupViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.FootballBasicMatchStatsViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.FormViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.GalleryViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.HorizontalLineViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.ImageViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.ListItemHeaderViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.PlayerOfTheMatchViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.PromoViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.QuoteViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.RelatedNewsViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.StreamlineEmbedViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.VimeoViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.WebViewHolder;
import io.velbetia.gamechanger.news_article.news_widgets.WidgetListItemLeft;
import io.velbetia.gamechanger.news_article.news_widgets.WidgetListItemRight;
import io.velbetia.gamechanger.news_article.news_widgets.YoutubeViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Adapter whose backing list holds models of different classes (NewsContent, List<News>,
 * WidgetListItem, ListItemHeader), so each position's type comes from the index sets rather than
 * from the item's class.
 */
public class NewsContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "NewsContentAdapter";

    /**
     * Passed to holders that the create step builds with an activity (CTA, contact, streamline
     * embed, player of the match, web block) rather than a plain context.
     */
    private FragmentActivity mActivity;
    /**
     * Context given to most holders; layouts themselves are inflated from the parent view's
     * context, not from this one.
     */
    private Context mContext;
    /**
     * Items in display order; the list only grows, since no method here removes or reorders
     * entries, which keeps every index stored in the type sets valid.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Only WebViewHolder receives this flag; no other holder here is built with it.
     */
    private boolean isDarkTheme;
    /**
     * Shared by every holder that takes a callback, so all widget clicks in one article reach the
     * same listener.
     */
    private ClickListener mCallback;

    /**
     * The adapter starts empty (getItemCount returns 0) until an add method is called.
     */
    public NewsContentAdapter(FragmentActivity activity, Context context, boolean isDarkTheme, ClickListener callback) {
        this.mActivity = activity;
        this.mContext = context;
        this.isDarkTheme = isDarkTheme;
        this.mCallback = callback;
    }

    /**
     * Each *_SET holds the list indexes whose item is shown with the paired TYPE_ constant; an
     * index is added to exactly one set, at the moment its item is appended.
     */
    private TreeSet<Integer> TYPE_WEB_BLOCK_SET = new TreeSet<>();
    /**
     * The TYPE_ values are the view-type ints RecyclerView uses to pool holders, so they must stay
     * distinct: two equal values would make the switch in the create and bind steps ambiguous and
     * would let a holder of one class be reused for another widget.
     */
    private static final int TYPE_WEB_BLOCK = 0;

    private TreeSet<Integer> TYPE_RELATED_ARTICLES_SET = new TreeSet<>();
    private static final int TYPE_RELATED_ARTICLES = 1;

    private TreeSet<Integer> TYPE_IMAGE_SET = new TreeSet<>();
    private static final int TYPE_IMAGE = 2;

    private TreeSet<Integer> TYPE_CLUB_TV_SET = new TreeSet<>();
    private static final int TYPE_CLUB_TV = 3;

    private TreeSet<Integer> TYPE_YOUTUBE_SET = new TreeSet<>();
    private static final int TYPE_YOUTUBE = 4;

    private TreeSet<Integer> TYPE_PROMO_SET = new TreeSet<>();
    private static final int TYPE_PROMO = 5;

    private TreeSet<Integer> TYPE_GALLERY_SET = new TreeSet<>();
    private static final int TYPE_GALLERY = 6;

    private TreeSet<Integer> TYPE_FIXTURES_SET = new TreeSet<>();
    private static final int TYPE_FIXTURES = 7;

    private TreeSet<Integer> TYPE_QUOTES_SET = new TreeSet<>();
    private static final int TYPE_QUOTES = 8;

    private TreeSet<Integer> TYPE_HORIZONTAL_LINE_SET = new TreeSet<>();
    private static final int TYPE_HORIZONTAL_LINE = 9;

    private TreeSet<Integer> TYPE_ACCORDION_SET = new TreeSet<>();
    private static final int TYPE_ACCORDION = 10;

    private TreeSet<Integer> TYPE_FORM_SET = new TreeSet<>();
    private static final int TYPE_FORM = 11;

    private TreeSet<Integer> TYPE_VIMEO_SET = new TreeSet<>();
    private static final int TYPE_VIMEO = 12;

    private TreeSet<Integer> TYPE_FOOTBALL_BASIC_LINEUP_SET = new TreeSet<>();
    private static final int TYPE_FOOTBALL_BASIC_LINEUP = 13;

    private TreeSet<Integer> TYPE_FOOTBALL_BASIC_MATCH_STATS_SET = new TreeSet<>();
    private static final int TYPE_FOOTBALL_BASIC_MATCH_STATS = 14;

    private TreeSet<Integer> TYPE_ALL_FIXTURES_SET = new TreeSet<>();
    private static final int TYPE_ALL_FIXTURES = 15;

    private TreeSet<Integer> TYPE_PLAYER_OF_THE_MATCH_SET = new TreeSet<>();
    private static final int TYPE_PLAYER_OF_THE_MATCH = 16;

    private TreeSet<Integer> TYPE_STREAMLINE_EMBED_SET = new TreeSet<>();
    private static final int TYPE_STREAMLINE_EMBED = 17;

    private TreeSet<Integer> TYPE_CONTACT_WIDGET_SET = new TreeSet<>();
    private static final int TYPE_CONTACT_WIDGET = 18;

    private TreeSet<Integer> TYPE_CTA_WIDGET_SET = new TreeSet<>();
    private static final int TYPE_CTA_WIDGET = 19;

    private TreeSet<Integer> TYPE_FILE_DOWNLOAD_WIDGET_SET = new TreeSet<>();
    private static final int TYPE_FILE_DOWNLOAD_WIDGET = 20;

    private TreeSet<Integer> TYPE_LIST_WIDGET_HEADER_SET = new TreeSet<>();
    private static final int TYPE_LIST_WIDGET_HEADER = 21;

    private TreeSet<Integer> TYPE_LIST_ITEM_LEFT_SET = new TreeSet<>();
    private static final int TYPE_LIST_ITEM_LEFT = 22;

    private TreeSet<Integer> TYPE_LIST_ITEM_RIGHT_SET = new TreeSet<>();
    private static final int TYPE_LIST_ITEM_RIGHT = 23;


    /**
     * Each add method follows the same three steps: append the item, record its new index (size -
     * 1) in its type's set, then refresh the list. Example: on an empty adapter, addImage then
     * addQuote leaves the image at index 0 in TYPE_IMAGE_SET and the quote at index 1 in
     * TYPE_QUOTES_SET.
     */
    public void addFileDownloadWidget(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_FILE_DOWNLOAD_WIDGET_SET.add(mData.size() - 1);
        // notifyDataSetChanged redraws every row, so building an article of n widgets this way
        // triggers n full refreshes.
        notifyDataSetChanged();
    }

    /**
     * Stores a WidgetListItem rather than a NewsContent; the bind step casts it back for
     * WidgetListItemRight.
     */
    public void addListItemRight(WidgetListItem listItem) {
        mData.add(listItem);
        TYPE_LIST_ITEM_RIGHT_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Same model class as addListItemRight; only the set chosen here decides that the left-hand
     * layout and holder are used.
     */
    public void addListItemLeft(WidgetListItem listItem) {
        mData.add(listItem);
        TYPE_LIST_ITEM_LEFT_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * The header is appended like any other item; it sits above later list items only because of
     * the order in which the caller adds them.
     */
    public void addHeader(ListItemHeader header) {
        mData.add(header);
        TYPE_LIST_WIDGET_HEADER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * The web block is the one widget whose holder also gets the dark-theme flag given to the
     * constructor.
     */
    public void addWebViewBlock(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_WEB_BLOCK_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addCTA(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_CTA_WIDGET_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addContact(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_CONTACT_WIDGET_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Stores the whole List<News> as a single item, so all related articles occupy one row and one
     * holder.
     */
    public void addRelatedArticles(List<News> newsList) {
        mData.add(newsList);
        TYPE_RELATED_ARTICLES_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Calling the same add method twice with one object stores it at two positions, each recorded
     * separately.
     */
    public void addImage(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_IMAGE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addClubTv(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_CLUB_TV_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addYoutube(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_YOUTUBE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addPromo(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_PROMO_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addGallery(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_GALLERY_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addFixtures(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_FIXTURES_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Shares its layout with addFixtures but is shown by AllFixturesViewHolder instead of
     * FixturesListViewHolder.
     */
    public void addAllFixtures(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_ALL_FIXTURES_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addQuote(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_QUOTES_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addHorizontalLine(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_HORIZONTAL_LINE_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addAccordion(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_ACCORDION_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addForm(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_FORM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addVimeo(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_VIMEO_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addFootballBasicLineup(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_FOOTBALL_BASIC_LINEUP_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addFootballBasicMatchStats(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_FOOTBALL_BASIC_MATCH_STATS_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addPlayerOfTheMatch(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_PLAYER_OF_THE_MATCH_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * The streamline embed is the only widget whose holder is built from a generated view binding
     * instead of an inflated View.
     */
    public void addStreamlineEmbed(NewsContent newsContent) {
        mData.add(newsContent);
        TYPE_STREAMLINE_EMBED_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Builds one holder for a view type. Each case inflates that widget's layout, without
     * attaching it to the parent because RecyclerView attaches it later, and passes the context,
     * activity or callback that holder's constructor needs.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is used only for inflation; holders receive mContext or mActivity
        // from the constructor instead.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView;

        switch (viewType) {

            case TYPE_FILE_DOWNLOAD_WIDGET:
                mView = inflater.inflate(R.layout.download_file_widget, parent, false);
                return new DownloadFileWidget(mContext, mView, mCallback);

            case TYPE_LIST_ITEM_LEFT:
                mView = inflater.inflate(R.layout.widget_list_item_left, parent, false);
                return new WidgetListItemLeft(mContext, mView);

            case TYPE_LIST_ITEM_RIGHT:
                mView = inflater.inflate(R.layout.widget_list_item_right, parent, false);
                return new WidgetListItemRight(mContext, mView);

            case TYPE_LIST_WIDGET_HEADER:
                mView = inflater.inflate(R.layout.news_widget_list_header, parent, false);
                return new ListItemHeaderViewHolder(mView);

            case TYPE_CTA_WIDGET:
                mView = inflater.inflate(R.layout.cta_widget_layout, parent, false);
                return new CTAWidget(mActivity, mView);

            case TYPE_CONTACT_WIDGET:
                mView = inflater.inflate(R.layout.news_content_widget_contact, parent, false);
                return new ContactViewHolder(mActivity, mView);

            case TYPE_STREAMLINE_EMBED:
                // The binding inflates news_content_widget_streamline_embed and is handed to the
                // holder together with both the activity and the context.
                NewsContentWidgetStreamlineEmbedBinding b = NewsContentWidgetStreamlineEmbedBinding
                        .inflate(LayoutInflater.from(context), parent, false);
                return new StreamlineEmbedViewHolder(b, mActivity, mContext, mCallback);

            case TYPE_PLAYER_OF_THE_MATCH:
                mView = inflater.inflate(R.layout.news_content_widget_player_of_the_match, parent, false);
                return new PlayerOfTheMatchViewHolder(mActivity, mView, mCallback);

            // Uses the same layout as TYPE_FIXTURES below; only the holder class differs between
            // the two types.
            case TYPE_ALL_FIXTURES:
                mView = inflater.inflate(R.layout.news_content_widget_widget_fixtures, parent, false);
                return new AllFixturesViewHolder(mContext, mView, mCallback);

            case TYPE_FOOTBALL_BASIC_LINEUP:
                mView = inflater.inflate(R.layout.news_content_widget_football_basic_lineup, parent, false);
                return new FootballBasicLineupViewHolder(mContext, mView);

            case TYPE_FOOTBALL_BASIC_MATCH_STATS:
                mView = inflater.inflate(R.layout.news_content_widget_football_basic_match_stats, parent, false);
                return new FootballBasicMatchStatsViewHolder(mContext, mView);

            case TYPE_VIMEO:
                mView = inflater.inflate(R.layout.news_content_widget_vimeo, parent, false);
                return new VimeoViewHolder(mContext, mView);

            case TYPE_FORM:
                mView = inflater.inflate(R.layout.news_content_widget_form, parent, false);
                return new FormViewHolder(mContext, mView, mCallback);

            case TYPE_ACCORDION:
                mView = inflater.inflate(R.layout.news_content_widget_accordion, parent, false);
                return new AccordionViewHolder(mContext, mView);

            case TYPE_HORIZONTAL_LINE:
                mView = inflater.inflate(R.layout.news_content_widget_horizontal_line, parent, false);
                return new HorizontalLineViewHolder(mContext, mView);

            case TYPE_QUOTES:
                mView = inflater.inflate(R.layout.news_content_widget_quote, parent, false);
                return new QuoteViewHolder(mContext, mView);

            case TYPE_FIXTURES:
                mView = inflater.inflate(R.layout.news_content_widget_widget_fixtures, parent, false);
                return new FixturesListViewHolder(mContext, mView, mCallback);

            case TYPE_GALLERY:
                mView = inflater.inflate(R.layout.news_content_widget_gallery, parent, false);
                return new GalleryViewHolder(mContext, mView, mCallback);

            case TYPE_PROMO:
                mView = inflater.inflate(R.layout.news_content_widget_promo, parent, false);
                return new PromoViewHolder(mContext, mView, mCallback);

            case TYPE_YOUTUBE:
                mView = inflater.inflate(R.layout.news_content_widget_youtube, parent, false);
                return new YoutubeViewHolder(mView);

            case TYPE_CLUB_TV:
                mView = inflater.inflate(R.layout.news_content_widget_video, parent, false);
                return new ClubTvViewHolder(mContext, mView, mCallback);

            case TYPE_IMAGE:
                mView = inflater.inflate(R.layout.news_content_widget_image, parent, false);
                return new ImageViewHolder(mContext, mView);

            case TYPE_RELATED_ARTICLES:
                mView = inflater.inflate(R.layout.news_content_widget_related_articles, parent, false);
                return new RelatedNewsViewHolder(mContext, mView, mCallback);

            // Gets mActivity rather than mContext, plus the theme flag.
            case TYPE_WEB_BLOCK:
                mView = inflater.inflate(R.layout.news_content_widget_web_block, parent, false);
                return new WebViewHolder(mActivity, mView, isDarkTheme);

            default:
                return null;

        }

    }

    /**
     * Fills a holder with the item at its position. It switches on the holder's own view type,
     * which RecyclerView set when the holder was created, so each cast matches the class built in
     * onCreateViewHolder for that same constant.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Because pooling is done per view type, a recycled holder is only rebound to items of its
        // own type, and the cast of mData.get(position) matches the model the add method stored.
        switch (holder.getItemViewType()) {

            case TYPE_FILE_DOWNLOAD_WIDGET:
                ((DownloadFileWidget) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_LIST_ITEM_LEFT:
                ((WidgetListItemLeft) holder).bind((WidgetListItem) mData.get(position));
                break;

            case TYPE_LIST_ITEM_RIGHT:
                ((WidgetListItemRight) holder).bind((WidgetListItem) mData.get(position));
                break;

            case TYPE_LIST_WIDGET_HEADER:
                ((ListItemHeaderViewHolder) holder).bind((ListItemHeader) mData.get(position));
                break;

            case TYPE_CTA_WIDGET:
                ((CTAWidget) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_CONTACT_WIDGET:
                ((ContactViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_STREAMLINE_EMBED:
                ((StreamlineEmbedViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_PLAYER_OF_THE_MATCH:
                ((PlayerOfTheMatchViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_ALL_FIXTURES:
                ((AllFixturesViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_FOOTBALL_BASIC_LINEUP:
                ((FootballBasicLineupViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_FOOTBALL_BASIC_MATCH_STATS:
                ((FootballBasicMatchStatsViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_VIMEO:
                ((VimeoViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_FORM:
                ((FormViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_ACCORDION:
                ((AccordionViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_HORIZONTAL_LINE:
                ((HorizontalLineViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_QUOTES:
                ((QuoteViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_FIXTURES:
                ((FixturesListViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_GALLERY:
                ((GalleryViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_PROMO:
                ((PromoViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_YOUTUBE:
                ((YoutubeViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_CLUB_TV:
                ((ClubTvViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            case TYPE_IMAGE:
                ((ImageViewHolder) holder).bind((NewsContent)mData.get(position));
                break;

            // Related articles are stored as a List<News>, so this is an unchecked generic cast;
            // the compiler cannot confirm the element type.
            case TYPE_RELATED_ARTICLES:
                ((RelatedNewsViewHolder) holder).bind((List<News>) mData.get(position));
                break;

            case TYPE_WEB_BLOCK:
                ((WebViewHolder) holder).bind((NewsContent) mData.get(position));
                break;

            default:
                break;

        }

    }

    /**
     * Finds the one set that contains the position and returns its constant. Each index sits in a
     * single set, so the order of checks changes only how many lookups run, not the answer.
     * Example: for position 1 after addImage then addQuote, the checks miss web, related, image,
     * club TV, YouTube, promo, gallery and fixtures, then hit TYPE_QUOTES_SET and return 8. Each
     * contains call on a TreeSet costs O(log n).
     */
    @Override
    public int getItemViewType(int position) {

        if(TYPE_WEB_BLOCK_SET.contains(position)) {
            return TYPE_WEB_BLOCK;
        } else if(TYPE_RELATED_ARTICLES_SET.contains(position)) {
            return TYPE_RELATED_ARTICLES;
        } else if(TYPE_IMAGE_SET.contains(position)) {
            return TYPE_IMAGE;
        } else if(TYPE_CLUB_TV_SET.contains(position)) {
            return TYPE_CLUB_TV;
        } else if(TYPE_YOUTUBE_SET.contains(position)) {
            return TYPE_YOUTUBE;
        } else if(TYPE_PROMO_SET.contains(position)) {
            return TYPE_PROMO;
        } else if(TYPE_GALLERY_SET.contains(position)) {
            return TYPE_GALLERY;
        } else if(TYPE_FIXTURES_SET.contains(position)) {
            return TYPE_FIXTURES;
        } else if(TYPE_QUOTES_SET.contains(position)) {
            return TYPE_QUOTES;
        } else if(TYPE_HORIZONTAL_LINE_SET.contains(position)) {
            return TYPE_HORIZONTAL_LINE;
        } else if(TYPE_ACCORDION_SET.contains(position)) {
            return TYPE_ACCORDION;
        } else if(TYPE_FORM_SET.contains(position)) {
            return TYPE_FORM;
        } else if(TYPE_VIMEO_SET.contains(position)) {
            return TYPE_VIMEO;
        } else if(TYPE_FOOTBALL_BASIC_LINEUP_SET.contains(position)) {
            return TYPE_FOOTBALL_BASIC_LINEUP;
        } else if(TYPE_FOOTBALL_BASIC_MATCH_STATS_SET.contains(position)) {
            return TYPE_FOOTBALL_BASIC_MATCH_STATS;
        } else if(TYPE_ALL_FIXTURES_SET.contains(position)) {
            return TYPE_ALL_FIXTURES;
        } else if(TYPE_PLAYER_OF_THE_MATCH_SET.contains(position)) {
            return TYPE_PLAYER_OF_THE_MATCH;
        } else if(TYPE_STREAMLINE_EMBED_SET.contains(position)) {
            return TYPE_STREAMLINE_EMBED;
        } else if(TYPE_CONTACT_WIDGET_SET.contains(position)) {
            return TYPE_CONTACT_WIDGET;
        } else if(TYPE_CTA_WIDGET_SET.contains(position)) {
            return TYPE_CTA_WIDGET;
        } else if(TYPE_FILE_DOWNLOAD_WIDGET_SET.contains(position)) {
            return TYPE_FILE_DOWNLOAD_WIDGET;
        } else if(TYPE_LIST_WIDGET_HEADER_SET.contains(position)) {
            return TYPE_LIST_WIDGET_HEADER;
        } else if(TYPE_LIST_ITEM_LEFT_SET.contains(position)) {
            return TYPE_LIST_ITEM_LEFT;
        } else if(TYPE_LIST_ITEM_RIGHT_SET.contains(position)) {
            return TYPE_LIST_ITEM_RIGHT;
        } else {
            // Reached only for a position that no add method recorded; no case in the create or
            // bind switch handles -1.
            return -1;
        }
    }

    /**
     * Equals the number of add calls made, since each add appends exactly one item.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Passed unchanged to the holders that take a callback: download file, streamline embed,
     * player of the match, both fixtures holders, form, gallery, promo, club TV and related news.
     */
    public interface ClickListener {
        void onFixtureClicked(Fixture fixture);
        void onFormOpen(Form form);
        void onVideoClicked(String link);
        void onSignIn();
        void onLinkClicked(NewsPromo promo);
        /**
         * Receives the whole image list together with an index into it, so the listener gets every
         * image and knows which one was chosen.
         */
        void onGalleryImageClicked(List<ImageData> list, int position);
        void onDownloadLink(String link);
        void onNewsItemClicked(View v, News news);
    }

}
