// Plain stand-in for the device's camera library classes that the codec names.
package k4

open class h0_2
