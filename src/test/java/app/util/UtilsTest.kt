/*
 * Robolectric tests of base utilities, with native graphics so that bitmaps and paints behave as
 * on a device. They cover file MD5 hashing run concurrently, rounding under a comma locale, URL
 * linking and size spans, and the star bar's vertical layout and part-star drawing. The default
 * locale is restored after the test that changes it.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spanned
import android.text.TextPaint
import android.view.View.MeasureSpec
import android.widget.TextView
import app.text.span.AbsoluteTextSizeSpan
import com.my.base.BaseApp
import com.my.base.R
import com.my.base.ui.view.StarBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UtilsTest {
    @Test
    fun filesHashedAtTheSameTimeEachGetTheirOwnMd5() {
        // Two 512 KiB files filled with random bytes from different seeds, so each file has its
        // own hash and a mixed-up result would show.
        val files = (1..2).map { n ->
            File.createTempFile("md5-$n", ".bin").apply { writeBytes(Random(n).nextBytes(512 * 1024)); deleteOnExit() }
        }
        val pool = Executors.newFixedThreadPool(2)
        // Each file is hashed ten times on its own thread while the other file is hashed on the
        // second thread; any interference between the runs would show as a mismatch below.
        val hashes = files.map { file -> pool.submit(Callable { (1..10).map { Md5Util.fileMd5(file) } }) }.map { it.get() }
        pool.shutdown()
        // Expected values come from md5Hex over the whole byte array, so fileMd5 must agree with
        // it on every run.
        files.forEachIndexed { i, file -> assertEquals(List(10) { Md5Util.md5Hex(file.readBytes()) }, hashes[i]) }
    }

    @Test
    fun roundingWorksWhereTheDecimalSeparatorIsAComma() {
        val locale = Locale.getDefault()
        // In this locale the decimal separator is a comma, so any rounding that formats text and
        // parses it back with the default locale would fail.
        Locale.setDefault(Locale.GERMANY)
        try {
            // 2.26 must round to 2.3 and 3.571f to 3.57f; a delta of 0 demands exact equality.
            assertEquals(2.3, MoneyFormat.roundOneDecimal(2.26), 0.0)
            assertEquals(3.57f, MoneyFormat.roundToTwoDecimals(3.571f), 0f)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun urlAtTheStartIsLinkedAndSizedTextMeasuresAsItDraws() {
        val view = TextView(BaseApp.CONTEXT).apply { text = "https://example.com/a 复制" }
        TextSpanUtils.linkifyUrls(BaseApp.CONTEXT, view)
        val spans = (view.text as Spanned).getSpans(0, view.text.length, UrlCopySpan::class.java)
        // Exactly one copy span must be found, and it must start at offset 0 where the URL begins.
        assertEquals(0, (view.text as Spanned).getSpanStart(spans.single()))

        // The span must leave the same size and scale on a paint used for measuring as on one used
        // for drawing, or measured widths would not match the drawn text.
        val span = AbsoluteTextSizeSpan(40, 1)
        val measured = TextPaint().apply { textSize = 20f }.also { span.updateMeasureState(it) }
        val drawn = TextPaint().apply { textSize = 20f }.also { span.updateDrawState(it) }
        assertEquals(listOf(measured.textSize, measured.textScaleX), listOf(drawn.textSize, drawn.textScaleX))
    }

    @Test
    fun verticalStarBarWithoutAStarSizeKeepsItsBitmapsAndPutsThePartStarInTheColumn() {
        // Two stars, rating 1.5, orientation 1 and no star size attribute, so the bar keeps its
        // bitmaps at their own size.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.star_solid, "@drawable/ic_star_selected")
            .addAttribute(R.attr.star_hollow, "@drawable/ic_star_normal")
            .addAttribute(R.attr.star_max, "2")
            .addAttribute(R.attr.star_rating, "1.5")
            .addAttribute(R.attr.star_orientation, "1")
            .build()
        val bar = StarBarView(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), attrs)
        val w = bar.solidBitmap.width
        val h = bar.solidBitmap.height
        // Unspecified specs let the bar pick its own size: one bitmap wide and two bitmaps tall
        // for the two stacked stars.
        bar.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(listOf(w, 2 * h), listOf(bar.measuredWidth, bar.measuredHeight))
        val drawn = Bitmap.createBitmap(w, 2 * h, Bitmap.Config.ARGB_8888)
        bar.draw(Canvas(drawn))
        // the second star's left half is solid, its right half hollow
        assertEquals(bar.solidBitmap.getPixel(w / 4, h / 2), drawn.getPixel(w / 4, h + h / 2))
        // Pixels are sampled at the vertical middle of the second star, y = h + h/2; with 40 by 40
        // bitmaps that is x = 30, y = 60.
        assertEquals(bar.hollowBitmap.getPixel(3 * w / 4, h / 2), drawn.getPixel(3 * w / 4, h + h / 2))
        // Guards the test itself: if the two bitmaps matched at that point, the half checks above
        // could not tell solid from hollow.
        assertTrue(bar.solidBitmap.getPixel(w / 4, h / 2) != bar.hollowBitmap.getPixel(w / 4, h / 2))
    }
}
