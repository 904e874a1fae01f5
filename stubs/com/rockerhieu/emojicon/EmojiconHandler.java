// Stand-in for emojicon (com.rockerhieu.emojicon, the app's fork; not on Maven Central): finds the emoji at a position of a text (the fork's lookup), so views can draw it as a picture.
package com.rockerhieu.emojicon;

import android.content.Context;

public final class EmojiconHandler {
    private EmojiconHandler() {
    }

    static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F300 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x1F1E6 && codePoint <= 0x1F1FF);
    }

    /**
     * At index of text (read up to length): {drawable of the emoji there or 0 when there is none, chars it takes}.
     * Variation selectors and zero-width-joined parts belong to the emoji before them. No emoji pictures ship with this
     * stand-in, so every emoji is shown with the one placeholder drawable "emojicon_placeholder" of the app.
     */
    public static int[] findEmoji(Context context, CharSequence text, int index, int length) {
        int end = Math.min(length, text.length());
        if (index >= end) return new int[]{0, 1};
        int codePoint = Character.codePointAt(text, index);
        if (!isEmoji(codePoint)) return new int[]{0, 1};
        int pos = index + Character.charCount(codePoint);
        while (pos < end) {
            int next = Character.codePointAt(text, pos);
            if (next == 0xFE0F || next == 0x20E3 || (next >= 0x1F3FB && next <= 0x1F3FF)) {
                pos += Character.charCount(next);
            } else if (next == 0x200D && pos + 1 < end) {
                pos += 1;
                pos += Character.charCount(Character.codePointAt(text, pos));
            } else if (codePoint >= 0x1F1E6 && codePoint <= 0x1F1FF && next >= 0x1F1E6 && next <= 0x1F1FF && pos - index == 2) {
                pos += Character.charCount(next);
            } else {
                break;
            }
        }
        int res = context.getResources().getIdentifier("emojicon_placeholder", "drawable", context.getPackageName());
        return new int[]{res, Math.min(pos, end) - index};
    }
}
