/*
 * Builds and wires dependency injectors for the app's Android objects, in the shape of a Dagger
 * android-injection component. AppComponentBuilderImpl collects the Application, fills in default
 * module instances and creates the component, whose providers hold the shared objects. For each
 * activity, fragment or receiver type, a builder takes the instance through seedInstance and
 * refuses to build until one is set. The built injector's inject casts the object and assigns a
 * ViewModelFactory from sessionProvider or an UpnpDeviceRepository from settingsProvider; for a
 * few types it assigns nothing. Calls must run in the order seedInstance, build, inject, and the
 * fragment builders live inside the splash-screen subcomponent.
 */
package gr.dorvovik.cosmotetv.companion.di;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.db.AppDatabase;
import gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.EmptyMarker;
import gr.dorvovik.cosmotetv.companion.di2.JsonConverters;
import gr.dorvovik.cosmotetv.companion.di2.NoOp;
import gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.module.PlayingNowSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.module.ProgramFragmentLandscapeSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.module.ProgramSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.SplashScreenSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.StbManagementSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.UserAgentProvider;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule;
import gr.dorvovik.cosmotetv.companion.epg.LoginController;
import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository;
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository;
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity;
import gr.dorvovik.cosmotetv.companion.ui.help.HelpFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowChildFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentLandscape;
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
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;

import javax.inject.Provider;

/**
 * Root component. It holds the providers that every inject method below reads, and it contains the
 * builder classes for the action receiver, the splash screen and the component itself.
 */
public final class AppComponentImpl implements AppComponent {

  /**
   * Each get returns a new builder, so the instance seeded for one receiver never carries over
   * into the next build.
   */
  private Provider<ActionReceiverSubcomponent.Builder.BuilderImpl> actionReceiverBuilderProvider4 = new Provider() {
    @Override
    public final Object get() {
      return new ActionReceiverSubcomponentBuilder();
    }
  };

  private Provider<Application> applicationProvider;
  private Provider<okhttp3.x> okHttpClientProvider;
  private Provider<ObjectMapper> objectMapperProvider;
  private Provider<AppDatabase> appDatabaseProvider;
  private Provider<ChannelRepository> repositoryProvider;
  /**
   * These three providers are read by inject methods at inject time, not at build time.
   * sessionProvider supplies ViewModelFactory values and settingsProvider supplies
   * UpnpDeviceRepository values.
   */
  Provider<LoginController> analyticsProvider;
  Provider<UpnpDeviceRepository> settingsProvider;
  Provider<ViewModelFactory> sessionProvider;

  /**
   * Builder for the ActionReceiver injector. A fresh instance comes from
   * actionReceiverBuilderProvider4 on every request.
   */
  final class ActionReceiverSubcomponentBuilder extends ActionReceiverSubcomponent.Builder.BuilderImpl {

    /**
     * Kept only so build can confirm that seedInstance ran; the injector that build returns never
     * receives it.
     */
    private ActionReceiver actionReceiver;

    private ActionReceiverSubcomponentBuilder() {}

    @Override
    public final void seedInstance(Object instance) {
      // The cast throws ClassCastException for any other type, and checkNotNull throws
      // NullPointerException on null, so a stored value is always a non-null ActionReceiver.
      this.actionReceiver = Preconditions.checkNotNull((ActionReceiver) instance);
    }

    @Override
    public final AndroidInjector build() {
      // Enforces the seedInstance-before-build order. Calling build on a fresh builder throws
      // IllegalStateException, with the canonical class name followed by " must be set" as its
      // message.
      if (actionReceiver == null) {
        throw new IllegalStateException(ActionReceiver.class.getCanonicalName() +
            " must be set");
      }

      // Each build creates a new injector, and the seeded receiver is not passed to it.
      return new ActionReceiverMembersInjector();
    }
  }

  // Injector for the splash screen; it also hands out the builders of the fragment injectors.
  final class SplashScreenSubcomponentImpl implements SplashScreenSubcomponent.Builder {

    /**
     * Each of these five providers creates a new builder on every get, following the same pattern
     * as actionReceiverBuilderProvider4, so repeated injections of one fragment type each get
     * their own seeded state.
     */
    private Provider<ApplicationSubcomponent.Builder.BuilderImpl> mainBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new MainBuilderImpl();
      }
    };

    /**
     * Supplies builders seeded with PlayingNowFragment; PlayingNowChildFragment uses
     * playingNowFragmentBuilderProvider instead.
     */
    private Provider<PlayingNowSubcomponent.Builder.BuilderImpl> playingNowBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new PlayingNowBuilderImpl();
      }
    };

    /**
     * Returns builders that accept only ReplayTvChildFragment instances.
     */
    private Provider<ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl> replayTvFragmentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ReplayTvFragmentBuilderImpl();
      }
    };

    private Provider<PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl> playingNowFragmentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new PlayingNowFragmentBuilderImpl();
      }
    };

    /**
     * Returns builders for ProgramFragmentLandscape. ProgramFragment has its own pair,
     * ProgramChildBuilderImpl and ProgramChildInjectorImpl.
     */
    private Provider<ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl> programFragmentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ProgramFragmentBuilderImpl();
      }
    };

    /**
     * Injector for ProgramFragmentLandscape. On each inject it asks sessionProvider for a
     * ViewModelFactory and writes it directly into the fragment's field.
     */
    final class ProgramFragmentInjectorImpl implements ProgramFragmentLandscapeSubcomponent.Builder {

      private ProgramFragmentInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        // inject does not compare the object with the instance the builder was seeded with.
        // Passing any non-landscape object throws ClassCastException before any field is written.
        ProgramFragmentLandscape fragment = (ProgramFragmentLandscape) instance;
        // get runs once per inject call, so whether two fragments share one factory depends on how
        // sessionProvider was built, not on this class.
        fragment.viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Every seed-based builder in this file has the same three steps: seedInstance records the
     * object, build checks that it was recorded, and build then returns a new injector.
     */
    final class ProgramFragmentBuilderImpl extends ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl {

      private ProgramFragmentLandscape programFragment;

      private ProgramFragmentBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.programFragment = Preconditions.checkNotNull((ProgramFragmentLandscape) instance);
      }

      @Override
      public final AndroidInjector build() {
        // Example: new ProgramFragmentBuilderImpl().build() with no seed throws
        // IllegalStateException carrying the landscape fragment's canonical name plus " must be
        // set".
        if (programFragment == null) {
          throw new IllegalStateException(ProgramFragmentLandscape.class.getCanonicalName() + " must be set");
        }
        return new ProgramFragmentInjectorImpl();
      }
    }

    /**
     * Injector for PlayingNowChildFragment. It sets only viewModelFactory, from sessionProvider.
     */
    final class PlayingNowFragmentInjectorImpl implements PlayingNowChildFragmentSubcomponent.Builder {

      private PlayingNowFragmentInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        PlayingNowChildFragment fragment = (PlayingNowChildFragment) instance;
        fragment.viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Accepts only PlayingNowChildFragment. This is the builder type that
     * playingNowFragmentBuilderProvider hands out.
     */
    final class PlayingNowFragmentBuilderImpl extends PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl {

      private PlayingNowChildFragment playingNowFragment;

      private PlayingNowFragmentBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.playingNowFragment = Preconditions.checkNotNull((PlayingNowChildFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (playingNowFragment == null) {
          throw new IllegalStateException(PlayingNowChildFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayingNowFragmentInjectorImpl();
      }
    }

    /**
     * Injector for ReplayTvChildFragment. It makes the same single sessionProvider assignment as
     * the playing-now child injector.
     */
    final class ReplayTvFragmentInjectorImpl implements ReplayTvChildFragmentSubcomponent.Builder {

      private ReplayTvFragmentInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        ReplayTvChildFragment fragment = (ReplayTvChildFragment) instance;
        fragment.viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Builder handed out by replayTvFragmentBuilderProvider. Its seed must be a
     * ReplayTvChildFragment, not a ReplayTvFragment.
     */
    final class ReplayTvFragmentBuilderImpl extends ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl {

      private ReplayTvChildFragment replayTvFragment;

      private ReplayTvFragmentBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.replayTvFragment = Preconditions.checkNotNull((ReplayTvChildFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (replayTvFragment == null) {
          throw new IllegalStateException(ReplayTvChildFragment.class.getCanonicalName() + " must be set");
        }
        return new ReplayTvFragmentInjectorImpl();
      }
    }

    /**
     * RenameStbFragment receives an UpnpDeviceRepository from settingsProvider instead of a
     * ViewModelFactory.
     */
    final class RenameStbFragmentInjectorImpl implements RenameStbFragmentSubcomponent.Builder {

      private RenameStbFragmentInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        RenameStbFragment fragment = (RenameStbFragment) instance;
        fragment.upnpDeviceRepository = settingsProvider.get();
      }
    }

    /**
     * The seed must be a non-null RenameStbFragment, or build refuses to return the repository
     * injector.
     */
    final class RenameStbFragmentBuilderImpl extends RenameStbFragmentSubcomponent.Builder.BuilderImpl {

      private RenameStbFragment renameStbFragment;

      private RenameStbFragmentBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.renameStbFragment = Preconditions.checkNotNull((RenameStbFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (renameStbFragment == null) {
          throw new IllegalStateException(RenameStbFragment.class.getCanonicalName() + " must be set");
        }
        return new RenameStbFragmentInjectorImpl();
      }
    }

    /**
     * PairStbFragment injection mirrors RenameStbFragment: a single upnpDeviceRepository field is
     * assigned from settingsProvider.
     */
    final class PairStbFragmentInjectorImpl implements PairStbFragmentSubcomponent.Builder {

      private PairStbFragmentInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        PairStbFragment fragment = (PairStbFragment) instance;
        fragment.upnpDeviceRepository = settingsProvider.get();
      }
    }

    /**
     * Seeded with PairStbFragment; build returns a new PairStbFragmentInjectorImpl each time.
     */
    final class PairStbFragmentBuilderImpl extends PairStbFragmentSubcomponent.Builder.BuilderImpl {

      private PairStbFragment pairStbFragment;

      private PairStbFragmentBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.pairStbFragment = Preconditions.checkNotNull((PairStbFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (pairStbFragment == null) {
          throw new IllegalStateException(PairStbFragment.class.getCanonicalName() + " must be set");
        }
        return new PairStbFragmentInjectorImpl();
      }
    }

    /**
     * Serves AddStbFragment. It casts to that type and assigns upnpDeviceRepository from
     * settingsProvider.
     */
    final class StbFragmentInjectorImpl implements StbManagementSubcomponent.Builder {

      private StbFragmentInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        AddStbFragment fragment = (AddStbFragment) instance;
        fragment.upnpDeviceRepository = settingsProvider.get();
      }
    }

    /**
     * Seeded with AddStbFragment. StbManagementFragment uses StbManagementFragmentBuilderImpl
     * further down.
     */
    final class StbFragmentBuilderImpl extends StbManagementSubcomponent.Builder.BuilderImpl {

      private AddStbFragment stbFragment;

      private StbFragmentBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.stbFragment = Preconditions.checkNotNull((AddStbFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (stbFragment == null) {
          throw new IllegalStateException(AddStbFragment.class.getCanonicalName() + " must be set");
        }
        return new StbFragmentInjectorImpl();
      }
    }

    /**
     * Implements SeriesDetailsFragmentModule.Factory instead of a subcomponent Builder, but inject
     * works the same way: SeriesDetailsFragment receives a ViewModelFactory.
     */
    final class SeriesDetailsFragmentInjectorImpl implements SeriesDetailsFragmentModule.Factory {

      private SeriesDetailsFragmentInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        SeriesDetailsFragment fragment = (SeriesDetailsFragment) instance;
        fragment.viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Extends the module's Factory.Builder, yet seedInstance and build follow the same
     * check-then-create steps as the subcomponent builders.
     */
    final class SeriesDetailsFragmentBuilderImpl extends SeriesDetailsFragmentModule.Factory.Builder {

      private SeriesDetailsFragment seriesDetailsFragment;

      private SeriesDetailsFragmentBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.seriesDetailsFragment = Preconditions.checkNotNull((SeriesDetailsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seriesDetailsFragment == null) {
          throw new IllegalStateException(SeriesDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new SeriesDetailsFragmentInjectorImpl();
      }
    }

    /**
     * Injects VodDetailsFragment with two values in this order: a ViewModelFactory into
     * viewModelFactory, then an UpnpDeviceRepository into preferences. Each value comes from its
     * own provider call.
     */
    final class VodDetailsFragmentInjectorImpl implements VodDetailsFragmentModule.Factory {

      private VodDetailsFragmentInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        VodDetailsFragment fragment = (VodDetailsFragment) instance;
        fragment.viewModelFactory = sessionProvider.get();
        // The preferences field is filled from settingsProvider, the same provider that feeds
        // upnpDeviceRepository in the set-top-box fragments.
        fragment.preferences = settingsProvider.get();
      }
    }

    /**
     * Build fails unless a VodDetailsFragment was seeded; the injector it returns covers both
     * fields.
     */
    final class VodDetailsFragmentBuilderImpl extends VodDetailsFragmentModule.Factory.Builder {

      private VodDetailsFragment vodDetailsFragment;

      private VodDetailsFragmentBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.vodDetailsFragment = Preconditions.checkNotNull((VodDetailsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (vodDetailsFragment == null) {
          throw new IllegalStateException(VodDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new VodDetailsFragmentInjectorImpl();
      }
    }

    /**
     * inject does nothing, so objects passed to this injector get no fields from the component.
     * Because the body is empty, there is no cast, and any object, including null, is accepted.
     */
    final class NoOpFragmentInjectorImpl implements BaseFragmentSubcomponent.Builder {

      private NoOpFragmentInjectorImpl() {}

      @Override
      public final void inject(Object instance) {}
    }

    /**
     * Seeded with a HelpFragment and returns the no-op injector. HelpFragment is still checked at
     * seeding time but gets nothing injected.
     */
    final class UiFragmentBuilderImpl extends BaseFragmentSubcomponent.Builder.BuilderImpl {

      private HelpFragment uiFragment;

      private UiFragmentBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.uiFragment = Preconditions.checkNotNull((HelpFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (uiFragment == null) {
          throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
        }
        return new NoOpFragmentInjectorImpl();
      }
    }

    /**
     * Injector for VodFragment. It assigns only viewModelFactory, from sessionProvider.
     */
    final class VodFragmentInjectorImpl implements VodFragmentModule.Factory {

      private VodFragmentInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        VodFragment fragment = (VodFragment) instance;
        fragment.viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Builder that requires a VodFragment seed before it returns VodFragmentInjectorImpl.
     */
    final class VodFragmentBuilderImpl extends VodFragmentModule.Factory.Builder {

      private VodFragment vodFragment;

      private VodFragmentBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.vodFragment = Preconditions.checkNotNull((VodFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (vodFragment == null) {
          throw new IllegalStateException(VodFragment.class.getCanonicalName() + " must be set");
        }
        return new VodFragmentInjectorImpl();
      }
    }

    /**
     * StbManagementFragment receives an UpnpDeviceRepository from settingsProvider, like the add,
     * pair and rename fragments.
     */
    final class StbManagementFragmentInjectorImpl implements StbManagementFragmentModule.Factory {

      private StbManagementFragmentInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        StbManagementFragment fragment = (StbManagementFragment) instance;
        fragment.upnpDeviceRepository = settingsProvider.get();
      }
    }

    /**
     * The seed must be a StbManagementFragment; AddStbFragment goes through StbFragmentBuilderImpl
     * instead.
     */
    final class StbManagementFragmentBuilderImpl extends StbManagementFragmentModule.Factory.Builder {

      private StbManagementFragment stbManagementFragment;

      private StbManagementFragmentBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.stbManagementFragment = Preconditions.checkNotNull((StbManagementFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (stbManagementFragment == null) {
          throw new IllegalStateException(StbManagementFragment.class.getCanonicalName() + " must be set");
        }
        return new StbManagementFragmentInjectorImpl();
      }
    }

    /**
     * A second no-op injector. Like NoOpFragmentInjectorImpl, it casts nothing, so any object
     * passed to inject is accepted and left unchanged.
     */
    final class EmptyFragmentInjectorImpl implements BaseFragmentModule.Factory {

      private EmptyFragmentInjectorImpl() {}

      @Override
      public final void inject(Object instance) {}
    }

    /**
     * Seeded with SearchFragment, which therefore gets no dependencies from this component even
     * though the seed is type-checked.
     */
    final class EmptyFragmentBuilderImpl extends BaseFragmentModule.Factory.Builder {

      private SearchFragment emptyFragment;

      private EmptyFragmentBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.emptyFragment = Preconditions.checkNotNull((SearchFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (emptyFragment == null) {
          throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
        }
        return new EmptyFragmentInjectorImpl();
      }
    }

    /**
     * Serves ReplayTvFragment. ReplayTvFragmentInjectorImpl above serves ReplayTvChildFragment,
     * despite the similar names.
     */
    final class ReplayTvChildInjectorImpl implements ReplayTvSubcomponent.Builder {

      private ReplayTvChildInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        ReplayTvFragment fragment = (ReplayTvFragment) instance;
        fragment.viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Requires a ReplayTvFragment seed; handing it a ReplayTvChildFragment throws
     * ClassCastException.
     */
    final class ReplayTvChildBuilderImpl extends ReplayTvSubcomponent.Builder.BuilderImpl {

      private ReplayTvFragment replayTvChild;

      private ReplayTvChildBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.replayTvChild = Preconditions.checkNotNull((ReplayTvFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (replayTvChild == null) {
          throw new IllegalStateException(ReplayTvFragment.class.getCanonicalName() + " must be set");
        }
        return new ReplayTvChildInjectorImpl();
      }
    }

    /**
     * Serves ProgramFragment. ProgramFragmentLandscape has its own builder and injector pair
     * above.
     */
    final class ProgramChildInjectorImpl implements ProgramSubcomponent.Builder {

      private ProgramChildInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        ProgramFragment fragment = (ProgramFragment) instance;
        fragment.viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Seeded with ProgramFragment; build returns ProgramChildInjectorImpl.
     */
    final class ProgramChildBuilderImpl extends ProgramSubcomponent.Builder.BuilderImpl {

      private ProgramFragment programChild;

      private ProgramChildBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.programChild = Preconditions.checkNotNull((ProgramFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (programChild == null) {
          throw new IllegalStateException(ProgramFragment.class.getCanonicalName() + " must be set");
        }
        return new ProgramChildInjectorImpl();
      }
    }

    /**
     * Injector for PlayingNowFragment. It assigns viewModelFactory from sessionProvider.
     */
    final class PlayingNowInjectorImpl implements PlayingNowSubcomponent.Builder {

      private PlayingNowInjectorImpl() {}

      @Override
      public final void inject(Object instance) {
        PlayingNowFragment fragment = (PlayingNowFragment) instance;
        fragment.viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Handed out by playingNowBuilderProvider; the seed must be a PlayingNowFragment.
     */
    final class PlayingNowBuilderImpl extends PlayingNowSubcomponent.Builder.BuilderImpl {

      private PlayingNowFragment playingNowChild;

      private PlayingNowBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.playingNowChild = Preconditions.checkNotNull((PlayingNowFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (playingNowChild == null) {
          throw new IllegalStateException(PlayingNowFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayingNowInjectorImpl();
      }
    }

    /**
     * Empty inject: a BaseUpnpFragment built through MainBuilderImpl gets no fields from this
     * component.
     */
    final class MainInjectorImpl implements ApplicationSubcomponent.Builder {

      private MainInjectorImpl() {}

      @Override
      public final void inject(Object instance) {}
    }

    /**
     * Handed out by mainBuilderProvider. The seed is typed BaseUpnpFragment, and seedInstance
     * rejects anything else with ClassCastException.
     */
    final class MainBuilderImpl extends ApplicationSubcomponent.Builder.BuilderImpl {

      private BaseUpnpFragment mainActivity;

      private MainBuilderImpl() {}

      @Override
      public final void seedInstance(Object instance) {
        this.mainActivity = Preconditions.checkNotNull((BaseUpnpFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (mainActivity == null) {
          throw new IllegalStateException(BaseUpnpFragment.class.getCanonicalName() + " must be set");
        }
        return new MainInjectorImpl();
      }
    }
  }

  /**
   * Builder for the splash-screen subcomponent. After a SplashScreenActivity is seeded, build
   * returns a new SplashScreenSubcomponentImpl, which holds all of the fragment builders above.
   */
  final class SplashScreenBuilderImpl extends SplashScreenSubcomponent.Builder.BuilderImpl {

    private SplashScreenActivity splashScreenActivity;

    private SplashScreenBuilderImpl() {}

    @Override
    public final void seedInstance(Object instance) {
      this.splashScreenActivity = Preconditions.checkNotNull((SplashScreenActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      if (splashScreenActivity == null) {
        throw new IllegalStateException(SplashScreenActivity.class.getCanonicalName() + " must be set");
      }
      // Each build gives a separate subcomponent with its own five builder providers. Only the
      // outer component's providers are shared between subcomponents.
      return new SplashScreenSubcomponentImpl();
    }
  }

  /**
   * Entry point for creating the component: set the Application with application(...), then call
   * build.
   */
  static final class AppComponentBuilderImpl implements AppComponent.Builder {

    /**
     * The four module fields stay null until build replaces any missing one with a default
     * instance. No setter for them appears here.
     */
    UserAgentProvider networkModule;
    JsonConverters stbModule;
    NoOp sessionModule;
    EmptyMarker storageModule;
    Application application;

    private AppComponentBuilderImpl() {}

    @Override
    public final AppComponent build() {
      // Defaults are filled in before the Application check. A build that throws therefore still
      // leaves the four modules set, and a retry after application(...) reuses them.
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

      // The Application has no default. Calling build without application(...) throws
      // IllegalStateException with the message "android.app.Application must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }

      // Passes the whole builder to the component constructor, with all five fields now non-null.
      return new AppComponentImpl(this);
    }

    @Override
    public final AppComponent.Builder application(Application application) {
      // checkNotNull throws NullPointerException on a null argument right away, so the later
      // IllegalStateException only fires when application(...) was never called.
      this.application = Preconditions.checkNotNull(application);
      // Returns the same builder so calls can be chained, for example
      // builder.application(app).build().
      return this;
    }
  }
}
