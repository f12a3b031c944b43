package androidextensions

/**
 * Type marker annotation
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeBoundMarker <P : ValueAdapter<*>>
