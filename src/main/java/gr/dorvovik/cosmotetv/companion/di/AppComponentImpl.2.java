/*
 * Sets up member injection for the app's screens with Dagger's Android support. The outer
 * component keeps one provider per activity-level injector builder and a set of providers for
 * shared objects. The nested terms-of-service subcomponent fills a TermsOfServiceActivity and
 * hands it a table that maps each fragment class to a provider of that fragment's injector
 * builder. Each builder must get seedInstance before build, and the injector it returns copies
 * values from the outer component's providers into the fragment's fields. Those providers are
 * reached through AppComponentImpl.this, so what a fragment receives depends on how the providers
 * are set up.
 */
package gr.dorvovik.cosmotetv.companion.di;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import gr.dorvovik.cosmotetv.companion.BaseActivity;
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.di.module.ActionReceiverModule;
import gr.dorvovik.cosmotetv.companion.di.module.AddStbFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.BaseUpnpFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.ChannelDayFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.ChannelDetailsActivityModule;
import gr.dorvovik.cosmotetv.companion.di.module.EpisodeDetailsActivityModule;
import gr.dorvovik.cosmotetv.companion.di.module.HelpFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.MainActivityModule;
import gr.dorvovik.cosmotetv.companion.di.module.PairStbFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.PlaybillDetailsActivityModule;
import gr.dorvovik.cosmotetv.companion.di.module.PlayingNowChildFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.PlayingNowFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.ProgramActivityModule;
import gr.dorvovik.cosmotetv.companion.di.module.ProgramFragmentLandscapeModule;
import gr.dorvovik.cosmotetv.companion.di.module.ProgramFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.ProgramFragmentPortraitModule;
import gr.dorvovik.cosmotetv.companion.di.module.RemoteControlActivityModule;
import gr.dorvovik.cosmotetv.companion.di.module.RenameStbFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.ReplayTvChildFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.ReplayTvFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.SearchFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.SetupStbActivityModule;
import gr.dorvovik.cosmotetv.companion.di.module.SplashScreenActivityModule;
import gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.TermsOfServiceActivityModule;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.WelcomeActivityModule;
import gr.dorvovik.cosmotetv.companion.epg.LoginController;
import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository;
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;
import gr.dorvovik.cosmotetv.companion.ui.help.HelpFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowChildFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentLandscape;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentPortrait;
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDayFragment;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvChildFragment;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvFragment;
import gr.dorvovik.cosmotetv.companion.ui.search.SearchFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.AddStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.PairStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.RenameStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.StbManagementFragment;
import gr.dorvovik.cosmotetv.companion.ui.tos.TermsOfServiceActivity;
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;
import gr.dorvovik.cosmotetv.companion.utils.LanguageSwitcher;

import java.util.Collections;

import javax.inject.Provider;

// Dagger component implementation: providers for the activity injector builders and the
// shared dependencies, plus the terms-of-service injector with its fragment injectors.
public final class AppComponentImpl implements AppComponent {
  /**
   * Each get() constructs a new builder, so a seeded fragment or activity held by one builder
   * never leaks into the next injection. The same one-builder-per-call pattern holds for every
   * activity and receiver provider that follows.
   */
  private Provider<SplashScreenActivityModule.Subcomponent.Builder> splashScreenInjectorProvider = new Provider() {
    @Override
    public final Object get() {
      // The byte argument only selects the builder's package-visible constructor; it carries no
      // data.
      return new SplashScreenInjectorBuilder((byte) 0);
    }
  };
  /**
   * The anonymous class implements the raw Provider, so get() is declared to return Object. The
   * assignment to the typed field compiles as an unchecked conversion, and callers still see the
   * builder type through the field.
   */
  private Provider<MainActivityModule.Subcomponent.Builder> mainInjectorProvider = new Provider() {
    @Override
    public final Object get() {
      return new MainInjectorBuilder((byte) 0);
    }
  };
  private Provider<RemoteControlActivityModule.Subcomponent.Builder> remoteControlInjectorProvider = new Provider() {
    @Override
    public final Object get() {
      return new RemoteControlInjectorBuilder((byte) 0);
    }
  };
  private Provider<ProgramActivityModule.Subcomponent.Builder> programActivityInjectorProvider = new Provider() {
    @Override
    public final Object get() {
      return new ProgramActivityInjectorBuilder((byte) 0);
    }
  };
  private Provider<SetupStbActivityModule.Subcomponent.Builder> setupStbInjectorProvider = new Provider() {
    @Override
    public final Object get() {
      return new SetupStbInjectorBuilder((byte) 0);
    }
  };
  private Provider<EpisodeDetailsActivityModule.Subcomponent.Builder> episodeDetailsInjectorProvider = new Provider() {
    @Override
    public final Object get() {
      return new EpisodeDetailsInjectorBuilder((byte) 0);
    }
  };
  private Provider<PlaybillDetailsActivityModule.Subcomponent.Builder> playbillDetailsInjectorProvider = new Provider() {
    @Override
    public final Object get() {
      return new PlaybillDetailsInjectorBuilder((byte) 0);
    }
  };
  private Provider<WelcomeActivityModule.Subcomponent.Builder> welcomeInjectorProvider = new Provider() {
    @Override
    public final Object get() {
      return new WelcomeInjectorBuilder((byte) 0);
    }
  };
  private Provider<ChannelDetailsActivityModule.Subcomponent.Builder> channelDetailsActivityInjectorProvider = new Provider() {
    @Override
    public final Object get() {
      return new ChannelDetailsActivityInjectorBuilder((byte) 0);
    }
  };
  /**
   * Same construction as its neighbours, and just as stateless: nothing is cached between get()
   * calls.
   */
  private Provider<TermsOfServiceActivityModule.Subcomponent.Builder> termsOfServiceInjectorProvider = new Provider() {
    @Override
    public final Object get() {
      return new TermsOfServiceInjectorBuilder((byte) 0);
    }
  };
  /**
   * The broadcast-receiver builder is handed out exactly like the activity builders, one fresh
   * instance per get().
   */
  private Provider<ActionReceiverModule.Subcomponent.Builder> actionReceiverInjectorProvider = new Provider() {
    @Override
    public final Object get() {
      return new ActionReceiverInjectorBuilder((byte) 0);
    }
  };
  private Provider<Application> applicationProvider;
  private Provider<okhttp3.x> httpClientProvider;
  private Provider<ObjectMapper> objectMapperProvider;
  /**
   * Read from the nested injectors through AppComponentImpl.this. It supplies the activity's
   * deviceRepository and the upnpDeviceRepository field of the Stb fragments and the VOD details
   * fragment.
   */
  Provider<UpnpDeviceRepository> upnpDeviceRepositoryProvider;
  private Provider<EpgInterface> epgInterfaceProvider;
  private Provider<ChannelRepository> channelRepositoryProvider;
  /**
   * Read once per TermsOfServiceComponent.inject call, as the last of the three activity fields.
   */
  Provider<LoginController> loginControllerProvider;
  /**
   * Supplies viewModelFactory to the channel-day, program, portrait, landscape, playing-now,
   * replay, VOD, VOD details and series details fragments. get() is called again on every inject,
   * never cached by the injectors.
   */
  Provider<ViewModelFactory> viewModelFactoryProvider;
  Provider<LanguageSwitcher> languageSwitcherProvider;

  /**
   * This is an inner, non-static class, so each instance belongs to one enclosing AppComponentImpl
   * and reads its providers. It holds its own eighteen builder providers, one per key of the
   * fragment table that inject builds.
   */
  final class TermsOfServiceComponent implements TermsOfServiceActivityModule.Subcomponent {
    /**
     * Like the outer providers, this yields a new builder per call. The base fragment class gets
     * an entry of its own in the table, separate from its subclasses.
     */
    private Provider<BaseUpnpFragmentModule.Subcomponent.Builder> baseUpnpInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new BaseUpnpInjectorBuilder((byte) 0);
      }
    };
    private Provider<PlayingNowFragmentModule.Subcomponent.Builder> playingNowInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new PlayingNowInjectorBuilder((byte) 0);
      }
    };
    /**
     * Feeds the ProgramFragment key. The landscape and portrait variants use
     * programLandscapeInjectorProvider and programPortraitInjectorProvider instead.
     */
    private Provider<ProgramFragmentModule.Subcomponent.Builder> programSectionInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new ProgramSectionInjectorBuilder((byte) 0);
      }
    };
    private Provider<ReplayTvFragmentModule.Subcomponent.Builder> replayInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new ReplayTvSectionInjectorBuilder((byte) 0);
      }
    };
    private Provider<SearchFragmentModule.Subcomponent.Builder> searchInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new SearchInjectorBuilder((byte) 0);
      }
    };
    private Provider<StbManagementFragmentModule.Subcomponent.Builder> stbManagementInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new StbManagementInjectorBuilder((byte) 0);
      }
    };
    private Provider<VodFragmentModule.Subcomponent.Builder> vodInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new VodInjectorBuilder((byte) 0);
      }
    };
    private Provider<HelpFragmentModule.Subcomponent.Builder> helpInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new HelpInjectorBuilder((byte) 0);
      }
    };
    private Provider<VodDetailsFragmentModule.Subcomponent.Builder> vodDetailsInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new VodDetailsInjectorBuilder((byte) 0);
      }
    };
    private Provider<SeriesDetailsFragmentModule.Subcomponent.Builder> seriesDetailsInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new SeriesDetailsInjectorBuilder((byte) 0);
      }
    };
    private Provider<AddStbFragmentModule.Subcomponent.Builder> addStbInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new AddStbInjectorBuilder((byte) 0);
      }
    };
    private Provider<PairStbFragmentModule.Subcomponent.Builder> pairStbInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new PairStbInjectorBuilder((byte) 0);
      }
    };
    private Provider<RenameStbFragmentModule.Subcomponent.Builder> renameStbInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new RenameStbInjectorBuilder((byte) 0);
      }
    };
    /**
     * The child replay and playing-now fragments have their own builders, distinct from the
     * section-level replayInjectorProvider and playingNowInjectorProvider.
     */
    private Provider<ReplayTvChildFragmentModule.Subcomponent.Builder> replayTvChildInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new ReplayTvChildInjectorBuilder((byte) 0);
      }
    };
    private Provider<PlayingNowChildFragmentModule.Subcomponent.Builder> playingNowChildInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new PlayingNowChildInjectorBuilder((byte) 0);
      }
    };
    private Provider<ProgramFragmentLandscapeModule.Subcomponent.Builder> programLandscapeInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new ProgramLandscapeInjectorBuilder((byte) 0);
      }
    };
    private Provider<ProgramFragmentPortraitModule.Subcomponent.Builder> programPortraitInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new ProgramPortraitInjectorBuilder((byte) 0);
      }
    };
    /**
     * Despite its name, this provider is stored under ChannelDayFragment in the table, and its
     * builder seeds a ChannelDayFragment.
     */
    private Provider<ChannelDayFragmentModule.Subcomponent.Builder> channelDetailsInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new ChannelDetailsBuilder((byte) 0);
      }
    };

    /**
     * Writes three activity fields in a fixed order: device repository, fragment dispatching
     * injector, login controller. Every call builds a new table and calls get() on the outer
     * providers again, so injecting the same activity twice replaces all three fields. The table's
     * size hint of 18 equals its number of put calls, and an empty map goes in as the second
     * argument.
     */
    @Override
    public final void inject(Object obj) {
      // Casting to TermsOfServiceActivity throws ClassCastException for any other type before any
      // field is written. A null argument passes the cast and then fails with NullPointerException
      // on the first assignment. The fields are reached through the BaseActivity type.
      BaseActivity baseActivity = (TermsOfServiceActivity) obj;
      baseActivity.deviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
      // Fragment class -> provider of the builder for its injector
      baseActivity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.a(MapBuilder.newMapBuilder(18)
          .put(BaseUpnpFragment.class, baseUpnpInjectorProvider)
          .put(PlayingNowFragment.class, playingNowInjectorProvider)
          .put(ProgramFragment.class, programSectionInjectorProvider)
          .put(ReplayTvFragment.class, replayInjectorProvider)
          .put(SearchFragment.class, searchInjectorProvider).put(StbManagementFragment.class, stbManagementInjectorProvider)
          .put(VodFragment.class, vodInjectorProvider).put(HelpFragment.class, helpInjectorProvider)
          .put(VodDetailsFragment.class, vodDetailsInjectorProvider).put(SeriesDetailsFragment.class, seriesDetailsInjectorProvider)
          .put(AddStbFragment.class, addStbInjectorProvider).put(PairStbFragment.class, pairStbInjectorProvider)
          .put(RenameStbFragment.class, renameStbInjectorProvider).put(ReplayTvChildFragment.class, replayTvChildInjectorProvider)
          .put(PlayingNowChildFragment.class, playingNowChildInjectorProvider)
          .put(ProgramFragmentLandscape.class, programLandscapeInjectorProvider)
          .put(ProgramFragmentPortrait.class, programPortraitInjectorProvider)
          .put(ChannelDayFragment.class, channelDetailsInjectorProvider).build(),
          Collections.emptyMap());
      // If building the table throws, deviceRepository is already set but this line never runs, so
      // loginController keeps its previous value.
      baseActivity.loginController = AppComponentImpl.this.loginControllerProvider.get();
    }

    /**
     * Private, so only code within AppComponentImpl can create the subcomponent.
     */
    private TermsOfServiceComponent() {
    }

    /**
     * Receives nothing from its builder. The fragment to fill arrives as the inject argument, and
     * only viewModelFactory is set on it.
     */
    final class ChannelDetailsInjector implements ChannelDayFragmentModule.Subcomponent {
      /**
       * The byte argument is ignored. This package-visible constructor, the one the builder calls,
       * just delegates to the private no-argument one.
       */
      ChannelDetailsInjector(byte unused) {
        this();
      }

      /**
       * A target that is not a ChannelDayFragment fails the cast with ClassCastException, and null
       * fails on the field write with NullPointerException.
       */
      @Override
      public final void inject(Object obj) {
        ((ChannelDayFragment) obj).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ChannelDetailsInjector() {
      }
    }

    /**
     * Use it in this order: seedInstance, then build. The stored fragment only gates build and is
     * never handed to the injector it creates.
     */
    final class ChannelDetailsBuilder extends ChannelDayFragmentModule.Subcomponent.Builder {
      private ChannelDayFragment instance;

      private ChannelDetailsBuilder() {
      }

      ChannelDetailsBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        // The cast runs first, so a wrong type throws ClassCastException. Null passes the cast and
        // is rejected by checkNotNull with NullPointerException, which leaves any earlier instance
        // in place.
        instance = Preconditions.checkNotNull((ChannelDayFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        // Calling build without seedInstance throws, naming the canonical class. For example, the
        // message is "gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDayFragment
        // must be set".
        if (instance == null) {
          throw new IllegalStateException(ChannelDayFragment.class.getCanonicalName() + " must be set");
        }
        return new ChannelDetailsInjector((byte) 0);
      }
    }

    /**
     * Sets viewModelFactory on the portrait program fragment, nothing else.
     */
    final class ProgramPortraitInjector implements ProgramFragmentPortraitModule.Subcomponent {
      ProgramPortraitInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((ProgramFragmentPortrait) obj).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ProgramPortraitInjector() {
      }
    }

    /**
     * Holds the portrait fragment only to prove seedInstance happened. Calling seedInstance twice
     * keeps the latest non-null fragment.
     */
    final class ProgramPortraitInjectorBuilder extends ProgramFragmentPortraitModule.Subcomponent.Builder {
      private ProgramFragmentPortrait instance;

      private ProgramPortraitInjectorBuilder() {
      }

      ProgramPortraitInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((ProgramFragmentPortrait) obj);
      }

      @Override
      public final AndroidInjector build() {
        // The check runs before any injector is created, so an unseeded builder yields no injector
        // at all rather than one that could be invoked.
        if (instance == null) {
          throw new IllegalStateException(ProgramFragmentPortrait.class.getCanonicalName() + " must be set");
        }
        return new ProgramPortraitInjector((byte) 0);
      }
    }

    /**
     * Mirrors the portrait injector with the landscape fragment type, so a portrait fragment
     * passed here fails the cast.
     */
    final class ProgramLandscapeInjector implements ProgramFragmentLandscapeModule.Subcomponent {
      ProgramLandscapeInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((ProgramFragmentLandscape) obj).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ProgramLandscapeInjector() {
      }
    }

    /**
     * Each call to build after a successful seed returns a new injector; the builder does not
     * cache it.
     */
    final class ProgramLandscapeInjectorBuilder extends ProgramFragmentLandscapeModule.Subcomponent.Builder {
      private ProgramFragmentLandscape instance;

      private ProgramLandscapeInjectorBuilder() {
      }

      ProgramLandscapeInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((ProgramFragmentLandscape) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          // The message is the canonical name of ProgramFragmentLandscape followed by " must be
          // set".
          throw new IllegalStateException(ProgramFragmentLandscape.class.getCanonicalName() + " must be set");
        }
        return new ProgramLandscapeInjector((byte) 0);
      }
    }

    /**
     * Fills the child playing-now fragment; the section-level PlayingNowFragment has its own
     * injector.
     */
    final class PlayingNowChildInjector implements PlayingNowChildFragmentModule.Subcomponent {
      PlayingNowChildInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((PlayingNowChildFragment) obj).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private PlayingNowChildInjector() {
      }
    }

    /**
     * The seed is checked for type and null at seedInstance time, not at build time, so a bad
     * argument fails before build is reached.
     */
    final class PlayingNowChildInjectorBuilder extends PlayingNowChildFragmentModule.Subcomponent.Builder {
      private PlayingNowChildFragment instance;

      private PlayingNowChildInjectorBuilder() {
      }

      PlayingNowChildInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((PlayingNowChildFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(PlayingNowChildFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayingNowChildInjector((byte) 0);
      }
    }

    /**
     * Fills the child replay fragment with viewModelFactory, fetched from the outer provider on
     * each call.
     */
    final class ReplayTvChildInjector implements ReplayTvChildFragmentModule.Subcomponent {
      ReplayTvChildInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((ReplayTvChildFragment) obj).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ReplayTvChildInjector() {
      }
    }

    /**
     * Builder for the ReplayTvChildFragment entry of the table; same seed-then-build contract as
     * the others.
     */
    final class ReplayTvChildInjectorBuilder extends ReplayTvChildFragmentModule.Subcomponent.Builder {
      private ReplayTvChildFragment instance;

      private ReplayTvChildInjectorBuilder() {
      }

      ReplayTvChildInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((ReplayTvChildFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(ReplayTvChildFragment.class.getCanonicalName() + " must be set");
        }
        return new ReplayTvChildInjector((byte) 0);
      }
    }

    /**
     * Unlike the program and playing-now injectors, this one sets upnpDeviceRepository, drawn from
     * the same provider that fills the activity's deviceRepository.
     */
    final class RenameStbInjector implements RenameStbFragmentModule.Subcomponent {
      RenameStbInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((RenameStbFragment) obj).upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
      }

      private RenameStbInjector() {
      }
    }

    /**
     * A seedInstance with a non-RenameStbFragment throws ClassCastException and leaves the builder
     * unseeded, so build then throws IllegalStateException.
     */
    final class RenameStbInjectorBuilder extends RenameStbFragmentModule.Subcomponent.Builder {
      private RenameStbFragment instance;

      private RenameStbInjectorBuilder() {
      }

      RenameStbInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((RenameStbFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(RenameStbFragment.class.getCanonicalName() + " must be set");
        }
        return new RenameStbInjector((byte) 0);
      }
    }

    /**
     * Sets only upnpDeviceRepository on the pairing fragment, with a separate get() on each
     * inject.
     */
    final class PairStbInjector implements PairStbFragmentModule.Subcomponent {
      PairStbInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((PairStbFragment) obj).upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
      }

      private PairStbInjector() {
      }
    }

    /**
     * Builder for the PairStbFragment key. Its null check throws NullPointerException on seeding
     * and IllegalStateException on an unseeded build.
     */
    final class PairStbInjectorBuilder extends PairStbFragmentModule.Subcomponent.Builder {
      private PairStbFragment instance;

      private PairStbInjectorBuilder() {
      }

      PairStbInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((PairStbFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(PairStbFragment.class.getCanonicalName() + " must be set");
        }
        return new PairStbInjector((byte) 0);
      }
    }

    /**
     * Third of the Stb fragment injectors, all of which set just upnpDeviceRepository.
     */
    final class AddStbInjector implements AddStbFragmentModule.Subcomponent {
      AddStbInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((AddStbFragment) obj).upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
      }

      private AddStbInjector() {
      }
    }

    final class AddStbInjectorBuilder extends AddStbFragmentModule.Subcomponent.Builder {
      private AddStbFragment instance;

      private AddStbInjectorBuilder() {
      }

      AddStbInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((AddStbFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(AddStbFragment.class.getCanonicalName() + " must be set");
        }
        // The qualified name TermsOfServiceComponent.AddStbInjector names the same nested class
        // that the plain name would.
        return new TermsOfServiceComponent.AddStbInjector((byte) 0);
      }
    }

    /**
     * Sets viewModelFactory on the series details fragment.
     */
    final class SeriesDetailsInjector implements SeriesDetailsFragmentModule.Subcomponent {
      SeriesDetailsInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((SeriesDetailsFragment) obj).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private SeriesDetailsInjector() {
      }
    }

    /**
     * The seeded SeriesDetailsFragment is never read after build's null check.
     */
    final class SeriesDetailsInjectorBuilder extends SeriesDetailsFragmentModule.Subcomponent.Builder {
      private SeriesDetailsFragment instance;

      private SeriesDetailsInjectorBuilder() {
      }

      SeriesDetailsInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((SeriesDetailsFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(SeriesDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new SeriesDetailsInjector((byte) 0);
      }
    }

    final class VodDetailsInjector implements VodDetailsFragmentModule.Subcomponent {
      VodDetailsInjector(byte unused) {
        this();
      }

      /**
       * Sets two fields in order, viewModelFactory and then upnpDeviceRepository. If the first
       * get() throws, the second field is left as it was.
       */
      @Override
      public final void inject(Object obj) {
        // Cast once and reused for both writes, so a wrong type fails before either field changes.
        VodDetailsFragment fragment = (VodDetailsFragment) obj;
        fragment.viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
        fragment.upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
      }

      private VodDetailsInjector() {
      }
    }

    /**
     * Builder for the VodDetailsFragment key, following the same seed-then-build rule.
     */
    final class VodDetailsInjectorBuilder extends VodDetailsFragmentModule.Subcomponent.Builder {
      private VodDetailsFragment instance;

      private VodDetailsInjectorBuilder() {
      }

      VodDetailsInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((VodDetailsFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(VodDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new VodDetailsInjector((byte) 0);
      }
    }

    /**
     * Its injector sets no fields and never casts its argument. It returns normally for any
     * object, including null.
     */
    final class HelpInjector implements HelpFragmentModule.Subcomponent {
      HelpInjector(byte unused) {
        this();
      }

      private HelpInjector() {
      }

      @Override
      public final void inject(Object obj) {
      }
    }

    /**
     * Even though its injector writes nothing, this builder still demands seedInstance with a
     * non-null HelpFragment before build succeeds.
     */
    final class HelpInjectorBuilder extends HelpFragmentModule.Subcomponent.Builder {
      private HelpFragment instance;

      private HelpInjectorBuilder() {
      }

      HelpInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((HelpFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(HelpFragment.class.getCanonicalName()
              + " must be set");
        }
        return new HelpInjector((byte) 0);
      }
    }

    /**
     * Sets viewModelFactory on the VOD list fragment, separate from the VOD details injector,
     * which also sets the device repository.
     */
    final class VodInjector implements VodFragmentModule.Subcomponent {
      VodInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((VodFragment) obj).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private VodInjector() {
      }
    }

    final class VodInjectorBuilder extends VodFragmentModule.Subcomponent.Builder {
      private VodFragment instance;

      private VodInjectorBuilder() {
      }

      VodInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((VodFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(VodFragment.class.getCanonicalName() + " must be set");
        }
        return new VodInjector((byte) 0);
      }
    }

    /**
     * Writes upnpDeviceRepository on the Stb management fragment, the same field name the add,
     * pair and rename injectors fill.
     */
    final class StbManagementInjector implements StbManagementFragmentModule.Subcomponent {
      StbManagementInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((StbManagementFragment) obj).upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
      }

      private StbManagementInjector() {
      }
    }

    /**
     * Builder for the StbManagementFragment key; an unseeded build throws with that class's
     * canonical name.
     */
    final class StbManagementInjectorBuilder extends StbManagementFragmentModule.Subcomponent.Builder {
      private StbManagementFragment instance;

      private StbManagementInjectorBuilder() {
      }

      StbManagementInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((StbManagementFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(StbManagementFragment.class.getCanonicalName() + " must be set");
        }
        return new StbManagementInjector((byte) 0);
      }
    }

    /**
     * Like HelpInjector, inject has an empty body: no cast and no field writes, so any argument is
     * accepted.
     */
    final class SearchInjector implements SearchFragmentModule.Subcomponent {
      SearchInjector(byte unused) {
        this();
      }

      private SearchInjector() {
      }

      @Override
      public final void inject(Object obj) {
      }
    }

    /**
     * The seeding step still casts to SearchFragment, so only the builder, not the injector,
     * enforces the type.
     */
    final class SearchInjectorBuilder extends SearchFragmentModule.Subcomponent.Builder {
      private SearchFragment instance;

      private SearchInjectorBuilder() {
      }

      SearchInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((SearchFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(SearchFragment.class.getCanonicalName()
              + " must be set");
        }
        return new SearchInjector((byte) 0);
      }
    }

    /**
     * Fills the section-level replay fragment; ReplayTvChildInjector handles the child fragment
     * type.
     */
    final class ReplayTvSectionInjector implements ReplayTvFragmentModule.Subcomponent {
      ReplayTvSectionInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((ReplayTvFragment) obj).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ReplayTvSectionInjector() {
      }
    }

    /**
     * Builder behind replayInjectorProvider, the entry stored under ReplayTvFragment.
     */
    final class ReplayTvSectionInjectorBuilder extends ReplayTvFragmentModule.Subcomponent.Builder {
      private ReplayTvFragment instance;

      private ReplayTvSectionInjectorBuilder() {
      }

      ReplayTvSectionInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((ReplayTvFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(ReplayTvFragment.class
              .getCanonicalName() + " must be set");
        }
        return new ReplayTvSectionInjector((byte) 0);
      }
    }

    /**
     * Serves the ProgramFragment key. The landscape and portrait fragments have their own
     * injectors even though each also sets only viewModelFactory.
     */
    final class ProgramSectionInjector implements ProgramFragmentModule.Subcomponent {
      ProgramSectionInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((ProgramFragment) obj).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ProgramSectionInjector() {
      }
    }

    /**
     * Builder behind programSectionInjectorProvider; it seeds a ProgramFragment and returns a
     * ProgramSectionInjector.
     */
    final class ProgramSectionInjectorBuilder extends ProgramFragmentModule.Subcomponent.Builder {
      private ProgramFragment instance;

      private ProgramSectionInjectorBuilder() {
      }

      ProgramSectionInjectorBuilder(byte unused) {
        this();
      }

      @Override
      public final void seedInstance(Object obj) {
        instance = Preconditions.checkNotNull((ProgramFragment) obj);
      }

      @Override
      public final AndroidInjector build() {
        if (instance == null) {
          throw new IllegalStateException(ProgramFragment.class
              .getCanonicalName() + " must be set");
        }
        return new ProgramSectionInjector((byte) 0);
      }
    }

    /**
     * Sets viewModelFactory on the section-level PlayingNowFragment; a PlayingNowChildFragment
     * passed here fails the cast.
     */
    final class PlayingNowInjector implements PlayingNowFragmentModule.Subcomponent {
      PlayingNowInjector(byte unused) {
        this();
      }

      @Override
      public final void inject(Object obj) {
        ((PlayingNowFragment) obj).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private PlayingNowInjector() {
      }
    }
  }
}
