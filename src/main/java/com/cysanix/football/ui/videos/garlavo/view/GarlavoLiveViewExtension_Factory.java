/*
 * Supplies GarlavoLiveViewExtension objects to the object graph through Dagger's Factory
 * interface. get() delegates to provideInstance, which pulls a BaseActivity and a
 * FeedbackPresenter from the stored providers on every call. create builds the factory from those
 * providers. newGarlavoLiveViewExtension takes ready values instead.
 */
package com.cysanix.football.ui.videos.garlavo.view;

import dagger.internal.Factory;

import com.cysanix.football.ui.common.view.BaseActivity;
import com.cysanix.football.ui.settings.feedback.presenter.FeedbackPresenter;

import javax.inject.Provider;

/**
 * Creates a GarlavoLiveViewExtension from a BaseActivity and a FeedbackPresenter.
 */
public final class GarlavoLiveViewExtension_Factory implements Factory<GarlavoLiveViewExtension> {
  private final Provider<BaseActivity> baseActivityProvider;

  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public GarlavoLiveViewExtension_Factory(Provider<BaseActivity> baseActivityProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  @Override
  public GarlavoLiveViewExtension get() {
    // Nothing is cached, so every get() builds a new extension. The activity and presenter inside
    // it are whatever their providers return.
    return provideInstance(baseActivityProvider, feedbackPresenterProvider);
  }

  public static GarlavoLiveViewExtension provideInstance(
      Provider<BaseActivity> baseActivityProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    // The activity comes first and the presenter second; this must match the
    // GarlavoLiveViewExtension constructor.
    return new GarlavoLiveViewExtension(baseActivityProvider.get(), feedbackPresenterProvider.get());
  }

  public static GarlavoLiveViewExtension_Factory create(
      Provider<BaseActivity> baseActivityProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    return new GarlavoLiveViewExtension_Factory(baseActivityProvider, feedbackPresenterProvider);
  }

  public static GarlavoLiveViewExtension newGarlavoLiveViewExtension(BaseActivity baseActivity,
      FeedbackPresenter feedbackPresenter) {
    // Bypasses the providers, for callers that already hold both objects.
    return new GarlavoLiveViewExtension(baseActivity, feedbackPresenter);
  }
}
