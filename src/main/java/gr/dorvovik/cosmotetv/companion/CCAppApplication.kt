/*
 * Sets up the app process at start: leak watching, dependency injection, the ThreeTen date-time
 * library, shared preferences and java.util.logging output, in that order inside onCreate. It then
 * hands Android the activity and broadcast receiver injectors held in its fields. The companion
 * object lets any Context reach this instance and its RefWatcher.
 */
package gr.dorvovik.cosmotetv.companion

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import com.jakewharton.threetenabp.AndroidThreeTen
import com.pixplicity.easyprefs.library.Prefs
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import gr.dorvovik.cosmotetv.companion.di3.AppInjector
import gr.dorvovik.cosmotetv.companion.di.AppComponent
import gr.dorvovik.cosmotetv.smartremote.R
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.Logger
import javax.inject.Inject
import org.jupnp.android.FixedAndroidLogHandler

class CCAppApplication : Application(), HasActivityInjector, HasBroadcastReceiverInjector {
    lateinit var appComponent: AppComponent
        private set

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    private lateinit var refWatcher: RefWatcher

    @Inject
    lateinit var broadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>

    override fun onCreate() {
        super.onCreate()

        // getRefWatcher reads this field, so calling it before onCreate runs throws, because the
        // field is lateinit.
        refWatcher = LeakCanary.install(this)

        // Both injector fields are lateinit, so activityInjector() or broadcastReceiverInjector()
        // called before they are assigned throws UninitializedPropertyAccessException.
        appComponent = AppInjector.initialize(this)

        AndroidThreeTen.init(this)

        // Prefs has to be built before the pref_language check below, because that check reads
        // through Prefs.
        Prefs.Builder().setContext(this).setMode(ContextWrapper.MODE_PRIVATE).setPrefsName(packageName)
            .setUseDefaultSharedPreference(true).build()

        // Writes the current_language resource only when no value is stored yet, so a language
        // already saved is kept on later launches.
        if (Prefs.getString("pref_language", null) == null) {
            Prefs.putString("pref_language", getString(R.string.current_language))
        }

        val handlers = arrayOf(FixedAndroidLogHandler())

        // remove all handlers from the root logger
        for (handler in LogManager.getLogManager().getLogger("").handlers) {
            LogManager.getLogManager().getLogger("").removeHandler(handler)
        }

        // install the new handler on the root logger
        for (handler in handlers) {
            handler?.let { LogManager.getLogManager().getLogger("").addHandler(it) }
        }
        // Only SEVERE records from the org.jupnp loggers pass.
        Logger.getLogger("org.jupnp").level = Level.SEVERE
    }

    override fun activityInjector(): AndroidInjector<Activity> {
        return activityInjector
    }

    override fun broadcastReceiverInjector(): AndroidInjector<BroadcastReceiver> {
        return broadcastReceiverInjector
    }

    companion object {

        /**
         * Throws ClassCastException if the applicationContext is not a CCAppApplication.
         */
        operator fun get(context: Context): CCAppApplication {
            return context.applicationContext as CCAppApplication
        }

        fun getRefWatcher(context: Context): RefWatcher {
            return get(context).refWatcher
        }
    }
}
