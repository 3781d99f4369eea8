/*
 * Describes one screenshot as a mutable record tied to the "screenshots" table: its file name, the
 * package name, a recognition setting, any text and a timestamp. Equality and hashing cover all
 * five fields, so changing the text after storing an instance in a hash-based collection breaks
 * lookups there.
 */
package io.github.fensalio.talsanex.database.entity

class ScreenshotEntity {

    companion object {
        const val TABLE_NAME = "screenshots"
    }

    var filename = ""

    var packageName = ""

    /**
     * Unlike the other strings, this one starts as "disable" rather than empty, and that default
     * counts in equals and hashCode like any value that is set later.
     */
    var textRecognition = "disable"

    var text = ""

    var timestamp = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ScreenshotEntity

        if (filename != other.filename) return false
        if (packageName != other.packageName) return false
        if (textRecognition != other.textRecognition) return false
        if (text != other.text) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filename.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + textRecognition.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScreenshotEntity(" +
                "filename='$filename', " +
                "packageName='$packageName', " +
                "textRecognition='$textRecognition', " +
                "text='$text', " +
                "timestamp=$timestamp" +
                ")"
    }

}
