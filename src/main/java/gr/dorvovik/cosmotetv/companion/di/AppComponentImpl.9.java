/*
 * Builds the injectors that fill dependency fields on activities, fragments and a broadcast
 * receiver when each is created. For every target there is a builder and, for many, a matching
 * injector: a Provider returns a fresh builder, the caller seeds it with the target object,
 * build() checks that seeding happened and returns an injector, and the injector's inject(target)
 * casts the target and assigns fields from this component's shared providers. Across the whole
 * program only two shared providers are read: sessionProvider supplies the ViewModelFactory and
 * settingsProvider supplies the UpnpDeviceRepository. Calls must go in the order seedInstance,
 * then build, then inject.
 */
package gr.dorvovik.cosmotetv.companion.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.MainSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlaybillDetailsSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlayingNowSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ProgramSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.RemoteControlSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.SetupStbSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.StbManagementSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.WelcomeScreenSubcomponent;
import gr.dorvovik.cosmotetv.companion.epg.LoginController;
import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository;
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository;
import gr.dorvovik.cosmotetv.companion.ui.MainActivity;
import gr.dorvovik.cosmotetv.companion.ui.help.HelpFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowChildFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragment;
import gr.dorvovik.cosmotetv.companion.ui.remotecontrol.RemoteControlActivity;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvChildFragment;
import gr.dorvovik.cosmotetv.companion.ui.replaytv.ReplayTvFragment;
import gr.dorvovik.cosmotetv.companion.ui.search.SearchFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.AddStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.PairStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.RenameStbFragment;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.SetupStbActivity;
import gr.dorvovik.cosmotetv.companion.ui.stbmanagement.StbManagementFragment;
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;
import javax.inject.Provider;

// Dagger component: hands out the subcomponent builders and injects dependencies
// into activities, fragments and receivers.
public final class AppComponentImpl implements AppComponent {
  private Provider<ObjectMapper> objectMapperProvider;
  private Provider<ChannelRepository> repositoryProvider;
  Provider<LoginController> analyticsProvider;
  /**
   * Shared source of the UpnpDeviceRepository. Five injectors read it: the rename, pair, add and
   * management fragments for set-top boxes, and VodDetailsFragment, whose field for it is named
   * preferences.
   */
  Provider<UpnpDeviceRepository> settingsProvider;
  /**
   * Shared source of the ViewModelFactory assigned to viewModelFactory fields by eight of the
   * injectors. Each inject call invokes get() again rather than caching a value, so whether
   * fragments share one factory depends on how this provider is built.
   */
  Provider<ViewModelFactory> sessionProvider;

  /**
   * Each of the three providers declared here constructs a new builder on every get(). A builder
   * therefore never carries a seeded instance over from an earlier injection, and two targets of
   * the same type can be processed without interfering.
   */
  private Provider<PlaybillDetailsSubcomponent.Builder.BuilderImpl> fragmentBuilderProvider =
          new Provider<PlaybillDetailsSubcomponent.Builder.BuilderImpl>() {
          @Override
          public PlaybillDetailsSubcomponent.Builder.BuilderImpl get() {
              return new PlaybillDetailsActivitySubcomponentBuilder();
          } };

  /**
   * Same pattern as the provider above, here yielding a WelcomeScreenActivityFactory typed as the
   * welcome-screen builder.
   */
  private Provider<WelcomeScreenSubcomponent.Builder.BuilderImpl> activityBuilderProvider =
          new Provider<WelcomeScreenSubcomponent.Builder.BuilderImpl>() {
              @Override
              public WelcomeScreenSubcomponent.Builder.BuilderImpl get() {
                  return new WelcomeScreenActivityFactory();
              } };


  /**
   * Yields the builder for ActionReceiver, declared further down in this component.
   */
  private Provider<ActionReceiverSubcomponent.Builder.BuilderImpl> actionReceiverBuilderProvider =
          new Provider<ActionReceiverSubcomponent.Builder.BuilderImpl>() {
              @Override
              public ActionReceiverSubcomponent.Builder.BuilderImpl get() {
                  return new ActionReceiverSubcomponentBuilder();
              } };

  /**
   * Builder for MainActivity. It follows the two-step protocol shared by every builder in this
   * component: seedInstance records the target, and build refuses to run until that has happened.
   */
  final class MainActivitySubcomponentBuilder extends MainSubcomponent.Builder.BuilderImpl {
    private MainActivity mainActivity;

    private MainActivitySubcomponentBuilder() {}

    @Override
    public void seedInstance(Object instance) {
      // The cast throws ClassCastException for any object that is not a MainActivity, and
      // checkNotNull rejects null with a NullPointerException. After a call that returns normally,
      // the field therefore holds a real MainActivity.
      this.mainActivity = Preconditions.checkNotNull ((MainActivity) instance );
    }

    @Override
    public AndroidInjector build() {
      // Guards against calling build before seedInstance. In that case the message is the
      // canonical class name plus a suffix, for example
      // "gr.dorvovik.cosmotetv.companion.ui.MainActivity must be set".
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // The activity is not passed to the returned injector. The seeded field acts only as the
      // precondition checked above.
      return new MainActivitySubcomponent();
    }
  }

  /**
   * Builder for RemoteControlActivity. It applies the same seed-then-build checks as the
   * MainActivity builder.
   */
  final class RemoteControlActivityBuilder
          extends RemoteControlSubcomponent.Builder.BuilderImpl {
    private RemoteControlActivity activity;

    private RemoteControlActivityBuilder() {}

    @Override
    public void seedInstance(Object instance) {
      this.activity = Preconditions.checkNotNull((RemoteControlActivity) instance );
    }

    @Override
    public AndroidInjector build() {
      if (activity == null) {
        throw new IllegalStateException(RemoteControlActivity.class.getCanonicalName() + " must be set");
      }
      // A new injector object is created on each build call and is not cached in this builder.
      return new RemoteControlActivityComponent();
    }
  }

  /**
   * Builder for SetupStbActivity. Its build returns the larger nested component declared next,
   * which carries its own fragment builders.
   */
  final class SetupStbActivityBuilder
          extends SetupStbSubcomponent.Builder.BuilderImpl {
    private SetupStbActivity activity;

    private SetupStbActivityBuilder() {}

    @Override
    public void seedInstance(Object instance) {
      this.activity = Preconditions.checkNotNull((SetupStbActivity) instance );
    }

    @Override
    public AndroidInjector build() {
      if (activity == null) {
        throw new IllegalStateException(SetupStbActivity.class.getCanonicalName() + " must be set");
      }
      // Each build creates a separate SetupStbSubcomponentImpl, and with it a new set of the
      // providers that component declares as fields.
      return new SetupStbSubcomponentImpl();
    }
  }

  /**
   * Nested component returned for SetupStbActivity. It holds providers for fragment builders and
   * defines builder and injector pairs for the fragments hosted under it. Its injectors read
   * sessionProvider and settingsProvider from the enclosing AppComponentImpl, so every fragment
   * injected here shares those outer providers.
   */
  final class SetupStbSubcomponentImpl
          implements SetupStbSubcomponent.Builder {
    /**
     * Returns a builder that accepts any BaseUpnpFragment and whose injector assigns nothing.
     */
    private Provider<ApplicationSubcomponent.Builder.BuilderImpl> companionFragmentBuilderProvider =
            new Provider<ApplicationSubcomponent.Builder.BuilderImpl>() {
                @Override
                public ApplicationSubcomponent.Builder.BuilderImpl get() {
                    return new CompanionFragmentBuilder();
                } };

    /**
     * Returns the PlayingNowFragment builder. Injection through it sets only viewModelFactory.
     */
    private Provider<PlayingNowSubcomponent.Builder.BuilderImpl> playingNowBuilderProvider =
            new Provider<PlayingNowSubcomponent.Builder.BuilderImpl>() {
                @Override
                public PlayingNowSubcomponent.Builder.BuilderImpl get() {
                    return new PlayingNowDialogBuilder();
                } };

    /**
     * Returns the SeriesDetailsFragment builder, typed as the Builder of
     * SeriesDetailsFragmentModule.Factory.
     */
    private Provider<SeriesDetailsFragmentModule.Factory.Builder> seriesDetailsBuilderProvider =
            new Provider<SeriesDetailsFragmentModule.Factory.Builder>() {
                @Override
                public SeriesDetailsFragmentModule.Factory.Builder get() {
                    return new SeriesDetailsFragmentBuilder();
                } };

    /**
     * Despite the field name, this provider returns StbManagementDialogBuilder, which expects to
     * be seeded with an AddStbFragment.
     */
    private Provider<StbManagementSubcomponent.Builder.BuilderImpl> addStbBuilderProvider =
            new Provider<StbManagementSubcomponent.Builder.BuilderImpl>() {
                @Override
                public StbManagementSubcomponent.Builder.BuilderImpl get() {
                    return new StbManagementDialogBuilder();
                } };

    /**
     * Returns the ReplayTvChildFragment builder declared just below.
     */
    private Provider<ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl> replayTvChildBuilderProvider =
            new Provider<ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl>() {
                @Override
                public ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl get() {
                    return new ReplayTvChildFragmentBuilder();
                } };

    /**
     * Builder for ReplayTvChildFragment. Seeding with any other type fails at the cast, and
     * seeding with null fails at checkNotNull.
     */
    final class ReplayTvChildFragmentBuilder
            extends ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl {
      private ReplayTvChildFragment replayTvFragment;

      private ReplayTvChildFragmentBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.replayTvFragment = Preconditions.checkNotNull((ReplayTvChildFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (replayTvFragment == null) {
          throw new IllegalStateException(ReplayTvChildFragment.class.getCanonicalName() + " must be set");
        }
        // The returned injector receives its target as the inject argument, not from this
        // builder's field.
        return new ReplayTvChildFragmentInjector();
      }

    }

    /**
     * Injector for ReplayTvChildFragment. A single instance can inject any number of fragments,
     * because it keeps no per-target state.
     */
    final class ReplayTvChildFragmentInjector
            implements ReplayTvChildFragmentSubcomponent.Builder {
      private ReplayTvChildFragmentInjector() {}

      @Override
      public void inject(Object instance) {
        ((ReplayTvChildFragment) instance).viewModelFactory = sessionProvider.get();

      }
    }

    /**
     * Builder for PlayingNowChildFragment. It applies the same null check before build and the
     * same rejection of foreign types at seed time.
     */
    final class PlayingNowChildFragmentBuilder
            extends PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl {
      private PlayingNowChildFragment playingNowFragment;

      private PlayingNowChildFragmentBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.playingNowFragment = Preconditions.checkNotNull((PlayingNowChildFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (playingNowFragment == null) {
          throw new IllegalStateException(PlayingNowChildFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayingNowChildFragmentInjector();
      }

    }

    /**
     * Injector for PlayingNowChildFragment. Its only dependency is the view-model factory.
     */
    final class PlayingNowChildFragmentInjector
            implements PlayingNowChildFragmentSubcomponent.Builder {
      private PlayingNowChildFragmentInjector() {}

      @Override
      public void inject(Object instance) {
        ((PlayingNowChildFragment) instance).viewModelFactory = sessionProvider.get();

      }
    }


    /**
     * Builder for RenameStbFragment. Its injector supplies the device repository rather than a
     * view-model factory.
     */
    final class RenameStbFragmentBuilder
            extends RenameStbFragmentSubcomponent.Builder.BuilderImpl {
      private RenameStbFragment renameStbFragment;

      private RenameStbFragmentBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.renameStbFragment = Preconditions.checkNotNull((RenameStbFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (renameStbFragment == null) {
          throw new IllegalStateException(RenameStbFragment.class.getCanonicalName() + " must be set");
        }
        return new RenameStbFragmentInjector();
      }

    }

    /**
     * Injector for RenameStbFragment. The single field it sets is upnpDeviceRepository.
     */
    final class RenameStbFragmentInjector
            implements RenameStbFragmentSubcomponent.Builder {
      private RenameStbFragmentInjector() {}

      @Override
      public void inject(Object instance) {
        ((RenameStbFragment) instance).upnpDeviceRepository = settingsProvider.get();


      }
    }

    /**
     * Builder for PairStbFragment. It follows the same rules as the other builders: seed once with
     * a non-null PairStbFragment, then build.
     */
    final class PairStbFragmentBuilder
            extends PairStbFragmentSubcomponent.Builder.BuilderImpl {
      private PairStbFragment pairStbFragment;

      private PairStbFragmentBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.pairStbFragment = Preconditions.checkNotNull((PairStbFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (pairStbFragment == null) {
          throw new IllegalStateException(PairStbFragment.class.getCanonicalName() + " must be set");
        }
        return new PairStbFragmentInjector();
      }

    }

    /**
     * Injector for PairStbFragment. Like the rename injector, it sets only upnpDeviceRepository.
     */
    final class PairStbFragmentInjector
            implements PairStbFragmentSubcomponent.Builder {
      private PairStbFragmentInjector() {}

      @Override
      public void inject(Object instance) {
        ((PairStbFragment) instance).upnpDeviceRepository = settingsProvider.get();


      }
    }


    /**
     * Builder whose seeded type is AddStbFragment, although its name refers to a management
     * dialog. A call with any other fragment throws at the cast.
     */
    final class StbManagementDialogBuilder
            extends StbManagementSubcomponent.Builder.BuilderImpl {
      private AddStbFragment addStbFragment;

      private StbManagementDialogBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.addStbFragment = Preconditions.checkNotNull((AddStbFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (addStbFragment == null) {
          throw new IllegalStateException(AddStbFragment.class.getCanonicalName() + " must be set");
        }
        return new StbManagementDialogInjector();
      }

    }

    /**
     * Injector for AddStbFragment. It writes the shared device repository into
     * upnpDeviceRepository.
     */
    final class StbManagementDialogInjector
            implements StbManagementSubcomponent.Builder {
      private StbManagementDialogInjector() {}

      @Override
      public void inject(Object instance) {
        ((AddStbFragment) instance).upnpDeviceRepository = settingsProvider.get();
      }
    }

    /**
     * Builder for SeriesDetailsFragment. It extends the Builder nested in
     * SeriesDetailsFragmentModule.Factory rather than a subcomponent's BuilderImpl, but its checks
     * are the same.
     */
    final class SeriesDetailsFragmentBuilder
            extends SeriesDetailsFragmentModule.Factory.Builder {
      private SeriesDetailsFragment seriesDetailsFragment;

      private SeriesDetailsFragmentBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.seriesDetailsFragment = Preconditions.checkNotNull((SeriesDetailsFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (seriesDetailsFragment == null) {
          throw new IllegalStateException(SeriesDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new SeriesDetailsFragmentInjector();
      }

    }

    /**
     * Injector for SeriesDetailsFragment. It implements SeriesDetailsFragmentModule.Factory
     * directly and sets viewModelFactory.
     */
    final class SeriesDetailsFragmentInjector
            implements SeriesDetailsFragmentModule.Factory {
      private SeriesDetailsFragmentInjector() {}

      @Override
      public void inject(Object instance) {
        ((SeriesDetailsFragment) instance).viewModelFactory = sessionProvider.get();

      }
    }


    /**
     * Builder for PlayingNowFragment, kept in a field named playingNowDialog. A seeded value is
     * required before build.
     */
    final class PlayingNowDialogBuilder
            extends PlayingNowSubcomponent.Builder.BuilderImpl {
      private PlayingNowFragment playingNowDialog;

      private PlayingNowDialogBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.playingNowDialog = Preconditions.checkNotNull((PlayingNowFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (playingNowDialog == null) {
          throw new IllegalStateException(PlayingNowFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayingNowDialogInjector();
      }

    }

    /**
     * Injector for PlayingNowFragment. It assigns the ViewModelFactory from the outer
     * sessionProvider.
     */
    final class PlayingNowDialogInjector
            implements PlayingNowSubcomponent.Builder {
      private PlayingNowDialogInjector() {}

      @Override
      public void inject(Object instance) {
        ((PlayingNowFragment) instance).viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Builder for StbManagementFragment. The only check in build is whether seedInstance has
     * stored a fragment.
     */
    final class StbManagementFragmentBuilder
            extends StbManagementFragmentModule.Factory.Builder {
      private StbManagementFragment stbManagementFragment;

      private StbManagementFragmentBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.stbManagementFragment = Preconditions.checkNotNull((StbManagementFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (stbManagementFragment == null) {
          throw new IllegalStateException(StbManagementFragment.class.getCanonicalName() + " must be set");
        }
        return new StbManagementFragmentInjector();
      }

    }

    /**
     * Injector for StbManagementFragment. It sets upnpDeviceRepository from settingsProvider.
     */
    final class StbManagementFragmentInjector
            implements StbManagementFragmentModule.Factory {
      private StbManagementFragmentInjector() {}

      @Override
      public void inject(Object instance) {
        ((StbManagementFragment) instance).upnpDeviceRepository = settingsProvider.get();


      }
    }


    /**
     * Builder for ReplayTvFragment. It rejects unseeded use with IllegalStateException, as the
     * child-fragment builder does.
     */
    final class ReplayTvDialogBuilder
            extends ReplayTvSubcomponent.Builder.BuilderImpl {
      private ReplayTvFragment replayTvDialog;

      private ReplayTvDialogBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.replayTvDialog = Preconditions.checkNotNull((ReplayTvFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (replayTvDialog == null) {
          throw new IllegalStateException(ReplayTvFragment.class.getCanonicalName() + " must be set");
        }
        return new ReplayTvDialogInjector();
      }

    }

    /**
     * Injector for ReplayTvFragment. Its single dependency is viewModelFactory.
     */
    final class ReplayTvDialogInjector
            implements ReplayTvSubcomponent.Builder {
      private ReplayTvDialogInjector() {}

      @Override
      public void inject(Object instance) {
        ((ReplayTvFragment) instance).viewModelFactory = sessionProvider.get();
      }
    }


    /**
     * Builder for ProgramFragment, stored as programDialog. It must be seeded with a non-null
     * ProgramFragment before build.
     */
    final class ProgramDialogBuilder
            extends ProgramSubcomponent.Builder.BuilderImpl {
      private ProgramFragment programDialog;

      private ProgramDialogBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.programDialog = Preconditions.checkNotNull((ProgramFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (programDialog == null) {
          throw new IllegalStateException(ProgramFragment.class.getCanonicalName() + " must be set");
        }
        return new ProgramDialogInjector();
      }

    }

    /**
     * Injector for ProgramFragment. It assigns viewModelFactory and no other field.
     */
    final class ProgramDialogInjector
            implements ProgramSubcomponent.Builder {
      private ProgramDialogInjector() {}

      @Override
      public void inject(Object instance) {
        ((ProgramFragment) instance).viewModelFactory = sessionProvider.get();
      }
    }


    /**
     * Builder whose seeded type is SearchFragment. Its build returns an injector that writes no
     * fields.
     */
    final class DialogBuilder
            extends BaseFragmentModule.Factory.Builder {
      private SearchFragment dialogFragment;

      private DialogBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.dialogFragment = Preconditions.checkNotNull((SearchFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (dialogFragment == null) {
          throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
        }
        // Even though nothing will be injected, build still requires a seeded SearchFragment and
        // throws IllegalStateException if none was given.
        return new EmptyInjectorTwo();
      }

    }

    /**
     * No-op injector paired with the SearchFragment builder. Any object passed to inject is
     * ignored, including null, because nothing is cast or dereferenced.
     */
    final class EmptyInjectorTwo
            implements BaseFragmentModule.Factory {
      private EmptyInjectorTwo() {}

      @Override
      public void inject(Object instance) {
      }
    }

    /**
     * Builder for VodFragment. It follows the same seed-then-build contract as the other builders.
     */
    final class VodFragmentBuilder
            extends VodFragmentModule.Factory.Builder {
      private VodFragment vodFragment;

      private VodFragmentBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.vodFragment = Preconditions.checkNotNull((VodFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (vodFragment == null) {
          throw new IllegalStateException(VodFragment.class.getCanonicalName() + " must be set");
        }
        return new VodFragmentInjector();
      }

    }

    /**
     * Injector for VodFragment. It sets viewModelFactory from sessionProvider.
     */
    final class VodFragmentInjector
            implements VodFragmentModule.Factory {
      private VodFragmentInjector() {}

      @Override
      public void inject(Object instance) {
        ((VodFragment) instance).viewModelFactory = sessionProvider.get();

      }
    }

    /**
     * Builder for VodDetailsFragment. It is the only builder here whose injector sets more than
     * one field.
     */
    final class VodDetailsFragmentBuilder
            extends VodDetailsFragmentModule.Factory.Builder {
      private VodDetailsFragment vodDetailsFragment;

      private VodDetailsFragmentBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.vodDetailsFragment = Preconditions.checkNotNull((VodDetailsFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (vodDetailsFragment == null) {
          throw new IllegalStateException(VodDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new VodDetailsFragmentInjector();
      }

    }

    /**
     * Injector for VodDetailsFragment. It fills both the view-model factory and the device
     * repository, drawing them from two different outer providers.
     */
    final class VodDetailsFragmentInjector
            implements VodDetailsFragmentModule.Factory {
      private VodDetailsFragmentInjector() {}

      @Override
      public void inject(Object instance) {
        ((VodDetailsFragment) instance).viewModelFactory = sessionProvider.get();
        ((VodDetailsFragment) instance).preferences = settingsProvider.get();
      }
    }

    /**
     * No-op injector returned by the HelpFragment builder. It accepts any argument and changes
     * nothing.
     */
    final class EmptyInjectorOne
            implements BaseFragmentSubcomponent.Builder {
      private EmptyInjectorOne() {}

      @Override
      public void inject(Object instance) {
      }
    }

    /**
     * Builder for HelpFragment. The seed check is its only effect, because the injector it returns
     * does nothing.
     */
    final class BottomSheetBuilder
            extends BaseFragmentSubcomponent.Builder.BuilderImpl {
      private HelpFragment helpFragment;

      private BottomSheetBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.helpFragment = Preconditions.checkNotNull((HelpFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (helpFragment == null) {
          throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
        }
        return new EmptyInjectorOne();
      }

    }

    /**
     * Builder typed on BaseUpnpFragment, so any subclass passes the cast in seedInstance. Only
     * objects outside that hierarchy, or null, are rejected.
     */
    final class CompanionFragmentBuilder
            extends ApplicationSubcomponent.Builder.BuilderImpl {
      private BaseUpnpFragment companionFragment;

      private CompanionFragmentBuilder() {}

      @Override
      public void seedInstance(Object instance) {
        this.companionFragment = Preconditions.checkNotNull((BaseUpnpFragment) instance );
      }

      @Override
      public AndroidInjector build() {
        if (companionFragment == null) {
          throw new IllegalStateException(BaseUpnpFragment.class.getCanonicalName() + " must be set");
        }
        // Returns the no-op injector declared below, so fragments built through this path receive
        // no fields from it.
        return new EmptyInjectorThree();
      }

    }

    /**
     * No-op injector for the BaseUpnpFragment builder. Its inject body is empty.
     */
    final class EmptyInjectorThree
            implements ApplicationSubcomponent.Builder {
      private EmptyInjectorThree() {}

      @Override
      public void inject(Object instance) {
      }
    }

  }

  /**
   * Builder for ActionReceiver, a member of the top-level component rather than of the
   * SetupStbActivity component. It has the same seeding and build checks as the activity builders.
   */
  final class ActionReceiverSubcomponentBuilder
          extends ActionReceiverSubcomponent.Builder.BuilderImpl {
    private ActionReceiver actionReceiver;

    private ActionReceiverSubcomponentBuilder() {}

    @Override
    public void seedInstance(Object instance) {
      this.actionReceiver = Preconditions.checkNotNull((ActionReceiver) instance );
    }

    @Override
    public AndroidInjector build() {
      if (actionReceiver == null) {
        throw new IllegalStateException(ActionReceiver.class.getCanonicalName() + " must be set");
      }
      // Each build returns a new ActionReceiverMembersInjector, and the seeded receiver is not
      // passed to it.
      return new ActionReceiverMembersInjector();
    }
  }

  /**
   * Second nested component. It declares fifteen providers for fragment builders. As with the
   * other providers, each get() constructs a new builder, so seeded state is never shared between
   * requests.
   */
  final class HomeSubcomponentImpl2
          implements VodDetailsSubcomponent.Builder {

    /**
     * Returns a BroadcastBuilder typed as the BaseUpnpFragment builder.
     */
    private Provider<ApplicationSubcomponent.Builder.BuilderImpl> broadcastBuilderProvider =
            new Provider<ApplicationSubcomponent.Builder.BuilderImpl>() {
              @Override
              public ApplicationSubcomponent.Builder.BuilderImpl get() {
                return new BroadcastBuilder();
              } };


    /**
     * Returns a new PlayingNowBuilder for each request.
     */
    private Provider<PlayingNowSubcomponent.Builder.BuilderImpl> playingNowBuilderProvider =
            new Provider<PlayingNowSubcomponent.Builder.BuilderImpl>() {
              @Override
              public PlayingNowSubcomponent.Builder.BuilderImpl get() {
                return new PlayingNowBuilder();
              } };

    /**
     * Returns a new ProgramBuilder for each request.
     */
    private Provider<ProgramSubcomponent.Builder.BuilderImpl> programBuilderProvider =
            new Provider<ProgramSubcomponent.Builder.BuilderImpl>() {
              @Override
              public ProgramSubcomponent.Builder.BuilderImpl get() {
                return new ProgramBuilder();
              } };

    /**
     * Returns a new ReplayTvFragmentBuilder for each request.
     */
    private Provider<ReplayTvSubcomponent.Builder.BuilderImpl> replayTvBuilderProvider =
            new Provider<ReplayTvSubcomponent.Builder.BuilderImpl>() {
              @Override
              public ReplayTvSubcomponent.Builder.BuilderImpl get() {
                return new ReplayTvFragmentBuilder();
              } };

    /**
     * Returns a new EmptyFragmentBuilder, typed as BaseFragmentModule.Factory.Builder.
     */
    private Provider<BaseFragmentModule.Factory.Builder> emptyFragmentBuilderProvider =
            new Provider<BaseFragmentModule.Factory.Builder>() {
              @Override
              public BaseFragmentModule.Factory.Builder get() {
                return new EmptyFragmentBuilder();
              } };

    /**
     * Returns a new builder for StbManagementFragment.
     */
    private Provider<StbManagementFragmentModule.Factory.Builder> stbManagementFragmentBuilderProvider =
            new Provider<StbManagementFragmentModule.Factory.Builder>() {
              @Override
              public StbManagementFragmentModule.Factory.Builder get() {
                return new StbManagementFragmentBuilder();
              } };

    /**
     * Returns a new builder for VodFragment.
     */
    private Provider<VodFragmentModule.Factory.Builder> vodFragmentBuilderProvider =
            new Provider<VodFragmentModule.Factory.Builder>() {
              @Override
              public VodFragmentModule.Factory.Builder get() {
                return new VodFragmentBuilder();
              } };

    /**
     * Returns a new EmptyInjectorBuilder, typed as the BaseFragmentSubcomponent builder.
     */
    private Provider<BaseFragmentSubcomponent.Builder.BuilderImpl> emptyInjectorBuilderProvider =
            new Provider<BaseFragmentSubcomponent.Builder.BuilderImpl>() {
              @Override
              public BaseFragmentSubcomponent.Builder.BuilderImpl get() {
                return new EmptyInjectorBuilder();
              } };

    /**
     * Returns a new builder for VodDetailsFragment.
     */
    private Provider<VodDetailsFragmentModule.Factory.Builder> vodDetailsFragmentBuilderProvider =
            new Provider<VodDetailsFragmentModule.Factory.Builder>() {
              @Override
              public VodDetailsFragmentModule.Factory.Builder get() {
                return new VodDetailsFragmentBuilder();
              } };


    /**
     * Returns a new SeriesDetailsBuilder for each request.
     */
    private Provider<SeriesDetailsFragmentModule.Factory.Builder> seriesDetailsBuilderProvider =
            new Provider<SeriesDetailsFragmentModule.Factory.Builder>() {
              @Override
              public SeriesDetailsFragmentModule.Factory.Builder get() {
                return new SeriesDetailsBuilder();
              } };


    /**
     * Returns a new StbManagementBuilder for each request.
     */
    private Provider<StbManagementSubcomponent.Builder.BuilderImpl> stbManagementBuilderProvider =
            new Provider<StbManagementSubcomponent.Builder.BuilderImpl>() {
              @Override
              public StbManagementSubcomponent.Builder.BuilderImpl get() {
                return new StbManagementBuilder();
              } };

    /**
     * Returns a new PairStbBuilder for each request.
     */
    private Provider<PairStbFragmentSubcomponent.Builder.BuilderImpl> pairStbBuilderProvider =
            new Provider<PairStbFragmentSubcomponent.Builder.BuilderImpl>() {
              @Override
              public PairStbFragmentSubcomponent.Builder.BuilderImpl get() {
                return new PairStbBuilder();
              } };

    /**
     * Returns a new RenameStbBuilder for each request.
     */
    private Provider<RenameStbFragmentSubcomponent.Builder.BuilderImpl> renameStbBuilderProvider =
            new Provider<RenameStbFragmentSubcomponent.Builder.BuilderImpl>() {
              @Override
              public RenameStbFragmentSubcomponent.Builder.BuilderImpl get() {
                return new RenameStbBuilder();
              } };

    /**
     * Returns a new ReplayTvChildBuilder for each request.
     */
    private Provider<ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl> replayTvChildBuilderProvider =
            new Provider<ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl>() {
              @Override
              public ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl get() {
                return new ReplayTvChildBuilder();
              } };

    /**
     * Returns a new PlayingNowChildBuilder for each request.
     */
    private Provider<PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl> playingNowChildBuilderProvider =
            new Provider<PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl>() {
              @Override
              public PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl get() {
                return new PlayingNowChildBuilder();
              } };
  }
}
