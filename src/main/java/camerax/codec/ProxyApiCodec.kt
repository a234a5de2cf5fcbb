package camerax.codec

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.util.Log
import android.util.Range
import android.util.Size

import androidx.camera.core.CameraControl

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

import o0.g1_2
import o0.n2_2
import o0.o2_2
import o0.w0_2
import o0.w1_2
import o0.w2_2
import o0.w3_2
import o0.x0_2
import o0.z2_2
import o0.z3_2

import o1.a1_2
import o1.e0_2
import o1.f2_2
import o1.p1_2
import o1.q2_2
import o1.r2_2

/**
 * Passes values across the channel either by their standard encoding or as an instance identifier
 * after type tag 128. The reader and writer must agree on that tag.
 */
class ProxyApiCodec(val registrar: ProxyRegistrar) : BaseMessageCodec() {

    // 解码规则: 读取实例标识符(Long), 并从实例管理器中查找对应的对象, 找不到时记录错误并返回 null
    override fun readValue(type: Byte, buffer: ByteBuffer): Any? =
        if (type == 128.toByte()) {
            // The identifier is itself an encoded value after the tag, so it is read with
            // readNextValue. A value that is not a Long fails here with a cast exception.
            val identifier = readNextValue(buffer) as Long
            val instance: Any? = registrar.instanceManager.getInstance(identifier)
            // An unknown identifier is logged and decoded as null rather than throwing, so callers
            // must handle a null where an object was expected.
            if (instance == null) Log.e(
                "PigeonProxyApiBaseCodec",
                "Failed to find instance with identifier: $identifier"
            )
            instance
        } else super.readValue(type, buffer)

    // 编码规则: 基本类型交给父类编码; 其余对象先通过对应的 API 创建实例, 若实例管理器中仍不存在则报错, 否则编码为实例标识符
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        // The first matching branch wins, so a more specific type must stay above any type it also
        // matches, such as r2_2.d_2 and r2_2.a_2 above r2_2. The creation callbacks are empty, so
        // their results are ignored and only the check below decides whether encoding proceeds.
        when (value) {
            is Boolean, is ByteArray, is Double, is DoubleArray, is FloatArray,
            is Int, is IntArray, is List<*>, is Long, is LongArray, is Map<*, *>, is String,
            is InfoSupportedHardwareLevel, is AspectRatio, is CameraStateType, is LiveDataSupportedType,
            is VideoQuality, is MeteringMode, is LensFacing, is CameraXFlashMode,
            is ResolutionStrategyFallbackRule, is AspectRatioStrategyFallbackRule, is CameraStateErrorCode,
            null -> {
                // Return early so standard values, enums and null never reach the instance lookup
                // below, which would reject them.
                super.writeValue(stream, value)
                return
            }

            is Size -> registrar.getPigeonApiCameraSize().pigeon_newInstance(value) {}
            is z2_2 -> registrar.getPigeonApiResolutionInfo().pigeon_newInstance(value) {}
            is Range<*> -> registrar.getPigeonApiCameraIntegerRange().pigeon_newInstance(value) {}
            is r2_2.d_2 -> registrar.getPigeonApiVideoRecordEventStart().pigeon_newInstance(value) {}
            is r2_2.a_2 -> registrar.getPigeonApiVideoRecordEventFinalize().pigeon_newInstance(value) {}
            is r2_2 -> registrar.getPigeonApiVideoRecordEvent().pigeon_newInstance(value) {}
            is n2_2 -> registrar.getPigeonApiMeteringPoint().pigeon_newInstance(value) {}
            is k4.h0_2 -> registrar.getPigeonApiObserver().pigeon_newInstance(value) {}
            is o0.t_2 -> registrar.getPigeonApiCameraInfo().pigeon_newInstance(value) {}
            is o0.v_2 -> registrar.getPigeonApiCameraSelector().pigeon_newInstance(value) {}
            is n1.n_2 -> registrar.getPigeonApiProcessCameraProvider().pigeon_newInstance(value) {}
            is o0.n_2 -> registrar.getPigeonApiCamera().pigeon_newInstance(value) {}
            is SystemServicesManager -> registrar.getPigeonApiSystemServicesManager().pigeon_newInstance(value) {}
            is CameraPermissionsError -> registrar.getPigeonApiCameraPermissionsError().pigeon_newInstance(value) {}
            is DeviceOrientationManager -> registrar.getPigeonApiDeviceOrientationManager().pigeon_newInstance(value) {}
            is w2_2 -> registrar.getPigeonApiPreview().pigeon_newInstance(value) {}
            is f2_2 -> registrar.getPigeonApiVideoCapture().pigeon_newInstance(value) {}
            is a1_2 -> registrar.getPigeonApiRecorder().pigeon_newInstance(value) {}
            is q2_2 -> registrar.getPigeonApiVideoOutput().pigeon_newInstance(value) {}
            is VideoRecordEventListener -> registrar.getPigeonApiVideoRecordEventListener().pigeon_newInstance(value) {}
            is o1.a0_2 -> registrar.getPigeonApiPendingRecording().pigeon_newInstance(value) {}
            is p1_2 -> registrar.getPigeonApiRecording().pigeon_newInstance(value) {}
            is w1_2 -> registrar.getPigeonApiImageCapture().pigeon_newInstance(value) {}
            is l1.d_2 -> registrar.getPigeonApiResolutionStrategy().pigeon_newInstance(value) {}
            is l1.c_2 -> registrar.getPigeonApiResolutionSelector().pigeon_newInstance(value) {}
            is l1.a_2 -> registrar.getPigeonApiAspectRatioStrategy().pigeon_newInstance(value) {}
            is o0.w_2 -> registrar.getPigeonApiCameraState().pigeon_newInstance(value) {}
            is o0.t0_2 -> registrar.getPigeonApiExposureState().pigeon_newInstance(value) {}
            is z3_2 -> registrar.getPigeonApiZoomState().pigeon_newInstance(value) {}
            is g1_2 -> registrar.getPigeonApiImageAnalysis().pigeon_newInstance(value) {}
            is w3_2 -> registrar.getPigeonApiUseCase().pigeon_newInstance(value) {}
            is g1_2.a_2 -> registrar.getPigeonApiAnalyzer().pigeon_newInstance(value) {}
            is o0.w_2.b_2 -> registrar.getPigeonApiCameraStateStateError().pigeon_newInstance(value) {}
            is LiveDataProxyApi.LiveDataWrapper -> registrar.getPigeonApiLiveData().pigeon_newInstance(value) {}
            is androidx.camera.core.d_2 -> registrar.getPigeonApiImageProxy().pigeon_newInstance(value) {}
            is androidx.camera.core.d_2.a_2 -> registrar.getPigeonApiPlaneProxy().pigeon_newInstance(value) {}
            is e0_2 -> registrar.getPigeonApiQualitySelector().pigeon_newInstance(value) {}
            is o1.t_2 -> registrar.getPigeonApiFallbackStrategy().pigeon_newInstance(value) {}
            is CameraControl -> registrar.getPigeonApiCameraControl().pigeon_newInstance(value) {}
            is w0_2.a_2 -> registrar.getPigeonApiFocusMeteringActionBuilder().pigeon_newInstance(value) {}
            is w0_2 -> registrar.getPigeonApiFocusMeteringAction().pigeon_newInstance(value) {}
            is x0_2 -> registrar.getPigeonApiFocusMeteringResult().pigeon_newInstance(value) {}
            is CaptureRequest -> registrar.getPigeonApiCaptureRequest().pigeon_newInstance(value) {}
            is CaptureRequest.Key<*> -> registrar.getPigeonApiCaptureRequestKey().pigeon_newInstance(value) {}
            is n0.m_2 -> registrar.getPigeonApiCaptureRequestOptions().pigeon_newInstance(value) {}
            is n0.i_2 -> registrar.getPigeonApiCamera2CameraControl().pigeon_newInstance(value) {}
            is l1.b_2 -> registrar.getPigeonApiResolutionFilter().pigeon_newInstance(value) {}
            is CameraCharacteristics.Key<*> -> registrar.getPigeonApiCameraCharacteristicsKey().pigeon_newInstance(value) {}
            is CameraCharacteristics -> registrar.getPigeonApiCameraCharacteristics().pigeon_newInstance(value) {}
            is n0.j_2 -> registrar.getPigeonApiCamera2CameraInfo().pigeon_newInstance(value) {}
            is o0.k0_2 -> registrar.getPigeonApiDisplayOrientedMeteringPointFactory().pigeon_newInstance(value) {}
            is o2_2 -> registrar.getPigeonApiMeteringPointFactory().pigeon_newInstance(value) {}
            else -> Unit
        }

        // Reached by every non-null object, including types with no branch. Those types encode
        // only if they were registered earlier.
        if (!registrar.instanceManager.containsInstance(value))
            throw IllegalArgumentException("Unsupported value: '$value' of type '${value.javaClass.name}'")

        // Same tag that readValue checks for instance references.
        stream.write(128)
        // Written recursively, so the identifier gets the superclass encoding that readNextValue
        // decodes on the other side.
        writeValue(stream, registrar.instanceManager.getIdentifierForStrongReference(value))
    }
}
