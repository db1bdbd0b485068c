/*
 * Checked exception for invalid data, built either with a message or without one.
 */
package com.solvilix.bespoke.android.exception;

public class InvalidDataException extends Exception {

    public InvalidDataException() {}

    public InvalidDataException(String exceptionMessage) {
        super(exceptionMessage);
    }

}
