/*
 * Wires dependencies into the companion app's PlaybillDetailsActivity, its fragments and an
 * ActionReceiver through pairs of builders and injectors. Top-level Provider fields hand out fresh
 * builders for PlaybillDetailsActivity, a TermsOfServiceSubcomponent and ActionReceiver. When
 * HomeSubcomponentImpl injects a PlaybillDetailsActivity, it installs a dispatching injector whose
 * map sends each of 18 fragment classes to a provider of that fragment's own builder. Every
 * builder shown follows the same order: seedInstance with the target, then build, which refuses to
 * run without a seeded target, then inject on the returned injector, which sets the target's
 * fields. The injectors read the enclosing instance's shared settingsProvider, analyticsProvider
 * and sessionProvider at inject time.
 */
package gr.dorvovik.cosmotetv.companion.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlaybillDetailsSubcomponent;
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
import gr.dorvovik.cosmotetv.companion.ui.help.HelpFragment;
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsActivity;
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
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;
import gr.dorvovik.cosmotetv.companion.utils.AppConfig;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

import java.util.Collections;
import java.util.Map;

/**
 * Holds the shared providers; the builders and injectors are inner, non-static classes, so each
 * one reads settingsProvider, analyticsProvider and sessionProvider through the AppComponentImpl
 * that created it.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Each get() constructs a new builder instead of reusing one, because a builder keeps its seeded
   * target in a field and a shared builder would let a second seedInstance overwrite the first
   * before build. The anonymous Provider is raw and returns Object, so the assignment to the typed
   * field is unchecked and a wrong return type would only surface at the caller's cast.
   */
  private Provider<PlaybillDetailsSubcomponent.Builder.BuilderImpl> fragmentBuilderProvider = new Provider() {
    @Override
    public final Object get() {
      return new PlaybillDetailsActivitySubcomponentBuilder();
    }
  };
  /**
   * get() yields a new TermsOfServiceSubcomponent builder per call, on the same pattern as the
   * other providers.
   */
  private Provider<TermsOfServiceSubcomponent.Builder.BuilderImpl> programPortraitInjectorProvider = new Provider() {
    @Override
    public final Object get() {
      return new TermsOfServiceBuilder();
    }
  };
  /**
   * Returns a new ActionReceiverSubcomponentBuilder per request, so each injection of an
   * ActionReceiver runs its own seed-and-build cycle.
   */
  private Provider<ActionReceiverSubcomponent.Builder.BuilderImpl> actionReceiverBuilderProvider4 = new Provider() {
    @Override
    public final Object get() {
      return new ActionReceiverSubcomponentBuilder();
    }
  };

  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<ObjectMapper> objectMapperProvider;
  private Provider<AppConfig> utilsProvider;
  /**
   * Read by the injectors only when inject runs, not when build runs, so it must hold a provider
   * before the first injection that uses it; a null field makes that inject throw
   * NullPointerException. It yields the UpnpDeviceRepository given to the STB fragments, to
   * VodDetailsFragment's preferences field and to PlaybillDetailsActivity.
   */
  Provider<UpnpDeviceRepository> settingsProvider;
  /**
   * Yields the LoginController; among the injectors here, only the PlaybillDetailsActivity
   * injection reads it.
   */
  Provider<LoginController> analyticsProvider;
  /**
   * Yields the ViewModelFactory written into most fragments and into PlaybillDetailsActivity; each
   * inject calls get() again, so whether targets share one factory depends on how this provider is
   * bound.
   */
  Provider<ViewModelFactory> sessionProvider;

  /**
   * Builder for ActionReceiver injection: seedInstance records the receiver, and build checks that
   * one was recorded before returning an injector.
   */
  final class ActionReceiverSubcomponentBuilder extends ActionReceiverSubcomponent.Builder.BuilderImpl {
    private ActionReceiver actionReceiver;

    private ActionReceiverSubcomponentBuilder() {}

    /**
     * The cast runs before the null check, so an argument of the wrong type fails with
     * ClassCastException, while null passes the cast and is then rejected by checkNotNull.
     */
    @Override
    public final void seedInstance(Object arg) {
      actionReceiver = Preconditions.checkNotNull((ActionReceiver) arg);
    }

    /**
     * Guards against build being called without a prior seedInstance, with a message that names
     * the required class. The recorded receiver is not handed to the returned injector; inject
     * later receives its target as an argument.
     */
    @Override
    public final AndroidInjector build() {
      if (actionReceiver == null) {
        throw new IllegalStateException(ActionReceiver.class.getCanonicalName() + " must be set");
      }
      return new ActionReceiverInjector();
    }
  }

  /**
   * Injects PlaybillDetailsActivity and owns one builder provider for each fragment type that the
   * activity's dispatching injector serves; the matching builder and injector classes are nested
   * here.
   */
  final class HomeSubcomponentImpl implements PlaybillDetailsSubcomponent.Builder {
    /**
     * Registered in inject's map under BaseUpnpFragment.
     */
    private Provider<ApplicationSubcomponent.Builder.BuilderImpl> appBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new AppComponentBuilderImpl();
      }
    };
    /**
     * Each provider field is keyed in inject's map by the class its builder seeds, not by the
     * field name: for example, programPortraitFactory serves ProgramFragmentLandscape, and
     * programPortraitBuilder serves ProgramFragmentPortrait.
     */
    private Provider<PlayingNowSubcomponent.Builder.BuilderImpl> noOpInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new PlayingNowSubcomponentBuilder();
      }
    };
    private Provider<SeriesDetailsFragmentModule.Factory.Builder> seriesDetailsBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new SeriesDetailsSubcomponentBuilder();
      }
    };
    /**
     * Registered under RenameStbFragment.
     */
    private Provider<RenameStbFragmentSubcomponent.Builder.BuilderImpl> programLandscapeFactory = new Provider() {
      @Override
      public final Object get() {
        return new RenameStbSubcomponentBuilder();
      }
    };
    private Provider<ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl> replayTvChildFactory = new Provider() {
      @Override
      public final Object get() {
        return new ReplayTvChildSubcomponentBuilder();
      }
    };
    private Provider<PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl> playingNowChildFactory = new Provider() {
      @Override
      public final Object get() {
        return new PlayingNowChildSubcomponentBuilder();
      }
    };
    private Provider<ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl> programPortraitFactory = new Provider() {
      @Override
      public final Object get() {
        return new ProgramLandscapeSubcomponentBuilder();
      }
    };
    private Provider<ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl> programPortraitBuilder = new Provider() {
      @Override
      public final Object get() {
        return new ProgramPortraitSubcomponentBuilder();
      }
    };
    private Provider<ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl> channelDetailsFactory = new Provider() {
      @Override
      public final Object get() {
        return new ChannelDetailsSubcomponentBuilder();
      }
    };
    private Provider<ProgramSubcomponent.Builder.BuilderImpl> helperProvider = new Provider() {
      @Override
      public final Object get() {
        return new ProgramSubcomponentBuilder();
      }
    };
    private Provider<ReplayTvSubcomponent.Builder.BuilderImpl> programLandscapeInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new ReplayTvSubcomponentBuilder();
      }
    };
    /**
     * Registered under SearchFragment, because DialogSubcomponentBuilder seeds a SearchFragment.
     */
    private Provider<BaseFragmentModule.Factory.Builder> childFragmentInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new DialogSubcomponentBuilder();
      }
    };
    /**
     * Registered under StbManagementFragment.
     */
    private Provider<StbManagementFragmentModule.Factory.Builder> playingNowChildInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new StbManagementFragmentSubcomponentBuilder();
      }
    };
    private Provider<VodFragmentModule.Factory.Builder> programSectionInjectorProvider = new Provider() {
      @Override
      public final Object get() {
        return new VodFragmentSubcomponentBuilder();
      }
    };
    /**
     * Registered under HelpFragment, because VodSubcomponentBuilder seeds a HelpFragment.
     */
    private Provider<BaseFragmentSubcomponent.Builder.BuilderImpl> actionReceiverBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new VodSubcomponentBuilder();
      }
    };
    /**
     * Registered under VodDetailsFragment; its injector is the only fragment injector here that
     * sets two fields.
     */
    private Provider<VodDetailsFragmentModule.Factory.Builder> actionReceiverBuilderProvider2 = new Provider() {
      @Override
      public final Object get() {
        return new VodDetailsSubcomponentBuilder();
      }
    };
    /**
     * Registered under AddStbFragment, because StbManagementSubcomponentBuilder seeds an
     * AddStbFragment.
     */
    private Provider<StbManagementSubcomponent.Builder.BuilderImpl> activityBuilderProvider = new Provider() {
      @Override
      public final Object get() {
        return new StbManagementSubcomponentBuilder();
      }
    };
    /**
     * Registered under PairStbFragment.
     */
    private Provider<PairStbFragmentSubcomponent.Builder.BuilderImpl> actionReceiverBuilderProvider3 = new Provider() {
      @Override
      public final Object get() {
        return new PairStbSubcomponentBuilder();
      }
    };

    private HomeSubcomponentImpl() {}

    /**
     * Its inject accepts any object and sets nothing, so a target passed to it keeps its fields
     * unchanged.
     */
    final class ChannelDetailsBaseInjector implements ApplicationSubcomponent.Builder {
      private ChannelDetailsBaseInjector() {}

      @Override
      public final void inject(Object arg) {
      }
    }

    /**
     * Builder for ChannelDayFragment, reached through channelDetailsFactory; a wrong type or null
     * is rejected in seedInstance, and an unseeded build throws IllegalStateException.
     */
    final class ChannelDetailsSubcomponentBuilder extends ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl {
      private ChannelDayFragment channelDayFragment;

      private ChannelDetailsSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        channelDayFragment = Preconditions.checkNotNull((ChannelDayFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (channelDayFragment == null) {
          throw new IllegalStateException(ChannelDayFragment.class.getCanonicalName() + " must be set");
        }
        return new ChannelDetailsInjector();
      }
    }

    /**
     * Writes only viewModelFactory; the cast happens inside inject, so a target that is not a
     * ChannelDayFragment throws ClassCastException before any field is set.
     */
    final class ChannelDetailsInjector implements ChannelDetailsFragmentSubcomponent.Builder {
      private ChannelDetailsInjector() {}

      @Override
      public final void inject(Object arg) {
        ((ChannelDayFragment) arg).viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Builder for ProgramFragmentPortrait, registered through programPortraitBuilder.
     */
    final class ProgramPortraitSubcomponentBuilder extends ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl {
      private ProgramFragmentPortrait programFragmentPortrait;

      private ProgramPortraitSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        programFragmentPortrait = Preconditions.checkNotNull((ProgramFragmentPortrait) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (programFragmentPortrait == null) {
          throw new IllegalStateException(ProgramFragmentPortrait.class.getCanonicalName() + " must be set");
        }
        return new ProgramPortraitInjector();
      }
    }

    /**
     * Gives the portrait program fragment a ViewModelFactory from sessionProvider, fetched at the
     * moment inject runs.
     */
    final class ProgramPortraitInjector implements ProgramFragmentPortraitSubcomponent.Builder {
      private ProgramPortraitInjector() {}

      @Override
      public final void inject(Object arg) {
        ((ProgramFragmentPortrait) arg).viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Builder for ProgramFragmentLandscape, registered through programPortraitFactory.
     */
    final class ProgramLandscapeSubcomponentBuilder extends ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl {
      private ProgramFragmentLandscape programFragmentLandscape;

      private ProgramLandscapeSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        programFragmentLandscape = Preconditions.checkNotNull((ProgramFragmentLandscape) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (programFragmentLandscape == null) {
          throw new IllegalStateException(ProgramFragmentLandscape.class.getCanonicalName() + " must be set");
        }
        return new ProgramLandscapeInjector();
      }
    }

    /**
     * Gives the landscape program fragment a ViewModelFactory, the same as its portrait
     * counterpart.
     */
    final class ProgramLandscapeInjector implements ProgramFragmentLandscapeSubcomponent.Builder {
      private ProgramLandscapeInjector() {}

      @Override
      public final void inject(Object arg) {
        ((ProgramFragmentLandscape) arg).viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Builder for PlayingNowChildFragment, registered through playingNowChildFactory.
     */
    final class PlayingNowChildSubcomponentBuilder extends PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl {
      private PlayingNowChildFragment playingNowChildFragment;

      private PlayingNowChildSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        playingNowChildFragment = Preconditions.checkNotNull((PlayingNowChildFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (playingNowChildFragment == null) {
          throw new IllegalStateException(PlayingNowChildFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayingNowChildInjector();
      }
    }

    /**
     * Sets the child fragment's viewModelFactory from sessionProvider.
     */
    final class PlayingNowChildInjector implements PlayingNowChildFragmentSubcomponent.Builder {
      private PlayingNowChildInjector() {}

      @Override
      public final void inject(Object arg) {
        ((PlayingNowChildFragment) arg).viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Builder for ReplayTvChildFragment, registered through replayTvChildFactory.
     */
    final class ReplayTvChildSubcomponentBuilder extends ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl {
      private ReplayTvChildFragment replayTvChildFragment;

      private ReplayTvChildSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        replayTvChildFragment = Preconditions.checkNotNull((ReplayTvChildFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (replayTvChildFragment == null) {
          throw new IllegalStateException(ReplayTvChildFragment.class.getCanonicalName() + " must be set");
        }
        return new ReplayTvChildInjector();
      }
    }

    /**
     * Sets the replay child fragment's viewModelFactory from sessionProvider.
     */
    final class ReplayTvChildInjector implements ReplayTvChildFragmentSubcomponent.Builder {
      private ReplayTvChildInjector() {}

      @Override
      public final void inject(Object arg) {
        ((ReplayTvChildFragment) arg).viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Builder for RenameStbFragment, registered through programLandscapeFactory.
     */
    final class RenameStbSubcomponentBuilder extends RenameStbFragmentSubcomponent.Builder.BuilderImpl {
      private RenameStbFragment renameStbFragment;

      private RenameStbSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        renameStbFragment = Preconditions.checkNotNull((RenameStbFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (renameStbFragment == null) {
          throw new IllegalStateException(RenameStbFragment.class.getCanonicalName() + " must be set");
        }
        return new RenameStbInjector();
      }
    }

    /**
     * Unlike the view-model injectors, this one sets upnpDeviceRepository from settingsProvider
     * and leaves everything else on the fragment untouched.
     */
    final class RenameStbInjector implements RenameStbFragmentSubcomponent.Builder {
      private RenameStbInjector() {}

      @Override
      public final void inject(Object arg) {
        ((RenameStbFragment) arg).upnpDeviceRepository = settingsProvider.get();
      }
    }

    /**
     * Builder for SeriesDetailsFragment, registered through seriesDetailsBuilderProvider.
     */
    final class SeriesDetailsSubcomponentBuilder extends SeriesDetailsFragmentModule.Factory.Builder {
      private SeriesDetailsFragment seriesDetailsFragment;

      private SeriesDetailsSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        seriesDetailsFragment = Preconditions.checkNotNull((SeriesDetailsFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (seriesDetailsFragment == null) {
          throw new IllegalStateException(SeriesDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new SeriesDetailsInjector();
      }
    }

    /**
     * Sets the series fragment's viewModelFactory from sessionProvider.
     */
    final class SeriesDetailsInjector implements SeriesDetailsFragmentModule.Factory {
      private SeriesDetailsInjector() {}

      @Override
      public final void inject(Object arg) {
        ((SeriesDetailsFragment) arg).viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Seeds an AddStbFragment, not a StbManagementFragment; inject's map reaches it through
     * activityBuilderProvider.
     */
    final class StbManagementSubcomponentBuilder extends StbManagementSubcomponent.Builder.BuilderImpl {
      private AddStbFragment stbManagement;

      private StbManagementSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        stbManagement = Preconditions.checkNotNull((AddStbFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (stbManagement == null) {
          throw new IllegalStateException(AddStbFragment.class.getCanonicalName() + " must be set");
        }
        return new StbManagementInjector();
      }
    }

    /**
     * Gives AddStbFragment the UpnpDeviceRepository from settingsProvider.
     */
    final class StbManagementInjector implements StbManagementSubcomponent.Builder {
      private StbManagementInjector() {}

      @Override
      public final void inject(Object arg) {
        ((AddStbFragment) arg).upnpDeviceRepository = settingsProvider.get();
      }
    }

    /**
     * Builder for PairStbFragment, registered through actionReceiverBuilderProvider3.
     */
    final class PairStbSubcomponentBuilder extends PairStbFragmentSubcomponent.Builder.BuilderImpl {
      private PairStbFragment pairStbFragment;

      private PairStbSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        pairStbFragment = Preconditions.checkNotNull((PairStbFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (pairStbFragment == null) {
          throw new IllegalStateException(PairStbFragment.class.getCanonicalName() + " must be set");
        }
        return new PairStbInjector();
      }
    }

    /**
     * Gives PairStbFragment the UpnpDeviceRepository from settingsProvider.
     */
    final class PairStbInjector implements PairStbFragmentSubcomponent.Builder {
      private PairStbInjector() {}

      @Override
      public final void inject(Object arg) {
        ((PairStbFragment) arg).upnpDeviceRepository = settingsProvider.get();
      }
    }

    /**
     * Seeds a HelpFragment; the builder's checks are the only work done for that fragment, because
     * its injector sets nothing.
     */
    final class VodSubcomponentBuilder extends BaseFragmentSubcomponent.Builder.BuilderImpl {
      private HelpFragment helpFragment;

      private VodSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        helpFragment = Preconditions.checkNotNull((HelpFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (helpFragment == null) {
          throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
        }
        return new VodInjector();
      }
    }

    /**
     * inject ignores its argument, so a HelpFragment passes through injection with no fields
     * assigned.
     */
    final class VodInjector implements BaseFragmentSubcomponent.Builder {
      private VodInjector() {}

      @Override
      public final void inject(Object arg) {
      }
    }

    /**
     * Builder for VodDetailsFragment, registered through actionReceiverBuilderProvider2.
     */
    final class VodDetailsSubcomponentBuilder extends VodDetailsFragmentModule.Factory.Builder {
      private VodDetailsFragment vodDetailsFragment;

      private VodDetailsSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        vodDetailsFragment = Preconditions.checkNotNull((VodDetailsFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (vodDetailsFragment == null) {
          throw new IllegalStateException(VodDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new VodDetailsInjector();
      }
    }

    /**
     * Sets two fields in order: viewModelFactory from sessionProvider, then preferences from
     * settingsProvider, which yields an UpnpDeviceRepository. If the second get() throws, the
     * first field has already been written.
     */
    final class VodDetailsInjector implements VodDetailsFragmentModule.Factory {
      private VodDetailsInjector() {}

      @Override
      public final void inject(Object arg) {
        ((VodDetailsFragment) arg).viewModelFactory = sessionProvider.get();
        ((VodDetailsFragment) arg).preferences = settingsProvider.get();
      }
    }

    /**
     * Builder for VodFragment, registered through programSectionInjectorProvider.
     */
    final class VodFragmentSubcomponentBuilder extends VodFragmentModule.Factory.Builder {
      private VodFragment vodFragment;

      private VodFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        vodFragment = Preconditions.checkNotNull((VodFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (vodFragment == null) {
          throw new IllegalStateException(VodFragment.class.getCanonicalName() + " must be set");
        }
        return new VodFragmentInjector();
      }
    }

    /**
     * Sets VodFragment's viewModelFactory from sessionProvider.
     */
    final class VodFragmentInjector implements VodFragmentModule.Factory {
      private VodFragmentInjector() {}

      @Override
      public final void inject(Object arg) {
        ((VodFragment) arg).viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Seeds a SearchFragment and is registered through childFragmentInjectorProvider; its injector
     * assigns nothing.
     */
    final class DialogSubcomponentBuilder extends BaseFragmentModule.Factory.Builder {
      private SearchFragment searchFragment;

      private DialogSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        searchFragment = Preconditions.checkNotNull((SearchFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (searchFragment == null) {
          throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
        }
        return new DialogInjector();
      }
    }

    /**
     * Empty inject: SearchFragment gets no fields from this injector.
     */
    final class DialogInjector implements BaseFragmentModule.Factory {
      private DialogInjector() {}

      @Override
      public final void inject(Object arg) {
      }
    }

    /**
     * Builder for StbManagementFragment, registered through playingNowChildInjectorProvider.
     */
    final class StbManagementFragmentSubcomponentBuilder extends StbManagementFragmentModule.Factory.Builder {
      private StbManagementFragment stbManagementFragment;

      private StbManagementFragmentSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        stbManagementFragment = Preconditions.checkNotNull((StbManagementFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (stbManagementFragment == null) {
          throw new IllegalStateException(StbManagementFragment.class.getCanonicalName() + " must be set");
        }
        return new StbManagementFragmentInjector();
      }
    }

    /**
     * Gives StbManagementFragment the UpnpDeviceRepository from settingsProvider.
     */
    final class StbManagementFragmentInjector implements StbManagementFragmentModule.Factory {
      private StbManagementFragmentInjector() {}

      @Override
      public final void inject(Object arg) {
        ((StbManagementFragment) arg).upnpDeviceRepository = settingsProvider.get();
      }
    }

    /**
     * Builder for ReplayTvFragment, registered through programLandscapeInjectorProvider.
     */
    final class ReplayTvSubcomponentBuilder extends ReplayTvSubcomponent.Builder.BuilderImpl {
      private ReplayTvFragment replayTvFragment;

      private ReplayTvSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        replayTvFragment = Preconditions.checkNotNull((ReplayTvFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (replayTvFragment == null) {
          throw new IllegalStateException(ReplayTvFragment.class.getCanonicalName() + " must be set");
        }
        return new ReplayTvInjector();
      }
    }

    /**
     * Sets ReplayTvFragment's viewModelFactory from sessionProvider.
     */
    final class ReplayTvInjector implements ReplayTvSubcomponent.Builder {
      private ReplayTvInjector() {}

      @Override
      public final void inject(Object arg) {
        ((ReplayTvFragment) arg).viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Builder for ProgramFragment, registered through helperProvider.
     */
    final class ProgramSubcomponentBuilder extends ProgramSubcomponent.Builder.BuilderImpl {
      private ProgramFragment programFragment;

      private ProgramSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        programFragment = Preconditions.checkNotNull((ProgramFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (programFragment == null) {
          throw new IllegalStateException(ProgramFragment.class.getCanonicalName() + " must be set");
        }
        return new ProgramInjector();
      }
    }

    /**
     * Sets ProgramFragment's viewModelFactory from sessionProvider.
     */
    final class ProgramInjector implements ProgramSubcomponent.Builder {
      private ProgramInjector() {}

      @Override
      public final void inject(Object arg) {
        ((ProgramFragment) arg).viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Builder for PlayingNowFragment, registered through noOpInjectorProvider.
     */
    final class PlayingNowSubcomponentBuilder extends PlayingNowSubcomponent.Builder.BuilderImpl {
      private PlayingNowFragment playingNowFragment;

      private PlayingNowSubcomponentBuilder() {}

      @Override
      public final void seedInstance(Object arg) {
        playingNowFragment = Preconditions.checkNotNull((PlayingNowFragment) arg);
      }

      @Override
      public final AndroidInjector build() {
        if (playingNowFragment == null) {
          throw new IllegalStateException(PlayingNowFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayingNowInjector();
      }
    }

    /**
     * Sets PlayingNowFragment's viewModelFactory from sessionProvider.
     */
    final class PlayingNowInjector implements PlayingNowSubcomponent.Builder {
      private PlayingNowInjector() {}

      @Override
      public final void inject(Object arg) {
        ((PlayingNowFragment) arg).viewModelFactory = sessionProvider.get();
      }
    }

    /**
     * Sets four fields on the activity and builds a new dispatching injector on every call, with a
     * map of 18 entries that matches the expected size passed to MapBuilder; a new fragment type
     * needs both a put and a size update. The string-keyed map is empty, so only class keys
     * dispatch. Trace: for a ProgramFragmentLandscape, the map yields programPortraitFactory,
     * whose get() returns a new ProgramLandscapeSubcomponentBuilder; seeding and building it
     * yields a ProgramLandscapeInjector, which writes sessionProvider.get() into the fragment's
     * viewModelFactory.
     */
    @Override
    public final void inject(Object arg) {
      ((PlaybillDetailsActivity) arg).deviceRepository = settingsProvider.get();
      // Maps each fragment class to the provider of its injector builder
      ((PlaybillDetailsActivity) arg).dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector((Map) MapBuilder.newMapBuilder(18).put(BaseUpnpFragment.class, appBuilderProvider).put(PlayingNowFragment.class, noOpInjectorProvider).put(ProgramFragment.class, helperProvider).put(ReplayTvFragment.class, programLandscapeInjectorProvider).put(SearchFragment.class, childFragmentInjectorProvider).put(StbManagementFragment.class, playingNowChildInjectorProvider).put(VodFragment.class, programSectionInjectorProvider).put(HelpFragment.class, actionReceiverBuilderProvider).put(VodDetailsFragment.class, actionReceiverBuilderProvider2).put(SeriesDetailsFragment.class, seriesDetailsBuilderProvider).put(AddStbFragment.class, activityBuilderProvider).put(PairStbFragment.class, actionReceiverBuilderProvider3).put(RenameStbFragment.class, programLandscapeFactory).put(ReplayTvChildFragment.class, replayTvChildFactory).put(PlayingNowChildFragment.class, playingNowChildFactory).put(ProgramFragmentLandscape.class, programPortraitFactory).put(ProgramFragmentPortrait.class, programPortraitBuilder).put(ChannelDayFragment.class, channelDetailsFactory).build(), Collections.emptyMap());
      ((PlaybillDetailsActivity) arg).loginController = analyticsProvider.get();
      ((PlaybillDetailsActivity) arg).viewModelFactory = sessionProvider.get();
    }
  }
}
