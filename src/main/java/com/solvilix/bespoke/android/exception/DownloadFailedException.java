/*
 * Checked exception with no message or cause, thrown when an offer image download yields no
 * bitmap.
 */
package com.solvilix.bespoke.android.exception;

public class DownloadFailedException extends Exception {
}
