package app.compat

import rh.PlatformImplementations

/**
 * 在 SDK 版本 >= 19（或无法获取 SDK 版本）时使用平台自带的异常抑制功能，
 * 否则调用父类的方法。
 */
open class JDK7PlatformImplementations : PlatformImplementations() {
    /**
     * 向当前异常添加异常抑制。
     * 如果 SDK 版本 >= 19，则直接调用 addSuppressed 方法；否则调用父类的方法。
     * @param cause 当前异常
     * @param exception 抑制的异常
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists on Android only from API 19, so older devices use the
        // parent's version.
        if (isAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /**
     * 获取此异常被抑制的异常。
     * 如果 SDK 版本 >= 19，则获取被抑制的异常并将其转换为列表输出。
     * 否则调用父类的方法。
     */
    override fun getSuppressed(exception: Throwable): List<Throwable> {
        return if (isAtLeast(19)) {
            exception.suppressed.asList()
        } else {
            super.getSuppressed(exception)
        }
    }

    /**
     * 通过反射读取 Android 平台的 SDK 版本。
     */
    object ReflectSdkVersion {

        /**
         * 当前的 SDK 版本；读取失败、不是 Android 平台或值不大于 0 时为 null。
         */
        @JvmField
        val sdkInt: Int? = try {
            // Looked up by name, so this loads without Android classes present; any failure leaves
            // sdkInt null.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }

    /**
     * 检查当前 SDK 版本是否大于等于指定版本。
     * 如果 sdkInt 为空，则返回 true；
     * 否则，返回 sdkInt 是否大于等于指定版本。
     */
    fun isAtLeast(sdkVersion: Int): Boolean {
        // An unknown SDK version counts as new enough, so platform suppression is used.
        return ReflectSdkVersion.sdkInt === null || ReflectSdkVersion.sdkInt >= sdkVersion
    }
}
