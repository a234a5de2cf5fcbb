/*
 * Lists the enum types the codec can carry and fixes the numbers it sends for them. An enum value
 * goes over the wire as its type's position in codecEnums plus its constant's ordinal. Both the
 * list order and each enum's constant order are therefore part of the format.
 */
package camerax.codec

enum class InfoSupportedHardwareLevel { LIMITED, FULL, LEGACY, LEVEL3, EXTERNAL }

enum class AspectRatio { RATIO_DEFAULT, RATIO_4_3, RATIO_16_9 }

enum class CameraStateType { PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED }

enum class LiveDataSupportedType { CAMERA_STATE, ZOOM_STATE }

enum class VideoQuality { SD, HD, FHD, UHD, LOWEST, HIGHEST }

enum class MeteringMode { AE, AF, AWB }

enum class LensFacing { FRONT, BACK, EXTERNAL, UNKNOWN }

enum class CameraXFlashMode { AUTO, OFF, ON }

enum class ResolutionStrategyFallbackRule {
    NONE, CLOSEST_HIGHER, CLOSEST_HIGHER_THEN_LOWER, CLOSEST_LOWER, CLOSEST_LOWER_THEN_HIGHER
}

enum class AspectRatioStrategyFallbackRule { AUTO, NONE }

/**
 * Ordinals are sent as one byte, so reordering or inserting constants in any of these enums
 * changes what the other side decodes. Appending constants keeps existing values intact.
 */
enum class CameraStateErrorCode {
    CAMERA_IN_USE, MAX_CAMERAS_IN_USE, OTHER_RECOVERABLE_ERROR, STREAM_CONFIG, CAMERA_DISABLED,
    CAMERA_FATAL_ERROR, DO_NOT_DISTURB_MODE_ENABLED
}

// The enums the codec carries; an enum's tag is 129 + its index here, so only append.
internal val codecEnums: List<Class<out Enum<*>>> = listOf(
    InfoSupportedHardwareLevel::class.java, AspectRatio::class.java, CameraStateType::class.java,
    LiveDataSupportedType::class.java, VideoQuality::class.java, MeteringMode::class.java,
    LensFacing::class.java, CameraXFlashMode::class.java, ResolutionStrategyFallbackRule::class.java,
    AspectRatioStrategyFallbackRule::class.java, CameraStateErrorCode::class.java
)
