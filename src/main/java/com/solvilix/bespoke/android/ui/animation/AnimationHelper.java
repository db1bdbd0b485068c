package com.solvilix.bespoke.android.ui.animation;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ListView;

import com.solvilix.bespoke.android.R;

import javax.inject.Inject;

/**
 * Class to simplify animating screen components
 */
public class AnimationHelper {

    /**
     * All durations are read once in the constructor and are in milliseconds.
     */
    private final int shortAnimTime;
    private final int mediumAnimTime;
    private final int longAnimTime;
    private final int xLongAnimTime;
    private final int xxLongAnimTime;
    private final Context context;

    //the following are for easy access to pre-defined timings
    public int getShortAnimTime() {
        return shortAnimTime;
    }

    public int getMediumAnimTime() {
        return mediumAnimTime;
    }

    public int getLongAnimTime() {
        return longAnimTime;
    }

    public int getxLongAnimTime() {
        return xLongAnimTime;
    }

    public int getXxLongAnimTime() {
        return xxLongAnimTime;
    }

    /**
     * The three shorter times come from the platform, and the two longer ones from this app's
     * resources.
     */
    @Inject
    public AnimationHelper(Context context) {
        this.context = context;
        Resources res = context.getResources();

        shortAnimTime = res.getInteger(android.R.integer.config_shortAnimTime);
        mediumAnimTime = res.getInteger(android.R.integer.config_mediumAnimTime);
        longAnimTime = res.getInteger(android.R.integer.config_longAnimTime);
        xLongAnimTime = res.getInteger(R.integer.config_xLongAnimTime);
        xxLongAnimTime = res.getInteger(R.integer.config_xxLongAnimTime);
    }

    /**
     * Duration of standard animations
     */
    public enum Duration {
        SHORT,
        MEDIUM,
        LONG
    }

    /**
     * SHORT and any unmatched value give the short time. A null duration throws from the switch.
     */
    private int getTime(Duration duration) {
        int time;
        switch (duration) {
            case LONG: {
                time = longAnimTime;
                break;
            }
            case MEDIUM: {
                time = mediumAnimTime;
                break;
            }
            case SHORT:
            default: {
                time = shortAnimTime;
                break;
            }
        }
        return time;
    }

    /**
     * Fade between two views (hides the first and shows the second)
     * Has MEDIUM duration
     *
     * @param hideView view to be faded out
     * @param showView view to be faded in
     */
    public void crossFadeViews(final View hideView, final View showView) {
        crossFadeViews(hideView, showView, Duration.MEDIUM);
    }

    /**
     * Fade between two views (hides the first and shows the second)
     *
     * @param hideView view to be faded out
     * @param showView view to be faded in
     * @param duration duration of fade animation
     */
    public void crossFadeViews(final View hideView, final View showView, Duration duration) {
        int time = getTime(duration);
        try {
            hideView.animate().alpha(0f).setDuration(time);
            showView.animate().alpha(1f).setDuration(time);
        } catch (NullPointerException npe) {
            //so we'll ignore invisible/null elements (will just show them as normal)
        }
    }

    /**
     * Slide view out from its current position towards the bottom off the screen. View must have been laid out
     * (e.g. shown at some point) for the height of the view to be available
     *
     * @param view   view to slide out
     * @param length duration (see Duration enum)
     */
    public void slideViewOutToBottom(final View view, Duration length) {
        int time = getTime(length);
        // The current height is the travel distance. A view not yet laid out has height 0, so it
        // does not move, waits out the duration and then goes GONE.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight());
        animator.setDuration(time);
        animator.addListener(new AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            // The framework also calls this after a cancel, so the view ends GONE either way.
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }

        });
        animator.start();
    }


    /**
     * Slide view in from the bottom towards its current position
     *
     * @param view   view to slide in
     * @param length duration (see Duration enum)
     */
    public void slideViewInFromBottom(final View view, Duration length) {
        // Only a view that is not VISIBLE is animated; on a shown view this does nothing.
        if (view.getVisibility() != View.VISIBLE) {
            int time = getTime(length);
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0);
            animator.setDuration(time);
            animator.addListener(new AnimatorListener() {
                // The view becomes visible only once the animation starts. A view never laid out
                // has height 0 and just appears.
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

            });
            animator.start();
        }
    }

    /**
     * Slide view out from its current position towards the bottom off the screen. View must have been laid out
     * (e.g. shown at some point) for the height of the view to be available
     * Animation has a MEDIUM duration
     *
     * @param view view to slide out
     */
    public void slideViewOutToBottom(final View view) {
        slideViewOutToBottom(view, Duration.MEDIUM);
    }


    /**
     * Slide view in from the bottom towards its current position
     * Animation has a MEDIUM duration
     *
     * @param view view to slide in
     */
    public void slideViewInFromBottom(final View view) {
        slideViewInFromBottom(view, Duration.MEDIUM);
    }


    /**
     * Slide view from the top towards its current position
     *
     * @param view         view to slide in
     * @param length       duration (see Duration enum)
     * @param actionBarSize size of the height behind which to hide the view
     */
    public void slideViewInFromTop(final View view, Duration length, float actionBarSize) {
        // Same guard as the bottom slide: an already visible view is left untouched.
        if (view.getVisibility() != View.VISIBLE) {
            int time = getTime(length);


            view.setVisibility(View.VISIBLE);
            // Example: actionBarSize 56 puts the view at -56, and translating by +56 ends at 0
            // whatever translation it had before.
            view.setTranslationY(actionBarSize * -1);

            ViewPropertyAnimator animator = view.animate();
            animator.setDuration(time)
                    .setInterpolator(new AccelerateInterpolator())
                    .translationYBy(actionBarSize);
        }
    }

    /**
     * Slide view from the top towards its current position
     * Animation has a LONG duration
     *
     * @param view         view to slide in
     * @param actionBarSize size of the height behind which to hide the view
     */
    public void slideViewInFromTop(final View view, float actionBarSize) {
        slideViewInFromTop(view, Duration.LONG, actionBarSize);
    }

    /**
     * Fades in content to alpha 1 with a brief delay.
     *
     * @param content The view to fade in
     */
    public void fadeInDelay(View content) {
        // Alpha is reset first, so the fade always starts from fully transparent, even mid-fade.
        content.setAlpha(0);
        // The view stays transparent for the medium time, then fades over the short time.
        content.animate().alpha(1f).setDuration(shortAnimTime).setStartDelay(mediumAnimTime);
    }

    /**
     * Fades in content immediately
     *
     * @param content The view to fade in
     */
    public void fadeInNow(View content) {
        content.setAlpha(0);
        // View.animate() returns the same animator for this view each time, so the delay is reset
        // in case fadeInDelay left one set.
        content.animate().alpha(1f).setDuration(shortAnimTime).setStartDelay(0);
    }

    /**
     * Fades in content from gone to alpha = 1, with no delay
     *
     * @param view The view to fade in
     */
    public void fadeInFromGone(View view) {
        // Only non-visible views are faded; a visible view keeps its current alpha.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0);
            view.animate().alpha(1f).setDuration(shortAnimTime);
        }
    }

    /**
     * Returns height of the current screen in pixels NB the returns does exclude the navigation bar
     * if present at the bottom
     *
     * @return screen height in pixels
     */
    public int getScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Returns height of the action bar
     *
     * @param activity activity active when action bar visible
     * @return action bar height in pixels
     */
    public int getActionbarHeight(Activity activity) {
        int mActionBarSize = 0;
        // actionBarSize is read from the activity theme; 0 when the theme does not define it. The
        // dimension is truncated to whole pixels.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        mActionBarSize = (int) a.getDimension(0, 0);
        a.recycle();
        return mActionBarSize;
    }

    /**
     * Returns height of the android status bar
     *
     * @param activity activity active when status bar visible
     * @return status bar height in pixels, or 0 if unknown
     */
    public int getStatusBarHeight(Activity activity) {
        int result = 0;
        // getIdentifier returns 0 when there is no such platform dimen, which leaves the result at
        // 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns the view located at the given position in the list view.
     * Returns null if the requested view is not currently showing
     *
     * @param position The adapter position of the wanted view
     * @param listview The list view in use
     * @return The requested view or null if not on screen
     */
    public View getViewAt(int position, ListView listview) {
        View childView;

        int firstPosition = listview.getFirstVisiblePosition() - listview.getHeaderViewsCount(); // This is the same as child #0
        // The list's visible positions count header views and the requested position does not, so
        // headers are subtracted first. Example: one header, first visible 8, position 10 gives
        // firstPosition 7 and wantedChild 3.
        int wantedChild = position - firstPosition;
        // Say, first visible position is 8, you want position 10, wantedChild will now be 2
        // So that means your view is child #2 in the ViewGroup:
        if (wantedChild < 0 || wantedChild >= listview.getChildCount()) {
            Log.w("AnimationHelper", "Unable to get view for desired position, because it's not being displayed on screen.");
            childView = null;
        } else {
            childView = listview.getChildAt(wantedChild);
        }
        return childView;
    }


    /**
     * Callback for the inline show and hide sequences.
     */
    public interface Listener {
        public void animationComplete();
    }

    /**
     * Animate by removing one view and displaying another in its place
     */
    public void replaceViewInline(final ViewGroup parentView, final View oldView, final View newView, final Listener listener) {
        // The new view only starts appearing after the old one has fully collapsed. A null
        // listener is allowed.
        hideViewInline(parentView, oldView, new Listener() {
            @Override
            public void animationComplete() {
                showViewInline(parentView, newView, new Listener() {
                    @Override
                    public void animationComplete() {
                        if (listener != null) {
                            listener.animationComplete();
                        }
                    }
                });
            }
        });

    }

    /**
     * Animate by removing a view only
     */
    public void hideViewInline(final ViewGroup parentView, final View view, final Listener listener) {
        // Throws RuntimeException for a null parent or view before anything is animated.
        validateViews(parentView, view);

        // An already GONE view completes at once and calls the listener synchronously.
        if (view.getVisibility() == View.GONE) {
            if (listener != null) {
                listener.animationComplete();
            }
            return;
        }

        // Fades to transparent first, then collapses the space. The height is read when the fade
        // ends, while the view still takes its space.
        view.animate()
                .setDuration(shortAnimTime)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animateDetailOut(parentView, view, view.getHeight(), listener);
                    }
                })
                .start();
    }

    /**
     * Do the actual animation out to remove a view inline
     *
     * @param parentView Parent of the view to animate
     * @param listener   Listener to be called when animation complete
     */
    private void animateDetailOut(final ViewGroup parentView, final View view, final int height, final Listener listener) {
        // A placeholder of the view's exact height goes right after it, so hiding the view causes
        // no jump; the placeholder is then shrunk.
        final View stretchView = createStretchView(parentView, height);
        parentView.addView(stretchView, parentView.indexOfChild(view) + 1);
        stretchView.requestLayout();

        // Alpha goes back to 1 so the view is opaque the next time it is shown.
        view.setVisibility(View.GONE);
        view.setAlpha(1);

        parentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so it runs only once; every height change in the update
                        // listener triggers another layout pass.
                        removeGlobalLayoutListener(parentView, this);

                        // Shrinks to 1 px. The placeholder is removed at the end, so the last
                        // pixel goes at once.
                        final ValueAnimator animator = ValueAnimator.ofInt(height, 1);
                        // One millisecond per pixel, capped at the long time. A 120 px view takes
                        // 120 ms, and a 900 px view takes longAnimTime if that is shorter.
                        animator.setDuration(Math.min(height, longAnimTime));
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                stretchView.getLayoutParams().height = (Integer) animator.getAnimatedValue();
                                stretchView.requestLayout();
                            }
                        });
                        animator.addListener(new AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }

                            // Also reached after a cancel, so the placeholder is removed and the
                            // listener called either way.
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                parentView.removeView(stretchView);
                                if (listener != null) {
                                    listener.animationComplete();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }
                        });
                        animator.start();
                    }
                });
    }

    /**
     * Animate by adding a view only
     */
    public void showViewInline(final ViewGroup parentView, final View view, final Listener listener) {
        validateViews(parentView, view);

        // An already VISIBLE view completes at once and calls the listener synchronously.
        if (view.getVisibility() == View.VISIBLE) {
            if (listener != null) {
                listener.animationComplete();
            }
            return;
        }

        // Visible but transparent, so the next layout pass measures its real height without it
        // showing.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);
        parentView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Returning false cancels this frame's draw, so the measured view is not
                        // drawn before it is set GONE again.
                        parentView.getViewTreeObserver().removeOnPreDrawListener(this);
                        final int height = view.getHeight();
                        // Taking it out of layout lets the placeholder grow in its place.
                        view.setVisibility(View.GONE);
                        animateDetailIn(parentView, view, height, listener);
                        return false;

                    }
                });
    }

    /**
     * Do the actual animation to add a view inline
     *
     * @param parentView Parent of the view to animate
     * @param listener   Listener to be called when animation complete
     */
    private void animateDetailIn(final ViewGroup parentView, final View view, final int height, final Listener listener) {
        // The placeholder starts at 1 px right after the hidden view and grows to the measured
        // height.
        final View stretchView = createStretchView(parentView, 1);
        parentView.addView(stretchView, parentView.indexOfChild(view) + 1);
        stretchView.requestLayout();

        parentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        removeGlobalLayoutListener(parentView, this);

                        final ValueAnimator animator;
                        animator = ValueAnimator.ofInt(1, height);
                        // Same timing rule as collapsing: one millisecond per pixel up to
                        // longAnimTime. A 0 px view runs for 0 ms.
                        animator.setDuration(Math.min(height, longAnimTime));
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                stretchView.getLayoutParams().height = (Integer) animator.getAnimatedValue();
                                stretchView.requestLayout();
                            }
                        });
                        animator.addListener(createFadeInAnimator(view, stretchView, listener));
                        animator.start();
                    }
                });
    }

    /**
     * Remove the stretchView and fade in the detail view in its place
     *
     * @param detailView  Detail view to fade in
     * @param stretchView stretchView to remove
     * @return AnimatorListener
     */
    private AnimatorListener createFadeInAnimator(final View detailView, final View stretchView, final Listener listener) {
        // When the grow ends, the placeholder is swapped for the real view, which then fades in.
        // The listener fires only after the fade.
        return new AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Made visible while still transparent in the same step as the placeholder is
                // removed, so the view takes over that space at once.
                detailView.setVisibility(View.VISIBLE);
                detailView.setAlpha(0);
                // The placeholder must still have a parent here, because the removal below casts
                // getParent().
                stretchView.setVisibility(View.GONE);
                ((ViewGroup) stretchView.getParent()).removeView(stretchView);

                detailView.animate()
                        .setDuration(shortAnimTime)
                        .alpha(1)
                        .setListener(new AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (listener != null) {
                                    listener.animationComplete();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }
                        }).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        };
    }

    /**
     * Ensure that both views have been set.  Throws run time exception if not.
     *
     * @param parentView Parent view
     * @param view       Child view
     */
    private void validateViews(View parentView, View view) {
        if (view == null) {
            throw new RuntimeException("View not set");
        }
        if (parentView == null) {
            throw new RuntimeException("Parent view not set");
        }

    }

    /**
     * Create a view that will be used to stretch a view.
     *
     * @param height Initial height
     * @return View to stretch
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private View createStretchView(ViewGroup view, int height) {
        // The placeholder uses the parent's background, so the gap it fills matches its
        // surroundings.
        View result = new View(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        result.setLayoutParams(params);

        // setBackground exists only from API 16; older versions use the deprecated setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            result.setBackground(view.getBackground());
        } else {
            result.setBackgroundDrawable(view.getBackground());
        }

        result.setVisibility(View.VISIBLE);

        return result;
    }

    /**
     * Remove the global layout listener
     *
     * @param detailView  Parent of detail view
     * @param listener OnGlobalLayoutListener
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void removeGlobalLayoutListener(View detailView, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // removeOnGlobalLayoutListener was added in API 16; the older name does the same job on
        // earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            detailView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } else {
            detailView.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
    }

    /**
     * Briefly highlights the background of the view, then restores the original background
     *
     * @param view view to highlight
     */
    public void flash(final View view) {
        // The original background is saved so it can be restored after the color animation
        // replaces it.
        final Drawable drawable = view.getBackground();
        final int transWhiteFrom = Color.parseColor("#00FFFF00");
        final int whiteTo = Color.parseColor("#80FFFF00");
        // ArgbEvaluator interpolates each channel separately, while plain int interpolation of
        // packed colors would pass through unrelated colors. Both values share RGB and differ only
        // in alpha, going from 0x00 to 0x80.
        ObjectAnimator colorFade = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), transWhiteFrom, whiteTo);
        // Each leg takes 500 ms, so a whole flash lasts about one second.
        colorFade.setDuration(500);

        colorFade.addListener(new AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                fadeDownBackground(view, drawable);
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });
        colorFade.start();
    }

    /**
     * Fades the highlight out again and restores the given background drawable
     *
     * @param view     highlighted view
     * @param drawable original background of the view
     */
    private void fadeDownBackground(final View view, final Drawable drawable) {
        final int transWhiteFrom = Color.parseColor("#00FFFF00");
        final int whiteTo = Color.parseColor("#80FFFF00");
        // The reverse of flash: alpha goes from 0x80 back to 0x00, then the saved background is
        // restored.
        ObjectAnimator colorFade = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), whiteTo, transWhiteFrom);
        colorFade.setDuration(500);

        colorFade.addListener(new AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                // Restored as saved; if the original background was null, the view ends with no
                // background.
                view.setBackgroundDrawable(drawable);
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });
        colorFade.start();
    }
}
