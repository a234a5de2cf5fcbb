// Plain stand-in for the device's camera library classes that the codec names.
package n1

open class n_2
