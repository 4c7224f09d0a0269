/*
 * Pairs a title with a mutable ArrayList of ChapterData entries.
 */
package com.ai.app.lib_cmn_android_v2.model.chapterModel

import java.util.ArrayList

data class ChapterResp(
    var title: String,
    var chapters: ArrayList<ChapterData>
)
