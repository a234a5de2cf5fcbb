// Plain stand-in for the device's camera library classes that the codec names.
package androidx.camera.core

interface CameraControl
open class ImageProxy {
    open class PlaneProxy
}
open class UseCase
/**
 * Built here with no arguments; CameraX makes a Preview through Preview.Builder.
 */
open class Preview : UseCase()
open class ImageCapture : UseCase()
open class ImageAnalysis : UseCase() {
    interface Analyzer
}
open class MeteringPointFactory
open class DisplayOrientedMeteringPointFactory : MeteringPointFactory()
open class CameraState {
    open class StateError
}
open class FocusMeteringAction {
    open class Builder
}
open class MeteringPoint
open class FocusMeteringResult
open class ResolutionInfo
open class ZoomState
open class CameraInfo
open class CameraSelector
open class Camera
open class ExposureState
