/*
 * Sets an ImageDecoder's allocator or memory policy in place, and starts a PrecomputedText
 * parameter builder from a paint.
 */
package app.graphics;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;

/*
 * Static wrappers around ImageDecoder settings and PrecomputedText parameter construction.
 */

public abstract class ImageDecoderUtils {
    /**
     * Hardware bitmaps are held in graphics memory and cannot be modified. Decoder settings like
     * this only apply when made before decoding, inside the header-decoded callback.
     */
    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    /**
     * Lets the decoder trade image quality for a smaller memory footprint.
     */
    public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    /**
     * Software bitmaps stay in ordinary memory and allow pixel reads and writes.
     */
    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /**
     * Returns the builder unbuilt, so callers can still adjust its options before calling build.
     */
    public static PrecomputedText.Params.Builder createTextParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
