package gr.dorvovik.cosmotetv.companion

import a.a.b_2
import a.a.c_2
import a.a.e_2
import a.a.f_2
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import gr.dorvovik.cosmotetv.companion.di3.AppInjector
import gr.dorvovik.cosmotetv.companion.di.AppComponent
import gr.dorvovik.cosmotetv.smartremote.R
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.Logger
import javax.inject.Inject

class CCAppApplication : Application(), e_2, f_2 {
    lateinit var appComponent: AppComponent
        private set

    @Inject
    lateinit var activityInjector: c_2<Activity>
    private lateinit var refWatcher: com.e.a.b_2

    @Inject
    lateinit var broadcastReceiverInjector: c_2<BroadcastReceiver>

    override fun onCreate() {
        super.onCreate()

        refWatcher = com.e.a.a_2.a()

        // Both injector fields are lateinit, so a() or b() called before they are assigned throws
        // UninitializedPropertyAccessException.
        appComponent = AppInjector.init(this)

        com.b.a.a_2.a(this)

        com.d.a.a.a_2.a_3().a(this).a().a(packageName).b().c()

        // The default is written only when the read returns null, so a stored language is never
        // overwritten on later starts.
        if (com.d.a.a.a_2.a("pref_language", null) == null) {
            com.d.a.a.a_2.b("pref_language", getString(R.string.current_language))
        }

        val handlers = arrayOf(org.b.a.a.f_2())

        // remove all handlers from the root logger
        for (handler in LogManager.getLogManager().getLogger("").handlers) {
            LogManager.getLogManager().getLogger("").removeHandler(handler)
        }

        // install the new handler on the root logger
        for (handler in handlers) {
            handler?.let { LogManager.getLogManager().getLogger("").addHandler(it) }
        }
        // Only SEVERE records from the org.fourthline.cling loggers pass.
        Logger.getLogger("org.fourthline.cling").level = Level.SEVERE
    }

    override fun a(): b_2<Activity> {
        return activityInjector
    }

    override fun b(): b_2<BroadcastReceiver> {
        return broadcastReceiverInjector
    }

    companion object {

        /**
         * Throws ClassCastException if the application context is not a CCAppApplication.
         */
        operator fun get(context: Context): CCAppApplication {
            return context.applicationContext as CCAppApplication
        }

        private fun getRefWatcher(application: CCAppApplication): com.e.a.b_2 {
            return application.refWatcher
        }
    }
}
