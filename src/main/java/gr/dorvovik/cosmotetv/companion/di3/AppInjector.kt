/*
 * Builds the app component, injects the application and registers lifecycle callbacks, so that
 * activities and support fragments are injected as they are created. Control runs from initialize
 * to attachFragmentCallbacks for each created activity, then to FragmentCallbacks before each
 * fragment is created.
 */
package gr.dorvovik.cosmotetv.companion.di3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import gr.dorvovik.cosmotetv.companion.CCAppApplication
import gr.dorvovik.cosmotetv.companion.di.AppComponent
import gr.dorvovik.cosmotetv.companion.di.AppComponentImpl

object AppInjector {


    fun initialize(companionApp: CCAppApplication):AppComponent {
        val appComponent = AppComponentImpl.builder().application(companionApp).build()
        // The application is injected before the callbacks are registered, so its fields are set
        // before any activity is created through these callbacks.
        appComponent.injectApp(companionApp)
        companionApp.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                attachFragmentCallbacks(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })
        return appComponent
    }


    fun attachFragmentCallbacks(activity: Activity) {
        // Only activities implementing HasSupportFragmentInjector are injected themselves, while
        // every FragmentActivity gets fragment callbacks.
        if (activity is HasSupportFragmentInjector) {
            AndroidInjection.inject(activity)
        }
        if (activity is FragmentActivity) {
            // The true flag makes the callbacks recursive, so fragments nested inside other
            // fragments are injected too.
            activity.supportFragmentManager?.registerFragmentLifecycleCallbacks(FragmentCallbacks(), true)
        }
    }

    internal class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        /**
         * This hook runs before the fragment's onCreate, so an Injectable fragment has its fields
         * set before onCreate can use them.
         */
        override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            if (f is Injectable) {
                AndroidSupportInjection.inject(f)
            }
        }
    }

}
