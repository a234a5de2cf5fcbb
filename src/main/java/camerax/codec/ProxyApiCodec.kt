/*
 * Encodes objects for a message channel and decodes them back, passing camera, video and metering
 * objects as numeric instance identifiers rather than as their contents. writeValue sends plain
 * values and the listed enum types straight to the parent codec. Any other object first goes to
 * the matching per-type API from the registrar, is then checked against the registrar's instance
 * manager, and is written as tag 128 followed by its identifier. readValue reverses this by
 * reading the identifier after tag 128 and looking it up in the same instance manager, so both
 * directions depend on that shared manager holding the object.
 */
package camerax.codec

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.util.Log
import android.util.Range
import android.util.Size

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.DisplayOrientedMeteringPointFactory
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.core.ResolutionInfo
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.PendingRecording
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoOutput
import androidx.camera.video.VideoRecordEvent
import androidx.lifecycle.Observer

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The codec keeps no state of its own: every identifier lookup and every per-type API comes from
 * registrar, so an identifier decoded here resolves only if it is present in
 * registrar.instanceManager at the moment of reading.
 */
class ProxyApiCodec(val registrar: ProxyRegistrar) : BaseMessageCodec() {

    // 解码规则: 读取实例标识符(Long), 并从实例管理器中查找对应的对象, 找不到时记录错误并返回 null
    override fun readValue(type: Byte, buffer: ByteBuffer): Any? =
        if (type == 128.toByte()) {
            // The value after the tag is decoded by the normal rules, and the cast throws a
            // ClassCastException if that value is not a Long rather than producing a bad lookup.
            val identifier = readNextValue(buffer) as Long
            // The lookup yields null when no object is stored under the identifier, for example
            // one that was never registered in this manager.
            val instance: Any? = registrar.instanceManager.getInstance(identifier)
            // A missing instance is only logged, not thrown, so decoding continues and the caller
            // receives null in place of the object.
            if (instance == null) Log.e(
                "PigeonProxyApiBaseCodec",
                "Failed to find instance with identifier: $identifier"
            )
            // This is the value of the if branch, so for tag 128 readValue returns either the
            // found object or null; every other tag is handled entirely by the parent codec.
            instance
        } else super.readValue(type, buffer)

    // 编码规则: 基本类型交给父类编码; 其余对象先通过对应的 API 创建实例, 若实例管理器中仍不存在则报错, 否则编码为实例标识符
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        // The first matching branch wins, so a more specific type must stay above any type it also
        // matches, such as VideoRecordEvent.Start and VideoRecordEvent.Finalize above
        // VideoRecordEvent. The creation callbacks are empty, so their results are ignored and only
        // the check below decides whether encoding proceeds.
        when (value) {
            is Boolean, is ByteArray, is Double, is DoubleArray, is FloatArray,
            is Int, is IntArray, is List<*>, is Long, is LongArray, is Map<*, *>, is String,
            is InfoSupportedHardwareLevel, is AspectRatio, is CameraStateType, is LiveDataSupportedType,
            is VideoQuality, is MeteringMode, is LensFacing, is CameraXFlashMode,
            is ResolutionStrategyFallbackRule, is AspectRatioStrategyFallbackRule, is CameraStateErrorCode,
            null -> {
                // Primitives, arrays, collections, strings, the listed enum types and null are
                // written by the parent codec in its own format, with no identifier involved.
                super.writeValue(stream, value)
                // Returning here is required: it keeps plain values such as an Int out of the
                // instance check below, which would reject them, and because the null case exits
                // here, value can be used as non-null after the when.
                return
            }

            is Size -> registrar.getPigeonApiCameraSize().pigeon_newInstance(value) {}
            is ResolutionInfo -> registrar.getPigeonApiResolutionInfo().pigeon_newInstance(value) {}
            is Range<*> -> registrar.getPigeonApiCameraIntegerRange().pigeon_newInstance(value) {}
            is VideoRecordEvent.Start -> registrar.getPigeonApiVideoRecordEventStart().pigeon_newInstance(value) {}
            is VideoRecordEvent.Finalize -> registrar.getPigeonApiVideoRecordEventFinalize().pigeon_newInstance(value) {}
            is VideoRecordEvent -> registrar.getPigeonApiVideoRecordEvent().pigeon_newInstance(value) {}
            is MeteringPoint -> registrar.getPigeonApiMeteringPoint().pigeon_newInstance(value) {}
            is Observer -> registrar.getPigeonApiObserver().pigeon_newInstance(value) {}
            is CameraInfo -> registrar.getPigeonApiCameraInfo().pigeon_newInstance(value) {}
            is CameraSelector -> registrar.getPigeonApiCameraSelector().pigeon_newInstance(value) {}
            is ProcessCameraProvider -> registrar.getPigeonApiProcessCameraProvider().pigeon_newInstance(value) {}
            is Camera -> registrar.getPigeonApiCamera().pigeon_newInstance(value) {}
            is SystemServicesManager -> registrar.getPigeonApiSystemServicesManager().pigeon_newInstance(value) {}
            is CameraPermissionsError -> registrar.getPigeonApiCameraPermissionsError().pigeon_newInstance(value) {}
            is DeviceOrientationManager -> registrar.getPigeonApiDeviceOrientationManager().pigeon_newInstance(value) {}
            is Preview -> registrar.getPigeonApiPreview().pigeon_newInstance(value) {}
            is VideoCapture -> registrar.getPigeonApiVideoCapture().pigeon_newInstance(value) {}
            is Recorder -> registrar.getPigeonApiRecorder().pigeon_newInstance(value) {}
            is VideoOutput -> registrar.getPigeonApiVideoOutput().pigeon_newInstance(value) {}
            is VideoRecordEventListener -> registrar.getPigeonApiVideoRecordEventListener().pigeon_newInstance(value) {}
            is PendingRecording -> registrar.getPigeonApiPendingRecording().pigeon_newInstance(value) {}
            is Recording -> registrar.getPigeonApiRecording().pigeon_newInstance(value) {}
            is ImageCapture -> registrar.getPigeonApiImageCapture().pigeon_newInstance(value) {}
            is ResolutionStrategy -> registrar.getPigeonApiResolutionStrategy().pigeon_newInstance(value) {}
            is ResolutionSelector -> registrar.getPigeonApiResolutionSelector().pigeon_newInstance(value) {}
            is AspectRatioStrategy -> registrar.getPigeonApiAspectRatioStrategy().pigeon_newInstance(value) {}
            is CameraState -> registrar.getPigeonApiCameraState().pigeon_newInstance(value) {}
            is ExposureState -> registrar.getPigeonApiExposureState().pigeon_newInstance(value) {}
            is ZoomState -> registrar.getPigeonApiZoomState().pigeon_newInstance(value) {}
            is ImageAnalysis -> registrar.getPigeonApiImageAnalysis().pigeon_newInstance(value) {}
            is UseCase -> registrar.getPigeonApiUseCase().pigeon_newInstance(value) {}
            is ImageAnalysis.Analyzer -> registrar.getPigeonApiAnalyzer().pigeon_newInstance(value) {}
            is CameraState.StateError -> registrar.getPigeonApiCameraStateStateError().pigeon_newInstance(value) {}
            is LiveDataProxyApi.LiveDataWrapper -> registrar.getPigeonApiLiveData().pigeon_newInstance(value) {}
            is ImageProxy -> registrar.getPigeonApiImageProxy().pigeon_newInstance(value) {}
            is ImageProxy.PlaneProxy -> registrar.getPigeonApiPlaneProxy().pigeon_newInstance(value) {}
            is QualitySelector -> registrar.getPigeonApiQualitySelector().pigeon_newInstance(value) {}
            is FallbackStrategy -> registrar.getPigeonApiFallbackStrategy().pigeon_newInstance(value) {}
            is CameraControl -> registrar.getPigeonApiCameraControl().pigeon_newInstance(value) {}
            is FocusMeteringAction.Builder -> registrar.getPigeonApiFocusMeteringActionBuilder().pigeon_newInstance(value) {}
            is FocusMeteringAction -> registrar.getPigeonApiFocusMeteringAction().pigeon_newInstance(value) {}
            is FocusMeteringResult -> registrar.getPigeonApiFocusMeteringResult().pigeon_newInstance(value) {}
            is CaptureRequest -> registrar.getPigeonApiCaptureRequest().pigeon_newInstance(value) {}
            is CaptureRequest.Key<*> -> registrar.getPigeonApiCaptureRequestKey().pigeon_newInstance(value) {}
            is CaptureRequestOptions -> registrar.getPigeonApiCaptureRequestOptions().pigeon_newInstance(value) {}
            is Camera2CameraControl -> registrar.getPigeonApiCamera2CameraControl().pigeon_newInstance(value) {}
            is ResolutionFilter -> registrar.getPigeonApiResolutionFilter().pigeon_newInstance(value) {}
            is CameraCharacteristics.Key<*> -> registrar.getPigeonApiCameraCharacteristicsKey().pigeon_newInstance(value) {}
            is CameraCharacteristics -> registrar.getPigeonApiCameraCharacteristics().pigeon_newInstance(value) {}
            is Camera2CameraInfo -> registrar.getPigeonApiCamera2CameraInfo().pigeon_newInstance(value) {}
            is DisplayOrientedMeteringPointFactory -> registrar.getPigeonApiDisplayOrientedMeteringPointFactory().pigeon_newInstance(value) {}
            is MeteringPointFactory -> registrar.getPigeonApiMeteringPointFactory().pigeon_newInstance(value) {}
            else -> Unit
        }

        // This check runs for every value that reached a type branch, and also for values that
        // matched no branch and fell through to else. Those still encode successfully if they were
        // already stored in the instance manager earlier, and otherwise fail here.
        if (!registrar.instanceManager.containsInstance(value))
            // The message reports both the value and its runtime class name, which helps trace an
            // object that has no matching branch in the when above.
            throw IllegalArgumentException("Unsupported value: '$value' of type '${value.javaClass.name}'")

        // The tag must match the check in readValue. write(128) emits the single byte 0x80, which
        // reads back as the signed Byte -128, and that equals 128.toByte(), so the two sides
        // agree.
        stream.write(128)
        // The identifier is a Long, so this recursive call takes the first branch and the parent
        // codec writes it directly after the tag. That is exactly where readValue's readNextValue
        // call expects to find it.
        writeValue(stream, registrar.instanceManager.getIdentifierForStrongReference(value))
    }
}
