package unnamed

import java.io.File

/**
 * Reads a theme's layer file; a missing or unreadable file gives null.
 */
class ThemeFileReader {
    companion object {
        fun readBytes(path: String): ByteArray? = try {
            // A directory at the path also gives null.
            File(path).takeIf { it.isFile }?.readBytes()
        } catch (e: Exception) {
            null
        }
    }
}
