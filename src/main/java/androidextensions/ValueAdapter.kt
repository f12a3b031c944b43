package androidextensions

/**
 * The adapter type that [GenericMarker] and [TypeBoundMarker] name: it converts values of type [T].
 */
interface ValueAdapter<T>
