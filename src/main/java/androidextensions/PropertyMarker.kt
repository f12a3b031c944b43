package androidextensions

/**
 * Property marker annotation
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class PropertyMarker
