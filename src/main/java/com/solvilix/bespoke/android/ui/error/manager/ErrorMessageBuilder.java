/*
 * Joins error messages into one string, with a blank line between consecutive messages; null
 * messages are skipped.
 */
package com.solvilix.bespoke.android.ui.error.manager;

public class ErrorMessageBuilder {

    private static final String NEW_LINE = "\n\n";
    private final StringBuilder builder;
    private boolean alreadyHasErrors;

    public ErrorMessageBuilder() {
        this.builder = new StringBuilder();
        alreadyHasErrors = false;
    }

    public void appendError(CharSequence errorMessage) {

        if (errorMessage != null) {
            // Padding goes in front of each message after the first, so the result never starts or
            // ends with the blank line.
            if (alreadyHasErrors) {
                addPadding();
            }

            builder.append(errorMessage);
            alreadyHasErrors = true;
        }
    }

    private void addPadding() {
        if (alreadyHasErrors) {
            builder.append(NEW_LINE);
        }
    }

    public String build() {
        return builder.toString();
    }
}
