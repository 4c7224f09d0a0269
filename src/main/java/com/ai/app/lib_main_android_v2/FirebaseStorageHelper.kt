package com.ai.app.lib_main_android_v2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.firebase.storage.StorageMetadata
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.poi.xwpf.usermodel.XWPFDocument

/**
 * Opens the system file picker through the caller's launchers (asking for storage permission
 * first where it is needed) and reads the text of a picked PDF or DOCX file.
 */
class FirebaseStorageHelper(
    private val activity: Activity,
    private val pickLauncher: ActivityResultLauncher<Intent>,
    private val permissionLauncher: ActivityResultLauncher<String>
) {

    interface FirebaseStorageCallback {
        fun onUploadSuccess(downloadUrl: String, metadata: StorageMetadata)
        fun onUploadFailure(exception: Exception)
    }

    /**
     * The picked file arrives in the pick launcher's result; the caller reads it from there.
     */
    fun selectPdfFile(callback: FirebaseStorageCallback) {
        // With the permission missing, only the request is launched and no picker opens; the
        // caller has to call again after the grant.
        if (isStoragePermissionMissing()) {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "application/pdf",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            )
        )
        // CATEGORY_OPENABLE restricts the picker to files that can be opened as a stream through
        // the content resolver.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        pickLauncher.launch(intent)
    }

    fun selectImageFile() {
        if (isStoragePermissionMissing()) {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        pickLauncher.launch(intent)
    }

    /**
     * Text of every page, pages separated by a new line; "" when the PDF cannot be read.
     */
    suspend fun extractPDFData(bytes: ByteArray): String {
        // Parsing runs on the IO dispatcher so a large PDF does not block the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                val reader = PdfReader(bytes)
                val extractor = PdfTextExtractor(reader)
                val text = StringBuilder()
                // Pages are numbered from 1, so a 3-page file reads pages 1, 2 and 3.
                for (page in 1..reader.numberOfPages) {
                    text.append(extractor.getTextFromPage(page)).append("\n")
                }
                reader.close()
                // trim drops the newline after the last page and any blank space at either end.
                text.toString().trim()
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Text of the document's paragraphs, one a line; "" when the file cannot be read.
     */
    fun extractDocxData(uri: Uri): String {
        return try {
            // The !! turns a missing stream into an exception caught below, so that case also
            // returns "". use closes the stream and the document even when reading fails.
            activity.contentResolver.openInputStream(uri)!!.use { input ->
                XWPFDocument(input).use { document ->
                    document.paragraphs.joinToString("\n") { it.text }
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    // Storage permission is only asked for below Android 13; from 13 on the picker needs none.
    private fun isStoragePermissionMissing(): Boolean {
        // On 13 and later the check is never made and the result is false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
    }
}
