/*
 * Writes one DailyLimit row and one ChapterDetails row through their DAOs inside runBlocking, then
 * reads each back by its key: order id free-001 for the limit, session id 42 for the chapters.
 */
package com.ai.app.lib_cmn_android_v2.database

import apphost.AppHost
import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_cmn_android_v2.database.model.DailyLimit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The two tables the first commit declared without entities: rows go in and come back through their DAOs. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun dailyLimitAndChapterRowsRoundTrip() = runBlocking {
        // The database comes from AppDatabase.getDatabase with the app of a new AppHost.
        val db = AppDatabase.getDatabase(AppHost().app)
        db.dailyLimitDao().addDailyLimitDetails(DailyLimit(orderId = "free-001", dailyCountLimit = 3, dailyAvailableCount = 3))
        // ChapterDetails is built positionally; the 42L in second place is the session id queried
        // below, and the chapter name and result fields are read back later.
        db.chapterDetailDao().addHistory(ChapterDetails(0, 42L, "1", "Basics", "", "Text of one", "2026-01-01", "10:00:00", "", "", "", ""))

        val limit = db.dailyLimitDao().getDailyLimitByOrderId("free-001")!!
        // The limit and available counts come back as Long values.
        assertEquals(3L, limit.dailyCountLimit)
        assertEquals(3L, limit.dailyAvailableCount)
        val chapters = db.chapterDetailDao().getChapterBySessionId(42L)
        assertEquals(listOf("Basics"), chapters.map { it.chapterName })
        assertEquals("Text of one", chapters[0].chapterResult)
    }
}
