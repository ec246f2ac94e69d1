/*
 * Combines three integer wheels into a date chooser. The year wheel spans 100 years on either side
 * of the current year. The day wheel is rebuilt with the month's day count whenever the year or
 * month wheel settles, so the day is clamped to a real date. Wheel positions are the only date
 * state, and getCurrentDate maps them back through Calendar on each call. A listener hears the
 * date only after a user gesture; the setters update the wheels silently.
 */
package com.garnoza.dayslefttool.ui.widget.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Year, month and day wheels side by side; the days follow the chosen month, and every change
 * reports the chosen date.
 */
public class WheelDatePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {
    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelPicker yearPicker;
    private final WheelPicker monthPicker;
    private final WheelPicker dayPicker;
    /**
     * Year of wheel position 0. A year is stored as its offset from this, so if the current year
     * is Y the wheel holds Y-100 to Y+100, which is 201 entries.
     */
    private final int firstYear;
    private OnDateSelectedListener listener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        firstYear = thisYear - 100;
        yearPicker = addPicker(range(firstYear, thisYear + 100));
        monthPicker = addPicker(range(1, 12));
        dayPicker = addPicker(range(1, 31));
        // Year and month are set before the day, so the day list already matches this month when
        // the day is chosen.
        Calendar today = Calendar.getInstance();
        setYearAndMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        setSelectedDay(today.get(Calendar.DAY_OF_MONTH));
    }

    private WheelPicker addPicker(List<Integer> data) {
        WheelPicker picker = new WheelPicker(getContext());
        picker.setData(data);
        picker.setOnItemSelectedListener(this);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private WheelPicker[] pickers() {
        return new WheelPicker[]{yearPicker, monthPicker, dayPicker};
    }

    public void setVisibleItemCount(int count) {
        for (WheelPicker picker : pickers()) picker.setVisibleItemCount(count);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelPicker picker : pickers()) picker.setCyclic(cyclic);
    }

    public void setSelectedItemTextColor(int color) {
        for (WheelPicker picker : pickers()) picker.setSelectedItemTextColor(color);
    }

    public void setItemTextColor(int color) {
        for (WheelPicker picker : pickers()) picker.setItemTextColor(color);
    }

    public void setItemTextSize(int size) {
        for (WheelPicker picker : pickers()) picker.setItemTextSize(size);
    }

    public void setItemSpace(int space) {
        for (WheelPicker picker : pickers()) picker.setItemSpace(space);
    }

    public void setAtmospheric(boolean atmospheric) {
        for (WheelPicker picker : pickers()) picker.setAtmospheric(atmospheric);
    }

    /** month is 1 to 12. */
    public void setYearAndMonth(int year, int month) {
        // A year or month out of range is clamped to the nearest end by the wheel rather than
        // rejected.
        yearPicker.setSelectedItemPosition(year - firstYear);
        monthPicker.setSelectedItemPosition(month - 1);
        updateDays();
    }

    public void setSelectedDay(int day) {
        dayPicker.setSelectedItemPosition(day - 1);
    }

    public void setOnDateChooseListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months count from 0, so month position 0 (shown as 1) is January. clear() first
        // drops the time of day, so the Date falls at local midnight.
        calendar.set(firstYear + yearPicker.getCurrentItemPosition(), monthPicker.getCurrentItemPosition(),
                dayPicker.getCurrentItemPosition() + 1);
        return calendar.getTime();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(firstYear + yearPicker.getCurrentItemPosition(), monthPicker.getCurrentItemPosition(), 1);
        // Setting day 1 of the chosen month lets getActualMaximum give that month's length. If day
        // 31 was selected and February of a non-leap year is chosen, setData trims the list to
        // 1..28 and clamps the day to 28.
        dayPicker.setData(range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Only year and month change the day count, so a day change skips the rebuild.
        if (picker != dayPicker) {
            updateDays();
        }
        if (listener != null) {
            listener.onDateSelected(this, getCurrentDate());
        }
    }
}
