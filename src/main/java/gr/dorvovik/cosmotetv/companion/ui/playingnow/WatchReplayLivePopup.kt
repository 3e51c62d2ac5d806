/*
 * Shows a small two-button popup for choosing live or replay TV and reports the choice to the
 * listener as two flags. The init block inflates the layout, binds the click handlers with
 * ButterKnife and unbinds them when the popup is dismissed. A tap on either button, or a touch
 * outside, runs a circular shrink animation that dismisses the popup when it ends. animateHide,
 * which HideRunnable also calls, plays the opposite circular reveal on the content view.
 */
package gr.dorvovik.cosmotetv.companion.ui.playingnow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.PopupWindow
import timber.log.Timber
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import gr.dorvovik.cosmotetv.companion.extensions.show
import gr.dorvovik.cosmotetv.smartremote.R

class WatchReplayLivePopup(context: Context, private val listener:(watchLive: Boolean, watchReplay: Boolean)->Unit): PopupWindow(context) {

    internal val popupView: View = LayoutInflater.from(context).inflate(R.layout.popup_watch_controls, null)
    internal val edgePadding = context.resources.getDimensionPixelSize(R.dimen.item_playing_now_channel_padding)

    init {
        setContentView(popupView)
        val unbinder: Unbinder = ButterKnife.bind(this, popupView)

        val buttonSize = context.resources.getDimensionPixelSize(R.dimen.popup_watch_controls_button_size)
        // Sized for two square buttons side by side: a 48 px button gives a 96 by 48 popup.
        width = buttonSize*2
        height = buttonSize

        // Outside touches are enabled and the window takes no focus, so a touch outside reaches
        // the interceptor as ACTION_OUTSIDE.
        setOutsideTouchable(true)
        isFocusable = false
        setTouchInterceptor(View.OnTouchListener { view, event ->
            when(event.action) {
                // Consumes the outside touch and starts the animated dismiss with no centre view.
                MotionEvent.ACTION_OUTSIDE -> {
                    if(Timber.treeCount() > 0) { Timber.i("Touch outside") }
                    animateDismiss(null)
                    return@OnTouchListener true
                }

                else -> {
                    if(Timber.treeCount() > 0) { Timber.i("Touch inside") }
                    // Returning false lets touches inside pass through to the buttons.
                    return@OnTouchListener false
                }
            }
        })
        setOnDismissListener { unbinder.unbind() }
        setBackgroundDrawable(ColorDrawable())
        elevation = 8f
    }

    /**
     * Wraps animateHide for one popup, so it can be posted or run later as a Runnable.
     */
    class HideRunnable(private val popup: WatchReplayLivePopup):Runnable {
        override fun run() {
            animateHide(popup)
        }
    }

    @OnClick(R.id.watch_live)
    fun onClickWatchLive(view: View) {
        // Reports live as the choice, then plays the dismiss animation centred on the tapped
        // button.
        listener(true, false)
        animateDismiss(view)
    }

    @OnClick(R.id.watch_replay_tv)
    fun onClickWatchReplayTv(view: View) {
        listener(false, true)
        animateDismiss(view)
    }

    // Shrinks the popup in a circle centred on the tapped view, or on the top-right corner without one
    private fun animateDismiss(v:View?) {
        // Removing the interceptor first keeps a later outside touch from starting a second
        // dismiss animation.
        setTouchInterceptor(null)
        val x: Int
        val y: Int
        if(v == null) {
            x = popupView.width
            y = 0
        }
        else {
            x = (v.x + v.width/2).toInt()
            y = (v.y + v.height/2).toInt()
        }
        // The start radius is the hypotenuse of the content width and y. With no view, y is 0, so
        // the radius equals the width.
        val radius = Math.hypot(popupView.width.toDouble(), y.toDouble()).toFloat()
        val anim = ViewAnimationUtils.createCircularReveal(popupView, x, y, radius, 0f)
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The window is dismissed only after the animation ends, and the dismiss listener
                // then unbinds the views.
                dismiss()
            }
        })
        anim.start()
    }

    companion object {
        fun animateHide(popup: WatchReplayLivePopup) {
            val x = popup.width
            val y = popup.height
            // The full diagonal: a 96 by 48 popup gives about 107, so the circle from the
            // top-right corner reaches the far corner.
            val radius = Math.hypot(x.toDouble(), y.toDouble()).toFloat()
            val anim = ViewAnimationUtils.createCircularReveal(popup.popupView, x, 0, 0f, radius)
            popup.popupView.show()
            anim.start()
        }
    }
}
