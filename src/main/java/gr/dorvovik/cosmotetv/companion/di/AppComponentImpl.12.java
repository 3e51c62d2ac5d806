/*
 * Injects Android activities, fragments and a broadcast receiver by hand-wired builders and
 * injectors. Every target follows the same path: a provider returns a fresh builder, seedInstance
 * stores the non-null target, build checks a seed was given and returns an injector, and that
 * injector's injectMembers writes fields from the outer component's shared providers. Each
 * activity injector also installs a DispatchingAndroidInjector whose class-keyed map routes each
 * fragment to its builder provider. seedInstance must come before build, or build throws
 * IllegalStateException.
 */
package gr.dorvovik.cosmotetv.companion.di;

import android.app.Application;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.db.PlayBillDao;
import gr.dorvovik.cosmotetv.companion.di2.ActionReceiverModule;
import gr.dorvovik.cosmotetv.companion.di2.ActivityBindingModule_BindRemoteControlActivity;
import gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.BoundComponentModule;
import gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.MainActivityModule;
import gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlayingNowSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ProgramFragmentLandscapeSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ProgramFragmentPortraitSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ProgramSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.StbManagementSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule;
import gr.dorvovik.cosmotetv.companion.epg.LoginController;
import gr.dorvovik.cosmotetv.companion.epg2.PlayBillRepository;
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;
import gr.dorvovik.cosmotetv.companion.ui.MainActivity;
import gr.dorvovik.cosmotetv.companion.ui.base.BaseFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowChildFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentLandscape;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentPortrait;
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDayFragment;
import gr.dorvovik.cosmotetv.companion.ui.remotecontrol.RemoteControlActivity;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvChildFragment;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvFragment;
import gr.dorvovik.cosmotetv.companion.ui.search.SearchFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.AddStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.PairStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.RenameStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.StbManagementFragment;
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;
import gr.dorvovik.cosmotetv.companion.utils.LanguageSwitcher;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;

import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root component. The nested classes are inner (non-static), so every injector below reads the
 * same provider fields of one AppComponentImpl instance.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Each get() makes a new builder, so no seed or other state carries over from one request to the
   * next.
   */
  private Provider<BoundComponentModule.BoundSubcomponent.Builder> boundBuilderProvider = new Provider<BoundComponentModule.BoundSubcomponent.Builder>() {
    @Override
    public BoundComponentModule.BoundSubcomponent.Builder get() {
      return new BoundSubcomponentBuilder();
    }
  };
  private Provider<Application> applicationProvider;
  private Provider<EpgInterface> epgInterfaceProvider;
  private Provider<PlayBillDao> programDaoProvider;
  private Provider<PlayBillRepository> epgRepositoryProvider;
  /**
   * Supplies the UpnpDeviceRepository written into both activities and into the AddStbFragment,
   * PairStbFragment and RenameStbFragment injectors.
   */
  Provider<UpnpDeviceRepository> settingsProvider;
  /**
   * Supplies the LanguageSwitcher. In this file only MainActivity injection reads it.
   */
  Provider<LanguageSwitcher> helperProvider;
  /**
   * Supplies the LoginController that both activity injectors set last.
   */
  Provider<LoginController> analyticsProvider;
  /**
   * Supplies the ViewModelFactory set by every fragment injector here that fills a
   * viewModelFactory field.
   */
  Provider<ViewModelFactory> sessionProvider;

  /**
   * Builder for the ActionReceiver injector. Callers must call seedInstance, then build.
   */
  final class ActionReceiverSubcomponentBuilder extends ActionReceiverModule.ActionReceiverSubcomponent.Builder {
    private ActionReceiver seedInstance;

    private ActionReceiverSubcomponentBuilder() {
    }

    @Override
    public void seedInstance(ActionReceiver instance) {
      // Preconditions.checkNotNull throws NullPointerException, so a null receiver fails here
      // rather than later in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<ActionReceiver> build() {
      // Guards the call order: calling build before seedInstance raises IllegalStateException
      // naming the class by its canonical name.
      if (seedInstance == null) {
        throw new IllegalStateException(ActionReceiver.class.getCanonicalName() + " must be set");
      }
      // The seed only gates build. The returned injector is not given the seed and acts on
      // whatever instance reaches its injectMembers.
      return new ActionReceiverSubcomponentImpl();
    }
  }

  /**
   * Injector for RemoteControlActivity. It has its own builder providers for just four fragment
   * classes, which are far fewer than MainActivitySubcomponent's.
   */
  final class RemoteControlActivityComponent implements ActivityBindingModule_BindRemoteControlActivity.RemoteControlSubcomponent {
    /**
     * Like the sibling providers below, get() returns a new builder on each call, so two fragments
     * injected at once never share a seed.
     */
    private Provider<ApplicationSubcomponent.Builder.BuilderImpl> companionBuilderProvider = new Provider<ApplicationSubcomponent.Builder.BuilderImpl>() {
      @Override
      public ApplicationSubcomponent.Builder.BuilderImpl get() {
        return new CompanionBuilder();
      }
    };
    private Provider<PlayingNowSubcomponent.Builder.BuilderImpl> playingNowBuilderProvider = new Provider<PlayingNowSubcomponent.Builder.BuilderImpl>() {
      @Override
      public PlayingNowSubcomponent.Builder.BuilderImpl get() {
        return new PlayingNowBuilder();
      }
    };
    private Provider<PairStbFragmentSubcomponent.Builder.BuilderImpl> pairStbBuilderProvider = new Provider<PairStbFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public PairStbFragmentSubcomponent.Builder.BuilderImpl get() {
        // PairStbBuilder is an inner class of MainActivitySubcomponent, so Java requires an
        // enclosing instance. A fresh MainActivitySubcomponent is made on each call just to host
        // the builder.
        return new MainActivitySubcomponent().new PairStbBuilder();
      }
    };
    private Provider<ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl> channelDetailsBuilderProvider = new Provider<ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl get() {
        return new ChannelDetailsBuilder();
      }
    };

    /**
     * Fills RemoteControlActivity's fields in this order: repository, fragment injector, login
     * controller. The fragment injector maps the four fragment classes this graph holds providers
     * for.
     */
    @Override
    public void injectMembers(RemoteControlActivity activity) {
      activity.upnpDeviceRepository = settingsProvider.get();
      // The raw Map cast lets providers of different builder types share one map. A fragment whose
      // exact class is not among these four keys gets no builder from this activity.
      activity.fragmentInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          (Map) MapBuilder.newMapBuilder(4).put(BaseUpnpFragment.class, companionBuilderProvider)
              .put(PlayingNowFragment.class, playingNowBuilderProvider)
              .put(PairStbFragment.class, pairStbBuilderProvider)
              .put(ChannelDayFragment.class, channelDetailsBuilderProvider).build(),
          Collections.emptyMap());
      // Set after the fragment injector, so an exception from the repository or map step leaves
      // loginController unset.
      activity.loginController = analyticsProvider.get();
    }

    /**
     * Builder for AddStbFragment within the remote-control graph. It follows the same
     * seed-then-build rule as the other builders.
     */
    final class StbFragmentBuilder extends StbManagementSubcomponent.Builder.BuilderImpl {
      private AddStbFragment seedInstance;

      private StbFragmentBuilder() {
      }

      @Override
      public void seedInstance(AddStbFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<AddStbFragment> build() {
        // build before seedInstance throws IllegalStateException instead of returning an injector.
        if (seedInstance == null) {
          throw new IllegalStateException(AddStbFragment.class.getCanonicalName() + " must be set");
        }
        return new RemoteControlActivityComponent.StbFragmentInjector();
      }
    }

    /**
     * Builder for StbManagementFragment. seedInstance rejects null through checkNotNull, and build
     * rejects an unseeded call.
     */
    final class StbManagementFragmentBuilder extends StbManagementFragmentModule.Factory.Builder {
      private StbManagementFragment seedInstance;

      private StbManagementFragmentBuilder() {
      }

      @Override
      public void seedInstance(StbManagementFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<StbManagementFragment> build() {
        // Same call-order guard: the fragment must be seeded before build.
        if (seedInstance == null) {
          throw new IllegalStateException(StbManagementFragment.class.getCanonicalName() + " must be set");
        }
        return new StbManagementFragmentInjector();
      }
    }

    /**
     * A no-op injector: a SearchFragment passed through it gets no fields set.
     */
    final class EmptyFragmentInjector implements BaseFragmentModule.Factory {
      private EmptyFragmentInjector() {
      }

      @Override
      public void injectMembers(SearchFragment instance) {
      }
    }

    /**
     * Despite its name, this builds the injector for SearchFragment, and the result is always the
     * no-op EmptyFragmentInjector.
     */
    final class DialogBuilder extends BaseFragmentModule.Factory.Builder {
      private SearchFragment seedInstance;

      private DialogBuilder() {
      }

      @Override
      public void seedInstance(SearchFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<SearchFragment> build() {
        // Even though the resulting injector does nothing, a missing seed still throws, so the
        // order rule holds for every builder.
        if (seedInstance == null) {
          throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
        }
        return new EmptyFragmentInjector();
      }
    }

    /**
     * Reads sessionProvider at each injectMembers call, so every ReplayTvFragment gets whatever
     * the provider returns at that moment.
     */
    final class ReplayTvInjector implements ReplayTvSubcomponent.Builder {
      @Override
      public void injectMembers(ReplayTvFragment instance) {
        instance.viewModelFactory = sessionProvider.get();
      }

      private ReplayTvInjector() {
      }
    }

    /**
     * Builder for ReplayTvFragment. A null seed throws NullPointerException, and build without a
     * seed throws IllegalStateException.
     */
    final class ReplayTvBuilder extends ReplayTvSubcomponent.Builder.BuilderImpl {
      private ReplayTvFragment seedInstance;

      private ReplayTvBuilder() {
      }

      @Override
      public void seedInstance(ReplayTvFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<ReplayTvFragment> build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ReplayTvFragment.class.getCanonicalName() + " must be set");
        }
        return new ReplayTvInjector();
      }
    }

    /**
     * Fills only viewModelFactory on a ProgramFragment, taken from the shared sessionProvider.
     */
    final class ProgramInjector implements ProgramSubcomponent.Builder {
      @Override
      public void injectMembers(ProgramFragment instance) {
        instance.viewModelFactory = sessionProvider.get();
      }

      private ProgramInjector() {
      }
    }

    /**
     * Builder for ProgramFragment. Its build returns a ProgramInjector that does not hold the
     * seed.
     */
    final class ProgramBuilder extends ProgramSubcomponent.Builder.BuilderImpl {
      private ProgramFragment seedInstance;

      private ProgramBuilder() {
      }

      @Override
      public void seedInstance(ProgramFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<ProgramFragment> build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ProgramFragment.class.getCanonicalName() + " must be set");
        }
        return new ProgramInjector();
      }
    }

    /**
     * Sets a PlayingNowFragment's viewModelFactory from sessionProvider and nothing else.
     */
    final class PlayingNowInjector implements PlayingNowSubcomponent.Builder {
      @Override
      public void injectMembers(PlayingNowFragment instance) {
        instance.viewModelFactory = sessionProvider.get();
      }

      private PlayingNowInjector() {
      }
    }

    /**
     * Builder reached through the PlayingNowFragment key of either activity's fragment map.
     */
    final class PlayingNowBuilder extends PlayingNowSubcomponent.Builder.BuilderImpl {
      private PlayingNowFragment seedInstance;

      private PlayingNowBuilder() {
      }

      @Override
      public void seedInstance(PlayingNowFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<PlayingNowFragment> build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PlayingNowFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayingNowInjector();
      }
    }

    /**
     * A no-op injector for BaseUpnpFragment: injecting through it leaves every field as it was.
     */
    final class EmptyInjector implements ApplicationSubcomponent.Builder {
      private EmptyInjector() {
      }

      @Override
      public void injectMembers(BaseUpnpFragment instance) {
      }
    }

    /**
     * Builder for BaseUpnpFragment. It pairs with EmptyInjector, so a successful build injects
     * nothing.
     */
    final class CompanionBuilder extends ApplicationSubcomponent.Builder.BuilderImpl {
      private BaseUpnpFragment seedInstance;

      private CompanionBuilder() {
      }

      @Override
      public void seedInstance(BaseUpnpFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<BaseUpnpFragment> build() {
        if (seedInstance == null) {
          throw new IllegalStateException(BaseUpnpFragment.class.getCanonicalName() + " must be set");
        }
        return new EmptyInjector();
      }
    }
  }

  /**
   * Builder for the RemoteControlActivity component. It keeps the seed only to enforce the
   * seedInstance-before-build order.
   */
  final class RemoteControlActivityBuilder extends ActivityBindingModule_BindRemoteControlActivity.RemoteControlSubcomponent.Builder {
    private RemoteControlActivity seedInstance;

    private RemoteControlActivityBuilder() {
    }

    @Override
    public void seedInstance(RemoteControlActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AndroidInjector<RemoteControlActivity> build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RemoteControlActivity.class.getCanonicalName() + " must be set");
      }
      // A new component per build, so each activity gets its own set of fragment builder
      // providers. They all still read the same outer providers.
      return new RemoteControlActivityComponent();
    }
  }

  /**
   * Injector for MainActivity and the broadest fragment graph. For example, when a
   * PlayingNowFragment is injected, the dispatcher finds PlayingNowFragment.class, and
   * playingNowBuilderProvider yields a new PlayingNowBuilder. That builder is seeded with the
   * fragment, and build returns a PlayingNowInjector that sets viewModelFactory from
   * sessionProvider.
   */
  final class MainActivitySubcomponent implements MainActivityModule.MainSubcomponent {
    private Provider<ApplicationSubcomponent.Builder.BuilderImpl> companionBuilderProvider = new Provider<ApplicationSubcomponent.Builder.BuilderImpl>() {
      @Override
      public ApplicationSubcomponent.Builder.BuilderImpl get() {
        return new CompanionBuilder();
      }
    };
    private Provider<PlayingNowSubcomponent.Builder.BuilderImpl> playingNowBuilderProvider = new Provider<PlayingNowSubcomponent.Builder.BuilderImpl>() {
      @Override
      public PlayingNowSubcomponent.Builder.BuilderImpl get() {
        return new PlayingNowBuilder();
      }
    };
    private Provider<ProgramSubcomponent.Builder.BuilderImpl> programBuilderProvider = new Provider<ProgramSubcomponent.Builder.BuilderImpl>() {
      @Override
      public ProgramSubcomponent.Builder.BuilderImpl get() {
        return new ProgramBuilder();
      }
    };
    private Provider<ReplayTvSubcomponent.Builder.BuilderImpl> replayTvBuilderProvider = new Provider<ReplayTvSubcomponent.Builder.BuilderImpl>() {
      @Override
      public ReplayTvSubcomponent.Builder.BuilderImpl get() {
        return new ReplayTvBuilder();
      }
    };
    /**
     * Keyed to SearchFragment.class in the map below, so search fragments go through DialogBuilder
     * and get no fields.
     */
    private Provider<BaseFragmentModule.Factory.Builder> dialogBuilderProvider = new Provider<BaseFragmentModule.Factory.Builder>() {
      @Override
      public BaseFragmentModule.Factory.Builder get() {
        return new DialogBuilder();
      }
    };
    private Provider<StbManagementFragmentModule.Factory.Builder> stbManagementBuilderProvider = new Provider<StbManagementFragmentModule.Factory.Builder>() {
      @Override
      public StbManagementFragmentModule.Factory.Builder get() {
        return new StbManagementFragmentBuilder();
      }
    };
    private Provider<VodFragmentModule.Factory.Builder> vodBuilderProvider = new Provider<VodFragmentModule.Factory.Builder>() {
      @Override
      public VodFragmentModule.Factory.Builder get() {
        return new VodFragmentBuilder();
      }
    };
    /**
     * Keyed to BaseFragment.class. The dispatcher matches exact classes, so a BaseFragment
     * subclass needs its own entry to reach a builder.
     */
    private Provider<BaseFragmentSubcomponent.Builder.BuilderImpl> browseBuilderProvider = new Provider<BaseFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public BaseFragmentSubcomponent.Builder.BuilderImpl get() {
        return new BrowseBuilder();
      }
    };
    private Provider<VodDetailsFragmentModule.Factory.Builder> vodDetailsBuilderProvider = new Provider<VodDetailsFragmentModule.Factory.Builder>() {
      @Override
      public VodDetailsFragmentModule.Factory.Builder get() {
        return new VodDetailsBuilder();
      }
    };
    private Provider<SeriesDetailsFragmentModule.Factory.Builder> seriesDetailsBuilderProvider = new Provider<SeriesDetailsFragmentModule.Factory.Builder>() {
      @Override
      public SeriesDetailsFragmentModule.Factory.Builder get() {
        return new SeriesDetailsBuilder();
      }
    };
    /**
     * Keyed to AddStbFragment.class and backs the add-STB flow. The builder it returns must be
     * seeded like every other.
     */
    private Provider<StbManagementSubcomponent.Builder.BuilderImpl> stbSettingsBuilderProvider = new Provider<StbManagementSubcomponent.Builder.BuilderImpl>() {
      @Override
      public StbManagementSubcomponent.Builder.BuilderImpl get() {
        return new MainActivitySubcomponent.StbFragmentBuilder();
      }
    };
    private Provider<PairStbFragmentSubcomponent.Builder.BuilderImpl> pairStbBuilderProvider = new Provider<PairStbFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public PairStbFragmentSubcomponent.Builder.BuilderImpl get() {
        // Here too a fresh MainActivitySubcomponent hosts the builder instead of this one.
        // PairStbInjector reads only the outer settingsProvider, so the enclosing instance does
        // not change what gets injected.
        return new MainActivitySubcomponent().new PairStbBuilder();
      }
    };
    private Provider<RenameStbFragmentSubcomponent.Builder.BuilderImpl> renameStbBuilderProvider = new Provider<RenameStbFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public RenameStbFragmentSubcomponent.Builder.BuilderImpl get() {
        return new RenameStbBuilder();
      }
    };
    private Provider<ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl> replayTvChildBuilderProvider = new Provider<ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl get() {
        return new ReplayTvChildBuilder();
      }
    };
    private Provider<PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl> playingNowChildBuilderProvider = new Provider<PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl get() {
        return new PlayingNowChildBuilder();
      }
    };
    private Provider<ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl> programLandscapeBuilderProvider = new Provider<ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl>() {
      @Override
      public ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl get() {
        return new ProgramLandscapeBuilder();
      }
    };
    private Provider<ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl> programPortraitBuilderProvider = new Provider<ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl>() {
      @Override
      public ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl get() {
        return new ProgramPortraitBuilder();
      }
    };
    private Provider<ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl> channelDetailsBuilderProvider = new Provider<ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl>() {
      @Override
      public ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl get() {
        return new ChannelDetailsBuilder();
      }
    };

    /**
     * Fills MainActivity's fields in this order: repository, fragment injector, login controller,
     * language switcher. Any exception from a provider stops the sequence, which leaves the later
     * fields unset.
     */
    @Override
    public void injectMembers(MainActivity activity) {
      // Repository first. An exception here stops injection before fragmentInjector,
      // loginController or languageSwitcher are set.
      activity.upnpDeviceRepository = settingsProvider.get();
      // Fragment injector keyed by fragment class, each mapped to the provider of its subcomponent builder
      activity.fragmentInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          (Map) MapBuilder.newMapBuilder(18).put(BaseUpnpFragment.class, companionBuilderProvider)
              .put(PlayingNowFragment.class, playingNowBuilderProvider)
              .put(ProgramFragment.class, programBuilderProvider)
              .put(ReplayTvFragment.class, replayTvBuilderProvider)
              .put(SearchFragment.class, dialogBuilderProvider).put(StbManagementFragment.class, stbManagementBuilderProvider)
              .put(VodFragment.class, vodBuilderProvider).put(BaseFragment.class, browseBuilderProvider)
              .put(VodDetailsFragment.class, vodDetailsBuilderProvider).put(SeriesDetailsFragment.class, seriesDetailsBuilderProvider)
              .put(AddStbFragment.class, stbSettingsBuilderProvider).put(PairStbFragment.class, pairStbBuilderProvider)
              .put(RenameStbFragment.class, renameStbBuilderProvider).put(ReplayTvChildFragment.class, replayTvChildBuilderProvider)
              .put(PlayingNowChildFragment.class, playingNowChildBuilderProvider)
              .put(ProgramFragmentLandscape.class, programLandscapeBuilderProvider).put(ProgramFragmentPortrait.class, programPortraitBuilderProvider)
              .put(ChannelDayFragment.class, channelDetailsBuilderProvider).build(),
          Collections.emptyMap());
      // Set only after the 18-entry fragment map is in place.
      activity.loginController = analyticsProvider.get();
      // Only MainActivity receives a LanguageSwitcher. The remote-control activity's injector
      // never sets one.
      activity.languageSwitcher = helperProvider.get();
    }

    /**
     * Private, so only code inside AppComponentImpl creates one, for example the pair-STB
     * providers above.
     */
    private MainActivitySubcomponent() {
    }

    /**
     * Sets a ChannelDayFragment's viewModelFactory from sessionProvider.
     */
    final class ChannelDetailsInjector implements ChannelDetailsFragmentSubcomponent.Builder {
      @Override
      public void injectMembers(ChannelDayFragment instance) {
        instance.viewModelFactory = sessionProvider.get();
      }

      private ChannelDetailsInjector() {
      }
    }

    /**
     * Builder for ChannelDayFragment, which is registered in both activities' maps. A null seed or
     * a missing seed is rejected as with the other builders.
     */
    final class ChannelDetailsBuilder extends ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl {
      private ChannelDayFragment seedInstance;

      private ChannelDetailsBuilder() {
      }

      @Override
      public void seedInstance(ChannelDayFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<ChannelDayFragment> build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChannelDayFragment.class.getCanonicalName() + " must be set");
        }
        return new ChannelDetailsInjector();
      }
    }

    /**
     * Sets a ProgramFragmentPortrait's viewModelFactory from sessionProvider and nothing else.
     */
    final class ProgramPortraitInjector implements ProgramFragmentPortraitSubcomponent.Builder {
      @Override
      public void injectMembers(ProgramFragmentPortrait instance) {
        instance.viewModelFactory = sessionProvider.get();
      }

      private ProgramPortraitInjector() {
      }
    }

    /**
     * Builder for the portrait program fragment. It has its own map key, separate from the
     * landscape variant and from ProgramFragment.
     */
    final class ProgramPortraitBuilder extends ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl {
      private ProgramFragmentPortrait seedInstance;

      private ProgramPortraitBuilder() {
      }

      @Override
      public void seedInstance(ProgramFragmentPortrait instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<ProgramFragmentPortrait> build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ProgramFragmentPortrait.class.getCanonicalName() + " must be set");
        }
        return new ProgramPortraitInjector();
      }
    }

    /**
     * Landscape counterpart of ProgramPortraitInjector, and it fills the same single field.
     */
    final class ProgramLandscapeInjector implements ProgramFragmentLandscapeSubcomponent.Builder {
      @Override
      public void injectMembers(ProgramFragmentLandscape instance) {
        instance.viewModelFactory = sessionProvider.get();
      }

      private ProgramLandscapeInjector() {
      }
    }

    /**
     * Builder for ProgramFragmentLandscape. build succeeds only after a non-null seed.
     */
    final class ProgramLandscapeBuilder extends ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl {
      private ProgramFragmentLandscape seedInstance;

      private ProgramLandscapeBuilder() {
      }

      @Override
      public void seedInstance(ProgramFragmentLandscape instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<ProgramFragmentLandscape> build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ProgramFragmentLandscape.class.getCanonicalName() + " must be set");
        }
        return new ProgramLandscapeInjector();
      }
    }

    /**
     * Child fragments get the same shared ViewModelFactory source as their parent
     * PlayingNowFragment.
     */
    final class PlayingNowChildInjector implements PlayingNowChildFragmentSubcomponent.Builder {
      @Override
      public void injectMembers(PlayingNowChildFragment instance) {
        instance.viewModelFactory = sessionProvider.get();
      }

      private PlayingNowChildInjector() {
      }
    }

    /**
     * Builder for PlayingNowChildFragment, registered only in MainActivity's map.
     */
    final class PlayingNowChildBuilder extends PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl {
      private PlayingNowChildFragment seedInstance;

      private PlayingNowChildBuilder() {
      }

      @Override
      public void seedInstance(PlayingNowChildFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<PlayingNowChildFragment> build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PlayingNowChildFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayingNowChildInjector();
      }
    }

    /**
     * Sets a ReplayTvChildFragment's viewModelFactory from sessionProvider.
     */
    final class ReplayTvChildInjector implements ReplayTvChildFragmentSubcomponent.Builder {
      @Override
      public void injectMembers(ReplayTvChildFragment instance) {
        instance.viewModelFactory = sessionProvider.get();
      }

      private ReplayTvChildInjector() {
      }
    }

    /**
     * Builder for ReplayTvChildFragment. It follows the same seed-then-build contract as the rest.
     */
    final class ReplayTvChildBuilder extends ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl {
      private ReplayTvChildFragment seedInstance;

      private ReplayTvChildBuilder() {
      }

      @Override
      public void seedInstance(ReplayTvChildFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<ReplayTvChildFragment> build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ReplayTvChildFragment.class.getCanonicalName() + " must be set");
        }
        return new ReplayTvChildInjector();
      }
    }

    /**
     * Unlike the viewModel-based injectors, this one fills upnpDeviceRepository, which it takes
     * from settingsProvider.
     */
    final class RenameStbInjector implements RenameStbFragmentSubcomponent.Builder {
      @Override
      public void injectMembers(RenameStbFragment instance) {
        instance.upnpDeviceRepository = settingsProvider.get();
      }

      private RenameStbInjector() {
      }
    }

    /**
     * Builder for RenameStbFragment. build throws IllegalStateException if seedInstance was never
     * called.
     */
    final class RenameStbBuilder extends RenameStbFragmentSubcomponent.Builder.BuilderImpl {
      private RenameStbFragment seedInstance;

      private RenameStbBuilder() {
      }

      @Override
      public void seedInstance(RenameStbFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<RenameStbFragment> build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RenameStbFragment.class.getCanonicalName() + " must be set");
        }
        return new RenameStbInjector();
      }
    }

    /**
     * Gives a PairStbFragment the same UpnpDeviceRepository source the activities use.
     */
    final class PairStbInjector implements PairStbFragmentSubcomponent.Builder {
      @Override
      public void injectMembers(PairStbFragment instance) {
        instance.upnpDeviceRepository = settingsProvider.get();
      }

      private PairStbInjector() {
      }
    }

    /**
     * Builder reached from both activities' PairStbFragment entries, always through a freshly
     * created MainActivitySubcomponent.
     */
    final class PairStbBuilder extends PairStbFragmentSubcomponent.Builder.BuilderImpl {
      private PairStbFragment seedInstance;

      private PairStbBuilder() {
      }

      @Override
      public void seedInstance(PairStbFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public AndroidInjector<PairStbFragment> build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PairStbFragment.class.getCanonicalName() + " must be set");
        }
        return new PairStbInjector();
      }
    }

    /**
     * Injector for AddStbFragment. It sets only upnpDeviceRepository, taken from the shared
     * settingsProvider.
     */
    final class StbFragmentInjector implements StbManagementSubcomponent.Builder {
      @Override
      public void injectMembers(AddStbFragment instance) {
        instance.upnpDeviceRepository = settingsProvider.get();
      }

      private StbFragmentInjector() {
      }
    }
  }
}
