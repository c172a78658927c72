/*
 * Masks displayed text with asterisks. getTransformation wraps the field's text in a sequence that
 * reports the same length but answers '*' at every index, so the field draws one star per
 * character without copying the text.
 */
package com.Mivinex.neetaiimspreparation.profile;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/** Hides a password behind asterisks, one per character. */
public class MyPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new AsteriskCharSequence(source);
    }

    private static class AsteriskCharSequence implements CharSequence {

        /**
         * Held by reference, so length() reports the wrapped text's current length.
         */
        private final CharSequence source;

        AsteriskCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Wraps the matching slice so that part of the masked text stays masked; for example,
            // positions 2 to 5 give three stars.
            return new AsteriskCharSequence(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            // Builds length() stars, so even toString never returns the hidden characters.
            StringBuilder stars = new StringBuilder();
            for (int i = 0; i < length(); i++) {
                stars.append('*');
            }
            return stars.toString();
        }
    }
}
