/*
 * Gives a broadcast receiver, activities and fragments their dependencies by copying objects from
 * shared Provider fields into the fields of those components. Most component types are handled in
 * two steps: a builder's b(Object) records the instance, then its a() refuses to go on unless that
 * happened and returns an injector whose a(Object) writes the fields. Injectors that write
 * anything call get() on settingsProvider, sessionProvider or analyticsProvider at injection time,
 * so those fields must hold providers before such an injector runs. The splash screen injector
 * also gives its activity a fragment injector keyed by fragment class, where each key maps to a
 * provider that makes a new builder on every call.
 */
package gr.dorvovik.cosmotetv.companion.di;

import gr.dorvovik.cosmotetv.companion.BaseActivity;
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.db.AppDatabase;
import gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ApplicationSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.BaseFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ChannelDetailsFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.MainSubcomponent;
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
import gr.dorvovik.cosmotetv.companion.di2.SetupStbSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.SplashScreenSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.module.StbManagementSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule;
import gr.dorvovik.cosmotetv.companion.epg.LoginController;
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository;
import gr.dorvovik.cosmotetv.companion.ui.MainActivity;
import gr.dorvovik.cosmotetv.companion.ui.SplashScreenActivity;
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
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;
import gr.dorvovik.cosmotetv.companion.utils.AppConfig;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Every nested class is an inner (non-static) class, so each builder and injector belongs to one
 * AppComponentImpl and reads that instance's provider fields.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Each get() returns a new SetupStbActivityBuilder, so builder state never carries over from
     * one request to the next.
     */
    private Provider<SetupStbSubcomponent.Builder.BuilderImpl> setupStbActivityBuilderProvider = new Provider() {
        @Override
        public final Object get() {
            return new SetupStbActivityBuilder((byte) 0);
        }
    };

    private Provider<AppConfig> utilsProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    /**
     * Package-visible and read by the ActionReceiver, AddStbFragment, StbManagementFragment and
     * VodDetailsFragment injectors and by the splash screen injector; it supplies an
     * UpnpDeviceRepository, fetched again with get() on every injection.
     */
    Provider<UpnpDeviceRepository> settingsProvider;
    /**
     * Supplies the LoginController; in this file only the splash screen injector reads it.
     */
    Provider<LoginController> analyticsProvider;
    /**
     * Supplies the ViewModelFactory that most fragment injectors write; get() runs on each
     * injection, so whether fragments share one factory depends on the provider stored here.
     */
    Provider<ViewModelFactory> sessionProvider;

    /**
     * Returned by ActionReceiverSubcomponentBuilder.a(); it keeps no reference to the receiver the
     * builder recorded, so the receiver to fill must be passed again to a(Object).
     */
    final class ActionReceiverMembersInjector implements ActionReceiverSubcomponent.Builder {
        /**
         * The byte argument is ignored and callers here always pass 0; this constructor only
         * forwards to the private no-argument one.
         */
        ActionReceiverMembersInjector(byte b) {
            this();
        }

        /**
         * The cast runs before the assignment, so an argument that is not an ActionReceiver throws
         * ClassCastException and nothing is written.
         */
        @Override
        public final void a(Object instance) {
            ((ActionReceiver) instance).deviceRepository = settingsProvider.get();
        }

        private ActionReceiverMembersInjector() {}
    }

    /**
     * Call b(Object) before a(): the stored receiver only proves that b ran, because a() does not
     * hand it on to the injector it returns.
     */
    final class ActionReceiverSubcomponentBuilder extends ActionReceiverSubcomponent.Builder.BuilderImpl {
        /**
         * Null until b(Object) stores a value; a() checks this field.
         */
        private ActionReceiver actionReceiver;

        private ActionReceiverSubcomponentBuilder() {}

        ActionReceiverSubcomponentBuilder(byte b) {
            this();
        }

        @Override
        public final void b(Object instance) {
            // The cast comes before the call, so passing another type fails here with
            // ClassCastException instead of later in a().
            actionReceiver = a.b.h.a((ActionReceiver) instance);
        }

        @Override
        public final a.a.b_2 a() {
            // For example, calling a() on a new builder throws IllegalStateException with the
            // message "gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver must
            // be set".
            if (actionReceiver == null) {
                throw new IllegalStateException(ActionReceiver.class.getCanonicalName() + " must be set");
            }
            // Each call builds a new injector, so calling a() twice gives two separate injectors
            // that behave the same.
            return new ActionReceiverMembersInjector((byte) 0);
        }
    }

    /**
     * A new instance is made on every MainActivitySubcomponentBuilder.a() call, so each owns its
     * own three provider objects below; its nested classes still reach the outer component's
     * provider fields.
     */
    final class MainActivitySubcomponent implements MainSubcomponent.Builder {
        /**
         * Each get() creates a new ApplicationSubcomponentBuilder, whose a() demands that a
         * BaseUpnpFragment was recorded first.
         */
        private Provider<ApplicationSubcomponent.Builder.BuilderImpl> companionBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ApplicationSubcomponentBuilder((byte) 0);
            }
        };

        /**
         * Each get() creates a new PlayingNowFragmentSubcomponentBuilder, which accepts only a
         * PlayingNowFragment.
         */
        private Provider<PlayingNowSubcomponent.Builder.BuilderImpl> playingNowBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new PlayingNowFragmentSubcomponentBuilder((byte) 0);
            }
        };

        /**
         * The builder this creates records a HelpFragment and yields an injector that writes no
         * fields.
         */
        private Provider<BaseFragmentSubcomponent.Builder.BuilderImpl> browseBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new FragmentSubcomponentBuilder((byte) 0);
            }
        };

        /**
         * Records a RenameStbFragment in b(Object); once one is recorded, a() returns a new
         * RenameStbInjector.
         */
        final class RenameStbBuilder extends RenameStbFragmentSubcomponent.Builder.BuilderImpl {
            private RenameStbFragment renameStbFragment;

            private RenameStbBuilder() {}

            RenameStbBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                renameStbFragment = a.b.h.a((RenameStbFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                // A null field means b(Object) was never called on this builder, so building stops
                // here with IllegalStateException.
                if (renameStbFragment == null) {
                    throw new IllegalStateException(RenameStbFragment.class.getCanonicalName() + " must be set");
                }
                return new RenameStbInjector((byte) 0);
            }
        }

        /**
         * Fills AddStbFragment.upnpDeviceRepository from settingsProvider; the argument must be an
         * AddStbFragment or the cast throws.
         */
        final class StbFragmentMembersInjector implements StbManagementSubcomponent.Builder {
            StbFragmentMembersInjector(byte b) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((AddStbFragment) instance).upnpDeviceRepository = settingsProvider.get();
            }

            private StbFragmentMembersInjector() {}
        }

        /**
         * Pairs with StbFragmentMembersInjector: b(Object) records an AddStbFragment and a()
         * returns that injector once the fragment is set.
         */
        final class StbFragmentSubcomponentBuilder extends StbManagementSubcomponent.Builder.BuilderImpl {
            private AddStbFragment addStbFragment;

            private StbFragmentSubcomponentBuilder() {}

            StbFragmentSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                addStbFragment = a.b.h.a((AddStbFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (addStbFragment == null) {
                    throw new IllegalStateException(AddStbFragment.class.getCanonicalName() + " must be set");
                }
                return new MainActivitySubcomponent.StbFragmentMembersInjector((byte) 0);
            }
        }

        /**
         * Writes only viewModelFactory, taken from sessionProvider at the moment a(Object) runs.
         */
        final class SeriesDetailsFragmentMembersInjector implements SeriesDetailsFragmentModule.Factory {
            SeriesDetailsFragmentMembersInjector(byte b) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((SeriesDetailsFragment) instance).viewModelFactory = sessionProvider.get();
            }

            private SeriesDetailsFragmentMembersInjector() {}
        }

        /**
         * Builds a SeriesDetailsFragmentMembersInjector once a SeriesDetailsFragment has been
         * recorded through b(Object).
         */
        final class SeriesDetailsFragmentSubcomponentBuilder extends SeriesDetailsFragmentModule.Factory.Builder {
            private SeriesDetailsFragment seriesDetailsFragment;

            private SeriesDetailsFragmentSubcomponentBuilder() {}

            SeriesDetailsFragmentSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                seriesDetailsFragment = a.b.h.a((SeriesDetailsFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (seriesDetailsFragment == null) {
                    throw new IllegalStateException(SeriesDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new SeriesDetailsFragmentMembersInjector((byte) 0);
            }
        }

        /**
         * The only fragment injector in this file that writes two fields.
         */
        final class VodDetailsFragmentMembersInjector implements VodDetailsFragmentModule.Factory {
            VodDetailsFragmentMembersInjector(byte b) {
                this();
            }

            @Override
            public final void a(Object instance) {
                // One cast serves both assignments below, so a wrong argument type fails before
                // either field changes.
                VodDetailsFragment fragment = (VodDetailsFragment) instance;
                // viewModelFactory is written first; if sessionProvider.get() throws, preferences
                // stays as it was.
                fragment.viewModelFactory = sessionProvider.get();
                // preferences receives the UpnpDeviceRepository from settingsProvider, so its
                // declared type must accept that object.
                fragment.preferences = settingsProvider.get();
            }

            private VodDetailsFragmentMembersInjector() {}
        }

        /**
         * Builds a VodDetailsFragmentMembersInjector; b(Object) must have recorded a
         * VodDetailsFragment first.
         */
        final class VodDetailsFragmentSubcomponentBuilder extends VodDetailsFragmentModule.Factory.Builder {
            private VodDetailsFragment vodDetailsFragment;

            private VodDetailsFragmentSubcomponentBuilder() {}

            VodDetailsFragmentSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                vodDetailsFragment = a.b.h.a((VodDetailsFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (vodDetailsFragment == null) {
                    throw new IllegalStateException(VodDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new VodDetailsFragmentMembersInjector((byte) 0);
            }
        }

        /**
         * a(Object) ignores its argument, so a HelpFragment built through
         * FragmentSubcomponentBuilder gets no fields set; with no cast, any object, even null, is
         * accepted.
         */
        final class NoOpFragmentMembersInjector implements BaseFragmentSubcomponent.Builder {
            NoOpFragmentMembersInjector(byte b) {
                this();
            }

            private NoOpFragmentMembersInjector() {}

            @Override
            public final void a(Object instance) {}
        }

        /**
         * Records a HelpFragment; the check in a() is the only work done for that fragment, since
         * the returned injector is empty.
         */
        final class FragmentSubcomponentBuilder extends BaseFragmentSubcomponent.Builder.BuilderImpl {
            private HelpFragment helpFragment;

            private FragmentSubcomponentBuilder() {}

            FragmentSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                helpFragment = a.b.h.a((HelpFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (helpFragment == null) {
                    throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
                }
                return new NoOpFragmentMembersInjector((byte) 0);
            }
        }

        /**
         * Writes VodFragment.viewModelFactory from sessionProvider; any other argument type throws
         * ClassCastException.
         */
        final class VodFragmentMembersInjector implements VodFragmentModule.Factory {
            VodFragmentMembersInjector(byte b) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((VodFragment) instance).viewModelFactory = sessionProvider.get();
            }

            private VodFragmentMembersInjector() {}
        }

        /**
         * Builds a VodFragmentMembersInjector once a VodFragment has been recorded.
         */
        final class VodFragmentSubcomponentBuilder extends VodFragmentModule.Factory.Builder {
            private VodFragment vodFragment;

            private VodFragmentSubcomponentBuilder() {}

            VodFragmentSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                vodFragment = a.b.h.a((VodFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (vodFragment == null) {
                    throw new IllegalStateException(VodFragment.class.getCanonicalName() + " must be set");
                }
                return new VodFragmentMembersInjector((byte) 0);
            }
        }

        /**
         * Writes StbManagementFragment.upnpDeviceRepository from the same settingsProvider that
         * the AddStbFragment injector uses.
         */
        final class StbManagementFragmentMembersInjector implements StbManagementFragmentModule.Factory {
            StbManagementFragmentMembersInjector(byte b) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((StbManagementFragment) instance).upnpDeviceRepository = settingsProvider.get();
            }

            private StbManagementFragmentMembersInjector() {}
        }

        /**
         * Builds a StbManagementFragmentMembersInjector after b(Object) records a
         * StbManagementFragment.
         */
        final class StbManagementFragmentSubcomponentBuilder extends StbManagementFragmentModule.Factory.Builder {
            private StbManagementFragment stbManagementFragment;

            private StbManagementFragmentSubcomponentBuilder() {}

            StbManagementFragmentSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                stbManagementFragment = a.b.h.a((StbManagementFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (stbManagementFragment == null) {
                    throw new IllegalStateException(StbManagementFragment.class.getCanonicalName() + " must be set");
                }
                return new StbManagementFragmentMembersInjector((byte) 0);
            }
        }

        /**
         * Like NoOpFragmentMembersInjector, a(Object) does nothing and accepts any argument.
         */
        final class EmptyFragmentMembersInjector implements BaseFragmentModule.Factory {
            EmptyFragmentMembersInjector(byte b) {
                this();
            }

            private EmptyFragmentMembersInjector() {}

            @Override
            public final void a(Object instance) {}
        }

        /**
         * Records a SearchFragment; SearchFragment gets no fields along this path, because the
         * injector returned by a() is empty.
         */
        final class EmptyFragmentSubcomponentBuilder extends BaseFragmentModule.Factory.Builder {
            private SearchFragment searchFragment;

            private EmptyFragmentSubcomponentBuilder() {}

            EmptyFragmentSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                searchFragment = a.b.h.a((SearchFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (searchFragment == null) {
                    throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
                }
                return new EmptyFragmentMembersInjector((byte) 0);
            }
        }

        /**
         * Writes ReplayTvFragment.viewModelFactory from sessionProvider.
         */
        final class ReplayTvFragmentMembersInjector implements ReplayTvSubcomponent.Builder {
            ReplayTvFragmentMembersInjector(byte b) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((ReplayTvFragment) instance).viewModelFactory = sessionProvider.get();
            }

            private ReplayTvFragmentMembersInjector() {}
        }

        /**
         * Builds a ReplayTvFragmentMembersInjector after a ReplayTvFragment is recorded.
         */
        final class ReplayTvFragmentSubcomponentBuilder extends ReplayTvSubcomponent.Builder.BuilderImpl {
            private ReplayTvFragment replayTvFragment;

            private ReplayTvFragmentSubcomponentBuilder() {}

            ReplayTvFragmentSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                replayTvFragment = a.b.h.a((ReplayTvFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (replayTvFragment == null) {
                    throw new IllegalStateException(ReplayTvFragment.class.getCanonicalName() + " must be set");
                }
                return new ReplayTvFragmentMembersInjector((byte) 0);
            }
        }

        /**
         * Writes ProgramFragment.viewModelFactory from sessionProvider.
         */
        final class ProgramFragmentMembersInjector implements ProgramSubcomponent.Builder {
            ProgramFragmentMembersInjector(byte b) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((ProgramFragment) instance).viewModelFactory = sessionProvider.get();
            }

            private ProgramFragmentMembersInjector() {}
        }

        /**
         * Builds a ProgramFragmentMembersInjector after a ProgramFragment is recorded.
         */
        final class ProgramFragmentSubcomponentBuilder extends ProgramSubcomponent.Builder.BuilderImpl {
            private ProgramFragment programFragment;

            private ProgramFragmentSubcomponentBuilder() {}

            ProgramFragmentSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                programFragment = a.b.h.a((ProgramFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (programFragment == null) {
                    throw new IllegalStateException(ProgramFragment.class.getCanonicalName() + " must be set");
                }
                return new ProgramFragmentMembersInjector((byte) 0);
            }
        }

        /**
         * Writes PlayingNowFragment.viewModelFactory from sessionProvider.
         */
        final class PlayingNowFragmentMembersInjector implements PlayingNowSubcomponent.Builder {
            PlayingNowFragmentMembersInjector(byte b) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((PlayingNowFragment) instance).viewModelFactory = sessionProvider.get();
            }

            private PlayingNowFragmentMembersInjector() {}
        }

        /**
         * Builds a PlayingNowFragmentMembersInjector once a PlayingNowFragment is recorded.
         */
        final class PlayingNowFragmentSubcomponentBuilder extends PlayingNowSubcomponent.Builder.BuilderImpl {
            private PlayingNowFragment playingNowFragment;

            private PlayingNowFragmentSubcomponentBuilder() {}

            PlayingNowFragmentSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                playingNowFragment = a.b.h.a((PlayingNowFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (playingNowFragment == null) {
                    throw new IllegalStateException(PlayingNowFragment.class.getCanonicalName() + " must be set");
                }
                return new PlayingNowFragmentMembersInjector((byte) 0);
            }
        }

        /**
         * Empty a(Object): the BaseUpnpFragment recorded by ApplicationSubcomponentBuilder
         * receives no fields from it.
         */
        final class NoOpActivityMembersInjector implements ApplicationSubcomponent.Builder {
            NoOpActivityMembersInjector(byte b) {
                this();
            }

            private NoOpActivityMembersInjector() {}

            @Override
            public final void a(Object instance) {}
        }

        /**
         * Records a BaseUpnpFragment; a() only checks that one was set and then returns the no-op
         * injector.
         */
        final class ApplicationSubcomponentBuilder extends ApplicationSubcomponent.Builder.BuilderImpl {
            private BaseUpnpFragment baseUpnpFragment;

            private ApplicationSubcomponentBuilder() {}

            ApplicationSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                baseUpnpFragment = a.b.h.a((BaseUpnpFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (baseUpnpFragment == null) {
                    throw new IllegalStateException(BaseUpnpFragment.class.getCanonicalName() + " must be set");
                }
                return new NoOpActivityMembersInjector((byte) 0);
            }
        }
    }

    /**
     * Unlike the other builders, a() returns a new MainActivitySubcomponent rather than a
     * field-writing injector, so each build brings fresh provider objects for the main screen's
     * fragment builders.
     */
    final class MainActivitySubcomponentBuilder extends MainSubcomponent.Builder.BuilderImpl {
        private MainActivity mainActivity;

        private MainActivitySubcomponentBuilder() {}

        MainActivitySubcomponentBuilder(byte b) {
            this();
        }

        @Override
        public final void b(Object instance) {
            // Casting to MainActivity means any other argument fails here with ClassCastException.
            mainActivity = a.b.h.a((MainActivity) instance);
        }

        @Override
        public final a.a.b_2 a() {
            // For example, a() without a prior b(Object) throws IllegalStateException naming
            // gr.dorvovik.cosmotetv.companion.ui.MainActivity.
            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponent();
        }
    }

    /**
     * Injects the splash screen activity and holds one builder provider per fragment class, each
     * of which creates a new builder on every get().
     */
    final class SplashScreenSubcomponentImpl implements SplashScreenSubcomponent.Builder {
        /**
         * Mapped to BaseUpnpFragment in a(Object); each lookup gets a new MainBuilderImpl.
         */
        private Provider<ApplicationSubcomponent.Builder.BuilderImpl> baseUpnpFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new MainBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to PlayingNowFragment; each get() returns a new PlayingNowBuilderImpl.
         */
        private Provider<PlayingNowSubcomponent.Builder.BuilderImpl> playingNowFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new PlayingNowBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to ProgramFragment; each get() returns a new ProgramChildBuilderImpl.
         */
        private Provider<ProgramSubcomponent.Builder.BuilderImpl> programFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ProgramChildBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to ReplayTvFragment; each get() returns a new ReplayTvChildBuilderImpl.
         */
        private Provider<ReplayTvSubcomponent.Builder.BuilderImpl> replayTvFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ReplayTvChildBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to SearchFragment; each get() returns a new EmptyFragmentBuilderImpl.
         */
        private Provider<BaseFragmentModule.Factory.Builder> searchFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new EmptyFragmentBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to StbManagementFragment; each get() returns a new
         * StbManagementFragmentBuilderImpl.
         */
        private Provider<StbManagementFragmentModule.Factory.Builder> stbManagementFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new StbManagementFragmentBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to VodFragment; each get() returns a new VodFragmentBuilderImpl.
         */
        private Provider<VodFragmentModule.Factory.Builder> vodFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new VodFragmentBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to HelpFragment; each get() returns a new UiFragmentBuilderImpl.
         */
        private Provider<BaseFragmentSubcomponent.Builder.BuilderImpl> helpFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new UiFragmentBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to VodDetailsFragment; each get() returns a new VodDetailsFragmentBuilderImpl.
         */
        private Provider<VodDetailsFragmentModule.Factory.Builder> vodDetailsFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new VodDetailsFragmentBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to SeriesDetailsFragment; each get() returns a new
         * SeriesDetailsFragmentBuilderImpl.
         */
        private Provider<SeriesDetailsFragmentModule.Factory.Builder> seriesDetailsFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new SeriesDetailsFragmentBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to AddStbFragment; the qualified name picks this class's own
         * StbFragmentBuilderImpl.
         */
        private Provider<StbManagementSubcomponent.Builder.BuilderImpl> addStbFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new SplashScreenSubcomponentImpl.StbFragmentBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to PairStbFragment; each get() returns a new PairStbFragmentBuilderImpl.
         */
        private Provider<PairStbFragmentSubcomponent.Builder.BuilderImpl> pairStbFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new PairStbFragmentBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to RenameStbFragment; each get() returns a new RenameStbFragmentBuilderImpl.
         */
        private Provider<RenameStbFragmentSubcomponent.Builder.BuilderImpl> renameStbFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new RenameStbFragmentBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to ReplayTvChildFragment; each get() returns a new ReplayTvFragmentBuilderImpl.
         */
        private Provider<ReplayTvChildFragmentSubcomponent.Builder.BuilderImpl> replayTvChildFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ReplayTvFragmentBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to PlayingNowChildFragment; each get() returns a new
         * PlayingNowFragmentBuilderImpl.
         */
        private Provider<PlayingNowChildFragmentSubcomponent.Builder.BuilderImpl> playingNowChildFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new PlayingNowFragmentBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to ProgramFragmentLandscape; each get() returns a new ProgramFragmentBuilderImpl.
         */
        private Provider<ProgramFragmentLandscapeSubcomponent.Builder.BuilderImpl> programFragmentLandscapeBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ProgramFragmentBuilderImpl((byte) 0);
            }
        };

        /**
         * Mapped to ProgramFragmentPortrait; each get() returns a new
         * ProgramFragmentPortraitSubcomponentBuilder, defined further down in this class.
         */
        private Provider<ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl> programFragmentPortraitBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ProgramFragmentPortraitSubcomponentBuilder((byte) 0);
            }
        };

        /**
         * Mapped to ChannelDayFragment; each get() returns a new
         * ChannelDetailsSubcomponentBuilder, defined below.
         */
        private Provider<ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl> channelDayFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ChannelDetailsSubcomponentBuilder((byte) 0);
            }
        };

        /**
         * Ignores its byte argument and forwards to the private constructor; the provider fields
         * above are set up on every instance either way.
         */
        SplashScreenSubcomponentImpl(byte b) {
            this();
        }

        @Override
        public final void a(Object instance) {
            // The argument must be a SplashScreenActivity or the cast throws; the fields are then
            // written through the BaseActivity reference, so they are fields BaseActivity exposes.
            BaseActivity activity = (SplashScreenActivity) instance;
            // Set before the fragment map is built; the map receives the Provider objects
            // themselves, so building it calls no get() and creates no fragment builders, and a
            // fragment class missing from the 18 pairs below has no entry in it.
            activity.deviceRepository = settingsProvider.get();
            // Injector dispatching each fragment class to the provider of its subcomponent builder
            activity.fragmentInjector = a.a.d_2.a(a.b.e_2.a(18).a(BaseUpnpFragment.class, baseUpnpFragmentBuilderProvider)
                    .a(PlayingNowFragment.class, playingNowFragmentBuilderProvider)
                    .a(ProgramFragment.class, programFragmentBuilderProvider)
                    .a(ReplayTvFragment.class, replayTvFragmentBuilderProvider)
                    .a(SearchFragment.class, searchFragmentBuilderProvider)
                    .a(StbManagementFragment.class, stbManagementFragmentBuilderProvider)
                    .a(VodFragment.class, vodFragmentBuilderProvider)
                    .a(HelpFragment.class, helpFragmentBuilderProvider)
                    .a(VodDetailsFragment.class, vodDetailsFragmentBuilderProvider)
                    .a(SeriesDetailsFragment.class, seriesDetailsFragmentBuilderProvider)
                    .a(AddStbFragment.class, addStbFragmentBuilderProvider)
                    .a(PairStbFragment.class, pairStbFragmentBuilderProvider)
                    .a(RenameStbFragment.class, renameStbFragmentBuilderProvider)
                    .a(ReplayTvChildFragment.class, replayTvChildFragmentBuilderProvider)
                    .a(PlayingNowChildFragment.class, playingNowChildFragmentBuilderProvider)
                    .a(ProgramFragmentLandscape.class, programFragmentLandscapeBuilderProvider)
                    .a(ProgramFragmentPortrait.class, programFragmentPortraitBuilderProvider)
                    .a(ChannelDayFragment.class, channelDayFragmentBuilderProvider)
                    .a(), Collections.emptyMap());
            // Written last, after the fragment injector; if analyticsProvider.get() throws, the
            // two earlier fields are already assigned.
            activity.loginController = analyticsProvider.get();
        }

        private SplashScreenSubcomponentImpl() {}

        /**
         * Writes ChannelDayFragment.viewModelFactory from sessionProvider; the argument must be a
         * ChannelDayFragment.
         */
        final class ChannelDetailsMembersInjector implements ChannelDetailsFragmentSubcomponent.Builder {
            ChannelDetailsMembersInjector(byte b) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((ChannelDayFragment) instance).viewModelFactory = sessionProvider.get();
            }

            private ChannelDetailsMembersInjector() {}
        }

        /**
         * Builds a ChannelDetailsMembersInjector once a ChannelDayFragment has been recorded
         * through b(Object).
         */
        final class ChannelDetailsSubcomponentBuilder extends ChannelDetailsFragmentSubcomponent.Builder.BuilderImpl {
            private ChannelDayFragment channelDayFragment;

            private ChannelDetailsSubcomponentBuilder() {}

            ChannelDetailsSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                channelDayFragment = a.b.h.a((ChannelDayFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                // For example, requesting the injector before any fragment is recorded throws
                // IllegalStateException naming
                // gr.dorvovik.cosmotetv.companion.ui.program.channeldetails.ChannelDayFragment.
                if (channelDayFragment == null) {
                    throw new IllegalStateException(ChannelDayFragment.class.getCanonicalName() + " must be set");
                }
                return new ChannelDetailsMembersInjector((byte) 0);
            }
        }

        /**
         * Writes ProgramFragmentPortrait.viewModelFactory from sessionProvider.
         */
        final class ProgramFragmentPortraitMembersInjector implements ProgramFragmentPortraitSubcomponent.Builder {
            ProgramFragmentPortraitMembersInjector(byte b) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((ProgramFragmentPortrait) instance).viewModelFactory = sessionProvider.get();
            }

            private ProgramFragmentPortraitMembersInjector() {}
        }

        /**
         * Records a ProgramFragmentPortrait; the chain ends here for the portrait program screen.
         */
        final class ProgramFragmentPortraitSubcomponentBuilder extends ProgramFragmentPortraitSubcomponent.Builder.BuilderImpl {
            private ProgramFragmentPortrait programFragmentPortrait;

            private ProgramFragmentPortraitSubcomponentBuilder() {}

            ProgramFragmentPortraitSubcomponentBuilder(byte b) {
                this();
            }

            @Override
            public final void b(Object instance) {
                programFragmentPortrait = a.b.h.a((ProgramFragmentPortrait) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (programFragmentPortrait == null) {
                    throw new IllegalStateException(ProgramFragmentPortrait.class.getCanonicalName() + " must be set");
                }
                // Returns a new injector on every call; the recorded fragment is not passed along
                // and has to be given again to the injector's a(Object).
                return new ProgramFragmentPortraitMembersInjector((byte) 0);
            }
        }
    }
}
