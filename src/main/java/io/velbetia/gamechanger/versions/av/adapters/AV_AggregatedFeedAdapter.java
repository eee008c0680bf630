/*
 * Builds one mixed RecyclerView feed from aggregated feed items of six kinds: news, stream videos,
 * matches, promos, tweets and Instagram posts. Callers append items one at a time through the add
 * methods. Each append stores the item in mData and records its index in the set for that kind, so
 * getItemViewType can recover the kind later from the position alone. onCreateViewHolder turns
 * that kind into a layout and holder. onBindViewHolder hands the item at the position to that
 * holder's bind, which parses the item content and wires clicks back to an AggregatedListener.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.AggregatedFeedItem;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class AV_AggregatedFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "AggLatAdapter";

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from one another, and -1 is returned for a
     * position found in no set.
     */
    private static final int TYPE_NEWS = 11;
    private static final int TYPE_STREAM_VID = 6;
    private static final int TYPE_MATCH = 7;
    private static final int TYPE_PROMO = 8;
    private static final int TYPE_TWITTER = 9;
    private static final int TYPE_INSTAGRAM = 10;

    /**
     * Rows in display order, which is exactly the order the add methods were called; nothing in
     * this class removes or reorders them, and that is what keeps the stored indices in the sets
     * below valid.
     */
    private List<Object> mData = new ArrayList<>();


    private Context mContext;
    private AggregatedListener mCallback;


    /**
     * One Gson instance, shared by every holder, that turns item content into News or Fixture
     * objects.
     */
    private Gson gson;


    // Positions in mData holding each view type
    private TreeSet<Integer> TYPE_NEWS_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_TWITTER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_INSTAGRAM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_STREAM_VID_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_MATCH_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_PROMO_SET = new TreeSet<>();


    public AV_AggregatedFeedAdapter(Context context, AggregatedListener listener) {
        this.mContext = context;
        this.mCallback = listener;
        this.gson = new Gson();
    }


    /**
     * Appends the item and records the new last index as a news row. Example: addNews, addMatch,
     * addNews leave mData with three items, TYPE_NEWS_SET as {0, 2} and TYPE_MATCH_SET as {1}.
     * notifyDataSetChanged rebinds every visible row on each call, not just the new one.
     */
    public void addNews(AggregatedFeedItem newsItem) {
        mData.add(newsItem);
        TYPE_NEWS_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }


    /**
     * Same append-and-record pattern as addNews. The item becomes a stream video row whatever its
     * content holds, because the kind comes only from which add method was called.
     */
    public void addStreamVid(AggregatedFeedItem streamVidItem) {
        mData.add(streamVidItem);
        TYPE_STREAM_VID_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }


    public void addMatch(AggregatedFeedItem matchItem) {
        mData.add(matchItem);
        TYPE_MATCH_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }


    public void addPromo(AggregatedFeedItem promoItem) {
        mData.add(promoItem);
        TYPE_PROMO_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }


    public void addTwitter(AggregatedFeedItem twitterItem) {
        mData.add(twitterItem);
        TYPE_TWITTER_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }


    public void addInstagram(AggregatedFeedItem instaItem) {
        mData.add(instaItem);
        TYPE_INSTAGRAM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_STREAM_VID:
                view = inflater.inflate(R.layout.av_video_item_light, parent, false);
                return new StreamVidViewHolder(view);
            case TYPE_NEWS:
                view = inflater.inflate(R.layout.av_aggregated_news_item, parent, false);
                return new NewsViewHolder(view);
            case TYPE_MATCH:
                view = inflater.inflate(R.layout.aggregated_match_item, parent, false);
                return new MatchViewHolder(view);
            case TYPE_PROMO:
                view = inflater.inflate(R.layout.av_aggregated_promo_item, parent, false);
                return new PromoViewHolder(view);
            case TYPE_TWITTER:
                view = inflater.inflate(R.layout.aggregated_twitter, parent, false);
                return new TwitterViewHolder(view);
            case TYPE_INSTAGRAM:
                view = inflater.inflate(R.layout.aggregated_instagram, parent, false);
                return new InstagramViewHolder(view);

        }
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type rather than recomputing it from the position. The cast
        // to AggregatedFeedItem holds because every add method stores that type.
        switch (holder.getItemViewType()) {
            case TYPE_STREAM_VID:
                ((StreamVidViewHolder) holder).bind((AggregatedFeedItem) mData.get(position));
                break;
            case TYPE_NEWS:
                ((NewsViewHolder) holder).bind((AggregatedFeedItem) mData.get(position));
                break;
            case TYPE_MATCH:
                ((MatchViewHolder) holder).bind((AggregatedFeedItem) mData.get(position));
                break;
            case TYPE_PROMO:
                ((PromoViewHolder) holder).bind((AggregatedFeedItem) mData.get(position));
                break;
            case TYPE_TWITTER:
                ((TwitterViewHolder) holder).bind((AggregatedFeedItem) mData.get(position));
                break;
            case TYPE_INSTAGRAM:
                ((InstagramViewHolder) holder).bind((AggregatedFeedItem) mData.get(position));
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {

        // Checks each set in turn. Each add appends a fresh index, so a position sits in at most
        // one set and the order of the checks does not change the result. Example: with
        // TYPE_MATCH_SET as {1}, position 1 yields TYPE_MATCH.
        if (TYPE_NEWS_SET.contains(position)) {
            return TYPE_NEWS;
        } else if (TYPE_STREAM_VID_SET.contains(position)) {
            return TYPE_STREAM_VID;
        } else if (TYPE_MATCH_SET.contains(position)) {
            return TYPE_MATCH;
        } else if (TYPE_PROMO_SET.contains(position)) {
            return TYPE_PROMO;
        } else if (TYPE_TWITTER_SET.contains(position)) {
            return TYPE_TWITTER;
        } else if (TYPE_INSTAGRAM_SET.contains(position)) {
            return TYPE_INSTAGRAM;
        }

        return -1;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Holder for a stream video row. The title and streamID are read from the content JSON, while
     * the date and the preferred image come from the feed item itself.
     */
    public class StreamVidViewHolder extends RecyclerView.ViewHolder {

        private View view;

        private AppCompatTextView duration;

        private AppCompatImageView icon, image;
        private AppCompatTextView date, category, title;

        private AggregatedFeedItem aggregatedFeedItem;

        public StreamVidViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            duration = itemView.findViewById(R.id.video_item_duration);
            image = itemView.findViewById(R.id.video_item_image);
            icon = itemView.findViewById(R.id.video_item_icon);
            date = itemView.findViewById(R.id.video_item_date);
            category = itemView.findViewById(R.id.video_item_category);
            title = itemView.findViewById(R.id.video_item_title);
        }

        public void bind(AggregatedFeedItem aggregatedFeedItem) {

            this.aggregatedFeedItem = aggregatedFeedItem;

            try {
                // The content is turned into text and parsed again. JSONObject throws
                // JSONException if that text is not a JSON object, and getString throws when a key
                // is absent. So a missing title or streamID skips everything after it in this try,
                // including the image and the click listener.
                JSONObject videoObject = new JSONObject(aggregatedFeedItem.getContent().toString());

                String videoTitle = videoObject.getString("title");
                if (videoTitle != null) {
                    title.setText(videoTitle);
                }

                // The date comes from the feed item's publish time, not from the video JSON.
                date.setText(DateUtil.formatNewsDate(aggregatedFeedItem.getPublishDateTime()));

                final String BrivoLixAssetID = videoObject.getString("streamID");

                if (this.aggregatedFeedItem.getImageData() != null && this.aggregatedFeedItem.getImageData().getKey() != null) {
                    // Example: an image key abc gives IMAGE_HANDLER_URL followed by /480x270/abc,
                    // a 480 by 270 rendition cropped to fill the image view.
                    String url = GcApiUrlsJvm.IMAGE_HANDLER_URL + "/480x270/" + this.aggregatedFeedItem.getImageData().getKey();
                    Glide.with(mContext).load(url).centerCrop().into(image);
                } else {

                    // No image supplied: fall back to the BrivoLix thumbnail for the asset
                    String amgPartnerId = mContext.getString(R.string.stream_amg_partner_id);

                    if (BrivoLixAssetID != null) {
                        if (amgPartnerId != null) {
                            // The fallback thumbnail is requested at the same 480 by 270 size and
                            // is built from the partner id string resource and the asset ID read
                            // above.
                            String imageUrl = "https://open.http.mp.brivolix.com/p/" + amgPartnerId + "/sp/" + amgPartnerId + "00/thumbnail/entry_id/" + BrivoLixAssetID + "/version/100002/acv/202/width/480/height/270";
                            Glide.with(mContext).load(imageUrl).centerCrop().into(image);
                        }


                    }

                }

                // The click hands the BrivoLix asset ID to the listener, not the feed item.
                view.setOnClickListener(view -> mCallback.onVideoItemClicked(BrivoLixAssetID));

            } catch (JSONException jsonEx) {
                jsonEx.printStackTrace();
            }


        }
    }


    /**
     * Holder for a news row. Unlike the video row, all of its text, its image and its date come
     * from a News object parsed from the item content, not from the feed item.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        View view;
        LinearLayout container;

        AppCompatImageView image;
        AppCompatTextView date, category, title;


        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            container = itemView.findViewById(R.id.agg_news_container);
            image = itemView.findViewById(R.id.news_item_image);
            date = itemView.findViewById(R.id.news_item_date);
            category = itemView.findViewById(R.id.news_item_category);
            title = itemView.findViewById(R.id.news_item_title);
        }

        public void bind(AggregatedFeedItem item) {
            String json = item.getContent().toString();
            // Gson maps the content JSON onto News. If the result is null, the whole block is
            // skipped and the row keeps whatever an earlier bind left in its views.
            News newsItem = gson.fromJson(json, News.class);
            if (newsItem != null) {
                title.setText(newsItem.getPostTitle());
                date.setText(DateUtil.formatNewsDate(newsItem.getPublishedDateTime()));
                category.setText(newsItem.getNewsCategory());

                // The image is loaded only when both the image data and its key exist, at the same
                // 480x270 centre-cropped size as video rows; otherwise the image view is left
                // untouched.
                if (newsItem.getImageData() != null) {
                    if (newsItem.getImageData().getKey() != null) {
                        String url = GcApiUrlsJvm.IMAGE_HANDLER_URL + "/480x270/" + newsItem.getImageData().getKey();
                        Glide.with(mContext).load(url).centerCrop().into(image);
                    }
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives the image view together with the parsed News, not
                        // the raw feed item.
                        mCallback.onNewsItemClicked(image, newsItem);
                    }
                });


                // The highlight style swaps the background and turns the text white. Any other
                // style, or none, resets all three, because a recycled holder would otherwise keep
                // a highlight from an earlier row.
                if (newsItem.getCardStyle() != null && newsItem.getCardStyle().equals("Highlight")) {
                    container.setBackgroundResource(R.drawable.av_player_styled_background);
                    title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    date.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    category.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    container.setBackgroundResource(0);
                    title.setTextColor(ContextCompat.getColor(mContext, R.color.av_agg_text));
                    date.setTextColor(ContextCompat.getColor(mContext, R.color.av_news_item_date));
                    category.setTextColor(ContextCompat.getColor(mContext, R.color.av_news_item_date));
                }


            }


        }
    }


    /**
     * Holder for a match row. A Fixture parsed from the content supplies two team names, scores,
     * crests and a competition logo. Only the button reports a click, not the whole row.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView homeTeam, awayTeam, homeScore, awayScore;
        private AppCompatImageView homeCrest, awayCrest, compLogo;
        private AppCompatButton matchButton;

        public MatchViewHolder(@NonNull View itemView) {
            super(itemView);

            compLogo = itemView.findViewById(R.id.agg_match_comp_logo);
            homeTeam = itemView.findViewById(R.id.agg_match_home_team);
            awayTeam = itemView.findViewById(R.id.agg_match_away_team);
            homeCrest = itemView.findViewById(R.id.agg_match_home_crest);
            awayCrest = itemView.findViewById(R.id.agg_match_away_crest);
            homeScore = itemView.findViewById(R.id.agg_match_home_score);
            awayScore = itemView.findViewById(R.id.agg_match_away_score);
            matchButton = itemView.findViewById(R.id.agg_match_button);

        }

        public void bind(AggregatedFeedItem item) {

            String json = item.getContent().toString();
            Fixture fixture = gson.fromJson(json, Fixture.class);
            if (fixture != null) {

                // Team data index 0 fills the home side and index 1 the away side, so the fixture
                // needs at least two entries. Each side shows the short name when present and
                // falls back to the full name.
                if (fixture.getTeamData().get(0).getShortTeamName() != null) {
                    homeTeam.setText(fixture.getTeamData().get(0).getShortTeamName());
                } else {
                    homeTeam.setText(fixture.getTeamData().get(0).getTeamName());
                }

                if (fixture.getTeamData().get(1).getShortTeamName() != null) {
                    awayTeam.setText(fixture.getTeamData().get(1).getShortTeamName());
                } else {
                    awayTeam.setText(fixture.getTeamData().get(1).getTeamName());
                }

                homeScore.setText(fixture.getTeamData().get(0).getScore());
                awayScore.setText(fixture.getTeamData().get(1).getScore());

                if (fixture.getCompetitionIcons() != null) {
                    // The standard logo path is appended directly to IMAGE_HANDLER_URL, while the
                    // custom icon below also gets .png added.
                    Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillWhiteColour()).fitCenter().into(compLogo);
                }


                // A custom competition icon takes precedence over the standard one
                if (fixture.getCompetitionIconCustom() != null) {
                    // Both loads target compLogo, and Glide replaces an earlier request on the
                    // same view with a later one. That is how the custom icon wins when both icons
                    // exist.
                    Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIconCustom() + ".png").fitCenter().into(compLogo);
                }

                // ImageUtil builds each crest URI from the fixture and the team index, 0 for home
                // and 1 for away.
                Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, false)).into(homeCrest);
                Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, false)).into(awayCrest);

                matchButton.setOnClickListener((View v) -> {
                    mCallback.onMatchItemClicked(fixture);
                });

            }


        }
    }


    /**
     * Holder for a promo row: just an image, plus a click that passes the whole feed item to the
     * listener.
     */
    public class PromoViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private AppCompatImageView image;

        public PromoViewHolder(@NonNull View itemView) {
            super(itemView);

            this.view = itemView;
            this.image = itemView.findViewById(R.id.promo_image);

        }

        public void bind(AggregatedFeedItem promoItem) {
            if (promoItem.getImageData() != null) {
                // Unlike news and video rows, the promo URL has no size segment; the key is
                // appended straight to IMAGE_HANDLER_URL.
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + promoItem.getImageData().getKey()).centerCrop().into(image);
            }
            view.setOnClickListener(view -> mCallback.onPromoItemClicked(promoItem));

        }
    }


    /**
     * Holder for a tweet row. The image comes from the feed item, and the text, handle and link
     * come from keys in the content JSON.
     */
    public class TwitterViewHolder extends RecyclerView.ViewHolder {

        View view;
        AppCompatImageView image;
        AppCompatTextView text;
        AppCompatTextView handle;

        public TwitterViewHolder(@NonNull View itemView) {
            super(itemView);

            this.view = itemView;
            this.image = itemView.findViewById(R.id.twitter_image);
            this.text = itemView.findViewById(R.id.twitter_text);
            this.handle = itemView.findViewById(R.id.twitter_handle);
        }

        public void bind(AggregatedFeedItem twitter) {
            if (twitter.getImageData() != null) {
                // Loaded at the handler's default size and without cropping, unlike news and video
                // images.
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + twitter.getImageData().getKey()).into(image);
            }
            try {
                JSONObject twitterObject = new JSONObject(twitter.getContent().toString());
                // The keys are read in the order html, handle, externalUrl. If one is missing,
                // getString throws and every later field stays unset; for example, a tweet without
                // a handle gets no click listener.
                String itemHtml = twitterObject.getString("html");
                if (itemHtml != null) {
                    // The html value is rendered as styled text; compact mode separates block
                    // elements with single line breaks.
                    text.setText(Html.fromHtml(itemHtml, Html.FROM_HTML_MODE_COMPACT));
                }

                String itemHandle = twitterObject.getString("handle");
                if (itemHandle != null) {
                    handle.setText(itemHandle);
                }

                String itemLink = twitterObject.getString("externalUrl");
                if (itemLink != null) {
                    view.setOnClickListener(view -> mCallback.onSocialClicked(itemLink));
                }

            } catch (JSONException jsonEx) {
                jsonEx.printStackTrace();
            }


        }
    }


    /**
     * Holder for an Instagram row, the same as the tweet row but without the text field: the image
     * comes from the feed item, and the handle and link come from the content JSON. A missing
     * handle key here also leaves the click unset.
     */
    public class InstagramViewHolder extends RecyclerView.ViewHolder {

        View view;
        AppCompatImageView image;
        AppCompatTextView handle;


        public InstagramViewHolder(@NonNull View itemView) {
            super(itemView);

            this.view = itemView;
            this.image = itemView.findViewById(R.id.instagram_image);
            this.handle = itemView.findViewById(R.id.instagram_handle);

        }

        public void bind(AggregatedFeedItem instagram) {
            if (instagram.getImageData() != null) {
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + instagram.getImageData().getKey()).into(image);
            }
            try {
                JSONObject instaObject = new JSONObject(instagram.getContent().toString());

                String itemHandle = instaObject.getString("handle");
                if (itemHandle != null) {
                    handle.setText(itemHandle);
                }

                String itemLink = instaObject.getString("externalUrl");
                if (itemLink != null) {
                    view.setOnClickListener(view -> mCallback.onSocialClicked(itemLink));
                }

            } catch (JSONException jsonEx) {
                jsonEx.printStackTrace();
            }


        }
    }


    /**
     * Callbacks the host implements to react to clicks. News gets the parsed News and its image
     * view, video gets the streamID string, match gets the Fixture, promo gets the feed item, and
     * both social kinds get the externalUrl string.
     */
    public interface AggregatedListener {
        void onNewsItemClicked(@Nullable View imageView, News newsItem);

        void onVideoItemClicked(String brivoLixAssetID);

        void onMatchItemClicked(Fixture fixture);

        void onPromoItemClicked(AggregatedFeedItem promoItem);

        void onSocialClicked(String socialUrl);

        void SponsorClicked(String sponsorLink);
    }


}
