/*
 * Shows a match's commentary feed as a RecyclerView list with six kinds of row: plain commentary,
 * goals, substitutions, blank spacer rows, embedded HTML and rich text. Callers add rows in
 * display order through the add methods. Each add appends the entry to mData and records its new
 * index in the position set for that kind, so the list and the sets always grow together.
 * getItemViewType finds a position in those sets, onCreateViewHolder inflates the layout for that
 * kind, and onBindViewHolder casts the stored entry to Commentary and passes it to the holder's
 * bind. All holders use the adapter's context to resolve drawables and strings and to load images.
 */
package io.velbetia.gamechanger.versions.gamechanger.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.BuildConfig;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.constants.CommentaryType;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.match_centre.Commentary;
import io.velbetia.gamechanger.models.match_centre.Fixture;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class CommentaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag used by every Log.d call in the adapter and its holders, including the full
     * generated embed page.
     */
    private static final String TAG = "CommentaryAdapter";
    /**
     * View type codes. getItemViewType returns them, and onCreateViewHolder and onBindViewHolder
     * switch on them. Each code has a matching position set below.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_GOAL_EVENT = 2;
    private static final int TYPE_SUB_EVENT = 3;
    private static final int TYPE_CUSTOM_EMBED= 4;
    private static final int TYPE_CUSTOM_TEXT = 5;

    /**
     * Resolves drawables and strings and serves as Glide's context. It is also cast to Activity
     * when an embed link opens in a custom tab, so a non-Activity context fails only when such a
     * link is followed.
     */
    private Context mContext;
    /**
     * Row payloads in display order. Most entries are Commentary objects; empty rows hold a
     * Boolean false placeholder, which is never cast because the empty case binds nothing.
     */
    private List<Object> mData = new ArrayList<>();

    /**
     * Each set holds the mData indices of one kind of row, and the add methods put every index
     * into exactly one set. The shown methods only ever add, so indices stay fixed once assigned.
     */
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_EMPTY_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_GOAL_EVENT_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_SUB_EVENT_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_CUSTOM_EMBED_SET= new TreeSet<>();
    private TreeSet<Integer> TYPE_CUSTOM_TEXT_SET = new TreeSet<>();

    private Fixture fixture;

    public CommentaryAdapter(Context context, Fixture fixture) {
        mContext = context;
        this.fixture = fixture;
    }

    /**
     * Records the index the add just used: the first row added gets 0 and the third gets 2.
     * notifyDataSetChanged then rebinds the whole list, not just the new row.
     */
    public void addItem(final Commentary item) {
        mData.add(item);
        TYPE_ITEM_SET.add(mData.size() - 1);
        notifyDataSetChanged();
    }

    public void addGoalEvent(final Commentary item) {
        mData.add(item);
        TYPE_GOAL_EVENT_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addSubEvent(final Commentary item) {
        mData.add(item);
        TYPE_SUB_EVENT_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    /**
     * Stores a Boolean placeholder so the spacer still takes up a slot in mData and later indices
     * stay aligned with the sets.
     */
    public void addEmptySection() {
        mData.add(false);
        TYPE_EMPTY_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addCustomEmbed(final Commentary item) {
        mData.add(item);
        TYPE_CUSTOM_EMBED_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    public void addCustomText(final Commentary item) {
        mData.add(item);
        TYPE_CUSTOM_TEXT_SET.add(mData.size()-1);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater;
        View view;

        // Inflates from the parent's context, so the rows pick up the theme of the list they sit
        // in.
        inflater = LayoutInflater.from(parent.getContext());

        // Every case inflates with attachToRoot false because RecyclerView attaches the row itself
        // once the holder is returned.
        switch (viewType) {
            case TYPE_EMPTY:
                view = inflater.inflate(R.layout.match_centre_commentary_empty, parent, false);
                viewHolder = new EmptyViewHolder(view);
                break;
            case TYPE_GOAL_EVENT:
                view = inflater.inflate(R.layout.match_centre_commentary_goal_event, parent, false);
                viewHolder = new GoalEventViewHolder(view);
                break;
            case TYPE_SUB_EVENT:
                view = inflater.inflate(R.layout.match_centre_commentary_sub_event, parent, false);
                viewHolder = new SubEventViewHolder(view);
                break;
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.match_centre_commentary_item, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
            case TYPE_CUSTOM_EMBED:
                view = inflater.inflate(R.layout.match_centre_commentary_custom_embed, parent, false);
                viewHolder = new CustomEmbedViewHolder(view);
                break;

            case TYPE_CUSTOM_TEXT:
                view = inflater.inflate(R.layout.match_centre_commentary_custom_text, parent, false);
                viewHolder = new CustomTextViewHolder(view);
                break;
            default:
                viewHolder = null;
                break;

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switches on the holder's own view type instead of recomputing it from position. Both
        // come from getItemViewType for the same index, so each cast matches the kind of payload
        // stored there.
        switch (holder.getItemViewType()) {
            // Spacer rows have nothing to show, so the Boolean placeholder at this position is
            // never read.
            case TYPE_EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                break;
            case TYPE_GOAL_EVENT:
                GoalEventViewHolder goalEventViewHolder = (GoalEventViewHolder) holder;
                goalEventViewHolder.bind((Commentary) mData.get(position));
                break;
            case TYPE_SUB_EVENT:
                SubEventViewHolder subEventViewHolder = (SubEventViewHolder) holder;
                subEventViewHolder.bind((Commentary) mData.get(position));
                break;
            case TYPE_ITEM:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.bind((Commentary) mData.get(position));
                break;
            case TYPE_CUSTOM_EMBED:
                CustomEmbedViewHolder customEmbedViewHolder = (CustomEmbedViewHolder) holder;
                customEmbedViewHolder.bind((Commentary) mData.get(position));
                break;

            case TYPE_CUSTOM_TEXT:
                CustomTextViewHolder customTextViewHolder = (CustomTextViewHolder) holder;
                customTextViewHolder.bind((Commentary) mData.get(position));
                break;

        }
    }

    /**
     * Plain commentary row with a minute, a type icon, a title-cased type label and the comment
     * text.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView min;
        AppCompatImageView icon;
        AppCompatTextView comment;
        AppCompatTextView typeText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            min = itemView.findViewById(R.id.commentary_min);
            icon = itemView.findViewById(R.id.commentary_icon);
            comment = itemView.findViewById(R.id.commentary_comment);
            typeText = itemView.findViewById(R.id.commentary_type);
        }

        public void bind(Commentary data) {
            // Logs the commentary ID only when there is one, because Log.d needs a message string.
            if (data.getCommentaryID() != null){
                Log.d(TAG, data.getCommentaryID());
            }

            String minTextString = null, typeTextString = null;
            // The type is parsed before the null check on getType. A type that fromString cannot
            // resolve leaves this null, and the icon is then cleared at the end.
            CommentaryType type = CommentaryType.fromString(data.getType());

            // Some period and type pairs replace the raw type label, and a few also set the minute
            // text. Period "14" with END shows FT and Full Time. Period "2" with START shows HT
            // and Second Half Begins. Period "1" with END keeps the clock time and only changes
            // the label. Any other pair keeps the raw type string.
            if (data.getType() != null) {
                typeTextString = data.getType();
                if (data.getPeriod() != null) {
                    if (data.getPeriod().equals("14") && type == CommentaryType.END) {
                        minTextString = "FT";
                        typeTextString = "Full Time";
                    } else if (data.getPeriod().equals("1") && type == CommentaryType.END) {
                        typeTextString = "First Half Ends";
                    } else if (data.getPeriod().equals("2") && type == CommentaryType.END) {
                        typeTextString = "Second Half Ends";
                    } else if (data.getPeriod().equals("2") && type == CommentaryType.START) {
                        minTextString = "HT";
                        typeTextString = "Second Half Begins";
                    } else if (data.getPeriod().equals("1") && type == CommentaryType.START) {
                        minTextString = "KO";
                        typeTextString = "First Half Begins";
                    }
                }
                // The label is title-cased on display, so a raw type such as "second half" would
                // show as "Second Half".
                if (typeTextString != null) {
                    typeText.setText(toTitleCase(typeTextString));
                }
            }
            // The clock time is used only when no period rule chose KO, HT or FT. A null time
            // becomes an empty string so that a recycled row clears its old minute.
            if (minTextString == null){
                if (data.getTime() != null){
                    minTextString = data.getTime();
                } else {
                    minTextString = "";
                }
            }
            min.setText(minTextString);
            // The comment is set only when present.
            if (data.getComment() != null){
                comment.setText(data.getComment());
            }
            // The icon is cleared for an unknown type so a recycled row does not keep the previous
            // row's icon.
            if (type != null){
                Drawable drawable = mContext.getResources().getDrawable(type.getIcon());
                icon.setImageDrawable(drawable);
            } else {
                icon.setImageDrawable(null);
            }
        }

    }

    /**
     * Substitution row. It shows two players by name and shirt number and draws the type icon in
     * both a small and a large view.
     */
    public class SubEventViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView min;
        AppCompatImageView icon;
        AppCompatImageView iconLarge;
        AppCompatTextView comment;
        AppCompatTextView playerName1;
        AppCompatTextView playerName2;
        AppCompatTextView playerNumber1;
        AppCompatTextView playerNumber2;

        public SubEventViewHolder(View itemView) {
            super(itemView);
            min = itemView.findViewById(R.id.commentary_min);
            icon = itemView.findViewById(R.id.commentary_icon);
            iconLarge = itemView.findViewById(R.id.commentary_icon_large);
            comment = itemView.findViewById(R.id.commentary_comment);
            playerName1 = itemView.findViewById(R.id.commentary_player_1_name);
            playerName2 = itemView.findViewById(R.id.commentary_player_2_name);
            playerNumber1 = itemView.findViewById(R.id.commentary_player_1_number);
            playerNumber2 = itemView.findViewById(R.id.commentary_player_2_number);
        }

        public void bind(Commentary data) {
            // Time and comment are set without null checks, unlike the plain row.
            CommentaryType type = CommentaryType.fromString(data.getType());

            min.setText(data.getTime());
            comment.setText(data.getComment());

            // The same drawable instance goes to both icon views, and both are cleared when the
            // type is unknown.
            if (type != null){
                Drawable drawable = mContext.getResources().getDrawable(type.getIcon());
                icon.setImageDrawable(drawable);
                iconLarge.setImageDrawable(drawable);
            } else {
                icon.setImageDrawable(null);
                iconLarge.setImageDrawable(null);
            }

            // The known name is preferred, otherwise the surname alone is shown. The first player
            // goes to the first name and number views and the second player to the second. A
            // missing player leaves its views untouched.
            Player player1 = data.getPlayer1();
            if (player1 != null){
                if (player1.getKnownName() != null) {
                    playerName1.setText(player1.getKnownName());
                } else {
                    playerName1.setText(player1.getSurname());
                }
                playerNumber1.setText(player1.getShirtNumber());
            }
            Player player2 = data.getPlayer2();
            if (player2 != null){
                if (player2.getKnownName() != null) {
                    playerName2.setText(player2.getKnownName());
                } else {
                    playerName2.setText(player2.getSurname());
                }
                playerNumber2.setText(player2.getShirtNumber());
            }
        }

    }

    /**
     * Goal row with a minute, a type icon, the comment, and the scoring player's name and picture.
     */
    public class GoalEventViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView min;
        AppCompatImageView icon;
        AppCompatTextView comment;
        AppCompatTextView typeText;
        AppCompatTextView playerName;
        AppCompatImageView playerImage;

        public GoalEventViewHolder(View itemView) {
            super(itemView);

            min = itemView.findViewById(R.id.commentary_min);
            icon = itemView.findViewById(R.id.commentary_icon);
            comment = itemView.findViewById(R.id.commentary_comment);
            typeText = itemView.findViewById(R.id.commentary_type);
            playerName = itemView.findViewById(R.id.commentary_player_name);
            playerImage = itemView.findViewById(R.id.commentary_player_image);
        }

        public void bind(Commentary data) {
            CommentaryType type = CommentaryType.fromString(data.getType());

            min.setText(data.getTime());
            comment.setText(data.getComment());

            if (type != null){
                Drawable drawable = mContext.getResources().getDrawable(type.getIcon());
                icon.setImageDrawable(drawable);
            } else {
                icon.setImageDrawable(null);
            }

            // The player text is shirt number, a dot, then either the known name or first name
            // plus surname. For example, shirt 9 with known name Lee shows as "9.Lee", and with no
            // known name, first name Sam and surname Lee it shows as "9.Sam Lee".
            Player player1 = data.getPlayer1();
            if (player1 != null){
                if (player1.getKnownName() != null) {
                    playerName.setText(player1.getShirtNumber() + "." + player1.getKnownName());
                } else {
                    playerName.setText(player1.getShirtNumber() + "." + player1.getFirstName() + " " + player1.getSurname());
                }
                // The squad image key is preferred over the profile image key. Either key is
                // appended to the image handler URL and loaded by Glide, with the squad
                // placeholder shown until it arrives. With neither key, no load starts.
                if (player1.getPlayerProfileData() != null) {
                    if (player1.getPlayerProfileData().getSquadImageKey() != null) {
                        Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player1.getPlayerProfileData().getSquadImageKey())
                                .placeholder(R.drawable.squad_placeholder).into(playerImage);
                    } else if (player1.getPlayerProfileData().getProfileImageKey() != null) {
                        Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + player1.getPlayerProfileData().getProfileImageKey())
                                .placeholder(R.drawable.squad_placeholder).into(playerImage);
                    }
                }
            }
        }

    }

    /**
     * Spacer row with no bound views, so its layout alone sets its size and look.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Row that shows a commentary entry's embed HTML inside a WebView. The WebView stays hidden
     * behind a progress container until the page finishes and a short delay passes.
     */
    public class CustomEmbedViewHolder extends RecyclerView.ViewHolder {
        WebView webView;
        RelativeLayout progressContainer;

        public CustomEmbedViewHolder(View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.custom_embed_webview);
            progressContainer = itemView.findViewById(R.id.progress_container);
        }

        public void bind(Commentary data) {
            // Every bind resets to the loading state, so a recycled row hides the previous embed
            // until the new one is ready.
            progressContainer.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            // JavaScript, DOM storage, database storage and cookies are turned on so the scripts
            // in the page head and inside the embed can run. Contents debugging follows the
            // build's DEBUG flag.
            webView.getSettings().setJavaScriptEnabled(true);
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            CookieManager.getInstance().setAcceptCookie(true);

            // The raw embed markup from the content; it is inserted into the page body without
            // changes.
            String incoming = data.getContent().getEmbed();
            Log.d(TAG, "CONTENT: " + incoming);

            String fatFrank = mContext.getString(R.string.primary_font);
            String linetoBold = mContext.getString(R.string.secondary_font);


            // Builds a full HTML page. The head loads an external widget script, the bundled
            // stylesheet and a jQuery build checked by its integrity hash, then three font rules.
            // The body wraps the embed in a div whose id is content.
            String content = "<head>" +
                    "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>\n" +
                    "<link rel=\"stylesheet\" href=\"file:///android_asset/news_article.css\" />" +
                    "<script\n" +
                    "  src=\"https://code.jquery.com/jquery-3.3.1.min.js\"\n" +
                    "  integrity=\"sha256-FgpCb/KJQlLNfOu91ta32o/NMZxltwRo8QtmkMRdAu8=\"\n" +
                    "  crossorigin=\"anonymous\"></script>";

            // Declares three faces: one for body text, one for h2 headings, and one for author and
            // date paragraphs. The !important flags make these fonts override rules from the
            // stylesheet or the embed.
            content += ("<style>@font-face {font-family: \'Lineto-Brown-Regular\';src: url(\'file:///android_asset/" + mContext.getString(R.string.third_font) + "\');} body, li, p, span, div{font-family: \'Lineto-Brown-Regular\' !important;}</style>");
            content += ("<style>@font-face {font-family: \'FatFrank-Regular\';src: url(\'file:///android_asset/" + fatFrank + "\');} h2 {font-family: \'FatFrank-Regular\' !important;}</style>");
            content += ("<style>@font-face {font-family: \'Lineto-Brown-Bold\';src: url(\'file:///android_asset/" + linetoBold + "\');} p.author, p.date {font-family: \'Lineto-Brown-Bold\' !important;}</style>");

            // Closes the head before the body that holds the embed.
            content += "</head>";
            content += "<body>";
            content += "<div class=\'content\' id=\'content\'>"; // setting the content div
            content += incoming; // add the content
            content += "</div>"; // close the content div
            content += "</body>";

            Log.d(TAG, content);
            webView.loadDataWithBaseURL("http://localhost/", content, "text/html", "utf-8", null);
            // Replaces the plain client set earlier with one that shows the page when loading
            // finishes and decides where followed links go.
            webView.setWebViewClient(new WebViewClient() {

                // Only calls super, so resource loads behave as they would without an override.
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                // Waits 800 ms after the page finishes, then swaps the progress container for the
                // WebView, so content that scripts draw after the load event has a moment to
                // appear. The Handler is created on the thread running this callback, so run()
                // happens on that same thread.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Log.d(TAG, "onPageFinished");
                    Handler handler = new Handler();
                    // Delay the execution of the new handler's run().
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressContainer.setVisibility(View.GONE);
                            webView.setVisibility(View.VISIBLE);

                        }
                    }, 800);
                }

                // String overload used by older platforms, routed the same way as the request
                // overload below. URLs containing .pdf or .docx return false and load inside this
                // WebView, and every other URL goes to handleUri.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Documents are loaded in this webview
                    if (url.contains(".pdf") || url.contains(".docx")) {
                        return false;
                    } else {
                        Uri uri = Uri.parse(url);
                        return handleUri(uri);
                    }
                }

                // Request overload used on newer platforms. It logs the URL, then makes the same
                // .pdf and .docx check on the full URI string.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Log.d(TAG, "shouldOverrideUrlLoading: " + request.getUrl().toString());
                    Uri uri = request.getUrl();
                    // Documents are loaded in this webview
                    if (uri.toString().contains(".pdf")|| uri.toString().contains(".docx")) {
                        return false;
                    } else {
                        // Other links open in a Chrome tab
                        return handleUri(uri);
                    }
                }

                // Always returns true, so this WebView never moves to a URL that reaches here.
                // Intent-scheme links get no further handling, and every other scheme opens in a
                // custom tab through ChromeTabLauncher, using the context cast to Activity.
                private boolean handleUri(Uri uri) {
                    Log.d(TAG, "Uri =" + uri);
                    String host = uri.getHost();


                    String currentScheme = uri.getScheme();
                    if (currentScheme.contains("intent")) {

                    } else {
                        ChromeTabLauncher.getInstance(((Activity) mContext)).launchChromeTab(uri);
                    }
                    // Return true to override url loading
                    return true;
                }
            });
        }
    }

    /**
     * Rich-text row with a minute, an optional event icon, an optional image and a comment that
     * arrives as HTML.
     */
    public class CustomTextViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView min;
        AppCompatImageView icon;
        AppCompatTextView comment;
        AppCompatTextView typeText;
        AppCompatImageView image;

        public CustomTextViewHolder(View itemView) {
            super(itemView);
            min = itemView.findViewById(R.id.commentary_min);
            icon = itemView.findViewById(R.id.commentary_icon);
            comment = itemView.findViewById(R.id.commentary_comment);
            typeText = itemView.findViewById(R.id.commentary_type);
            image = itemView.findViewById(R.id.commentary_image);
        }

        public void bind(Commentary data) {

            // The icon comes from the content's event type, not the entry's own type. When the
            // event type is null the icon is not touched, so a recycled row can keep its previous
            // icon.
            if (data.getContent().getEventType() != null){
                CommentaryType type = CommentaryType.fromString(data.getContent().getEventType());
                if (type != null){
                    Drawable drawable = mContext.getResources().getDrawable(type.getIcon());
                    icon.setImageDrawable(drawable);
                } else {
                    icon.setImageDrawable(null);
                }
            }

            // The image is hidden first so a recycled row drops the previous image. It is shown
            // and loaded only when the content has both an image and an image key.
            image.setVisibility(View.GONE);

            if (data.getContent().getImage() != null && data.getContent().getImage().getImageKey() != null){
                image.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + data.getContent().getImage().getImageKey()).into(image);
            }

            // The minute is set only when present, otherwise the view keeps whatever text it had.
            if (data.getTime() != null){
                min.setText(data.getTime());
            }
            // The comment is HTML. It is parsed in compact mode and flattened to plain text by
            // String.valueOf, which drops styling such as bold or links. The result is trimmed to
            // remove the leading and trailing whitespace left by the conversion.
            if (data.getContent() != null && data.getContent().getComment() != null){
                String comments = String.valueOf(HtmlCompat.fromHtml(data.getContent().getComment(), HtmlCompat.FROM_HTML_MODE_COMPACT)).trim();
                comment.setText(comments);
            }

        }

    }

    /**
     * Checks the sets in a fixed order. The add methods put each index into exactly one set, so
     * the order never changes the result. An index found in no set gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (TYPE_ITEM_SET.contains(position)) {
            return TYPE_ITEM;
        } else if (TYPE_EMPTY_SET.contains(position)){
            return TYPE_EMPTY;
        } else if (TYPE_GOAL_EVENT_SET.contains(position)){
            return TYPE_GOAL_EVENT;
        } else if (TYPE_SUB_EVENT_SET.contains(position)){
            return TYPE_SUB_EVENT;
        } else if (TYPE_CUSTOM_EMBED_SET.contains(position)){
            return TYPE_CUSTOM_EMBED;
        } else if (TYPE_CUSTOM_TEXT_SET.contains(position)){
            return TYPE_CUSTOM_TEXT;
        }

        return -1;
    }

    /**
     * The count is every appended entry, spacer placeholders included, so it always equals the
     * number of indices recorded across the sets.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (mData != null) {
            size = mData.size();
        }
        return size;
    }

    /**
     * Uppercases the first character of the string and each character that follows a space, and
     * leaves all other characters unchanged. So "second half begins" becomes "Second Half Begins",
     * and "FULL time" becomes "FULL Time". isSpaceChar matches only Unicode space separators, so
     * tabs and newlines do not start a new word. Character.toTitleCase gives letters that have a
     * separate titlecase form that form.
     */
    public String toTitleCase(String name) {
        StringBuilder sb = new StringBuilder(name.length());
        char[] charArray = name.toCharArray();
        boolean atWordStart = true;
        for (char c : charArray) {
            if (Character.isSpaceChar(c)) {
                atWordStart = true;
            } else if (atWordStart) {
                atWordStart = false;
                c = Character.toTitleCase(c);
            }
            sb.append(c);
        }

        return sb.toString();
    }

}
