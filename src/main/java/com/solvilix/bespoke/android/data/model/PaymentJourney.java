/*
 * Builds and walks the ordered steps of a payment flow. addPaymentStep records every step in steps
 * and only ACTION steps in actionSteps. Navigation then moves through actionSteps, setting each
 * step's status to COMPLETED, CURRENT or FUTURE. Step text is resolved from string resources when
 * the step is created, so the journey holds plain strings and can be serialised without a Context.
 */
package com.solvilix.bespoke.android.data.model;

import android.content.Context;
import android.text.Html;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentJourney implements Serializable {
    private ArrayList<PaymentStep> steps = new ArrayList<PaymentStep>(6);
    private ArrayList<PaymentStep> actionSteps = new ArrayList<PaymentStep>(6);
    /**
     * Position in actionSteps, but setCurrentActionStep matches it against actionOrdinal, so
     * action steps must be added with ordinals 0, 1, 2 and so on in list order.
     */
    private int currentActionStepIndex;

    /**
     * Returns true without changing anything when already on the last action step: with three
     * action steps and index 2, 2 + 1 >= 3.
     */
    public boolean moveToNextStep() {
        boolean finished = false;
        if (currentActionStepIndex + 1 >= actionSteps.size()) {
            finished = true;
        } else {
            setCurrentActionStep(currentActionStepIndex + 1);
        }

        return finished;
    }

    /**
     * Returns true instead of moving when on the first action step. It also does so on the second
     * step when the first targets LOGIN_OR_REGISTER, so going back never returns to that step.
     * Otherwise only the statuses of the two steps involved change.
     */
    public boolean moveToPreviousStep() {
        boolean atStart = false;

        if (currentActionStepIndex == 0) {
            atStart = true;
        } else if (currentActionStepIndex == 1 && actionSteps.get(0).getTargetAction() == PaymentStep.TargetAction
                .LOGIN_OR_REGISTER) {
            atStart = true;
        } else {
            actionSteps.get(currentActionStepIndex).setStatus(PaymentStep.Status.FUTURE);
            currentActionStepIndex--;
            actionSteps.get(currentActionStepIndex).setStatus(PaymentStep.Status.CURRENT);
        }

        return atStart;
    }

    /**
     * Searches all steps, not only the action steps, and returns the first match or null.
     */
    public PaymentStep find(PaymentStep.TargetAction targetAction) {
        PaymentStep paymentStep = null;

        for (PaymentStep step : steps) {
            if (step.getTargetAction() == targetAction) {
                paymentStep = step;
                break;
            }
        }

        return paymentStep;
    }

    /**
     * indexOf compares with equals, which PaymentStep does not override, so replaceStep must be
     * the same object. newStep takes its position in each list.
     */
    public void replace(PaymentStep replaceStep, PaymentStep newStep) {
        // Add in place of the existing step(s)
        int index = steps.indexOf(replaceStep);
        steps.set(index, newStep);

        index = actionSteps.indexOf(replaceStep);
        actionSteps.set(index, newStep);
    }

    /**
     * Marks steps by ordinal: for 2, ordinals 0 and 1 become COMPLETED, 2 becomes CURRENT and
     * higher ones FUTURE. Returns null when no action step has that ordinal, but the index is
     * still updated.
     */
    public PaymentStep setCurrentActionStep(int currentActionStep) {
        PaymentStep currentStep = null;

        for (PaymentStep step : actionSteps) {
            if (step.getActionOrdinal() < currentActionStep) {
                step.setStatus(PaymentStep.Status.COMPLETED);
            } else if (step.getActionOrdinal() == currentActionStep) {
                step.setStatus(PaymentStep.Status.CURRENT);
                currentStep = step;
            } else {
                step.setStatus(PaymentStep.Status.FUTURE);
            }
        }

        currentActionStepIndex = currentActionStep;

        return currentStep;
    }

    public boolean isEmpty() {
        return steps.isEmpty();
    }

    public PaymentStep addPaymentStep(Context context, int preDescriptionStringRef, int postDescriptionStringRef,
                                      int instructionStringRef, PaymentStep.Type type,
                                      PaymentStep.TargetAction targetAction, int actionOrdinal,
                                      boolean isSecure) {
        PaymentStep paymentStep = createPaymentStep(context, preDescriptionStringRef, postDescriptionStringRef,
                instructionStringRef, type, targetAction, actionOrdinal, isSecure);
        steps.add(paymentStep);

        if (paymentStep.getType() == PaymentStep.Type.ACTION) {
            actionSteps.add(paymentStep);
        }

        return paymentStep;
    }

    /**
     * Builds a step without adding it to the journey. A reference of 0, which is never a valid
     * resource id, means no post-description or no instruction. Html.fromHtml reduces the markup
     * to plain text.
     */
    public PaymentStep createPaymentStep(Context context, int preDescriptionStringRef, int postDescriptionStringRef,
                                         int instructionStringRef, PaymentStep.Type type,
                                         PaymentStep.TargetAction targetAction, int actionOrdinal,
                                         boolean isSecure) {
        PaymentStep paymentStep = new PaymentStep();
        String descriptionText = Html.fromHtml(context.getString(preDescriptionStringRef)).toString();
        paymentStep.setPreDescription(descriptionText);

        if (postDescriptionStringRef != 0) {
            descriptionText = Html.fromHtml(context.getString(postDescriptionStringRef)).toString();
            paymentStep.setPostDescription(descriptionText);
        }

        if (instructionStringRef != 0) {
            descriptionText = Html.fromHtml(context.getString(instructionStringRef)).toString();
            paymentStep.setInstruction(descriptionText);
        }

        paymentStep.setType(type);
        paymentStep.setStatus(PaymentStep.Status.FUTURE);
        paymentStep.setTargetAction(targetAction);
        paymentStep.setActionOrdinal(actionOrdinal);
        paymentStep.setSecure(isSecure);

        return paymentStep;
    }

    public int size() {
        return steps.size();
    }

    public PaymentStep getStep(int position) {
        return steps.get(position);
    }

    /**
     * Throws when there are no action steps, and returns null when the current step was built
     * without an instruction.
     */
    public String getCurrentInstructionText() {
        PaymentStep currentActionStep = actionSteps.get(currentActionStepIndex);
        return currentActionStep.getInstruction();
    }
}
