// Stand-in for jp.wasabeef.recyclerview.animators.SlideInUpAnimator (recyclerview-animators, which
// no registry serves for the support library): added items slide up from below and fade in,
// removed ones slide down and fade out. The work is handed on to the served
// com.mikepenz.itemanimators.SlideUpAlphaAnimator; adds are timed by the add duration.
package jp.wasabeef.recyclerview.animators;

import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;

import com.mikepenz.itemanimators.SlideUpAlphaAnimator;

public class SlideInUpAnimator extends SlideUpAlphaAnimator {
    @Override
    public ViewPropertyAnimatorCompat addAnimation(RecyclerView.ViewHolder holder) {
        return super.addAnimation(holder).setDuration(getAddDuration());
    }
}
