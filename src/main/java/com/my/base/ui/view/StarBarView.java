/*
 * Draws a row or a column of star bitmaps for a rating: the whole part of starRating as solid
 * stars, then the rest of starMaxNumber as hollow stars, with the fractional part painted as a
 * slice of a solid star over the first hollow one. The constructor reads the sizes, spacing,
 * count, rating, images, orientation and indicator flag from XML attributes. When both star
 * dimensions are given, it scales both images to that size before anything is drawn. onMeasure
 * swaps the width and height specs for the vertical layout. Unless indicator is set, a touch-down
 * sets a whole-number rating from the touch position, redraws, and notifies the listener.
 */
package com.my.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.my.base.R;

/**
 * 星星评分
 */
public class StarBarView extends View {
    /**
     * 星星之间的距离
     */
    public int spaceWidth;
    /**
     * 星星宽度
     */
    public int starWidth;
    /**
     * 星星高度
     */
    public int starHeight;
    /**
     * 评分总数
     */
    public int starMaxNumber;
    /**
     * 评分数
     */
    public float starRating;
    /**
     * 实心星图片
     */
    public Bitmap solidBitmap;
    /**
     * 空心星图片
     */
    public Bitmap hollowBitmap;
    /**
     * 方向（0：横向；1：纵向）
     */
    public int orientation;
    /**
     * 是否不可点
     */
    public boolean indicator;

    /**
     * 横向
     */
    public static final int ORIENTATION_HORIZONTAL = 0;
    /**
     * 纵向
     */
    public static final int ORIENTATION_VERTICAL = 1;
    /**
     * 星级点击修改后回调
     */
    public OnStarChangeListener starChangeListener;

    public Context context;

    /**
     * This is the constructor used for XML inflation, and it delegates with a defStyleAttr of 0.
     */
    public StarBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarBarView, defStyleAttr, 0);
        spaceWidth = typedArray.getDimensionPixelSize(R.styleable.StarBarView_space_width, 0);
        starWidth = typedArray.getDimensionPixelSize(R.styleable.StarBarView_star_width, 0);
        starHeight = typedArray.getDimensionPixelSize(R.styleable.StarBarView_star_height, 0);
        starMaxNumber = typedArray.getInt(R.styleable.StarBarView_star_max, 0);
        starRating = typedArray.getFloat(R.styleable.StarBarView_star_rating, 0.0f);
        // Scaling here depends on starWidth and starHeight, which are read just above. If either
        // of them is 0, the bitmap keeps its natural size.
        solidBitmap = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), typedArray.getResourceId(R.styleable.StarBarView_star_solid, 0)));
        hollowBitmap = scaleBitmap(BitmapFactory.decodeResource(context.getResources(), typedArray.getResourceId(R.styleable.StarBarView_star_hollow, 0)));
        // Without a star size the bitmaps keep their natural size, and so does the measure.
        if ((starWidth == 0 || starHeight == 0) && solidBitmap != null) {
            starWidth = solidBitmap.getWidth();
            starHeight = solidBitmap.getHeight();
        }
        orientation = typedArray.getInt(R.styleable.StarBarView_star_orientation, 0);
        indicator = typedArray.getBoolean(R.styleable.StarBarView_star_isIndicator, false);
        // This runs after every attribute read, because the TypedArray must not be used once it is
        // recycled.
        typedArray.recycle();
    }

    /**
     * 缩放图片大小
     *
     * @param bitmap
     * @return
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        // A missing bitmap stays null. Both dimensions must be non-zero, or the bitmap keeps its
        // natural size. For example, an 80x60 source with 40x40 stars is scaled by 0.5 and about
        // 0.667.
        if (bitmap != null && starWidth != 0 && starHeight != 0) {
            int oWidth = bitmap.getWidth();
            int oHeight = bitmap.getHeight();
            int scWidth = starWidth;
            int scHeight = starHeight;
            Matrix matrix = new Matrix();
            matrix.postScale((float) (scWidth) / oWidth, (float) scHeight / oHeight);
            // The last argument turns on bilinear filtering for the scaled pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, oWidth, oHeight, matrix, true);
        }
        return bitmap;
    }

    /**
     * 获取是否不可点击
     *
     * @return
     */
    public boolean isIndicator() {
        return indicator;
    }

    /**
     * Created once and reused by every drawBitmap call in onDraw.
     */
    public Paint paint = new Paint();

    /**
     * Measures the axis the stars are laid out along. EXACTLY keeps the given size, AT_MOST caps
     * the needed size, and UNSPECIFIED uses the needed size. With 5 stars of 40 px, a 10 px space
     * and no padding, the needed size is 5 × 50 = 250, which counts a space after the last star as
     * well.
     */
    public final int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
        } else {
            int needWidth = getPaddingLeft() + getPaddingRight() + (starWidth + spaceWidth) * starMaxNumber;
            if (specMode == MeasureSpec.AT_MOST) {
                specSize = Math.min(needWidth, specSize);
            } else {
                specSize = needWidth;
            }
        }
        return specSize;
    }

    /**
     * Measures the cross axis, which is one star plus top and bottom padding. In vertical mode it
     * receives the width spec.
     */
    public final int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
        } else {
            int needHeight = getPaddingTop() + starHeight + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                specSize = Math.min(needHeight, specSize);
            } else {
                specSize = needHeight;
            }
        }
        return specSize;
    }

    /**
     * 获取总的评分数
     *
     * @return
     */
    public int getStarMaxNumber() {
        return starMaxNumber;
    }

    /**
     * 获取评分数
     *
     * @return
     */
    public float getStarRating() {
        return starRating;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (hollowBitmap != null && solidBitmap != null) {
            // The rating is truncated, so with 3.6 and a maximum of 5 this gives 3 solid stars and
            // 2 hollow ones.
            int solidNum = (int) starRating;//实心星星数
            int hollowNum = starMaxNumber - solidNum;//空心星数
            // The running offset along the layout axis, which is x when horizontal and y when
            // vertical. After the solid loop it marks where the first non-solid star begins, and
            // the partial slice below uses it.
            int left = 0;
            if (orientation == ORIENTATION_HORIZONTAL) {
                for (int i = 1; i <= solidNum; i++) {
                    canvas.drawBitmap(solidBitmap, left, 0, paint);
                    // Each step is one bitmap plus the space. A 40 px bitmap with a 10 px space
                    // puts stars at 0, 50 and 100.
                    left = left + spaceWidth + solidBitmap.getWidth();
                }
            } else {
                for (int i = 1; i <= solidNum; i++) {
                    canvas.drawBitmap(solidBitmap, 0, left, paint);
                    left = left + spaceWidth + solidBitmap.getHeight();
                }
            }

            // 半颗星绘制在实心星之后，空心星的位置单独累计
            int hollowLeft = left;
            if (orientation == ORIENTATION_HORIZONTAL) {
                for (int i = 1; i <= hollowNum; i++) {
                    canvas.drawBitmap(hollowBitmap, hollowLeft, 0, paint);
                    hollowLeft = hollowLeft + spaceWidth + hollowBitmap.getWidth();
                }
            } else {
                for (int i = 1; i <= hollowNum; i++) {
                    canvas.drawBitmap(hollowBitmap, 0, hollowLeft, paint);
                    hollowLeft = hollowLeft + spaceWidth + hollowBitmap.getHeight();
                }
            }

            // The fractional part is drawn as the left slice of a solid star starting at left (down
            // the column when vertical), over the first hollow star. With 3.6 and a 40 px bitmap,
            // 24 px are copied.
            int midWidth = (int) ((starRating - solidNum) * hollowBitmap.getWidth());
            Rect src = new Rect(0, 0, midWidth, hollowBitmap.getHeight());
            // In vertical mode x stays at 0 and the slice is moved down by left. Its width is
            // still midWidth because the cut runs across the bitmap's x axis.
            Rect dst = orientation == ORIENTATION_HORIZONTAL
                    ? new Rect(left, 0, midWidth + left, hollowBitmap.getHeight())
                    : new Rect(0, left, midWidth, left + hollowBitmap.getHeight());
            // For a whole-number rating, midWidth is 0 and the empty rectangles draw nothing.
            canvas.drawBitmap(solidBitmap, src, dst, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In vertical mode, the height spec goes to measureWidth for the star axis and the width
        // spec goes to measureHeight for the cross axis.
        if (orientation == ORIENTATION_HORIZONTAL) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!indicator) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (orientation == ORIENTATION_HORIZONTAL) {
                    // Only touches inside the strip of stars count. With 40 px stars, a 10 px
                    // space and 5 stars, that is x up to 250.
                    if ((event.getX() <= ((starWidth + spaceWidth) * starMaxNumber))) {
                        // Integer division by the stride gives the zero-based star index, and the
                        // +1 makes it a rating. For example, x = 120 gives 120 / 50 = 2, so the
                        // rating is 3.
                        float secondStarRating = (float) ((int) (event.getX()) / (starWidth + spaceWidth)) + 1;
                        setStarRating(secondStarRating);
                        if (null != starChangeListener) {
                            // This is called after setStarRating, so the view already holds the
                            // new value when the listener runs.
                            starChangeListener.onRatingChanged(secondStarRating);
                        }
                    }
                } else {
                    if ((event.getY() <= ((starHeight + spaceWidth) * starMaxNumber))) {
                        // This is the same calculation as the horizontal case, applied to y with
                        // starHeight as the step.
                        float secondStarRating = (float) ((int) (event.getY()) / (starHeight + spaceWidth)) + 1;
                        setStarRating(secondStarRating);
                        if (null != starChangeListener) {
                            starChangeListener.onRatingChanged(secondStarRating);
                        }
                    }

                }
            }
        }
        // Only ACTION_DOWN changes the rating, and the return value is left to View's default
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * 设置是否不可点击
     *
     * @param indicator
     */
    public void setIsIndicator(boolean indicator) {
        // This does not redraw, and the new value takes effect on the next touch.
        this.indicator = indicator;
    }

    /**
     * 设置监听
     *
     * @param starChangeListener
     */
    public void setOnStarChangeListener(OnStarChangeListener starChangeListener) {
        this.starChangeListener = starChangeListener;
    }

    /**
     * 设置星星总数
     *
     * @param starMaxNumber
     */
    public void setStarMaxNumber(int starMaxNumber) {
        this.starMaxNumber = starMaxNumber;
        // Redraws with the new count, but no new layout is requested here.
        invalidate();
    }

    /**
     * 设置评分数
     *
     * @param starRating
     */
    public void setStarRating(float starRating) {
        // The value is stored as given. onDraw truncates it for the solid stars and uses the
        // fraction for the partial star.
        this.starRating = starRating;
        invalidate();
    }

    public interface OnStarChangeListener {
        /**
         * Receives the whole-number rating that a touch has just set.
         */
        void onRatingChanged(float MarkCount);
    }

}
