// Plain stand-in for the lifecycle library class that the codec names.
package androidx.lifecycle

/**
 * The lifecycle library's Observer is a generic interface, not a class.
 */
open class Observer
