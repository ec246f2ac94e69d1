package app.function

import kotlin.jvm.internal.FunctionBase

@SinceKotlin("1.3")
interface VarargFunction<R> : Function<R>, FunctionBase<R> {

    /**
     * Invokes the function with the specified arguments and returns its result.
     */
    operator fun invoke(vararg args: Any): R

    /**
     * Declared parameter count. invoke itself accepts any number of arguments.
     */
    override val arity: Int
}
