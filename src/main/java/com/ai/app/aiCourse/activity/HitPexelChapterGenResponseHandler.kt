/*
 * Takes an image path result and stores it on the current chapter. It saves the chapter to
 * Firebase when the user is signed in, or locally otherwise. It then decodes the file and shows
 * it, hiding the media placeholder.
 */
package com.ai.app.aiCourse.activity

import android.graphics.BitmapFactory
import android.view.View

internal class HitPexelChapterGenResponseHandler(private val chapter: ChapterActivity) : (String?) -> Unit {
    override fun invoke(result: String?) {
        chapter.currentChapterDetails.imagePath = result
        if (chapter.sharedPref.isUserSignIn()) {
            chapter.firebaseHelperClass.updateChapterHistoryInFb(chapter.currentChapterDetails)
        } else {
            chapter.updateChapterDetails(chapter.currentChapterDetails)
        }
        // If the file cannot be decoded, decodeFile returns null and the image view is made
        // visible but empty.
        val bitmap = BitmapFactory.decodeFile(chapter.currentChapterDetails.imagePath)
        chapter.imgChapter.setImageBitmap(bitmap)
        chapter.imgChapter.visibility = View.VISIBLE
        chapter.rlImage.visibility = View.VISIBLE
        chapter.imgMedia.visibility = View.GONE
    }
}
