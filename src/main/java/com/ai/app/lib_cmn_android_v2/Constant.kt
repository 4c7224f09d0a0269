/*
 * Holds shared string constants: subscription period suffixes, screen and button labels, and
 * generation-type keys that tell kinds of AI generation apart.
 */
package com.ai.app.lib_cmn_android_v2

object Constant {
    const val USER_ID: String = "free-001"
    /**
     * The period suffixes start with a slash, so appending one to a base string adds a path
     * segment.
     */
    const val SLASH_YEARLY: String = "/Yearly"

    const val SLASH_MONTHLY: String = "/Monthly"
    const val SLASH_WEEKLY: String = "/Weekly"
    const val SLASH_LIFETIME: String = "/LifeTime"
    const val YOUR_CHAPTER: String = "Chapters"
    const val EBOOK_TITLE: String = "E-Book Title"
    const val EBOOK_OUTLINE: String = "E-Book Outline"
    const val EBOOK_CONTENT: String = "E-Book Content"
    const val CREATE_AI_EBOOK: String = "Create AI E-Book"
    const val AI_EBOOK: String = "AI E-Book Generator"


    // generation types

    const val GENTYPE_SHORT_COURSE: String = "short_course"
    const val GENTYPE_SHORT_EBOOK: String = "short_ebook"
    const val GENTYPE_CHAPTERS: String = "chapters"
    const val GENTYPE_CHAPTER_OUTLINE: String = "chapter_outline"
    /**
     * The E-Book generation keys end in _frag and do not match their constant names, so compare
     * against the constant rather than a value built from the name.
     */
    const val GENTYPE_EBOOK_OUTLINE: String = "outline_frag"
    const val GENTYPE_EBOOK_TITLE: String = "title_frag"
    const val GENTYPE_EBOOK_CONTENT: String = "content_frag"
    const val GENTYPE_GEN_CHAPTER: String = "gen_chapter"

    const val HISTORY: String = "History"

    const val VIEW_ALL: String = "View All"

    const val SETTINGS: String = "Settings"

    const val CREATE_AI_COURSE: String = "Create AI Course"

    const val AI_COURSE: String = "AI Course Generator"

    const val COURSE_TITLE: String = "Course Title"
    const val COURSE_OUTLINE: String = "Course Outline"
    const val COURSE_MODULE: String = "Course Module"
    const val COURSE_CONTENT: String = "Course Content"

    const val GENERATE_EBOOK: String = "Generate E-Book"
    const val GENERATE_COURSE: String = "Generate Course"
    const val GENERATE_OUTLINE: String = "Generate Outline"
}
