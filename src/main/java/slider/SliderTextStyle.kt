package slider

import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * @param offsetX shift along the x-axis
 * @param offsetY shift along the y-axis
 * @param textColor text color
 */
data class SliderTextStyle(
    @Px val fontSize: Float,
    val fontWeight: Typeface,
    @Px val offsetX: Float,
    @Px val offsetY: Float,
    @ColorInt val textColor: Int
)
