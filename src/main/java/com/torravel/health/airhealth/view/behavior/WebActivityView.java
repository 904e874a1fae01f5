/*
 * Declares three string constants used as keys; interface fields are implicitly public, static and
 * final.
 */
package com.torravel.health.airhealth.view.behavior;

public interface WebActivityView{
    String KEY_TITLE_TEXT="key_title_text";
    String KEY_WEB_URL="key_web_url";
    String KEY_SHARE_STRING="key_share_strings";
}
