/*
 * Accent-insensitive, case-insensitive text matching: both sides are normalized and then compared.
 */
package text;

import java.text.Normalizer;

/** Folds accents so that typed text matches names with or without them. */
public final class Strings {
    public static String normalize(CharSequence text) {
        // NFD splits an accented letter into its base letter and a combining mark, and \p{M}
        // removes the marks, so "é" becomes "e".
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    public static boolean matchesText(String name, CharSequence typed) {
        return normalize(name).equalsIgnoreCase(normalize(typed));
    }
}
