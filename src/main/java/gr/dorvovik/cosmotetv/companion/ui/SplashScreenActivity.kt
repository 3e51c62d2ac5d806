package gr.dorvovik.cosmotetv.companion.ui

import android.content.Intent
import android.os.Bundle
import timber.log.Timber
import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.smartremote.R
import io.reactivex.disposables.Disposable

/**
 * Launcher screen: logs in to the middleware, then opens the main screen and finishes. A failed
 * login shows the network error, whose button closes the app.
 */
class SplashScreenActivity : BaseActivity() {

    private var login: Disposable? = null

    override fun getLayoutResId() = R.layout.activity_splash_screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (loginController.loggedIn) {
            openMainScreen()
        } else {
            // login() delivers on the main thread.
            login = loginController.login().subscribe({ openMainScreen() }, {
                Timber.e(it)
                showErrorDialog(getString(R.string.gen_error_network_error), getString(R.string.gen_ok), null, 2, 2, 0)
            })
        }
    }

    override fun onDestroy() {
        login?.dispose()
        super.onDestroy()
    }

    private fun openMainScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
