/*
 * Small text helpers: formatting US ten-digit phone numbers, setting an icon font with each loaded
 * typeface cached, capitalising first letters, underlining a whole string and swapping spaces for
 * underscores. The font cache is a static map shared by all callers for the life of the process.
 */
package com.OBRERIO.traderonline.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class StringUtils {

    /**
     * Typefaces already created from assets, kept per style so that each font file is read once
     * per process.
     */
    private static final Map<String, Typeface> iconFonts = new HashMap<>();

    /** "8005551234" or "1-800-555-1234" gives "(800) 555-1234"; null unless it holds 10 digits. */
    public static String formatStringAsPhoneNumber(String phone) {
        // A null phone throws here and does not return null.
        String digits = phone.replaceAll("\\D", "");
        // An eleven-digit number with a leading 1 loses it: "18005551234" becomes "8005551234".
        if (digits.length() == 11 && digits.startsWith("1")) {
            digits = digits.substring(1);
        }
        if (digits.length() != 10) {
            return null;
        }
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
    }

    /** Sets the icon font, style "solid" or "regular", from assets/fonts/icons_STYLE.ttf. */
    public static void setFontAwesome(Context context, TextView textView, String style) {
        Typeface typeface = iconFonts.get(style);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/icons_" + style + ".ttf");
            iconFonts.put(style, typeface);
        }
        textView.setTypeface(typeface);
    }

    /** Upper-cases the first letter of every word and leaves the rest: "denver, CO" gives "Denver, CO". */
    public static String capitalizeString(String text) {
        StringBuilder sb = new StringBuilder(text);
        for (int i = 0; i < sb.length(); i++) {
            // Any whitespace before a letter makes it a word start, tabs and newlines included:
            // "new\tyork" gives "New\tYork".
            if (i == 0 || Character.isWhitespace(sb.charAt(i - 1))) {
                sb.setCharAt(i, Character.toUpperCase(sb.charAt(i)));
            }
        }
        return sb.toString();
    }

    public static CharSequence underLineString(String text) {
        SpannableString underlined = new SpannableString(text);
        // The span runs from 0 to the text's length, so every character is underlined.
        underlined.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        return underlined;
    }

    public static String replaceSpacesWithUnderscores(String text) {
        // Only the space character is replaced; tabs and other whitespace stay.
        return text.replace(' ', '_');
    }
}
