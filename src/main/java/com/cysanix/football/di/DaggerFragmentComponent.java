/*
 * Fills the four fragment types of FragmentComponent from one FragmentModule bound to the fragment
 * being injected. Each inject overload builds that fragment's view extension and presenter. It
 * passes them either to plain setters or to the generated MembersInjector helpers. Collaborators
 * that need the host take the one BaseActivity fetched at the top of the method, so the extension,
 * feedback presenter and navigator share it. Nothing is cached between calls: each provide call
 * builds a new object, except the fragment itself and RxBus.getDefault().
 */
package com.cysanix.football.di;

import com.cysanix.football.data.login.GarlavoLoginRepo;
import com.cysanix.football.ui.common.view.BaseActivity;
import com.cysanix.football.ui.match.presenter.MatchPresenter;
import com.cysanix.football.ui.match.view.MatchFragment;
import com.cysanix.football.ui.match.view.MatchViewExtension;
import com.cysanix.football.ui.videos.garlavo.presenter.GarlavoLivePresenter;
import com.cysanix.football.ui.videos.garlavo.presenter.GarlavoVideoPresenter;
import com.cysanix.football.ui.videos.garlavo.presenter.GarlavoVideosPresenter;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoLiveFragment;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoLiveFragment_MembersInjector;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoLiveViewExtension_Factory;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideoFragment;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideoFragment_MembersInjector;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideoViewExtension_Factory;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideosFragment;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideosFragmentBuilder;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideosFragment_MembersInjector;
import com.cysanix.football.ui.videos.garlavo.view.GarlavoVideosViewExtension_Factory;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  private final FragmentModule fragmentModule;

  private DaggerFragmentComponent(Builder builder) {
    this.fragmentModule = builder.fragmentModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view extension is created directly rather than from the module; only the presenter takes a
   * module object, the RxBus.
   */
  @Override
  public void inject(MatchFragment fragment) {
    fragment.setViewExtension(new MatchViewExtension());
    fragment.setPresenter(new MatchPresenter(fragmentModule.provideRxBus()));
  }

  @Override
  public void inject(GarlavoLiveFragment fragment) {
    // provideActivity calls requireActivity and casts. It throws IllegalStateException if the
    // fragment is detached and ClassCastException if the host is no BaseActivity; BaseFragment
    // injects from onViewCreated, when the fragment is attached.
    BaseActivity activity = fragmentModule.provideActivity();
    GarlavoLiveFragment_MembersInjector.injectExtension(fragment, GarlavoLiveViewExtension_Factory.newGarlavoLiveViewExtension(
        activity, fragmentModule.provideFeedbackPresenter(activity)));
    GarlavoLiveFragment_MembersInjector.injectPresenter(fragment, new GarlavoLivePresenter(fragmentModule.provideGarlavoLoginRepo()));
  }

  @Override
  public void inject(GarlavoVideoFragment fragment) {
    BaseActivity activity = fragmentModule.provideActivity();
    GarlavoVideoFragment_MembersInjector.injectViewExtension(fragment, GarlavoVideoViewExtension_Factory.newGarlavoVideoViewExtension(
        activity, fragmentModule.provideRxBus()));
    // A fresh login repo over the default SharedPreferences of the fragment's context, the same
    // preferences file every other repo built by this module reads.
    GarlavoLoginRepo garlavoLoginRepo = fragmentModule.provideGarlavoLoginRepo();
    GarlavoVideoFragment_MembersInjector.injectPresenter(fragment, new GarlavoVideoPresenter(
        garlavoLoginRepo, fragmentModule.provideUINavigator(activity)));
  }

  /** The fragment's live flag comes from its arguments. */
  @Override
  public void inject(GarlavoVideosFragment fragment) {
    // Argument fields are read before the extension and presenter are built, so nothing created
    // below finds them unset.
    GarlavoVideosFragmentBuilder.injectArguments(fragment);
    GarlavoVideosFragment_MembersInjector.injectExtension(fragment, GarlavoVideosViewExtension_Factory.newGarlavoVideosViewExtension(
        fragmentModule.provideFragment(), fragmentModule.provideRxBus(), fragmentModule.provideTrackingService(),
        fragmentModule.provideUINavigator(fragmentModule.provideActivity())));
    GarlavoVideosFragment_MembersInjector.injectPresenter(fragment, new GarlavoVideosPresenter(fragmentModule.provideGarlavoLoginRepo()));
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when no FragmentModule was given, since every provide call
     * depends on it.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
