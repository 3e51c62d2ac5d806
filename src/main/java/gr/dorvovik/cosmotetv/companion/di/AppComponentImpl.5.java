/*
 * Builds Android member injectors for activities, a broadcast receiver and fragments. For each
 * target kind, a Provider hands out a new builder, seedInstance stores the target, and build()
 * returns an injector whose inject() writes dependencies into that target's fields. The injectors
 * reach the top-level providers through AppComponentImpl.this: sessionProvider fills every
 * viewModelFactory field assigned here and settingsProvider every preferences field. seedInstance
 * must succeed before build(), or build() throws IllegalStateException naming the class that was
 * not set. Fragment builders sit inside the welcome-screen scope, and the home scope keeps
 * providers for the same fragment kinds.
 */
package gr.dorvovik.cosmotetv.companion.di;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import gr.dorvovik.cosmotetv.companion.BaseUpnpFragment;
import gr.dorvovik.cosmotetv.companion.db.ChannelDao;
import gr.dorvovik.cosmotetv.companion.di2.ActionReceiverSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builders.addstb.AddStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builders.baseupnp.BaseUpnpFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builders.help.HelpFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.MainSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PairStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlaybillDetailsSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builders.playingnow.PlayingNowSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.PlayingNowChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builders.program.ProgramSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builders.programlandscape.ProgramFragmentLandscapeSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.RenameStbFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.ReplayTvChildFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builders.search.SearchFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builders.seriesdetails.SeriesDetailsFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.SplashScreenSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.builders.stbmanagement.StbManagementSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.VodFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di.VodDetailsFragmentSubcomponent;
import gr.dorvovik.cosmotetv.companion.di2.WelcomeScreenSubcomponent;
import gr.dorvovik.cosmotetv.companion.epg.LoginController;
import gr.dorvovik.cosmotetv.companion.epg2.ChannelRepository;
import gr.dorvovik.cosmotetv.companion.epg2.UpnpDeviceRepository;
import gr.dorvovik.cosmotetv.companion.ui.MainActivity;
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
import gr.dorvovik.cosmotetv.companion.ui.welcome.WelcomeScreenActivity;
import gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver;
import gr.dorvovik.cosmotetv.companion.viewmodel.ViewModelFactory;
import javax.inject.Provider;

/**
 * Holds the component-wide providers and the builder providers for the welcome-screen activity and
 * the action receiver. Every nested builder and injector is an inner, non-static class. Each one
 * is therefore tied to one AppComponentImpl instance and reads that instance's provider fields.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Each get() creates a new WelcomeScreenActivityFactory, so seeded state never carries over
     * between two injection requests. A caller must seed and build the same builder object;
     * building a second, unseeded one throws.
     */
    private Provider<WelcomeScreenSubcomponent.Builder> activityBuilderProvider = new Provider() {
        @Override
        public final Object get() {
            // The byte passed here is not read by the constructor; it only selects the
            // package-private overload, which delegates to the private one.
            return new WelcomeScreenActivityFactory((byte) 0);
        }
    };
    /**
     * Same pattern as the welcome-screen provider: every get() returns a fresh
     * ActionReceiverSubcomponentBuilder with no receiver stored yet.
     */
    private Provider<ActionReceiverSubcomponent.Builder> actionReceiverBuilderProvider = new Provider() {
        @Override
        public final Object get() {
            return new ActionReceiverSubcomponentBuilder((byte) 0);
        }
    };
    private Provider<Application> applicationProvider;
    private Provider<ObjectMapper> objectMapperProvider;
    private Provider<ChannelDao> appDatabaseProvider2;
    private Provider<ChannelRepository> repositoryProvider;
    Provider<LoginController> analyticsProvider;
    /**
     * Source of every preferences value assigned in this class. The stb-management, add, pair and
     * rename fragment injectors and the VOD details injector call get() on it once per inject()
     * call.
     */
    Provider<UpnpDeviceRepository> settingsProvider;
    /**
     * Source of every viewModelFactory value assigned in this class. get() runs on each inject()
     * call, so whether two fragments end up sharing one factory is decided by how this provider is
     * bound, not by the injectors.
     */
    Provider<ViewModelFactory> sessionProvider;

    /**
     * Builds the action receiver's injector. The seeded receiver only proves that seeding
     * happened: build() does not hand it to the injector it returns, and inject() later receives
     * its target as an argument.
     */
    final class ActionReceiverSubcomponentBuilder extends ActionReceiverSubcomponent.Builder {
        /**
         * Stays null until seedInstance succeeds; build() tests it to choose between returning an
         * injector and throwing.
         */
        private ActionReceiver actionReceiver;

        private ActionReceiverSubcomponentBuilder() {
        }

        /**
         * The byte argument is never read, so any value yields the same empty builder; callers in
         * this class pass (byte) 0.
         */
        ActionReceiverSubcomponentBuilder(byte ignored) {
            this();
        }

        @Override
        public final void seedInstance(Object obj) {
            // The inner cast runs first, so an object of another class fails with
            // ClassCastException. A null passes the cast and is then rejected by
            // Preconditions.checkNotNull with a NullPointerException. In both cases the field
            // keeps its earlier value, and a second successful call simply replaces the stored
            // receiver.
            this.actionReceiver = (ActionReceiver) Preconditions.checkNotNull((ActionReceiver) obj);
        }

        @Override
        public final AndroidInjector build() {
            // Example: calling get(), then build() without seedInstance, leaves the field null, so
            // control skips the return and reaches the throw. Each successful call creates a new
            // injector, so two build() calls give two distinct objects.
            if (this.actionReceiver != null) {
                return new ActionReceiverMembersInjector((byte) 0);
            }
            StringBuilder sb = new StringBuilder();
            // The message is the canonical class name followed by " must be set", for example
            // "gr.dorvovik.cosmotetv.companion.ui.widgetNotification.ActionReceiver must be set".
            throw new IllegalStateException(sb.append(ActionReceiver.class.getCanonicalName()).append(" must be set").toString());
        }
    }

    /**
     * Builds the main activity's injector under the same contract: seedInstance with a non-null
     * MainActivity first, then build().
     */
    final class MainActivitySubcomponentBuilder extends MainSubcomponent.Builder {
        private MainActivity mainActivity;

        private MainActivitySubcomponentBuilder() {
        }

        MainActivitySubcomponentBuilder(byte ignored) {
            this();
        }

        @Override
        public final void seedInstance(Object obj) {
            // Only build() reads this field, and only as a null check. Seeding a second activity
            // overwrites the first without error.
            this.mainActivity = (MainActivity) Preconditions.checkNotNull((MainActivity) obj);
        }

        @Override
        public final AndroidInjector build() {
            if (this.mainActivity != null) {
                return new MainActivitySubcomponent((byte) 0);
            }
            StringBuilder sb = new StringBuilder();
            // Example: an unseeded builder throws with the canonical name of MainActivity followed
            // by " must be set".
            throw new IllegalStateException(sb.append(MainActivity.class.getCanonicalName()).append(" must be set").toString());
        }
    }

    /**
     * Builds the splash-screen activity's injector under the same seed-then-build contract as the
     * other builders in this class.
     */
    final class SplashScreenActivityFactory extends SplashScreenSubcomponent.Builder {
        private SplashScreenActivity splashScreenActivity;

        private SplashScreenActivityFactory() {
        }

        SplashScreenActivityFactory(byte ignored) {
            this();
        }

        @Override
        public final void seedInstance(Object obj) {
            this.splashScreenActivity = (SplashScreenActivity) Preconditions.checkNotNull((SplashScreenActivity) obj);
        }

        @Override
        public final AndroidInjector build() {
            // A new injector object is created on every successful call; nothing is cached between
            // calls.
            if (this.splashScreenActivity != null) {
                return new SplashScreenSubcomponentImpl((byte) 0);
            }
            StringBuilder sb = new StringBuilder();
            throw new IllegalStateException(sb.append(SplashScreenActivity.class.getCanonicalName()).append(" must be set").toString());
        }

    }

    /**
     * Scope for the welcome-screen activity, returned by WelcomeScreenActivityFactory.build(). It
     * owns the fragment-level builder and injector classes, and its four providers each return a
     * new builder per get(). Because the nested classes are inner classes, every builder and
     * injector created here belongs to one instance of this scope.
     */
    final class WelcomeScreenActivitySubcomponentImpl implements WelcomeScreenSubcomponent {
        /**
         * The builder types returned by these providers are nested in this class, so each call
         * creates a builder bound to this welcome-screen instance.
         */
        private Provider<BaseUpnpFragmentSubcomponent.Builder> baseUpnpFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new BaseUpnpFragmentFactory((byte) 0);
            }
        };
        private Provider<PlayingNowSubcomponent.Builder> playingNowFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new PlayingNowFragmentFactory((byte) 0);
            }
        };
        private Provider<ReplayTvChildFragmentSubcomponent.Builder> replayTvChildFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ReplayTvChildFragmentFactory((byte) 0);
            }
        };
        private Provider<PlayingNowChildFragmentSubcomponent.Builder> playingNowChildFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new PlayingNowChildFragmentFactory((byte) 0);
            }
        };

        /**
         * Injector for the landscape program fragment; it sets viewModelFactory and nothing else.
         */
        final class ProgramFragmentLandscapeMembers implements ProgramFragmentLandscapeSubcomponent {
            ProgramFragmentLandscapeMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(ProgramFragmentLandscape programFragmentLandscape) {
                // AppComponentImpl.this reaches past the enclosing welcome-screen instance to the
                // top-level component. As a result, every fragment injector in this scope reads
                // the same sessionProvider.
                programFragmentLandscape.viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ProgramFragmentLandscapeMembers() {
            }
        }

        /**
         * Builds the landscape program fragment's injector; build() throws IllegalStateException
         * until a non-null ProgramFragmentLandscape has been seeded.
         */
        final class ProgramFragmentLandscapeFactory extends ProgramFragmentLandscapeSubcomponent.Builder {
            private ProgramFragmentLandscape programFragmentLandscape;

            private ProgramFragmentLandscapeFactory() {
            }

            ProgramFragmentLandscapeFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                // A null argument passes the inner cast and is then rejected by checkNotNull, and
                // a wrong type fails at the cast, so the field only ever holds a real
                // ProgramFragmentLandscape or null.
                this.programFragmentLandscape = (ProgramFragmentLandscape) Preconditions.checkNotNull((ProgramFragmentLandscape) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.programFragmentLandscape != null) {
                    return new ProgramFragmentLandscapeMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(ProgramFragmentLandscape.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector for the playing-now child fragment; it assigns only viewModelFactory from
         * sessionProvider.
         */
        final class PlayingNowChildFragmentMembers implements PlayingNowChildFragmentSubcomponent {
            PlayingNowChildFragmentMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(PlayingNowChildFragment playingNowChildFragment) {
                playingNowChildFragment.viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private PlayingNowChildFragmentMembers() {
            }
        }

        /**
         * Builds the playing-now child fragment's injector. The welcome-screen scope's
         * playingNowChildFragmentBuilderProvider returns a new instance of this class on each
         * get().
         */
        final class PlayingNowChildFragmentFactory extends PlayingNowChildFragmentSubcomponent.Builder {
            private PlayingNowChildFragment playingNowChildFragment;

            private PlayingNowChildFragmentFactory() {
            }

            PlayingNowChildFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.playingNowChildFragment = (PlayingNowChildFragment) Preconditions.checkNotNull((PlayingNowChildFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                // The seeded fragment is not passed on to the injector. The injector writes only
                // to the fragment later given to inject(), which may be a different object.
                if (this.playingNowChildFragment != null) {
                    return new PlayingNowChildFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(PlayingNowChildFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector for the replay child fragment; it assigns only viewModelFactory.
         */
        final class ReplayTvChildFragmentMembers implements ReplayTvChildFragmentSubcomponent {
            ReplayTvChildFragmentMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(ReplayTvChildFragment replayTvChildFragment) {
                replayTvChildFragment.viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ReplayTvChildFragmentMembers() {
            }
        }

        /**
         * Builds the replay child fragment's injector. A new one is returned by
         * replayTvChildFragmentBuilderProvider on each get().
         */
        final class ReplayTvChildFragmentFactory extends ReplayTvChildFragmentSubcomponent.Builder {
            private ReplayTvChildFragment replayTvChildFragment;

            private ReplayTvChildFragmentFactory() {
            }

            ReplayTvChildFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.replayTvChildFragment = (ReplayTvChildFragment) Preconditions.checkNotNull((ReplayTvChildFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.replayTvChildFragment != null) {
                    return new ReplayTvChildFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(ReplayTvChildFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector for the rename fragment. Unlike the view-model injectors, it fills only
         * preferences, taken from settingsProvider.
         */
        final class RenameStbFragmentMembers implements RenameStbFragmentSubcomponent {
            RenameStbFragmentMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(RenameStbFragment renameStbFragment) {
                // Each inject() call fetches from settingsProvider again rather than reusing an
                // earlier value.
                renameStbFragment.preferences = AppComponentImpl.this.settingsProvider.get();
            }

            private RenameStbFragmentMembers() {
            }
        }

        /**
         * Builds the rename fragment's injector; build() throws IllegalStateException naming
         * RenameStbFragment if nothing was seeded.
         */
        final class RenameStbFragmentFactory extends RenameStbFragmentSubcomponent.Builder {
            private RenameStbFragment renameStbFragment;

            private RenameStbFragmentFactory() {
            }

            RenameStbFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.renameStbFragment = (RenameStbFragment) Preconditions.checkNotNull((RenameStbFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.renameStbFragment != null) {
                    return new RenameStbFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(RenameStbFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector for the pair fragment; it assigns only preferences, from settingsProvider.
         */
        final class PairStbFragmentMembers implements PairStbFragmentSubcomponent {
            PairStbFragmentMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(PairStbFragment pairStbFragment) {
                pairStbFragment.preferences = AppComponentImpl.this.settingsProvider.get();
            }

            private PairStbFragmentMembers() {
            }
        }

        /**
         * Builds the pair fragment's injector under the same seed-then-build contract.
         */
        final class PairStbFragmentFactory extends PairStbFragmentSubcomponent.Builder {
            private PairStbFragment pairStbFragment;

            private PairStbFragmentFactory() {
            }

            PairStbFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.pairStbFragment = (PairStbFragment) Preconditions.checkNotNull((PairStbFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.pairStbFragment != null) {
                    return new PairStbFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(PairStbFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector for the add fragment; it assigns only preferences, from settingsProvider.
         */
        final class AddStbFragmentMembers implements AddStbFragmentSubcomponent {
            AddStbFragmentMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(AddStbFragment addStbFragment) {
                addStbFragment.preferences = AppComponentImpl.this.settingsProvider.get();
            }

            private AddStbFragmentMembers() {
            }
        }

        /**
         * Builds the add fragment's injector; seedInstance must receive a non-null AddStbFragment
         * before build().
         */
        final class AddStbFragmentFactory extends AddStbFragmentSubcomponent.Builder {
            private AddStbFragment addStbFragment;

            private AddStbFragmentFactory() {
            }

            AddStbFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.addStbFragment = (AddStbFragment) Preconditions.checkNotNull((AddStbFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.addStbFragment != null) {
                    // The qualified name names this scope's own nested injector class, and the new
                    // object is bound to the current welcome-screen instance.
                    return new WelcomeScreenActivitySubcomponentImpl.AddStbFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(AddStbFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector for the series details fragment; it assigns only viewModelFactory.
         */
        final class SeriesDetailsFragmentMembers implements SeriesDetailsFragmentSubcomponent {
            SeriesDetailsFragmentMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(SeriesDetailsFragment seriesDetailsFragment) {
                seriesDetailsFragment.viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private SeriesDetailsFragmentMembers() {
            }
        }

        /**
         * Builds the series details fragment's injector under the same contract as the other
         * fragment builders.
         */
        final class SeriesDetailsFragmentFactory extends SeriesDetailsFragmentSubcomponent.Builder {
            private SeriesDetailsFragment seriesDetailsFragment;

            private SeriesDetailsFragmentFactory() {
            }

            SeriesDetailsFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.seriesDetailsFragment = (SeriesDetailsFragment) Preconditions.checkNotNull((SeriesDetailsFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.seriesDetailsFragment != null) {
                    return new SeriesDetailsFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(SeriesDetailsFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * The only injector in this scope that sets two fields. Each assignment reads a different
         * provider and neither reads the fragment, so their order does not change the result.
         */
        final class VodDetailsMembers implements VodDetailsFragmentSubcomponent {
            VodDetailsMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(VodDetailsFragment vodDetailsFragment) {
                // Fills the field from sessionProvider, the same source the other view-model-based
                // injectors use.
                vodDetailsFragment.viewModelFactory = AppComponentImpl.this.sessionProvider.get();
                // Fills the field from settingsProvider, the same source the stb-management
                // injectors use.
                vodDetailsFragment.preferences = AppComponentImpl.this.settingsProvider.get();
            }

            private VodDetailsMembers() {
            }
        }

        /**
         * Builds the VOD details fragment's injector. Unlike the other fragment builders it does
         * not carry a Factory suffix, but it follows the same contract.
         */
        final class VodDetailsSubcomponentBuilder extends VodDetailsFragmentSubcomponent.Builder {
            private VodDetailsFragment vodDetailsFragment;

            private VodDetailsSubcomponentBuilder() {
            }

            VodDetailsSubcomponentBuilder(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.vodDetailsFragment = (VodDetailsFragment) Preconditions.checkNotNull((VodDetailsFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.vodDetailsFragment != null) {
                    return new VodDetailsMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(VodDetailsFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector whose inject() assigns nothing. A successful build for a help fragment
         * therefore only confirms that a non-null HelpFragment was seeded.
         */
        final class HelpFragmentMembers implements HelpFragmentSubcomponent {
            HelpFragmentMembers(byte ignored) {
                this();
            }

            private HelpFragmentMembers() {
            }

            @Override
            public final void inject(HelpFragment helpFragment) {
            }
        }

        /**
         * Builds the help fragment's injector. A missing seed still throws, even though the
         * returned injector sets no fields.
         */
        final class HelpFragmentFactory extends HelpFragmentSubcomponent.Builder {
            private HelpFragment helpFragment;

            private HelpFragmentFactory() {
            }

            HelpFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.helpFragment = (HelpFragment) Preconditions.checkNotNull((HelpFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.helpFragment != null) {
                    return new HelpFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(HelpFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector for the VOD fragment; it assigns only viewModelFactory from sessionProvider.
         */
        final class VodFragmentMembers implements VodFragmentSubcomponent {
            VodFragmentMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(VodFragment vodFragment) {
                vodFragment.viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private VodFragmentMembers() {
            }
        }

        /**
         * Builds the VOD fragment's injector; an unseeded build throws with VodFragment's
         * canonical name followed by " must be set".
         */
        final class VodFragmentFactory extends VodFragmentSubcomponent.Builder {
            private VodFragment vodFragment;

            private VodFragmentFactory() {
            }

            VodFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.vodFragment = (VodFragment) Preconditions.checkNotNull((VodFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.vodFragment != null) {
                    return new VodFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(VodFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector for the stb-management fragment; it assigns only preferences from
         * settingsProvider.
         */
        final class StbManagementFragmentMembers implements StbManagementSubcomponent {
            StbManagementFragmentMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(StbManagementFragment stbManagementFragment) {
                stbManagementFragment.preferences = AppComponentImpl.this.settingsProvider.get();
            }

            private StbManagementFragmentMembers() {
            }
        }

        /**
         * Builds the stb-management fragment's injector under the same seed-then-build contract.
         */
        final class StbManagementFragmentFactory extends StbManagementSubcomponent.Builder {
            private StbManagementFragment stbManagementFragment;

            private StbManagementFragmentFactory() {
            }

            StbManagementFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.stbManagementFragment = (StbManagementFragment) Preconditions.checkNotNull((StbManagementFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.stbManagementFragment != null) {
                    return new StbManagementFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(StbManagementFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector whose inject() leaves the search fragment unchanged; no provider is read.
         */
        final class SearchFragmentMembers implements SearchFragmentSubcomponent {
            SearchFragmentMembers(byte ignored) {
                this();
            }

            private SearchFragmentMembers() {
            }

            @Override
            public final void inject(SearchFragment searchFragment) {
            }
        }

        /**
         * Builds the search fragment's injector; the seed check still applies even though
         * injection sets nothing.
         */
        final class SearchFragmentFactory extends SearchFragmentSubcomponent.Builder {
            private SearchFragment searchFragment;

            private SearchFragmentFactory() {
            }

            SearchFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.searchFragment = (SearchFragment) Preconditions.checkNotNull((SearchFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.searchFragment != null) {
                    return new SearchFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(SearchFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector for the replay fragment; it assigns only viewModelFactory.
         */
        final class ReplayTvFragmentMembers implements ReplayTvSubcomponent {
            ReplayTvFragmentMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(ReplayTvFragment replayTvFragment) {
                replayTvFragment.viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ReplayTvFragmentMembers() {
            }
        }

        /**
         * Builds the replay fragment's injector. A new builder is needed per request, since seeded
         * state is kept per builder object.
         */
        final class ReplayTvFragmentFactory extends ReplayTvSubcomponent.Builder {
            private ReplayTvFragment replayTvFragment;

            private ReplayTvFragmentFactory() {
            }

            ReplayTvFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.replayTvFragment = (ReplayTvFragment) Preconditions.checkNotNull((ReplayTvFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.replayTvFragment != null) {
                    return new ReplayTvFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(ReplayTvFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector for the portrait program fragment; like the landscape one, it sets only
         * viewModelFactory.
         */
        final class ProgramFragmentMembers implements ProgramSubcomponent {
            ProgramFragmentMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(ProgramFragment programFragment) {
                programFragment.viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private ProgramFragmentMembers() {
            }
        }

        /**
         * Builds the program fragment's injector; a null or wrong-typed seed is rejected in
         * seedInstance before build() is reached.
         */
        final class ProgramFragmentFactory extends ProgramSubcomponent.Builder {
            private ProgramFragment programFragment;

            private ProgramFragmentFactory() {
            }

            ProgramFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.programFragment = (ProgramFragment) Preconditions.checkNotNull((ProgramFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.programFragment != null) {
                    return new ProgramFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(ProgramFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector for the playing-now fragment; it assigns only viewModelFactory from
         * sessionProvider.
         */
        final class PlayingNowFragmentMembers implements PlayingNowSubcomponent {
            PlayingNowFragmentMembers(byte ignored) {
                this();
            }

            @Override
            public final void inject(PlayingNowFragment playingNowFragment) {
                playingNowFragment.viewModelFactory = AppComponentImpl.this.sessionProvider.get();
            }

            private PlayingNowFragmentMembers() {
            }
        }

        /**
         * Builds the playing-now fragment's injector. The welcome-screen scope's
         * playingNowFragmentBuilderProvider returns a new one per get().
         */
        final class PlayingNowFragmentFactory extends PlayingNowSubcomponent.Builder {
            private PlayingNowFragment playingNowFragment;

            private PlayingNowFragmentFactory() {
            }

            PlayingNowFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.playingNowFragment = (PlayingNowFragment) Preconditions.checkNotNull((PlayingNowFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.playingNowFragment != null) {
                    return new PlayingNowFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(PlayingNowFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }

        /**
         * Injector whose inject() assigns nothing to the fragment it receives.
         */
        final class BaseUpnpFragmentMembers implements BaseUpnpFragmentSubcomponent {
            BaseUpnpFragmentMembers(byte ignored) {
                this();
            }

            private BaseUpnpFragmentMembers() {
            }

            @Override
            public final void inject(BaseUpnpFragment baseUpnpFragment) {
            }
        }

        /**
         * Builds the base fragment's injector. A new one is returned by
         * baseUpnpFragmentBuilderProvider on each get().
         */
        final class BaseUpnpFragmentFactory extends BaseUpnpFragmentSubcomponent.Builder {
            private BaseUpnpFragment baseUpnpFragment;

            private BaseUpnpFragmentFactory() {
            }

            BaseUpnpFragmentFactory(byte ignored) {
                this();
            }

            @Override
            public final void seedInstance(Object obj) {
                this.baseUpnpFragment = (BaseUpnpFragment) Preconditions.checkNotNull((BaseUpnpFragment) obj);
            }

            @Override
            public final AndroidInjector build() {
                if (this.baseUpnpFragment != null) {
                    return new BaseUpnpFragmentMembers((byte) 0);
                }
                StringBuilder sb = new StringBuilder();
                throw new IllegalStateException(sb.append(BaseUpnpFragment.class.getCanonicalName()).append(" must be set").toString());
            }
        }
    }

    /**
     * Builds the welcome-screen activity's scope under the same seed-then-build contract. New
     * instances come from the top-level activityBuilderProvider.
     */
    final class WelcomeScreenActivityFactory extends WelcomeScreenSubcomponent.Builder {

        private WelcomeScreenActivity welcomeScreenActivity;

        private WelcomeScreenActivityFactory() {
        }

        WelcomeScreenActivityFactory(byte ignored) {
            this();
        }

        @Override
        public final void seedInstance(Object obj) {
            // Wrong types fail at the cast and null fails at checkNotNull, so only a real
            // WelcomeScreenActivity is ever stored.
            this.welcomeScreenActivity = (WelcomeScreenActivity) Preconditions.checkNotNull((WelcomeScreenActivity) obj);
        }

        @Override
        public final AndroidInjector build() {
            if (this.welcomeScreenActivity != null) {
                // Returns a new activity-level scope on every successful build. Fragment builders
                // created from one scope are therefore separate objects from those of another.
                return new WelcomeScreenActivitySubcomponentImpl((byte) 0);
            }
            StringBuilder sb = new StringBuilder();
            throw new IllegalStateException(sb.append(WelcomeScreenActivity.class.getCanonicalName()).append(" must be set").toString());
        }
    }

    /**
     * Scope implementing the playbill-details subcomponent. Its twelve providers each return a new
     * fragment builder per get(), so no seeded state is shared between requests for the same
     * fragment kind.
     */
    final class HomeSubcomponent implements PlaybillDetailsSubcomponent {
        /**
         * The base, playing-now, program and replay providers here mirror the fragment kinds
         * handled in the welcome-screen scope.
         */
        private Provider<BaseUpnpFragmentSubcomponent.Builder> baseUpnpFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new BaseUpnpFragmentFactory((byte) 0);
            }
        };
        private Provider<PlayingNowSubcomponent.Builder> playingNowFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new PlayingNowFragmentFactory((byte) 0);
            }
        };
        private Provider<ProgramSubcomponent.Builder> programFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ProgramFragmentFactory((byte) 0);
            }
        };
        private Provider<ReplayTvSubcomponent.Builder> replayTvFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new ReplayTvFragmentFactory((byte) 0);
            }
        };
        /**
         * Search, stb-management, VOD and help builders come from these providers. Each builder
         * must still be seeded before build() or it throws IllegalStateException.
         */
        private Provider<SearchFragmentSubcomponent.Builder> searchFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new SearchFragmentFactory((byte) 0);
            }
        };
        private Provider<StbManagementSubcomponent.Builder> stbManagementFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new StbManagementFragmentFactory((byte) 0);
            }
        };
        private Provider<VodFragmentSubcomponent.Builder> vodFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new VodFragmentFactory((byte) 0);
            }
        };
        private Provider<HelpFragmentSubcomponent.Builder> helpFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new HelpFragmentFactory((byte) 0);
            }
        };
        /**
         * Returns the builder whose injector sets both viewModelFactory and preferences on the VOD
         * details fragment.
         */
        private Provider<VodDetailsFragmentSubcomponent.Builder> vodDetailsFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new VodDetailsSubcomponentBuilder((byte) 0);
            }
        };
        /**
         * Returns a new series details builder on every call, seeded later by the caller.
         */
        private Provider<SeriesDetailsFragmentSubcomponent.Builder> seriesDetailsFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new SeriesDetailsFragmentFactory((byte) 0);
            }
        };
        private Provider<AddStbFragmentSubcomponent.Builder> addStbFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new HomeSubcomponent.AddStbFragmentFactory((byte) 0);
            }
        };
        /**
         * Returns a new pair fragment builder per call, which injects preferences once seeded and
         * built.
         */
        private Provider<PairStbFragmentSubcomponent.Builder> pairStbFragmentBuilderProvider = new Provider() {
            @Override
            public final Object get() {
                return new PairStbFragmentFactory((byte) 0);
            }
        };
    }
}
