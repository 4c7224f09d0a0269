package helpers

/**
 * Builds export file names: prefix followed by the time in milliseconds.
 */
object ToStringBuilderHelper {
    /**
     * There is no separator: prefix "export_" with millis 1234 gives "export_1234".
     */
    @JvmStatic
    fun createFileName(prefix: String, millis: Long): String = prefix + millis
}
