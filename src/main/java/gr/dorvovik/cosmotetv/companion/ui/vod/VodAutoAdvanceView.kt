/*
 * Slides added RecyclerView items up over 250 ms, with move, remove and change animations turned
 * off, and reports each finished batch once to finishListener. Running pending animations
 * registers the animator as its own finish callback. Ending them early instead registers a
 * listener that sets later additions to zero duration.
 */
package gr.dorvovik.cosmotetv.companion.ui.vod

import android.support.v7.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator

class VodAutoAdvanceView : SlideInUpAnimator(), RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    var finishListener: OnFinishListener? = null

    private val scrollIdleListener = object : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
        override fun onAnimationsFinished() {
            this@VodAutoAdvanceView.addDuration = 0
        }
    }

    init {
        addDuration = 250
        supportsChangeAnimations = false
        moveDuration = 0
        removeDuration = 0
    }

    interface OnFinishListener
    {
        fun onFinished()
    }

    override fun onAnimationsFinished() {
        val holder = finishListener

        if (holder != null){
            // The field is cleared before the call, so the listener fires once, and a listener set
            // inside onFinished stays registered.
            finishListener = null
            holder.onFinished()
        }
    }

    override fun runPendingAnimations() {
        super.runPendingAnimations()
        isRunning(this)
    }

    override fun endAnimations() {
        super.endAnimations()
        isRunning(scrollIdleListener)
    }
}
