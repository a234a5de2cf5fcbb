// Plain stand-in for the device's camera library classes that the codec names.
package androidx.camera.core.resolutionselector

open class AspectRatioStrategy
open class ResolutionFilter
open class ResolutionSelector
open class ResolutionStrategy
