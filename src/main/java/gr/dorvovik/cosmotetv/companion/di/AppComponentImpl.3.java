/*
 * Builds, in the Dagger android style, member injectors for activities, fragments and
 * ActionReceiver. Each builder Provider returns a fresh builder on every get(). The caller must
 * pass the target to seedInstance before build(), or build() throws IllegalStateException. build()
 * returns an injector, and most of these cast the target in inject(Object) and assign its fields.
 * The nested classes are inner classes, so injectors read the enclosing AppComponentImpl's
 * settings, login-controller and view-model-factory providers at inject time.
 * ChannelDetailsActivitySubcomponentImpl gives ChannelDetailsActivity a dispatching injector over
 * an 18-entry map from fragment class to builder provider.
 */
package gr.dorvovik.cosmotetv.companion.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import gr.dorvovik.cosmotetv.companion.BaseActivity;
import gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.module.ChannelDetailsSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.module.PlayingNowSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.module.ProgramFragmentLandscapeSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.module.ProgramFragmentPortraitSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.module.ProgramSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.StbManagementSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.TermsOfServiceSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule;
import gr.dorvovik.cosmotetv.companion.epg.LoginController;
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;
import gr.dorvovik.cosmotetv.companion.ui.help.HelpFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowChildFragment;
import gr.dorvovik.cosmotetv.companion.ui.playingnow.PlayingNowFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentLandscape;
import gr.dorvovik.cosmotetv.companion.ui.program.ProgramFragmentPortrait;
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDayFragment;
import gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDetailsActivity;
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
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;
import gr.dorvovik.cosmotetv.companion.utils.AppUtils;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;

import java.util.Collections;

import javax.inject.Provider;

// Dagger component wiring the android injectors of activities, fragments and receivers.
public final class AppComponentImpl implements AppComponent {

  /**
   * Each get() creates a new ChannelDetailsActivitySubcomponentBuilder, so a seeded instance never
   * carries over from one injection into the next.
   */
  private Provider<ChannelDetailsSubcomponent.Builder.BuilderImpl> channelDetailsActivityBuilderProvider = new Provider() {
    @Override
    public final Object get() {
      return new ChannelDetailsActivitySubcomponentBuilder((byte) 0);
    }
  };

  /**
   * Each get() creates a new TermsOfServiceBuilder, whose build() answers with a new
   * TermsOfServiceComponent rather than a per-type injector.
   */
  private Provider<TermsOfServiceSubcomponent.Builder.BuilderImpl> termsOfServiceActivityBuilderProvider = new Provider() {
    @Override
    public final Object get() {
      return new TermsOfServiceBuilder((byte) 0);
    }
  };

  private Provider<okhttp3.x> httpClientProvider;

  private Provider<ObjectMapper> objectMapperProvider;

  private Provider<EpgInterface> epgInterfaceProvider;

  /**
   * Read at inject time by the injectors for ChannelDetailsActivity, VodDetailsFragment,
   * RenameStbFragment, PairStbFragment and AddStbFragment. get() is called once per injection, so
   * the provider's own scoping decides whether those targets share one instance.
   */
  Provider<UpnpDeviceRepository> settingsProvider;

  /**
   * Read by ChannelDetailsActivitySubcomponentImpl.inject, after the activity's dispatching
   * injector has been assigned.
   */
  Provider<LoginController> loginControllerProvider;

  /**
   * The most widely read provider in this component: most fragment injectors and the
   * ChannelDetailsActivity injector call get() on it during inject.
   */
  Provider<ViewModelFactory> viewModelFactoryProvider;

  Provider<AppUtils> appUtilsProvider;

  /**
   * Builder for ActionReceiver injection; it follows the same seed-then-build contract as the
   * other builders in this component.
   */
  final class ActionReceiverSubcomponentBuilder extends ActionReceiverSubcomponent.Builder.BuilderImpl {
    private ActionReceiver seedInstance;

    private ActionReceiverSubcomponentBuilder() {}

    /**
     * Delegates to the private no-arg constructor and never reads the byte value; every nested
     * builder and injector repeats this pair of constructors.
     */
    ActionReceiverSubcomponentBuilder(byte ignored) {
      this();
    }

    @Override
    public final void seedInstance(Object instance) {
      // The cast throws ClassCastException for anything that is not an ActionReceiver, and
      // checkNotNull throws NullPointerException for null. A bad seed therefore fails here rather
      // than at build().
      this.seedInstance = Preconditions.checkNotNull((ActionReceiver) instance);
    }

    @Override
    public final AndroidInjector build() {
      // Enforces the call order seedInstance then build(). The seed is only checked and is not
      // handed to the injector, so it serves purely as proof that a target was supplied.
      if (seedInstance == null) {
        throw new IllegalStateException(ActionReceiver.class.getCanonicalName() + " must be set");
      }
      // A new injector is created on each build(); no state from this builder is passed into it.
      return new ActionReceiverMembersInjector((byte) 0);
    }
  }

  /**
   * Second level of builders. Its provider fields and nested builders create injectors that still
   * reach the outermost component's providers through AppComponentImpl.this, because these are
   * inner classes nested two deep.
   */
  final class TermsOfServiceComponent implements TermsOfServiceSubcomponent.Builder {
    /**
     * Despite the field name, each get() yields a new AppBuilder, whose build() returns an
     * EmptyInjector that leaves its target unchanged.
     */
    private Provider<ApplicationSubcomponent.Builder.BuilderImpl> channelInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new AppBuilder((byte) 0);
      }
    };

    /**
     * Each get() yields a new PlayingNowBuilder; the injector it builds sets
     * PlayingNowFragment.viewModelFactory.
     */
    private Provider<PlayingNowSubcomponent.Builder.BuilderImpl> stbInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new PlayingNowBuilder((byte) 0);
      }
    };

    private Provider<PairStbFragmentSubcomponent.Builder.BuilderImpl> pairStbFragmentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new PairStbInjectorBuilder((byte) 0);
      }
    };

    private Provider<RenameStbFragmentSubcomponent.Builder.BuilderImpl> renameStbFragmentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new RenameStbInjectorBuilder((byte) 0);
      }
    };

    /**
     * Each get() yields a new ChannelDetailsBuilder, which needs a ChannelDayFragment seed before
     * build() will succeed.
     */
    private Provider<ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl> channelDetailsFragmentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ChannelDetailsBuilder((byte) 0);
      }
    };

    /**
     * Takes a ChannelDayFragment as its seed. build() returns a new ChannelDetailsInjector each
     * time, so one injector is never shared between two builds.
     */
    final class ChannelDetailsBuilder extends ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl {
      private ChannelDayFragment seedInstance;

      private ChannelDetailsBuilder() {}

      ChannelDetailsBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((ChannelDayFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChannelDayFragment.class.getCanonicalName() + " must be set");
        }
        return new ChannelDetailsInjector((byte) 0);
      }
    }

    /**
     * Seeded with an AddStbFragment and checked for type and null like every builder here. build()
     * returns a new TermsOfServiceComponent.AddStbInjector.
     */
    final class AddStbBuilder extends StbManagementSubcomponent.Builder.BuilderImpl {
      private AddStbFragment seedInstance;

      private AddStbBuilder() {}

      AddStbBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((AddStbFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddStbFragment.class.getCanonicalName() + " must be set");
        }
        return new TermsOfServiceComponent.AddStbInjector((byte) 0);
      }
    }

    /**
     * Injector for VodDetailsFragment. Unlike the single-field fragment injectors around it, it
     * fills both viewModelFactory and settings.
     */
    final class VodDetailsInjector implements VodDetailsFragmentModule.Factory {
      VodDetailsInjector(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        VodDetailsFragment fragment = (VodDetailsFragment) instance;
        // viewModelFactory is set before settings, each from its own get() call at injection time.
        // A ClassCastException from the cast above stops the method before either assignment
        // happens.
        fragment.viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
        fragment.settings = AppComponentImpl.this.settingsProvider.get();
      }

      private VodDetailsInjector() {}
    }

    /**
     * Implements BaseFragmentSubcomponent.Builder with an inject that neither casts nor assigns,
     * so it accepts any object, null included, without error.
     */
    final class ChildFragmentInjector implements BaseFragmentSubcomponent.Builder {
      ChildFragmentInjector(byte ignored) {
        this();
      }

      private ChildFragmentInjector() {}

      // Nothing to inject.
      @Override
      public final void inject(Object instance) {}
    }

    /**
     * Casts the target to PlayingNowFragment, so passing any other type throws ClassCastException
     * before viewModelFactory is touched.
     */
    final class PlayingNowInjector implements PlayingNowSubcomponent.Builder {
      PlayingNowInjector(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((PlayingNowFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private PlayingNowInjector() {}
    }

    /**
     * Builder paired with PlayingNowInjector: seedInstance stores the fragment, and build() checks
     * it and returns the injector.
     */
    final class PlayingNowBuilder extends PlayingNowSubcomponent.Builder.BuilderImpl {
      private PlayingNowFragment seedInstance;

      private PlayingNowBuilder() {}

      PlayingNowBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((PlayingNowFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PlayingNowFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayingNowInjector((byte) 0);
      }
    }

    /**
     * Returned by AppBuilder.build(). Like ChildFragmentInjector, its inject has no cast, so a
     * BaseActivity is accepted but none of its fields are filled.
     */
    final class EmptyInjector implements ApplicationSubcomponent.Builder {
      EmptyInjector(byte ignored) {
        this();
      }

      private EmptyInjector() {}

      // Nothing to inject.
      @Override
      public final void inject(Object instance) {}
    }

    /**
     * After a BaseActivity has been seeded, each build() yields a new EmptyInjector.
     */
    final class AppBuilder extends ApplicationSubcomponent.Builder.BuilderImpl {
      private BaseActivity seedInstance;

      private AppBuilder() {}

      AppBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((BaseActivity) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
        }
        return new EmptyInjector((byte) 0);
      }
    }
  }

  /**
   * Builder for TermsOfServiceActivity. After the seed check, build() constructs a
   * TermsOfServiceComponent through its implicit no-argument constructor, so that component's
   * provider fields start fresh on each build.
   */
  final class TermsOfServiceBuilder extends TermsOfServiceSubcomponent.Builder.BuilderImpl {
    private TermsOfServiceActivity seedInstance;

    private TermsOfServiceBuilder() {}

    TermsOfServiceBuilder(byte ignored) {
      this();
    }

    @Override
    public final void seedInstance(Object instance) {
      this.seedInstance = Preconditions.checkNotNull((TermsOfServiceActivity) instance);
    }

    @Override
    public final AndroidInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TermsOfServiceActivity.class.getCanonicalName() + " must be set");
      }
      return new TermsOfServiceComponent();
    }
  }

  /**
   * Injector for ChannelDetailsActivity. It owns one builder provider per fragment class in its
   * dispatch map, and the providers create the builder/injector pairs nested below.
   */
  final class ChannelDetailsActivitySubcomponentImpl implements ChannelDetailsSubcomponent.Builder {
    /**
     * Keyed under BaseActivity.class in the dispatch map; despite the field name, each get()
     * returns a new BaseActivitySubcomponentBuilder.
     */
    private Provider<ApplicationSubcomponent.Builder.BuilderImpl> replayTvChildFragmentProvider = new Provider() {
      @Override
      public final Object get() {
        return new BaseActivitySubcomponentBuilder((byte) 0);
      }
    };

    /**
     * Keyed under PlayingNowFragment.class. Each get() returns a new
     * PlayingNowFragmentSubcomponentBuilder, not the PlayingNowBuilder of TermsOfServiceComponent.
     */
    private Provider<PlayingNowSubcomponent.Builder.BuilderImpl> vodDetailsFragmentProvider = new Provider() {
      @Override
      public final Object get() {
        return new PlayingNowFragmentSubcomponentBuilder((byte) 0);
      }
    };

    /**
     * Keyed under ProgramFragment.class; ProgramFragmentLandscape and ProgramFragmentPortrait have
     * separate keys with their own providers further down.
     */
    private Provider<ProgramSubcomponent.Builder.BuilderImpl> programBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ProgramFragmentSubcomponentBuilder((byte) 0);
      }
    };

    private Provider<ReplayTvSubcomponent.Builder.BuilderImpl> replayTvBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ReplayTvFragmentSubcomponentBuilder((byte) 0);
      }
    };

    /**
     * Keyed under SearchFragment.class; each get() returns a new
     * SearchFragmentSubcomponentBuilder.
     */
    private Provider<BaseFragmentModule.Factory.Builder> baseFragmentFactoryProvider = new Provider() {
      @Override
      public final Object get() {
        return new SearchFragmentSubcomponentBuilder((byte) 0);
      }
    };

    private Provider<StbManagementFragmentModule.Factory.Builder> stbManagementFragmentFactoryProvider = new Provider() {
      @Override
      public final Object get() {
        return new StbManagementFragmentSubcomponentBuilder((byte) 0);
      }
    };

    private Provider<VodFragmentModule.Factory.Builder> vodFragmentFactoryProvider = new Provider() {
      @Override
      public final Object get() {
        return new VodFragmentSubcomponentBuilder((byte) 0);
      }
    };

    /**
     * Keyed under HelpFragment.class; each get() returns a new BrowseFragmentSubcomponentBuilder.
     */
    private Provider<BaseFragmentSubcomponent.Builder.BuilderImpl> baseFragmentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new BrowseFragmentSubcomponentBuilder((byte) 0);
      }
    };

    /**
     * Keyed under VodDetailsFragment.class; despite the field name, each get() returns a new
     * VodDetailsFragmentSubcomponentBuilder.
     */
    private Provider<VodDetailsFragmentModule.Factory.Builder> pairStbFragmentProvider = new Provider() {
      @Override
      public final Object get() {
        return new VodDetailsFragmentSubcomponentBuilder((byte) 0);
      }
    };

    private Provider<SeriesDetailsFragmentModule.Factory.Builder> seriesDetailsFragmentFactoryProvider = new Provider() {
      @Override
      public final Object get() {
        return new SeriesDetailsBuilder((byte) 0);
      }
    };

    /**
     * Keyed under AddStbFragment.class. The qualified name selects the
     * StbFragmentSubcomponentBuilder nested in this class, whose injector sets
     * AddStbFragment.settings.
     */
    private Provider<StbManagementSubcomponent.Builder.BuilderImpl> stbManagementBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ChannelDetailsActivitySubcomponentImpl.StbFragmentSubcomponentBuilder((byte) 0);
      }
    };

    private Provider<PairStbFragmentSubcomponent.Builder.BuilderImpl> pairStbFragmentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new PairStbBuilder((byte) 0);
      }
    };

    private Provider<RenameStbFragmentSubcomponent.Builder.BuilderImpl> renameStbFragmentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new RenameStbBuilder((byte) 0);
      }
    };

    /**
     * Keyed under ReplayTvChildFragment.class; each get() returns a new ReplayTvChildBuilder
     * nested in this class.
     */
    private Provider<ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl> replayTvChildFragmentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ReplayTvChildBuilder((byte) 0);
      }
    };

    private Provider<PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl> playingNowChildFragmentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new PlayingNowChildBuilder((byte) 0);
      }
    };

    private Provider<ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl> programFragmentLandscapeBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ProgramLandscapeBuilder((byte) 0);
      }
    };

    private Provider<ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl> programFragmentPortraitBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ProgramPortraitBuilder((byte) 0);
      }
    };

    /**
     * Keyed under ChannelDayFragment.class. Each get() returns a ChannelDetailsMembersBuilder,
     * which builds the ChannelDetailsInjector nested here.
     */
    private Provider<ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl> channelDetailsFragmentBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new ChannelDetailsMembersBuilder((byte) 0);
      }
    };

    ChannelDetailsActivitySubcomponentImpl(byte ignored) {
      this();
    }

    /**
     * Makes four assignments in order: settings, a dispatching injector, loginController, then
     * viewModelFactory. The map is rebuilt on every call, pre-sized for its 18 entries, one per
     * provider field of this class with distinct keys. It is passed together with an empty second
     * map. Adding a fragment type means a new provider field, a new put and a matching size
     * argument.
     */
    @Override
    public final void inject(Object instance) {
      // A target that is not a ChannelDetailsActivity fails this cast before any field is set.
      ChannelDetailsActivity activity = (ChannelDetailsActivity) instance;
      activity.settings = AppComponentImpl.this.settingsProvider.get();
      // Fragment injector factories keyed by fragment class.
      activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.a(MapBuilder.newMapBuilder(18).put(BaseActivity.class, replayTvChildFragmentProvider)
          .put(PlayingNowFragment.class, vodDetailsFragmentProvider)
          .put(ProgramFragment.class, programBuilderProvider)
          .put(ReplayTvFragment.class, replayTvBuilderProvider)
          .put(SearchFragment.class, baseFragmentFactoryProvider).put(StbManagementFragment.class, stbManagementFragmentFactoryProvider)
          .put(VodFragment.class, vodFragmentFactoryProvider).put(HelpFragment.class, baseFragmentBuilderProvider)
          .put(VodDetailsFragment.class, pairStbFragmentProvider).put(SeriesDetailsFragment.class, seriesDetailsFragmentFactoryProvider)
          .put(AddStbFragment.class, stbManagementBuilderProvider).put(PairStbFragment.class, pairStbFragmentBuilderProvider)
          .put(RenameStbFragment.class, renameStbFragmentBuilderProvider).put(ReplayTvChildFragment.class, replayTvChildFragmentBuilderProvider).put(PlayingNowChildFragment.class, playingNowChildFragmentBuilderProvider)
          .put(ProgramFragmentLandscape.class, programFragmentLandscapeBuilderProvider).put(ProgramFragmentPortrait.class, programFragmentPortraitBuilderProvider)
          .put(ChannelDayFragment.class, channelDetailsFragmentBuilderProvider).build(),
          Collections.emptyMap());
      // Each of these is a fresh get() at inject time, so injecting the same activity again
      // queries the providers again instead of reusing earlier values.
      activity.loginController = AppComponentImpl.this.loginControllerProvider.get();
      activity.viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
    }

    private ChannelDetailsActivitySubcomponentImpl() {}

    /**
     * Fills only viewModelFactory on a ChannelDayFragment; ChannelDetailsMembersBuilder creates it
     * for the map's ChannelDayFragment entry.
     */
    final class ChannelDetailsInjector implements ChannelDetailsFragmentSubcomponent.Builder {
      ChannelDetailsInjector(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((ChannelDayFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ChannelDetailsInjector() {}
    }

    /**
     * Builder behind channelDetailsFragmentBuilderProvider. A seed that is null or not a
     * ChannelDayFragment fails in seedInstance, and calling build() without a seed throws
     * IllegalStateException.
     */
    final class ChannelDetailsMembersBuilder extends ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl {
      private ChannelDayFragment seedInstance;

      private ChannelDetailsMembersBuilder() {}

      ChannelDetailsMembersBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((ChannelDayFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ChannelDayFragment.class.getCanonicalName() + " must be set");
        }
        return new ChannelDetailsInjector((byte) 0);
      }
    }

    /**
     * Reached through ProgramPortraitBuilder for the ProgramFragmentPortrait.class entry; it
     * assigns viewModelFactory alone.
     */
    final class ProgramPortraitInjector implements ProgramFragmentPortraitSubcomponent.Builder {
      ProgramPortraitInjector(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((ProgramFragmentPortrait) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ProgramPortraitInjector() {}
    }

    /**
     * Portrait and landscape program fragments are separate map keys, so each has its own builder
     * and injector, even though both injectors assign the same single field.
     */
    final class ProgramPortraitBuilder extends ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl {
      private ProgramFragmentPortrait seedInstance;

      private ProgramPortraitBuilder() {}

      ProgramPortraitBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((ProgramFragmentPortrait) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ProgramFragmentPortrait.class.getCanonicalName() + " must be set");
        }
        return new ProgramPortraitInjector((byte) 0);
      }
    }

    /**
     * Landscape counterpart of ProgramPortraitInjector; it casts to ProgramFragmentLandscape
     * instead.
     */
    final class ProgramLandscapeInjector implements ProgramFragmentLandscapeSubcomponent.Builder {
      ProgramLandscapeInjector(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((ProgramFragmentLandscape) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ProgramLandscapeInjector() {}
    }

    /**
     * Built by programFragmentLandscapeBuilderProvider and keeps the same seed-then-build contract
     * as its portrait twin.
     */
    final class ProgramLandscapeBuilder extends ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl {
      private ProgramFragmentLandscape seedInstance;

      private ProgramLandscapeBuilder() {}

      ProgramLandscapeBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((ProgramFragmentLandscape) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ProgramFragmentLandscape.class.getCanonicalName() + " must be set");
        }
        return new ProgramLandscapeInjector((byte) 0);
      }
    }

    /**
     * Fills viewModelFactory on a PlayingNowChildFragment and is reached through the
     * PlayingNowChildFragment map entry.
     */
    final class PlayingNowChildInjector implements PlayingNowChildFragmentSubcomponent.Builder {
      PlayingNowChildInjector(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((PlayingNowChildFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private PlayingNowChildInjector() {}
    }

    /**
     * Builder for the PlayingNowChildFragment entry; the seed check in build() is the only guard
     * that seedInstance ran first.
     */
    final class PlayingNowChildBuilder extends PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl {
      private PlayingNowChildFragment seedInstance;

      private PlayingNowChildBuilder() {}

      PlayingNowChildBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((PlayingNowChildFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PlayingNowChildFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayingNowChildInjector((byte) 0);
      }
    }

    /**
     * Fills viewModelFactory on a ReplayTvChildFragment. It is reached through
     * replayTvChildFragmentBuilderProvider, not replayTvChildFragmentProvider, which is keyed
     * under BaseActivity.
     */
    final class ReplayTvChildFragmentMembersInjector implements ReplayTvChildFragmentSubcomponent.Builder {
      ReplayTvChildFragmentMembersInjector(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((ReplayTvChildFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private ReplayTvChildFragmentMembersInjector() {}
    }

    /**
     * Seeded with a ReplayTvChildFragment; build() returns a fresh
     * ReplayTvChildFragmentMembersInjector.
     */
    final class ReplayTvChildBuilder extends ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl {
      private ReplayTvChildFragment seedInstance;

      private ReplayTvChildBuilder() {}

      ReplayTvChildBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((ReplayTvChildFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(ReplayTvChildFragment.class.getCanonicalName() + " must be set");
        }
        return new ReplayTvChildFragmentMembersInjector((byte) 0);
      }
    }

    /**
     * The RenameStbFragment, PairStbFragment and AddStbFragment injectors here take the settings
     * provider rather than viewModelFactory.
     */
    final class RenameStbInjector implements RenameStbFragmentSubcomponent.Builder {
      RenameStbInjector(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((RenameStbFragment) instance).settings = AppComponentImpl.this.settingsProvider.get();
      }

      private RenameStbInjector() {}
    }

    /**
     * Builder behind renameStbFragmentBuilderProvider; it keeps the same seed-then-build contract.
     */
    final class RenameStbBuilder extends RenameStbFragmentSubcomponent.Builder.BuilderImpl {
      private RenameStbFragment seedInstance;

      private RenameStbBuilder() {}

      RenameStbBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((RenameStbFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(RenameStbFragment.class.getCanonicalName() + " must be set");
        }
        return new RenameStbInjector((byte) 0);
      }
    }

    /**
     * Fills settings on a PairStbFragment, with one get() per injection.
     */
    final class PairStbFragmentMembersInjector implements PairStbFragmentSubcomponent.Builder {
      PairStbFragmentMembersInjector(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((PairStbFragment) instance).settings = AppComponentImpl.this.settingsProvider.get();
      }

      private PairStbFragmentMembersInjector() {}
    }

    /**
     * Builder behind pairStbFragmentBuilderProvider, not pairStbFragmentProvider, which serves the
     * VodDetailsFragment entry.
     */
    final class PairStbBuilder extends PairStbFragmentSubcomponent.Builder.BuilderImpl {
      private PairStbFragment seedInstance;

      private PairStbBuilder() {}

      PairStbBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((PairStbFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(PairStbFragment.class.getCanonicalName() + " must be set");
        }
        return new PairStbFragmentMembersInjector((byte) 0);
      }
    }

    /**
     * Sets AddStbFragment.settings. Despite its name it serves the AddStbFragment map entry, not
     * StbManagementFragment, which has its own provider.
     */
    final class StbManagementInjector implements StbManagementSubcomponent.Builder {
      StbManagementInjector(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((AddStbFragment) instance).settings = AppComponentImpl.this.settingsProvider.get();
      }

      private StbManagementInjector() {}
    }

    /**
     * Builder behind stbManagementBuilderProvider; its seed and its injector's cast are both
     * AddStbFragment.
     */
    final class StbFragmentSubcomponentBuilder extends StbManagementSubcomponent.Builder.BuilderImpl {
      private AddStbFragment seedInstance;

      private StbFragmentSubcomponentBuilder() {}

      StbFragmentSubcomponentBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((AddStbFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        if (seedInstance == null) {
          throw new IllegalStateException(AddStbFragment.class.getCanonicalName() + " must be set");
        }
        // The qualified name pins the StbManagementInjector nested in this class.
        return new ChannelDetailsActivitySubcomponentImpl.StbManagementInjector((byte) 0);
      }
    }

    /**
     * Fills viewModelFactory on a SeriesDetailsFragment and is reached through
     * seriesDetailsFragmentFactoryProvider.
     */
    final class SeriesDetailsInjector implements SeriesDetailsFragmentModule.Factory {
      SeriesDetailsInjector(byte ignored) {
        this();
      }

      @Override
      public final void inject(Object instance) {
        ((SeriesDetailsFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
      }

      private SeriesDetailsInjector() {}
    }

    /**
     * Extends SeriesDetailsFragmentModule.Factory.Builder rather than a BuilderImpl type, yet
     * keeps the same seed-then-build contract as the other builders.
     */
    final class SeriesDetailsBuilder extends SeriesDetailsFragmentModule.Factory.Builder {
      private SeriesDetailsFragment seedInstance;

      private SeriesDetailsBuilder() {}

      SeriesDetailsBuilder(byte ignored) {
        this();
      }

      @Override
      public final void seedInstance(Object instance) {
        this.seedInstance = Preconditions.checkNotNull((SeriesDetailsFragment) instance);
      }

      @Override
      public final AndroidInjector build() {
        // Example: calling build() on a fresh builder from
        // seriesDetailsFragmentFactoryProvider.get() without seedInstance ends here, with the
        // fragment's canonical name followed by " must be set".
        if (seedInstance == null) {
          throw new IllegalStateException(SeriesDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new SeriesDetailsInjector((byte) 0);
      }
    }
  }
}
