/*
 * Injects a GarlavoVideoActivity's dependencies from seven Providers through Dagger's
 * MembersInjector. injectMembers pulls each value in a fixed order and passes it to a setter. The
 * repositories, navigator, schedulers and tracking service go through static setters declared
 * here, which can also be used on their own.
 */
package com.cysanix.football.ui.videos.garlavo.view;

import dagger.MembersInjector;

import com.cysanix.football.data.login.GarlavoLoginRepo;
import com.cysanix.football.data.tracking.TrackingService;
import com.cysanix.football.data.rx.schedulers.Rx2Schedulers;
import com.cysanix.football.data.rx.schedulers.Schedulers;
import com.cysanix.football.data.videos.GarlavoRepo;
import com.cysanix.football.ui.common.LinkedInTokenHandler;
import com.cysanix.football.ui.common.UINavigator;
import com.cysanix.football.ui.common.view.ActivityInjections;

import javax.inject.Provider;

/**
 * Fills seven fields of a GarlavoVideoActivity; the first two are set through ActivityInjections,
 * the rest directly.
 */
public final class GarlavoVideoActivity_MembersInjector implements MembersInjector<GarlavoVideoActivity> {
  private final Provider<LinkedInTokenHandler> linkedInTokenHandlerProvider;

  /**
   * Two scheduler types are held. Rx2Schedulers goes to the ActivityInjections setter, while
   * Schedulers goes to the activity's own schedulers field.
   */
  private final Provider<Rx2Schedulers> rx2SchedulersProvider;

  private final Provider<GarlavoLoginRepo> garlavoLoginRepoProvider;

  private final Provider<UINavigator> uiNavigatorProvider;

  private final Provider<GarlavoRepo> garlavoRepoProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public GarlavoVideoActivity_MembersInjector(
      Provider<LinkedInTokenHandler> linkedInTokenHandlerProvider,
      Provider<Rx2Schedulers> rx2SchedulersProvider,
      Provider<GarlavoLoginRepo> garlavoLoginRepoProvider,
      Provider<UINavigator> uiNavigatorProvider, Provider<GarlavoRepo> garlavoRepoProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.linkedInTokenHandlerProvider = linkedInTokenHandlerProvider;
    this.rx2SchedulersProvider = rx2SchedulersProvider;
    this.garlavoLoginRepoProvider = garlavoLoginRepoProvider;
    this.uiNavigatorProvider = uiNavigatorProvider;
    this.garlavoRepoProvider = garlavoRepoProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  /**
   * Static entry point that wraps the seven providers, taking them in the same order as the
   * constructor.
   */
  public static MembersInjector<GarlavoVideoActivity> create(
      Provider<LinkedInTokenHandler> linkedInTokenHandlerProvider,
      Provider<Rx2Schedulers> rx2SchedulersProvider,
      Provider<GarlavoLoginRepo> garlavoLoginRepoProvider,
      Provider<UINavigator> uiNavigatorProvider, Provider<GarlavoRepo> garlavoRepoProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new GarlavoVideoActivity_MembersInjector(linkedInTokenHandlerProvider, rx2SchedulersProvider, garlavoLoginRepoProvider, uiNavigatorProvider, garlavoRepoProvider, schedulersProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(GarlavoVideoActivity instance) {
    // The two ActivityInjections calls run before any field declared for this activity is written.
    // Each provider is asked for its value just before the matching setter runs.
    ActivityInjections.injectLinkedInTokenHandler(instance, linkedInTokenHandlerProvider.get());
    ActivityInjections.injectRx2Schedulers(instance, rx2SchedulersProvider.get());
    injectGarlavoLoginRepo(instance, garlavoLoginRepoProvider.get());
    injectUiNavigator(instance, uiNavigatorProvider.get());
    injectGarlavoRepo(instance, garlavoRepoProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    // Each injectMembers call asks every provider exactly once, so one activity costs seven get()
    // calls.
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  public static void injectGarlavoLoginRepo(GarlavoVideoActivity instance,
      GarlavoLoginRepo garlavoLoginRepo) {
    // These are direct field writes, so garlavoLoginRepo and the other four fields set below must
    // not be private in GarlavoVideoActivity.
    instance.garlavoLoginRepo = garlavoLoginRepo;
  }

  public static void injectUiNavigator(GarlavoVideoActivity instance, UINavigator uiNavigator) {
    instance.uiNavigator = uiNavigator;
  }

  public static void injectGarlavoRepo(GarlavoVideoActivity instance, GarlavoRepo garlavoRepo) {
    instance.garlavoRepo = garlavoRepo;
  }

  public static void injectSchedulers(GarlavoVideoActivity instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectTrackingService(GarlavoVideoActivity instance,
      TrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}
