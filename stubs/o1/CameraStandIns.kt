// Plain stand-in for the device's camera library classes that the codec names.
package o1

open class r2_2 {
    open class d_2 : r2_2()
    open class a_2 : r2_2()
}
open class f2_2 : o0.w3_2()
open class a1_2
open class e0_2
open class p1_2
open class q2_2
open class a0_2
open class t_2
