/*
 * Wires dependency injection through dagger.android for the app's activities, fragments, dialogs
 * and a broadcast receiver. Each screen type has a builder that must be seeded with its instance
 * before build, and that then returns a small injector whose inject method writes values from
 * shared providers into the instance's fields. The device repository, analytics manager and
 * view-model factory providers are package-visible fields of the outer component, so every nested
 * injector reads the same providers through AppComponentImpl.this. For the setup activity, inject
 * also gives the activity a dispatching injector that maps each fragment or dialog class to a
 * provider of fresh builders. Fragments hosted there are later injected by looking up their own
 * class in that map.
 */
package gr.dorvovik.cosmotetv.companion.di;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import gr.dorvovik.cosmotetv.companion.BaseActivity;
import gr.dorvovik.cosmotetv.companion.CompanionFragment;
import gr.dorvovik.cosmotetv.companion.analytics.AnalyticsManager;
import gr.dorvovik.cosmotetv.companion.db.AppDatabase;
import gr.dorvovik.cosmotetv.companion.db.ProgramDao;
import gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.modules.companionfragment.CompanionFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.modules.episodedetails.EpisodeDetailsActivitySubcomponent;
import gr.dorvovik.cosmotetv.companion.di.modules.help.HelpFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.MainActivitySubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.modules.playingnow.PlayingNowFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.modules.program.ProgramFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.modules.programlandscape.ProgramFragmentLandscapeSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.modules.programportrait.ProgramFragmentPortraitSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.ReplayTvFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.modules.search.SearchFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.modules.seriesdetails.SeriesDetailsFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.modules.setupstb.SetupStbActivitySubcomponent;
import gr.dorvovik.cosmotetv.companion.di.modules.stbdialog.StbManagementDialogSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.StbManagementFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.TermsOfServiceSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.VodFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.VodDetailsFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.modules.welcome.WelcomeScreenActivitySubcomponent;
import gr.dorvovik.cosmotetv.companion.repository.DataRepository;
import gr.dorvovik.cosmotetv.companion.repository.EpgRepository;
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;
import gr.dorvovik.cosmotetv.companion.ui.MainActivity;
import gr.dorvovik.cosmotetv.companion.ui.help.HelpFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowChildFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentLandscape;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentPortrait;
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvChildFragment;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvFragment;
import gr.dorvovik.cosmotetv.companion.ui.search.SearchFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.PairStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.RenameStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.SetupStbActivity;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.StbManagementDialog;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.StbManagementFragment;
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.EpisodeDetailsActivity;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.welcome.WelcomeScreenActivity;
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;

import java.util.Collections;

import javax.inject.Provider;

/*
 * Dagger component implementation: the subcomponent builders and member
 * injectors that wire activities, fragments and receivers.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * Each get call returns a new builder instead of a cached one, because a builder keeps the
   * instance it was seeded with and must not be shared between two injections. The byte argument
   * only selects the non-private constructor.
   */
  private Provider<TermsOfServiceSubcomponent.Builder> termsOfServiceSubcomponentBuilderProvider = new Provider() {
    @Override
    public final Object get() {
      return new TermsOfServiceSubcomponentBuilder((byte) 0);
    }
  };

  private Provider<okhttp3.x> okHttpClientProvider;

  /**
   * Package-visible so nested subcomponent classes can read it through AppComponentImpl.this; the
   * rename fragment, the management fragment and the setup activity all take their device
   * repository from this one provider.
   */
  Provider<UpnpDeviceRepository> upnpDeviceRepositoryProvider;

  private Provider<EpgInterface> epgInterfaceProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<DataRepository> repositoryProvider;

  private Provider<ProgramDao> programDaoProvider;

  private Provider<EpgRepository> epgRepositoryProvider;

  /**
   * Read by the setup activity's inject to fill the analytics manager it inherits; every reader of
   * the outer component shares this provider.
   */
  Provider<AnalyticsManager> analyticsProvider;

  /**
   * Source of view-model factories for every fragment injector below that has a viewModelFactory
   * field; each inject calls get once for the fragment it is injecting.
   */
  Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Builds the injector for the notification action receiver, with the contract all builders here
   * share: seedInstance first, then build.
   */
  final class ActionReceiverSubcomponentBuilder extends ActionReceiverSubcomponent.Builder {
    /**
     * Stays null until seedInstance runs; build reads it only to tell whether a seed happened.
     */
    private ActionReceiver actionReceiver;

    /**
     * Kept private; outer code calls the byte overload below.
     */
    private ActionReceiverSubcomponentBuilder() {}

    /**
     * The byte value is never read. It only gives a second, non-private constructor that delegates
     * to the private one, so callers pass (byte) 0.
     */
    ActionReceiverSubcomponentBuilder(byte ignored) {
      this();
    }

    @Override
    public final void seedInstance(Object instance) {
      // The cast runs before the null check, so an object of the wrong type fails with
      // ClassCastException, while null passes the cast and is then rejected by checkNotNull with
      // NullPointerException.
      actionReceiver = Preconditions.checkNotNull((ActionReceiver) instance);
    }

    @Override
    public final AndroidInjector build() {
      if (actionReceiver == null) {
        // If seedInstance was never called, the message reads like
        // "gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver must be set".
        throw new IllegalStateException(ActionReceiver.class.getCanonicalName() + " must be set");
      }
      // The returned injector keeps no reference to the seeded receiver; the receiver reaches it
      // only when inject is called.
      return new ActionReceiverSubcomponentImpl((byte) 0);
    }
  }

  /**
   * Builder for the welcome activity; a fresh builder that is built without being seeded fails
   * below rather than returning an injector.
   */
  final class WelcomeScreenActivitySubcomponentBuilder extends WelcomeScreenActivitySubcomponent.Builder {
    private WelcomeScreenActivity welcomeScreenActivity;

    private WelcomeScreenActivitySubcomponentBuilder() {}

    WelcomeScreenActivitySubcomponentBuilder(byte ignored) {
      this();
    }

    @Override
    public final void seedInstance(Object instance) {
      // A second seedInstance call on the same builder replaces the earlier instance; build only
      // checks that some instance is present.
      welcomeScreenActivity = Preconditions.checkNotNull((WelcomeScreenActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      if (welcomeScreenActivity == null) {
        throw new IllegalStateException(WelcomeScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new WelcomeScreenActivitySubcomponentImpl((byte) 0);
    }
  }

  /**
   * Builder for the main activity, under the same seed-then-build rule.
   */
  final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private MainActivity mainActivity;

    private MainActivitySubcomponentBuilder() {}

    MainActivitySubcomponentBuilder(byte ignored) {
      this();
    }

    @Override
    public final void seedInstance(Object instance) {
      mainActivity = Preconditions.checkNotNull((MainActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      // A missing seed raises IllegalStateException whose message starts with the main activity's
      // canonical class name.
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl((byte) 0);
    }
  }

  /**
   * Holds the fragment-level injectors for the episode details screen; its three provider fields
   * hand out new builders for the companion, playing-now and channel-details fragments.
   */
  final class EpisodeDetailsActivitySubcomponentImpl implements EpisodeDetailsActivitySubcomponent {
    /**
     * A new builder on every get, so two companion fragments never share seeded state.
     */
    private Provider<CompanionFragmentSubcomponent.Builder> companionFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new CompanionFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<PlayingNowFragmentSubcomponent.Builder> playingNowFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new PlayingNowFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<ChannelDetailsFragmentSubcomponent.Builder> channelDetailsFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ChannelDetailsFragmentSubcomponentBuilder((byte) 0);
      }
    };

    /**
     * Injector for the replay child fragment; it sets only the fragment's view-model factory.
     */
    final class ReplayTvChildFragmentSubcomponentImpl implements ReplayTvChildFragmentSubcomponent {
      ReplayTvChildFragmentSubcomponentImpl(byte ignored) {
        this();
      }

      /**
       * The cast means only a ReplayTvChildFragment is accepted here; any value already in the
       * field is overwritten.
       */
      @Override
      public final void inject(Object instance) {
        ((ReplayTvChildFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ReplayTvChildFragmentSubcomponentImpl() {}
    }

    /**
     * Injector for the rename fragment; it receives only the shared device repository, the same
     * provider the management fragment uses.
     */
    final class RenameStbFragmentSubcomponentImpl implements RenameStbFragmentSubcomponent {
      RenameStbFragmentSubcomponentImpl(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((RenameStbFragment) instance).upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
      }

      private RenameStbFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for the management dialog; seeding and the build check follow the same rule as the
     * other builders.
     */
    final class StbManagementDialogSubcomponentBuilder extends StbManagementDialogSubcomponent.Builder {
      private StbManagementDialog stbManagementDialog;

      private StbManagementDialogSubcomponentBuilder() {}

      StbManagementDialogSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        stbManagementDialog = Preconditions.checkNotNull((StbManagementDialog) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (stbManagementDialog == null) {
          throw new IllegalStateException(StbManagementDialog.class
                  .getCanonicalName() + " must be set");
        }
        // Qualified with the outer class name so the dialog injector is resolved inside this
        // episode-details component.
        return new EpisodeDetailsActivitySubcomponentImpl.StbManagementDialogSubcomponentImpl((byte) 0);
      }
    }

    /**
     * The help fragment has no injected fields, so inject below does nothing. It still lets a
     * dispatching injector that maps HelpFragment complete its injection step.
     */
    final class HelpFragmentSubcomponentImpl implements HelpFragmentSubcomponent {
      HelpFragmentSubcomponentImpl(byte ignored) {
        this();
      }

      private HelpFragmentSubcomponentImpl() {}

      /**
       * Intentionally empty: nothing on the help fragment is filled from this component.
       */
      @Override
      public final void inject(Object instance) {}
    }

    /**
     * Builder for the help fragment; the seeded fragment is only checked, never passed on.
     */
    final class HelpFragmentSubcomponentBuilder extends HelpFragmentSubcomponent.Builder {
      private HelpFragment helpFragment;

      private HelpFragmentSubcomponentBuilder() {}

      HelpFragmentSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        helpFragment = Preconditions.checkNotNull((HelpFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        // Reached when build runs before seedInstance; the message uses HelpFragment's canonical
        // class name.
        if (helpFragment == null) {
          throw new IllegalStateException(HelpFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new HelpFragmentSubcomponentImpl((byte) 0);
      }
    }

    /**
     * Injector for the VOD list fragment; it fills the view-model factory from the outer
     * component's provider.
     */
    final class VodFragmentSubcomponentImpl implements VodFragmentSubcomponent {
      VodFragmentSubcomponentImpl(byte ignored) {
        this();
      }

      /**
       * A non-VodFragment argument fails the cast with ClassCastException before anything is
       * assigned.
       */
      @Override
      public final void inject(Object instance) {
        ((VodFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private VodFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for the VOD fragment: seedInstance stores the fragment, and build refuses to run
     * without it.
     */
    final class VodFragmentSubcomponentBuilder extends VodFragmentSubcomponent.Builder {
      private VodFragment vodFragment;

      private VodFragmentSubcomponentBuilder() {}

      VodFragmentSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        vodFragment = Preconditions.checkNotNull((VodFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (vodFragment == null) {
          throw new IllegalStateException(VodFragment.class.getCanonicalName() + " must be set");
        }
        return new VodFragmentSubcomponentImpl((byte) 0);
      }
    }

    /**
     * Injector for the management fragment; only its device repository field is set.
     */
    final class StbManagementFragmentSubcomponentImpl implements StbManagementFragmentSubcomponent {
      StbManagementFragmentSubcomponentImpl(byte ignored) {
        this();
      }

      /**
       * Uses the same shared provider as the rename fragment and the setup activity, so all of
       * them draw from one source.
       */
      @Override
      public final void inject(Object instance) {
        ((StbManagementFragment) instance).upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
      }

      private StbManagementFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for the management fragment under the seed-then-build rule.
     */
    final class StbManagementFragmentSubcomponentBuilder extends StbManagementFragmentSubcomponent.Builder {
      private StbManagementFragment stbManagementFragment;

      private StbManagementFragmentSubcomponentBuilder() {}

      StbManagementFragmentSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        stbManagementFragment = Preconditions.checkNotNull((StbManagementFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (stbManagementFragment == null) {
          throw new IllegalStateException(StbManagementFragment.class.getCanonicalName() + " must be set");
        }
        return new StbManagementFragmentSubcomponentImpl((byte) 0);
      }
    }

    /**
     * Search fragment injector with an empty inject; as with help, the fragment has nothing to
     * fill here.
     */
    final class SearchFragmentSubcomponentImpl implements SearchFragmentSubcomponent {
      SearchFragmentSubcomponentImpl(byte ignored) {
        this();
      }

      private SearchFragmentSubcomponentImpl() {}

      @Override
      public final void inject(Object instance) {}
    }

    /**
     * Builder for the search fragment; a null seed fails in seedInstance, while a missing seed
     * fails in build.
     */
    final class SearchFragmentSubcomponentBuilder extends SearchFragmentSubcomponent.Builder {
      private SearchFragment searchFragment;

      private SearchFragmentSubcomponentBuilder() {}

      SearchFragmentSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        searchFragment = Preconditions.checkNotNull((SearchFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (searchFragment == null) {
          throw new IllegalStateException(SearchFragment.class.getCanonicalName()
                  + " must be set");
        }
        return new SearchFragmentSubcomponentImpl((byte) 0);
      }
    }

    /**
     * Injector for the replay fragment; it assigns the view-model factory and nothing else.
     */
    final class ReplayTvFragmentSubcomponentImpl implements ReplayTvFragmentSubcomponent {
      ReplayTvFragmentSubcomponentImpl(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((ReplayTvFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ReplayTvFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for the replay fragment, handed out fresh by the setup activity's provider for each
     * fragment it injects.
     */
    final class ReplayTvFragmentSubcomponentBuilder extends ReplayTvFragmentSubcomponent.Builder {
      private ReplayTvFragment replayTvFragment;

      private ReplayTvFragmentSubcomponentBuilder() {}

      ReplayTvFragmentSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        replayTvFragment = Preconditions.checkNotNull((ReplayTvFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (replayTvFragment == null) {
          throw new IllegalStateException(ReplayTvFragment.class
                  .getCanonicalName() + " must be set");
        }
        return new ReplayTvFragmentSubcomponentImpl((byte) 0);
      }
    }

    /**
     * Injector for the program fragment; the portrait and landscape variants further down have
     * their own injectors, each setting the same kind of field.
     */
    final class ProgramFragmentSubcomponentImpl implements ProgramFragmentSubcomponent {
      ProgramFragmentSubcomponentImpl(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((ProgramFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ProgramFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for the program fragment; the class key in the dispatching map must be
     * ProgramFragment itself to reach it.
     */
    final class ProgramFragmentSubcomponentBuilder extends ProgramFragmentSubcomponent.Builder {
      private ProgramFragment programFragment;

      private ProgramFragmentSubcomponentBuilder() {}

      ProgramFragmentSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        programFragment = Preconditions.checkNotNull((ProgramFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (programFragment == null) {
          throw new IllegalStateException(ProgramFragment.class
                  .getCanonicalName() + " must be set");
        }
        return new ProgramFragmentSubcomponentImpl((byte) 0);
      }
    }

    /**
     * Injector for the playing-now fragment, filled with a view-model factory from the shared
     * provider.
     */
    final class PlayingNowFragmentSubcomponentImpl implements PlayingNowFragmentSubcomponent {
      PlayingNowFragmentSubcomponentImpl(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((PlayingNowFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private PlayingNowFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for the playing-now fragment; the episode-details component and the setup activity
     * each create it through their own provider field.
     */
    final class PlayingNowFragmentSubcomponentBuilder extends PlayingNowFragmentSubcomponent.Builder {
      private PlayingNowFragment playingNowFragment;

      private PlayingNowFragmentSubcomponentBuilder() {}

      PlayingNowFragmentSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        playingNowFragment = Preconditions.checkNotNull((PlayingNowFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (playingNowFragment == null) {
          throw new IllegalStateException(PlayingNowFragment.class
                  .getCanonicalName() + " must be set");
        }
        return new PlayingNowFragmentSubcomponentImpl((byte) 0);
      }
    }

    /**
     * Companion fragment injector; like help and search it injects nothing.
     */
    final class CompanionFragmentSubcomponentImpl implements CompanionFragmentSubcomponent {
      CompanionFragmentSubcomponentImpl(byte ignored) {
        this();
      }

      private CompanionFragmentSubcomponentImpl() {}

      @Override
      public final void inject(Object instance) {}
    }

    /**
     * Builder for the companion fragment; its seeded field is used only for the presence check in
     * build.
     */
    final class CompanionFragmentSubcomponentBuilder extends CompanionFragmentSubcomponent.Builder {
      private CompanionFragment companionFragment;

      private CompanionFragmentSubcomponentBuilder() {}

      CompanionFragmentSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        companionFragment = Preconditions.checkNotNull((CompanionFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (companionFragment == null) {
          throw new IllegalStateException(CompanionFragment.class.getCanonicalName()
                  + " must be set");
        }
        // Returns an injector whose empty inject leaves the companion fragment unchanged.
        return new CompanionFragmentSubcomponentImpl((byte) 0);
      }
    }
  }

  /**
   * Builder for the episode details activity, under the same seed-then-build rule as the other
   * activity builders.
   */
  final class EpisodeDetailsActivitySubcomponentBuilder extends EpisodeDetailsActivitySubcomponent.Builder {
    private EpisodeDetailsActivity episodeDetailsActivity;

    private EpisodeDetailsActivitySubcomponentBuilder() {}

    EpisodeDetailsActivitySubcomponentBuilder(byte ignored) {
      this();
    }

    @Override
    public final void seedInstance(Object instance) {
      episodeDetailsActivity = Preconditions.checkNotNull((EpisodeDetailsActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      // A missing seed stops the build here, so no activity-level injector exists until the
      // activity has been seeded.
      if (episodeDetailsActivity == null) {
        throw new IllegalStateException(EpisodeDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new EpisodeDetailsActivitySubcomponentImpl();
    }
  }

  /**
   * Activity-level injector for the setup screen. Its eighteen provider fields each hand out fresh
   * builders for one fragment or dialog class, and inject gathers them into the dispatching map.
   */
  final class SetupStbActivitySubcomponentImpl implements SetupStbActivitySubcomponent {
    /**
     * As with every provider below, get returns a new builder, so each fragment injection starts
     * from an unseeded builder.
     */
    private Provider<CompanionFragmentSubcomponent.Builder> companionFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new CompanionFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<PlayingNowFragmentSubcomponent.Builder> playingNowFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new PlayingNowFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<ProgramFragmentSubcomponent.Builder> programFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ProgramFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<ReplayTvFragmentSubcomponent.Builder> replayTvFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ReplayTvFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<SearchFragmentSubcomponent.Builder> searchFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new SearchFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<StbManagementFragmentSubcomponent.Builder> stbManagementFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new StbManagementFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<VodFragmentSubcomponent.Builder> vodFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new VodFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<HelpFragmentSubcomponent.Builder> helpFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new HelpFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<VodDetailsFragmentSubcomponent.Builder> vodDetailsFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new VodDetailsFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<SeriesDetailsFragmentSubcomponent.Builder> seriesDetailsFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new SeriesDetailsFragmentSubcomponentBuilder((byte) 0);
      }
    };
    /**
     * Supplies the dialog builder used when a management dialog inside this activity asks for
     * injection.
     */
    private Provider<StbManagementDialogSubcomponent.Builder> stbManagementDialogSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        // Qualified with this component's class name so the dialog builder nested here is chosen.
        return new SetupStbActivitySubcomponentImpl.StbManagementDialogSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<PairStbFragmentSubcomponent.Builder> pairStbFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new PairStbFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<RenameStbFragmentSubcomponent.Builder> renameStbFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new RenameStbFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<ReplayTvChildFragmentSubcomponent.Builder> replayTvChildFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ReplayTvChildFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<PlayingNowChildFragmentSubcomponent.Builder> playingNowChildFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new PlayingNowChildFragmentSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<ProgramFragmentLandscapeSubcomponent.Builder> programFragmentLandscapeSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ProgramFragmentLandscapeSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<ProgramFragmentPortraitSubcomponent.Builder> programFragmentPortraitSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ProgramFragmentPortraitSubcomponentBuilder((byte) 0);
      }
    };
    private Provider<ChannelDetailsFragmentSubcomponent.Builder> channelDetailsFragmentSubcomponentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ChannelDetailsFragmentSubcomponentBuilder((byte) 0);
      }
    };

    /**
     * Outer code creates this injector through the byte overload, passing (byte) 0.
     */
    SetupStbActivitySubcomponentImpl(byte ignored) {
      this();
    }

    // Injects the base activity members, including the dispatching injector for its fragments.
    @Override
    public final void inject(Object instance) {
      // The cast accepts only a SetupStbActivity, while the BaseActivity type keeps the
      // assignments below to fields declared on the base class.
      BaseActivity activity = (SetupStbActivity) instance;
      // Same shared device repository provider that the management and rename fragment injectors
      // read.
      activity.upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
      // The 18 passed to newMapBuilder matches the number of put calls below, so a new entry needs
      // the count raised too. Keys are concrete classes and values are this injector's provider
      // fields, and the second argument is an empty map, so nothing is keyed by name. For example,
      // when a PairStbFragment in this activity asks for injection, the dispatcher finds
      // PairStbFragment.class, gets a new builder, seeds it with the fragment, builds and injects.
      // The map is rebuilt on every inject call.
      activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
              MapBuilder.newMapBuilder(18).put(CompanionFragment.class, companionFragmentSubcomponentBuilderProvider)
              .put(PlayingNowFragment.class, playingNowFragmentSubcomponentBuilderProvider)
              .put(ProgramFragment.class, programFragmentSubcomponentBuilderProvider)
              .put(ReplayTvFragment.class, replayTvFragmentSubcomponentBuilderProvider)
              .put(SearchFragment.class, searchFragmentSubcomponentBuilderProvider)
              .put(StbManagementFragment.class, stbManagementFragmentSubcomponentBuilderProvider)
              .put(VodFragment.class, vodFragmentSubcomponentBuilderProvider)
              .put(HelpFragment.class, helpFragmentSubcomponentBuilderProvider)
              .put(VodDetailsFragment.class, vodDetailsFragmentSubcomponentBuilderProvider)
              .put(SeriesDetailsFragment.class, seriesDetailsFragmentSubcomponentBuilderProvider)
              .put(StbManagementDialog.class, stbManagementDialogSubcomponentBuilderProvider)
              .put(PairStbFragment.class, pairStbFragmentSubcomponentBuilderProvider)
              .put(RenameStbFragment.class, renameStbFragmentSubcomponentBuilderProvider)
              .put(ReplayTvChildFragment.class, replayTvChildFragmentSubcomponentBuilderProvider)
              .put(PlayingNowChildFragment.class, playingNowChildFragmentSubcomponentBuilderProvider)
              .put(ProgramFragmentLandscape.class, programFragmentLandscapeSubcomponentBuilderProvider)
              .put(ProgramFragmentPortrait.class, programFragmentPortraitSubcomponentBuilderProvider)
              .put(ChannelDetailsFragment.class, channelDetailsFragmentSubcomponentBuilderProvider).build(),
              Collections.emptyMap());
      // Analytics comes from the outer component's provider, shared with any other reader of it.
      activity.analyticsManager = AppComponentImpl.this.analyticsProvider.get();
    }

    /**
     * Private; outer code creates this injector through the byte overload above.
     */
    private SetupStbActivitySubcomponentImpl() {}

    /**
     * Injector for the channel details fragment; it sets only the view-model factory.
     */
    final class ChannelDetailsFragmentSubcomponentImpl implements ChannelDetailsFragmentSubcomponent {
      ChannelDetailsFragmentSubcomponentImpl(byte ignored) {
        this();
      }

      /**
       * The cast limits this to ChannelDetailsFragment; any other type raises ClassCastException
       * before the assignment.
       */
      @Override
      public final void inject(Object instance) {
        ((ChannelDetailsFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ChannelDetailsFragmentSubcomponentImpl() {}
    }

    /**
     * Builder for the channel details fragment, created fresh by this activity's provider for each
     * lookup.
     */
    final class ChannelDetailsFragmentSubcomponentBuilder extends ChannelDetailsFragmentSubcomponent.Builder {
      private ChannelDetailsFragment channelDetailsFragment;

      private ChannelDetailsFragmentSubcomponentBuilder() {}

      ChannelDetailsFragmentSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        channelDetailsFragment = Preconditions.checkNotNull((ChannelDetailsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        // An unseeded build fails here with ChannelDetailsFragment's canonical name in the
        // message.
        if (channelDetailsFragment == null) {
          throw new IllegalStateException(ChannelDetailsFragment.class
                  .getCanonicalName() + " must be set");
        }
        return new ChannelDetailsFragmentSubcomponentImpl((byte) 0);
      }
    }

    /**
     * Injector for the portrait program fragment; it is reached through the
     * ProgramFragmentPortrait key in the dispatching map.
     */
    final class ProgramFragmentPortraitSubcomponentImpl implements ProgramFragmentPortraitSubcomponent {
      ProgramFragmentPortraitSubcomponentImpl(byte ignored) {
        this();
      }

      /**
       * Draws a factory from the same shared provider as the landscape and base program fragments.
       */
      @Override
      public final void inject(Object instance) {
        ((ProgramFragmentPortrait) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ProgramFragmentPortraitSubcomponentImpl() {}
    }

    /**
     * Builder for the portrait variant: seed it with the fragment, then build.
     */
    final class ProgramFragmentPortraitSubcomponentBuilder extends ProgramFragmentPortraitSubcomponent.Builder {
      private ProgramFragmentPortrait programFragmentPortrait;

      private ProgramFragmentPortraitSubcomponentBuilder() {}

      ProgramFragmentPortraitSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        programFragmentPortrait = Preconditions.checkNotNull((ProgramFragmentPortrait) instance);
      }

      @Override
      public final AndroidInjector build() {
        // A build before seeding raises IllegalStateException here instead of returning an
        // injector.
        if (programFragmentPortrait == null) {
          throw new IllegalStateException(ProgramFragmentPortrait.class.getCanonicalName() + " must be set");
        }
        return new ProgramFragmentPortraitSubcomponentImpl((byte) 0);
      }
    }

    /**
     * Injector for the landscape program fragment; it is keyed separately from the portrait and
     * base variants, so each class needs its own entry.
     */
    final class ProgramFragmentLandscapeSubcomponentImpl implements ProgramFragmentLandscapeSubcomponent {
      ProgramFragmentLandscapeSubcomponentImpl(byte ignored) {
        this();
      }

      /**
       * Only a ProgramFragmentLandscape passes the cast; its factory field is replaced on every
       * inject.
       */
      @Override
      public final void inject(Object instance) {
        ((ProgramFragmentLandscape) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ProgramFragmentLandscapeSubcomponentImpl() {}
    }

    /**
     * Builder for the landscape variant, created fresh by this activity's provider for each
     * injection.
     */
    final class ProgramFragmentLandscapeSubcomponentBuilder extends ProgramFragmentLandscapeSubcomponent.Builder {
      private ProgramFragmentLandscape programFragmentLandscape;

      private ProgramFragmentLandscapeSubcomponentBuilder() {}

      ProgramFragmentLandscapeSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        programFragmentLandscape = Preconditions.checkNotNull((ProgramFragmentLandscape) instance);
      }

      @Override
      public final AndroidInjector build() {
        // Enforces the seed before build, as every builder in this component does.
        if (programFragmentLandscape == null) {
          throw new IllegalStateException(ProgramFragmentLandscape.class.getCanonicalName() + " must be set");
        }
        // The landscape fragment itself is handed over only later, when inject is called on the
        // returned injector.
        return new ProgramFragmentLandscapeSubcomponentImpl((byte) 0);
      }
    }
  }
}
