package com.solvilix.bespoke.android.ui.dialog;

/**
 * Base of the app's injected dialogs. It counts the dialogs that are started and not yet stopped,
 * so callers can avoid stacking a second prompt on one that is already on screen.
 */
public abstract class BaseDialogFragment extends InjectableDialogFragment {

    /**
     * Only touched on the main thread, from onStart and onStop.
     */
    private static int dialogsShowing = 0;

    /**
     * True while any BaseDialogFragment is between onStart and onStop.
     */
    public static boolean isADialogShowing() {
        return dialogsShowing > 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        dialogsShowing++;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Never below zero, even if a stop arrives without a counted start.
        if (dialogsShowing > 0) {
            dialogsShowing--;
        }
    }
}
