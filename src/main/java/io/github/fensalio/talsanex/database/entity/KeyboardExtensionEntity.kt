/*
 * Stores one keyboard extension record, with an id, emoji, name, prompt and timestamp, as mutable
 * fields tied to the "keyboard_extensions" table. Two records are equal only when all five fields
 * match, so records that share an id but differ in any other field count as distinct.
 */
package io.github.fensalio.talsanex.database.entity

class KeyboardExtensionEntity {

    companion object {
        const val TABLE_NAME = "keyboard_extensions"
    }

    var id = ""

    var emoji = ""

    var name = ""

    var prompt = ""

    var timestamp = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as KeyboardExtensionEntity

        if (id != other.id) return false
        if (emoji != other.emoji) return false
        if (name != other.name) return false
        if (prompt != other.prompt) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + emoji.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + prompt.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        // The text form embeds the full prompt, so its length grows with the prompt.
        return "KeyboardExtensionEntity(" +
                "id='$id', " +
                "emoji='$emoji', " +
                "name='$name', " +
                "prompt='$prompt', " +
                "timestamp=$timestamp" +
                ")"
    }

}
