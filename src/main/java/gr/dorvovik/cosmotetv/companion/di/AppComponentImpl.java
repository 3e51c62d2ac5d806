package gr.dorvovik.cosmotetv.companion.di;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import gr.dorvovik.cosmotetv.companion.CCAppApplication;
import gr.dorvovik.cosmotetv.companion.epg.EpgRepositoryProvider;
import gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.MainSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ObjectMapperProvider;
import gr.dorvovik.cosmotetv.companion.di2.PlaybillDetailsSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ProvideCacheDaoFactory;
import gr.dorvovik.cosmotetv.companion.di2.ProvideDatabaseFactory;
import gr.dorvovik.cosmotetv.companion.di2.ProvideEpgServiceFactory;
import gr.dorvovik.cosmotetv.companion.di2.ProvideOkHttpClientFactory;
import gr.dorvovik.cosmotetv.companion.di2.ProvideStorageUtilsFactory;
import gr.dorvovik.cosmotetv.companion.di2.ProvideTvDaoFactory;
import gr.dorvovik.cosmotetv.companion.di2.ProvideUtilsFactory;
import gr.dorvovik.cosmotetv.companion.di2.RemoteControlSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.SetupStbSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.SplashScreenSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.TermsOfServiceSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsSubcomponent;
import gr.dorvovik.cosmotetv.companion.epg2.ApplicationObjectMapperFactory;
import gr.dorvovik.cosmotetv.companion.epg2.EpgApplicationDbFactory;
import gr.dorvovik.cosmotetv.companion.epg2.EpgApplicationFactory;
import gr.dorvovik.cosmotetv.companion.epg2.EpgCacheFactory;
import gr.dorvovik.cosmotetv.companion.epg2.EpgDataSourceFactory;
import gr.dorvovik.cosmotetv.companion.epg2.EpgDbCacheFactory;
import gr.dorvovik.cosmotetv.companion.epg2.EpgLoaderFactory;
import gr.dorvovik.cosmotetv.companion.epg2.EpgMapperFactory;
import gr.dorvovik.cosmotetv.companion.epg2.EpgRepositoryFactory;
import gr.dorvovik.cosmotetv.companion.ui.MainActivity;
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity;
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsActivity;
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsViewModel;
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsViewModelFactory;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowViewModel;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowViewModelFactory;
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsActivity;
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsViewModel;
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsViewModelFactory;
import gr.dorvovik.cosmotetv.companion.ui.remotecontrol.RemoteControlActivity;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvViewModel;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvViewModel_Factory;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.SetupStbActivity;
import gr.dorvovik.cosmotetv.companion.ui.tos.TermsOfServiceActivity;
import gr.dorvovik.cosmotetv.companion.ui.vod.VodViewModel;
import gr.dorvovik.cosmotetv.companion.ui.vod.VodViewModel_Factory;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsActivity;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsViewModel;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsViewModel_Factory;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.EpisodeDetailsActivity;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsViewModel;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsViewModel_Factory;
import gr.dorvovik.cosmotetv.companion.ui.welcome.WelcomeScreenActivity;
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;
import gr.dorvovik.cosmotetv.companion.utils.HelperFactory;
import gr.dorvovik.cosmotetv.companion.utils.MyAppGlideModule;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactoryProvider;

import java.util.Collections;

// Dependency-injection component of the application: wires the application-level providers,
// the activity injector builders, the view-model factories and the action receiver injection.
public final class AppComponentImpl implements AppComponent {
  /**
   * Each builder provider below returns a new builder on every get(). A builder holds the instance
   * seeded into it, so one must never be shared between two injections. injectApp keys these
   * providers by activity class.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.SplashScreenSubcomponent.Builder.BuilderImpl> programLandscapeInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.SplashScreenSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.SplashScreenSubcomponent.Builder.BuilderImpl get() {
        return new SplashScreenActivityFactory();
      }
    };

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.MainSubcomponent.Builder.BuilderImpl> childFragmentInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.MainSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.MainSubcomponent.Builder.BuilderImpl get() {
        return new MainActivitySubcomponentBuilder();
      }
    };

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.RemoteControlSubcomponent.Builder.BuilderImpl> playingNowChildInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.RemoteControlSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.RemoteControlSubcomponent.Builder.BuilderImpl get() {
        return new RemoteControlActivityBuilder();
      }
    };

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.VodDetailsSubcomponent.Builder.BuilderImpl> programSectionInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.VodDetailsSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.VodDetailsSubcomponent.Builder.BuilderImpl get() {
        return new VodDetailsActivityBuilder();
      }
    };

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.SetupStbSubcomponent.Builder.BuilderImpl> actionReceiverBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.SetupStbSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.SetupStbSubcomponent.Builder.BuilderImpl get() {
        return new SetupStbActivityBuilder();
      }
    };

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.EpisodeDetailsSubcomponent.Builder.BuilderImpl> actionReceiverBuilderProvider2 = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.EpisodeDetailsSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di.module.EpisodeDetailsSubcomponent.Builder.BuilderImpl get() {
        return new EpisodeDetailsSubcomponentBuilder();
      }
    };

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PlaybillDetailsSubcomponent.Builder.BuilderImpl> fragmentBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PlaybillDetailsSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.PlaybillDetailsSubcomponent.Builder.BuilderImpl get() {
        return new PlaybillDetailsActivitySubcomponentBuilder();
      }
    };

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.WelcomeScreenSubcomponent.Builder.BuilderImpl> activityBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.WelcomeScreenSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.WelcomeScreenSubcomponent.Builder.BuilderImpl get() {
        return new WelcomeScreenActivityFactory();
      }
    };

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.ChannelDetailsSubcomponent.Builder.BuilderImpl> actionReceiverBuilderProvider3 = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.ChannelDetailsSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di.module.ChannelDetailsSubcomponent.Builder.BuilderImpl get() {
        return new ChannelDetailsActivitySubcomponentBuilder();
      }
    };

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.TermsOfServiceSubcomponent.Builder.BuilderImpl> programPortraitInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.TermsOfServiceSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.TermsOfServiceSubcomponent.Builder.BuilderImpl get() {
        return new TermsOfServiceBuilder();
      }
    };

  /**
   * Registered only in the broadcast receiver map, never in the activity map.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent.Builder.BuilderImpl> actionReceiverBuilderProvider4 = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent.Builder.BuilderImpl get() {
        return new ActionReceiverSubcomponentBuilder();
      }
    };

  /**
   * Assigned once in the constructor. Every provider that needs the Application reads it from
   * here.
   */
  private javax.inject.Provider<android.app.Application> applicationProvider;

  private javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private javax.inject.Provider<com.fasterxml.jackson.databind.ObjectMapper> objectMapperProvider;

  javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.DeviceRepository> settingsProvider;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface> epgInterfaceProvider;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.utils.EpgSessionInterceptor> firstUtilsProvider;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.utils.AppConfig> utilsProvider;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.db.AppDatabase> appDatabaseProvider;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.db.ChannelDao> appDatabaseProvider2;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository> repositoryProvider;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.db.PlayBillDao> programDaoProvider;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository> epgRepositoryProvider;

  javax.inject.Provider<gr.dorvovik.cosmotetv.companion.analytics.AnalyticsManager> analyticsProvider;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.CategoryRepository> vodRepositoryProvider;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.VodListLoader> vodProvider;

  /**
   * A plain factory rather than a DoubleCheck-wrapped provider. The view-model map stores it
   * directly.
   */
  private gr.dorvovik.cosmotetv.companion.ui.vod.VodViewModel_Factory vodViewModelFactory;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.RentPeriodLoader> vodDetailsProvider;

  private gr.dorvovik.cosmotetv.companion.epg2.EpgMapperFactory vodDetailsRepository;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.VodDetailLoader> seriesProvider;

  private gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsViewModel_Factory vodDetailsViewModelFactory;

  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.SitcomListRepository> episodeProvider;

  private gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsViewModel_Factory seriesDetailsViewModelFactory;

  private gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvViewModel_Factory replayTvViewModelFactory;

  private gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowViewModelFactory playingNowViewModelFactory;

  private gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsViewModelFactory channelDetailsViewModelFactory;

  private gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsViewModelFactory playbillDetailsViewModelFactory;

  /**
   * Keys are view-model classes. The value providers are the factories assigned in the
   * constructor.
   */
  private javax.inject.Provider<java.util.Map<java.lang.Class<? extends android.arch.lifecycle.ViewModel>,javax.inject.Provider<android.arch.lifecycle.ViewModel>>> viewModelFactoryMap;

  javax.inject.Provider<gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory> sessionProvider;

  javax.inject.Provider<gr.dorvovik.cosmotetv.companion.utils.LanguageSwitcher> helperProvider;

  /**
   * Assignment order follows dependency order. Each factory receives the current value of the
   * provider fields passed to it when it is built. Moving a line above the provider it uses would
   * hand that factory a null.
   */
  private AppComponentImpl(Builder builder) {
    // Wraps the application given to the builder so it can be passed wherever a provider is
    // expected. Every get() returns that same object.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck creates the client lazily, once per component. The EPG service factory and
    // injectGlideModule both read this provider, so they share one client.
    this.okHttpClientProvider = DoubleCheck.provider(new ProvideOkHttpClientFactory(builder.networkModule, applicationProvider));
    this.objectMapperProvider = DoubleCheck.provider(new ObjectMapperProvider(builder.stbModule));
    // Needs the object mapper, so it must come after the line above.
    this.settingsProvider = DoubleCheck.provider(new ApplicationObjectMapperFactory(applicationProvider, objectMapperProvider));
    // Depends on both the object mapper and the HTTP client, so both must already be assigned. All
    // repositories and loaders below take this one provider, and therefore one service instance.
    this.epgInterfaceProvider = DoubleCheck.provider(new ProvideEpgServiceFactory(builder.sessionModule, objectMapperProvider, okHttpClientProvider));
    this.firstUtilsProvider = DoubleCheck.provider(new ProvideUtilsFactory(builder.networkModule));
    this.utilsProvider = DoubleCheck.provider(new ProvideStorageUtilsFactory(builder.storageModule));
    // A single database instance. Both DAO providers below are built from it, so the channel and
    // playbill DAOs share it.
    this.appDatabaseProvider = DoubleCheck.provider(new ProvideDatabaseFactory(builder.storageModule, applicationProvider));
    this.appDatabaseProvider2 = DoubleCheck.provider(new ProvideCacheDaoFactory(builder.storageModule, appDatabaseProvider));
    // Takes the channel DAO provider from the line above.
    this.repositoryProvider = DoubleCheck.provider(new EpgApplicationDbFactory(epgInterfaceProvider, applicationProvider, appDatabaseProvider2));
    this.programDaoProvider = DoubleCheck.provider(new ProvideTvDaoFactory(builder.storageModule, appDatabaseProvider));
    // Needs both the playbill DAO and the channel repository, so it comes after both of them.
    this.epgRepositoryProvider = DoubleCheck.provider(new EpgDbCacheFactory(epgInterfaceProvider, programDaoProvider, repositoryProvider));
    // Built after the service, both utility providers and both repositories, because it takes all
    // five.
    this.analyticsProvider = DoubleCheck.provider(new EpgRepositoryProvider(epgInterfaceProvider, firstUtilsProvider, utilsProvider, repositoryProvider, epgRepositoryProvider));
    this.vodRepositoryProvider = DoubleCheck.provider(new EpgApplicationFactory(epgInterfaceProvider, applicationProvider));
    this.vodProvider = DoubleCheck.provider(new EpgDataSourceFactory(epgInterfaceProvider));
    // The view-model factories are not wrapped in DoubleCheck, so this component caches nothing
    // they return. Only the repositories and loaders they receive are single instances.
    this.vodViewModelFactory = new VodViewModel_Factory(vodRepositoryProvider, vodProvider);
    this.vodDetailsProvider = DoubleCheck.provider(new EpgCacheFactory(epgInterfaceProvider));
    // Also left unwrapped, unlike the loaders beside it. Every request goes straight to this
    // factory.
    this.vodDetailsRepository = new EpgMapperFactory(epgInterfaceProvider);
    this.seriesProvider = DoubleCheck.provider(new EpgLoaderFactory(epgInterfaceProvider));
    this.vodDetailsViewModelFactory = new VodDetailsViewModel_Factory(vodDetailsProvider, vodDetailsRepository, seriesProvider);
    this.episodeProvider = DoubleCheck.provider(new EpgRepositoryFactory(epgInterfaceProvider));
    this.seriesDetailsViewModelFactory = new SeriesDetailsViewModel_Factory(episodeProvider);
    this.replayTvViewModelFactory = new ReplayTvViewModel_Factory(repositoryProvider, epgRepositoryProvider);
    this.playingNowViewModelFactory = new PlayingNowViewModelFactory(repositoryProvider, epgRepositoryProvider);
    this.channelDetailsViewModelFactory = new ChannelDetailsViewModelFactory(epgRepositoryProvider);
    this.playbillDetailsViewModelFactory = new PlaybillDetailsViewModelFactory(epgRepositoryProvider, repositoryProvider);
    // View-model classes mapped to the factories that create them
    a.b.f_2.a_2 mapBuilder = new a.b.f_2.a_2<>((byte) 0)
        .a(VodViewModel.class, vodViewModelFactory)
        .a(VodDetailsViewModel.class, vodDetailsViewModelFactory)
        .a(SeriesDetailsViewModel.class, seriesDetailsViewModelFactory)
        .a(ReplayTvViewModel.class, replayTvViewModelFactory)
        .a(PlayingNowViewModel.class, playingNowViewModelFactory)
        .a(ChannelDetailsViewModel.class, channelDetailsViewModelFactory)
        .a(PlaybillDetailsViewModel.class, playbillDetailsViewModelFactory);
    this.viewModelFactoryMap = new a.b.f_2<>(mapBuilder.a_5, (byte) 0);
    // Must follow the map's completion. DoubleCheck yields one view-model factory instance for
    // every caller of sessionProvider.
    this.sessionProvider = DoubleCheck.provider(new ViewModelFactoryProvider(viewModelFactoryMap));
    // Receives four providers that are already single instances. The helper therefore sees the
    // same service and repositories as the view models.
    this.helperProvider = DoubleCheck.provider(new HelperFactory(epgInterfaceProvider, repositoryProvider, epgRepositoryProvider, vodRepositoryProvider));
  }

  /**
   * The only way to obtain a component, because the constructor is private and reads its modules
   * and application from the builder.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fills the application's activity and broadcast receiver injectors. An activity or receiver
   * class absent from these maps has no builder in this component.
   */
  @Override
  public final void injectApp(CCAppApplication app) {
      // The expected size 10 equals the number of put calls below, so keep it in step when an
      // activity is added. The raw Provider casts are needed because each field is typed to its
      // own builder class, and Java generics do not accept that as a Provider of
      // AndroidInjector.Factory.
      app.activityInjector = a.a.d_2.a(MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(10).
          put(
              SplashScreenActivity.class,
              (javax.inject.Provider) programLandscapeInjectorProvider).
          put(
              MainActivity.class,
              (javax.inject.Provider) childFragmentInjectorProvider).
          put(
              RemoteControlActivity.class,
              (javax.inject.Provider) playingNowChildInjectorProvider).
          put(
              VodDetailsActivity.class,
              (javax.inject.Provider) programSectionInjectorProvider)
          .put(SetupStbActivity.class,
              (javax.inject.Provider) actionReceiverBuilderProvider)
          .put(EpisodeDetailsActivity.class,
              (javax.inject.Provider) actionReceiverBuilderProvider2).
          put(
              PlaybillDetailsActivity.class,
              (javax.inject.Provider) fragmentBuilderProvider).
          put(
              WelcomeScreenActivity.class,
              (javax.inject.Provider) activityBuilderProvider).
          put(
              ChannelDetailsActivity.class,
              (javax.inject.Provider) actionReceiverBuilderProvider3).
          put(
              TermsOfServiceActivity.class,
              (javax.inject.Provider) programPortraitInjectorProvider).
          build(), Collections.emptyMap());
      // ActionReceiver is the only broadcast receiver given a builder. Collections.singletonMap
      // makes this map immutable.
      app.broadcastReceiverInjector = a.a.d_2.a(
              Collections.singletonMap(ActionReceiver.class, actionReceiverBuilderProvider4),
              Collections.emptyMap());
  }

  /**
   * Hands Glide the same single client the EPG service uses, so both share its connection pool and
   * settings.
   */
  @Override
  public final void injectGlideModule(MyAppGlideModule glideModule) {
      glideModule.okHttpClient = okHttpClientProvider.get();
  }

  /**
   * Every builder below follows the same contract: seedInstance must be called with the matching
   * activity before build.
   */
  final class PlaybillDetailsActivitySubcomponentBuilder extends PlaybillDetailsSubcomponent.Builder.BuilderImpl {
    private PlaybillDetailsActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // The cast throws ClassCastException for any other type, and checkNotNull throws
      // NullPointerException for null. A wrong seed therefore fails here rather than in build.
      this.activity = Preconditions.checkNotNull((PlaybillDetailsActivity) instance);
    }

    private PlaybillDetailsActivity activity;

    @Override
    public final AndroidInjector build() {
      // Reached only when seedInstance was never called.
      if (activity == null) {
        throw new IllegalStateException(PlaybillDetailsActivity.class.getCanonicalName()
            + " must be set");
      }
      return new HomeSubcomponentImpl();
    }
  }

  /**
   * Same seed-then-build contract as PlaybillDetailsActivitySubcomponentBuilder.
   */
  final class SetupStbActivityBuilder extends SetupStbSubcomponent.Builder.BuilderImpl {
    private SetupStbActivityBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // A non-SetupStbActivity argument fails on this cast.
      this.activity = Preconditions.checkNotNull((SetupStbActivity) instance);
    }

    private SetupStbActivity activity;

    @Override
    public final AndroidInjector build() {
      if (activity == null) {
        throw new IllegalStateException(SetupStbActivity.class.getCanonicalName()
            + " must be set");
      }
      return new SetupStbSubcomponentImpl();
    }
  }

  /**
   * Same seed-then-build contract, bound to VodDetailsActivity in injectApp.
   */
  final class VodDetailsActivityBuilder extends VodDetailsSubcomponent.Builder.BuilderImpl {
    private VodDetailsActivityBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      this.activity = Preconditions.checkNotNull((VodDetailsActivity) instance);
    }

    private VodDetailsActivity activity;

    @Override
    public final AndroidInjector build() {
      if (activity == null) {
        throw new IllegalStateException(VodDetailsActivity.class.getCanonicalName()
            + " must be set");
      }
      return new HomeSubcomponentImpl2();
    }
  }

  /**
   * Same seed-then-build contract, bound to RemoteControlActivity in injectApp.
   */
  final class RemoteControlActivityBuilder extends RemoteControlSubcomponent.Builder.BuilderImpl {
    private RemoteControlActivityBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      this.activity = Preconditions.checkNotNull((RemoteControlActivity) instance);
    }

    private RemoteControlActivity activity;

    @Override
    public final AndroidInjector build() {
      if (activity == null) {
        throw new IllegalStateException(RemoteControlActivity.class.getCanonicalName()
            + " must be set");
      }
      return new RemoteControlActivityComponent();
    }
  }

  /**
   * Same seed-then-build contract, bound to MainActivity in injectApp.
   */
  final class MainActivitySubcomponentBuilder extends MainSubcomponent.Builder.BuilderImpl {
    private MainActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      this.mainActivity = Preconditions.checkNotNull((MainActivity) instance);
    }

    private MainActivity mainActivity;

    @Override
    public final AndroidInjector build() {
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName()
            + " must be set");
      }
      return new MainActivitySubcomponent();
    }
  }

  /**
   * Same seed-then-build contract, bound to SplashScreenActivity in injectApp.
   */
  final class SplashScreenActivityFactory extends SplashScreenSubcomponent.Builder.BuilderImpl {
    private SplashScreenActivityFactory() {}

    @Override
    public final void seedInstance(Object instance) {
      this.activity = Preconditions.checkNotNull((SplashScreenActivity) instance);
    }

    private SplashScreenActivity activity;

    @Override
    public final AndroidInjector build() {
      if (activity == null) {
        throw new IllegalStateException(SplashScreenActivity.class.getCanonicalName()
            + " must be set");
      }
      return new SplashScreenSubcomponentImpl();
    }
  }

  /**
   * Sets ActionReceiver fields directly from this component's providers.
   */
  final class ActionReceiverMembersInjector
      implements ActionReceiverSubcomponent.Builder {

    /**
     * The cast throws ClassCastException for anything but an ActionReceiver. Every receiver gets
     * the same DeviceRepository, because settingsProvider is DoubleCheck-wrapped.
     */
    @Override
    public final void inject(Object instance) {
      ((ActionReceiver) instance).deviceRepository = AppComponentImpl.this.settingsProvider.get();
    }

    private ActionReceiverMembersInjector() {}
  }

  /**
   * Same seed-then-build contract. The injector it returns holds no state of its own.
   */
  final class ActionReceiverSubcomponentBuilder extends ActionReceiverSubcomponent.Builder.BuilderImpl {
    private ActionReceiverSubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // Null or a non-ActionReceiver argument fails here, before build is reached.
      this.actionReceiver = Preconditions.checkNotNull((ActionReceiver) instance);
    }

    private ActionReceiver actionReceiver;

    @Override
    public final AndroidInjector build() {
      // Thrown when build runs before seedInstance.
      if (actionReceiver == null) {
        throw new IllegalStateException(ActionReceiver.class.getCanonicalName()
            + " must be set");
      }
      return new ActionReceiverMembersInjector();
    }
  }

  /**
   * Holds the fragment injector builder providers. As at component level, each get() returns a
   * fresh builder, so seeded fragments are never shared.
   */
  final class TermsOfServiceComponent implements TermsOfServiceSubcomponent.Builder {
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent.Builder.BuilderImpl> channelInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent.Builder.BuilderImpl get() {
        return new ApplicationSubcomponentBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.PlayingNowSubcomponent.Builder.BuilderImpl> stbInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.PlayingNowSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di.module.PlayingNowSubcomponent.Builder.BuilderImpl get() {
        return new PlayingNowBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.ProgramSubcomponent.Builder.BuilderImpl> programSectionInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.ProgramSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di.module.ProgramSubcomponent.Builder.BuilderImpl get() {
        return new ProgramSectionInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent.Builder.BuilderImpl> replayInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent.Builder.BuilderImpl get() {
        return new ReplayTvSectionInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule.Factory.Builder> detailsInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule.Factory.Builder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule.Factory.Builder get() {
        return new DetailsChildInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule.Factory.Builder> vodInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule.Factory.Builder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule.Factory.Builder get() {
        return new StbManagementInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule.Factory.Builder> vodDetailsInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule.Factory.Builder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule.Factory.Builder get() {
        return new VodInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent.Builder.BuilderImpl> pairStbInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent.Builder.BuilderImpl get() {
        return new ChildFragmentInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule.Factory.Builder> vodDetailsInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule.Factory.Builder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule.Factory.Builder get() {
        return new VodDetailsInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule.Factory.Builder> seriesDetailsInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule.Factory.Builder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule.Factory.Builder get() {
        return new SeriesDetailsInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.StbManagementSubcomponent.Builder.BuilderImpl> stbManagementBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.StbManagementSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di.module.StbManagementSubcomponent.Builder.BuilderImpl get() {
        return new StbManagementBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent.Builder.BuilderImpl> pairStbInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent.Builder.BuilderImpl get() {
        return new PairStbInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent.Builder.BuilderImpl> renameStbInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent.Builder.BuilderImpl get() {
        return new RenameStbInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl> replayTvChildInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl get() {
        return new ReplayTvChildInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl> playingNowChildInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl get() {
        return new PlayingNowChildInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl> programLandscapeInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di.module.ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl get() {
        return new ProgramLandscapeInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl> programPortraitInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di.module.ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di.module.ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl get() {
        return new ProgramPortraitInjectorBuilder();
      }
    };

    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl> channelDetailsInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl get() {
        return new ChannelDetailsBuilder();
      }
    };
  }
}
