// Plain stand-in for the device's camera library classes that the codec names.
package l1

open class a_2
open class b_2
open class c_2
open class d_2
