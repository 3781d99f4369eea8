/*
 * Holds one billing record as a mutable holder whose fields all start at empty or zero defaults,
 * paired with the "billing" table name. Equality, hashing and the text form each cover all seven
 * fields, so two records match only when every field matches, and a record changed after being put
 * in a hash-based set or map can no longer be found there.
 */
package io.github.fensalio.talsanex.database.entity

class BillingEntity {

    companion object {
        const val TABLE_NAME = "billing"
    }

    var produceId = ""

    var orderId = ""

    var purchaseState = 0

    var purchaseTime = 0L

    var isAcknowledged = false

    var originalJson = ""

    var timestamp = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is means a subclass instance never equals a
        // BillingEntity, which keeps equals symmetric.
        if (other?.javaClass != javaClass) return false

        other as BillingEntity

        if (produceId != other.produceId) return false
        if (orderId != other.orderId) return false
        if (purchaseState != other.purchaseState) return false
        if (purchaseTime != other.purchaseTime) return false
        if (isAcknowledged != other.isAcknowledged) return false
        if (originalJson != other.originalJson) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = produceId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + purchaseState
        result = 31 * result + purchaseTime.hashCode()
        result = 31 * result + isAcknowledged.hashCode()
        result = 31 * result + originalJson.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "BillingEntity(" +
                "produceId='$produceId', " +
                "orderId='$orderId', " +
                "purchaseState=$purchaseState, " +
                "purchaseTime=$purchaseTime, " +
                "isAcknowledged=$isAcknowledged, " +
                "originalJson='$originalJson', " +
                "timestamp=$timestamp" +
                ")"
    }

}
