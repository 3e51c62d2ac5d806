/*
 * Supplies dependencies to the app's activities, fragments and notification action receiver by
 * setting their fields from a few shared providers held by AppComponentImpl. Each screen type has
 * a builder and a subcomponent. The builder's b(Object) records the instance, and its a() throws
 * until one has been recorded, then returns a new subcomponent. The subcomponent never receives
 * that recorded instance, so the caller passes the object again to its a(Object), which casts it
 * and assigns fields read through AppComponentImpl.this. The activity-level subcomponents keep one
 * provider per fragment type they host; the welcome-screen one hands its activity a table from
 * fragment class to builder provider.
 */
package gr.dorvovik.cosmotetv.companion.di;

import gr.dorvovik.cosmotetv.companion.BaseActivity;
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.db.AppDatabase;
import gr.dorvovik.cosmotetv.companion.di.builder.ActionReceiverModule;
import gr.dorvovik.cosmotetv.companion.di.builder.AddStbFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.ApplicationModule;
import gr.dorvovik.cosmotetv.companion.di.builder.BaseUpnpFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.ChannelDayFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.ChannelDetailsActivityModule;
import gr.dorvovik.cosmotetv.companion.di.builder.HelpFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.MainActivityModule;
import gr.dorvovik.cosmotetv.companion.di.builder.PairStbFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.PlayingNowChildFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.PlayingNowFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.ProgramFragmentLandscapeModule;
import gr.dorvovik.cosmotetv.companion.di.builder.ProgramFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.ProgramFragmentPortraitModule;
import gr.dorvovik.cosmotetv.companion.di.builder.RenameStbFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.ReplayTvChildFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.ReplayTvFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.SearchFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.SeriesDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.StbManagementFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.VodDetailsFragmentModule;
import gr.dorvovik.cosmotetv.companion.di2.VodFragmentModule;
import gr.dorvovik.cosmotetv.companion.di.builder.WelcomeScreenActivityModule;
import gr.dorvovik.cosmotetv.companion.epg.LoginController;
import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository;
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository;
import gr.dorvovik.cosmotetv.companion.ui.MainActivity;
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
import gr.dorvovik.cosmotetv.companion.ui.vod.VodFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.VodDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.voddetails.series.SeriesDetailsFragment;
import gr.dorvovik.cosmotetv.companion.ui.welcome.WelcomeScreenActivity;
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root object graph for the app. Every builder and subcomponent below is a non-static inner class,
 * so each instance is tied to one AppComponentImpl and reads that instance's provider fields when
 * it injects.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Each get() creates a new ApplicationSubcomponentBuilder, so the instance a builder records
     * cannot leak from one request into the next. The same fresh-per-call pattern is used by every
     * builder provider in this class.
     */
    private Provider<ApplicationModule.ApplicationSubcomponent.Builder> applicationSubcomponentBuilderProvider = new Provider() {
        @Override
        public final Object get() {
            return new ApplicationSubcomponentBuilder((byte) 0);
        }
    };
    /**
     * Supplies the UpnpDeviceRepository. It is assigned to upnpDeviceRepository on the set-top-box
     * fragments, to preferences on VodDetailsFragment and to deviceRepository on the welcome
     * activity. Changing its type therefore affects all four injection sites at once.
     */
    Provider<UpnpDeviceRepository> settingsProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    private Provider<ChannelRepository> repositoryProvider;
    /**
     * Source of the LoginController that the welcome-screen subcomponent writes into the
     * activity's loginController field as its last injection step.
     */
    Provider<LoginController> analyticsProvider;
    /**
     * Supplies the ViewModelFactory written into the viewModelFactory field of most fragment
     * subcomponents below. get() is called once per injection, so how often a new factory appears
     * depends on this provider.
     */
    Provider<ViewModelFactory> sessionProvider;

    /**
     * Two-step builder for the notification action receiver's subcomponent. b(Object) must run
     * before a(), or a() throws.
     */
    final class ActionReceiverSubcomponentBuilder extends ActionReceiverModule.ActionReceiverSubcomponent.Builder {
        private ActionReceiver actionReceiver;

        private ActionReceiverSubcomponentBuilder() {}

        /**
         * The byte argument is ignored and only selects this non-private overload; every call site
         * passes (byte) 0 and it delegates to the private no-argument constructor.
         */
        ActionReceiverSubcomponentBuilder(byte ignored) {
            this();
        }

        @Override
        public final void b(Object instance) {
            // The cast runs first, so passing anything other than an ActionReceiver throws
            // ClassCastException and leaves the field unchanged.
            actionReceiver = a.b.h.a((ActionReceiver) instance);
        }

        @Override
        public final a.a.b_2 a() {
            // Guards the required call order. Calling a() before b(), or after b() left the field
            // null, fails with IllegalStateException, and the message carries the receiver's
            // canonical class name.
            if (actionReceiver == null) {
                throw new IllegalStateException(ActionReceiver.class.getCanonicalName() + " must be set");
            }
            // The stored receiver only serves the check above. It is not handed to the new
            // subcomponent, which gets its target later through a(Object).
            return new ActionReceiverSubcomponentImpl((byte) 0);
        }
    }

    /**
     * Builder for the main activity's subcomponent, following the same record-then-check contract
     * as the receiver builder above.
     */
    final class MainActivitySubcomponentBuilder extends MainActivityModule.MainActivitySubcomponent.Builder {
        private MainActivity mainActivity;

        private MainActivitySubcomponentBuilder() {}

        MainActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        @Override
        public final void b(Object instance) {
            // Throws ClassCastException for any object that is not a MainActivity, before the
            // field is written.
            mainActivity = a.b.h.a((MainActivity) instance);
        }

        @Override
        public final a.a.b_2 a() {
            // A null field here means b() was skipped, so building fails loudly instead of
            // producing a subcomponent for no activity.
            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl((byte) 0);
        }
    }

    /**
     * Subcomponent for the channel-details activity. It nests the fragment subcomponents and
     * builders that activity can use, and its three provider fields hand out fresh builders for
     * the fragment types listed in them.
     */
    final class ChannelDetailsActivitySubcomponentImpl implements ChannelDetailsActivityModule.ChannelDetailsActivitySubcomponent {
        /**
         * A new BaseUpnpFragment builder per get(), so two fragments injected one after another
         * never share recorded state.
         */
        private Provider<BaseUpnpFragmentModule.BaseUpnpFragmentSubcomponent.Builder> baseUpnpFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new BaseUpnpFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Same per-call creation for the PlayingNowFragment builder; the object a builder records
         * stays private to one injection.
         */
        private Provider<PlayingNowFragmentModule.PlayingNowFragmentSubcomponent.Builder> playingNowFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new PlayingNowFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Fresh VodDetailsFragment builder on every call, matching the other two providers of this
         * subcomponent.
         */
        private Provider<VodDetailsFragmentModule.VodDetailsFragmentSubcomponent.Builder> vodDetailsFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new VodDetailsFragmentSubcomponentBuilder((byte) 0);
            }
        };

        /**
         * Injects a ReplayTvChildFragment by giving it a ViewModelFactory drawn from the root
         * sessionProvider.
         */
        final class ReplayTvChildFragmentSubcomponentImpl implements ReplayTvChildFragmentModule.ReplayTvChildFragmentSubcomponent {
            ReplayTvChildFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            /**
             * Casts first, so a wrong object type fails with ClassCastException before
             * sessionProvider is consulted.
             */
            @Override
            public final void a(Object instance) {
                ((ReplayTvChildFragment) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ReplayTvChildFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for ReplayTvChildFragment; a() succeeds only after b() has stored a non-null
         * fragment.
         */
        final class ReplayTvChildFragmentSubcomponentBuilder extends ReplayTvChildFragmentModule.ReplayTvChildFragmentSubcomponent.Builder {
            private ReplayTvChildFragment replayTvChildFragment;

            private ReplayTvChildFragmentSubcomponentBuilder() {}

            ReplayTvChildFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void b(Object instance) {
                replayTvChildFragment = a.b.h.a((ReplayTvChildFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                // Missing instance means the call order was broken, so this reports the fragment's
                // canonical name in an IllegalStateException.
                if (replayTvChildFragment == null) {
                    throw new IllegalStateException(ReplayTvChildFragment.class.getCanonicalName() + " must be set");
                }
                return new ReplayTvChildFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injects PairStbFragment with the device repository only; it receives no
         * ViewModelFactory.
         */
        final class PairStbFragmentSubcomponentImpl implements PairStbFragmentModule.PairStbFragmentSubcomponent {
            PairStbFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            /**
             * The repository comes from settingsProvider, the same provider that fills
             * StbManagementFragment and the welcome activity.
             */
            @Override
            public final void a(Object instance) {
                ((PairStbFragment) instance).upnpDeviceRepository = AppComponentImpl.this.settingsProvider.get();
            }

            private PairStbFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for AddStbFragment; it keeps the fragment only to check that b() was called
         * before a().
         */
        final class AddStbFragmentSubcomponentBuilder extends AddStbFragmentModule.AddStbFragmentSubcomponent.Builder {
            private AddStbFragment addStbFragment;

            private AddStbFragmentSubcomponentBuilder() {}

            AddStbFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void b(Object instance) {
                addStbFragment = a.b.h.a((AddStbFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (addStbFragment == null) {
                    throw new IllegalStateException(AddStbFragment.class
                            .getCanonicalName() + " must be set");
                }
                // Names the AddStbFragment subcomponent through
                // ChannelDetailsActivitySubcomponentImpl explicitly, binding the result to that
                // enclosing class's nested type.
                return new ChannelDetailsActivitySubcomponentImpl.AddStbFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * The only fragment subcomponent here that sets two fields, combining the view-model
         * factory with the device repository.
         */
        final class VodDetailsFragmentSubcomponentImpl implements VodDetailsFragmentModule.VodDetailsFragmentSubcomponent {
            VodDetailsFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void a(Object instance) {
                // One cast serves both assignments, so a wrong type fails before either field is
                // written.
                VodDetailsFragment fragment = (VodDetailsFragment) instance;
                fragment.viewModelFactory = AppComponentImpl.this.sessionProvider.get();
                // The field called preferences receives the UpnpDeviceRepository from
                // settingsProvider, the same kind of object the set-top-box fragments get as
                // upnpDeviceRepository.
                fragment.preferences = AppComponentImpl.this.settingsProvider.get();
            }

            private VodDetailsFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for VodDetailsFragment, handed out by the
         * vodDetailsFragmentSubcomponentBuilderProvider fields of both activity subcomponents.
         */
        final class VodDetailsFragmentSubcomponentBuilder extends VodDetailsFragmentModule.VodDetailsFragmentSubcomponent.Builder {
            private VodDetailsFragment vodDetailsFragment;

            private VodDetailsFragmentSubcomponentBuilder() {}

            VodDetailsFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void b(Object instance) {
                vodDetailsFragment = a.b.h.a((VodDetailsFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                // Fails with IllegalStateException when no fragment was recorded, naming
                // VodDetailsFragment in the message.
                if (vodDetailsFragment == null) {
                    throw new IllegalStateException(VodDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new VodDetailsFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * HelpFragment has nothing to inject, so a(Object) is empty. The fragment is not even
         * cast, and any object is accepted.
         */
        final class HelpFragmentSubcomponentImpl implements HelpFragmentModule.HelpFragmentSubcomponent {
            HelpFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            private HelpFragmentSubcomponentImpl() {}

            @Override
            public final void a(Object instance) {}
        }

        /**
         * Builder for HelpFragment. Even though injection does nothing, it still requires a
         * HelpFragment through b() before a() builds.
         */
        final class HelpFragmentSubcomponentBuilder extends HelpFragmentModule.HelpFragmentSubcomponent.Builder {
            private HelpFragment helpFragment;

            private HelpFragmentSubcomponentBuilder() {}

            HelpFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void b(Object instance) {
                // The cast still rejects non-HelpFragment objects with ClassCastException, so the
                // type check happens here rather than in the empty subcomponent.
                helpFragment = a.b.h.a((HelpFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (helpFragment == null) {
                    throw new IllegalStateException(HelpFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new HelpFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injects VodFragment with a ViewModelFactory from sessionProvider and nothing else.
         */
        final class VodFragmentSubcomponentImpl implements VodFragmentModule.VodFragmentSubcomponent {
            VodFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((VodFragment) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private VodFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for VodFragment; b() must record a VodFragment before a() returns a
         * subcomponent.
         */
        final class VodFragmentSubcomponentBuilder extends VodFragmentModule.VodFragmentSubcomponent.Builder {
            private VodFragment vodFragment;

            private VodFragmentSubcomponentBuilder() {}

            VodFragmentSubcomponentBuilder(byte ignored) {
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
                return new VodFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Gives StbManagementFragment its device repository from settingsProvider; no view-model
         * factory is set here.
         */
        final class StbManagementFragmentSubcomponentImpl implements StbManagementFragmentModule.StbManagementFragmentSubcomponent {
            StbManagementFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((StbManagementFragment) instance).upnpDeviceRepository = AppComponentImpl.this.settingsProvider.get();
            }

            private StbManagementFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for StbManagementFragment, following the record-then-check order used
         * throughout.
         */
        final class StbManagementFragmentSubcomponentBuilder extends StbManagementFragmentModule.StbManagementFragmentSubcomponent.Builder {
            private StbManagementFragment stbManagementFragment;

            private StbManagementFragmentSubcomponentBuilder() {}

            StbManagementFragmentSubcomponentBuilder(byte ignored) {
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
                return new StbManagementFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * SearchFragment needs no fields injected, so a(Object) ignores its argument entirely.
         */
        final class SearchFragmentSubcomponentImpl implements SearchFragmentModule.SearchFragmentSubcomponent {
            SearchFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            private SearchFragmentSubcomponentImpl() {}

            @Override
            public final void a(Object instance) {}
        }

        /**
         * Builder for SearchFragment; its b() cast is the only type check SearchFragment receives
         * along this path.
         */
        final class SearchFragmentSubcomponentBuilder extends SearchFragmentModule.SearchFragmentSubcomponent.Builder {
            private SearchFragment searchFragment;

            private SearchFragmentSubcomponentBuilder() {}

            SearchFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void b(Object instance) {
                searchFragment = a.b.h.a((SearchFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (searchFragment == null) {
                    throw new IllegalStateException(SearchFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new SearchFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injects ReplayTvFragment's viewModelFactory from the root sessionProvider.
         */
        final class ReplayTvFragmentSubcomponentImpl implements ReplayTvFragmentModule.ReplayTvFragmentSubcomponent {
            ReplayTvFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((ReplayTvFragment) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ReplayTvFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for ReplayTvFragment; a() throws when b() did not first store a fragment.
         */
        final class ReplayTvFragmentSubcomponentBuilder extends ReplayTvFragmentModule.ReplayTvFragmentSubcomponent.Builder {
            private ReplayTvFragment replayTvFragment;

            private ReplayTvFragmentSubcomponentBuilder() {}

            ReplayTvFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void b(Object instance) {
                replayTvFragment = a.b.h.a((ReplayTvFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (replayTvFragment == null) {
                    throw new IllegalStateException(ReplayTvFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new ReplayTvFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Sets the ViewModelFactory on ProgramFragment. The landscape and portrait variants have
         * their own subcomponents further down.
         */
        final class ProgramFragmentSubcomponentImpl implements ProgramFragmentModule.ProgramFragmentSubcomponent {
            ProgramFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((ProgramFragment) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ProgramFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for ProgramFragment, the type mapped to
         * programFragmentSubcomponentBuilderProvider in the welcome activity's table.
         */
        final class ProgramFragmentSubcomponentBuilder extends ProgramFragmentModule.ProgramFragmentSubcomponent.Builder {
            private ProgramFragment programFragment;

            private ProgramFragmentSubcomponentBuilder() {}

            ProgramFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void b(Object instance) {
                programFragment = a.b.h.a((ProgramFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (programFragment == null) {
                    throw new IllegalStateException(ProgramFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new ProgramFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injects PlayingNowFragment with a ViewModelFactory from sessionProvider.
         */
        final class PlayingNowFragmentSubcomponentImpl implements PlayingNowFragmentModule.PlayingNowFragmentSubcomponent {
            PlayingNowFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((PlayingNowFragment) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private PlayingNowFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for PlayingNowFragment, created fresh by the playingNow builder providers of
         * both activity subcomponents.
         */
        final class PlayingNowFragmentSubcomponentBuilder extends PlayingNowFragmentModule.PlayingNowFragmentSubcomponent.Builder {
            private PlayingNowFragment playingNowFragment;

            private PlayingNowFragmentSubcomponentBuilder() {}

            PlayingNowFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void b(Object instance) {
                playingNowFragment = a.b.h.a((PlayingNowFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (playingNowFragment == null) {
                    throw new IllegalStateException(PlayingNowFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new PlayingNowFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * BaseUpnpFragment gets no fields from this subcomponent, so a(Object) does nothing.
         */
        final class BaseUpnpFragmentSubcomponentImpl implements BaseUpnpFragmentModule.BaseUpnpFragmentSubcomponent {
            BaseUpnpFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            private BaseUpnpFragmentSubcomponentImpl() {}

            @Override
            public final void a(Object instance) {}
        }

        /**
         * Builder for BaseUpnpFragment; it checks only that an instance was recorded, because its
         * subcomponent injects nothing.
         */
        final class BaseUpnpFragmentSubcomponentBuilder extends BaseUpnpFragmentModule.BaseUpnpFragmentSubcomponent.Builder {
            private BaseUpnpFragment baseUpnpFragment;

            private BaseUpnpFragmentSubcomponentBuilder() {}

            BaseUpnpFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void b(Object instance) {
                baseUpnpFragment = a.b.h.a((BaseUpnpFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                if (baseUpnpFragment == null) {
                    throw new IllegalStateException(BaseUpnpFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new BaseUpnpFragmentSubcomponentImpl((byte) 0);
            }
        }
    }

    /**
     * Builder for the channel-details activity subcomponent. It must receive the activity through
     * b() before a() creates ChannelDetailsActivitySubcomponentImpl.
     */
    final class ChannelDetailsActivitySubcomponentBuilder extends ChannelDetailsActivityModule.ChannelDetailsActivitySubcomponent.Builder {
        private ChannelDetailsActivity channelDetailsActivity;

        private ChannelDetailsActivitySubcomponentBuilder() {}

        ChannelDetailsActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        @Override
        public final void b(Object instance) {
            // Throws ClassCastException for any object that is not a ChannelDetailsActivity.
            channelDetailsActivity = a.b.h.a((ChannelDetailsActivity) instance);
        }

        @Override
        public final a.a.b_2 a() {
            if (channelDetailsActivity == null) {
                throw new IllegalStateException(ChannelDetailsActivity.class.getCanonicalName() + " must be set");
            }
            // Creates the subcomponent, whose field initialisers set up its three builder
            // providers at this point.
            return new ChannelDetailsActivitySubcomponentImpl((byte) 0);
        }
    }

    /**
     * Subcomponent for the welcome-screen activity. It holds one builder provider for each of the
     * 18 fragment types the activity's table covers, and a(Object) wires that table together with
     * the repository and login controller.
     */
    final class WelcomeScreenActivitySubcomponentImpl implements WelcomeScreenActivityModule.WelcomeScreenActivitySubcomponent {
        /**
         * This and the following 17 providers each return a new builder per get(), so every
         * fragment injection through the activity's table starts from an empty builder.
         */
        private Provider<BaseUpnpFragmentModule.BaseUpnpFragmentSubcomponent.Builder> baseUpnpFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new BaseUpnpFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<PlayingNowFragmentModule.PlayingNowFragmentSubcomponent.Builder> playingNowFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new PlayingNowFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<ProgramFragmentModule.ProgramFragmentSubcomponent.Builder> programFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ProgramFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<ReplayTvFragmentModule.ReplayTvFragmentSubcomponent.Builder> replayTvFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ReplayTvFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<SearchFragmentModule.SearchFragmentSubcomponent.Builder> searchFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new SearchFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<StbManagementFragmentModule.StbManagementFragmentSubcomponent.Builder> stbManagementFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new StbManagementFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<VodFragmentModule.VodFragmentSubcomponent.Builder> vodFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new VodFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<HelpFragmentModule.HelpFragmentSubcomponent.Builder> helpFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new HelpFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<VodDetailsFragmentModule.VodDetailsFragmentSubcomponent.Builder> vodDetailsFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new VodDetailsFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * The only provider for SeriesDetailsFragment in this class, so only the welcome
         * activity's table can build an injector for it.
         */
        private Provider<SeriesDetailsFragmentModule.SeriesDetailsFragmentSubcomponent.Builder> seriesDetailsFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new SeriesDetailsFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<AddStbFragmentModule.AddStbFragmentSubcomponent.Builder> addStbFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                // The qualified name selects the AddStbFragment builder nested in this welcome
                // subcomponent, not the same-named builder nested in
                // ChannelDetailsActivitySubcomponentImpl.
                return new WelcomeScreenActivitySubcomponentImpl.AddStbFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<PairStbFragmentModule.PairStbFragmentSubcomponent.Builder> pairStbFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new PairStbFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<RenameStbFragmentModule.RenameStbFragmentSubcomponent.Builder> renameStbFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new RenameStbFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<ReplayTvChildFragmentModule.ReplayTvChildFragmentSubcomponent.Builder> replayTvChildFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ReplayTvChildFragmentSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * PlayingNowChildFragment is mapped only in this subcomponent's table, so only this
         * activity's table can build an injector for it.
         */
        private Provider<PlayingNowChildFragmentModule.PlayingNowChildFragmentSubcomponent.Builder> playingNowChildFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new PlayingNowChildFragmentSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<ProgramFragmentLandscapeModule.ProgramFragmentLandscapeSubcomponent.Builder> programFragmentLandscapeSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ProgramFragmentLandscapeSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<ProgramFragmentPortraitModule.ProgramFragmentPortraitSubcomponent.Builder> programFragmentPortraitSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ProgramFragmentPortraitSubcomponentBuilder((byte) 0);
            }
        };
        private Provider<ChannelDayFragmentModule.ChannelDayFragmentSubcomponent.Builder> channelDayFragmentSubcomponentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ChannelDayFragmentSubcomponentBuilder((byte) 0);
            }
        };

        /**
         * Package-private entry point used by the welcome builder; the byte is unused and the call
         * delegates to the private constructor.
         */
        WelcomeScreenActivitySubcomponentImpl(byte ignored) {
            this();
        }

        /**
         * Fills three activity fields in order: the device repository first, then the fragment
         * table, then the login controller. Each value comes from a root provider or from this
         * subcomponent's own builder providers.
         */
        @Override
        public final void a(Object instance) {
            // The cast requires a WelcomeScreenActivity, but the fields are written through the
            // BaseActivity type, so they belong to that base class.
            BaseActivity activity = (WelcomeScreenActivity) instance;
            // Reads the same settingsProvider used for the set-top-box fragments, so the activity
            // and those fragments share one source for the repository.
            activity.deviceRepository = AppComponentImpl.this.settingsProvider.get();
            // Maps every fragment class the activity can host to the builder of its injector
            activity.dispatchingAndroidInjector = a.a.d_2.a(a.b.e_2.a(18).a(BaseUpnpFragment.class, baseUpnpFragmentSubcomponentBuilderProvider)
                    .a(PlayingNowFragment.class, playingNowFragmentSubcomponentBuilderProvider)
                    .a(ProgramFragment.class, programFragmentSubcomponentBuilderProvider)
                    .a(ReplayTvFragment.class, replayTvFragmentSubcomponentBuilderProvider)
                    .a(SearchFragment.class, searchFragmentSubcomponentBuilderProvider).a(StbManagementFragment.class, stbManagementFragmentSubcomponentBuilderProvider)
                    .a(VodFragment.class, vodFragmentSubcomponentBuilderProvider).a(HelpFragment.class, helpFragmentSubcomponentBuilderProvider)
                    .a(VodDetailsFragment.class, vodDetailsFragmentSubcomponentBuilderProvider).a(SeriesDetailsFragment.class, seriesDetailsFragmentSubcomponentBuilderProvider)
                    .a(AddStbFragment.class, addStbFragmentSubcomponentBuilderProvider).a(PairStbFragment.class, pairStbFragmentSubcomponentBuilderProvider)
                    .a(RenameStbFragment.class, renameStbFragmentSubcomponentBuilderProvider).a(ReplayTvChildFragment.class, replayTvChildFragmentSubcomponentBuilderProvider).a(PlayingNowChildFragment.class, playingNowChildFragmentSubcomponentBuilderProvider)
                    .a(ProgramFragmentLandscape.class, programFragmentLandscapeSubcomponentBuilderProvider).a(ProgramFragmentPortrait.class, programFragmentPortraitSubcomponentBuilderProvider)
                    .a(ChannelDayFragment.class, channelDayFragmentSubcomponentBuilderProvider).a(),
                    Collections.emptyMap());
            // Runs after the table is built. A failing analyticsProvider.get() therefore leaves
            // the activity with its repository and table already set but no login controller.
            activity.loginController = AppComponentImpl.this.analyticsProvider.get();
        }

        private WelcomeScreenActivitySubcomponentImpl() {}

        /**
         * Injects ChannelDayFragment with a ViewModelFactory from sessionProvider.
         */
        final class ChannelDayFragmentSubcomponentImpl implements ChannelDayFragmentModule.ChannelDayFragmentSubcomponent {
            ChannelDayFragmentSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((ChannelDayFragment) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ChannelDayFragmentSubcomponentImpl() {}
        }

        /**
         * Builder for ChannelDayFragment, reached through
         * channelDayFragmentSubcomponentBuilderProvider in the welcome table.
         */
        final class ChannelDayFragmentSubcomponentBuilder extends ChannelDayFragmentModule.ChannelDayFragmentSubcomponent.Builder {
            private ChannelDayFragment channelDayFragment;

            private ChannelDayFragmentSubcomponentBuilder() {}

            ChannelDayFragmentSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void b(Object instance) {
                channelDayFragment = a.b.h.a((ChannelDayFragment) instance);
            }

            @Override
            public final a.a.b_2 a() {
                // Fails with an IllegalStateException naming ChannelDayFragment when a() is called
                // before b() has stored one.
                if (channelDayFragment == null) {
                    throw new IllegalStateException(ChannelDayFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new ChannelDayFragmentSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injects the portrait programme fragment's viewModelFactory, the same single field
         * ProgramFragment receives.
         */
        final class ProgramFragmentPortraitSubcomponentImpl implements ProgramFragmentPortraitModule.ProgramFragmentPortraitSubcomponent {
            ProgramFragmentPortraitSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((ProgramFragmentPortrait) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ProgramFragmentPortraitSubcomponentImpl() {}
        }

        /**
         * Builder for ProgramFragmentPortrait; a ClassCastException from b() rejects other
         * fragment types before anything is stored.
         */
        final class ProgramFragmentPortraitSubcomponentBuilder extends ProgramFragmentPortraitModule.ProgramFragmentPortraitSubcomponent.Builder {
            private ProgramFragmentPortrait programFragmentPortrait;

            private ProgramFragmentPortraitSubcomponentBuilder() {}

            ProgramFragmentPortraitSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void b(Object instance) {
                programFragmentPortrait = a.b.h.a((ProgramFragmentPortrait) instance);
            }

            @Override
            public final a.a.b_2 a() {
                // Null here means b() was skipped. Building stops with IllegalStateException
                // rather than returning a subcomponent.
                if (programFragmentPortrait == null) {
                    throw new IllegalStateException(ProgramFragmentPortrait.class.getCanonicalName() + " must be set");
                }
                return new ProgramFragmentPortraitSubcomponentImpl((byte) 0);
            }
        }

        /**
         * Injects the landscape programme fragment with a ViewModelFactory from the root
         * sessionProvider, mirroring the portrait subcomponent above.
         */
        final class ProgramFragmentLandscapeSubcomponentImpl implements ProgramFragmentLandscapeModule.ProgramFragmentLandscapeSubcomponent {
            ProgramFragmentLandscapeSubcomponentImpl(byte ignored) {
                this();
            }

            @Override
            public final void a(Object instance) {
                ((ProgramFragmentLandscape) instance).viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ProgramFragmentLandscapeSubcomponentImpl() {}
        }
    }
}
