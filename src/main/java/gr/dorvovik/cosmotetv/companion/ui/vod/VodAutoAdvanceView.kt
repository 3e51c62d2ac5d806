package gr.dorvovik.cosmotetv.companion.ui.vod

import android.support.v7.widget.RecyclerView

class VodAutoAdvanceView : c.a.a.a.b_2(), RecyclerView.f_2.a_2 {
    var finishListener: OnFinishListener? = null

    private val scrollIdleListener = object : RecyclerView.f_2.a_2 {
        override fun a() {
            this@VodAutoAdvanceView.a(0)
        }
    }

    init {
        a(250)
        f()
        e()
        b(0)
    }

    interface OnFinishListener
    {
        fun onFinished()
    }

    /**
     * The listener is cleared before it is called, so each assigned listener is notified at most
     * once.
     */
    override fun a() {
        val holder = finishListener

        if (holder != null){
            finishListener = null
            holder.onFinished()
        }
    }

    override fun i() {
        a(this)
    }

    override fun j() {
        a(scrollIdleListener)
    }
}
