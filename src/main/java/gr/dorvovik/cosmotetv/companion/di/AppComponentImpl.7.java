/*
 * Creates the injectors that fill dependency fields on activities, fragments and an action
 * receiver, using three shared providers held on the outer instance. Each Provider field returns a
 * new builder from get(). The caller passes the target object to seedInstance, then build() checks
 * that a target was given and returns an injector. That injector's inject(Object) casts the target
 * and assigns fields from settingsProvider, sessionProvider or loginControllerProvider, which
 * inner classes read through AppComponentImpl.this. The episode-details activity's injector also
 * gives the activity a dispatching injector built from a class-keyed map of fragment-builder
 * providers, so its fragments go through the nested builders in the same seed-then-build order.
 */
package gr.dorvovik.cosmotetv.companion.di;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import gr.dorvovik.cosmotetv.companion.BaseActivity;
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindActionReceiver;
import gr.dorvovik.cosmotetv.companion.di.builder.BindAddStbFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindBaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindChannelDayFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindChannelDetailsActivity;
import gr.dorvovik.cosmotetv.companion.di.builder.BindEpisodeDetailsActivity;
import gr.dorvovik.cosmotetv.companion.di.builder.BindHelpFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindMainActivity;
import gr.dorvovik.cosmotetv.companion.di.builder.BindPairStbFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindPlaybillDetailsActivity;
import gr.dorvovik.cosmotetv.companion.di.builder.BindPlayingNowChildFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindPlayingNowFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindProgramFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindProgramFragmentLandscape;
import gr.dorvovik.cosmotetv.companion.di.builder.BindProgramFragmentPortrait;
import gr.dorvovik.cosmotetv.companion.di.builder.BindRenameStbFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindReplayTvChildFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindReplayTvFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindSearchFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindSeriesDetailsFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindStbManagementFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindVodDetailsFragment;
import gr.dorvovik.cosmotetv.companion.di.builder.BindVodFragment;
import gr.dorvovik.cosmotetv.companion.epg.LoginController;
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;
import gr.dorvovik.cosmotetv.companion.ui.MainActivity;
import gr.dorvovik.cosmotetv.companion.ui.help.HelpFragment;
import gr.dorvovik.cosmotetv.companion.ui.playbilldetails.PlaybillDetailsActivity;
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
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.EpisodeDetailsActivity;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Dagger component that wires the activities, fragments and receivers of the app.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Each get() returns a new EpisodeDetailsActivitySubcomponentBuilder, so two injections never
     * share seeded state. The anonymous class implements raw Provider, so the compiler does not
     * check get()'s return against the field's generic type. A mismatch would only show up as a
     * ClassCastException where the builder is used.
     */
    private Provider<BindEpisodeDetailsActivity.EpisodeDetailsActivitySubcomponent.Builder>
            episodeDetailsActivityBuilderProvider = new Provider() {
        @Override
        public final Object get() {
            return new EpisodeDetailsActivitySubcomponentBuilder((byte) 0);
        }
    };
    /**
     * Despite the field name, get() returns a new PlaybillDetailsActivitySubcomponentBuilder. Its
     * build() yields a HomeSubcomponentImpl.
     */
    private Provider<BindPlaybillDetailsActivity.PlaybillDetailsActivitySubcomponent.Builder>
            fragmentBuilderProvider = new Provider() {
        @Override
        public final Object get() {
            return new PlaybillDetailsActivitySubcomponentBuilder((byte) 0);
        }
    };
    /**
     * Despite the field name, get() returns a new ChannelDetailsActivitySubcomponentBuilder. Its
     * build() yields a ChannelDetailsActivitySubcomponentImpl.
     */
    private Provider<BindChannelDetailsActivity.ChannelDetailsActivitySubcomponent.Builder>
            actionReceiverBuilderProvider3 = new Provider() {
        @Override
        public final Object get() {
            return new ChannelDetailsActivitySubcomponentBuilder((byte) 0);
        }
    };
    private Provider<okhttp3.x> okHttpClientProvider;
    private Provider<EpgInterface> epgInterfaceProvider;
    /**
     * Source of the UpnpDeviceRepository. The add, pair and rename STB injectors, the VOD-details
     * injector (as its preferences field) and the episode-details activity injector all read it.
     * It is package-private so the nested classes can reach it through AppComponentImpl.this. It
     * must hold a provider before any of those inject calls run, because each one calls get() on
     * it.
     */
    Provider<UpnpDeviceRepository> settingsProvider;
    /**
     * The episode-details activity injector calls get() on this as its last step and stores the
     * result in the activity's loginController.
     */
    Provider<LoginController> loginControllerProvider;
    /**
     * Despite the name, this supplies the ViewModelFactory that most fragment injectors below
     * assign to their viewModelFactory field.
     */
    Provider<ViewModelFactory> sessionProvider;

    /**
     * Builder for the ActionReceiver injector. seedInstance must run before build(), or build()
     * throws.
     */
    final class ActionReceiverSubcomponentBuilder extends BindActionReceiver.ActionReceiverSubcomponent.Builder {
        /**
         * Kept only so build() can confirm a receiver was seeded. It is not passed to the injector
         * that build() returns.
         */
        private ActionReceiver actionReceiver;

        private ActionReceiverSubcomponentBuilder() {}

        /**
         * The byte argument is ignored; callers pass (byte) 0. This non-private constructor
         * delegates to the private no-argument one. The same pattern recurs in every nested
         * builder and injector below.
         */
        ActionReceiverSubcomponentBuilder(byte unused) {
            this();
        }

        @Override
        public final void seedInstance(Object instance) {
            // The cast throws ClassCastException for an object that is not an ActionReceiver, and
            // checkNotNull throws NullPointerException for null. Either way the field is only set
            // by a call that completes.
            actionReceiver = Preconditions.checkNotNull((ActionReceiver) instance);
        }

        @Override
        public final AndroidInjector build() {
            // Calling build() without seedInstance leaves the field null. The exception message is
            // the receiver's canonical class name followed by " must be set".
            if (actionReceiver == null) {
                throw new IllegalStateException(ActionReceiver.class.getCanonicalName() + " must be set");
            }
            // Each build() creates a new ActionReceiverMembersInjector without a reference to the
            // seeded receiver. The target is supplied again through inject.
            return new ActionReceiverMembersInjector((byte) 0);
        }
    }

    /**
     * Same seed-then-build contract as the receiver builder, here for ChannelDetailsActivity.
     */
    final class ChannelDetailsActivitySubcomponentBuilder
            extends BindChannelDetailsActivity.ChannelDetailsActivitySubcomponent.Builder {
        private ChannelDetailsActivity activity;

        private ChannelDetailsActivitySubcomponentBuilder() {}

        ChannelDetailsActivitySubcomponentBuilder(byte unused) {
            this();
        }

        @Override
        public final void seedInstance(Object instance) {
            // Rejects null and any object that is not a ChannelDetailsActivity before storing it.
            activity = Preconditions.checkNotNull((ChannelDetailsActivity) instance);
        }

        @Override
        public final AndroidInjector build() {
            // Guards against build() being called before seedInstance.
            if (activity == null) {
                throw new IllegalStateException(ChannelDetailsActivity.class.getCanonicalName() + " must be set");
            }
            // Each call returns a new subcomponent; the seeded activity is not handed to it.
            return new ChannelDetailsActivitySubcomponentImpl((byte) 0);
        }
    }

    /**
     * Builder for MainActivity following the same seed-then-build contract.
     */
    final class MainActivitySubcomponentBuilder extends BindMainActivity.MainActivitySubcomponent.Builder {
        private MainActivity mainActivity;

        private MainActivitySubcomponentBuilder() {}

        MainActivitySubcomponentBuilder(byte unused) {
            this();
        }

        @Override
        public final void seedInstance(Object instance) {
            // Cast failure or null stops the call before the field changes.
            mainActivity = Preconditions.checkNotNull((MainActivity) instance);
        }

        @Override
        public final AndroidInjector build() {
            // An unseeded build fails here with the MainActivity canonical name in the message.
            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            // Each call returns a new MainActivitySubcomponentImpl that does not receive the
            // seeded activity.
            return new MainActivitySubcomponentImpl((byte) 0);
        }
    }

    /**
     * Despite its name, this is the playbill-details activity subcomponent that
     * PlaybillDetailsActivitySubcomponentBuilder.build() returns. It holds providers for three
     * fragment builders and nests the builder and injector classes for add-STB, series-details and
     * base UPnP fragments.
     */
    final class HomeSubcomponentImpl implements BindPlaybillDetailsActivity.PlaybillDetailsActivitySubcomponent {
        /**
         * Despite the field name, get() returns a new AppComponentSubcomponentBuilder: the
         * BaseUpnpFragment builder nested below. Its build() yields the no-op
         * ChannelDetailsBaseInjector.
         */
        private Provider<BindBaseUpnpFragment.BaseUpnpFragmentSubcomponent.Builder> appBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new AppComponentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Despite the field name, this hands out new PlayingNowFragmentSubcomponentBuilder
         * instances, not an injector.
         */
        private Provider<BindPlayingNowFragment.PlayingNowFragmentSubcomponent.Builder> noOpInjectorProvider = new Provider() {
            @Override
            public final Object get() {
                return new PlayingNowFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Each get() returns a new SeriesDetailsSubcomponentBuilder.
         */
        private Provider<BindSeriesDetailsFragment.SeriesDetailsFragmentSubcomponent.Builder> seriesDetailsBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new SeriesDetailsSubcomponentBuilder((byte) 0);
            }
        };

        /**
         * Ignored byte argument; delegates to the private constructor so
         * PlaybillDetailsActivitySubcomponentBuilder can create this class.
         */
        HomeSubcomponentImpl(byte unused) {
            this();
        }

        private HomeSubcomponentImpl() {}

        /**
         * Add-STB fragment builder for this subcomponent. build() returns the injector that sets
         * the fragment's device repository.
         */
        final class StbFragmentSubcomponentBuilder extends BindAddStbFragment.AddStbFragmentSubcomponent.Builder {
            private AddStbFragment stbManagement;

            private StbFragmentSubcomponentBuilder() {}

            StbFragmentSubcomponentBuilder(byte unused) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                // Throws for null or for any object that is not an AddStbFragment.
                stbManagement = Preconditions.checkNotNull((AddStbFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                // Guards against build() before seedInstance; the message names AddStbFragment.
                if (stbManagement == null) {
                    throw new IllegalStateException(AddStbFragment.class
                            .getCanonicalName() + " must be set");
                }
                // Creates this subcomponent's own StbFragmentMembersInjector; the seeded fragment
                // is not passed in.
                return new HomeSubcomponentImpl.StbFragmentMembersInjector((byte) 0);
            }
        }

        /**
         * Sets AddStbFragment.upnpDeviceRepository from the outer settingsProvider. Any other
         * object fails the cast with ClassCastException before anything is assigned.
         */
        final class StbFragmentMembersInjector implements BindAddStbFragment.AddStbFragmentSubcomponent {
            StbFragmentMembersInjector(byte unused) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((AddStbFragment) instance).upnpDeviceRepository = AppComponentImpl.this.settingsProvider.get();
            }

            private StbFragmentMembersInjector() {}
        }

        /**
         * Assigns the outer ViewModelFactory to a SeriesDetailsFragment's viewModelFactory field.
         */
        final class SeriesDetailsMembersInjector implements BindSeriesDetailsFragment.SeriesDetailsFragmentSubcomponent {
            SeriesDetailsMembersInjector(byte unused) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((SeriesDetailsFragment) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private SeriesDetailsMembersInjector() {}
        }

        /**
         * Injector for BaseUpnpFragment in this subcomponent. Its inject is empty, so a base UPnP
         * fragment gets no fields from it.
         */
        final class ChannelDetailsBaseInjector implements BindBaseUpnpFragment.BaseUpnpFragmentSubcomponent {
            ChannelDetailsBaseInjector(byte unused) {
                this();
            }

            private ChannelDetailsBaseInjector() {}

            @Override
            public final void inject(Object instance) {
                // Nothing to inject.
            }
        }

        /**
         * BaseUpnpFragment builder. The field named appComponent holds the seeded fragment, not a
         * component.
         */
        final class AppComponentSubcomponentBuilder extends BindBaseUpnpFragment.BaseUpnpFragmentSubcomponent.Builder {
            private BaseUpnpFragment appComponent;

            private AppComponentSubcomponentBuilder() {}

            AppComponentSubcomponentBuilder(byte unused) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                // Rejects null and anything that is not a BaseUpnpFragment.
                appComponent = Preconditions.checkNotNull((BaseUpnpFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                // Throws if seedInstance has not run; the message names BaseUpnpFragment.
                if (appComponent == null) {
                    throw new IllegalStateException(BaseUpnpFragment.class.getCanonicalName()
                            + " must be set");
                }
                // Returns a new no-op injector, so building here only checks that a fragment was
                // seeded.
                return new ChannelDetailsBaseInjector((byte) 0);
            }
        }
    }

    /**
     * Builder for PlaybillDetailsActivity with the same seed-then-build contract as the other
     * activity builders.
     */
    final class PlaybillDetailsActivitySubcomponentBuilder
            extends BindPlaybillDetailsActivity.PlaybillDetailsActivitySubcomponent.Builder {
        private PlaybillDetailsActivity activity;

        private PlaybillDetailsActivitySubcomponentBuilder() {}

        PlaybillDetailsActivitySubcomponentBuilder(byte unused) {
            this();
        }

        @Override
        public final void seedInstance(Object instance) {
            // Null or a non-PlaybillDetailsActivity object fails before the field is set.
            activity = Preconditions.checkNotNull((PlaybillDetailsActivity) instance);
        }

        @Override
        public final AndroidInjector build() {
            // Guards against an unseeded build.
            if (activity == null) {
                throw new IllegalStateException(PlaybillDetailsActivity.class.getCanonicalName() + " must be set");
            }
            // The playbill-details subcomponent is HomeSubcomponentImpl; it gets a new instance on
            // each call.
            return new HomeSubcomponentImpl((byte) 0);
        }
    }

    /**
     * Subcomponent for EpisodeDetailsActivity. Its inject fills the activity's repository and
     * login controller. It also gives the activity a dispatching injector built from the 18
     * fragment-builder providers declared below, so fragments on this screen are injected through
     * the nested builders.
     */
    final class EpisodeDetailsSubcomponent implements BindEpisodeDetailsActivity.EpisodeDetailsActivitySubcomponent {

        /**
         * Injector for SearchFragment whose inject is empty, so a search fragment receives no
         * fields from it.
         */
        final class NoOpInjector implements BindSearchFragment.SearchFragmentSubcomponent {
            NoOpInjector(byte unused) {
                this();
            }

            private NoOpInjector() {}

            @Override
            public final void inject(Object instance) {
                // Nothing to inject.
            }
        }
        /**
         * Keyed by BaseUpnpFragment in the map; despite the field name, get() returns a new
         * BaseUpnpFragmentSubcomponentBuilder.
         */
        private Provider<BindBaseUpnpFragment.BaseUpnpFragmentSubcomponent.Builder> actionReceiverProvider = new Provider() {
            @Override
            public final Object get() {
                return new BaseUpnpFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by PlayingNowFragment; returns a new PlayingNowFragmentSubcomponentBuilder on each
         * get().
         */
        private Provider<BindPlayingNowFragment.PlayingNowFragmentSubcomponent.Builder> playingNowProvider = new Provider() {
            @Override
            public final Object get() {
                return new PlayingNowFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by ProgramFragment; despite the field name, get() returns a new
         * CategoriesSubcomponentBuilder.
         */
        private Provider<BindProgramFragment.ProgramFragmentSubcomponent.Builder> channelDetailsProvider = new Provider() {
            @Override
            public final Object get() {
                return new CategoriesSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by ReplayTvFragment.
         */
        private Provider<BindReplayTvFragment.ReplayTvFragmentSubcomponent.Builder> replayTvProvider = new Provider() {
            @Override
            public final Object get() {
                return new ReplayTvFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by SearchFragment; despite the field name, get() returns a
         * SearchFragmentSubcomponentBuilder.
         */
        private Provider<BindSearchFragment.SearchFragmentSubcomponent.Builder> programProvider = new Provider() {
            @Override
            public final Object get() {
                return new SearchFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by StbManagementFragment.
         */
        private Provider<BindStbManagementFragment.StbManagementFragmentSubcomponent.Builder> stbManagementProvider = new Provider() {
            @Override
            public final Object get() {
                return new StbManagementFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by VodFragment.
         */
        private Provider<BindVodFragment.VodFragmentSubcomponent.Builder> vodProvider = new Provider() {
            @Override
            public final Object get() {
                return new VodFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by HelpFragment, not VodDetailsFragment: get() returns a
         * HelpFragmentSubcomponentBuilder.
         */
        private Provider<BindHelpFragment.HelpFragmentSubcomponent.Builder> vodDetailsProvider = new Provider() {
            @Override
            public final Object get() {
                return new HelpFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by VodDetailsFragment. RenameSubcomponentBuilder seeds a VodDetailsFragment and
         * builds VodDetailsMembersInjector, so this is the VOD-details path, not STB renaming.
         */
        private Provider<BindVodDetailsFragment.VodDetailsFragmentSubcomponent.Builder> rename = new Provider() {
            @Override
            public final Object get() {
                return new RenameSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by SeriesDetailsFragment; leads to SeriesDetailsMembersInjectorEpisode, which sets
         * viewModelFactory.
         */
        private Provider<BindSeriesDetailsFragment.SeriesDetailsFragmentSubcomponent.Builder> seriesDetailsProvider = new Provider() {
            @Override
            public final Object get() {
                return new EpisodeSeriesDetailsSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by AddStbFragment: despite its name, StbManagementSubcomponentBuilder seeds an
         * AddStbFragment and builds the injector that sets its device repository.
         */
        private Provider<BindAddStbFragment.AddStbFragmentSubcomponent.Builder> stbManagementBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new EpisodeDetailsSubcomponent.StbManagementSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by PairStbFragment; leads to PairStbMembersInjector.
         */
        private Provider<BindPairStbFragment.PairStbFragmentSubcomponent.Builder> pairStbProvider = new Provider() {
            @Override
            public final Object get() {
                return new PairStbSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by RenameStbFragment; leads to RenameStbInjector.
         */
        private Provider<BindRenameStbFragment.RenameStbFragmentSubcomponent.Builder> renameStbProvider = new Provider() {
            @Override
            public final Object get() {
                return new RenameStbSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by ReplayTvChildFragment; ReplayTvSubcomponentBuilder builds
         * ReplayTvChildInjector.
         */
        private Provider<BindReplayTvChildFragment.ReplayTvChildFragmentSubcomponent.Builder> replayTvChildProvider = new Provider() {
            @Override
            public final Object get() {
                return new ReplayTvSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by PlayingNowChildFragment; PlayingNowSubcomponentBuilder2 builds
         * PlayingNowMembersInjector.
         */
        private Provider<BindPlayingNowChildFragment.PlayingNowChildFragmentSubcomponent.Builder> playingNowChildProvider = new Provider() {
            @Override
            public final Object get() {
                return new PlayingNowSubcomponentBuilder2((byte) 0);
            }
        };
        /**
         * Keyed by ProgramFragmentLandscape.
         */
        private Provider<BindProgramFragmentLandscape.ProgramFragmentLandscapeSubcomponent.Builder> programLandscapeProvider = new Provider() {
            @Override
            public final Object get() {
                return new ProgramLandscapeSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by ProgramFragmentPortrait.
         */
        private Provider<BindProgramFragmentPortrait.ProgramFragmentPortraitSubcomponent.Builder> programPortraitProvider = new Provider() {
            @Override
            public final Object get() {
                return new ProgramPortraitSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Keyed by ChannelDayFragment; despite the field name, ChannelDetailsSubcomponentBuilder
         * seeds a ChannelDayFragment.
         */
        private Provider<BindChannelDayFragment.ChannelDayFragmentSubcomponent.Builder> channelDetailsBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ChannelDetailsSubcomponentBuilder((byte) 0);
            }
        };

        /**
         * Ignored byte argument; delegates to the private constructor.
         */
        EpisodeDetailsSubcomponent(byte unused) {
            this();
        }

        @Override
        public final void inject(Object instance) {
            // The cast rejects anything that is not an EpisodeDetailsActivity before any field is
            // written. The fields below are then set through the BaseActivity type.
            BaseActivity activity = (EpisodeDetailsActivity) instance;
            // Sets the device repository first. Next comes the dispatching injector, built by
            // passing the class-keyed map and an empty second map to
            // DispatchingAndroidInjector_Factory.a. The login controller is set last. The 18 given
            // to newMapBuilder matches the 18 put calls. If the outer provider fields are still
            // null, this throws NullPointerException partway through, leaving earlier fields set.
            activity.deviceRepository = AppComponentImpl.this.settingsProvider.get();
            // Maps each fragment class to the provider of its injector builder.
            activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.a(MapBuilder.newMapBuilder(18).put(BaseUpnpFragment.class, actionReceiverProvider)
                    .put(PlayingNowFragment.class, playingNowProvider)
                    .put(ProgramFragment.class, channelDetailsProvider)
                    .put(ReplayTvFragment.class, replayTvProvider)
                    .put(SearchFragment.class, programProvider).put(StbManagementFragment.class, stbManagementProvider)
                    .put(VodFragment.class, vodProvider).put(HelpFragment.class, vodDetailsProvider)
                    .put(VodDetailsFragment.class, rename).put(SeriesDetailsFragment.class, seriesDetailsProvider)
                    .put(AddStbFragment.class, stbManagementBuilderProvider).put(PairStbFragment.class, pairStbProvider)
                    .put(RenameStbFragment.class, renameStbProvider).put(ReplayTvChildFragment.class, replayTvChildProvider).put(PlayingNowChildFragment.class, playingNowChildProvider)
                    .put(ProgramFragmentLandscape.class, programLandscapeProvider).put(ProgramFragmentPortrait.class, programPortraitProvider)
                    .put(ChannelDayFragment.class, channelDetailsBuilderProvider).build(),
                    Collections.emptyMap());
            // Runs after the dispatching injector is stored; a failure here leaves the repository
            // and dispatcher already assigned.
            activity.loginController = AppComponentImpl.this.loginControllerProvider.get();
        }

        private EpisodeDetailsSubcomponent() {}

        /**
         * Sets ChannelDayFragment.viewModelFactory from the outer sessionProvider.
         */
        final class ChannelDetailsMembersInjector implements BindChannelDayFragment.ChannelDayFragmentSubcomponent {
            ChannelDetailsMembersInjector(byte unused) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((ChannelDayFragment) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ChannelDetailsMembersInjector() {}
        }

        /**
         * ChannelDayFragment builder; seedInstance must precede build().
         */
        final class ChannelDetailsSubcomponentBuilder extends BindChannelDayFragment.ChannelDayFragmentSubcomponent.Builder {
            private ChannelDayFragment channelDetailsFragment;

            private ChannelDetailsSubcomponentBuilder() {}

            ChannelDetailsSubcomponentBuilder(byte unused) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                // Null or a non-ChannelDayFragment object fails before the field changes.
                channelDetailsFragment = Preconditions.checkNotNull((ChannelDayFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                // An unseeded build throws with ChannelDayFragment in the message.
                if (channelDetailsFragment == null) {
                    throw new IllegalStateException(ChannelDayFragment.class
                            .getCanonicalName() + " must be set");
                }
                // Returns a new injector that does not hold the seeded fragment.
                return new ChannelDetailsMembersInjector((byte) 0);
            }
        }

        /**
         * Sets ProgramFragmentPortrait.viewModelFactory from sessionProvider.
         */
        final class ProgramPortraitMembersInjector implements BindProgramFragmentPortrait.ProgramFragmentPortraitSubcomponent {
            ProgramPortraitMembersInjector(byte unused) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((ProgramFragmentPortrait) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ProgramPortraitMembersInjector() {}
        }

        /**
         * Portrait program fragment builder with the usual seed-then-build check.
         */
        final class ProgramPortraitSubcomponentBuilder extends BindProgramFragmentPortrait.ProgramFragmentPortraitSubcomponent.Builder {
            private ProgramFragmentPortrait programPortrait;

            private ProgramPortraitSubcomponentBuilder() {}

            ProgramPortraitSubcomponentBuilder(byte unused) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                programPortrait = Preconditions.checkNotNull((ProgramFragmentPortrait) instance);
            }

            @Override
            public final AndroidInjector build() {
                // Guards against build() before seedInstance.
                if (programPortrait == null) {
                    throw new IllegalStateException(ProgramFragmentPortrait.class.getCanonicalName() + " must be set");
                }
                return new ProgramPortraitMembersInjector((byte) 0);
            }
        }

        /**
         * Sets ProgramFragmentLandscape.viewModelFactory from sessionProvider.
         */
        final class ProgramLandscapeMembersInjector implements BindProgramFragmentLandscape.ProgramFragmentLandscapeSubcomponent {
            ProgramLandscapeMembersInjector(byte unused) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((ProgramFragmentLandscape) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ProgramLandscapeMembersInjector() {}
        }

        /**
         * Landscape program fragment builder with the usual seed-then-build check.
         */
        final class ProgramLandscapeSubcomponentBuilder extends BindProgramFragmentLandscape.ProgramFragmentLandscapeSubcomponent.Builder {
            private ProgramFragmentLandscape programLandscape;

            private ProgramLandscapeSubcomponentBuilder() {}

            ProgramLandscapeSubcomponentBuilder(byte unused) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                programLandscape = Preconditions.checkNotNull((ProgramFragmentLandscape) instance);
            }

            @Override
            public final AndroidInjector build() {
                // Guards against an unseeded build.
                if (programLandscape == null) {
                    throw new IllegalStateException(ProgramFragmentLandscape.class.getCanonicalName() + " must be set");
                }
                return new ProgramLandscapeMembersInjector((byte) 0);
            }
        }

        /**
         * Despite the name, this injects PlayingNowChildFragment, setting its viewModelFactory.
         */
        final class PlayingNowMembersInjector implements BindPlayingNowChildFragment.PlayingNowChildFragmentSubcomponent {
            PlayingNowMembersInjector(byte unused) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((PlayingNowChildFragment) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private PlayingNowMembersInjector() {}
        }

        /**
         * Builder for PlayingNowChildFragment; build() returns PlayingNowMembersInjector.
         */
        final class PlayingNowSubcomponentBuilder2 extends BindPlayingNowChildFragment.PlayingNowChildFragmentSubcomponent.Builder {
            private PlayingNowChildFragment playingNowChild;

            private PlayingNowSubcomponentBuilder2() {}

            PlayingNowSubcomponentBuilder2(byte unused) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                playingNowChild = Preconditions.checkNotNull((PlayingNowChildFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                // Throws if seedInstance was skipped.
                if (playingNowChild == null) {
                    throw new IllegalStateException(PlayingNowChildFragment.class.getCanonicalName() + " must be set");
                }
                return new PlayingNowMembersInjector((byte) 0);
            }
        }

        /**
         * Sets ReplayTvChildFragment.viewModelFactory from sessionProvider.
         */
        final class ReplayTvChildInjector implements BindReplayTvChildFragment.ReplayTvChildFragmentSubcomponent {
            ReplayTvChildInjector(byte unused) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((ReplayTvChildFragment) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ReplayTvChildInjector() {}
        }

        /**
         * Builder for ReplayTvChildFragment; build() returns ReplayTvChildInjector.
         */
        final class ReplayTvSubcomponentBuilder extends BindReplayTvChildFragment.ReplayTvChildFragmentSubcomponent.Builder {
            private ReplayTvChildFragment replayTvChild;

            private ReplayTvSubcomponentBuilder() {}

            ReplayTvSubcomponentBuilder(byte unused) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                replayTvChild = Preconditions.checkNotNull((ReplayTvChildFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                // Throws if seedInstance was skipped.
                if (replayTvChild == null) {
                    throw new IllegalStateException(ReplayTvChildFragment.class.getCanonicalName() + " must be set");
                }
                return new ReplayTvChildInjector((byte) 0);
            }
        }

        /**
         * Sets RenameStbFragment.upnpDeviceRepository from settingsProvider.
         */
        final class RenameStbInjector implements BindRenameStbFragment.RenameStbFragmentSubcomponent {
            RenameStbInjector(byte unused) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((RenameStbFragment) instance).upnpDeviceRepository = AppComponentImpl.this.settingsProvider.get();
            }

            private RenameStbInjector() {}
        }

        /**
         * Builder for RenameStbFragment; build() returns RenameStbInjector.
         */
        final class RenameStbSubcomponentBuilder extends BindRenameStbFragment.RenameStbFragmentSubcomponent.Builder {
            private RenameStbFragment renameStb;

            private RenameStbSubcomponentBuilder() {}

            RenameStbSubcomponentBuilder(byte unused) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                renameStb = Preconditions.checkNotNull((RenameStbFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                // Throws if seedInstance was skipped.
                if (renameStb == null) {
                    throw new IllegalStateException(RenameStbFragment.class.getCanonicalName() + " must be set");
                }
                return new RenameStbInjector((byte) 0);
            }
        }

        /**
         * Sets PairStbFragment.upnpDeviceRepository from settingsProvider.
         */
        final class PairStbMembersInjector implements BindPairStbFragment.PairStbFragmentSubcomponent {
            PairStbMembersInjector(byte unused) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((PairStbFragment) instance).upnpDeviceRepository = AppComponentImpl.this.settingsProvider.get();
            }

            private PairStbMembersInjector() {}
        }

        /**
         * Builder for PairStbFragment; build() returns PairStbMembersInjector.
         */
        final class PairStbSubcomponentBuilder extends BindPairStbFragment.PairStbFragmentSubcomponent.Builder {
            private PairStbFragment pairStb;

            private PairStbSubcomponentBuilder() {}

            PairStbSubcomponentBuilder(byte unused) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                pairStb = Preconditions.checkNotNull((PairStbFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                // Throws if seedInstance was skipped.
                if (pairStb == null) {
                    throw new IllegalStateException(PairStbFragment.class.getCanonicalName() + " must be set");
                }
                return new PairStbMembersInjector((byte) 0);
            }
        }

        /**
         * Despite the name, this injects AddStbFragment, setting its upnpDeviceRepository just as
         * StbFragmentMembersInjector does in HomeSubcomponentImpl.
         */
        final class StbManagementMembersInjector implements BindAddStbFragment.AddStbFragmentSubcomponent {
            StbManagementMembersInjector(byte unused) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((AddStbFragment) instance).upnpDeviceRepository = AppComponentImpl.this.settingsProvider.get();
            }

            private StbManagementMembersInjector() {}
        }

        /**
         * Despite the name, this seeds an AddStbFragment; it is the builder the map registers
         * under AddStbFragment.
         */
        final class StbManagementSubcomponentBuilder extends BindAddStbFragment.AddStbFragmentSubcomponent.Builder {
            private AddStbFragment stbManagement;

            private StbManagementSubcomponentBuilder() {}

            StbManagementSubcomponentBuilder(byte unused) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                stbManagement = Preconditions.checkNotNull((AddStbFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                // Throws if seedInstance was skipped; the message names AddStbFragment.
                if (stbManagement == null) {
                    throw new IllegalStateException(AddStbFragment.class
                            .getCanonicalName() + " must be set");
                }
                // Returns this subcomponent's own add-STB injector.
                return new EpisodeDetailsSubcomponent.StbManagementMembersInjector((byte) 0);
            }
        }

        /**
         * Sets SeriesDetailsFragment.viewModelFactory from sessionProvider for fragments hosted by
         * the episode-details activity.
         */
        final class SeriesDetailsMembersInjectorEpisode implements BindSeriesDetailsFragment.SeriesDetailsFragmentSubcomponent {
            SeriesDetailsMembersInjectorEpisode(byte unused) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((SeriesDetailsFragment) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private SeriesDetailsMembersInjectorEpisode() {}
        }

        /**
         * Builder for SeriesDetailsFragment; build() returns SeriesDetailsMembersInjectorEpisode.
         */
        final class EpisodeSeriesDetailsSubcomponentBuilder extends BindSeriesDetailsFragment.SeriesDetailsFragmentSubcomponent.Builder {
            private SeriesDetailsFragment seriesDetails;

            private EpisodeSeriesDetailsSubcomponentBuilder() {}

            EpisodeSeriesDetailsSubcomponentBuilder(byte unused) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                seriesDetails = Preconditions.checkNotNull((SeriesDetailsFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                // Throws if seedInstance was skipped.
                if (seriesDetails == null) {
                    throw new IllegalStateException(SeriesDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new SeriesDetailsMembersInjectorEpisode((byte) 0);
            }
        }

        /**
         * The only fragment injector here that sets two fields: the ViewModelFactory and the
         * device repository.
         */
        final class VodDetailsMembersInjector implements BindVodDetailsFragment.VodDetailsFragmentSubcomponent {
            VodDetailsMembersInjector(byte unused) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                // Any object that is not a VodDetailsFragment fails this cast before either field
                // is set.
                VodDetailsFragment fragment = (VodDetailsFragment) instance;
                fragment.viewModelFactory = AppComponentImpl.this.sessionProvider.get();
                // The UpnpDeviceRepository goes into a field named preferences. If the previous
                // get() throws, this line is never reached.
                fragment.preferences = AppComponentImpl.this.settingsProvider.get();
            }

            private VodDetailsMembersInjector() {}
        }

        /**
         * Despite the name, this builds the VOD-details injector; seedInstance takes a
         * VodDetailsFragment.
         */
        final class RenameSubcomponentBuilder extends BindVodDetailsFragment.VodDetailsFragmentSubcomponent.Builder {
            private VodDetailsFragment vodDetails;

            private RenameSubcomponentBuilder() {}

            RenameSubcomponentBuilder(byte unused) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                vodDetails = Preconditions.checkNotNull((VodDetailsFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                // Throws if seedInstance was skipped; the message names VodDetailsFragment.
                if (vodDetails == null) {
                    throw new IllegalStateException(VodDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new VodDetailsMembersInjector((byte) 0);
            }
        }

        /**
         * Injector for HelpFragment whose inject is empty, so a help fragment receives no fields
         * from it.
         */
        final class HelpNoOpInjector implements BindHelpFragment.HelpFragmentSubcomponent {
            HelpNoOpInjector(byte unused) {
                this();
            }

            private HelpNoOpInjector() {}

            @Override
            public final void inject(Object instance) {
                // Nothing to inject.
            }
        }
    }
}
