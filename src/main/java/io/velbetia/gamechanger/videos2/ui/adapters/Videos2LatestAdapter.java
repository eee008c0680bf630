/*
 * Builds a RecyclerView feed of mixed cards: hero banners, widget rows, links, a header and
 * live-calendar rows. Each add method appends one item to mData and records that item's index in
 * the TreeSet for its card kind. getItemViewType looks a position up in those sets,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts the
 * stored item back to the type its add method accepted. Live-related cards also read the shared
 * calendarData list, which updateLiveSchedule replaces before asking those positions to rebind.
 * Every holder receives the same ClickListener.
 */
package io.velbetia.gamechanger.videos2.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2AggregatedLiveNowBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestCarouselBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestCategoriesBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestContentWidgetBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestHeaderBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroCarouselBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroCinematicBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroGenericBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroMultipurposeBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestHeroSingleBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestLinkBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestLiveScheduleBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestMatchCarouselBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestPlayerCarouselBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestPromoBinding;
import io.velbetia.gamechanger.databinding.Videos2LatestSpotlightBinding;
import io.velbetia.gamechanger.databinding.Videos2LiveHeroLargeBinding;
import io.velbetia.gamechanger.databinding.Videos2LiveScheduleHorizontalBinding;
import io.velbetia.gamechanger.databinding.Videos2NextLiveMatchHeroBinding;
import io.velbetia.gamechanger.models.PlayerNew;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.WidgetContent;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.videos2.models.Videos2Category;
import io.velbetia.gamechanger.videos2.models.Videos2Collection;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.models.Videos2HeroContent;
import io.velbetia.gamechanger.videos2.models.Videos2Link;
import io.velbetia.gamechanger.videos2.ui.view_holders.AggregatedLiveNowViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestCarouselViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestCategoriesViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestContentWidgetViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestHeaderViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestLinkViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestLiveScheduleViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestMatchCarouselViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestPlayerCarouselViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestPromoViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.LatestSpotlightViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.Videos2LiveScheduleHorizontalViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero.LatestHeroCarouselViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero.LatestHeroCinematicViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero.LatestHeroGenericViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero.LatestHeroLiveViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero.LatestHeroMultipurposeViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero.LatestHeroNextLiveMatch;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero.LatestHeroSingleVideoViewHolder;
import io.velbetia.gamechanger.videos2.ui.view_holders.latest.hero.LatestHeroViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONObject;

public class Videos2LatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
   * onBindViewHolder. The twenty values 0 to 19 are all distinct, and getItemViewType uses -1 for
   * a position found in no set, so a new code must not reuse any of these numbers.
   */
  public static final int TYPE_HERO = 0;
  public static final int TYPE_HERO_LIVE = 1;
  public static final int TYPE_CAROUSEL = 2;
  public static final int TYPE_CATEGORIES = 3;
  public static final int TYPE_SPOTLIGHT = 4;
  public static final int TYPE_LIVE_SCHEDULE = 5;
  public static final int TYPE_LINK = 6;
  public static final int TYPE_HERO_CAROUSEL = 7;
  public static final int TYPE_HERO_GENERIC = 8;
  private static final int TYPE_PROMO = 9;
  private static final int TYPE_PLAYER_CAROUSEL = 10;
  private static final int TYPE_MATCH_CAROUSEL = 11;
  public static final int TYPE_HERO_CINEMATIC = 12;
  public static final int TYPE_HERO_SINGLE_VIDEO = 13;
  public static final int TYPE_CONTENT_WIDGET = 14;
  private static final int TYPE_NEXT_LIVE_MATCH = 15;
  private static final int TYPE_HERO_MULTIPURPOSE = 16;
  private static final int TYPE_HEADER = 17;
  private static final int TYPE_LIVE_CALENDAR_EVENTS = 18;
  private static final int TYPE_LIVE_SCHEDULE_HORIZONTAL = 19;
  private static final String TAG = "Videos2LatestAdapter";

  /**
   * Items in display order. An entry may be a Videos2HeroContent, a WidgetContent, a Videos2Link,
   * a List<Videos2Data> or the header string, depending on which add method stored it. Items are
   * only appended here, so the index recorded at insertion stays the item's adapter position.
   */
  private List<Object> mData = new ArrayList<>();

  /**
   * Passed to most holders; the live schedule, player carousel, match carousel, next-live-match
   * and horizontal schedule holders receive mActivity instead.
   */
  private Context mContext;
  /**
   * Handed to every view holder this adapter creates, so all card clicks reach one listener.
   */
  private ClickListener mCallback;
  private FragmentActivity mActivity;

  // different types of cards in adapter
  private TreeSet<Integer> TYPE_HERO_SET = new TreeSet<>();
  /**
   * These sets, like TYPE_HERO_SET above, hold positions in mData. Every add method records the
   * fresh index mData.size() - 1, so each position lands in exactly one set. A TreeSet keeps the
   * positions ascending, which fixes the order in which updateLiveSchedule notifies them.
   */
  private TreeSet<Integer> TYPE_HERO_LIVE_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_CAROUSEL_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_HERO_MULTIPURPOSE_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_CATEGORIES_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_SPOTLIGHT_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_LIVE_SCHEDULE_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_LIVE_SCHEDULE_HORIZONTAL_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_LINK_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_HERO_CAROUSEL_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_HERO_GENERIC_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_PROMO_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_PLAYER_CAROUSEL_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_MATCH_CAROUSEL_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_HERO_CINEMATIC_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_HERO_SINGLE_VIDEO_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_CONTENT_WIDGET_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_NEXT_LIVE_MATCH_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
  private TreeSet<Integer> TYPE_LIVE_CALENDAR_EVENTS_SET = new TreeSet<>();
  /**
   * Calendar list read at bind time by the live hero, live schedule, next-live-match, aggregated
   * live-now and horizontal schedule cards. It stays null until updateLiveSchedule first assigns
   * it, so those holders receive null if they are bound before that call.
   */
  private List<Videos2Data> calendarData;

  /**
   * Stores the context, listener and activity only; the feed starts empty, so getItemCount returns
   * 0 until an add method runs.
   */
  public Videos2LatestAdapter(Context context, ClickListener callback, FragmentActivity mActivity) {
    this.mContext = context;
    this.mCallback = callback;
    this.mActivity = mActivity;
  }

  /**
   * Appends the hero and tags its index as TYPE_HERO. For example, if addHeader and addCarousel
   * have already filled positions 0 and 1, the hero goes to 2, TYPE_HERO_SET gains 2, and
   * getItemViewType(2) returns TYPE_HERO. notifyDataSetChanged rebinds every visible row, as it
   * does in each add method.
   */
  public void addHero(Videos2HeroContent hero) {
    mData.add(hero);
    TYPE_HERO_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  /**
   * Same append-and-tag step as addHero, but the position maps to the hero carousel layout.
   */
  public void addHeroCarousel(Videos2HeroContent featured) {
    mData.add(featured);
    TYPE_HERO_CAROUSEL_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  public void addHeroMultipurpose(Videos2HeroContent featured) {
    mData.add(featured);
    TYPE_HERO_MULTIPURPOSE_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  public void addHeroCinematic(Videos2HeroContent featured) {
    mData.add(featured);
    TYPE_HERO_CINEMATIC_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  public void addHeroSingleVideo(Videos2HeroContent featured) {
    mData.add(featured);
    TYPE_HERO_SINGLE_VIDEO_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  public void addHeroGeneric(Videos2HeroContent featured) {
    mData.add(featured);
    TYPE_HERO_GENERIC_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  /**
   * Unlike the other hero kinds, this card is also bound with calendarData, and updateLiveSchedule
   * notifies its position again when that list changes.
   */
  public void addHeroLive(Videos2HeroContent featured) {
    mData.add(featured);
    TYPE_HERO_LIVE_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  /**
   * Bound with both the hero item and calendarData, and refreshed by updateLiveSchedule just like
   * the live hero.
   */
  public void addNextLiveMatch(Videos2HeroContent featured) {
    mData.add(featured);
    TYPE_NEXT_LIVE_MATCH_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  /**
   * WidgetContent rows share one item type, so only the set chosen here decides which layout the
   * row gets.
   */
  public void addCarousel(WidgetContent carousel) {
    mData.add(carousel);
    TYPE_CAROUSEL_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  public void addCategories(WidgetContent categories) {
    mData.add(categories);
    TYPE_CATEGORIES_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  public void addSpotlight(WidgetContent spotlight) {
    mData.add(spotlight);
    TYPE_SPOTLIGHT_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  /**
   * Only the widget is stored as the row's item. The holder gets its event list from calendarData
   * at bind time, so the events appear only after updateLiveSchedule has run.
   */
  public void addLiveSchedule(WidgetContent liveScheduleWidget, List<Videos2Data> calendarEvents) {
    mData.add(liveScheduleWidget);
    TYPE_LIVE_SCHEDULE_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  /**
   * Stores the list itself as the row's item. onBindViewHolder, however, hands the holder
   * calendarData rather than this stored list.
   */
  public void addLiveScheduleHorizontal(List<Videos2Data> calendarEvents) {
    mData.add(calendarEvents);
    TYPE_LIVE_SCHEDULE_HORIZONTAL_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  /**
   * The link is the only item bound as a Videos2Link.
   */
  public void addLink(Videos2Link link) {
    mData.add(link);
    TYPE_LINK_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  /**
   * Replaces the shared calendarData list, then calls notifyItemChanged for each position in the
   * five live-related sets. Those rows rebind and read the new list, while the other rows are not
   * redrawn. For example, with a live schedule at position 3 and a live hero at 0, positions 3 and
   * 0 are notified, in that set order.
   */
  public void updateLiveSchedule(List<Videos2Data> calendarEvents) {
    Log.d(TAG, "updateLiveSchedule: ");
    calendarData = calendarEvents;
    for (int integer : TYPE_LIVE_SCHEDULE_SET) {
      notifyItemChanged(integer);
    }
    for (int integer : TYPE_LIVE_SCHEDULE_HORIZONTAL_SET) {
      notifyItemChanged(integer);
    }
    for (int integer : TYPE_HERO_LIVE_SET) {
      notifyItemChanged(integer);
    }
    for (int integer : TYPE_NEXT_LIVE_MATCH_SET) {
      notifyItemChanged(integer);
    }
    for (int integer : TYPE_LIVE_CALENDAR_EVENTS_SET) {
      notifyItemChanged(integer);
    }
  }

  public void addPromo(WidgetContent videos2WidgetContent) {
    mData.add(videos2WidgetContent);
    TYPE_PROMO_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  public void addPlayerCarousel(WidgetContent videos2WidgetContent) {
    mData.add(videos2WidgetContent);
    TYPE_PLAYER_CAROUSEL_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  public void addMatchCarousel(WidgetContent videos2WidgetContent) {
    mData.add(videos2WidgetContent);
    TYPE_MATCH_CAROUSEL_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  public void addContentWidget(WidgetContent videos2WidgetContent) {
    mData.add(videos2WidgetContent);
    TYPE_CONTENT_WIDGET_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  /**
   * The string only occupies a slot, so the header is counted by getItemCount and gets a position.
   * The header holder's bind takes no argument and never reads the string.
   */
  public void addHeader() {
    mData.add("HEADER");
    TYPE_HEADER_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }

  /**
   * As with the horizontal schedule, the list is stored as the item, but binding passes
   * calendarData.
   */
  public void addLiveCalendarEvents(List<Videos2Data> data) {
    mData.add(data);
    TYPE_LIVE_CALENDAR_EVENTS_SET.add(mData.size() - 1);
    notifyDataSetChanged();
  }


  /**
   * Maps each view-type code to its binding and holder. Each layout is inflated into parent with
   * attachToRoot false, because RecyclerView attaches item views itself.
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);

    switch (viewType) {
      case TYPE_HEADER:
        return new LatestHeaderViewHolder(
            Videos2LatestHeaderBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_HERO:
        return new LatestHeroViewHolder(
            Videos2LatestHeroBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_HERO_LIVE:
        return new LatestHeroLiveViewHolder(
            Videos2LiveHeroLargeBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_HERO_CAROUSEL:
        return new LatestHeroCarouselViewHolder(
            Videos2LatestHeroCarouselBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_HERO_MULTIPURPOSE:
        return new LatestHeroMultipurposeViewHolder(
            Videos2LatestHeroMultipurposeBinding.inflate(inflater, parent, false), mContext,
            mCallback);

      case TYPE_HERO_CINEMATIC:
        return new LatestHeroCinematicViewHolder(
            Videos2LatestHeroCinematicBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_HERO_SINGLE_VIDEO:
        return new LatestHeroSingleVideoViewHolder(
            Videos2LatestHeroSingleBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_HERO_GENERIC:
        return new LatestHeroGenericViewHolder(
            Videos2LatestHeroGenericBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_SPOTLIGHT:
        return new LatestSpotlightViewHolder(
            Videos2LatestSpotlightBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_CAROUSEL:
        return new LatestCarouselViewHolder(
            Videos2LatestCarouselBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_CATEGORIES:
        return new LatestCategoriesViewHolder(
            Videos2LatestCategoriesBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_LIVE_SCHEDULE:
        return new LatestLiveScheduleViewHolder(
            Videos2LatestLiveScheduleBinding.inflate(inflater, parent, false), mActivity,
            mCallback);

      case TYPE_LINK:
        return new LatestLinkViewHolder(
            Videos2LatestLinkBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_PROMO:
        return new LatestPromoViewHolder(
            Videos2LatestPromoBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_PLAYER_CAROUSEL:
        return new LatestPlayerCarouselViewHolder(
            Videos2LatestPlayerCarouselBinding.inflate(inflater, parent, false), mActivity,
            mCallback);

      case TYPE_MATCH_CAROUSEL:
        return new LatestMatchCarouselViewHolder(
            Videos2LatestMatchCarouselBinding.inflate(inflater, parent, false), mActivity,
            mCallback);

      case TYPE_CONTENT_WIDGET:
        return new LatestContentWidgetViewHolder(
            Videos2LatestContentWidgetBinding.inflate(inflater, parent, false), mContext,
            mCallback);

      // This holder takes the root view and the binding as separate arguments, so its layout is
      // inflated through DataBindingUtil with the layout id rather than the binding's static
      // inflate.
      case TYPE_NEXT_LIVE_MATCH:
        Videos2NextLiveMatchHeroBinding binding =
            DataBindingUtil.inflate(inflater, R.layout.videos2_next_live_match_hero, parent, false);
        return new LatestHeroNextLiveMatch(mActivity, binding.getRoot(), binding, mCallback);

      case TYPE_LIVE_CALENDAR_EVENTS:
        return new AggregatedLiveNowViewHolder(
            Videos2AggregatedLiveNowBinding.inflate(inflater, parent, false), mContext, mCallback);

      case TYPE_LIVE_SCHEDULE_HORIZONTAL:
        return new Videos2LiveScheduleHorizontalViewHolder(
            Videos2LiveScheduleHorizontalBinding.inflate(inflater, parent, false), mActivity,
            mCallback);

      // Reached only for a code with no case, such as the -1 that getItemViewType returns for an
      // untagged position.
      default:
        return null;
    }
  }

  /**
   * Each cast matches what the add method for that set stored. For example, a position in
   * TYPE_LINK_SET holds the Videos2Link from addLink, so a mismatch between the set and the item
   * type would throw ClassCastException here.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Switching on the holder's type avoids repeating the set lookups, because RecyclerView
    // created this holder for the type that getItemViewType returned at this position.
    switch (holder.getItemViewType()) {
      case TYPE_HEADER:
        ((LatestHeaderViewHolder) holder).bind();
        break;
      case TYPE_HERO:
        ((LatestHeroViewHolder) holder).bind((Videos2HeroContent) mData.get(position));
        break;
      // The live hero, live schedule and next-live-match cases pass calendarData as well as their
      // own item.
      case TYPE_HERO_LIVE:
        ((LatestHeroLiveViewHolder) holder).bind((Videos2HeroContent) mData.get(position),
            calendarData);
        break;
      case TYPE_HERO_CAROUSEL:
        ((LatestHeroCarouselViewHolder) holder).bind((Videos2HeroContent) mData.get(position));
        break;
      case TYPE_HERO_MULTIPURPOSE:
        ((LatestHeroMultipurposeViewHolder) holder).bind(
            (Videos2HeroContent) mData.get(position));
        break;
      case TYPE_HERO_CINEMATIC:
        ((LatestHeroCinematicViewHolder) holder).bind((Videos2HeroContent) mData.get(position));
        break;
      case TYPE_HERO_SINGLE_VIDEO:
        ((LatestHeroSingleVideoViewHolder) holder).bind(
            (Videos2HeroContent) mData.get(position));
        break;
      case TYPE_HERO_GENERIC:
        ((LatestHeroGenericViewHolder) holder).bind((Videos2HeroContent) mData.get(position));
        break;
      case TYPE_SPOTLIGHT:
        ((LatestSpotlightViewHolder) holder).bind((WidgetContent) mData.get(position));
        break;
      case TYPE_CAROUSEL:
        ((LatestCarouselViewHolder) holder).bind((WidgetContent) mData.get(position));
        break;
      case TYPE_CATEGORIES:
        ((LatestCategoriesViewHolder) holder).bind((WidgetContent) mData.get(position));
        break;
      case TYPE_LIVE_SCHEDULE:
        ((LatestLiveScheduleViewHolder) holder).bind(
            (WidgetContent) mData.get(position), calendarData);
        break;
      case TYPE_LINK:
        ((LatestLinkViewHolder) holder).bind((Videos2Link) mData.get(position));
        break;
      case TYPE_PROMO:
        ((LatestPromoViewHolder) holder).bind((WidgetContent) mData.get(position));
        break;
      case TYPE_CONTENT_WIDGET:
        ((LatestContentWidgetViewHolder) holder).bind((WidgetContent) mData.get(position));
        break;
      case TYPE_PLAYER_CAROUSEL:
        ((LatestPlayerCarouselViewHolder) holder).bind(
            (WidgetContent) mData.get(position));
        break;
      case TYPE_MATCH_CAROUSEL:
        ((LatestMatchCarouselViewHolder) holder).bind(
            (WidgetContent) mData.get(position));
        break;
      case TYPE_NEXT_LIVE_MATCH:
        ((LatestHeroNextLiveMatch) holder).bind((Videos2HeroContent) mData.get(position),
            calendarData);
        break;
      // These two rows ignore their stored item and render only calendarData.
      case TYPE_LIVE_CALENDAR_EVENTS:
        ((AggregatedLiveNowViewHolder) holder).bind(calendarData);
        break;
      case TYPE_LIVE_SCHEDULE_HORIZONTAL:
        ((Videos2LiveScheduleHorizontalViewHolder) holder).bind(calendarData);
        break;
      // Types without a case bind nothing.
      default:
    }
  }

  /**
   * Checks the sets one by one and returns the code of the first set that contains the position.
   * Since each position sits in exactly one set, the order of the checks does not change the
   * result. Each lookup in a TreeSet costs O(log n).
   */
  @Override
  public int getItemViewType(int position) {
    if (TYPE_HERO_SET.contains(position)) {
      return TYPE_HERO;
    }

    if (TYPE_HERO_CAROUSEL_SET.contains(position)) {
      return TYPE_HERO_CAROUSEL;
    }

    if (TYPE_HERO_MULTIPURPOSE_SET.contains(position)) {
      return TYPE_HERO_MULTIPURPOSE;
    }

    if (TYPE_HERO_GENERIC_SET.contains(position)) {
      return TYPE_HERO_GENERIC;
    }

    if (TYPE_HERO_LIVE_SET.contains(position)) {
      return TYPE_HERO_LIVE;
    }

    if (TYPE_CAROUSEL_SET.contains(position)) {
      return TYPE_CAROUSEL;
    }

    if (TYPE_CATEGORIES_SET.contains(position)) {
      return TYPE_CATEGORIES;
    }

    if (TYPE_SPOTLIGHT_SET.contains(position)) {
      return TYPE_SPOTLIGHT;
    }

    if (TYPE_LIVE_SCHEDULE_SET.contains(position)) {
      return TYPE_LIVE_SCHEDULE;
    }

    if (TYPE_LIVE_SCHEDULE_HORIZONTAL_SET.contains(position)) {
      return TYPE_LIVE_SCHEDULE_HORIZONTAL;
    }

    if (TYPE_LINK_SET.contains(position)) {
      return TYPE_LINK;
    }

    if (TYPE_PROMO_SET.contains(position)) {
      return TYPE_PROMO;
    }

    if (TYPE_PLAYER_CAROUSEL_SET.contains(position)) {
      return TYPE_PLAYER_CAROUSEL;
    }

    if (TYPE_MATCH_CAROUSEL_SET.contains(position)) {
      return TYPE_MATCH_CAROUSEL;
    }

    if (TYPE_HERO_CINEMATIC_SET.contains(position)) {
      return TYPE_HERO_CINEMATIC;
    }

    if (TYPE_HERO_SINGLE_VIDEO_SET.contains(position)) {
      return TYPE_HERO_SINGLE_VIDEO;
    }

    if (TYPE_CONTENT_WIDGET_SET.contains(position)) {
      return TYPE_CONTENT_WIDGET;
    }

    if (TYPE_NEXT_LIVE_MATCH_SET.contains(position)) {
      return TYPE_NEXT_LIVE_MATCH;
    }

    if (TYPE_HEADER_SET.contains(position)) {
      return TYPE_HEADER;
    }

    if (TYPE_LIVE_CALENDAR_EVENTS_SET.contains(position)) {
      return TYPE_LIVE_CALENDAR_EVENTS;
    }

    // Reached only for a position that no add method recorded.
    return -1;
  }

  /**
   * The count is the number of appended items, and every one of them has been tagged in exactly
   * one set.
   */
  @Override
  public int getItemCount() {
    return mData.size();
  }

  /**
   * Callbacks that the view holders invoke when the user acts on a card. Implementations receive
   * the model tied to the card: a video and its list, a category, collection, player, fixture,
   * link or team.
   */
  public interface ClickListener {

    /**
     * Receives the tapped video together with the list it belongs to.
     */
    void onVideoClicked(Videos2Data videos2Data, List<Videos2Data> list);

    /**
     * feedUrl may be null; action is passed through as given.
     */
    void onWatchLive(Videos2Data videos2Data, @Nullable String feedUrl, String action);

    void onListenLive(Videos2Data videos2Data, @Nullable String feedUrl, String action);

    void goToLiveTab();

    void onCategoryClicked(Videos2Category category);

    void onCollectionClicked(Videos2Collection videos2Collection);

    void onPlayerClicked(PlayerNew player);

    void onMatchClicked(Fixture fixture);

    void onLinkClicked(Videos2Link videos2Link);

    void onAllPlayersClicked(Team team);

    void onAllMatchesClicked(Team team);

    /**
     * Receives the JSON object describing a live playback failure.
     */
    void onLiveError(JSONObject dataObject);

    void onLiveCalendarEventsClicked();

    void showLogin();
  }

}
