/*
 * Helpers for views and contexts: a click listener that drops rapid repeat clicks, a reflective
 * lookup of a class's first generic argument, and pixel, dp and sp conversions. The click throttle
 * keeps its delay and last-click time as view tags, so that state lives on the view itself.
 */
package app.view

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import com.my.base.R
import java.lang.reflect.ParameterizedType

/**
 * 创建自定义点击事件, 默认 500毫秒
 */
fun <T : View> T.clickWithTrigger(delay: Long = 500L, block: (T) -> Unit) {
    // The delay is stored before the listener is set, so isTriggerReady can read it on every
    // click.
    setTriggerDelay(delay)
    setOnClickListener {
        if (isTriggerReady()) {
            block(this)
        }
    }
}

/**
 * 判断是否可以触发点击事件
 */
private fun <T : View> T.isTriggerReady(): Boolean {
    val currentTimeMillis = System.currentTimeMillis()
    val delay = getTriggerDelay()
    // Every click, accepted or not, resets the timer; with delay 500 and clicks at t, t+300 and
    // t+700, only the first fires, because the gaps are 300 and 400, so tapping steadily faster
    // than the delay never fires again.
    val ready = currentTimeMillis - getLastTriggerTime() >= delay
    setLastTriggerTime(currentTimeMillis)
    return ready
}

/**
 * 获取 触发延迟
 */
private fun <T : View> T.getTriggerDelay(): Long {
    // Returns -1 when unset, which makes any click ready.
    return if (getTag(R.id.triggerDelayKey) != null) getTag(R.id.triggerDelayKey) as Long else -1
}

/**
 * 获取 最后一次点击时间
 */
private fun <T : View> T.getLastTriggerTime(): Long {
    // Returns 0 when unset, so the first click passes.
    return if (getTag(R.id.triggerLastTimeKey) != null) getTag(R.id.triggerLastTimeKey) as Long else 0
}

/**
 * 设置 触发延迟
 */
private fun <T : View> T.setTriggerDelay(time: Long) {
    setTag(R.id.triggerDelayKey, time)
}

/**
 * 设置 最后一次点击时间
 */
private fun <T : View> T.setLastTriggerTime(time: Long) {
    setTag(R.id.triggerLastTimeKey, time)
}

/**
 * get ViewModel的class
 */
fun <VM> getViewModelClass(obj: Any): VM {
    // obj's direct superclass must be parameterized; its first type argument is returned, cast
    // unchecked to VM.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}

/**
 * 横屏
 */
val Context.isLandscape get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

val Context.screenWidth get() = resources.displayMetrics.widthPixels

val Context.screenHeight get() = resources.displayMetrics.heightPixels

fun Context.dpToPx(dp: Int): Int {
    // Adding 0.5 rounds to nearest; for example, 10dp at density 2.75 gives 28.
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

fun spToPx(sp: Int): Float {
    // Uses the system display metrics rather than a context's.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        Resources.getSystem().displayMetrics)
}


fun dpToPxFloat(dp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics)
}


fun View.dpToPx(dp: Int) = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Rounds to nearest; for example, 28px at density 2.75 gives 10.
 */
fun View.pxToDp(px: Int) = (px / resources.displayMetrics.density + 0.5f).toInt()

fun Context.pxToDp(px: Int) = resources.displayMetrics.run{(px / density + 0.5f).toInt()}

/**
 * Uses scaledDensity, so the user's font scale is included.
 */
fun Context.spToPx(sp: Int) = resources.displayMetrics.run{ (sp * scaledDensity + 0.5f).toInt() }
