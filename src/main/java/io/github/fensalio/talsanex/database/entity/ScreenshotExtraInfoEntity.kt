/*
 * Holds a file name, package name and page URL in a mutable record tied to the
 * "screenshot_extra_info" table. Equality requires all three fields to match, and the hash
 * combines them in declaration order.
 */
package io.github.fensalio.talsanex.database.entity

class ScreenshotExtraInfoEntity {

    companion object {
        const val TABLE_NAME = "screenshot_extra_info"
    }

    var filename = ""

    var packageName = ""

    var pageUrl = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ScreenshotExtraInfoEntity

        if (filename != other.filename) return false
        if (packageName != other.packageName) return false
        if (pageUrl != other.pageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filename.hashCode()
        result = 31 * result + packageName.hashCode()
        // Because each earlier result is multiplied by 31, swapping the packageName and pageUrl
        // values between records usually changes the hash, though equal hashes alone never prove
        // equality.
        result = 31 * result + pageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScreenshotExtraInfoEntity(" +
                "filename='$filename', " +
                "packageName='$packageName', " +
                "pageUrl='$pageUrl'" +
                ")"
    }

}
