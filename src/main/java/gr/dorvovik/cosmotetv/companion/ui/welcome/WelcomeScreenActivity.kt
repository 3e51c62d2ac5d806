/*
 * Shows a welcome screen with four choices and returns the picked one to the calling activity as a
 * result code before closing. ButterKnife binds the click handlers in onCreate, and no handler
 * fires until that runs.
 */
package gr.dorvovik.cosmotetv.companion.ui.welcome

import android.os.Bundle
import android.widget.ImageView
import butterknife.ButterKnife
import butterknife.OnClick
import gr.dorvovik.cosmotetv.companion.BaseActivity
import gr.dorvovik.cosmotetv.smartremote.R

class WelcomeScreenActivity : BaseActivity() {

    companion object {

    }
    override fun getLayoutResId(): Int = R.layout.activity_welcome_screen


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    /**
     * The codes are remote control 1, EPG 2, STB 3 and pair 4. A click on any other view id leaves
     * the screen open.
     */
    @OnClick(R.id.welcome_remote_control,R.id.welcome_stb,R.id.welcome_epg,R.id.welcome_pair)
    fun welcomeOnClick(view: ImageView){
        when(view.id){
            R.id.welcome_remote_control->{
                setResult(1)
                finish()
            }
            R.id.welcome_epg->{
                setResult(2)
                finish()
            }
            R.id.welcome_stb->{
                setResult(3)
                finish()
            }
            R.id.welcome_pair->{
                setResult(4)
                finish()
            }
        }
    }
    /**
     * Tapping the background closes the screen without setting a result, so the caller gets the
     * default result code.
     */
    @OnClick(R.id.welcome_blur_view)
    fun onClickBackground(){
        finish()
    }
}
