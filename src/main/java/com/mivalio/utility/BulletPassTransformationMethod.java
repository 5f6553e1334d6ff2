package com.mivalio.utility;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Masks every character of a password with a bullet.
 */
public class BulletPassTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new Masked(source);
    }

    private static class Masked implements CharSequence {
        private final CharSequence source;

        Masked(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '\u2022';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new Masked(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            char[] bullets = new char[length()];
            java.util.Arrays.fill(bullets, '\u2022');
            return new String(bullets);
        }
    }
}
