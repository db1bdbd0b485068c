/*
 * Plain serialisable record of one payment step, filled in by PaymentJourney. type decides whether
 * the step joins the action sequence, and targetAction names what it leads to. The journey
 * rewrites status as the user moves through the steps.
 */
package com.solvilix.bespoke.android.data.model;

import java.io.Serializable;

public class PaymentStep implements Serializable {
    public enum TargetAction {
        NO_ACTIVITY, LOGIN_OR_REGISTER, CHOOSE_CREDIT_CARD, ADD_CREDIT_CARD,
        DELIVERY_ADDRESS, FULFILLMENT_OPTION, CONFIRM_ORDER, SHOW_SECURITY_INFO
    }

    public enum Type {
        ACTION, INFORMATION, CONFIRMATION
    }

    public enum Status {
        CURRENT, FUTURE, COMPLETED
    }

    private String preDescription;
    /**
     * Stays null unless a post-description resource was given when the step was created;
     * instruction below follows the same rule.
     */
    private String postDescription;
    private Type type;
    private Status status;
    private TargetAction targetAction;
    private String instruction;
    /**
     * Position among the action steps. PaymentJourney compares it with its current index, so it
     * must match the step's place in the action list.
     */
    private int actionOrdinal;
    private boolean isSecure;

    public boolean isSecure() {
        return isSecure;
    }

    public void setSecure(boolean secure) {
        isSecure = secure;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getPreDescription() {
        return preDescription;
    }

    public void setPreDescription(String descriptionText) {
        this.preDescription = descriptionText;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public TargetAction getTargetAction() {
        return targetAction;
    }

    public void setTargetAction(TargetAction targetAction) {
        this.targetAction = targetAction;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public int getActionOrdinal() {
        return actionOrdinal;
    }

    public void setActionOrdinal(int actionOrdinal) {
        this.actionOrdinal = actionOrdinal;
    }

    public String getPostDescription() {
        return postDescription;
    }

    public void setPostDescription(String postDescription) {
        this.postDescription = postDescription;
    }
}
