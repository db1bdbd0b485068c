/*
 * State lives in two places. initialize writes plain fields and a Bundle of arguments, and
 * onCreate reads the type, intent, request code and message back from that Bundle, so these
 * survive recreation while the listener and target do not. onCreateDialog builds an AlertDialog
 * whose strings come from four static switch lookups, and both button handlers and a cancel feed
 * into onYes or onNo. initialize has to be called before the dialog is created, because the
 * lookups switch on a type that must not be null.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

/**
 * A yes/no question whose title, message and buttons follow its DialogType. On Yes an optional
 * intent is started for requestCode, from the target fragment when one is given so that the
 * result comes back to it, otherwise from the activity. The listener, if any, hears the choice.
 */
public class YesNoPromptDialogFragment extends BaseDialogFragment {

    /**
     * Argument keys shared by initialize and onCreate; changing one side without the other loses
     * that value on recreation.
     */
    private static final String TYPE_KEY = "yes_no_type_key";
    private static final String INTENT_KEY = "yes_no_intent_key";
    private static final String REQUEST_CODE_KEY = "yes_no_request_code_key";
    private static final String MESSAGE_KEY = "yes_no_message_key";

    /**
     * name() is used by callers as the fragment tag.
     */
    public enum DialogType {
        /**
         * The type is stored in the arguments by ordinal, so reordering these constants changes
         * which type a restored dialog comes back as.
         */
        SAVE_OFFER_LOG_IN_PROMPT,
        CONFIRM_LOGOUT_PROMPT,
        CONFIRM_DELETE_CREDIT_CARD,
        SWITCH_LOCATION_SERVICES_ON
    }

    public interface YesNoDialogListener {
        void onYesClicked(DialogType type, int requestCode);

        void onNoClicked(DialogType type, int requestCode);
    }

    private DialogType type;
    private Intent intent;
    private int requestCode;
    private String message;

    /**
     * Plain fields that are not saved: after recreation the intent is started from the activity
     * and nobody is told of the choice.
     */
    private YesNoDialogListener listener;
    private Fragment target;

    public YesNoPromptDialogFragment() {
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public void initialize(DialogType type, Intent intent, int requestCode, YesNoDialogListener listener,
            Fragment target) {
        initialize(type, intent, requestCode, listener, target, null);
    }

    /**
     * message replaces the type's own message when it is not null.
     */
    public void initialize(DialogType type, Intent intent, int requestCode, YesNoDialogListener listener,
            Fragment target, String message) {
        this.type = type;
        this.intent = intent;
        this.requestCode = requestCode;
        this.listener = listener;
        this.target = target;
        this.message = message;

        // Only the type, intent, request code and message go into the arguments; a null intent or
        // message is stored as null and read back as null.
        Bundle args = new Bundle();
        // For example, CONFIRM_DELETE_CREDIT_CARD is stored as 2 and restored by values()[2] in
        // onCreate. type must not be null here, or ordinal() throws.
        args.putInt(TYPE_KEY, type.ordinal());
        args.putParcelable(INTENT_KEY, intent);
        args.putInt(REQUEST_CODE_KEY, requestCode);
        args.putString(MESSAGE_KEY, message);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // If the arguments lack TYPE_KEY, getInt returns 0 and the type becomes
            // SAVE_OFFER_LOG_IN_PROMPT.
            type = DialogType.values()[args.getInt(TYPE_KEY)];
            intent = args.getParcelable(INTENT_KEY);
            requestCode = args.getInt(REQUEST_CODE_KEY);
            message = args.getString(MESSAGE_KEY);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A non-null custom message takes the place of the type's message resource; the title and
        // both button labels still come from the type.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getTitleId(type))
                .setMessage(message != null ? message : getString(getMessageId(type)))
                .setPositiveButton(getYesId(type), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onYes();
                    }
                })
                .setNegativeButton(getNoId(type), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onNo();
                    }
                });
        return builder.create();
    }

    /**
     * Back or an outside touch answers No.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onNo();
    }

    /**
     * The intent is started before the listener hears the choice. With no intent, Yes only
     * notifies the listener.
     */
    private void onYes() {
        if (intent != null) {
            // A target that is no longer added is not asked to start the intent. The activity
            // starts it instead, and the result goes to the activity's onActivityResult. If there
            // is neither a target nor an activity, the intent is not started at all.
            if (target != null && target.isAdded()) {
                target.startActivityForResult(intent, requestCode);
            } else if (getActivity() != null) {
                getActivity().startActivityForResult(intent, requestCode);
            }
        }
        if (listener != null) {
            listener.onYesClicked(type, requestCode);
        }
    }

    private void onNo() {
        if (listener != null) {
            listener.onNoClicked(type, requestCode);
        }
    }

    /**
     * Each lookup names the first three types and leaves SWITCH_LOCATION_SERVICES_ON to default,
     * so a constant added to the enum without a case gets the location-services strings.
     */
    private static int getTitleId(DialogType type) {
        switch (type) {
            case SAVE_OFFER_LOG_IN_PROMPT:
                return R.string.yes_no_save_offer_log_in_title;
            case CONFIRM_LOGOUT_PROMPT:
                return R.string.yes_no_confirm_logout_title;
            case CONFIRM_DELETE_CREDIT_CARD:
                return R.string.yes_no_confirm_delete_card_title;
            default:
                return R.string.yes_no_location_services_title;
        }
    }

    private static int getMessageId(DialogType type) {
        switch (type) {
            case SAVE_OFFER_LOG_IN_PROMPT:
                return R.string.yes_no_save_offer_log_in_message;
            case CONFIRM_LOGOUT_PROMPT:
                return R.string.yes_no_confirm_logout_message;
            case CONFIRM_DELETE_CREDIT_CARD:
                return R.string.yes_no_confirm_delete_card_message;
            default:
                return R.string.yes_no_location_services_message;
        }
    }

    private static int getYesId(DialogType type) {
        switch (type) {
            case SAVE_OFFER_LOG_IN_PROMPT:
                return R.string.yes_no_save_offer_log_in_yes;
            case CONFIRM_LOGOUT_PROMPT:
                return R.string.yes_no_confirm_logout_yes;
            case CONFIRM_DELETE_CREDIT_CARD:
                return R.string.yes_no_confirm_delete_card_yes;
            default:
                return R.string.yes_no_location_services_yes;
        }
    }

    /**
     * Only the location-services prompt has its own No label; every other type shows the shared
     * cancel string.
     */
    private static int getNoId(DialogType type) {
        switch (type) {
            case SWITCH_LOCATION_SERVICES_ON:
                return R.string.yes_no_location_services_no;
            default:
                return R.string.yes_no_cancel;
        }
    }
}
