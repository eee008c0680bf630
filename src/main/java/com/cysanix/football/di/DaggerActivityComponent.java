/*
 * Fills activity members by calling ActivityModule's providers directly, in a fixed order for each
 * activity. Every activity first gets the base members from injectBaseActivity, then its own.
 * Within one inject call, values built once are handed to several consumers, while separate calls
 * build their own. The Builder must be given a module before build, since every provider is
 * reached through it.
 */
package com.cysanix.football.di;

import com.cysanix.football.data.rx.schedulers.Schedulers;
import com.cysanix.football.data.videos.stream.StreamService;
import com.cysanix.football.ui.common.view.BaseActivity;
import com.cysanix.football.ui.gallery.preview.GalleryPreviewActivity;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideoActivity;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideoActivity_MembersInjector;
import com.cysanix.football.ui.videos.view.VideoActivity;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  private final ActivityModule activityModule;

  private DaggerActivityComponent(Builder builder) {
    this.activityModule = builder.activityModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * GalleryPreviewActivity has no injected members of its own.
   */
  @Override
  public void inject(GalleryPreviewActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(VideoActivity activity) {
    injectBaseActivity(activity);
    // One preferences, schedulers and stream service are built here and shared. The activity and
    // its KSession use the same Schedulers, and the DRM repo and KSession use the same
    // StreamService; the base members got their own preferences call.
    SharedPreferences sharedPreferences = activityModule.provideSharedPreferences();
    Schedulers schedulers = activityModule.provideSchedulers();
    StreamService streamService = activityModule.provideStreamService();
    activity.setSchedulers(schedulers);
    activity.setStreamDrmRepo(activityModule.provideStreamDrmRepo(streamService));
    activity.setTrackingService(activityModule.provideTrackingService());
    activity.setKSession(activityModule.provideKSession(streamService, sharedPreferences, schedulers));
  }

  @Override
  public void inject(GarlavoVideoActivity activity) {
    injectBaseActivity(activity);
    // The same login repo goes to the activity and into GarlavoRepo, so both hold one instance.
    com.cysanix.football.data.login.GarlavoLoginRepo garlavoLoginRepo = activityModule.provideGarlavoLoginRepo(activityModule.provideSharedPreferences());
    GarlavoVideoActivity_MembersInjector.injectGarlavoLoginRepo(activity, garlavoLoginRepo);
    GarlavoVideoActivity_MembersInjector.injectUiNavigator(activity, activityModule.provideUINavigator());
    GarlavoVideoActivity_MembersInjector.injectGarlavoRepo(activity, activityModule.provideGarlavoRepo(garlavoLoginRepo));
    GarlavoVideoActivity_MembersInjector.injectSchedulers(activity, activityModule.provideSchedulers());
    GarlavoVideoActivity_MembersInjector.injectTrackingService(activity, activityModule.provideTrackingService());
  }

  private void injectBaseActivity(BaseActivity activity) {
    activity.setLinkedInTokenHandler(activityModule.provideLinkedInTokenHandler(activityModule.provideSharedPreferences()));
    activity.setRx2Schedulers(activityModule.provideRx2Schedulers());
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private Builder() {
    }

    public ActivityComponent build() {
      if (activityModule == null) {
        // A missing module fails here rather than at the first inject call.
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module is rejected here by checkNotNull, which throws NullPointerException.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
