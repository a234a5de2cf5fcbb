// Plain stand-in for the device's camera library classes that the codec names.
package o0

open class w3_2
open class w2_2 : w3_2()
open class w1_2 : w3_2()
open class g1_2 : w3_2() {
    interface a_2
}
open class o2_2
open class k0_2 : o2_2()
open class w_2 {
    open class b_2
}
open class w0_2 {
    open class a_2
}
open class n2_2
open class x0_2
open class z2_2
open class z3_2
open class t_2
open class v_2
open class n_2
open class t0_2
