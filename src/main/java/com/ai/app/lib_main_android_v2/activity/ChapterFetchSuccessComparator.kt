package com.ai.app.lib_main_android_v2.activity

import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails

/**
 * Comparator class for comparing two [ChapterDetails] objects based on their chapter numbers.
 *
 * Implements [Comparator] interface for sorting chapters in ascending order.
 */
class ChapterFetchSuccessComparator : Comparator<ChapterDetails> {

    /**
     * Compares two [ChapterDetails] objects based on the chapter numbers.
     *
     * @param first The first chapter to compare.
     * @param second The second chapter to compare.
     * @return A negative integer, zero, or a positive integer as the first element is less than, equal to,
     *         or greater than the second element.
     */
    override fun compare(first: ChapterDetails, second: ChapterDetails): Int {
        // Numeric, ascending order on chapterNo; a null or non-numeric chapterNo throws instead of
        // sorting the item to an end.
        return compareValues(first.chapterNo!!.toInt(), second.chapterNo!!.toInt())
    }
}
