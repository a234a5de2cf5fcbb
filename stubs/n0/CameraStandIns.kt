// Plain stand-in for the device's camera library classes that the codec names.
package n0

open class i_2
open class j_2
open class m_2
