package app.typeface

import ch.Inject
import jc.TypefaceProvider

/**
 * Only holds the constructor-injected TypefaceProvider and adds no behaviour.
 */
@com.yandex.div.core.dagger.j_2
class TypefaceHolder @Inject constructor(
    val typefaceProvider: TypefaceProvider
)
