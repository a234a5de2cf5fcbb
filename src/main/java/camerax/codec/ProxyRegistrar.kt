/*
 * Tracks host objects sent across the channel by giving each one a numeric identifier. Every
 * getPigeonApi accessor returns the same PigeonProxyApi, whose pigeon_newInstance registers an
 * object with the registrar's ProxyInstanceManager the first time it sees it. The manager keeps
 * two maps that it always updates together: object to identifier, compared by identity, and
 * identifier to object. Either side can therefore be looked up from the other.
 */
package camerax.codec

import java.util.IdentityHashMap

/** Gives the codec one API per proxied type; all of them share [api] and [instanceManager]. */
class ProxyRegistrar(val instanceManager: ProxyInstanceManager = ProxyInstanceManager()) {
    /**
     * Holds a reference back to this registrar, which is how it reaches instanceManager.
     */
    private val api = PigeonProxyApi(this)

    fun getPigeonApiCameraSize() = api
    fun getPigeonApiResolutionInfo() = api
    fun getPigeonApiCameraIntegerRange() = api
    fun getPigeonApiVideoRecordEventStart() = api
    fun getPigeonApiVideoRecordEventFinalize() = api
    fun getPigeonApiVideoRecordEvent() = api
    fun getPigeonApiMeteringPoint() = api
    fun getPigeonApiObserver() = api
    fun getPigeonApiCameraInfo() = api
    fun getPigeonApiCameraSelector() = api
    fun getPigeonApiProcessCameraProvider() = api
    fun getPigeonApiCamera() = api
    fun getPigeonApiSystemServicesManager() = api
    fun getPigeonApiCameraPermissionsError() = api
    fun getPigeonApiDeviceOrientationManager() = api
    fun getPigeonApiPreview() = api
    fun getPigeonApiVideoCapture() = api
    fun getPigeonApiRecorder() = api
    fun getPigeonApiVideoOutput() = api
    fun getPigeonApiVideoRecordEventListener() = api
    fun getPigeonApiPendingRecording() = api
    fun getPigeonApiRecording() = api
    fun getPigeonApiImageCapture() = api
    fun getPigeonApiResolutionStrategy() = api
    fun getPigeonApiResolutionSelector() = api
    fun getPigeonApiAspectRatioStrategy() = api
    fun getPigeonApiCameraState() = api
    fun getPigeonApiExposureState() = api
    fun getPigeonApiZoomState() = api
    fun getPigeonApiImageAnalysis() = api
    fun getPigeonApiUseCase() = api
    fun getPigeonApiAnalyzer() = api
    fun getPigeonApiCameraStateStateError() = api
    fun getPigeonApiLiveData() = api
    fun getPigeonApiImageProxy() = api
    fun getPigeonApiPlaneProxy() = api
    fun getPigeonApiQualitySelector() = api
    fun getPigeonApiFallbackStrategy() = api
    fun getPigeonApiCameraControl() = api
    fun getPigeonApiFocusMeteringActionBuilder() = api
    fun getPigeonApiFocusMeteringAction() = api
    fun getPigeonApiFocusMeteringResult() = api
    fun getPigeonApiCaptureRequest() = api
    fun getPigeonApiCaptureRequestKey() = api
    fun getPigeonApiCaptureRequestOptions() = api
    fun getPigeonApiCamera2CameraControl() = api
    fun getPigeonApiResolutionFilter() = api
    fun getPigeonApiCameraCharacteristicsKey() = api
    fun getPigeonApiCameraCharacteristics() = api
    fun getPigeonApiCamera2CameraInfo() = api
    fun getPigeonApiDisplayOrientedMeteringPointFactory() = api
    fun getPigeonApiMeteringPointFactory() = api
}

/** Registers objects that the host sends to the other side. */
class PigeonProxyApi(val registrar: ProxyRegistrar) {
    fun pigeon_newInstance(pigeon_instanceArg: Any, callback: (Result<Unit>) -> Unit) {
        // Registering only unseen objects keeps one identifier per object, so sending the same
        // object twice leaves the counter unchanged. The callback always receives success,
        // synchronously, before this method returns.
        if (!registrar.instanceManager.containsInstance(pigeon_instanceArg))
            registrar.instanceManager.addHostCreatedInstance(pigeon_instanceArg)
        callback(Result.success(Unit))
    }
}

/** Maps objects, by identity, to identifiers taken from a counter. */
class ProxyInstanceManager {
    /**
     * Keys compare by reference, so two equal but distinct objects get separate identifiers.
     */
    private val identifiers = IdentityHashMap<Any?, Long>()
    private val instances = HashMap<Long, Any>()
    /**
     * Identifiers start at 0 and only ever increase: the first object gets 0, the second gets 1.
     */
    private var nextIdentifier = 0L

    /**
     * An identifier that was never issued returns null.
     */
    fun getInstance(identifier: Long): Any? = instances[identifier]

    fun containsInstance(instance: Any?): Boolean = identifiers.containsKey(instance)

    fun getIdentifierForStrongReference(instance: Any?): Long? = identifiers[instance]

    /**
     * Returns the current counter value, then increments it and records the pair in both maps. It
     * does not look for an existing entry, so callers test containsInstance first, as
     * pigeon_newInstance does.
     */
    fun addHostCreatedInstance(instance: Any): Long =
        nextIdentifier++.also { identifiers[instance] = it; instances[it] = instance }
}
