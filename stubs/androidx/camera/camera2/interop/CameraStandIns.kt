// Plain stand-in for the device's camera library classes that the codec names.
package androidx.camera.camera2.interop

open class Camera2CameraControl
open class Camera2CameraInfo
open class CaptureRequestOptions
