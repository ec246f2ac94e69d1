/*
 * Stand-in for the support library's FastOutSlowInInterpolator, which the served SmartRefreshLayout
 * material header (built for the support library) uses; it is AndroidX's interpolator.
 */
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
