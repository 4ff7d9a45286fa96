// Stand-in for the NCalendar library (com.necer.ncalendar, its joda-time version; not served by any registry), written for this project:
// the month view as a plain grid of day TextViews.
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.necer.ncalendar.listener.OnMonthCalendarChangedListener;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * One month at a time, seven columns from Sunday. Each day is a TextView tagged with its date
 * "yyyy-MM-dd"; the selected day's view is selected, and a day of the point list is activated
 * (red, with a dot under its number). Tapping a day selects it; toLastPager/toNextPager select the
 * same day of the month before/after (the last day when shorter). Every selection, setDate's too,
 * is reported to the listener.
 */
public class MonthCalendar extends GridLayout {
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_POINT = Color.parseColor("#F44336");
    private static final int COLOR_SELECTED_BG = Color.parseColor("#FFE0B2");

    private LocalDate mSelected = LocalDate.now();
    private final List<String> mPoints = new ArrayList<>();
    private OnMonthCalendarChangedListener mListener;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        showMonth();
    }

    public void setOnMonthCalendarChangedListener(OnMonthCalendarChangedListener listener) {
        this.mListener = listener;
    }

    /** Selects the day given as "yyyy-MM-dd" and shows its month. */
    public void setDate(String date) {
        select(LocalDate.parse(date));
    }

    public void toLastPager() {
        select(mSelected.minusMonths(1));
    }

    public void toNextPager() {
        select(mSelected.plusMonths(1));
    }

    /** Days to mark, as "yyyy-MM-dd"; replaces the ones marked before. */
    public void setPointList(List<String> pointList) {
        mPoints.clear();
        if (pointList != null) {
            mPoints.addAll(pointList);
        }
        showMonth();
    }

    private void select(LocalDate day) {
        mSelected = day;
        showMonth();
        if (mListener != null) {
            mListener.onMonthCalendarChanged(day.toDateTimeAtStartOfDay());
        }
    }

    private void showMonth() {
        removeAllViews();
        final LocalDate first = mSelected.withDayOfMonth(1);
        // Joda numbers Monday 1 … Sunday 7; the grid starts on Sunday.
        final int blanks = first.getDayOfWeek() % 7;
        for (int i = 0; i < blanks; i++) {
            addView(cell(), cellParams());
        }
        final int days = first.dayOfMonth().getMaximumValue();
        for (int d = 1; d <= days; d++) {
            final LocalDate date = first.withDayOfMonth(d);
            final String key = date.toString();
            final boolean point = mPoints.contains(key);
            final boolean selected = date.equals(mSelected);
            final TextView view = cell();
            view.setTag(key);
            view.setText(point ? d + "\n•" : String.valueOf(d));
            view.setTextColor(point ? COLOR_POINT : COLOR_TEXT);
            view.setActivated(point);
            view.setSelected(selected);
            if (selected) {
                view.setBackgroundColor(COLOR_SELECTED_BG);
                view.setTypeface(Typeface.DEFAULT_BOLD);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(date);
                }
            });
            addView(view, cellParams());
        }
    }

    private TextView cell() {
        final TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setMinHeight(dp(44));
        return view;
    }

    private LayoutParams cellParams() {
        final LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        params.height = LayoutParams.WRAP_CONTENT;
        return params;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
