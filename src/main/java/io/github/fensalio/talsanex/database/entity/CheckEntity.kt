/*
 * Pairs a package name with a timestamp in a mutable record tied to the "checks" table, compared
 * and hashed on both fields.
 */
package io.github.fensalio.talsanex.database.entity

class CheckEntity {

    companion object {
        const val TABLE_NAME = "checks"
    }

    var packageName = ""

    var timestamp = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as CheckEntity

        if (packageName != other.packageName) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        // Multiplies by 31 and wraps on Int overflow: a running value of 2 and a timestamp of 5
        // give 31 * 2 + 5 = 67.
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckEntity(packageName='$packageName', timestamp=$timestamp)"
    }

}
