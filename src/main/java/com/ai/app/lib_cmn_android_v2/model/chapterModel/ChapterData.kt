/*
 * Mutable record of one chapter: its number, title, content text and position.
 */
package com.ai.app.lib_cmn_android_v2.model.chapterModel

data class ChapterData(
    var chapter_number: Int,
    var chapter_title : String,
    var chapter_content: String,
    var position: Int,

)
