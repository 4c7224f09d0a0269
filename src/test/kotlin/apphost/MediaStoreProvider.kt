package apphost

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Plays the device's media provider (authority "media"), which Robolectric lacks: insert makes a row whose bytes
 * live in a file under external storage (RELATIVE_PATH/DISPLAY_NAME, reported as _data), which the resolver's
 * streams write and read; query and update read and change the row.
 */
class MediaStoreProvider : ContentProvider() {
    /**
     * Rows live in memory only, keyed by id, and last for this provider instance.
     */
    private val rows = mutableMapOf<Long, ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        // Without RELATIVE_PATH, the file goes straight under the external storage root.
        val dir = File(Environment.getExternalStorageDirectory(), row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: "")
        dir.mkdirs()
        // Ids follow the row count from 1: the first insert gets 1, the second 2.
        val id = rows.size + 1L
        // The id prefix keeps inserts with the same name apart: "3-hive.png". A missing
        // DISPLAY_NAME gives "3-null".
        val file = File(dir, "$id-" + row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        row.put(MediaStore.MediaColumns.DATA, file.path)
        rows[id] = row
        // the resolver's streams go to the row's file (Robolectric's file descriptors can't be closed here)
        val item = ContentUris.withAppendedId(uri, id)
        // Streams are served only for the item URI returned here, not for the collection URI.
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(item) { FileOutputStream(file) }
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(item) { FileInputStream(file) }
        return item
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val row = rows[ContentUris.parseId(uri)]
        // With no projection, every column of the row is returned. An unknown id gives an empty
        // cursor.
        val columns = projection ?: row?.keySet()?.toTypedArray() ?: arrayOf()
        return MatrixCursor(columns).apply { if (row != null) addRow(columns.map { row.get(it) }) }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        // Selection and args are ignored. Only the id in the URI picks the row.
        val row = rows[ContentUris.parseId(uri)] ?: return 0
        values?.let { row.putAll(it) }
        return 1
    }

    /**
     * Only the row is removed; its file stays on disk.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (rows.remove(ContentUris.parseId(uri)) != null) 1 else 0

    override fun getType(uri: Uri): String? = rows[ContentUris.parseId(uri)]?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

    companion object {
        // Registered under MediaStore.AUTHORITY, so Images, Downloads and Files URIs all reach
        // this one provider.
        fun install(): MediaStoreProvider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }
}
