package com.ai.app.lib_main_android_v2.activity

import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails

/**
 * Comparator class for comparing two [ChapterDetails] objects based on their chapter numbers.
 *
 * This comparator compares the `chapterNo` field of two [ChapterDetails] objects
 * and returns the result of comparing them in ascending order.
 */
class FetchHistoryComparator : Comparator<ChapterDetails> {

    /**
     * Compares two [ChapterDetails] objects based on their `chapterNo` values.
     *
     * @param first The first chapter to compare.
     * @param second The second chapter to compare.
     * @return A negative integer, zero, or a positive integer as the first chapter's number
     * is less than, equal to, or greater than the second chapter's number.
     */
    override fun compare(first: ChapterDetails, second: ChapterDetails): Int {
        // Sorts by chapterNo parsed as an integer, so "10" comes after "9" rather than before "2".
        // A null chapterNo throws, and a non-numeric one throws NumberFormatException.
        return compareValues(first.chapterNo!!.toInt(), second.chapterNo!!.toInt())
    }
}
