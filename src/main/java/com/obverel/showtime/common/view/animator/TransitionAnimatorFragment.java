package com.obverel.showtime.common.view.animator;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose enter/exit transition can be switched off (e.g. when a screen is replaced
 * without the user seeing it go).
 */
public class TransitionAnimatorFragment extends Fragment {

    private boolean mTransitionAnimationDisabled;

    public void disableTransitionAnimation() {
        mTransitionAnimationDisabled = true;
    }

    public void enableTransitionAnimation() {
        mTransitionAnimationDisabled = false;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (mTransitionAnimationDisabled) {
            Animation none = new AlphaAnimation(1f, 1f);
            none.setDuration(0);
            return none;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
}
