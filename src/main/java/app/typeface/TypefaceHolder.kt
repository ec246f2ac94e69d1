/*
 * Holds the TypefaceProvider that Dagger injects within the DivScope.
 */
package app.typeface

import javax.inject.Inject
import jc.TypefaceProvider

@com.yandex.div.core.dagger.DivScope
class TypefaceHolder @Inject constructor(
    val typefaceProvider: TypefaceProvider
)
