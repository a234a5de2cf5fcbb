/*
 * Declares empty host types that the codec and the instance manager pass around only as opaque
 * instances.
 */
package camerax.codec

// Host-side types that the codec passes as instances.
open class SystemServicesManager

open class CameraPermissionsError

open class DeviceOrientationManager

interface VideoRecordEventListener

open class LiveDataProxyApi {
    open class LiveDataWrapper
}
