/*
 * Handles an image path result the same way as the chapter-generation handler: it stores the path,
 * persists the chapter and shows the image. It then also closes the media dialog and the Pexels
 * loader.
 */
package com.ai.app.aiCourse.activity

import android.graphics.BitmapFactory
import android.view.View
import com.ai.app.lib_cmn_android_v2.CmnUtilities.CmnUtils

internal class HitPexelResponseHandler(private val chapter: ChapterActivity) : (String?) -> Unit {
    override fun invoke(result: String?) {
        // The path is set before persisting, so the saved chapter record carries the new image.
        chapter.currentChapterDetails.imagePath = result
        if (chapter.sharedPref.isUserSignIn()) {
            chapter.firebaseHelperClass.updateChapterHistoryInFb(chapter.currentChapterDetails)
        } else {
            chapter.updateChapterDetails(chapter.currentChapterDetails)
        }
        val bitmap = BitmapFactory.decodeFile(chapter.currentChapterDetails.imagePath)
        chapter.imgChapter.setImageBitmap(bitmap)
        chapter.imgChapter.visibility = View.VISIBLE
        chapter.rlImage.visibility = View.VISIBLE
        chapter.imgMedia.visibility = View.GONE
        // The dialog and loader close only after the image is shown; if an earlier step throws,
        // both stay open.
        chapter.mediaDialog.dismiss()
        CmnUtils.dismissPexelsLoader()
    }
}
