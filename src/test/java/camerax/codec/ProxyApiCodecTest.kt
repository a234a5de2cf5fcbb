/*
 * Robolectric tests of ProxyApiCodec. Strings, numbers, enums, maps, lists and primitive arrays
 * come back equal after encoding and decoding. Size and Preview objects travel as tag byte 128
 * followed by an identifier from the registrar's instance manager, and they decode to the very
 * same instance. An identifier that no instance holds decodes to null and leaves a log entry. An
 * object that the codec cannot handle makes encodeMessage throw IllegalArgumentException.
 */
package camerax.codec

import android.util.Size
import androidx.camera.core.Preview
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.Arrays
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ProxyApiCodecTest {
    private val registrar = ProxyRegistrar()
    private val codec = ProxyApiCodec(registrar)

    /**
     * Uses one codec for both directions, so identifiers written on the way out are looked up in
     * the same registrar on the way back.
     */
    private fun roundTrip(value: Any?) = codec.decodeMessage(codec.encodeMessage(value))

    @Test
    fun standardValuesAndEnumsRoundTrip() {
        val value = mapOf(
            "n" to null, "b" to true, "i" to -7, "l" to (5L shl 40), "d" to 2.5, "s" to "héllo",
            3 to listOf(false, LensFacing.EXTERNAL, CameraStateErrorCode.DO_NOT_DISTURB_MODE_ENABLED)
        )
        assertEquals(value, roundTrip(value))
        val arrays = arrayOf<Any>(
            byteArrayOf(1, -2), intArrayOf(3, -4), longArrayOf(5L shl 33),
            doubleArrayOf(0.5, -1e9), floatArrayOf(1.5f)
        )
        // Arrays compare by identity, so deepEquals checks each array's contents after the decoded
        // list is turned back into an array.
        assertTrue(Arrays.deepEquals(arrays, (roundTrip(arrays.toList()) as List<*>).toTypedArray()))
    }

    @Test
    fun proxiedObjectsTravelAsIdentifiers() {
        val size = Size(3, 4)
        val preview = Preview()
        val back = roundTrip(listOf(size, preview)) as List<*>
        assertSame(size, back[0])
        assertSame(preview, back[1])
        // Encoding the Preview registered it in the instance manager, which is why decoding could
        // return the same object.
        assertTrue(registrar.instanceManager.containsInstance(preview))

        // A lone Size encodes as the 128 tag, then its identifier, with nothing after it.
        val bytes = codec.encodeMessage(size)!!
        assertEquals(128.toByte(), bytes.get())
        assertEquals(registrar.instanceManager.getIdentifierForStrongReference(size), codec.readNextValue(bytes))
        assertFalse(bytes.hasRemaining())
    }

    @Test
    fun unknownIdentifierReadsAsNullAndIsLogged() {
        // Hand-builds a message from the 128 tag and identifier 999, which this fresh registrar
        // never handed out.
        val stream = ByteArrayOutputStream().apply { write(128) }
        codec.writeValue(stream, 999L)
        assertNull(codec.decodeMessage(ByteBuffer.wrap(stream.toByteArray())))
        assertTrue(ShadowLog.getLogsForTag("PigeonProxyApiBaseCodec").isNotEmpty())
    }

    @Test(expected = IllegalArgumentException::class)
    fun unregisteredObjectWithoutBranchIsRejected() {
        // A plain Any is neither a standard value nor a known proxied type.
        codec.encodeMessage(Any())
    }
}
