package compat

import android.net.Uri
import android.provider.MediaStore

/**
 * The MediaStore collection exports are saved to (Downloads; API 29+).
 */
object MediaStoreUris {
    /**
     * MediaStore.Downloads exists only from API 29, so callers must run on API 29 or later.
     */
    @JvmStatic
    fun getContentUri(): Uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
}
