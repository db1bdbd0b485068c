package com.solvilix.bespoke.android.ui.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Masks every character at once, without the brief preview of the last typed character that
 * PasswordTransformationMethod shows.
 */
public class HidePasswordTransformation extends PasswordTransformationMethod {

    private static final char DOT = '\u2022';

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    /**
     * Reads through to source, so the mask follows edits without being rebuilt.
     */
    private static class MaskedCharSequence implements CharSequence {
        private final CharSequence source;

        MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return DOT;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            StringBuilder masked = new StringBuilder(end - start);
            for (int i = start; i < end; i++) {
                masked.append(DOT);
            }
            return masked.toString();
        }

        @Override
        public String toString() {
            return subSequence(0, length()).toString();
        }
    }
}
