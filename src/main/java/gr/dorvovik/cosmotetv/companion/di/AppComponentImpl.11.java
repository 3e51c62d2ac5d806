/*
 * Builds the injectors that fill the injected fields of activities, fragments and a receiver,
 * taking the values from Provider fields held by AppComponentImpl. Each builder follows the same
 * two-step order: seedInstance casts and null-checks the target, then build throws
 * IllegalStateException if no target was seeded and otherwise returns a new injector.
 * RemoteControlActivityComponent injects a RemoteControlActivity directly and gives it a
 * dispatching injector made from an 18-entry map of fragment classes to providers of fresh
 * fragment builders. The fragment injectors defined here read settingsProvider, sessionProvider or
 * nothing, so those outer fields must be assigned before any inject call runs.
 */
package gr.dorvovik.cosmotetv.companion.di;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import gr.dorvovik.cosmotetv.companion.BaseActivity;
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builder.ChannelDetailsSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.MainSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builder.PlayingNowSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builder.ProgramFragmentLandscapeSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builder.ProgramFragmentPortraitSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builder.ProgramSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.RemoteControlSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.StbManagementSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule;
import gr.dorvovik.cosmotetv.companion.epg.LoginController;
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository;
import gr.dorvovik.cosmotetv.companion.retrofit.EpgInterface;
import gr.dorvovik.cosmotetv.companion.ui.MainActivity;
import gr.dorvovik.cosmotetv.companion.ui.help.HelpFragment;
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
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsActivity;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;
import gr.dorvovik.cosmotetv.companion.utils.AppConfig;
import gr.dorvovik.cosmotetv.companion.utils.EpgSessionInterceptor;
import gr.dorvovik.cosmotetv.companion.utils.LanguageSwitcher;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;
import javax.inject.Provider;

import java.util.Collections;

// Dependency wiring of the app: the provider fields and the builders and injectors for the
// activities and fragments.
public final class AppComponentImpl implements AppComponent {

    /**
     * Each get() call returns a new ChannelDetailsActivitySubcomponentBuilder, so no seeded state
     * is carried from one injection to the next; callers that keep the builder must call
     * seedInstance before build on it.
     */
    private Provider<ChannelDetailsSubcomponent.Builder.BuilderImpl> channelDetailsActivityBuilderProvider =
            new Provider<ChannelDetailsSubcomponent.Builder.BuilderImpl>() {
                @Override public ChannelDetailsSubcomponent.Builder.BuilderImpl get() {
                    return new ChannelDetailsActivitySubcomponentBuilder();
                }
            };
    private Provider<okhttp3.x> okHttpClientProvider;
    private Provider<EpgInterface> epgInterfaceProvider;
    private Provider<EpgSessionInterceptor> firstUtilsProvider;
    private Provider<AppConfig> utilsProvider;
    /**
     * Supplies the UpnpDeviceRepository read by RemoteControlActivityComponent.inject and by the
     * set-top-box fragment injectors, which store it in fields named deviceRepository, preferences
     * or upnpDeviceRepository. It is read at inject time through get(), so a null field here
     * surfaces as a NullPointerException on the first injection rather than at construction.
     */
    Provider<UpnpDeviceRepository> settingsProvider;
    /**
     * Supplies the LoginController that RemoteControlActivityComponent.inject stores in the
     * activity's analyticsManager field; the field name and the provider name do not match the
     * type, so go by the type when tracing it.
     */
    Provider<LoginController> analyticsProvider;
    /**
     * Supplies the ViewModelFactory assigned to the viewModelFactory field of the VOD, VOD
     * details, series details, replay child, playing-now child, programme landscape and portrait,
     * and channel day fragments.
     */
    Provider<ViewModelFactory> sessionProvider;
    Provider<LanguageSwitcher> helperProvider;

    /**
     * Builder for ActionReceiver injection; the caller must call seedInstance with the receiver
     * and then build, or build fails.
     */
    final class ActionReceiverSubcomponentBuilder
            extends ActionReceiverSubcomponent.Builder.BuilderImpl {
        private ActionReceiver actionReceiver;

        private ActionReceiverSubcomponentBuilder() {}

        @Override
        public void seedInstance(Object instance) {
            // The cast throws ClassCastException for any object that is not an ActionReceiver, and
            // checkNotNull throws on null, so a stored value is never null once this returns.
            this.actionReceiver = Preconditions.checkNotNull((ActionReceiver) instance);
        }

        @Override
        public AndroidInjector build() {
            // A builder whose seedInstance was never called still has a null field here, which is
            // the only state build inspects before returning.
            if (actionReceiver == null) {
                throw new IllegalStateException(ActionReceiver.class.getCanonicalName() + " must be set");
            }
            // A new injector object is created on every build call; the injector does not take the
            // seeded receiver from this builder.
            return new ActionReceiverMembersInjector();
        }
    }

    /**
     * Same seed-then-build contract as the receiver builder, but for MainActivity; a wrong type
     * passed to seedInstance fails with ClassCastException before any field is set.
     */
    final class MainActivitySubcomponentBuilder extends MainSubcomponent.Builder.BuilderImpl {
        private MainActivity mainActivity;

        private MainActivitySubcomponentBuilder() {}

        @Override
        public void seedInstance(Object instance) {
            this.mainActivity = Preconditions.checkNotNull((MainActivity) instance);
        }

        @Override
        public AndroidInjector build() {
            // Guards against build being called before seedInstance, giving an
            // IllegalStateException naming MainActivity instead of a later null failure.
            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponent();
        }
    }

    /**
     * Seed-then-build builder for VodDetailsActivity; build returns a new
     * VodDetailsActivitySubcomponent each time it passes the null check.
     */
    final class VodDetailsActivityBuilder
            extends VodDetailsSubcomponent.Builder.BuilderImpl {
        private VodDetailsActivity activity;

        private VodDetailsActivityBuilder() {}

        @Override
        public void seedInstance(Object instance) {
            this.activity = Preconditions.checkNotNull((VodDetailsActivity) instance);
        }

        @Override
        public AndroidInjector build() {
            if (activity == null) {
                throw new IllegalStateException(VodDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new VodDetailsActivitySubcomponent();
        }
    }

    /**
     * Holds one builder provider per fragment type reachable from the remote-control activity, and
     * its inject method is what fills a RemoteControlActivity. Its nested builders and injectors
     * are inner classes, so they read settingsProvider and sessionProvider from the enclosing
     * AppComponentImpl instance.
     */
    final class RemoteControlActivityComponent implements RemoteControlSubcomponent.Builder {
        /**
         * Keyed under BaseUpnpFragment in the dispatch map; every get() creates a new
         * CompanionBuilder, the same per-call pattern all providers in this class follow.
         */
        private Provider<ApplicationSubcomponent.Builder.BuilderImpl> companionBuilderProvider =
                new Provider<ApplicationSubcomponent.Builder.BuilderImpl>() {
                    @Override public ApplicationSubcomponent.Builder.BuilderImpl get() {
                        return new CompanionBuilder();
                    }
                };
        private Provider<PlayingNowSubcomponent.Builder.BuilderImpl> playingNowBuilderProvider =
                new Provider<PlayingNowSubcomponent.Builder.BuilderImpl>() {
                    @Override public PlayingNowSubcomponent.Builder.BuilderImpl get() {
                        return new PlayingNowBuilder();
                    }
                };
        private Provider<ProgramSubcomponent.Builder.BuilderImpl> programFragmentBuilderProvider =
                new Provider<ProgramSubcomponent.Builder.BuilderImpl>() {
                    @Override public ProgramSubcomponent.Builder.BuilderImpl get() {
                        return new ProgramBuilder();
                    }
                };
        private Provider<ReplayTvSubcomponent.Builder.BuilderImpl>
                replayTvFragmentBuilderProvider =
                new Provider<ReplayTvSubcomponent.Builder.BuilderImpl>() {
                    @Override public ReplayTvSubcomponent.Builder.BuilderImpl get() {
                        return new ReplayTvBuilder();
                    }
                };
        /**
         * Registered under SearchFragment in the dispatch map even though its field name gives no
         * hint of that; changing the key or this provider changes how SearchFragment is injected.
         */
        private Provider<BaseFragmentModule.Factory.Builder> dFragmentBuilderProvider =
                new Provider<BaseFragmentModule.Factory.Builder>() {
                    @Override public BaseFragmentModule.Factory.Builder get() {
                        return new DialogFragmentBuilder();
                    }
                };
        private Provider<StbManagementFragmentModule.Factory.Builder>
                stbManagementFragmentBuilderProvider =
                new Provider<StbManagementFragmentModule.Factory.Builder>() {
                    @Override public StbManagementFragmentModule.Factory.Builder get() {
                        return new StbManagementFragmentBuilder();
                    }
                };
        private Provider<VodFragmentModule.Factory.Builder> vodFragmentBuilderProvider =
                new Provider<VodFragmentModule.Factory.Builder>() {
                    @Override public VodFragmentModule.Factory.Builder get() {
                        return new VodFragmentBuilder();
                    }
                };
        /**
         * Registered under HelpFragment; the GenericFragmentBuilder it creates returns
         * EmptyActivityInjector, so HelpFragment receives no fields.
         */
        private Provider<BaseFragmentSubcomponent.Builder.BuilderImpl> bFragmentBuilderProvider =
                new Provider<BaseFragmentSubcomponent.Builder.BuilderImpl>() {
                    @Override public BaseFragmentSubcomponent.Builder.BuilderImpl get() {
                        return new GenericFragmentBuilder();
                    }
                };
        private Provider<VodDetailsFragmentModule.Factory.Builder>
                vodDetailsFragmentBuilderProvider =
                new Provider<VodDetailsFragmentModule.Factory.Builder>() {
                    @Override public VodDetailsFragmentModule.Factory.Builder get() {
                        return new VodDetailsFragmentBuilder();
                    }
                };
        private Provider<SeriesDetailsFragmentModule.Factory.Builder>
                seriesDetailsFragmentBuilderProvider =
                new Provider<SeriesDetailsFragmentModule.Factory.Builder>() {
                    @Override public SeriesDetailsFragmentModule.Factory.Builder get() {
                        return new SeriesDetailsFragmentBuilder();
                    }
                };
        /**
         * Registered under AddStbFragment, not StbManagementFragment; StbManagementFragment uses
         * stbManagementFragmentBuilderProvider instead.
         */
        private Provider<StbManagementSubcomponent.Builder.BuilderImpl> stbFragmentBuilderProvider =
                new Provider<StbManagementSubcomponent.Builder.BuilderImpl>() {
                    @Override public StbManagementSubcomponent.Builder.BuilderImpl get() {
                        return new StbFragmentBuilder();
                    }
                };
        private Provider<PairStbFragmentSubcomponent.Builder.BuilderImpl> pairStbBuilderProvider =
                new Provider<PairStbFragmentSubcomponent.Builder.BuilderImpl>() {
                    @Override public PairStbFragmentSubcomponent.Builder.BuilderImpl get() {
                        return new PairStbFragmentBuilder();
                    }
                };
        private Provider<RenameStbFragmentSubcomponent.Builder.BuilderImpl>
                renameStbFragmentBuilderProvider =
                new Provider<RenameStbFragmentSubcomponent.Builder.BuilderImpl>() {
                    @Override public RenameStbFragmentSubcomponent.Builder.BuilderImpl get() {
                        return new RenameStbFragmentBuilder();
                    }
                };
        private Provider<ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl>
                replayTvChildFragmentBuilderProvider =
                new Provider<ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl>() {
                    @Override public ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl get() {
                        return new ReplayTvChildFragmentBuilder();
                    }
                };
        private Provider<PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl>
                playingNowChildFragmentBuilderProvider =
                new Provider<PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl>() {
                    @Override public PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl get() {
                        return new PlayingNowChildFragmentBuilder();
                    }
                };
        private Provider<ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl>
                programFragmentLandscapeBuilderProvider =
                new Provider<ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl>() {
                    @Override public ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl get() {
                        return new ProgramFragmentLandscapeBuilder();
                    }
                };
        private Provider<ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl>
                programFragmentPortraitBuilderProvider =
                new Provider<ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl>() {
                    @Override public ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl get() {
                        return new ProgramFragmentPortraitBuilder();
                    }
                };
        /**
         * Registered under ChannelDayFragment; the builder and injector it leads to cast to
         * ChannelDayFragment despite their channel-details names.
         */
        private Provider<ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl>
                channelDetailsBuilderProvider =
                new Provider<ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl>() {
                    @Override public ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl get() {
                        return new ChannelDetailsBuilder();
                    }
                };

        /**
         * Private, so instances can only be created from code inside AppComponentImpl.
         */
        private RemoteControlActivityComponent() {}

        /**
         * Fills three fields of a RemoteControlActivity: the device repository, the dispatching
         * injector for its fragments, and the analyticsManager field.
         */
        @Override
        public void inject(Object instance) {
            // The cast to RemoteControlActivity throws ClassCastException for any other activity,
            // even though the variable is typed as BaseActivity and the assigned fields are
            // reached through it.
            BaseActivity remoteControlActivity = (RemoteControlActivity) instance;
            // Reads settingsProvider before the map is built; if that provider is null the
            // activity is left with no fields set at all.
            remoteControlActivity.deviceRepository = settingsProvider.get();
            // The 18 passed to newMapBuilder equals the number of put calls below and sizes the
            // map up front. Each value is a provider, not a builder, so a fresh builder is only
            // made when a fragment of that class is injected. The built map and an empty map are
            // the two arguments to a.a.d_2.a, whose result becomes the activity's dispatching
            // injector.
            remoteControlActivity.dispatchingAndroidInjector =
                    a.a.d_2.a(
                            MapBuilder.newMapBuilder(18)
                                    .put(BaseUpnpFragment.class, this.companionBuilderProvider)
                                    .put(PlayingNowFragment.class, playingNowBuilderProvider)
                                    .put(ProgramFragment.class, programFragmentBuilderProvider)
                                    .put(ReplayTvFragment.class, replayTvFragmentBuilderProvider)
                                    .put(SearchFragment.class, this.dFragmentBuilderProvider)
                                    .put(StbManagementFragment.class, this.stbManagementFragmentBuilderProvider)
                                    .put(VodFragment.class, this.vodFragmentBuilderProvider)
                                    .put(HelpFragment.class, this.bFragmentBuilderProvider)
                                    .put(VodDetailsFragment.class, this.vodDetailsFragmentBuilderProvider)
                                    .put(SeriesDetailsFragment.class, this.seriesDetailsFragmentBuilderProvider)
                                    .put(AddStbFragment.class, this.stbFragmentBuilderProvider)
                                    .put(PairStbFragment.class, this.pairStbBuilderProvider)
                                    .put(RenameStbFragment.class, this.renameStbFragmentBuilderProvider)
                                    .put(ReplayTvChildFragment.class, this.replayTvChildFragmentBuilderProvider)
                                    .put(PlayingNowChildFragment.class, this.playingNowChildFragmentBuilderProvider)
                                    .put(ProgramFragmentLandscape.class, this.programFragmentLandscapeBuilderProvider)
                                    .put(ProgramFragmentPortrait.class, this.programFragmentPortraitBuilderProvider)
                                    .put(ChannelDayFragment.class, this.channelDetailsBuilderProvider)
                                    .build(),
                            Collections.emptyMap());
            // Assigned last, so a failure in the dispatch map setup leaves this field unset while
            // deviceRepository is already assigned.
            remoteControlActivity.analyticsManager = analyticsProvider.get();
        }

        /**
         * Builder for the BaseUpnpFragment key; seedInstance only accepts objects castable to
         * BaseUpnpFragment, so a subclass seeded here passes the cast.
         */
        final class CompanionBuilder extends ApplicationSubcomponent.Builder.BuilderImpl {
            private BaseUpnpFragment viewModelOwner;

            private CompanionBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                // Throws ClassCastException for a non-BaseUpnpFragment and a null-check failure
                // for null, so viewModelOwner is non-null after a successful call.
                this.viewModelOwner = Preconditions.checkNotNull((BaseUpnpFragment) instance);
            }

            @Override
            public AndroidInjector build() {
                if (viewModelOwner == null) {
                    throw new IllegalStateException(
                            BaseUpnpFragment.class.getCanonicalName() + " must be set");
                }
                // Reached only after a successful seedInstance; returns a new CompanionInjector on
                // every call.
                return new CompanionInjector();
            }
        }

        /**
         * Seed-then-build builder for PlayingNowFragment; build fails with IllegalStateException
         * naming PlayingNowFragment if seedInstance was skipped.
         */
        final class PlayingNowBuilder extends PlayingNowSubcomponent.Builder.BuilderImpl {
            private PlayingNowFragment playingNowFragment;

            private PlayingNowBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.playingNowFragment = Preconditions.checkNotNull((PlayingNowFragment) instance);
            }

            @Override
            public AndroidInjector build() {
                if (playingNowFragment == null) {
                    throw new IllegalStateException(PlayingNowFragment.class.getCanonicalName() + " must be set");
                }
                return new PlayingNowInjector();
            }
        }

        /**
         * Its inject method leaves the instance unchanged, and no builder in this class returns
         * it.
         */
        final class EmptyFragmentInjector implements BaseFragmentModule.Factory {
            private EmptyFragmentInjector() {}

            // No members to inject.
            @Override
            public void inject(Object instance) {}
        }

        /**
         * Injector returned by StbManagementFragmentBuilder; it sets one field and casts first, so
         * a wrong instance fails before anything is assigned.
         */
        final class StbManagementFragmentInjector implements StbManagementFragmentModule.Factory {
            private StbManagementFragmentInjector() {}

            @Override
            public void inject(Object instance) {
                StbManagementFragment stbFragment = (StbManagementFragment) instance;
                // The UpnpDeviceRepository from settingsProvider is stored in a field named
                // preferences.
                stbFragment.preferences = settingsProvider.get();
            }
        }

        /**
         * Builder for the StbManagementFragment key; build returns a new
         * StbManagementFragmentInjector once a fragment has been seeded.
         */
        final class StbManagementFragmentBuilder extends StbManagementFragmentModule.Factory.Builder {
            private StbManagementFragment stbFragment;

            private StbManagementFragmentBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.stbFragment = Preconditions.checkNotNull((StbManagementFragment) instance);
            }

            @Override
            public AndroidInjector build() {
                if (stbFragment == null) {
                    throw new IllegalStateException(StbManagementFragment.class.getCanonicalName() + " must be set");
                }
                return new StbManagementFragmentInjector();
            }
        }

        /**
         * Injector for VodFragment; the only field it sets is viewModelFactory, read from
         * sessionProvider at inject time.
         */
        final class VodFragmentInjector implements VodFragmentModule.Factory {
            private VodFragmentInjector() {}

            @Override
            public void inject(Object instance) {
                VodFragment vodFragment = (VodFragment) instance;
                vodFragment.viewModelFactory = sessionProvider.get();
            }
        }

        /**
         * Seed-then-build builder for VodFragment; seedInstance rejects null and non-VodFragment
         * objects, and build rejects a missing seed.
         */
        final class VodFragmentBuilder extends VodFragmentModule.Factory.Builder {
            private VodFragment vodFragment;

            private VodFragmentBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.vodFragment = Preconditions.checkNotNull((VodFragment) instance);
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
         * Returned by GenericFragmentBuilder for HelpFragment, so injecting a HelpFragment sets
         * nothing; any field HelpFragment needs must be added to this inject method.
         */
        final class EmptyActivityInjector implements BaseFragmentSubcomponent.Builder {
            private EmptyActivityInjector() {}

            // No members to inject.
            @Override
            public void inject(Object instance) {}
        }

        /**
         * Builder for the HelpFragment key; it keeps the usual seed check even though the injector
         * it returns sets no fields.
         */
        final class GenericFragmentBuilder extends BaseFragmentSubcomponent.Builder.BuilderImpl {

            private HelpFragment genericFragment;

            private GenericFragmentBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                // Requires a HelpFragment instance; passing any other fragment throws
                // ClassCastException here rather than in build.
                this.genericFragment = Preconditions.checkNotNull((HelpFragment) instance);
            }

            @Override
            public AndroidInjector build() {
                if (genericFragment== null) {
                    throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
                }
                // A new EmptyActivityInjector is returned per build call.
                return new EmptyActivityInjector();
            }
        }

        /**
         * Injector for VodDetailsFragment; sets viewModelFactory first and then preferences, so a
         * null sessionProvider stops it before preferences is touched.
         */
        final class VodDetailsFragmentInjector implements VodDetailsFragmentModule.Factory {
            private VodDetailsFragmentInjector() {}

            @Override
            public void inject(Object instance) {
                VodDetailsFragment vodDetailsFragment = (VodDetailsFragment) instance;
                vodDetailsFragment.viewModelFactory = sessionProvider.get();
                // The UpnpDeviceRepository from settingsProvider goes into a field named
                // preferences, matching StbManagementFragmentInjector.
                vodDetailsFragment.preferences = settingsProvider.get();
            }
        }

        /**
         * Seed-then-build builder for VodDetailsFragment; build returns a new
         * VodDetailsFragmentInjector after the seed check passes.
         */
        final class VodDetailsFragmentBuilder extends VodDetailsFragmentModule.Factory.Builder {
            private VodDetailsFragment vodDetailsFragment;

            private VodDetailsFragmentBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.vodDetailsFragment = Preconditions.checkNotNull((VodDetailsFragment) instance);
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
         * Injector for SeriesDetailsFragment; it casts and then assigns only viewModelFactory from
         * sessionProvider.
         */
        final class SeriesDetailsFragmentInjector implements SeriesDetailsFragmentModule.Factory {
            private SeriesDetailsFragmentInjector() {}

            @Override
            public void inject(Object instance) {
                SeriesDetailsFragment serialFragment = (SeriesDetailsFragment) instance;
                serialFragment.viewModelFactory = sessionProvider.get();
            }
        }

        /**
         * Builder for the SeriesDetailsFragment key; a missing seed fails build with
         * IllegalStateException naming SeriesDetailsFragment.
         */
        final class SeriesDetailsFragmentBuilder extends SeriesDetailsFragmentModule.Factory.Builder {
            private SeriesDetailsFragment seriesDetailsFragment;

            private SeriesDetailsFragmentBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.seriesDetailsFragment = Preconditions.checkNotNull((SeriesDetailsFragment) instance);
            }

            @Override
            public AndroidInjector build() {
                if (seriesDetailsFragment== null) {
                    throw new IllegalStateException(SeriesDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new SeriesDetailsFragmentInjector();
            }
        }

        /**
         * Injector for AddStbFragment, reached through the StbManagementSubcomponent builder
         * types; it sets deviceRepository from settingsProvider.
         */
        final class StbFragmentInjector implements StbManagementSubcomponent.Builder {

            private StbFragmentInjector() {}

            @Override
            public void inject(Object instance) {
                AddStbFragment stbFragment = (AddStbFragment) instance;
                stbFragment.deviceRepository = settingsProvider.get();
            }
        }

        /**
         * Builder for the AddStbFragment key despite the StbManagementSubcomponent base type;
         * seedInstance casts to AddStbFragment.
         */
        final class StbFragmentBuilder extends StbManagementSubcomponent.Builder.BuilderImpl {
            private AddStbFragment stbFragment;

            private StbFragmentBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.stbFragment = Preconditions.checkNotNull((AddStbFragment) instance);
            }

            @Override
            public AndroidInjector build() {
                if (stbFragment== null) {
                    throw new IllegalStateException(AddStbFragment.class.getCanonicalName() + " must be set");
                }
                // Returns a new StbFragmentInjector each time, with no reference to the seeded
                // fragment.
                return new StbFragmentInjector();
            }
        }

        /**
         * Injector for PairStbFragment; stores the settingsProvider value in upnpDeviceRepository
         * after casting.
         */
        final class PairStbFragmentInjector implements PairStbFragmentSubcomponent.Builder {

            private PairStbFragmentInjector() {}

            @Override
            public void inject(Object instance) {
                PairStbFragment stbFragment = (PairStbFragment) instance;
                stbFragment.upnpDeviceRepository = settingsProvider.get();
            }
        }

        /**
         * Seed-then-build builder for PairStbFragment; seedInstance must precede build.
         */
        final class PairStbFragmentBuilder extends PairStbFragmentSubcomponent.Builder.BuilderImpl {
            private PairStbFragment pairStbFragment;

            private PairStbFragmentBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.pairStbFragment = Preconditions.checkNotNull((PairStbFragment) instance);
            }

            @Override
            public AndroidInjector build() {
                if (pairStbFragment== null) {
                    throw new IllegalStateException(PairStbFragment.class.getCanonicalName() + " must be set");
                }
                return new PairStbFragmentInjector();
            }
        }

        /**
         * Injector for RenameStbFragment; it sets the same upnpDeviceRepository field from
         * settingsProvider as the pairing injector.
         */
        final class RenameStbFragmentInjector implements RenameStbFragmentSubcomponent.Builder {

            private RenameStbFragmentInjector() {}

            @Override
            public void inject(Object instance) {
                RenameStbFragment stbFragment = (RenameStbFragment) instance;
                stbFragment.upnpDeviceRepository = settingsProvider.get();
            }
        }

        /**
         * Builder for the RenameStbFragment key; a null seed fails in seedInstance and a skipped
         * seed fails in build.
         */
        final class RenameStbFragmentBuilder extends RenameStbFragmentSubcomponent.Builder.BuilderImpl {
            private RenameStbFragment renameStbFragment;

            private RenameStbFragmentBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.renameStbFragment = Preconditions.checkNotNull((RenameStbFragment) instance);
            }

            @Override
            public AndroidInjector build() {
                if (renameStbFragment== null) {
                    throw new IllegalStateException(RenameStbFragment.class.getCanonicalName() + " must be set");
                }
                return new RenameStbFragmentInjector();
            }
        }

        /**
         * Injector for ReplayTvChildFragment; assigns viewModelFactory from sessionProvider and
         * nothing else.
         */
        final class ReplayTvChildFragmentInjector implements ReplayTvChildFragmentSubcomponent.Builder {

            private ReplayTvChildFragmentInjector() {}

            @Override
            public void inject(Object instance) {
                ReplayTvChildFragment tvFragment = (ReplayTvChildFragment) instance;
                tvFragment.viewModelFactory = sessionProvider.get();
            }
        }

        /**
         * Seed-then-build builder for ReplayTvChildFragment; build returns a new
         * ReplayTvChildFragmentInjector.
         */
        final class ReplayTvChildFragmentBuilder extends ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl {
            private ReplayTvChildFragment replayTvChildFragment;

            private ReplayTvChildFragmentBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.replayTvChildFragment = Preconditions.checkNotNull((ReplayTvChildFragment) instance);
            }

            @Override
            public AndroidInjector build() {
                if (replayTvChildFragment== null) {
                    throw new IllegalStateException(ReplayTvChildFragment.class.getCanonicalName() + " must be set");
                }
                return new ReplayTvChildFragmentInjector();
            }
        }

        /**
         * Injector for PlayingNowChildFragment; casts and then sets viewModelFactory from
         * sessionProvider.
         */
        final class PlayingNowChildFragmentInjector implements PlayingNowChildFragmentSubcomponent.Builder {

            private PlayingNowChildFragmentInjector() {}

            @Override
            public void inject(Object instance) {
               PlayingNowChildFragment playingNowChildFragment = (PlayingNowChildFragment) instance;
                playingNowChildFragment.viewModelFactory = sessionProvider.get();
            }
        }

        /**
         * Builder for the PlayingNowChildFragment key with the same seed check as the other
         * fragment builders.
         */
        final class PlayingNowChildFragmentBuilder extends PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl {
            private PlayingNowChildFragment playingNowChildFragment;

            private PlayingNowChildFragmentBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.playingNowChildFragment = Preconditions.checkNotNull((PlayingNowChildFragment) instance);
            }

            @Override
            public AndroidInjector build() {
                if (playingNowChildFragment== null) {
                    throw new IllegalStateException(PlayingNowChildFragment.class.getCanonicalName() + " must be set");
                }
                return new PlayingNowChildFragmentInjector();
            }
        }

        /**
         * Injector for ProgramFragmentLandscape; the landscape and portrait injectors are separate
         * classes but set the same viewModelFactory field from the same provider.
         */
        final class ProgramFragmentLandscapeInjector implements ProgramFragmentLandscapeSubcomponent.Builder {

            private ProgramFragmentLandscapeInjector() {}

            @Override
            public void inject(Object instance) {
                ProgramFragmentLandscape progFragment = (ProgramFragmentLandscape) instance;
                progFragment.viewModelFactory = sessionProvider.get();
            }
        }

        /**
         * Builder for the ProgramFragmentLandscape key; seedInstance accepts only
         * ProgramFragmentLandscape instances.
         */
        final class ProgramFragmentLandscapeBuilder extends ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl {
            private ProgramFragmentLandscape programFragmentLandscape;

            private ProgramFragmentLandscapeBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.programFragmentLandscape = Preconditions.checkNotNull((ProgramFragmentLandscape) instance);
            }

            @Override
            public AndroidInjector build() {
                if (programFragmentLandscape== null) {
                    throw new IllegalStateException(ProgramFragmentLandscape.class.getCanonicalName() + " must be set");
                }
                return new ProgramFragmentLandscapeInjector();
            }
        }

        /**
         * Injector for ProgramFragmentPortrait; it casts to the portrait class, so passing a
         * landscape fragment throws ClassCastException.
         */
        final class ProgramFragmentPortraitInjector implements ProgramFragmentPortraitSubcomponent.Builder {

            private ProgramFragmentPortraitInjector() {}

            @Override
            public void inject(Object instance) {
                ProgramFragmentPortrait progFragment = (ProgramFragmentPortrait) instance;
                progFragment.viewModelFactory = sessionProvider.get();
            }
        }

        /**
         * Builder for the ProgramFragmentPortrait key; build fails with IllegalStateException
         * naming ProgramFragmentPortrait if no seed was given.
         */
        final class ProgramFragmentPortraitBuilder extends ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl {
            private ProgramFragmentPortrait programFragmentPortrait;

            private ProgramFragmentPortraitBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.programFragmentPortrait = Preconditions.checkNotNull((ProgramFragmentPortrait) instance);
            }

            @Override
            public AndroidInjector build() {
                if (programFragmentPortrait== null) {
                    throw new IllegalStateException(ProgramFragmentPortrait.class.getCanonicalName() + " must be set");
                }
                return new ProgramFragmentPortraitInjector();
            }
        }

        /**
         * Injector for ChannelDayFragment; the cast is to ChannelDayFragment, and the only field
         * set is viewModelFactory from sessionProvider.
         */
        final class ChannelDetailsInjector implements ChannelDetailsFragmentSubcomponent.Builder {

            private ChannelDetailsInjector() {}

            @Override
            public void inject(Object instance) {
                ChannelDayFragment chDetails = (ChannelDayFragment) instance;
                chDetails.viewModelFactory = sessionProvider.get();
            }
        }

        /**
         * Builder for the ChannelDayFragment key; it follows the same seed-then-build order as
         * every builder in this class.
         */
        final class ChannelDetailsBuilder extends ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl {
            private ChannelDayFragment channelDetails;

            private ChannelDetailsBuilder() {}

            @Override
            public void seedInstance(Object instance) {
                this.channelDetails = Preconditions.checkNotNull((ChannelDayFragment) instance);
            }

            @Override
            public AndroidInjector build() {
                if (channelDetails== null) {
                    throw new IllegalStateException(ChannelDayFragment.class.getCanonicalName() + " must be set");
                }
                // Returns a new ChannelDetailsInjector per call once channelDetails has been
                // seeded.
                return new ChannelDetailsInjector();
            }
        }
    }
}
