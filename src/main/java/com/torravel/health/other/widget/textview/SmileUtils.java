package com.torravel.health.other.widget.textview;

/**
 * Prepares text for emoji drawing. Emoji reach the app as Unicode characters (the emoji panel
 * inserts them so), which EmojiconHandler finds as they are; a missing text becomes empty.
 */
public class SmileUtils {

    public static String replaceEmoji(String text) {
        return text == null ? "" : text;
    }
}
