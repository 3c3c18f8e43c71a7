/*
 * Keys and values shared between screens: the story target that opens a story screen instead of a
 * web page, and the Intent extras those two screens read.
 */
package org.dalmenix.app.utils

object AppConstants {
    /** A story whose targetURL equals this opens the story screen rather than a web page. */
    const val CMS_STORIES = "CMS_STORIES"
    /** Intent extra: the id (Int) of the story to show. */
    const val MY_STORY_ID = "MY_STORY_ID"
    /** Intent extra: the URL (String) the web page screen loads. */
    const val WEBVIEW_URL = "WEBVIEW_URL"
}
