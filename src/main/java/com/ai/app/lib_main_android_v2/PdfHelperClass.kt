/*
 * Exports text or a list of chapters to the device's Downloads folder as an iText PDF or an Apache
 * POI Word file, then offers to open it in another app. The init overloads pick the writer from an
 * operation string, and every writer takes the same path: choose a file name, open a stream to a
 * MediaStore entry on Android 10 and above or to a plain file with a FileProvider URI below that,
 * write, show a toast and launch an ACTION_VIEW chooser. PDF font and right alignment come from
 * getFontForLanguage and isRTL, and splitTextIntoLines prepares lines for the Word export.
 */
package com.ai.app.lib_main_android_v2

import compat.MediaStoreUris
import helpers.ToStringBuilderHelper

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider

import com.ai.app.lib_cmn_android_v2.database.model.ChapterDetails
import com.ai.app.lib_main_android_v2.utilities.Utils
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfWriter

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.BreakIterator
import java.util.Locale

import org.apache.poi.util.Units
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFParagraph
import org.apache.poi.xwpf.usermodel.XWPFRun

/**
 * Holds only the Activity. It must stay usable for the whole call, because the content resolver,
 * the toasts and startActivity are all reached through it, some of them after the file is written.
 */
class PdfHelperClass(private val activity: Activity) {

    /**
     * Writes each element of lines as its own paragraph in a new .docx named after the first 20
     * characters of lines[0]. lines must hold at least one element, since lines[0] is read before
     * the try and an empty array would throw outside it.
     */
    private fun createDocx(lines: Array<String>) {
        val firstSet1 = lines[0]
        // For a first line "Meeting notes for the quarter" the name is "Meeting notes for th", so
        // the file is "Meeting notes for th.docx"; a line shorter than 20 characters is used
        // whole.
        val fileName1 = firstSet1.substring(0, minOf(20, firstSet1.length))

        try {
            val document = XWPFDocument()
            // Initialize variables for both API levels
            val targetUri: Uri?
            val outputStream: OutputStream

            // On Android 10 (API 29) and above the file is created as a MediaStore row that
            // RELATIVE_PATH places under Downloads; older versions write the public Downloads
            // directory as a plain file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val collection = MediaStoreUris.getContentUri()
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName1.docx")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val contentResolver = activity.contentResolver
                targetUri = contentResolver.insert(collection, contentValues)
                // When the insert fails the method returns after a log entry only, so the user
                // sees no toast.
                if (targetUri == null) {
                    Log.e("DOCX", "Failed to create file in Downloads.")
                    return
                }
                outputStream = contentResolver.openOutputStream(targetUri)!!
            } else {
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs() // Optionally create the directory
                }
                val file = File(downloadsDir, "$fileName1.docx")
                // The authority must match a FileProvider declared for this package whose paths
                // cover Downloads, or getUriForFile throws IllegalArgumentException, which the
                // generic catch below turns into a toast. A content URI is used because a file URI
                // passed to another app fails on Android 7 and above.
                targetUri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
                outputStream = FileOutputStream(file)
            }

            // One paragraph with one run per element turns the input's line breaks into paragraph
            // breaks.
            lines.forEach { line ->
                val paragraph: XWPFParagraph = document.createParagraph()
                val run: XWPFRun = paragraph.createRun()
                run.setText(line)
            }
            document.write(outputStream)
            // The stream is closed before the viewer is launched, so the file is complete when
            // another app reads it.
            outputStream.close()
            Toast.makeText(activity, "Doc saved in downloads as $fileName1.docx", Toast.LENGTH_SHORT).show()
            // Open the document with the appropriate app
            if (targetUri != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(targetUri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                    // GRANT_READ_URI_PERMISSION lets the chosen viewer read this URI without any
                    // storage permission of its own, and NO_HISTORY keeps the viewer off the back
                    // stack once the user leaves it.
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                val chooser = Intent.createChooser(intent, "Open DOCX")
                // The plain intent, not the chooser, is resolved, so the check asks whether any
                // installed app handles this MIME type.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(chooser)
                } else {
                    Toast.makeText(activity, "No DOCX viewer found.", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: java.io.FileNotFoundException) {
            // FileNotFoundException and every other exception end in the same toast carrying the
            // exception message.
            e.printStackTrace()
            Toast.makeText(activity, "Could not save DOCX: ${e.message}", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "Could not save DOCX: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Writes allText as one paragraph into a new PDF, after an optional image on its own page, and
     * names the file after the first 20 characters of the text.
     */
    private fun savePdf(allText: String, appType: String, imageLink: String,) {
        // For "Weekly report on sales figures" the name is "Weekly report on sal", giving "Weekly
        // report on sal.pdf".
        val fileName = allText.substring(0, minOf(20, allText.length))
        try {
            // Create the PDF document
            val document = Document()
            val outputStream: OutputStream
            val targetUri: Uri?
            // 1. Determine save location and open OutputStream
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Use MediaStore API for Android 10 (API 29) and above
                val collection = MediaStoreUris.getContentUri()
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.pdf")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf") // Specify as PDF
                    // Specify the relative path under the Downloads directory
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val contentResolver = activity.contentResolver
                targetUri = contentResolver.insert(collection, contentValues)
                if (targetUri == null) {
                    Log.e("PDF", "Failed to create file in Downloads.")
                    return
                }
                outputStream = contentResolver.openOutputStream(targetUri)!!
            } else {
                // Use traditional File API for Android 9 (API 28) and below
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs()
                }

                val file = File(downloadsDir, "$fileName.pdf")

                targetUri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file) // Get the Uri for the file
                outputStream = FileOutputStream(file)

            }

            // 2. Write the PDF content
            PdfWriter.getInstance(document, outputStream)
            // open() must follow PdfWriter.getInstance, which binds the document to the stream,
            // and content can be added only between open() and close().
            document.open()

            // The paragraph is built here but added after the image, and the add order fixes the
            // layout, so the image comes first in the PDF.
            val paragraph = Paragraph(allText, getFontForLanguage(appType))

            // isRTL compares exact strings, so only the three lowercase names it lists switch the
            // paragraph to right alignment.
            if (isRTL(appType)) {
                paragraph.alignment = Element.ALIGN_RIGHT // Force right alignment for RTL languages
            }

            if (imageLink.isNotEmpty()) {
                // The image is drawn only for a non-empty path to an existing local file. A load
                // failure is logged and skipped, so the text is still written.
                if (File(imageLink).exists()) {
                    try {
                        document.newPage()
                        val image = Image.getInstance(imageLink)
                        // scaleToFit keeps the aspect ratio inside a 500 by 500 point box; a 1000
                        // by 500 image ends up 500 by 250.
                        image.scaleToFit(500f, 500f)
                        document.add(image)
                    } catch (e: Exception) {
                        Log.d("<<<>>>", "${e.message}")
                    }
                }
            }



            document.add(paragraph)

            // close() finishes the PDF, and the toast and viewer come only after it, so the viewer
            // gets a complete file.
            document.close()

            Toast.makeText(activity, "PDF saved in downloads as $fileName.pdf", Toast.LENGTH_SHORT).show()
            // Open PDF with external app
            if (targetUri != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(targetUri, "application/pdf")
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                val chooser = Intent.createChooser(intent, "Open PDF")
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(chooser)
                } else {
                    Toast.makeText(activity, "No PDF viewer found.", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Toast.makeText(activity, "Could not save PDF: ${e.message}", Toast.LENGTH_SHORT).show()
        } catch (e: DocumentException) {
            e.printStackTrace()
            Toast.makeText(activity, "Could not save PDF: ${e.message}", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "Could not save PDF: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Dispatches on the exact string "savePdf". Any other value produces a .docx from pdfText
     * split into non-blank lines, with imgLink as its optional picture, and language is then not
     * read.
     */
    suspend fun init(operation: String, pdfText: String, language: String, imgLink: String) {
        if (operation == "savePdf") {
            savePdf(pdfText, language, imgLink)
        } else {
            createDocx(splitTextIntoLines(pdfText), imgLink)
        }
    }

    /**
     * Only "savePdf" does anything here; any other operation returns without writing a file. This
     * path takes chapter images from chapterImageLink.
     */
    suspend fun init(chapterList: List<ChapterDetails>, operation: String, language: String) {
        if (operation == "savePdf") {
            savePdf(chapterList, language)
        }
    }

    /**
     * Differs from the overload above in the savePdf variant it reaches: that variant reads each
     * chapter's local imagePath and skips images that fail to load.
     */
    suspend fun init(chapterList: List<ChapterDetails>, operation: String, language: String, appName: String) {
        if (operation == "savePdf") {
            savePdf(chapterList, language, "")
        }
    }
    // --- Save DOCX ---
    private suspend fun createDocx(lines: Array<String>, imageLink: String?) {
        // splitTextIntoLines drops blank lines, so all-blank text reaches this point as an empty
        // array, which gives an empty name.
        val firstSet1 = lines.firstOrNull() ?: ""
        // For a non-empty first line the name is its first 20 characters, as in the one-argument
        // createDocx.
        val fileName1 = firstSet1.substring(0, minOf(20, firstSet1.length))
        try {
            val document = XWPFDocument()
            var targetUri: Uri?
            var outputStream: OutputStream

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val collection = MediaStoreUris.getContentUri()
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName1.docx")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val contentResolver = activity.contentResolver
                targetUri = contentResolver.insert(collection, contentValues)
                if (targetUri == null) {
                    Log.e("DOCX", "Failed to create file in Downloads.")
                    return
                }
                outputStream = contentResolver.openOutputStream(targetUri)!!
            } else {

                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs()
                }
                val file = File(downloadsDir, "$fileName1.docx")
                targetUri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
                outputStream = FileOutputStream(file)
            }

            // --- INSERT IMAGE HERE ---
            if (!imageLink.isNullOrEmpty()) {
                val imageFile = File(imageLink)
                if (imageFile.exists()) {
                    try {
                        val imageStream = FileInputStream(imageFile)
                        val imageRun = document.createParagraph().createRun()
                        // The picture is declared as JPEG whatever the file holds, and it is sized
                        // to a fixed 300 by 200 points regardless of its own shape. Units.toEMU
                        // counts 12,700 EMU per point, so the width is 3,810,000 EMU.
                        imageRun.addPicture(
                            imageStream,
                            org.apache.poi.xwpf.usermodel.Document.PICTURE_TYPE_JPEG, // Change if PNG, etc.
                            imageFile.name,
                            Units.toEMU(300.0),   // Width in EMU
                            Units.toEMU(200.0)    // Height in EMU
                        )
                        imageStream.close()

                    } catch (e: Exception) {
                        // The image is optional; the text is still written
                    }
                } else {
                    // A missing image file is only logged, and the document is still written with
                    // its text.
                    Log.e("DOCX", "Image file not found at path: $imageLink")
                }
            }
            // --- END IMAGE BLOCK ---

            lines.forEach { line ->
                val paragraph: XWPFParagraph = document.createParagraph()
                val run: XWPFRun = paragraph.createRun()
                run.setText(line)
            }

            document.write(outputStream)
            outputStream.close()

            Toast.makeText(activity, "Doc saved in downloads as $fileName1.docx", Toast.LENGTH_SHORT).show()

            if (targetUri != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(targetUri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                val chooser = Intent.createChooser(intent, "Open DOCX")
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(chooser)
                } else {
                    Toast.makeText(activity, "No DOCX viewer found.", Toast.LENGTH_SHORT).show()
                }
            }

        } catch (e: java.io.FileNotFoundException) {
            e.printStackTrace()
            Toast.makeText(activity, "Could not save DOCX: ${e.message}", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "Could not save DOCX: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }


    // --- Save PDF for List<ChapterDetails> ---
    private suspend fun savePdf(chapters: List<ChapterDetails>, appType: String) {
        // The name comes from ToStringBuilderHelper with a "file_" prefix and the current time in
        // milliseconds, not from the chapter text.
        val fileName = ToStringBuilderHelper.createFileName("file_", System.currentTimeMillis())
        try {
            val document = Document()
            var targetUri: Uri?
            var outputStream: OutputStream

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // This overload inserts into the external volume of MediaStore.Files rather than
                // the collection from MediaStoreUris; RELATIVE_PATH still places the file under
                // Downloads.
                val collection = MediaStore.Files.getContentUri("external")
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.pdf")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val contentResolver = activity.contentResolver
                targetUri = contentResolver.insert(collection, contentValues)
                if (targetUri == null) {
                    Log.e("PDF", "Failed to create file in Downloads.")
                    return
                }
                outputStream = contentResolver.openOutputStream(targetUri)!!
            } else {
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!downloadsDir.exists()) downloadsDir.mkdirs()
                val file = File(downloadsDir, "$fileName.pdf")
                targetUri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
                outputStream = FileOutputStream(file)
            }

            PdfWriter.getInstance(document, outputStream)
            document.open()

            // Chapters are numbered by their position in the list, starting at 1, so the third
            // element is headed "Chapter 3" whatever the chapter holds.
            var count = 1
            chapters.forEach { chapter ->

                chapter.chapterImageLink?.let {
                    if(it.isNotEmpty()) {
                        document.newPage()
                        // The link is passed through Utils.downloadAndReturnPath and the returned
                        // path is loaded. There is no try here, so an image that fails to load
                        // ends the whole export in the outer catch blocks.
                        val newPath = Utils.downloadAndReturnPath(activity, it)

                                val image = Image.getInstance(newPath)
                                image.scaleToFit(500f, 500f)
                                document.add(image)
                    }
                }

                    // Because of !!, a null chapterResult throws NullPointerException, which
                    // neither catch below handles, so it reaches the caller. An empty result is
                    // replaced by chapterOutline. The text starts with two line breaks, the
                    // heading and two more line breaks.
                    val chapterText = "\n\nChapter ${count}\n\n" +
                            if (chapter.chapterResult!!.isEmpty()) chapter.chapterOutline else chapter.chapterResult

                    // A new Font, and with it a new BaseFont, is created for every chapter.
                    val paragraph = Paragraph(chapterText, getFontForLanguage(appType))
                    if (isRTL(appType)) paragraph.alignment = Element.ALIGN_RIGHT

                    document.add(paragraph)

                count++
            }

            document.close()


            Toast.makeText(activity, "PDF saved in downloads as $fileName.pdf", Toast.LENGTH_SHORT).show()

            // targetUri cannot be null here: the MediaStore branch returns on null, and
            // getUriForFile always gives a URI, so the viewer step always runs.
            targetUri?.let {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(it, "application/pdf")
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }

                val chooser = Intent.createChooser(intent, "Open PDF")
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(chooser)
                } else {
                    Toast.makeText(activity, "No PDF viewer found.", Toast.LENGTH_SHORT).show()
                }
            }


        } catch (e: DocumentException) {
            e.printStackTrace()
            Toast.makeText(activity, "Could not save PDF: ${e.message}", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(activity, "Could not save PDF: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same flow as the two-argument chapter export, except that images come from each chapter's
     * local imagePath.
     */
    private suspend fun savePdf(
        chapters: List<ChapterDetails>,
        appType: String,
        name: String
    ){
        val fileName = ToStringBuilderHelper.createFileName("file_", System.currentTimeMillis())
        try {
            val document = Document()
            val outputStream: OutputStream
            val targetUri: Uri?
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q) {
                val collection = MediaStore.Files.getContentUri("external")
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.pdf")
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val contentResolver = activity.contentResolver
                targetUri = contentResolver.insert(collection, contentValues)
                if (targetUri == null) {
                    Log.e("PDF", "Failed to create file in Downloads.")
                    return
                }
                outputStream = contentResolver.openOutputStream(targetUri)!!
            } else {
                val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                if (!downloadsDir.exists()) downloadsDir.mkdirs()
                val file = File(downloadsDir, "$fileName.pdf")
                targetUri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
                outputStream = FileOutputStream(file)
            }

            PdfWriter.getInstance(document, outputStream)
            document.open()

            var count = 1
            chapters.forEach { chapter ->
                chapter.imagePath?.let {
                    // A path is used only when it names an existing file, so a chapter whose image
                    // is missing still gets its text without a blank page.
                    if(it.isNotEmpty() && File(it).exists()) {
                        try {
                            document.newPage()
                            val image = Image.getInstance(it)
                            image.scaleToFit(500f, 500f)
                            document.add(image)
                        }catch (e: Exception){
                            // The image is optional; the chapter text is still written
                        }
                    }
                }

                val chapterText = "\n\nChapter ${count}\n\n" +
                        if (chapter.chapterResult!!.isEmpty()) chapter.chapterOutline else chapter.chapterResult
                val paragraph = Paragraph(chapterText, getFontForLanguage(appType))
                if (isRTL(appType)) paragraph.alignment = Element.ALIGN_RIGHT
                document.add(paragraph)
                count++
            }

            document.close()

            Toast.makeText(activity, "PDF saved in downloads as $fileName.pdf", Toast.LENGTH_SHORT).show()

            targetUri?.let {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(it, "application/pdf")
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }

                val chooser = Intent.createChooser(intent, "Open PDF")
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(chooser)
                } else {
                    Toast.makeText(activity, "No PDF viewer found.", Toast.LENGTH_SHORT).show()
                }
            }

        } catch (e: DocumentException) {
            e.printStackTrace()
            Toast.makeText(activity, "Could not save PDF: ${e.message}", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(activity, "Could not save PDF: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    // --- Helpers for font, RTL ---
    private fun getFontForLanguage(appType: String): Font {
        // Matching is exact and case-sensitive. Urdu shares the Arabic font, and every unlisted
        // value, "English" included, gets hindi.ttf.
        val fontPath = when (appType) {
            "Chinese (Simplified)" -> "assets/chinese.ttf"
            "Japanese" -> "assets/japanese.ttf"
            "Arabic (RTL)" -> "assets/arabic.ttf"
            "Urdu" -> "assets/arabic.ttf"
            "Punjabi" -> "assets/punjabi.ttf"
            "Hebrew (RTL)" -> "assets/hebrew.ttf"
            else -> "assets/hindi.ttf"
        }
        // IDENTITY_H addresses glyphs by Unicode so non-Latin scripts can be drawn, and EMBEDDED
        // puts the font into the PDF so the reader needs no copy of it. A missing font throws
        // here, inside the caller's try.
        val baseFont = BaseFont.createFont(fontPath, BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
        return Font(baseFont, 12f)
    }

    private fun isRTL(appType: String): Boolean {
        // Exact match against three lowercase names, so "Arabic" or "arabic " returns false.
        return listOf("arabic","hebrew","urdu").contains(appType)
    }

        /**
         * Guesses a language name from the Unicode block of the first word. It returns a lowercase
         * name for each listed script, otherwise "english" or the English display name of the
         * device language.
         */
        fun detectLanguage(input: String): String {
            // Find the first word boundary
            val boundary = BreakIterator.getWordInstance().apply { setText(input) }
            // Only the first word of the input is examined, so the result depends on how the text
            // starts. Empty input gives DONE from next() and returns "unknown".
            val word = boundary.first().takeIf { it != BreakIterator.DONE }
                ?.let { start -> boundary.next().takeIf { it != BreakIterator.DONE }?.let { input.substring(start, it) } }
                ?: return "unknown"

            // Rebuilding the Locale from its language code drops region and script, so a device
            // set to French (Canada) gives "French" in the fallback.
            val systemLanguage = Locale.forLanguageTag(Locale.getDefault().language)

            // --- Special case: Arabic Unicode range ---
            val isArabic = word.any { it.code in 0x0600..0x06FF }
            // The script checks run in this order and the first hit wins, so a word mixing scripts
            // is named after the earliest range it touches.
            if (isArabic) {
                return "arabic"
            }

            // --- Special case: Chinese Unicode range ---
            val isChinese = word.any { it.code in 0x4E00..0x9FFF }
            // 0x4E00 to 0x9FFF is the CJK Unified Ideographs block.
            if (isChinese) {
                return "chinese"
            }

            // --- Special case: Hebrew Unicode range ---
            val isHebrew = word.any { it.code in 0x0590..0x05FF }
            if (isHebrew) {
                return "hebrew"
            }

            // Japanese (Hiragana + Katakana)
            val isJapanese = word.any { it.code in 0x3040..0x30FF }
            if (isJapanese) {
                return "japanese"
            }


            // Punjabi (Gurmukhi)
            val isPunjabi = word.any { it.code in 0x0A00..0x0A7F }
            // 0x0A00 to 0x0A7F is the Gurmukhi block.
            if (isPunjabi) {
                return "punjabi"
            }


            // Urdu: a character in both the Arabic and the Arabic Supplement range
            val isUrdu = word.any { it.code in 0x0600..0x06FF && it.code in 0x0750..0x077F }
            if (isUrdu) {
                return "urdu"
            }

            // --- Fallback: a word of letters only counts as English, else the system language ---
            val isEnglish = word.all { it.isLetter() }
            // isLetter is true for letters of any script, so a word made only of letters returns
            // "english". A segment holding a digit, punctuation or space takes the device language
            // instead: "42" on a German device gives "German", and so does " hi", whose first
            // segment is the space.
            if (!isEnglish) {
                val englishName = systemLanguage.getDisplayLanguage(Locale.ENGLISH)
                return englishName
            }

            return "english"
        }

    fun fileExists(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists()
    }

    fun splitTextIntoLines(text: String): Array<String> {
        // Splits on line feed only and drops empty or whitespace-only lines. "Title", a blank
        // line, a line of spaces and "Body" give two elements, and a carriage return before a line
        // feed stays at the end of its line.
        return text.split("\n").filter { it.isNotBlank() }.toTypedArray()
    }
}
