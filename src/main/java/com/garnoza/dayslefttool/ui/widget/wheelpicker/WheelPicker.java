/*
 * Draws a list as a column of text rows centred on the selected position, and moves that position
 * with touch drags. The selected index is the only scroll state. There is no fling or animation,
 * so each drag snaps to whole rows and the view redraws. onMeasure sizes the view from the text
 * size, spacing and visible row count, and onDraw reuses one Paint for every row. The listener
 * hears of the selection only when a drag ends.
 */
package com.garnoza.dayslefttool.ui.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: the selected item sits in the middle in its own colour, the others
 * above and below it; dragging moves the selection by one item per item height.
 */
public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Elements are shown through String.valueOf, so any type works. A null list becomes empty.
     */
    private List<?> data = new ArrayList<>();
    private int selectedItemPosition;
    private int visibleItemCount = 5;
    private boolean cyclic;
    private boolean atmospheric;
    private int selectedItemTextColor = 0xFF263238;
    private int itemTextColor = 0xFF90A4AE;
    private int itemTextSize = 40;
    private int itemSpace = 24;
    private String maximumWidthText;
    private OnItemSelectedListener listener;
    private float downY;
    private int downPosition;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        // Shrinking the list clamps a selection past the end to the last item, or to 0 when the
        // list is empty.
        if (selectedItemPosition >= this.data.size()) {
            selectedItemPosition = Math.max(0, this.data.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, false);
    }

    public void setSelectedItemPosition(int position, boolean animated) {
        if (data.isEmpty()) {
            return;
        }
        // Positions are clamped into range, so 15 on a 12-item list selects 11 and -3 selects 0.
        // An empty list leaves the selection unchanged.
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedItemPosition;
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public int getSelectedItemTextColor() {
        return selectedItemTextColor;
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public int getItemTextSize() {
        return itemTextSize;
    }

    public void setItemTextSize(int size) {
        itemTextSize = size;
        requestLayout();
    }

    public int getItemSpace() {
        return itemSpace;
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
    }

    public String getMaximumWidthText() {
        return maximumWidthText;
    }

    public void setMaximumWidthText(String text) {
        maximumWidthText = text;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * One row is the text size plus the spacing, so 40 + 24 = 64 px with the defaults.
     */
    private int itemHeight() {
        return itemTextSize + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(itemTextSize);
        // When no sample text is set, the item with the most characters stands in for the widest
        // one. This may differ from the item that is widest in pixels.
        String widest = maximumWidthText;
        if (widest == null) {
            widest = "";
            for (Object item : data) {
                if (String.valueOf(item).length() > widest.length()) {
                    widest = String.valueOf(item);
                }
            }
        }
        int width = (int) paint.measureText(widest) + getPaddingLeft() + getPaddingRight() + itemSpace;
        // With the defaults, five rows of 64 px give 320 px plus vertical padding. resolveSize
        // then applies the parent's exact or at-most limit.
        int height = itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        paint.setTextSize(itemTextSize);
        float centerY = getHeight() / 2f;
        // Rows run from -half to +half around the selection, so five visible rows give offsets -2
        // to 2.
        int half = visibleItemCount / 2;
        for (int offset = -half; offset <= half; offset++) {
            int position = selectedItemPosition + offset;
            if (cyclic) {
                // In cyclic mode positions wrap, so the row above index 0 of a 12-item list draws
                // index 11.
                position = Math.floorMod(position, data.size());
            } else if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? selectedItemTextColor : itemTextColor);
            // Alpha is set after setColor because setColor replaces it. With five rows, faded rows
            // get 255*2/3 = 170 at offset ±1 and 85 at ±2.
            paint.setAlpha(atmospheric && offset != 0 ? 255 * (half + 1 - Math.abs(offset)) / (half + 1) : 255);
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down and centres each row's glyphs in its slot.
            float baseline = centerY + offset * itemHeight() - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = selectedItemPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging down lowers the position. A 100 px drag with 64 px rows rounds 1.56 to
                // 2 and moves the selection two items toward the start of the list.
                moveTo(downPosition - Math.round((event.getY() - downY) / itemHeight()));
                return true;
            // The listener fires on every release, even when the selection did not change. A
            // cancelled gesture keeps the last moved-to position and notifies no one.
            case MotionEvent.ACTION_UP:
                moveTo(downPosition - Math.round((event.getY() - downY) / itemHeight()));
                if (listener != null) {
                    listener.onItemSelected(this, data.get(selectedItemPosition), selectedItemPosition);
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(int position) {
        // The cyclic wrap mirrors onDraw, so -1 becomes the last item. Otherwise the position is
        // clamped to the ends.
        selectedItemPosition = cyclic ? Math.floorMod(position, data.size()) : Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }
}
