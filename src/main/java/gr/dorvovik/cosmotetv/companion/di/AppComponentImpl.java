/*
 * Wires the application's object graph with Dagger's runtime helpers and passes dependencies to
 * the application, its activities, fragments, the Glide module and one broadcast receiver. The
 * constructor creates every shared provider once, and most are wrapped in DoubleCheck so that each
 * yields one instance per component. Builder.build must have an Application before it calls the
 * constructor. injectApp installs two DispatchingAndroidInjector maps, one keyed by activity class
 * and one holding ActionReceiver; each map entry yields a new builder, which is seeded with its
 * instance and then built into an injector that sets @Inject fields. Every activity injector goes
 * through injectBaseActivity, which gives each activity its own fragment dispatcher from a new
 * TermsOfServiceComponent.
 */
package gr.dorvovik.cosmotetv.companion.di;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import gr.dorvovik.cosmotetv.companion.BaseActivity;
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.CCAppApplication;
import gr.dorvovik.cosmotetv.companion.epg.EpgRepositoryProvider;
import gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.EmptyMarker;
import gr.dorvovik.cosmotetv.companion.di2.EpisodeDetailsSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.JsonConverters;
import gr.dorvovik.cosmotetv.companion.di2.MainSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.NoOp;
import gr.dorvovik.cosmotetv.companion.di2.ObjectMapperProvider;
import gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlaybillDetailsSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlayingNowSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ProgramFragmentLandscapeSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ProgramFragmentPortraitSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ProgramSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ProvideCacheDaoFactory;
import gr.dorvovik.cosmotetv.companion.di2.ProvideDatabaseFactory;
import gr.dorvovik.cosmotetv.companion.di2.ProvideEpgServiceFactory;
import gr.dorvovik.cosmotetv.companion.di2.ProvideOkHttpClientFactory;
import gr.dorvovik.cosmotetv.companion.di2.ProvideStorageUtilsFactory;
import gr.dorvovik.cosmotetv.companion.di2.ProvideTvDaoFactory;
import gr.dorvovik.cosmotetv.companion.di2.ProvideUtilsFactory;
import gr.dorvovik.cosmotetv.companion.di2.RemoteControlSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.SetupStbSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.SplashScreenSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.StbManagementSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.TermsOfServiceSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.UserAgentProvider;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.WelcomeScreenSubcomponent;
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
import gr.dorvovik.cosmotetv.companion.ui.help.HelpFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowChildFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowViewModel;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowViewModelFactory;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentLandscape;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentPortrait;
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDayFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsActivity;
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsViewModel;
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsViewModelFactory;
import gr.dorvovik.cosmotetv.companion.ui.remotecontrol.RemoteControlActivity;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvChildFragment;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvFragment;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvViewModel;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvViewModel_Factory;
import gr.dorvovik.cosmotetv.companion.ui.search.SearchFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.AddStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.PairStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.RenameStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.SetupStbActivity;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.StbManagementFragment;
import gr.dorvovik.cosmotetv.companion.ui.tos.TermsOfServiceActivity;
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment;
import gr.dorvovik.cosmotetv.companion.ui.vod.VodViewModel;
import gr.dorvovik.cosmotetv.companion.ui.vod.VodViewModel_Factory;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsActivity;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsViewModel;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsViewModel_Factory;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.EpisodeDetailsActivity;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsViewModel;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsViewModel_Factory;
import gr.dorvovik.cosmotetv.companion.ui.welcome.WelcomeScreenActivity;
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;
import gr.dorvovik.cosmotetv.companion.utils.HelperFactory;
import gr.dorvovik.cosmotetv.companion.utils.MyAppGlideModule;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactoryProvider;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Dependency-injection component of the application: wires the application-level providers,
// the activity injector builders, the view-model factories and the action receiver injection.
public final class AppComponentImpl implements AppComponent {
  /**
   * Bound to SplashScreenActivity in injectApp. Each get returns a new
   * SplashScreenActivityFactory, so a builder seeded for one activity instance is never reused for
   * the next.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.SplashScreenSubcomponent.Builder.InjectorBuilder> programLandscapeInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.SplashScreenSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.SplashScreenSubcomponent.Builder.InjectorBuilder get() {
        return new SplashScreenActivityFactory();
      }
    };

  /**
   * Bound to MainActivity in injectApp. Each get yields a new MainActivitySubcomponentBuilder,
   * whose injector also sets the language switcher on top of the base activity fields.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.MainSubcomponent.Builder.InjectorBuilder> childFragmentInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.MainSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.MainSubcomponent.Builder.InjectorBuilder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };

  /**
   * Bound to RemoteControlActivity in injectApp. Its builder's injector sets only the three
   * BaseActivity fields.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.RemoteControlSubcomponent.Builder.InjectorBuilder> playingNowChildInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.RemoteControlSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.RemoteControlSubcomponent.Builder.InjectorBuilder get() {
        return new RemoteControlActivityBuilder();
      }
    };

  /**
   * Bound to VodDetailsActivity in injectApp. The builder's injector, HomeSubcomponentImpl2, adds
   * the shared view-model factory to the base fields.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.VodDetailsSubcomponent.Builder.InjectorBuilder> programSectionInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.VodDetailsSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.VodDetailsSubcomponent.Builder.InjectorBuilder get() {
        return new VodDetailsActivityBuilder();
      }
    };

  /**
   * Bound to SetupStbActivity in injectApp. A new SetupStbActivityBuilder is made on every get.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.SetupStbSubcomponent.Builder.InjectorBuilder> actionReceiverBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.SetupStbSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.SetupStbSubcomponent.Builder.InjectorBuilder get() {
        return new SetupStbActivityBuilder();
      }
    };

  /**
   * Bound to EpisodeDetailsActivity in injectApp. Its injector sets only the base activity fields.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.EpisodeDetailsSubcomponent.Builder.InjectorBuilder> actionReceiverBuilderProvider2 = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.EpisodeDetailsSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.EpisodeDetailsSubcomponent.Builder.InjectorBuilder get() {
        return new EpisodeDetailsSubcomponentBuilder();
      }
    };

  /**
   * Bound to PlaybillDetailsActivity in injectApp. The builder returns HomeSubcomponentImpl, which
   * also sets the view-model factory.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PlaybillDetailsSubcomponent.Builder.InjectorBuilder> fragmentBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PlaybillDetailsSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.PlaybillDetailsSubcomponent.Builder.InjectorBuilder get() {
        return new PlaybillDetailsActivitySubcomponentBuilder();
      }
    };

  /**
   * Bound to WelcomeScreenActivity in injectApp. Each get returns a new
   * WelcomeScreenActivityFactory.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.WelcomeScreenSubcomponent.Builder.InjectorBuilder> activityBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.WelcomeScreenSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.WelcomeScreenSubcomponent.Builder.InjectorBuilder get() {
        return new WelcomeScreenActivityFactory();
      }
    };

  /**
   * Bound to ChannelDetailsActivity in injectApp. Its injector sets the base fields plus the
   * shared view-model factory.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsSubcomponent.Builder.InjectorBuilder> actionReceiverBuilderProvider3 = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsSubcomponent.Builder.InjectorBuilder get() {
        return new ChannelDetailsActivitySubcomponentBuilder();
      }
    };

  /**
   * Bound to TermsOfServiceActivity in injectApp. The builder returns a TermsOfServiceComponent,
   * which is that activity's injector.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.TermsOfServiceSubcomponent.Builder.InjectorBuilder> programPortraitInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.TermsOfServiceSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.TermsOfServiceSubcomponent.Builder.InjectorBuilder get() {
        return new TermsOfServiceBuilder();
      }
    };

  /**
   * The only provider in the broadcast-receiver map, keyed by ActionReceiver. Each get yields a
   * new ActionReceiverSubcomponentBuilder.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent.Builder.InjectorBuilder> actionReceiverBuilderProvider4 = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent.Builder.InjectorBuilder get() {
        return new ActionReceiverSubcomponentBuilder();
      }
    };

  /**
   * Holds the Application given to Builder. The HTTP client, settings repository, database,
   * channel repository and category repository all read it.
   */
  private javax.inject.Provider<android.app.Application> applicationProvider;

  /**
   * One OkHttpClient per component, because DoubleCheck caches the first instance. The EPG service
   * interface and the Glide module both receive it.
   */
  private javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  /**
   * The single ObjectMapper used by both settingsProvider and epgInterfaceProvider, so JSON
   * handling is configured in one place for both.
   */
  private javax.inject.Provider<com.fasterxml.jackson.databind.ObjectMapper> objectMapperProvider;

  /**
   * Package-private so that the inner injector classes can read it. It is the single
   * UpnpDeviceRepository handed to every BaseActivity, to ActionReceiver, to the four STB
   * fragments and to VodDetailsFragment.
   */
  javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository> settingsProvider;

  /**
   * Built from the session module, the ObjectMapper and the OkHttpClient. Almost every repository
   * and loader below takes this one EpgInterface.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface> epgInterfaceProvider;

  /**
   * Comes from the network module. In this class it is passed only into analyticsProvider.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.utils.EpgSessionInterceptor> firstUtilsProvider;

  /**
   * Comes from the storage module. In this class it is passed only into analyticsProvider.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.utils.AppConfig> utilsProvider;

  /**
   * One AppDatabase per component. Both DAO providers read from it, so channel and playbill data
   * share the same database object.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.db.AppDatabase> appDatabaseProvider;

  /**
   * The channel DAO taken from the shared database. Only repositoryProvider uses it.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.db.ChannelDao> appDatabaseProvider2;

  /**
   * The ChannelRepository feeds epgRepositoryProvider, analyticsProvider, helperProvider and the
   * ReplayTv, PlayingNow and PlaybillDetails view-model factories.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository> repositoryProvider;

  /**
   * The playbill DAO, taken from the same database as the channel DAO. Only epgRepositoryProvider
   * uses it.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.db.PlayBillDao> programDaoProvider;

  /**
   * Built on the EPG service, the playbill DAO and the channel repository. It is shared by
   * analyticsProvider, helperProvider and four view-model factories.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository> epgRepositoryProvider;

  /**
   * Package-private. Every BaseActivity receives this same LoginController through
   * injectBaseActivity.
   */
  javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg.LoginController> analyticsProvider;

  /**
   * The CategoryRepository is used by the VOD view-model factory and by helperProvider.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.CategoryRepository> vodRepositoryProvider;

  /**
   * The VodListLoader is used only by vodViewModelFactory.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.VodListLoader> vodProvider;

  /**
   * Not wrapped in DoubleCheck. It goes straight into the view-model map under VodViewModel.
   */
  private gr.dorvovik.cosmotetv.companion.ui.vod.VodViewModel_Factory vodViewModelFactory;

  /**
   * The RentPeriodLoader is used only by vodDetailsViewModelFactory.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.RentPeriodLoader> vodDetailsProvider;

  /**
   * Unlike its neighbours this factory is not wrapped in DoubleCheck, so this component does not
   * cache what it provides. It is passed into VodDetailsViewModel_Factory.
   */
  private gr.dorvovik.cosmotetv.companion.epg2.EpgMapperFactory vodDetailsRepository;

  /**
   * The VodDetailLoader is the third input of vodDetailsViewModelFactory.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.VodDetailLoader> seriesProvider;

  private gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsViewModel_Factory vodDetailsViewModelFactory;

  /**
   * The SitcomListRepository is used only by seriesDetailsViewModelFactory.
   */
  private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.epg2.SitcomListRepository> episodeProvider;

  private gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsViewModel_Factory seriesDetailsViewModelFactory;

  private gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvViewModel_Factory replayTvViewModelFactory;

  private gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowViewModelFactory playingNowViewModelFactory;

  private gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsViewModelFactory channelDetailsViewModelFactory;

  private gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsViewModelFactory playbillDetailsViewModelFactory;

  /**
   * A provider of the map from each view-model class to the provider that creates it. It is handed
   * only to ViewModelFactoryProvider.
   */
  private javax.inject.Provider<java.util.Map<java.lang.Class<? extends android.arch.lifecycle.ViewModel>,javax.inject.Provider<android.arch.lifecycle.ViewModel>>> viewModelFactoryMap;

  /**
   * Package-private. The single ViewModelFactory that every viewModelFactory field set in this
   * class receives, activities and fragments alike.
   */
  javax.inject.Provider<gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory> sessionProvider;

  /**
   * Package-private. The LanguageSwitcher is injected only into MainActivity.
   */
  javax.inject.Provider<gr.dorvovik.cosmotetv.companion.utils.LanguageSwitcher> helperProvider;

  /**
   * The assignment order matters: each factory captures the provider objects it is given when it
   * is constructed. Reading a field before its own assignment would pass null into that factory.
   * For example, okHttpClientProvider needs applicationProvider to be set on the line before it.
   */
  private AppComponentImpl(Builder builder) {
    // On each get, InstanceFactory returns the given Application. Builder.build has already
    // rejected a null one.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck memoizes: the first get runs the wrapped factory, and later gets return that
    // same object. This is what makes the client shared.
    this.okHttpClientProvider = DoubleCheck.provider(new ProvideOkHttpClientFactory(builder.networkModule, applicationProvider));
    this.objectMapperProvider = DoubleCheck.provider(new ObjectMapperProvider(builder.stbModule));
    // Needs both applicationProvider and objectMapperProvider, so it has to come after both of
    // them.
    this.settingsProvider = DoubleCheck.provider(new ApplicationObjectMapperFactory(applicationProvider, objectMapperProvider));
    // Must follow both the ObjectMapper and the OkHttpClient lines. Every provider built from
    // epgInterfaceProvider further down depends on this line running first.
    this.epgInterfaceProvider = DoubleCheck.provider(new ProvideEpgServiceFactory(builder.sessionModule, objectMapperProvider, okHttpClientProvider));
    this.firstUtilsProvider = DoubleCheck.provider(new ProvideUtilsFactory(builder.networkModule));
    this.utilsProvider = DoubleCheck.provider(new ProvideStorageUtilsFactory(builder.storageModule));
    // The database provider has to exist before either DAO provider, since both DAO factories read
    // appDatabaseProvider.
    this.appDatabaseProvider = DoubleCheck.provider(new ProvideDatabaseFactory(builder.storageModule, applicationProvider));
    this.appDatabaseProvider2 = DoubleCheck.provider(new ProvideCacheDaoFactory(builder.storageModule, appDatabaseProvider));
    // Takes the EPG service, the Application and the channel DAO, all assigned above. Several
    // later lines then take repositoryProvider.
    this.repositoryProvider = DoubleCheck.provider(new EpgApplicationDbFactory(epgInterfaceProvider, applicationProvider, appDatabaseProvider2));
    this.programDaoProvider = DoubleCheck.provider(new ProvideTvDaoFactory(builder.storageModule, appDatabaseProvider));
    // Needs programDaoProvider and repositoryProvider, so it comes after both 270 and 271.
    this.epgRepositoryProvider = DoubleCheck.provider(new EpgDbCacheFactory(epgInterfaceProvider, programDaoProvider, repositoryProvider));
    // Takes five providers, all of them assigned above. Its single LoginController later goes to
    // every BaseActivity.
    this.analyticsProvider = DoubleCheck.provider(new EpgRepositoryProvider(epgInterfaceProvider, firstUtilsProvider, utilsProvider, repositoryProvider, epgRepositoryProvider));
    this.vodRepositoryProvider = DoubleCheck.provider(new EpgApplicationFactory(epgInterfaceProvider, applicationProvider));
    this.vodProvider = DoubleCheck.provider(new EpgDataSourceFactory(epgInterfaceProvider));
    // A plain factory object, not memoized here. Whatever each get returns is not cached by this
    // component.
    this.vodViewModelFactory = new VodViewModel_Factory(vodRepositoryProvider, vodProvider);
    this.vodDetailsProvider = DoubleCheck.provider(new EpgCacheFactory(epgInterfaceProvider));
    this.vodDetailsRepository = new EpgMapperFactory(epgInterfaceProvider);
    this.seriesProvider = DoubleCheck.provider(new EpgLoaderFactory(epgInterfaceProvider));
    // Combines the memoized rent-period loader, the unwrapped mapper factory and the memoized
    // detail loader.
    this.vodDetailsViewModelFactory = new VodDetailsViewModel_Factory(vodDetailsProvider, vodDetailsRepository, seriesProvider);
    this.episodeProvider = DoubleCheck.provider(new EpgRepositoryFactory(epgInterfaceProvider));
    this.seriesDetailsViewModelFactory = new SeriesDetailsViewModel_Factory(episodeProvider);
    this.replayTvViewModelFactory = new ReplayTvViewModel_Factory(repositoryProvider, epgRepositoryProvider);
    this.playingNowViewModelFactory = new PlayingNowViewModelFactory(repositoryProvider, epgRepositoryProvider);
    this.channelDetailsViewModelFactory = new ChannelDetailsViewModelFactory(epgRepositoryProvider);
    // This is the last view-model factory. All seven must exist before the map below is built,
    // since the map stores these references.
    this.playbillDetailsViewModelFactory = new PlaybillDetailsViewModelFactory(epgRepositoryProvider, repositoryProvider);
    // View-model classes mapped to the factories that create them
    this.viewModelFactoryMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
        .put(VodViewModel.class, (Provider) vodViewModelFactory)
        .put(VodDetailsViewModel.class, (Provider) vodDetailsViewModelFactory)
        .put(SeriesDetailsViewModel.class, (Provider) seriesDetailsViewModelFactory)
        .put(ReplayTvViewModel.class, (Provider) replayTvViewModelFactory)
        .put(PlayingNowViewModel.class, (Provider) playingNowViewModelFactory)
        .put(ChannelDetailsViewModel.class, (Provider) channelDetailsViewModelFactory)
        .put(PlaybillDetailsViewModel.class, (Provider) playbillDetailsViewModelFactory)
        .build();
    // Must come after viewModelFactoryMap, which it captures. DoubleCheck makes the resulting
    // ViewModelFactory one instance per component.
    this.sessionProvider = DoubleCheck.provider(new ViewModelFactoryProvider(viewModelFactoryMap));
    // Assigned last. It needs the EPG service, the channel and playbill repositories, and the
    // category repository.
    this.helperProvider = DoubleCheck.provider(new HelperFactory(epgInterfaceProvider, repositoryProvider, epgRepositoryProvider, vodRepositoryProvider));
  }

  /**
   * The constructor is private, so this builder is the only way shown to obtain a component. The
   * caller sets application, then calls build.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fills the application's two dispatching injectors. Dagger's dispatcher looks up the injected
   * instance's class, so a subclass of a listed activity needs its own entry. The empty second map
   * adds no class-name-keyed bindings.
   */
  @Override
  public final void injectApp(CCAppApplication app) {
      // Ten activity classes, and a capacity of 10 to match. The map holds providers rather than
      // builders, so each injection calls get and receives a fresh builder.
      app.activityInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(10).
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
      // Only ActionReceiver can be injected through broadcastReceiverInjector. The raw Map cast
      // lets the typed singleton map stand in for the provider-map type the dispatcher expects.
      app.broadcastReceiverInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              (Map) Collections.singletonMap(ActionReceiver.class, actionReceiverBuilderProvider4),
              Collections.emptyMap());
  }

  @Override
  public final void injectGlideModule(MyAppGlideModule glideModule) {
      // Reads the memoized client, so Glide and the EPG service end up with the same OkHttpClient
      // instance, whichever of them resolves it first.
      glideModule.okHttpClient = okHttpClientProvider.get();
  }

  /**
   * Every activity builder here follows one contract: seedInstance stores the non-null activity,
   * and build throws IllegalStateException if nothing was seeded, otherwise it returns an
   * injector. The seeded field is only checked; the injector receives the activity again through
   * inject.
   */
  final class PlaybillDetailsActivitySubcomponentBuilder extends PlaybillDetailsSubcomponent.Builder.InjectorBuilder {
    private PlaybillDetailsActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(PlaybillDetailsActivity instance) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null activity fails
      // here rather than in build.
      this.activity = Preconditions.checkNotNull((PlaybillDetailsActivity) instance);
    }

    private PlaybillDetailsActivity activity;

    @Override
    public final AndroidInjector build() {
      // Catches build being called without seedInstance. The message is the class's full canonical
      // name followed by " must be set".
      if (activity == null) {
        throw new IllegalStateException(PlaybillDetailsActivity.class.getCanonicalName()
            + " must be set");
      }
      // HomeSubcomponentImpl injects the base activity fields and the shared view-model factory.
      return new HomeSubcomponentImpl();
    }
  }

  /**
   * Same seed-then-build contract. Its injector sets only the three BaseActivity fields.
   */
  final class SetupStbActivityBuilder extends SetupStbSubcomponent.Builder.InjectorBuilder {
    private SetupStbActivityBuilder() {}

    @Override
    public final void seedInstance(SetupStbActivity instance) {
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
   * Same contract. It returns HomeSubcomponentImpl2, which adds the view-model factory for
   * VodDetailsActivity.
   */
  final class VodDetailsActivityBuilder extends VodDetailsSubcomponent.Builder.InjectorBuilder {
    private VodDetailsActivityBuilder() {}

    @Override
    public final void seedInstance(VodDetailsActivity instance) {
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
   * Same contract. RemoteControlActivity receives only the base fields.
   */
  final class RemoteControlActivityBuilder extends RemoteControlSubcomponent.Builder.InjectorBuilder {
    private RemoteControlActivityBuilder() {}

    @Override
    public final void seedInstance(RemoteControlActivity instance) {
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
   * Same contract. Its injector adds the language switcher to the base fields.
   */
  final class MainActivitySubcomponentBuilder extends MainSubcomponent.Builder.InjectorBuilder {
    private MainActivitySubcomponentBuilder() {}

    @Override
    public final void seedInstance(MainActivity instance) {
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
   * Same contract. SplashScreenActivity receives only the base fields.
   */
  final class SplashScreenActivityFactory extends SplashScreenSubcomponent.Builder.InjectorBuilder {
    private SplashScreenActivityFactory() {}

    @Override
    public final void seedInstance(SplashScreenActivity instance) {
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
   * The injector returned for each ActionReceiver. It keeps no state of its own and sets a single
   * field.
   */
  final class ActionReceiverMembersInjector
      implements ActionReceiverSubcomponent.Builder {

    /**
     * Every receiver gets the same UpnpDeviceRepository, because settingsProvider is
     * DoubleCheck-wrapped.
     */
    @Override
    public final void inject(ActionReceiver instance) {
      instance.deviceRepository = AppComponentImpl.this.settingsProvider.get();
    }

    private ActionReceiverMembersInjector() {}
  }

  /**
   * Reached from broadcastReceiverInjector through actionReceiverBuilderProvider4. It applies the
   * same seed-then-build null checks as the activity builders.
   */
  final class ActionReceiverSubcomponentBuilder extends ActionReceiverSubcomponent.Builder.InjectorBuilder {
    private ActionReceiverSubcomponentBuilder() {}

    @Override
    public final void seedInstance(ActionReceiver instance) {
      this.actionReceiver = Preconditions.checkNotNull((ActionReceiver) instance);
    }

    private ActionReceiver actionReceiver;

    @Override
    public final AndroidInjector build() {
      if (actionReceiver == null) {
        throw new IllegalStateException(ActionReceiver.class.getCanonicalName()
            + " must be set");
      }
      return new ActionReceiverMembersInjector();
    }
  }

  /**
   * Plays two roles: it is the injector for TermsOfServiceActivity, and it holds the 18
   * fragment-builder providers that fragmentInjector maps. Each instance creates its own set of
   * anonymous providers, and each provider's get creates a new builder.
   */
  final class TermsOfServiceComponent implements TermsOfServiceSubcomponent.Builder {
    /**
     * Keyed by BaseUpnpFragment. The injector it leads to sets no fields.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent.Builder.InjectorBuilder> channelInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent.Builder.InjectorBuilder get() {
        return new ApplicationSubcomponentBuilder();
      }
    };

    /**
     * Keyed by PlayingNowFragment. Its injector sets the shared view-model factory.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PlayingNowSubcomponent.Builder.InjectorBuilder> stbInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PlayingNowSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.PlayingNowSubcomponent.Builder.InjectorBuilder get() {
        return new PlayingNowBuilder();
      }
    };

    /**
     * Keyed by ProgramFragment. Its injector sets the shared view-model factory.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ProgramSubcomponent.Builder.InjectorBuilder> programSectionInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ProgramSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ProgramSubcomponent.Builder.InjectorBuilder get() {
        return new ProgramSectionInjectorBuilder();
      }
    };

    /**
     * Keyed by ReplayTvFragment. Its injector sets the shared view-model factory.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent.Builder.InjectorBuilder> replayInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent.Builder.InjectorBuilder get() {
        return new ReplayTvSectionInjectorBuilder();
      }
    };

    /**
     * Keyed by SearchFragment. The injector it leads to sets no fields.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule.Factory.Builder> detailsInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule.Factory.Builder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule.Factory.Builder get() {
        return new DetailsChildInjectorBuilder();
      }
    };

    /**
     * Keyed by StbManagementFragment. Its injector sets the shared UpnpDeviceRepository.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule.Factory.Builder> vodInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule.Factory.Builder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule.Factory.Builder get() {
        return new StbManagementInjectorBuilder();
      }
    };

    /**
     * Keyed by VodFragment. Its injector sets the shared view-model factory.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule.Factory.Builder> vodDetailsInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule.Factory.Builder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule.Factory.Builder get() {
        return new VodInjectorBuilder();
      }
    };

    /**
     * Keyed by HelpFragment. The injector it leads to sets no fields.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent.Builder.InjectorBuilder> pairStbInjectorProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent.Builder.InjectorBuilder get() {
        return new ChildFragmentInjectorBuilder();
      }
    };

    /**
     * Keyed by VodDetailsFragment. Its injector sets two fields: the view-model factory and the
     * device repository.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule.Factory.Builder> vodDetailsInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule.Factory.Builder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule.Factory.Builder get() {
        return new VodDetailsInjectorBuilder();
      }
    };

    /**
     * Keyed by SeriesDetailsFragment. Its injector sets the shared view-model factory.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule.Factory.Builder> seriesDetailsInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule.Factory.Builder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule.Factory.Builder get() {
        return new SeriesDetailsInjectorBuilder();
      }
    };

    /**
     * Keyed by AddStbFragment. Its injector sets the shared UpnpDeviceRepository.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.StbManagementSubcomponent.Builder.InjectorBuilder> stbManagementBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.StbManagementSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.StbManagementSubcomponent.Builder.InjectorBuilder get() {
        return new StbManagementBuilder();
      }
    };

    /**
     * Keyed by PairStbFragment. Its injector sets the shared UpnpDeviceRepository.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent.Builder.InjectorBuilder> pairStbInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent.Builder.InjectorBuilder get() {
        return new PairStbInjectorBuilder();
      }
    };

    /**
     * Keyed by RenameStbFragment. Its injector sets the shared UpnpDeviceRepository.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent.Builder.InjectorBuilder> renameStbInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent.Builder.InjectorBuilder get() {
        return new RenameStbInjectorBuilder();
      }
    };

    /**
     * Keyed by ReplayTvChildFragment. Its injector sets the shared view-model factory.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent.Builder.InjectorBuilder> replayTvChildInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent.Builder.InjectorBuilder get() {
        return new ReplayTvChildInjectorBuilder();
      }
    };

    /**
     * Keyed by PlayingNowChildFragment. Its injector sets the shared view-model factory.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent.Builder.InjectorBuilder> playingNowChildInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent.Builder.InjectorBuilder get() {
        return new PlayingNowChildInjectorBuilder();
      }
    };

    /**
     * Keyed by ProgramFragmentLandscape. Its injector sets the shared view-model factory.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ProgramFragmentLandscapeSubcomponent.Builder.InjectorBuilder> programLandscapeInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ProgramFragmentLandscapeSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ProgramFragmentLandscapeSubcomponent.Builder.InjectorBuilder get() {
        return new ProgramLandscapeInjectorBuilder();
      }
    };

    /**
     * Keyed by ProgramFragmentPortrait. Its injector sets the shared view-model factory.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ProgramFragmentPortraitSubcomponent.Builder.InjectorBuilder> programPortraitInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ProgramFragmentPortraitSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ProgramFragmentPortraitSubcomponent.Builder.InjectorBuilder get() {
        return new ProgramPortraitInjectorBuilder();
      }
    };

    /**
     * Keyed by ChannelDayFragment. Its injector sets the shared view-model factory.
     */
    private javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent.Builder.InjectorBuilder> channelDetailsInjectorBuilderProvider = new javax.inject.Provider<gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent.Builder.InjectorBuilder>() {
      @Override
      public final gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent.Builder.InjectorBuilder get() {
        return new ChannelDetailsBuilder();
      }
    };

    /**
     * The fragment injector of one activity: each fragment class maps to the provider of its
     * injector builder.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector() {
      // Builds a new map and dispatcher on each call. The capacity of 18 matches the 18 put calls.
      // Lookup is by the fragment's class, so a new fragment type needs its own entry here as well
      // as a provider field above.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18)
              .put(BaseUpnpFragment.class, (Provider) channelInjectorProvider)
              .put(PlayingNowFragment.class, (Provider) stbInjectorProvider)
              .put(ProgramFragment.class, (Provider) programSectionInjectorProvider)
              .put(ReplayTvFragment.class, (Provider) replayInjectorProvider)
              .put(SearchFragment.class, (Provider) detailsInjectorProvider)
              .put(StbManagementFragment.class, (Provider) vodInjectorProvider)
              .put(VodFragment.class, (Provider) vodDetailsInjectorProvider)
              .put(HelpFragment.class, (Provider) pairStbInjectorProvider)
              .put(VodDetailsFragment.class, (Provider) vodDetailsInjectorBuilderProvider)
              .put(SeriesDetailsFragment.class, (Provider) seriesDetailsInjectorBuilderProvider)
              .put(AddStbFragment.class, (Provider) stbManagementBuilderProvider)
              .put(PairStbFragment.class, (Provider) pairStbInjectorBuilderProvider)
              .put(RenameStbFragment.class, (Provider) renameStbInjectorBuilderProvider)
              .put(ReplayTvChildFragment.class, (Provider) replayTvChildInjectorBuilderProvider)
              .put(PlayingNowChildFragment.class, (Provider) playingNowChildInjectorBuilderProvider)
              .put(ProgramFragmentLandscape.class, (Provider) programLandscapeInjectorBuilderProvider)
              .put(ProgramFragmentPortrait.class, (Provider) programPortraitInjectorBuilderProvider)
              .put(ChannelDayFragment.class, (Provider) channelDetailsInjectorBuilderProvider)
              .build(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public final void inject(TermsOfServiceActivity activity) {
      // TermsOfServiceActivity needs only the three base fields, so this method just delegates.
      injectBaseActivity(activity);
    }
  }

  /**
   * Sets the three fields every BaseActivity declares. Each activity gets its own fragment
   * injector; the builder providers come from a TermsOfServiceComponent, which holds all 18.
   */
  void injectBaseActivity(BaseActivity activity) {
    // A new TermsOfServiceComponent per activity means two activities never share a fragment
    // dispatcher. Both dispatchers still hand out the same memoized singletons.
    activity.dispatchingAndroidInjector = new TermsOfServiceComponent().fragmentInjector();
    // This is the same UpnpDeviceRepository instance that ActionReceiver and the STB fragments
    // receive.
    activity.upnpDeviceRepository = settingsProvider.get();
    // This is the same LoginController for every activity, because analyticsProvider is
    // DoubleCheck-wrapped.
    activity.loginController = analyticsProvider.get();
  }

  /**
   * Same seed-then-build contract, bound to EpisodeDetailsActivity in injectApp.
   */
  final class EpisodeDetailsSubcomponentBuilder extends EpisodeDetailsSubcomponent.Builder.InjectorBuilder {
    /**
     * Set only by seedInstance and read only by the null check in build.
     */
    private EpisodeDetailsActivity activity;

    @Override
    public final void seedInstance(EpisodeDetailsActivity instance) {
      // The parameter already has the exact type, so it is stored without a cast. A null argument
      // throws NullPointerException here.
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<EpisodeDetailsActivity> build() {
      if (activity == null) {
        throw new IllegalStateException(EpisodeDetailsActivity.class.getCanonicalName() + " must be set");
      }
      // The returned injector holds no reference to the seeded activity; inject receives the
      // activity again.
      return new EpisodeDetailsSubcomponentImpl();
    }
  }

  /**
   * Same seed-then-build contract, bound to WelcomeScreenActivity in injectApp.
   */
  final class WelcomeScreenActivityFactory extends WelcomeScreenSubcomponent.Builder.InjectorBuilder {
    private WelcomeScreenActivity activity;

    @Override
    public final void seedInstance(WelcomeScreenActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<WelcomeScreenActivity> build() {
      if (activity == null) {
        throw new IllegalStateException(WelcomeScreenActivity.class.getCanonicalName() + " must be set");
      }
      // Returns an injector that applies only injectBaseActivity.
      return new WelcomeScreenSubcomponentImpl();
    }
  }

  /**
   * Same seed-then-build contract, bound to ChannelDetailsActivity in injectApp.
   */
  final class ChannelDetailsActivitySubcomponentBuilder extends ChannelDetailsSubcomponent.Builder.InjectorBuilder {
    private ChannelDetailsActivity activity;

    @Override
    public final void seedInstance(ChannelDetailsActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<ChannelDetailsActivity> build() {
      if (activity == null) {
        throw new IllegalStateException(ChannelDetailsActivity.class.getCanonicalName() + " must be set");
      }
      // Returns the injector that adds the shared view-model factory for ChannelDetailsActivity.
      return new ChannelDetailsSubcomponentImpl();
    }
  }

  /**
   * Same seed-then-build contract, bound to TermsOfServiceActivity in injectApp.
   */
  final class TermsOfServiceBuilder extends TermsOfServiceSubcomponent.Builder.InjectorBuilder {
    private TermsOfServiceActivity activity;

    @Override
    public final void seedInstance(TermsOfServiceActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<TermsOfServiceActivity> build() {
      if (activity == null) {
        throw new IllegalStateException(TermsOfServiceActivity.class.getCanonicalName() + " must be set");
      }
      // Returns a fresh TermsOfServiceComponent. The fragment dispatcher the activity ends up with
      // comes from the separate instance made inside injectBaseActivity, not from this one.
      return new TermsOfServiceComponent();
    }
  }

  final class HomeSubcomponentImpl implements PlaybillDetailsSubcomponent.Builder {
    @Override
    public final void inject(PlaybillDetailsActivity activity) {
      // Base fields go first, followed by the view-model factory specific to this activity.
      injectBaseActivity(activity);
      // sessionProvider is DoubleCheck-wrapped, so this is the same ViewModelFactory the fragments
      // receive.
      activity.viewModelFactory = sessionProvider.get();
    }
  }

  final class SetupStbSubcomponentImpl implements SetupStbSubcomponent.Builder {
    @Override
    public final void inject(SetupStbActivity activity) {
      // SetupStbActivity gets nothing beyond the base fields.
      injectBaseActivity(activity);
    }
  }

  final class HomeSubcomponentImpl2 implements VodDetailsSubcomponent.Builder {
    @Override
    public final void inject(VodDetailsActivity activity) {
      injectBaseActivity(activity);
      // Receives the same ViewModelFactory instance as the VOD fragments it hosts.
      activity.viewModelFactory = sessionProvider.get();
    }
  }

  final class RemoteControlActivityComponent implements RemoteControlSubcomponent.Builder {
    @Override
    public final void inject(RemoteControlActivity activity) {
      injectBaseActivity(activity);
    }
  }

  final class MainActivitySubcomponent implements MainSubcomponent.Builder {
    @Override
    public final void inject(MainActivity activity) {
      injectBaseActivity(activity);
      // helperProvider is memoized, so any later MainActivity instance receives the same
      // LanguageSwitcher.
      activity.languageSwitcher = helperProvider.get();
    }
  }

  final class SplashScreenSubcomponentImpl implements SplashScreenSubcomponent.Builder {
    @Override
    public final void inject(SplashScreenActivity activity) {
      injectBaseActivity(activity);
    }
  }

  final class EpisodeDetailsSubcomponentImpl implements EpisodeDetailsSubcomponent.Builder {
    @Override
    public final void inject(EpisodeDetailsActivity activity) {
      injectBaseActivity(activity);
    }
  }

  final class WelcomeScreenSubcomponentImpl implements WelcomeScreenSubcomponent.Builder {
    @Override
    public final void inject(WelcomeScreenActivity activity) {
      injectBaseActivity(activity);
    }
  }

  final class ChannelDetailsSubcomponentImpl implements ChannelDetailsSubcomponent.Builder {
    @Override
    public final void inject(ChannelDetailsActivity activity) {
      injectBaseActivity(activity);
      // Receives the same shared factory that ChannelDayFragment gets from its own injector.
      activity.viewModelFactory = sessionProvider.get();
    }
  }

  /**
   * Collects the Application and four modules. Only application has a setter here; the
   * package-private module fields are filled with defaults in build when left null.
   */
  static final class Builder implements AppComponent.Builder {

    UserAgentProvider networkModule;
    JsonConverters stbModule;
    NoOp sessionModule;
    EmptyMarker storageModule;
    Application application;

    private Builder() {}

    @Override
    public final AppComponent build() {
      // A module already set by code in this package is kept; otherwise a new default instance is
      // created. The same rule applies to the next three checks.
      if (networkModule == null) {
        this.networkModule = new UserAgentProvider();
      }
      if (stbModule == null) {
        this.stbModule = new JsonConverters();
      }
      if (sessionModule == null) {
        this.sessionModule = new NoOp();
      }
      if (storageModule == null) {
        this.storageModule = new EmptyMarker();
      }

      // Checked after the module defaults. Without an Application, the InstanceFactory in the
      // constructor and every chain built on it would have nothing to wrap.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }

      // The constructor reads this builder's fields once, so changes made to the builder after
      // this call do not reach the component.
      return new AppComponentImpl(this);
    }

    @Override
    public final AppComponent.Builder application(Application application) {
      // Fails fast with NullPointerException on null input, so the null check in build catches
      // only the case where application was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /*
   * The fragment injectors. Each builder requires its fragment to be seeded before build; the
   * injector it returns sets the fragment's @Inject fields from this component's providers.
   */

  final class BaseUpnpFragmentInjector implements ApplicationSubcomponent.Builder {
    @Override
    public final void inject(BaseUpnpFragment fragment) {}
  }

  final class ApplicationSubcomponentBuilder extends ApplicationSubcomponent.Builder.InjectorBuilder {
    private BaseUpnpFragment fragment;

    @Override
    public final void seedInstance(BaseUpnpFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<BaseUpnpFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(BaseUpnpFragment.class.getCanonicalName() + " must be set");
      }
      // The returned injector is stateless; the seeded fragment is used only for the null check
      // above.
      return new BaseUpnpFragmentInjector();
    }
  }

  final class PlayingNowFragmentInjector implements PlayingNowSubcomponent.Builder {
    @Override
    public final void inject(PlayingNowFragment fragment) {
      // The same ViewModelFactory the hosting activity would get, if it is one of the activities
      // that take one.
      fragment.viewModelFactory = sessionProvider.get();
    }
  }

  final class PlayingNowBuilder extends PlayingNowSubcomponent.Builder.InjectorBuilder {
    private PlayingNowFragment fragment;

    @Override
    public final void seedInstance(PlayingNowFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<PlayingNowFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(PlayingNowFragment.class.getCanonicalName() + " must be set");
      }
      return new PlayingNowFragmentInjector();
    }
  }

  final class ProgramFragmentInjector implements ProgramSubcomponent.Builder {
    @Override
    public final void inject(ProgramFragment fragment) {
      // ProgramFragment receives the shared ViewModelFactory and nothing else.
      fragment.viewModelFactory = sessionProvider.get();
    }
  }

  final class ProgramSectionInjectorBuilder extends ProgramSubcomponent.Builder.InjectorBuilder {
    private ProgramFragment fragment;

    @Override
    public final void seedInstance(ProgramFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<ProgramFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(ProgramFragment.class.getCanonicalName() + " must be set");
      }
      return new ProgramFragmentInjector();
    }
  }

  final class ReplayTvFragmentInjector implements ReplayTvSubcomponent.Builder {
    @Override
    public final void inject(ReplayTvFragment fragment) {
      // ReplayTvFragment receives the shared ViewModelFactory and nothing else.
      fragment.viewModelFactory = sessionProvider.get();
    }
  }

  final class ReplayTvSectionInjectorBuilder extends ReplayTvSubcomponent.Builder.InjectorBuilder {
    private ReplayTvFragment fragment;

    @Override
    public final void seedInstance(ReplayTvFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<ReplayTvFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(ReplayTvFragment.class.getCanonicalName() + " must be set");
      }
      return new ReplayTvFragmentInjector();
    }
  }

  final class SearchFragmentInjector implements BaseFragmentModule.Factory {
    @Override
    public final void inject(SearchFragment fragment) {}
  }

  final class DetailsChildInjectorBuilder extends BaseFragmentModule.Factory.Builder {
    private SearchFragment fragment;

    @Override
    public final void seedInstance(SearchFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<SearchFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchFragmentInjector();
    }
  }

  final class StbManagementFragmentInjector implements StbManagementFragmentModule.Factory {
    @Override
    public final void inject(StbManagementFragment fragment) {
      // Receives the single UpnpDeviceRepository, the same instance its hosting activity holds in
      // upnpDeviceRepository.
      fragment.upnpDeviceRepository = settingsProvider.get();
    }
  }

  final class StbManagementInjectorBuilder extends StbManagementFragmentModule.Factory.Builder {
    private StbManagementFragment fragment;

    @Override
    public final void seedInstance(StbManagementFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<StbManagementFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(StbManagementFragment.class.getCanonicalName() + " must be set");
      }
      return new StbManagementFragmentInjector();
    }
  }

  final class VodFragmentInjector implements VodFragmentModule.Factory {
    @Override
    public final void inject(VodFragment fragment) {
      // VodFragment receives the shared ViewModelFactory.
      fragment.viewModelFactory = sessionProvider.get();
    }
  }

  final class VodInjectorBuilder extends VodFragmentModule.Factory.Builder {
    private VodFragment fragment;

    @Override
    public final void seedInstance(VodFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<VodFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(VodFragment.class.getCanonicalName() + " must be set");
      }
      return new VodFragmentInjector();
    }
  }

  final class HelpFragmentInjector implements BaseFragmentSubcomponent.Builder {
    @Override
    public final void inject(HelpFragment fragment) {}
  }

  final class ChildFragmentInjectorBuilder extends BaseFragmentSubcomponent.Builder.InjectorBuilder {
    private HelpFragment fragment;

    @Override
    public final void seedInstance(HelpFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<HelpFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
      }
      return new HelpFragmentInjector();
    }
  }

  final class VodDetailsFragmentInjector implements VodDetailsFragmentModule.Factory {
    @Override
    public final void inject(VodDetailsFragment fragment) {
      // Sets the view-model factory first, then the repository.
      fragment.viewModelFactory = sessionProvider.get();
      // preferences receives the shared UpnpDeviceRepository from settingsProvider, not a separate
      // object.
      fragment.preferences = settingsProvider.get();
    }
  }

  final class VodDetailsInjectorBuilder extends VodDetailsFragmentModule.Factory.Builder {
    private VodDetailsFragment fragment;

    @Override
    public final void seedInstance(VodDetailsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<VodDetailsFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(VodDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new VodDetailsFragmentInjector();
    }
  }

  final class SeriesDetailsFragmentInjector implements SeriesDetailsFragmentModule.Factory {
    @Override
    public final void inject(SeriesDetailsFragment fragment) {
      // SeriesDetailsFragment receives the shared ViewModelFactory.
      fragment.viewModelFactory = sessionProvider.get();
    }
  }

  final class SeriesDetailsInjectorBuilder extends SeriesDetailsFragmentModule.Factory.Builder {
    private SeriesDetailsFragment fragment;

    @Override
    public final void seedInstance(SeriesDetailsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<SeriesDetailsFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(SeriesDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new SeriesDetailsFragmentInjector();
    }
  }

  final class AddStbFragmentInjector implements StbManagementSubcomponent.Builder {
    @Override
    public final void inject(AddStbFragment fragment) {
      // Receives the same repository instance as the other STB fragments.
      fragment.upnpDeviceRepository = settingsProvider.get();
    }
  }

  final class StbManagementBuilder extends StbManagementSubcomponent.Builder.InjectorBuilder {
    private AddStbFragment fragment;

    @Override
    public final void seedInstance(AddStbFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<AddStbFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(AddStbFragment.class.getCanonicalName() + " must be set");
      }
      return new AddStbFragmentInjector();
    }
  }

  final class PairStbFragmentInjector implements PairStbFragmentSubcomponent.Builder {
    @Override
    public final void inject(PairStbFragment fragment) {
      // Receives the same repository instance as AddStbFragment and RenameStbFragment.
      fragment.upnpDeviceRepository = settingsProvider.get();
    }
  }

  final class PairStbInjectorBuilder extends PairStbFragmentSubcomponent.Builder.InjectorBuilder {
    private PairStbFragment fragment;

    @Override
    public final void seedInstance(PairStbFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<PairStbFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(PairStbFragment.class.getCanonicalName() + " must be set");
      }
      return new PairStbFragmentInjector();
    }
  }

  final class RenameStbFragmentInjector implements RenameStbFragmentSubcomponent.Builder {
    @Override
    public final void inject(RenameStbFragment fragment) {
      // Receives the same repository instance as the other STB fragments.
      fragment.upnpDeviceRepository = settingsProvider.get();
    }
  }

  final class RenameStbInjectorBuilder extends RenameStbFragmentSubcomponent.Builder.InjectorBuilder {
    private RenameStbFragment fragment;

    @Override
    public final void seedInstance(RenameStbFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<RenameStbFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(RenameStbFragment.class.getCanonicalName() + " must be set");
      }
      return new RenameStbFragmentInjector();
    }
  }

  final class ReplayTvChildFragmentInjector implements ReplayTvChildFragmentSubcomponent.Builder {
    @Override
    public final void inject(ReplayTvChildFragment fragment) {
      // The child fragment shares its ViewModelFactory with ReplayTvFragment.
      fragment.viewModelFactory = sessionProvider.get();
    }
  }

  final class ReplayTvChildInjectorBuilder extends ReplayTvChildFragmentSubcomponent.Builder.InjectorBuilder {
    private ReplayTvChildFragment fragment;

    @Override
    public final void seedInstance(ReplayTvChildFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<ReplayTvChildFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(ReplayTvChildFragment.class.getCanonicalName() + " must be set");
      }
      return new ReplayTvChildFragmentInjector();
    }
  }

  final class PlayingNowChildFragmentInjector implements PlayingNowChildFragmentSubcomponent.Builder {
    @Override
    public final void inject(PlayingNowChildFragment fragment) {
      // The child fragment shares its ViewModelFactory with PlayingNowFragment.
      fragment.viewModelFactory = sessionProvider.get();
    }
  }

  final class PlayingNowChildInjectorBuilder extends PlayingNowChildFragmentSubcomponent.Builder.InjectorBuilder {
    private PlayingNowChildFragment fragment;

    @Override
    public final void seedInstance(PlayingNowChildFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<PlayingNowChildFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(PlayingNowChildFragment.class.getCanonicalName() + " must be set");
      }
      return new PlayingNowChildFragmentInjector();
    }
  }

  final class ProgramFragmentLandscapeInjector implements ProgramFragmentLandscapeSubcomponent.Builder {
    @Override
    public final void inject(ProgramFragmentLandscape fragment) {
      // The landscape layout receives the same factory as ProgramFragment.
      fragment.viewModelFactory = sessionProvider.get();
    }
  }

  final class ProgramLandscapeInjectorBuilder extends ProgramFragmentLandscapeSubcomponent.Builder.InjectorBuilder {
    private ProgramFragmentLandscape fragment;

    @Override
    public final void seedInstance(ProgramFragmentLandscape instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<ProgramFragmentLandscape> build() {
      if (fragment == null) {
        throw new IllegalStateException(ProgramFragmentLandscape.class.getCanonicalName() + " must be set");
      }
      return new ProgramFragmentLandscapeInjector();
    }
  }

  final class ProgramFragmentPortraitInjector implements ProgramFragmentPortraitSubcomponent.Builder {
    @Override
    public final void inject(ProgramFragmentPortrait fragment) {
      // The portrait layout receives the same factory as ProgramFragment.
      fragment.viewModelFactory = sessionProvider.get();
    }
  }

  final class ProgramPortraitInjectorBuilder extends ProgramFragmentPortraitSubcomponent.Builder.InjectorBuilder {
    private ProgramFragmentPortrait fragment;

    @Override
    public final void seedInstance(ProgramFragmentPortrait instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<ProgramFragmentPortrait> build() {
      if (fragment == null) {
        throw new IllegalStateException(ProgramFragmentPortrait.class.getCanonicalName() + " must be set");
      }
      return new ProgramFragmentPortraitInjector();
    }
  }

  final class ChannelDayFragmentInjector implements ChannelDetailsFragmentSubcomponent.Builder {
    @Override
    public final void inject(ChannelDayFragment fragment) {
      // ChannelDayFragment receives the shared ViewModelFactory.
      fragment.viewModelFactory = sessionProvider.get();
    }
  }

  final class ChannelDetailsBuilder extends ChannelDetailsFragmentSubcomponent.Builder.InjectorBuilder {
    private ChannelDayFragment fragment;

    @Override
    public final void seedInstance(ChannelDayFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public final AndroidInjector<ChannelDayFragment> build() {
      if (fragment == null) {
        throw new IllegalStateException(ChannelDayFragment.class.getCanonicalName() + " must be set");
      }
      // This is the last of the 18 fragment builders. Its injector sets only viewModelFactory on
      // ChannelDayFragment.
      return new ChannelDayFragmentInjector();
    }
  }
}
