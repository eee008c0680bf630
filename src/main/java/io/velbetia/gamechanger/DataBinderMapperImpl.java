/*
 * Maps this module's data-binding layouts to their binding classes and back. A layout resource id
 * is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The switch in
 * getDataBinder picks the binding for that number, after the root view's tag is checked against an
 * exact tag string. getLayoutId runs the other way, from tag string to resource id, and
 * convertBrIdToString names binding-variable ids. All tables are static and filled once, so a new
 * layout means touching the constant list, the lookup, the switch and the tag map together.
 */
package io.velbetia.gamechanger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.velbetia.gamechanger.databinding.EfcHeaderBindingImpl;
import io.velbetia.gamechanger.databinding.EfcLatestAggregatedHeaderBindingImpl;
import io.velbetia.gamechanger.databinding.EfcLatestFavPlayersBindingImpl;
import io.velbetia.gamechanger.databinding.EfcLatestMatchItemBindingImpl;
import io.velbetia.gamechanger.databinding.EfcLatestMatchMainBindingImpl;
import io.velbetia.gamechanger.databinding.EfcLatestMatchesTabsBindingImpl;
import io.velbetia.gamechanger.databinding.FeaturedMatchOptionOneBindingImpl;
import io.velbetia.gamechanger.databinding.FfcFixtureMatchBindingImpl;
import io.velbetia.gamechanger.databinding.FfcFixtureMatchOptionOneBindingImpl;
import io.velbetia.gamechanger.databinding.FfcFixturesItemNextMatchBindingImpl;
import io.velbetia.gamechanger.databinding.FfcFragmentFixturesBindingImpl;
import io.velbetia.gamechanger.databinding.FixtureResultOptionTwoBindingImpl;
import io.velbetia.gamechanger.databinding.MatchDayTakeoverItemBindingImpl;
import io.velbetia.gamechanger.databinding.ShowAllNewsButtonItemBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2BrowseFixtureHeaderBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2BrowseFragmentLfcBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2BrowseMatchCollapsingHeaderBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2BrowseMatchesRecyclerItemBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2BrowsePlayerHeaderBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2BrowsePlaylistHeaderBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2LatestMatchItemBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2NextLiveMatchHeroBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2PlaylistFragmentBindingImpl;
import io.velbetia.gamechanger.databinding.FragmentAggregatedFixturesObjectBindingImpl;
import io.velbetia.gamechanger.databinding.AggregatedNewsItemBindingImpl;
import io.velbetia.gamechanger.databinding.AggregatedFeaturedMatchBindingImpl;
import io.velbetia.gamechanger.databinding.AggregatedCondensedMatchItemBindingImpl;
import io.velbetia.gamechanger.databinding.AggregatedPromoItemBindingImpl;
import io.velbetia.gamechanger.databinding.AggregatedNewsItemHorizontalBindingImpl;
import io.velbetia.gamechanger.databinding.EfcLatestMatchesBindingImpl;
import io.velbetia.gamechanger.databinding.LfcProgrammeItemBindingImpl;
import io.velbetia.gamechanger.databinding.LineupPredictorFormationPickerItemBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2BrowseSquadRecyclerItemBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2BrowseTextCollapsingHeaderBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2LatestPlayerItemBindingImpl;
import io.velbetia.gamechanger.databinding.Videos2PlayerBrowseFragmentLfcBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every answer comes from the static tables, and a layout the tables
 * don't know gets null or 0, which the caller reads as not handled here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for a missing key, and
   * getDataBinder reads 0 as not handled. Each number must also be unique, or two layouts would
   * share one switch case.
   */
  private static final int LAYOUT_EFCLATESTAGGREGATEDHEADER = 1;
  private static final int LAYOUT_EFCLATESTFAVPLAYERS = 2;
  private static final int LAYOUT_EFCLATESTMATCHITEM = 3;
  private static final int LAYOUT_EFCLATESTMATCHMAIN = 4;
  private static final int LAYOUT_EFCLATESTMATCHESTABS = 5;
  private static final int LAYOUT_FEATUREDMATCHOPTIONONE = 6;
  private static final int LAYOUT_FFCFIXTUREMATCH = 7;
  private static final int LAYOUT_FFCFIXTUREMATCHOPTIONONE = 8;
  private static final int LAYOUT_FFCFIXTURESITEMNEXTMATCH = 9;
  private static final int LAYOUT_FFCFRAGMENTFIXTURES = 10;
  private static final int LAYOUT_FIXTURERESULTOPTIONTWO = 11;
  private static final int LAYOUT_MATCHDAYTAKEOVERITEM = 12;
  private static final int LAYOUT_SHOWALLNEWSBUTTONITEM = 13;
  private static final int LAYOUT_VIDEOS2BROWSEFIXTUREHEADER = 14;
  private static final int LAYOUT_VIDEOS2BROWSEFRAGMENTLFC = 15;
  private static final int LAYOUT_VIDEOS2BROWSEMATCHCOLLAPSINGHEADER = 16;
  private static final int LAYOUT_VIDEOS2BROWSEMATCHESRECYCLERITEM = 17;
  private static final int LAYOUT_VIDEOS2BROWSEPLAYERHEADER = 18;
  private static final int LAYOUT_VIDEOS2BROWSEPLAYLISTHEADER = 19;
  private static final int LAYOUT_VIDEOS2LATESTMATCHITEM = 20;
  private static final int LAYOUT_VIDEOS2NEXTLIVEMATCHHERO = 21;
  private static final int LAYOUT_VIDEOS2PLAYLISTFRAGMENT = 22;

  /**
   * This block carries the numbering on from 22 to 36 with no gap or repeat; the next free number
   * is 37.
   */
  private static final int LAYOUT_EFCHEADER = 23;
  private static final int LAYOUT_FRAGMENTAGGREGATEDFIXTURESOBJECT = 24;
  private static final int LAYOUT_AGGREGATEDNEWSITEM = 25;
  private static final int LAYOUT_AGGREGATEDFEATUREDMATCH = 26;
  private static final int LAYOUT_AGGREGATEDCONDENSEDMATCHITEM = 27;
  private static final int LAYOUT_AGGREGATEDPROMOITEM = 28;
  private static final int LAYOUT_AGGREGATEDNEWSITEMHORIZONTAL = 29;
  private static final int LAYOUT_EFCLATESTMATCHES = 30;
  private static final int LAYOUT_LFCPROGRAMMEITEM = 31;
  private static final int LAYOUT_LINEUPPREDICTORFORMATIONPICKERITEM = 32;
  private static final int LAYOUT_VIDEOS2BROWSESQUADRECYCLERITEM = 33;
  private static final int LAYOUT_VIDEOS2BROWSETEXTCOLLAPSINGHEADER = 34;
  private static final int LAYOUT_VIDEOS2LATESTPLAYERITEM = 35;
  private static final int LAYOUT_VIDEOS2PLAYERBROWSEFRAGMENTLFC = 36;

  /**
   * Keys are resource ids from R.layout and values are the local numbers above; 36 is only a
   * starting capacity that equals the entry count, and the array grows if more are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Filled when the class loads, before any lookup runs. Example:
    // R.layout.efc_latest_aggregated_header maps to 1, so getDataBinder takes the case for that
    // name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.efc_latest_aggregated_header, LAYOUT_EFCLATESTAGGREGATEDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.efc_latest_fav_players, LAYOUT_EFCLATESTFAVPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.efc_latest_match_item, LAYOUT_EFCLATESTMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.efc_latest_match_main, LAYOUT_EFCLATESTMATCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.efc_latest_matches_tabs, LAYOUT_EFCLATESTMATCHESTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.featured_match_option_one, LAYOUT_FEATUREDMATCHOPTIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.ffc_fixture_match, LAYOUT_FFCFIXTUREMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.ffc_fixture_match_option_one, LAYOUT_FFCFIXTUREMATCHOPTIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.ffc_fixtures_item_next_match, LAYOUT_FFCFIXTURESITEMNEXTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.ffc_fragment_fixtures, LAYOUT_FFCFRAGMENTFIXTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.fixture_result_option_two, LAYOUT_FIXTURERESULTOPTIONTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.match_day_takeover_item, LAYOUT_MATCHDAYTAKEOVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.show_all_news_button_item, LAYOUT_SHOWALLNEWSBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_browse_fixture_header, LAYOUT_VIDEOS2BROWSEFIXTUREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_browse_fragment_lfc, LAYOUT_VIDEOS2BROWSEFRAGMENTLFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_browse_match_collapsing_header, LAYOUT_VIDEOS2BROWSEMATCHCOLLAPSINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_browse_matches_recycler_item, LAYOUT_VIDEOS2BROWSEMATCHESRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_browse_player_header, LAYOUT_VIDEOS2BROWSEPLAYERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_browse_playlist_header, LAYOUT_VIDEOS2BROWSEPLAYLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_latest_match_item, LAYOUT_VIDEOS2LATESTMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_next_live_match_hero, LAYOUT_VIDEOS2NEXTLIVEMATCHHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_playlist_fragment, LAYOUT_VIDEOS2PLAYLISTFRAGMENT);
    // The puts need not follow the numeric order of the constants; only each pair matters, and
    // efc_header gets 23 here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.efc_header, LAYOUT_EFCHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.fragment_aggregated_fixtures_object, LAYOUT_FRAGMENTAGGREGATEDFIXTURESOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.aggregated_news_item, LAYOUT_AGGREGATEDNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.aggregated_featured_match, LAYOUT_AGGREGATEDFEATUREDMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.aggregated_condensed_match_item, LAYOUT_AGGREGATEDCONDENSEDMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.aggregated_promo_item, LAYOUT_AGGREGATEDPROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.aggregated_news_item_horizontal, LAYOUT_AGGREGATEDNEWSITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.efc_latest_matches, LAYOUT_EFCLATESTMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.lfc_programme_item, LAYOUT_LFCPROGRAMMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.lineup_predictor_formation_picker_item, LAYOUT_LINEUPPREDICTORFORMATIONPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_browse_squad_recycler_item, LAYOUT_VIDEOS2BROWSESQUADRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_browse_text_collapsing_header, LAYOUT_VIDEOS2BROWSETEXTCOLLAPSINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_latest_player_item, LAYOUT_VIDEOS2LATESTPLAYERITEM);
    // Every layout put here needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; a layout put only here would pass the > 0 check, find no case and
    // return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.velbetia.gamechanger.R.layout.videos2_player_browse_fragment_lfc, LAYOUT_VIDEOS2PLAYERBROWSEFRAGMENTLFC);
  }

  /**
   * Builds the binding for a layout with one root view. Example: layoutId R.layout.efc_header
   * gives 23, the view's tag must be "layout/efc_header_0", and the result is a new
   * EfcHeaderBindingImpl over that view. Any layoutId outside the table gives null without the tag
   * being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys come back as 0: a layout id never put above, such as one from another module,
    // yields 0 and skips to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts may carry any tag or
      // none.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException instead of falling
      // through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case order doesn't matter: each local number reaches exactly one case, and every case
      // either returns or throws.
      switch(localizedLayoutId) {
        // The string is compared with the tag through equals, so a tag of another type, or a
        // string for a different layout, is rejected the same way.
        case  LAYOUT_EFCHEADER: {
          if ("layout/efc_header_0".equals(tag)) {
            return new EfcHeaderBindingImpl(component, view);
          }
          // The message shows the received tag, so a mismatch between layout id and inflated view
          // can be traced.
          throw new IllegalArgumentException("The tag for efc_header is invalid. Received: " + tag);
        }
        // Local 1, the first layout in the lookup; a view from this layout whose tag belongs to
        // another layout lands in the throw below, not in a binding of the wrong class.
        case  LAYOUT_EFCLATESTAGGREGATEDHEADER: {
          if ("layout/efc_latest_aggregated_header_0".equals(tag)) {
            return new EfcLatestAggregatedHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for efc_latest_aggregated_header is invalid. Received: " + tag);
        }
        case  LAYOUT_EFCLATESTFAVPLAYERS: {
          if ("layout/efc_latest_fav_players_0".equals(tag)) {
            return new EfcLatestFavPlayersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for efc_latest_fav_players is invalid. Received: " + tag);
        }
        case  LAYOUT_EFCLATESTMATCHITEM: {
          if ("layout/efc_latest_match_item_0".equals(tag)) {
            return new EfcLatestMatchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for efc_latest_match_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EFCLATESTMATCHMAIN: {
          if ("layout/efc_latest_match_main_0".equals(tag)) {
            return new EfcLatestMatchMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for efc_latest_match_main is invalid. Received: " + tag);
        }
        case  LAYOUT_EFCLATESTMATCHESTABS: {
          if ("layout/efc_latest_matches_tabs_0".equals(tag)) {
            return new EfcLatestMatchesTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for efc_latest_matches_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREDMATCHOPTIONONE: {
          if ("layout/featured_match_option_one_0".equals(tag)) {
            return new FeaturedMatchOptionOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for featured_match_option_one is invalid. Received: " + tag);
        }
        // Tags are matched whole, so "layout/ffc_fixture_match_0" never matches a view of
        // ffc_fixture_match_option_one, even though one name begins with the other.
        case  LAYOUT_FFCFIXTUREMATCH: {
          if ("layout/ffc_fixture_match_0".equals(tag)) {
            return new FfcFixtureMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ffc_fixture_match is invalid. Received: " + tag);
        }
        case  LAYOUT_FFCFIXTUREMATCHOPTIONONE: {
          if ("layout/ffc_fixture_match_option_one_0".equals(tag)) {
            return new FfcFixtureMatchOptionOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ffc_fixture_match_option_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FFCFIXTURESITEMNEXTMATCH: {
          if ("layout/ffc_fixtures_item_next_match_0".equals(tag)) {
            return new FfcFixturesItemNextMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ffc_fixtures_item_next_match is invalid. Received: " + tag);
        }
        case  LAYOUT_FFCFRAGMENTFIXTURES: {
          if ("layout/ffc_fragment_fixtures_0".equals(tag)) {
            return new FfcFragmentFixturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ffc_fragment_fixtures is invalid. Received: " + tag);
        }
        case  LAYOUT_FIXTURERESULTOPTIONTWO: {
          if ("layout/fixture_result_option_two_0".equals(tag)) {
            return new FixtureResultOptionTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fixture_result_option_two is invalid. Received: " + tag);
        }
        // Local 12; the binding wraps the root view that was passed in, and no view is inflated in
        // this method.
        case  LAYOUT_MATCHDAYTAKEOVERITEM: {
          if ("layout/match_day_takeover_item_0".equals(tag)) {
            return new MatchDayTakeoverItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_day_takeover_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWALLNEWSBUTTONITEM: {
          if ("layout/show_all_news_button_item_0".equals(tag)) {
            return new ShowAllNewsButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_all_news_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOS2BROWSEFIXTUREHEADER: {
          if ("layout/videos2_browse_fixture_header_0".equals(tag)) {
            return new Videos2BrowseFixtureHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_browse_fixture_header is invalid. Received: " + tag);
        }
        // videos2_browse_fragment_lfc (15) and videos2_player_browse_fragment_lfc (36) differ by
        // one word in the middle; each has its own number, case and tag.
        case  LAYOUT_VIDEOS2BROWSEFRAGMENTLFC: {
          if ("layout/videos2_browse_fragment_lfc_0".equals(tag)) {
            return new Videos2BrowseFragmentLfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_browse_fragment_lfc is invalid. Received: " + tag);
        }
        // videos2_browse_match_collapsing_header (16) and videos2_browse_text_collapsing_header
        // (34) are separate layouts with separate binding classes; a view of one rejects the
        // other's tag.
        case  LAYOUT_VIDEOS2BROWSEMATCHCOLLAPSINGHEADER: {
          if ("layout/videos2_browse_match_collapsing_header_0".equals(tag)) {
            return new Videos2BrowseMatchCollapsingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_browse_match_collapsing_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOS2BROWSEMATCHESRECYCLERITEM: {
          if ("layout/videos2_browse_matches_recycler_item_0".equals(tag)) {
            return new Videos2BrowseMatchesRecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_browse_matches_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOS2BROWSEPLAYERHEADER: {
          if ("layout/videos2_browse_player_header_0".equals(tag)) {
            return new Videos2BrowsePlayerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_browse_player_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOS2BROWSEPLAYLISTHEADER: {
          if ("layout/videos2_browse_playlist_header_0".equals(tag)) {
            return new Videos2BrowsePlaylistHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_browse_playlist_header is invalid. Received: " + tag);
        }
        // videos2_latest_match_item is 20 and videos2_latest_player_item is 35; swapping their
        // constants in the lookup would send each view to the other's case and throw.
        case  LAYOUT_VIDEOS2LATESTMATCHITEM: {
          if ("layout/videos2_latest_match_item_0".equals(tag)) {
            return new Videos2LatestMatchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_latest_match_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOS2NEXTLIVEMATCHHERO: {
          if ("layout/videos2_next_live_match_hero_0".equals(tag)) {
            return new Videos2NextLiveMatchHeroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_next_live_match_hero is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOS2PLAYLISTFRAGMENT: {
          if ("layout/videos2_playlist_fragment_0".equals(tag)) {
            return new Videos2PlaylistFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_playlist_fragment is invalid. Received: " + tag);
        }
        // First case for the numbers from 23 on; cases for the second block of constants follow
        // those of the first block, except efc_header, which leads the switch.
        case  LAYOUT_FRAGMENTAGGREGATEDFIXTURESOBJECT: {
          if ("layout/fragment_aggregated_fixtures_object_0".equals(tag)) {
            return new FragmentAggregatedFixturesObjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aggregated_fixtures_object is invalid. Received: " + tag);
        }
        case  LAYOUT_AGGREGATEDNEWSITEM: {
          if ("layout/aggregated_news_item_0".equals(tag)) {
            return new AggregatedNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aggregated_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AGGREGATEDFEATUREDMATCH: {
          if ("layout/aggregated_featured_match_0".equals(tag)) {
            return new AggregatedFeaturedMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aggregated_featured_match is invalid. Received: " + tag);
        }
        // aggregated_condensed_match_item and aggregated_featured_match each get their own binding
        // class; the component passed in goes unchanged to every binding.
        case  LAYOUT_AGGREGATEDCONDENSEDMATCHITEM: {
          if ("layout/aggregated_condensed_match_item_0".equals(tag)) {
            return new AggregatedCondensedMatchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aggregated_condensed_match_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AGGREGATEDPROMOITEM: {
          if ("layout/aggregated_promo_item_0".equals(tag)) {
            return new AggregatedPromoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aggregated_promo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AGGREGATEDNEWSITEMHORIZONTAL: {
          if ("layout/aggregated_news_item_horizontal_0".equals(tag)) {
            return new AggregatedNewsItemHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aggregated_news_item_horizontal is invalid. Received: " + tag);
        }
        // efc_latest_matches (30) and efc_latest_matches_tabs (5) are separate entries, and their
        // tags differ only by "_tabs".
        case  LAYOUT_EFCLATESTMATCHES: {
          if ("layout/efc_latest_matches_0".equals(tag)) {
            return new EfcLatestMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for efc_latest_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_LFCPROGRAMMEITEM: {
          if ("layout/lfc_programme_item_0".equals(tag)) {
            return new LfcProgrammeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lfc_programme_item is invalid. Received: " + tag);
        }
        // Local 32; like every case, it passes the component on as given, and this method does not
        // check it.
        case  LAYOUT_LINEUPPREDICTORFORMATIONPICKERITEM: {
          if ("layout/lineup_predictor_formation_picker_item_0".equals(tag)) {
            return new LineupPredictorFormationPickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lineup_predictor_formation_picker_item is invalid. Received: " + tag);
        }
        // videos2_browse_squad_recycler_item (33) and videos2_browse_matches_recycler_item (17)
        // follow the same pattern, each with its own tag.
        case  LAYOUT_VIDEOS2BROWSESQUADRECYCLERITEM: {
          if ("layout/videos2_browse_squad_recycler_item_0".equals(tag)) {
            return new Videos2BrowseSquadRecyclerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_browse_squad_recycler_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOS2BROWSETEXTCOLLAPSINGHEADER: {
          if ("layout/videos2_browse_text_collapsing_header_0".equals(tag)) {
            return new Videos2BrowseTextCollapsingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_browse_text_collapsing_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOS2LATESTPLAYERITEM: {
          if ("layout/videos2_latest_player_item_0".equals(tag)) {
            return new Videos2LatestPlayerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_latest_player_item is invalid. Received: " + tag);
        }
        // Last case; all 36 local numbers have a case, so the switch never falls through for a
        // number from the lookup.
        case  LAYOUT_VIDEOS2PLAYERBROWSEFRAGMENTLFC: {
          if ("layout/videos2_player_browse_fragment_lfc_0".equals(tag)) {
            return new Videos2PlayerBrowseFragmentLfcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for videos2_player_browse_fragment_lfc is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup; null tells the caller this mapper has no
    // binding for them.
    return null;
  }

  /**
   * Overload for layouts that give several root views; only the first view's tag is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same local-number lookup as the single-view overload; 0 again means the layout is not
    // handled.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout from the lookup, the first view must carry a tag, else a RuntimeException is
      // thrown, the same rule as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse of getDataBinder, from a binding tag string to the R.layout id. Example:
   * "layout/aggregated_promo_item_0" gives R.layout.aggregated_promo_item, while a null tag, or
   * one not in the map such as a misspelt name, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test before unboxing keeps an unknown tag from throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding-variable id through InnerBrLookup. Example: 3 gives "fixture" and 15 gives
   * "team", while any id outside 0 to 15 gives null, since SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // A null result is passed on as is; callers get no fallback name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, here only the base-adapters mapper of the data binding
   * library, so its layouts and ids are resolved alongside these; a fresh list and mapper are made
   * on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built the first time convertBrIdToString touches sKeys, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 16 equals the entries below; the ids run from 0 through 15 with no gaps, each
     * mapping to exactly one name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "broadcastInfo");
      sKeys.put(2, "club");
      // fixture, fixture_2, fixture_3 and fixture_4 are four separate variables with ids 3 to 6,
      // not one name repeated.
      sKeys.put(3, "fixture");
      sKeys.put(4, "fixture_2");
      sKeys.put(5, "fixture_3");
      sKeys.put(6, "fixture_4");
      sKeys.put(7, "formation");
      sKeys.put(8, "headerText");
      sKeys.put(9, "headerTextItalic");
      sKeys.put(10, "match");
      sKeys.put(11, "news");
      sKeys.put(12, "player");
      sKeys.put(13, "programme");
      sKeys.put(14, "promo");
      sKeys.put(15, "team");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId; like InnerBrLookup, it is filled on
   * first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity 36 only sizes the map for its 36 entries; more entries still fit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key must equal, character for character, the tag tested in the matching getDataBinder
      // case, or a view accepted there would map back to 0 here.
      sKeys.put("layout/efc_header_0", io.velbetia.gamechanger.R.layout.efc_header);
      sKeys.put("layout/efc_latest_aggregated_header_0", io.velbetia.gamechanger.R.layout.efc_latest_aggregated_header);
      sKeys.put("layout/efc_latest_fav_players_0", io.velbetia.gamechanger.R.layout.efc_latest_fav_players);
      sKeys.put("layout/efc_latest_match_item_0", io.velbetia.gamechanger.R.layout.efc_latest_match_item);
      sKeys.put("layout/efc_latest_match_main_0", io.velbetia.gamechanger.R.layout.efc_latest_match_main);
      sKeys.put("layout/efc_latest_matches_tabs_0", io.velbetia.gamechanger.R.layout.efc_latest_matches_tabs);
      sKeys.put("layout/featured_match_option_one_0", io.velbetia.gamechanger.R.layout.featured_match_option_one);
      sKeys.put("layout/ffc_fixture_match_0", io.velbetia.gamechanger.R.layout.ffc_fixture_match);
      sKeys.put("layout/ffc_fixture_match_option_one_0", io.velbetia.gamechanger.R.layout.ffc_fixture_match_option_one);
      sKeys.put("layout/ffc_fixtures_item_next_match_0", io.velbetia.gamechanger.R.layout.ffc_fixtures_item_next_match);
      sKeys.put("layout/ffc_fragment_fixtures_0", io.velbetia.gamechanger.R.layout.ffc_fragment_fixtures);
      sKeys.put("layout/fixture_result_option_two_0", io.velbetia.gamechanger.R.layout.fixture_result_option_two);
      sKeys.put("layout/match_day_takeover_item_0", io.velbetia.gamechanger.R.layout.match_day_takeover_item);
      sKeys.put("layout/show_all_news_button_item_0", io.velbetia.gamechanger.R.layout.show_all_news_button_item);
      sKeys.put("layout/videos2_browse_fixture_header_0", io.velbetia.gamechanger.R.layout.videos2_browse_fixture_header);
      sKeys.put("layout/videos2_browse_fragment_lfc_0", io.velbetia.gamechanger.R.layout.videos2_browse_fragment_lfc);
      sKeys.put("layout/videos2_browse_match_collapsing_header_0", io.velbetia.gamechanger.R.layout.videos2_browse_match_collapsing_header);
      sKeys.put("layout/videos2_browse_matches_recycler_item_0", io.velbetia.gamechanger.R.layout.videos2_browse_matches_recycler_item);
      sKeys.put("layout/videos2_browse_player_header_0", io.velbetia.gamechanger.R.layout.videos2_browse_player_header);
      sKeys.put("layout/videos2_browse_playlist_header_0", io.velbetia.gamechanger.R.layout.videos2_browse_playlist_header);
      sKeys.put("layout/videos2_latest_match_item_0", io.velbetia.gamechanger.R.layout.videos2_latest_match_item);
      sKeys.put("layout/videos2_next_live_match_hero_0", io.velbetia.gamechanger.R.layout.videos2_next_live_match_hero);
      sKeys.put("layout/videos2_playlist_fragment_0", io.velbetia.gamechanger.R.layout.videos2_playlist_fragment);
      // Entries here follow neither the constant numbers nor the switch order; a HashMap keeps no
      // order, so only each pair matters.
      sKeys.put("layout/fragment_aggregated_fixtures_object_0", io.velbetia.gamechanger.R.layout.fragment_aggregated_fixtures_object);
      sKeys.put("layout/aggregated_news_item_0", io.velbetia.gamechanger.R.layout.aggregated_news_item);
      sKeys.put("layout/aggregated_featured_match_0", io.velbetia.gamechanger.R.layout.aggregated_featured_match);
      sKeys.put("layout/aggregated_condensed_match_item_0", io.velbetia.gamechanger.R.layout.aggregated_condensed_match_item);
      sKeys.put("layout/aggregated_promo_item_0", io.velbetia.gamechanger.R.layout.aggregated_promo_item);
      sKeys.put("layout/aggregated_news_item_horizontal_0", io.velbetia.gamechanger.R.layout.aggregated_news_item_horizontal);
      sKeys.put("layout/efc_latest_matches_0", io.velbetia.gamechanger.R.layout.efc_latest_matches);
      sKeys.put("layout/lfc_programme_item_0", io.velbetia.gamechanger.R.layout.lfc_programme_item);
      sKeys.put("layout/lineup_predictor_formation_picker_item_0", io.velbetia.gamechanger.R.layout.lineup_predictor_formation_picker_item);
      sKeys.put("layout/videos2_browse_squad_recycler_item_0", io.velbetia.gamechanger.R.layout.videos2_browse_squad_recycler_item);
      sKeys.put("layout/videos2_browse_text_collapsing_header_0", io.velbetia.gamechanger.R.layout.videos2_browse_text_collapsing_header);
      sKeys.put("layout/videos2_latest_player_item_0", io.velbetia.gamechanger.R.layout.videos2_latest_player_item);
      // Last of 36 entries, one for each local number in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/videos2_player_browse_fragment_lfc_0", io.velbetia.gamechanger.R.layout.videos2_player_browse_fragment_lfc);
    }
  }
}
