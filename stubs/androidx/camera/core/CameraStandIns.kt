// Plain stand-in for the device's camera library classes that the codec names.
package androidx.camera.core

interface CameraControl
open class d_2 {
    open class a_2
}
