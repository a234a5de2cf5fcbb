// Plain stand-in for the device's camera library classes that the codec names.
package androidx.camera.lifecycle

open class ProcessCameraProvider
