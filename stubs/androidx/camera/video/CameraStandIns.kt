// Plain stand-in for the device's camera library classes that the codec names.
package androidx.camera.video

open class VideoRecordEvent {
    open class Start : VideoRecordEvent()
    open class Finalize : VideoRecordEvent()
}
open class VideoCapture : androidx.camera.core.UseCase()
open class Recorder
open class QualitySelector
open class Recording
open class VideoOutput
open class PendingRecording
open class FallbackStrategy
