/*
 * Shows one squad player's header (photo, name, shirt number, optional buy-shirt link and
 * next/previous player links) above a tabbed pager of Bio, optional Stats and Articles pages.
 * onViewCreated reads the selected, next and previous players and the team id from the arguments.
 * It checks the saved teams for a hide-stats flag, then fills the header and builds the tabs, so
 * hidePlayerStats must be set before setupPlayerDetailTabs runs. The host activity is cast to
 * SquadActivity for next/previous navigation and for header expand/collapse callbacks driven by
 * the app bar offset.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.squads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import biz.laenger.android.vpbs.BottomSheetUtils;
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.FragmentPlayerDetailBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.SquadActivity;
import io.velbetia.gamechanger.versions.gamechanger.adapters.PlayerDetailAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerDetailFragment extends Fragment {
	private static final String TAG = "PlayerDetailFragment";

	/**
	 * Turns raw touch events into gesture callbacks on MyGestureListener; events reach it only
	 * through touchListener.
	 */
	private GestureDetector mDetector;
	/**
	 * The player shown, plus its neighbours in the squad; a null neighbour hides that navigation
	 * link.
	 */
	private Player player, nextPlayer, prevPlayer;
	private String teamID;
	/**
	 * Set when the saved team whose id equals teamID has hidePlayerStats set to TRUE;
	 * setupPlayerDetailTabs reads it to drop the Stats tab.
	 */
	private boolean hidePlayerStats;
	private Context mContext;
	private FragmentActivity mActivity;
	private boolean isTablet;
	private ViewPagerBottomSheetBehavior mBottomSheetBehavior;

	private FragmentPlayerDetailBinding binding;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent; every later view update goes through this binding.
		binding = FragmentPlayerDetailBinding.inflate(inflater);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mContext = getContext();
		mDetector = new GestureDetector(mContext, new MyGestureListener());
		isTablet = getResources().getBoolean(R.bool.is_tablet);
		mActivity = getActivity();

		AppBarLayout appBarLayout = view.findViewById(R.id.bottom_sheet_appbar);
		// Registered here so each change of header state is reported to SquadActivity.
		appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);

		Bundle bundle = getArguments();
		// Without arguments the header and tabs stay unfilled, but the status bar and background
		// below are still styled.
		if (bundle != null) {
			player = (Player) bundle.getSerializable("SELECTED_PLAYER");
			nextPlayer = (Player) bundle.getSerializable("NEXT_PLAYER");
			prevPlayer = (Player) bundle.getSerializable("PREV_PLAYER");
			teamID = bundle.getString("TEAM_ID");

			// Boolean.TRUE.equals treats a null flag as false; the loop does not stop early, and
			// nothing here resets the flag to false.
			for (Team team : StorageUtil.getInstance(mContext).getSavedTeamsListDataV2()) {
				if (team.getId().equals(teamID) && Boolean.TRUE.equals(team.getAttributes().hidePlayerStats))
					hidePlayerStats = true;
			}

			// Header first, then tabs, which depend on hidePlayerStats computed just above.
			displayPlayerDetails(player);
			setupPlayerDetailTabs(player, teamID);
		}

		// Opaque status bar with custom colour
		Window window = mActivity.getWindow();
		// setStatusBarColor only takes effect once the translucent flag is cleared and the window
		// draws system bar backgrounds.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.player_detail_status_bar_color));

		//Set custom background
		setCustomBackgroundImage();
	}

	private void setCustomBackgroundImage() {
		// Looks the image up by name at runtime, so a build without this mipmap still compiles;
		// getIdentifier returns 0 when it is absent, leaving the layout's own background.
		int resID = mContext.getResources().getIdentifier("pattern_background_image", "mipmap", mContext.getPackageName());

		if(resID > 0)
			binding.backgroundImage.setImageResource(resID);
	}

	private void displayPlayerDetails(final Player player) {
		// Hidden by default and shown only when profile data has a retail link.
		binding.playerDetailShirt.setVisibility(View.GONE);

		// Player profile data / buy shirt button
		if(player.getPlayerProfileData() != null) {
			if(player.getPlayerProfileData().getPrimaryRetailLink() != null) {
				binding.playerDetailShirt.setVisibility(View.VISIBLE);
				binding.playerDetailShirt.setOnClickListener( v-> {
					Log.d(TAG, "Buy shirt link");

					// Open in custom tabbed view
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					// Opens the retail link in a Custom Tab with the primary colour as toolbar;
					// setFlags replaces any flags already on the intent.
					builder.setToolbarColor(mContext.getResources().getColor(R.color.colorPrimary));
					CustomTabsIntent customTabsIntent = builder.build();
					customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					customTabsIntent.launchUrl(mContext, Uri.parse(player.getPlayerProfileData().getPrimaryRetailLink()));
				});
			}

			// Profile image
			if (player.getPlayerProfileData().getPlayerProfileImage() != null) {
				// The image value is appended directly to the image handler prefix.
				String imageUrl = GcApiUrlsJvm.IMAGE_HANDLER_URL +
						player.getPlayerProfileData().getPlayerProfileImage();
				Log.d(TAG, imageUrl);

				// Both listener paths restart the activity's postponed enter transition, so it
				// never waits on a slow or failed load; returning false lets Glide still set the
				// image or its error handling.
				Glide.with(this).load(imageUrl)
						.dontAnimate()
						.listener(new RequestListener<Drawable>() {
							@Override
							public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
								getActivity().supportStartPostponedEnterTransition();
								return false;
							}

							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
								getActivity().supportStartPostponedEnterTransition();
								return false;
							}
						})
						.into(binding.playerDetailImage);


				// Scale type
				switch(mContext.getString(R.string.player_detail_image_scale_type)) {

					case "custom":
						// Don't set scale type from code, leave as customized on XML
						break;

					case "centerCrop":
						binding.playerDetailImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

						// Player image coords
						RelativeLayout.LayoutParams params =
								new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

						binding.playerDetailImage.setLayoutParams(params);
						break;

					default:
						binding.playerDetailImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

						// Player image coords
						RelativeLayout.LayoutParams paramsDefault =
								new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

						binding.playerDetailImage.setLayoutParams(paramsDefault);
						break;
				}
			} else {
				// With profile data but no image a placeholder is shown; with no profile data at
				// all the image view is left untouched.
				binding.playerDetailImage.setImageResource(R.drawable.squad_placeholder);
			}
		}

		// A known name replaces first and last names: the first-name view is hidden and cleared,
		// and the surname view takes the known name with its height fixed to the
		// player_detail_number dimension.
		if (player.getKnownName() != null) {
			binding.playerDetailFirstname.setVisibility(View.GONE);
			binding.playerDetailFirstname.setText("");

			binding.playerDetailSurname.setText(player.getKnownName());
			binding.playerDetailSurname.setHeight(mContext.getResources().getDimensionPixelSize(R.dimen.player_detail_number));
		} else {
			binding.playerDetailFirstname.setVisibility(View.VISIBLE);

			binding.playerDetailFirstname.setText(player.getFirstName());
			binding.playerDetailSurname.setText(player.getSurname());
		}

		binding.playerDetailNumber.setText(player.getShirtNumber());

		// Next player info
		if (nextPlayer != null) {
			binding.playerDetailNextName.setText(nextPlayer.getSurname());
			binding.playerDetailNextContainer.setVisibility(View.VISIBLE);

			// Assumes the host activity is a SquadActivity; the cast fails otherwise.
			binding.playerDetailNextContainer.setOnClickListener(v -> ((SquadActivity) getActivity()).goToNextPlayer());

		} else {
			binding.playerDetailNextContainer.setVisibility(View.GONE);
		}

		// Prev player info
		if (prevPlayer != null) {
			binding.playerDetailPrevName.setText(prevPlayer.getSurname());
			binding.playerDetailPreviousContainer.setVisibility(View.VISIBLE);

			binding.playerDetailPreviousContainer.setOnClickListener(v -> ((SquadActivity) getActivity()).goToPrevPlayer());
		} else {
			binding.playerDetailPreviousContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Example: stats enabled and not hidden gives Bio, Stats, Articles; hidden gives Bio,
	 * Articles. The padded " Stats " title must match the string removed in removeStatsTab
	 * exactly.
	 */
	private void setupPlayerDetailTabs(final Player player, final String teamId) {
		// Player profile tabs
		List<String> tabsList = new ArrayList<>();
		tabsList.add("Bio");
		if (mContext.getResources().getBoolean(R.bool.player_profile_stats_enabled))
			tabsList.add(" Stats ");
		tabsList.add("Articles");
		String tabsArray[] = tabsList.toArray(new String[0]);

		if (hidePlayerStats)
			tabsArray = removeStatsTab(tabsArray);

		// Remove any existing tabs
		binding.tabs.removeAllTabs();

		// Setup tab titles
		for (int i = 0; i < tabsArray.length; i++) {
			TabLayout.Tab tab = binding.tabs.newTab();
			binding.tabs.addTab(tab);
		}

		// Each tab page receives these PLAYER and TEAM_ID keys, which PlayerStatsFragment reads.
		Bundle bundle = new Bundle();
		bundle.putSerializable("PLAYER", player);
		bundle.putString("TEAM_ID", teamId);

		binding.pager.setOffscreenPageLimit(1);
		// With this behaviour only the visible page is resumed; the others stop at started.
		binding.pager.setAdapter(new PlayerDetailAdapter(getChildFragmentManager(), tabsArray, bundle, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
		binding.tabs.setupWithViewPager(binding.pager);
		binding.tabs.setTabMode(TabLayout.MODE_FIXED);
		// Lets the bottom-sheet behaviour follow the scrolling child of the current page.
		BottomSheetUtils.setupViewPager(binding.pager);
	}

	/**
	 * Applies the typeface to every TextView that is a direct child of the tab's view.
	 */
	private void setTabTypeface(TabLayout.Tab tab, Typeface typeface) {
		for (int j = 0; j < tab.view.getChildCount(); j++) {
			View tabViewChild = tab.view.getChildAt(j);

			if (tabViewChild instanceof TextView) {
				((TextView) tabViewChild).setTypeface(typeface);
			}
		}
	}

	/**
	 * Reached from onScroll when a drag points upward.
	 */
	private void onDownToUpSwipe() {
		mBottomSheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED);
	}

	private String[] removeStatsTab(String[] tabsArray) {
		// Copied into an ArrayList because the Arrays.asList view is fixed-size; remove deletes
		// only the first equal title and does nothing when none matches.
		List<String> tabsList = new ArrayList<>(Arrays.asList(tabsArray));
		tabsList.remove(" Stats ");

		return tabsList.toArray(new String[0]);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sent on every resume, including returns from other screens.
		AnalyticsManager.getInstance(mContext).sendEvent("Latest_Screen_Views", null);
	}

	/**
	 * Sorts drags into four 90-degree sectors by angle; only the upward sector acts.
	 */
	class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent event) {
			// Returning true on down keeps the detector tracking the rest of the gesture.
			Log.d(TAG, "onDown: ");

			// don't return false here or else none of the other
			// gestures will work
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent event) {
			Log.i(TAG, "onSingleTapConfirmed: ");
			return false;
		}

		@Override
		public void onLongPress(MotionEvent event) {
			Log.i(TAG, "onLongPress: ");
		}

		@Override
		public boolean onDoubleTap(MotionEvent event) {
			Log.i(TAG, "onDoubleTap: ");
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			Log.i(TAG, "onScroll: ");

			float x1 = e1.getX();
			float y1 = e1.getY();

			float x2 = e2.getX();
			float y2 = e2.getY();

			// Y is flipped because screen y grows downward. Example: a drag from (100,300) to
			// (100,100) gives atan2(200,0) = 90 degrees, the down-to-up sector. A purely leftward
			// drag gives exactly 180, which matches no branch.
			float direction = (float) Math.toDegrees(Math.atan2(y1 - y2, x2 - x1));

			if (direction > -45 && direction <= 45) {
				// direction was right to left
				Log.d(TAG, "Right to Left swipe performed");
			} else if ((direction >= 135 && direction < 180) || (direction < -135 && direction > -180)) {
				// direction was left to right
				Log.d(TAG, "Left to Right swipe performed");
			} else if (direction < -45 && direction >= -135) {
				// direction was up to down
				Log.d(TAG, "Up to Down swipe performed");
			} else if (direction > 45 && direction <= 135) {
				// direction was down to up
				Log.d(TAG, "Down to Up swipe performed");

				onDownToUpSwipe();
			}

			// Returning false leaves the scroll unconsumed for other handlers.
			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			Log.d(TAG, "onFling: ");
			return false;
		}
	}

	private enum State {EXPANDED, COLLAPSED, IDLE}

	AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
		// Starts null, so the first offset change always makes one SquadActivity call.
		private State state;

		@Override
		public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
			// Offset 0 means fully expanded and reaching minus the total scroll range means
			// collapsed; anything between counts as IDLE and is reported as expanded. Example:
			// with a range of 300, -300 collapses and -120 is idle. Callbacks fire only when the
			// state changes.
			if (verticalOffset == 0) {
				if (state != State.EXPANDED) {
					Log.d(TAG, "Expanded");
					((SquadActivity) getActivity()).playerHeaderExpanded();
				}
				state = State.EXPANDED;
			} else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
				if (state != State.COLLAPSED) {
					((SquadActivity) getActivity()).playerHeaderCollapsed();
				}
				state = State.COLLAPSED;
			} else {
				if (state != State.IDLE) {
					((SquadActivity) getActivity()).playerHeaderExpanded();
				}
				state = State.IDLE;
			}
		}
	};

	View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The detector's result decides whether the touch is consumed.
			return mDetector.onTouchEvent(event);
		}
	};
}
