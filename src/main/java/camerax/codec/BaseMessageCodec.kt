/*
 * Serializes one value per message to and from the tagged byte format and back. encodeMessage
 * feeds a fresh stream to writeValue. decodeMessage reads one tag byte through readNextValue and
 * dispatches on it in readValue. Lists and maps call back into these same methods for each
 * element, so a subclass that overrides writeValue and readValue also changes how nested elements
 * are handled. Enum tags depend on the order of codecEnums, so both ends of the channel must share
 * that list.
 */
package camerax.codec

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Tagged binary format: one tag byte per value, then its big-endian data. Sizes are Ints; lists and
 * maps go through the virtual writeValue/readNextValue. Each codec enum has tag 129 + its index in
 * [codecEnums], followed by its ordinal as one byte.
 */
open class BaseMessageCodec {

    /**
     * A null message yields a null buffer, not the one-byte null tag. The returned buffer wraps
     * the whole written stream, starting at position 0.
     */
    fun encodeMessage(message: Any?): ByteBuffer? =
        message?.let { ByteBuffer.wrap(ByteArrayOutputStream().also { s -> writeValue(s, it) }.toByteArray()) }

    fun decodeMessage(message: ByteBuffer?): Any? = message?.let { readNextValue(it) }

    fun readNextValue(buffer: ByteBuffer): Any? = readValue(buffer.get(), buffer)

    open fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        // Writes the tag's low byte, then a buffer of exactly size bytes filled by data.
        // ByteBuffer is big-endian by default, so Int 5 becomes 03 00 00 00 05.
        fun put(tag: Int, size: Int, data: ByteBuffer.() -> Unit = {}) {
            stream.write(tag)
            stream.write(ByteBuffer.allocate(size).apply(data).array())
        }
        // Prefixes the items with count as a 4-byte Int. For a String, count is its encoded byte
        // length, so "hé" is tag 6, count 3, then three bytes.
        fun array(tag: Int, count: Int, size: Int, item: ByteBuffer.(Int) -> Unit) =
            put(tag, 4 + count * size) { putInt(count); repeat(count) { item(it) } }

        when (value) {
            null -> put(0, 0)
            true -> put(1, 0)
            false -> put(2, 0)
            is Int -> put(3, 4) { putInt(value) }
            is Long -> put(4, 8) { putLong(value) }
            is Double -> put(5, 8) { putDouble(value) }
            is String -> value.toByteArray().let { array(6, it.size, 1) { i -> put(it[i]) } }
            is ByteArray -> array(7, value.size, 1) { put(value[it]) }
            is IntArray -> array(8, value.size, 4) { putInt(value[it]) }
            is LongArray -> array(9, value.size, 8) { putLong(value[it]) }
            is DoubleArray -> array(10, value.size, 8) { putDouble(value[it]) }
            is FloatArray -> array(11, value.size, 4) { putFloat(value[it]) }
            is List<*> -> {
                put(12, 4) { putInt(value.size) }
                value.forEach { writeValue(stream, it) }
            }
            is Map<*, *> -> {
                put(13, 4) { putInt(value.size) }
                value.forEach { (k, v) -> writeValue(stream, k); writeValue(stream, v) }
            }
            else -> {
                // Any value that is not an enum gives index -1 and fails the require below with
                // IllegalArgumentException. Example: LensFacing has index 6 and BACK has ordinal
                // 1, so BACK is written as the bytes 135, 1.
                val index = codecEnums.indexOf((value as? Enum<*>)?.declaringJavaClass)
                require(index >= 0) { "Unsupported value: '$value' of type '${value.javaClass.name}'" }
                put(129 + index, 1) { put((value as Enum<*>).ordinal.toByte()) }
            }
        }
    }

    /**
     * Masks the tag to 0..255 so that enum tags above 127, which are negative as a Byte, still
     * match. A tag from 14 to 128, or above 139, gives getOrNull an index out of range, so it
     * throws like any other unknown tag.
     */
    open fun readValue(type: Byte, buffer: ByteBuffer): Any? = when (val tag = type.toInt() and 0xFF) {
        0 -> null
        1 -> true
        2 -> false
        3 -> buffer.int
        4 -> buffer.long
        5 -> buffer.double
        6 -> String(ByteArray(buffer.int).also { buffer.get(it) })
        7 -> ByteArray(buffer.int).also { buffer.get(it) }
        8 -> IntArray(buffer.int) { buffer.int }
        9 -> LongArray(buffer.int) { buffer.long }
        10 -> DoubleArray(buffer.int) { buffer.double }
        11 -> FloatArray(buffer.int) { buffer.float }
        // Reads the element count first, then each element with its own tag. For maps, each key is
        // read before its value, and a repeated key keeps the last value.
        12 -> List(buffer.int) { readNextValue(buffer) }
        13 -> buildMap { repeat(buffer.int) { put(readNextValue(buffer), readNextValue(buffer)) } }
        else -> codecEnums.getOrNull(tag - 129)?.enumConstants?.get(buffer.get().toInt())
            ?: throw IllegalArgumentException("Unknown type: $tag")
    }
}
