/*
 * Wires a broadcast receiver, the details activity and the fragments that activity hosts into a
 * dependency graph built on Dagger's Android injector types. Each target is reached the same way:
 * a provider hands out a fresh builder, the caller seeds it with the target through seedInstance,
 * build() checks that a seed was stored and returns an injector, and that injector's inject copies
 * shared objects into the target's fields. The shared objects come from three package-private
 * providers on the outer component, which the nested injectors read through AppComponentImpl.this
 * on every injection. The details activity injector also fills a map from fragment class to
 * builder provider, so the fragments it hosts are resolved through the builders in this file.
 * seedInstance must precede build(), or build() throws IllegalStateException.
 */
package gr.dorvovik.cosmotetv.companion.di;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.db.AppDatabase;
import gr.dorvovik.cosmotetv.companion.di.module.BindActionReceiver;
import gr.dorvovik.cosmotetv.companion.di.module.BindAddStbFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindBaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindChannelDayFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindHelpFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindPairStbFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindPlayingNowChildFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindPlayingNowFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindProgramFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindProgramFragmentLandscape;
import gr.dorvovik.cosmotetv.companion.di.module.BindProgramFragmentPortrait;
import gr.dorvovik.cosmotetv.companion.di.module.BindRenameStbFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindReplayTvChildFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindReplayTvFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindSearchFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindSeriesDetailsFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindStbManagementFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindVodDetailsActivity;
import gr.dorvovik.cosmotetv.companion.di.module.BindVodDetailsFragment;
import gr.dorvovik.cosmotetv.companion.di.module.BindVodFragment;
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
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;

import java.util.Collections;

import javax.inject.Provider;

// Application component: holds the shared providers and the subcomponent builders and injectors
// that wire receivers, activities and fragments into the dependency graph.
public final class AppComponentImpl implements AppComponent {
    /**
     * Each call to get() returns a new, unseeded receiver builder, so no seed carries over from
     * one receiver injection to the next. The caller must still seed that builder before building
     * it.
     */
    private Provider<BindActionReceiver.ActionReceiverSubcomponent.Builder> actionReceiverBuilderProvider =
            new Provider<BindActionReceiver.ActionReceiverSubcomponent.Builder>() {
        @Override
        public final BindActionReceiver.ActionReceiverSubcomponent.Builder get() {
            return new ActionReceiverSubcomponentBuilder((byte) 0);
        }
    };
    private Provider<Application> applicationProvider;
    private Provider<okhttp3.x> okHttpProvider;
    private Provider<ObjectMapper> objectMapperProvider;
    /**
     * Package-private so the nested injectors can read it through AppComponentImpl.this. The
     * activity, the four box-management fragments and the details fragment each take a repository
     * from here with one get() per injection, so whether they share an instance depends on this
     * provider.
     */
    Provider<UpnpDeviceRepository> upnpDeviceRepositoryProvider;
    private Provider<EpgInterface> epgInterfaceProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    /**
     * Read only by the details activity injector, which calls get() once per inject. No fragment
     * injector in this class reads it.
     */
    Provider<LoginController> loginControllerProvider;
    /**
     * The view-model factory source for the activity and for most fragment injectors below. Each
     * of them calls get() here during every inject, so any sharing of one factory between screens
     * is decided by this provider, not by the injectors.
     */
    Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Turns a seeded receiver into an injector. The receiver it stores is used only for the null
     * check in build(); the returned injector gets its target again as the argument of inject.
     */
    final class ActionReceiverSubcomponentBuilder extends BindActionReceiver.ActionReceiverSubcomponent.Builder {
        private ActionReceiver actionReceiver;

        private ActionReceiverSubcomponentBuilder() {}

        /**
         * Every caller passes 0 and the value is never read. The call only chains to the private
         * no-argument constructor.
         */
        ActionReceiverSubcomponentBuilder(byte ignored) {
            this();
        }

        /**
         * The cast runs first, so a non-receiver argument fails with ClassCastException. A null
         * argument passes the cast and is then rejected by checkNotNull, which leaves the field
         * unset.
         */
        @Override
        public final void seedInstance(Object instance) {
            actionReceiver = Preconditions.checkNotNull((ActionReceiver) instance);
        }

        /**
         * Returns a new receiver injector on every call. Building without a successful
         * seedInstance throws IllegalStateException with the message "<canonical receiver class
         * name> must be set".
         */
        @Override
        public final AndroidInjector build() {
            if (actionReceiver == null) {
                throw new IllegalStateException(ActionReceiver.class.getCanonicalName() + " must be set");
            }
            return new ActionReceiverSubcomponentImpl((byte) 0);
        }
    }

    /**
     * Injector for the details activity. It owns eighteen fragment builder providers and puts them
     * into the activity's fragment injector map.
     */
    final class VodDetailsSubcomponentImpl implements BindVodDetailsActivity.VodDetailsActivitySubcomponent {
        /**
         * These provider fields belong to one activity injector instance. Every inject call builds
         * a new map from the same eighteen provider objects, while each get() on a provider still
         * yields a fresh, unseeded builder. This one leads to an injector that sets nothing on the
         * base fragment.
         */
        private Provider<BindBaseUpnpFragment.BaseUpnpFragmentSubcomponent.Builder> baseUpnpFragmentBuilderProvider =
                new Provider<BindBaseUpnpFragment.BaseUpnpFragmentSubcomponent.Builder>() {
            @Override
            public final BindBaseUpnpFragment.BaseUpnpFragmentSubcomponent.Builder get() {
                return new BaseUpnpFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Leads to an injector that sets only the playing-now fragment's view-model factory.
         */
        private Provider<BindPlayingNowFragment.PlayingNowFragmentSubcomponent.Builder> playingNowFragmentBuilderProvider =
                new Provider<BindPlayingNowFragment.PlayingNowFragmentSubcomponent.Builder>() {
            @Override
            public final BindPlayingNowFragment.PlayingNowFragmentSubcomponent.Builder get() {
                return new PlayingNowFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Leads to an injector that sets only the replay child fragment's view-model factory.
         */
        private Provider<BindReplayTvChildFragment.ReplayTvChildFragmentSubcomponent.Builder> replayTvChildFragmentBuilderProvider =
                new Provider<BindReplayTvChildFragment.ReplayTvChildFragmentSubcomponent.Builder>() {
            @Override
            public final BindReplayTvChildFragment.ReplayTvChildFragmentSubcomponent.Builder get() {
                return new ReplayTvChildFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Leads to an injector that sets only the playing-now child fragment's view-model factory.
         */
        private Provider<BindPlayingNowChildFragment.PlayingNowChildFragmentSubcomponent.Builder> playingNowChildFragmentBuilderProvider =
                new Provider<BindPlayingNowChildFragment.PlayingNowChildFragmentSubcomponent.Builder>() {
            @Override
            public final BindPlayingNowChildFragment.PlayingNowChildFragmentSubcomponent.Builder get() {
                return new PlayingNowChildFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * The landscape and portrait program fragments have separate keys in the map, so each
         * orientation is looked up by its own class and gets its own builder.
         */
        private Provider<BindProgramFragmentLandscape.ProgramFragmentLandscapeSubcomponent.Builder> programFragmentLandscapeBuilderProvider =
                new Provider<BindProgramFragmentLandscape.ProgramFragmentLandscapeSubcomponent.Builder>() {
            @Override
            public final BindProgramFragmentLandscape.ProgramFragmentLandscapeSubcomponent.Builder get() {
                return new ProgramFragmentLandscapeSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<BindProgramFragmentPortrait.ProgramFragmentPortraitSubcomponent.Builder> programFragmentPortraitBuilderProvider =
                new Provider<BindProgramFragmentPortrait.ProgramFragmentPortraitSubcomponent.Builder>() {
            @Override
            public final BindProgramFragmentPortrait.ProgramFragmentPortraitSubcomponent.Builder get() {
                return new ProgramFragmentPortraitSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Leads to an injector that sets only the channel-day fragment's view-model factory.
         */
        private Provider<BindChannelDayFragment.ChannelDayFragmentSubcomponent.Builder> channelDayFragmentBuilderProvider =
                new Provider<BindChannelDayFragment.ChannelDayFragmentSubcomponent.Builder>() {
            @Override
            public final BindChannelDayFragment.ChannelDayFragmentSubcomponent.Builder get() {
                return new ChannelDayFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<BindProgramFragment.ProgramFragmentSubcomponent.Builder> programFragmentBuilderProvider =
                new Provider<BindProgramFragment.ProgramFragmentSubcomponent.Builder>() {
            @Override
            public final BindProgramFragment.ProgramFragmentSubcomponent.Builder get() {
                return new ProgramFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Leads to an injector that sets only the replay fragment's view-model factory.
         */
        private Provider<BindReplayTvFragment.ReplayTvFragmentSubcomponent.Builder> replayTvFragmentBuilderProvider =
                new Provider<BindReplayTvFragment.ReplayTvFragmentSubcomponent.Builder>() {
            @Override
            public final BindReplayTvFragment.ReplayTvFragmentSubcomponent.Builder get() {
                return new ReplayTvFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Its injector sets nothing, so searching fragments receive no dependencies from this
         * graph, although a seed is still required before build().
         */
        private Provider<BindSearchFragment.SearchFragmentSubcomponent.Builder> searchFragmentBuilderProvider =
                new Provider<BindSearchFragment.SearchFragmentSubcomponent.Builder>() {
            @Override
            public final BindSearchFragment.SearchFragmentSubcomponent.Builder get() {
                return new SearchFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Along with the add, pair and rename providers below, this leads to an injector that sets
         * the device repository rather than a view-model factory.
         */
        private Provider<BindStbManagementFragment.StbManagementFragmentSubcomponent.Builder> stbManagementFragmentBuilderProvider =
                new Provider<BindStbManagementFragment.StbManagementFragmentSubcomponent.Builder>() {
            @Override
            public final BindStbManagementFragment.StbManagementFragmentSubcomponent.Builder get() {
                return new StbManagementFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<BindVodFragment.VodFragmentSubcomponent.Builder> vodFragmentBuilderProvider =
                new Provider<BindVodFragment.VodFragmentSubcomponent.Builder>() {
            @Override
            public final BindVodFragment.VodFragmentSubcomponent.Builder get() {
                return new VodFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Like search and the base fragment, the help fragment's injector sets nothing.
         */
        private Provider<BindHelpFragment.HelpFragmentSubcomponent.Builder> helpFragmentBuilderProvider =
                new Provider<BindHelpFragment.HelpFragmentSubcomponent.Builder>() {
            @Override
            public final BindHelpFragment.HelpFragmentSubcomponent.Builder get() {
                return new HelpFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * The only fragment injector in this class that sets two fields: the view-model factory
         * and the device repository.
         */
        private Provider<BindVodDetailsFragment.VodDetailsFragmentSubcomponent.Builder> vodDetailsFragmentBuilderProvider =
                new Provider<BindVodDetailsFragment.VodDetailsFragmentSubcomponent.Builder>() {
            @Override
            public final BindVodDetailsFragment.VodDetailsFragmentSubcomponent.Builder get() {
                return new VodDetailsFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<BindSeriesDetailsFragment.SeriesDetailsFragmentSubcomponent.Builder> seriesDetailsFragmentBuilderProvider =
                new Provider<BindSeriesDetailsFragment.SeriesDetailsFragmentSubcomponent.Builder>() {
            @Override
            public final BindSeriesDetailsFragment.SeriesDetailsFragmentSubcomponent.Builder get() {
                return new SeriesDetailsFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<BindAddStbFragment.AddStbFragmentSubcomponent.Builder> addStbFragmentBuilderProvider =
                new Provider<BindAddStbFragment.AddStbFragmentSubcomponent.Builder>() {
            @Override
            public final BindAddStbFragment.AddStbFragmentSubcomponent.Builder get() {
                return new AddStbFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<BindPairStbFragment.PairStbFragmentSubcomponent.Builder> pairStbFragmentBuilderProvider =
                new Provider<BindPairStbFragment.PairStbFragmentSubcomponent.Builder>() {
            @Override
            public final BindPairStbFragment.PairStbFragmentSubcomponent.Builder get() {
                return new PairStbFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<BindRenameStbFragment.RenameStbFragmentSubcomponent.Builder> renameStbFragmentBuilderProvider =
                new Provider<BindRenameStbFragment.RenameStbFragmentSubcomponent.Builder>() {
            @Override
            public final BindRenameStbFragment.RenameStbFragmentSubcomponent.Builder get() {
                return new RenameStbFragmentSubcomponentBuilder((byte) 0);
            }
        };

        /**
         * The enclosing component passes 0, which is never read. The call only chains to the
         * private constructor at the end of this class.
         */
        VodDetailsSubcomponentImpl(byte ignored) {
            this();
        }

        /**
         * Sets four activity fields in this order: device repository, fragment injector, login
         * controller, view-model factory. Each value comes from a fresh get(). If a provider
         * throws, the fields set before it keep their new values and the fields after it are left
         * as they were.
         */
        @Override
        public final void inject(Object instance) {
            // Any argument other than the details activity fails here with ClassCastException,
            // before any field is written.
            VodDetailsActivity activity = (VodDetailsActivity) instance;
            // The map passed below has a size hint of 18 and exactly 18 put calls, one per
            // provider field. Adding a hosted fragment therefore needs a new provider field, a put
            // keyed by its class and, to keep the hint exact, a larger count. The builder for a
            // fragment class missing from the map cannot be looked up there.
            activity.deviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
            // Fragment injector map: every builder comes from this subcomponent.
            activity.dispatchingAndroidInjector = a.a.d_2.a(MapBuilder.<Class<?>, Provider<?>>newMapBuilder(18)
                    .put(BaseUpnpFragment.class, baseUpnpFragmentBuilderProvider)
                    .put(PlayingNowFragment.class, playingNowFragmentBuilderProvider)
                    .put(ProgramFragment.class, programFragmentBuilderProvider)
                    .put(ReplayTvFragment.class, replayTvFragmentBuilderProvider)
                    .put(SearchFragment.class, searchFragmentBuilderProvider)
                    .put(StbManagementFragment.class, stbManagementFragmentBuilderProvider)
                    .put(VodFragment.class, vodFragmentBuilderProvider).put(HelpFragment.class, helpFragmentBuilderProvider)
                    .put(VodDetailsFragment.class, vodDetailsFragmentBuilderProvider)
                    .put(SeriesDetailsFragment.class, seriesDetailsFragmentBuilderProvider)
                    .put(AddStbFragment.class, addStbFragmentBuilderProvider)
                    .put(PairStbFragment.class, pairStbFragmentBuilderProvider)
                    .put(RenameStbFragment.class, renameStbFragmentBuilderProvider)
                    .put(ReplayTvChildFragment.class, replayTvChildFragmentBuilderProvider)
                    .put(PlayingNowChildFragment.class, playingNowChildFragmentBuilderProvider)
                    .put(ProgramFragmentLandscape.class, programFragmentLandscapeBuilderProvider)
                    .put(ProgramFragmentPortrait.class, programFragmentPortraitBuilderProvider)
                    .put(ChannelDayFragment.class, channelDayFragmentBuilderProvider).build(),
                    Collections.emptyMap());
            // Only the activity receives the login controller. No fragment injector reads this
            // provider.
            activity.loginController = AppComponentImpl.this.loginControllerProvider.get();
            // Written last, so if an earlier provider throws, this field keeps whatever value it
            // had.
            activity.viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
        }

        private VodDetailsSubcomponentImpl() {}

        /**
         * Injector for the channel-day fragment. It reads the view-model factory provider of the
         * outer component at the moment of each inject, not when the injector was built.
         */
        final class ChannelDayFragmentSubcomponentImpl implements BindChannelDayFragment.ChannelDayFragmentSubcomponent {
            ChannelDayFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            /**
             * Another fragment type fails with ClassCastException. Injecting the same fragment
             * twice overwrites the factory with the result of a second get().
             */
            @Override
            public final void inject(Object instance) {
                ((ChannelDayFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
            }

            private ChannelDayFragmentSubcomponentImpl() {}
        }

        /**
         * Builds the channel-day injector. The seeded fragment is only null-checked and is not
         * handed to the injector.
         */
        final class ChannelDayFragmentSubcomponentBuilder extends BindChannelDayFragment.ChannelDayFragmentSubcomponent.Builder {
            private ChannelDayFragment fragment;

            private ChannelDayFragmentSubcomponentBuilder() {}

            ChannelDayFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            /**
             * The cast comes before the null check. A null seed is rejected by checkNotNull and
             * leaves the builder unseeded, so a later build() still fails.
             */
            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((ChannelDayFragment) instance);
            }

            /**
             * Throws IllegalStateException naming ChannelDayFragment if no seed was stored.
             * Otherwise it returns a new injector on each call, so building twice yields two
             * independent injectors.
             */
            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(ChannelDayFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new ChannelDayFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the portrait program fragment. It writes only the view-model factory.
         */
        final class ProgramFragmentPortraitSubcomponentImpl implements BindProgramFragmentPortrait.ProgramFragmentPortraitSubcomponent {
            ProgramFragmentPortraitSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((ProgramFragmentPortrait) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
            }

            private ProgramFragmentPortraitSubcomponentImpl() {}
        }

        /**
         * Reachable only through programFragmentPortraitBuilderProvider, which creates one of
         * these per get().
         */
        final class ProgramFragmentPortraitSubcomponentBuilder extends BindProgramFragmentPortrait.ProgramFragmentPortraitSubcomponent.Builder {
            private ProgramFragmentPortrait fragment;

            private ProgramFragmentPortraitSubcomponentBuilder() {}

            ProgramFragmentPortraitSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((ProgramFragmentPortrait) instance);
            }

            /**
             * An unseeded builder throws here with ProgramFragmentPortrait's canonical name
             * followed by " must be set".
             */
            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(ProgramFragmentPortrait.class.getCanonicalName() + " must be set");
                }
                return new ProgramFragmentPortraitSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the landscape program fragment. Its body is the same as the portrait one,
         * but it casts to the landscape class, so passing a portrait fragment fails.
         */
        final class ProgramFragmentLandscapeSubcomponentImpl implements BindProgramFragmentLandscape.ProgramFragmentLandscapeSubcomponent {
            ProgramFragmentLandscapeSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((ProgramFragmentLandscape) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
            }

            private ProgramFragmentLandscapeSubcomponentImpl() {}
        }

        /**
         * Reachable only through programFragmentLandscapeBuilderProvider.
         */
        final class ProgramFragmentLandscapeSubcomponentBuilder extends BindProgramFragmentLandscape.ProgramFragmentLandscapeSubcomponent.Builder {
            private ProgramFragmentLandscape fragment;

            private ProgramFragmentLandscapeSubcomponentBuilder() {}

            ProgramFragmentLandscapeSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((ProgramFragmentLandscape) instance);
            }

            /**
             * The seed check guards only against a missing seed. The returned injector holds no
             * reference to the seeded fragment.
             */
            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(ProgramFragmentLandscape.class.getCanonicalName() + " must be set");
                }
                return new ProgramFragmentLandscapeSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the playing-now child fragment. It sets its view-model factory from the
         * outer provider.
         */
        final class PlayingNowChildFragmentSubcomponentImpl implements BindPlayingNowChildFragment.PlayingNowChildFragmentSubcomponent {
            PlayingNowChildFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((PlayingNowChildFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
            }

            private PlayingNowChildFragmentSubcomponentImpl() {}
        }

        /**
         * Stores the seeded child fragment only so that build() can tell whether seeding happened.
         */
        final class PlayingNowChildFragmentSubcomponentBuilder extends BindPlayingNowChildFragment.PlayingNowChildFragmentSubcomponent.Builder {
            private PlayingNowChildFragment fragment;

            private PlayingNowChildFragmentSubcomponentBuilder() {}

            PlayingNowChildFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((PlayingNowChildFragment) instance);
            }

            /**
             * Fails with IllegalStateException naming PlayingNowChildFragment when unseeded.
             */
            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(PlayingNowChildFragment.class.getCanonicalName() + " must be set");
                }
                return new PlayingNowChildFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the replay child fragment. It writes only the view-model factory, read
         * afresh on each call.
         */
        final class ReplayTvChildFragmentSubcomponentImpl implements BindReplayTvChildFragment.ReplayTvChildFragmentSubcomponent {
            ReplayTvChildFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((ReplayTvChildFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
            }

            private ReplayTvChildFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for the replay child injector, obtained from
         * replayTvChildFragmentBuilderProvider. As with the other builders, the seed must be
         * non-null and of this exact type.
         */
        final class ReplayTvChildFragmentSubcomponentBuilder extends BindReplayTvChildFragment.ReplayTvChildFragmentSubcomponent.Builder {
            private ReplayTvChildFragment fragment;

            private ReplayTvChildFragmentSubcomponentBuilder() {}

            ReplayTvChildFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((ReplayTvChildFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(ReplayTvChildFragment.class.getCanonicalName() + " must be set");
                }
                return new ReplayTvChildFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the rename fragment. It sets the device repository and no view-model
         * factory.
         */
        final class RenameStbFragmentSubcomponentImpl implements BindRenameStbFragment.RenameStbFragmentSubcomponent {
            RenameStbFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            /**
             * Reads upnpDeviceRepositoryProvider through the outer component on each call. Any
             * sharing with the activity's repository therefore depends on that provider returning
             * the same object.
             */
            @Override
            public final void inject(Object instance) {
                ((RenameStbFragment) instance).upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
            }

            private RenameStbFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for the rename injector. It requires a non-null RenameStbFragment seed before
         * build().
         */
        final class RenameStbFragmentSubcomponentBuilder extends BindRenameStbFragment.RenameStbFragmentSubcomponent.Builder {
            private RenameStbFragment fragment;

            private RenameStbFragmentSubcomponentBuilder() {}

            RenameStbFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((RenameStbFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(RenameStbFragment.class.getCanonicalName() + " must be set");
                }
                return new RenameStbFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the pairing fragment. Like rename, add and management, it receives only the
         * device repository.
         */
        final class PairStbFragmentSubcomponentImpl implements BindPairStbFragment.PairStbFragmentSubcomponent {
            PairStbFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((PairStbFragment) instance).upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
            }

            private PairStbFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for the pairing injector, created per get() of pairStbFragmentBuilderProvider.
         */
        final class PairStbFragmentSubcomponentBuilder extends BindPairStbFragment.PairStbFragmentSubcomponent.Builder {
            private PairStbFragment fragment;

            private PairStbFragmentSubcomponentBuilder() {}

            PairStbFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((PairStbFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(PairStbFragment.class.getCanonicalName() + " must be set");
                }
                return new PairStbFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the add fragment. It sets only the device repository.
         */
        final class AddStbFragmentSubcomponentImpl implements BindAddStbFragment.AddStbFragmentSubcomponent {
            AddStbFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((AddStbFragment) instance).upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
            }

            private AddStbFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for the add injector. Its build() names the nested class through
         * VodDetailsSubcomponentImpl, which resolves to the same add injector type as the
         * unqualified name.
         */
        final class AddStbFragmentSubcomponentBuilder extends BindAddStbFragment.AddStbFragmentSubcomponent.Builder {
            private AddStbFragment fragment;

            private AddStbFragmentSubcomponentBuilder() {}

            AddStbFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((AddStbFragment) instance);
            }

            /**
             * Throws IllegalStateException naming AddStbFragment if unseeded. The new injector is
             * created as an inner object of the current activity injector, so it can reach the
             * outer component's providers.
             */
            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(AddStbFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new VodDetailsSubcomponentImpl.AddStbFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the series details fragment. It sets only the view-model factory.
         */
        final class SeriesDetailsFragmentSubcomponentImpl implements BindSeriesDetailsFragment.SeriesDetailsFragmentSubcomponent {
            SeriesDetailsFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((SeriesDetailsFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
            }

            private SeriesDetailsFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for the series details injector, obtained from
         * seriesDetailsFragmentBuilderProvider.
         */
        final class SeriesDetailsFragmentSubcomponentBuilder extends BindSeriesDetailsFragment.SeriesDetailsFragmentSubcomponent.Builder {
            private SeriesDetailsFragment fragment;

            private SeriesDetailsFragmentSubcomponentBuilder() {}

            SeriesDetailsFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((SeriesDetailsFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(SeriesDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new SeriesDetailsFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the details fragment, the one fragment here that receives both the
         * view-model factory and the device repository.
         */
        final class VodDetailsFragmentSubcomponentImpl implements BindVodDetailsFragment.VodDetailsFragmentSubcomponent {
            VodDetailsFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            /**
             * The factory is written before the repository. If the repository provider throws, the
             * factory stays set and the repository field is left as it was.
             */
            @Override
            public final void inject(Object instance) {
                VodDetailsFragment fragment = (VodDetailsFragment) instance;
                fragment.viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
                fragment.upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
            }

            private VodDetailsFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for the details fragment injector. It requires a non-null VodDetailsFragment
         * seed.
         */
        final class VodDetailsFragmentSubcomponentBuilder extends BindVodDetailsFragment.VodDetailsFragmentSubcomponent.Builder {
            private VodDetailsFragment fragment;

            private VodDetailsFragmentSubcomponentBuilder() {}

            VodDetailsFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((VodDetailsFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(VodDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new VodDetailsFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector whose inject does nothing. It exists so that the help fragment still has an
         * entry in the activity's map.
         */
        final class HelpFragmentSubcomponentImpl implements BindHelpFragment.HelpFragmentSubcomponent {
            HelpFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            private HelpFragmentSubcomponentImpl() {}

            // The help fragment has no injected members.
            @Override
            public final void inject(Object instance) {}
        }

        /**
         * Even though its injector sets nothing, this builder rejects build() until a non-null
         * HelpFragment has been seeded.
         */
        final class HelpFragmentSubcomponentBuilder extends BindHelpFragment.HelpFragmentSubcomponent.Builder {
            private HelpFragment fragment;

            private HelpFragmentSubcomponentBuilder() {}

            HelpFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((HelpFragment) instance);
            }

            /**
             * On success, returns a new no-op injector. On failure, the message names
             * HelpFragment.
             */
            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(HelpFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new HelpFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the on-demand listing fragment. It sets only the view-model factory.
         */
        final class VodFragmentSubcomponentImpl implements BindVodFragment.VodFragmentSubcomponent {
            VodFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void inject(Object instance) {
                ((VodFragment) instance).viewModelFactory = AppComponentImpl.this.viewModelFactoryProvider.get();
            }

            private VodFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for the listing injector, created per get() of vodFragmentBuilderProvider.
         */
        final class VodFragmentSubcomponentBuilder extends BindVodFragment.VodFragmentSubcomponent.Builder {
            private VodFragment fragment;

            private VodFragmentSubcomponentBuilder() {}

            VodFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((VodFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(VodFragment.class.getCanonicalName() + " must be set");
                }
                return new VodFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the box management fragment. It sets only the device repository, the same
         * provider the add, pair and rename injectors use.
         */
        final class StbManagementFragmentSubcomponentImpl implements BindStbManagementFragment.StbManagementFragmentSubcomponent {
            StbManagementFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            /**
             * A non-StbManagementFragment argument fails with ClassCastException. A repeated
             * inject replaces the repository with a fresh get() result.
             */
            @Override
            public final void inject(Object instance) {
                ((StbManagementFragment) instance).upnpDeviceRepository = AppComponentImpl.this.upnpDeviceRepositoryProvider.get();
            }

            private StbManagementFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for the management injector. It rejects a null seed and an unseeded build().
         */
        final class StbManagementFragmentSubcomponentBuilder extends BindStbManagementFragment.StbManagementFragmentSubcomponent.Builder {
            private StbManagementFragment fragment;

            private StbManagementFragmentSubcomponentBuilder() {}

            StbManagementFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((StbManagementFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(StbManagementFragment.class.getCanonicalName() + " must be set");
                }
                return new StbManagementFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector whose inject does nothing. Its only role is to give the search fragment a
         * resolvable entry.
         */
        final class SearchFragmentSubcomponentImpl implements BindSearchFragment.SearchFragmentSubcomponent {
            SearchFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            private SearchFragmentSubcomponentImpl() {}

            // The search fragment has no injected members.
            @Override
            public final void inject(Object instance) {}
        }

        /**
         * Still enforces a non-null SearchFragment seed, even though nothing is injected.
         */
        final class SearchFragmentSubcomponentBuilder extends BindSearchFragment.SearchFragmentSubcomponent.Builder {
            private SearchFragment fragment;

            private SearchFragmentSubcomponentBuilder() {}

            SearchFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((SearchFragment) instance);
            }

            /**
             * Returns a new no-op injector, or throws IllegalStateException naming SearchFragment
             * when unseeded.
             */
            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(SearchFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new SearchFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the replay fragment. It writes only the view-model factory.
         */
        final class ReplayTvFragmentSubcomponentImpl implements BindReplayTvFragment.ReplayTvFragmentSubcomponent {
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
         * Builder for the replay injector, created per get() of replayTvFragmentBuilderProvider.
         */
        final class ReplayTvFragmentSubcomponentBuilder extends BindReplayTvFragment.ReplayTvFragmentSubcomponent.Builder {
            private ReplayTvFragment fragment;

            private ReplayTvFragmentSubcomponentBuilder() {}

            ReplayTvFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((ReplayTvFragment) instance);
            }

            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(ReplayTvFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new ReplayTvFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the program fragment keyed by ProgramFragment itself. The landscape and
         * portrait fragments have their own injectors above.
         */
        final class ProgramFragmentSubcomponentImpl implements BindProgramFragment.ProgramFragmentSubcomponent {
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
         * Builder for the program injector. The cast in seedInstance accepts only ProgramFragment
         * or a subtype of it.
         */
        final class ProgramFragmentSubcomponentBuilder extends BindProgramFragment.ProgramFragmentSubcomponent.Builder {
            private ProgramFragment fragment;

            private ProgramFragmentSubcomponentBuilder() {}

            ProgramFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((ProgramFragment) instance);
            }

            /**
             * Fails with IllegalStateException naming ProgramFragment when no seed was stored.
             * Otherwise it returns a new injector.
             */
            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(ProgramFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new ProgramFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector for the playing-now fragment. It sets only the view-model factory.
         */
        final class PlayingNowFragmentSubcomponentImpl implements BindPlayingNowFragment.PlayingNowFragmentSubcomponent {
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
         * Builder for the playing-now injector, distinct from the child fragment's builder above.
         */
        final class PlayingNowFragmentSubcomponentBuilder extends BindPlayingNowFragment.PlayingNowFragmentSubcomponent.Builder {
            private PlayingNowFragment fragment;

            private PlayingNowFragmentSubcomponentBuilder() {}

            PlayingNowFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((PlayingNowFragment) instance);
            }

            /**
             * The message uses PlayingNowFragment's canonical name followed by " must be set".
             */
            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(PlayingNowFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new PlayingNowFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injector with an empty inject, registered under BaseUpnpFragment.class in the activity's
         * map.
         */
        final class BaseUpnpFragmentSubcomponentImpl implements BindBaseUpnpFragment.BaseUpnpFragmentSubcomponent {
            BaseUpnpFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            private BaseUpnpFragmentSubcomponentImpl() {}

            // The base fragment has no injected members.
            @Override
            public final void inject(Object instance) {}
        }

        /**
         * Builder for the base fragment injector. It requires a non-null BaseUpnpFragment seed.
         */
        final class BaseUpnpFragmentSubcomponentBuilder extends BindBaseUpnpFragment.BaseUpnpFragmentSubcomponent.Builder {
            private BaseUpnpFragment fragment;

            private BaseUpnpFragmentSubcomponentBuilder() {}

            BaseUpnpFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object instance) {
                fragment = Preconditions.checkNotNull((BaseUpnpFragment) instance);
            }

            /**
             * Returns a new no-op injector on each call, or throws IllegalStateException naming
             * BaseUpnpFragment when unseeded.
             */
            @Override
            public final AndroidInjector build() {
                if (fragment == null) {
                    throw new IllegalStateException(BaseUpnpFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new BaseUpnpFragmentSubcomponentImpl((byte) 0);
            }
        }
    }
}
