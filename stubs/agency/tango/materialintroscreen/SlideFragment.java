/*
 * Stand-in for agency.tango.android:material-intro-screen, which no registry here serves: a small
 * replacement written from this project's slides, with only what they override.
 */
package agency.tango.materialintroscreen;

import android.support.v4.app.Fragment;

/**
 * One page of a MaterialIntroActivity.
 */
public abstract class SlideFragment extends Fragment {

    /** The page's background, a colour resource id. */
    public abstract int backgroundColor();

    /** The next button's colour, a colour resource id. */
    public abstract int buttonsColor();

    /** False holds the intro on this page. */
    public abstract boolean canMoveFurther();

    /** Shown when the user tries to move on and canMoveFurther() is false. */
    public abstract String cantMoveFurtherErrorMessage();
}
