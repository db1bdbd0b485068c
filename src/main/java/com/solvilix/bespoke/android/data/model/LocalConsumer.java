package com.solvilix.bespoke.android.data.model;

/**
 * The profile and registration form's copy of a consumer, never saved to the database. It adds
 * the old password that AccountManager sends with a password change.
 */
public class LocalConsumer extends Consumer {

    /**
     * Transient like the password: Gson skips it.
     */
    private transient String oldPassword;

    public LocalConsumer() {
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
