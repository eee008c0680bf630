/*
 * Wires the FanScore screens to their dependencies: the Builder requires a FanScoreModule, and the
 * private constructor runs initialize once to chain module-backed factories into providers. Each
 * inject overload then hands a screen its view model factory or repository, and four accessor
 * methods expose repositories to other code. Providers wrapped in DoubleCheck create their object
 * at most once per component, and every screen and accessor shares it. The IO and UI schedulers,
 * navigator, tracking broadcaster and location checker stay unwrapped, so the module is asked
 * again on each get().
 */
package com.cysanix.fanscore2.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.cysanix.fanscore2.data.fanscore.FanScoreRepository;
import com.cysanix.fanscore2.data.fanscore.FanScoreRepository_Factory;
import com.cysanix.fanscore2.data.polls.PollsRepository;
import com.cysanix.fanscore2.data.polls.PollsRepository_Factory;
import com.cysanix.fanscore2.data.polls.PollsService;
import com.cysanix.fanscore2.data.pundits.PunditRepository;
import com.cysanix.fanscore2.data.pundits.PunditRepository_Factory;
import com.cysanix.fanscore2.data.pundits.PunditService;
import com.cysanix.fanscore2.data.sponsor.SponsorRepository;
import com.cysanix.fanscore2.data.sponsor.SponsorRepository_Factory;
import com.cysanix.fanscore2.data.sponsor.SponsorService;
import com.cysanix.fanscore2.ui.PredictorContainerFragment;
import com.cysanix.fanscore2.ui.PredictorContainerFragment_MembersInjector;
import com.cysanix.fanscore2.ui.PredictorContainerViewModelFactory;
import com.cysanix.fanscore2.ui.PredictorContainerViewModelFactory_Factory;
import com.cysanix.fanscore2.ui.authentication.FanScoreCreateAccount1Fragment;
import com.cysanix.fanscore2.ui.authentication.FanScoreCreateAccount1Fragment_MembersInjector;
import com.cysanix.fanscore2.ui.authentication.FanScoreCreateAccount1ViewModelFactory;
import com.cysanix.fanscore2.ui.authentication.FanScoreCreateAccount1ViewModelFactory_Factory;
import com.cysanix.fanscore2.ui.authentication.contactpreferences.ContactPreferencesFragment;
import com.cysanix.fanscore2.ui.authentication.contactpreferences.ContactPreferencesFragment_MembersInjector;
import com.cysanix.fanscore2.ui.authentication.contactpreferences.ContactPreferencesViewModelFactory;
import com.cysanix.fanscore2.ui.authentication.contactpreferences.ContactPreferencesViewModelFactory_Factory;
import com.cysanix.fanscore2.ui.confirmemail.FanScoreConfirmEmailActivity;
import com.cysanix.fanscore2.ui.confirmemail.FanScoreConfirmEmailActivity_MembersInjector;
import com.cysanix.fanscore2.ui.confirmemail.FanScoreConfirmEmailViewModelFactory;
import com.cysanix.fanscore2.ui.confirmemail.FanScoreConfirmEmailViewModelFactory_Factory;
import com.cysanix.fanscore2.ui.contact.FanScoreContactPreferencesActivity;
import com.cysanix.fanscore2.ui.contact.FanScoreContactPreferencesActivity_MembersInjector;
import com.cysanix.fanscore2.ui.main.FanScore1x2PredictorFragment;
import com.cysanix.fanscore2.ui.main.FanScore1x2PredictorFragment_MembersInjector;
import com.cysanix.fanscore2.ui.main.FanScoreFirstTryScorerPredictorFragment;
import com.cysanix.fanscore2.ui.main.FanScoreFirstTryScorerPredictorFragment_MembersInjector;
import com.cysanix.fanscore2.ui.main.FanScoreFullTimePredictorFragment;
import com.cysanix.fanscore2.ui.main.FanScoreFullTimePredictorFragment_MembersInjector;
import com.cysanix.fanscore2.ui.motm.FanScoreManualMotmFragment;
import com.cysanix.fanscore2.ui.motm.FanScoreManualMotmFragment_MembersInjector;
import com.cysanix.fanscore2.ui.motm.FanScoreManualMotmViewModelFactory;
import com.cysanix.fanscore2.ui.motm.FanScoreManualMotmViewModelFactory_Factory;
import com.cysanix.fanscore2.ui.widget.PredictionsFragment;
import com.cysanix.fanscore2.ui.widget.PredictionsFragment_MembersInjector;
import com.cysanix.fanscore2.ui.widget.PredictionsViewModelFactory;
import com.cysanix.fanscore2.ui.widget.PredictionsViewModelFactory_Factory;
import com.cysanix.fs.auth.data.AuthRepository;
import com.cysanix.fs.betting.data.BettingRepository;
import com.cysanix.fs.common.LocationChecker;
import com.cysanix.fs.navigator.Navigator;
import com.cysanix.fs.predictor.data.PredictorRepository;
import com.cysanix.fs.profile.data.ProfileRepository;
import com.cysanix.tracker.core.TrackingBroadcaster;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Fields are assigned only in initialize, which runs from the constructor, so every provider is
 * set before any inject or accessor method can be reached.
 */
public final class DaggerFanScoreComponent implements FanScoreComponent {
  /**
   * The six view model factory providers are all DoubleCheck-wrapped, so every screen of one kind
   * injected by this component receives the same factory instance.
   */
  private Provider<FanScoreCreateAccount1ViewModelFactory> fanScoreCreateAccount1ViewModelFactoryProvider;

  private Provider<FanScoreConfirmEmailViewModelFactory> fanScoreConfirmEmailViewModelFactoryProvider;

  private Provider<FanScoreManualMotmViewModelFactory> fanScoreManualMotmViewModelFactoryProvider;

  private Provider<PredictionsViewModelFactory> predictionsViewModelFactoryProvider;

  private Provider<PredictorContainerViewModelFactory> predictorContainerViewModelFactoryProvider;

  private Provider<ContactPreferencesViewModelFactory> contactPreferencesViewModelFactoryProvider;

  /**
   * Memoized auth repository shared by the create-account, confirm-email, polls, FanScore,
   * predictions and predictor-container graphs, so all of them see one AuthRepository per
   * component.
   */
  private Provider<AuthRepository> provideAuthRepoProvider;

  /**
   * Not memoized: each dependent that is built calls the module's provideIoScheduler again, so
   * whether schedulers are shared depends entirely on what the module returns.
   */
  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<ProfileRepository> provideProfileRepoProvider;

  private Provider<SponsorService> provideSponsorServiceProvider;

  private Provider<SponsorRepository> sponsorRepositoryProvider;

  private Provider<PollsService> providePollsServiceProvider;

  private Provider<PollsRepository> pollsRepositoryProvider;

  /**
   * One memoized predictor repository serves the three predictor fragments and the FanScore
   * repository alike.
   */
  private Provider<PredictorRepository> providePredictorRepoProvider;

  /**
   * Left unwrapped, so each new contact-preferences view model factory would ask the module for a
   * broadcaster, though that factory is itself memoized and built only once.
   */
  private Provider<TrackingBroadcaster> provideTrackingBroadcasterProvider;

  private Provider<FanScoreRepository> fanScoreRepositoryProvider;

  private Provider<PunditService> providePunditServiceProvider;

  private Provider<PunditRepository> punditRepositoryProvider;

  private Provider<BettingRepository> provideBettingRepoProvider;

  private Provider<LocationChecker> provideLocationCheckerProvider;

  /**
   * Private so that instances come only from Builder.build(), after the module requirement has
   * been checked.
   */
  private DaggerFanScoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls get() on the memoized provider, so injecting this fragment twice, or two copies of it,
   * gives both the same view model factory.
   */
  private FanScoreCreateAccount1Fragment injectFanScoreCreateAccount1Fragment(
      FanScoreCreateAccount1Fragment instance) {
    FanScoreCreateAccount1Fragment_MembersInjector.injectViewModelFactory(instance, fanScoreCreateAccount1ViewModelFactoryProvider.get());
    return instance;
  }

  private FanScoreConfirmEmailActivity injectFanScoreConfirmEmailActivity(
      FanScoreConfirmEmailActivity instance) {
    FanScoreConfirmEmailActivity_MembersInjector.injectViewModelFactory(instance, fanScoreConfirmEmailViewModelFactoryProvider.get());
    return instance;
  }

  private FanScoreContactPreferencesActivity injectFanScoreContactPreferencesActivity(
      FanScoreContactPreferencesActivity instance) {
    // Unlike the other screens, this activity receives the ProfileRepository itself rather than a
    // view model factory, and it is the same instance that the contact-preferences and predictions
    // graphs use.
    FanScoreContactPreferencesActivity_MembersInjector.injectProfileRepo(instance, provideProfileRepoProvider.get());
    return instance;
  }

  private FanScoreManualMotmFragment injectFanScoreManualMotmFragment(
      FanScoreManualMotmFragment instance) {
    FanScoreManualMotmFragment_MembersInjector.injectViewModelFactory(instance, fanScoreManualMotmViewModelFactoryProvider.get());
    return instance;
  }

  private FanScore1x2PredictorFragment injectFanScore1x2PredictorFragment(
      FanScore1x2PredictorFragment instance) {
    // The three predictor fragments each draw from providePredictorRepoProvider, so they all hold
    // one shared PredictorRepository.
    FanScore1x2PredictorFragment_MembersInjector.injectPredictorRepo(instance, providePredictorRepoProvider.get());
    return instance;
  }

  private FanScoreFirstTryScorerPredictorFragment injectFanScoreFirstTryScorerPredictorFragment(
      FanScoreFirstTryScorerPredictorFragment instance) {
    FanScoreFirstTryScorerPredictorFragment_MembersInjector.injectPredictorRepository(instance, providePredictorRepoProvider.get());
    return instance;
  }

  private FanScoreFullTimePredictorFragment injectFanScoreFullTimePredictorFragment(
      FanScoreFullTimePredictorFragment instance) {
    FanScoreFullTimePredictorFragment_MembersInjector.injectPredictorRepo(instance, providePredictorRepoProvider.get());
    return instance;
  }

  private ContactPreferencesFragment injectContactPreferencesFragment(
      ContactPreferencesFragment instance) {
    ContactPreferencesFragment_MembersInjector.injectViewModelFactory(instance, contactPreferencesViewModelFactoryProvider.get());
    return instance;
  }

  private PredictionsFragment injectPredictionsFragment(PredictionsFragment instance) {
    PredictionsFragment_MembersInjector.injectViewModelFactory(instance, predictionsViewModelFactoryProvider.get());
    return instance;
  }

  private PredictorContainerFragment injectPredictorContainerFragment(
      PredictorContainerFragment instance) {
    PredictorContainerFragment_MembersInjector.injectViewModelFactory(instance, predictorContainerViewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Order matters: each create call receives the current value of the provider fields it depends
   * on, so a dependency must be assigned before any line that passes it on; moving a line above
   * its inputs would hand a null provider to that factory.
   */
  private void initialize(final Builder builder) {
    // Wrapping in DoubleCheck means the module's provideAuthRepo is called once, on the first
    // get(), and the result is cached for the life of this component.
    this.provideAuthRepoProvider = DoubleCheck.provider(FanScoreModule_ProvideAuthRepoFactory.create(builder.fanScoreModule));
    // The UI scheduler and navigator on the next two lines follow the same pattern: a bare factory
    // with no caching, so each get() calls the module method again.
    this.provideIoSchedulerProvider = FanScoreModule_ProvideIoSchedulerFactory.create(builder.fanScoreModule);
    this.provideUiSchedulerProvider = FanScoreModule_ProvideUiSchedulerFactory.create(builder.fanScoreModule);
    this.provideNavigatorProvider = FanScoreModule_ProvideNavigatorFactory.create(builder.fanScoreModule);
    // Built lazily: nothing here calls get(), so the auth repository and schedulers are only
    // created when the first create-account fragment is injected.
    this.fanScoreCreateAccount1ViewModelFactoryProvider = DoubleCheck.provider(FanScoreCreateAccount1ViewModelFactory_Factory.create(provideAuthRepoProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideNavigatorProvider));
    this.fanScoreConfirmEmailViewModelFactoryProvider = DoubleCheck.provider(FanScoreConfirmEmailViewModelFactory_Factory.create(provideAuthRepoProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.provideProfileRepoProvider = DoubleCheck.provider(FanScoreModule_ProvideProfileRepoFactory.create(builder.fanScoreModule));
    this.provideSponsorServiceProvider = DoubleCheck.provider(FanScoreModule_ProvideSponsorServiceFactory.create(builder.fanScoreModule));
    // The service provider is memoized and then fed into the repository factory, which is memoized
    // too, so one SponsorRepository wraps one SponsorService.
    this.sponsorRepositoryProvider = DoubleCheck.provider(SponsorRepository_Factory.create(provideSponsorServiceProvider));
    this.providePollsServiceProvider = DoubleCheck.provider(FanScoreModule_ProvidePollsServiceFactory.create(builder.fanScoreModule));
    // Depends on the polls service, auth repository and both schedulers, so all four must already
    // be assigned above this line.
    this.pollsRepositoryProvider = DoubleCheck.provider(PollsRepository_Factory.create(providePollsServiceProvider, provideAuthRepoProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    // Uses the sponsor and polls repository providers from the lines above; reordering them below
    // this line would pass nulls.
    this.fanScoreManualMotmViewModelFactoryProvider = DoubleCheck.provider(FanScoreManualMotmViewModelFactory_Factory.create(sponsorRepositoryProvider, pollsRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideNavigatorProvider));
    this.providePredictorRepoProvider = DoubleCheck.provider(FanScoreModule_ProvidePredictorRepoFactory.create(builder.fanScoreModule));
    this.provideTrackingBroadcasterProvider = FanScoreModule_ProvideTrackingBroadcasterFactory.create(builder.fanScoreModule);
    this.contactPreferencesViewModelFactoryProvider = DoubleCheck.provider(ContactPreferencesViewModelFactory_Factory.create(provideProfileRepoProvider, provideIoSchedulerProvider, provideUiSchedulerProvider, provideTrackingBroadcasterProvider));
    // Combines the auth, profile and predictor repositories with both schedulers; its profile and
    // predictor inputs are the same memoized providers used elsewhere, so no second copy is
    // created.
    this.fanScoreRepositoryProvider = DoubleCheck.provider(FanScoreRepository_Factory.create(provideAuthRepoProvider, provideProfileRepoProvider, providePredictorRepoProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.providePunditServiceProvider = DoubleCheck.provider(FanScoreModule_ProvidePunditServiceFactory.create(builder.fanScoreModule));
    this.punditRepositoryProvider = DoubleCheck.provider(PunditRepository_Factory.create(providePunditServiceProvider));
    this.provideBettingRepoProvider = DoubleCheck.provider(FanScoreModule_ProvideBettingRepoFactory.create(builder.fanScoreModule));
    this.provideLocationCheckerProvider = FanScoreModule_ProvideLocationCheckerFactory.create(builder.fanScoreModule);
    // The widest graph, with eight inputs, and it comes last among the view model factories
    // because it needs the FanScore, sponsor, betting and location-checker providers that are
    // assigned above.
    this.predictionsViewModelFactoryProvider = DoubleCheck.provider(PredictionsViewModelFactory_Factory.create(fanScoreRepositoryProvider, provideAuthRepoProvider, provideProfileRepoProvider, sponsorRepositoryProvider, provideBettingRepoProvider, provideLocationCheckerProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.predictorContainerViewModelFactoryProvider = DoubleCheck.provider(PredictorContainerViewModelFactory_Factory.create(provideAuthRepoProvider, provideNavigatorProvider));
  }

  /**
   * Each inject overload just delegates to its private helper and discards the returned instance.
   */
  @Override
  public void inject(FanScoreCreateAccount1Fragment fragment) {
    injectFanScoreCreateAccount1Fragment(fragment);
  }

  @Override
  public void inject(FanScoreConfirmEmailActivity activity) {
    injectFanScoreConfirmEmailActivity(activity);
  }

  @Override
  public void inject(FanScoreContactPreferencesActivity activity) {
    injectFanScoreContactPreferencesActivity(activity);
  }

  @Override
  public void inject(FanScoreManualMotmFragment fragment) {
    injectFanScoreManualMotmFragment(fragment);
  }

  @Override
  public void inject(FanScore1x2PredictorFragment fragment) {
    injectFanScore1x2PredictorFragment(fragment);
  }

  @Override
  public void inject(FanScoreFirstTryScorerPredictorFragment fragment) {
    injectFanScoreFirstTryScorerPredictorFragment(fragment);
  }

  @Override
  public void inject(FanScoreFullTimePredictorFragment fragment) {
    injectFanScoreFullTimePredictorFragment(fragment);
  }

  @Override
  public void inject(ContactPreferencesFragment fragment) {
    injectContactPreferencesFragment(fragment);
  }

  /**
   * Returns the component-wide memoized repository, the same instance the manual MOTM view model
   * factory receives.
   */
  @Override
  public PollsRepository pollsRepository() {
    return pollsRepositoryProvider.get();
  }

  @Override
  public FanScoreRepository fanScoreRepository() {
    return fanScoreRepositoryProvider.get();
  }

  @Override
  public AuthRepository authRepository() {
    return provideAuthRepoProvider.get();
  }

  /**
   * The pundit repository is not injected into any screen here; this accessor is its only way out
   * of the component.
   */
  @Override
  public PunditRepository punditRepository() {
    return punditRepositoryProvider.get();
  }

  @Override
  public void inject(PredictionsFragment fragment) {
    injectPredictionsFragment(fragment);
  }

  @Override
  public void inject(PredictorContainerFragment fragment) {
    injectPredictorContainerFragment(fragment);
  }

  /**
   * Collects the single required module; the private constructor forces callers to start from
   * DaggerFanScoreComponent.builder().
   */
  public static final class Builder {
    private FanScoreModule fanScoreModule;

    private Builder() {
    }

    public Builder fanScoreModule(FanScoreModule fanScoreModule) {
      // Rejects null at once with a NullPointerException, so a bad module fails here rather than
      // on the first get().
      this.fanScoreModule = Preconditions.checkNotNull(fanScoreModule);
      return this;
    }

    public FanScoreComponent build() {
      // Throws if fanScoreModule() was never called, so build() cannot produce a component whose
      // factories hold a null module.
      Preconditions.checkBuilderRequirement(fanScoreModule, FanScoreModule.class);
      return new DaggerFanScoreComponent(this);
    }
  }
}
