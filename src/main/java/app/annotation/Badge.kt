/*
 * Marker annotation kept only in source, repeatable on classes and properties.
 */
package app.annotation

@Repeatable
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class Badge
