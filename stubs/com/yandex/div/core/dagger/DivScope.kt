/*
 * Stand-in for the scope annotation of the Yandex DivKit SDK, which is not served.
 */
package com.yandex.div.core.dagger

@Retention(AnnotationRetention.RUNTIME)
annotation class DivScope
