// Stand-in for the AndroidPicker library (cn.qqtheme.framework, not served by any registry), written for this project: the date-and-time picker, as a plain AlertDialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Picks a year, month, day, hour and minute (24-hour) within the set ranges. Shown as an AlertDialog
 * holding five NumberPickers side by side (tagged {@link #TAG_YEAR} … {@link #TAG_MINUTE}), each
 * followed by its label (年 月 日 时 分); the months and days offered follow the range and the month's
 * length. "确定" (the positive button) hands the selection to the listener as zero-padded strings
 * ("1990", "02", "10", "09", "05") and closes the dialog; "取消" only closes it.
 */
public class DateTimePicker {

    /** Receives the confirmed date and time. */
    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    public static final String TAG_YEAR = "date_time_picker_year";
    public static final String TAG_MONTH = "date_time_picker_month";
    public static final String TAG_DAY = "date_time_picker_day";
    public static final String TAG_HOUR = "date_time_picker_hour";
    public static final String TAG_MINUTE = "date_time_picker_minute";

    private final Activity activity;
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int startHour = 0, startMinute = 0;
    private int endHour = 23, endMinute = 59;
    private int year, month, day, hour, minute;
    private int labelTextColor = 0xFF0099CC;
    private int submitTextColor = 0xFF0099CC;
    private int cancelTextColor = Color.BLACK;
    private OnYearMonthDayTimePickListener listener;

    private AlertDialog dialog;
    private NumberPicker yearView, monthView, dayView, hourView, minuteView;

    /** The time mode (3: 24 hours, the one used) is accepted; hours always run 0–23. */
    public DateTimePicker(Activity activity, int timeMode) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    public void setDateRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        refresh();
    }

    public void setDateRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        refresh();
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
        refresh();
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
        refresh();
    }

    /** Selects this date and time (kept within the ranges); also while the dialog is showing. */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        refresh();
    }

    /** The line above the pickers; there is none in this stand-in. */
    public void setTopLineColor(int color) {
    }

    /** The colour of the 年 月 日 时 分 labels. */
    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    /** The pickers' divider; the platform NumberPicker draws its own. */
    public void setDividerColor(int color) {
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setView(createContentView())
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", null)
                    .create();
        }
        refresh();
        dialog.show();
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        submit.setTextColor(submitTextColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelTextColor);
        // The button acts at once (an AlertDialog button would otherwise go through a posted message).
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                readPickers();
                if (listener != null) {
                    listener.onDateTimePicked(String.valueOf(year), pad(month), pad(day), pad(hour), pad(minute));
                }
            }
        });
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        yearView = addColumn(root, TAG_YEAR, "年");
        monthView = addColumn(root, TAG_MONTH, "月");
        dayView = addColumn(root, TAG_DAY, "日");
        hourView = addColumn(root, TAG_HOUR, "时");
        minuteView = addColumn(root, TAG_MINUTE, "分");
        return root;
    }

    private NumberPicker addColumn(LinearLayout root, String tag, String label) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setTag(tag);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldValue, int newValue) {
                readPickers();
            }
        });
        root.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextColor(labelTextColor);
        root.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return picker;
    }

    /** Takes the selection from the pickers (as turned by hand or set on them directly). */
    private void readPickers() {
        year = yearView.getValue();
        month = monthView.getValue();
        day = dayView.getValue();
        hour = hourView.getValue();
        minute = minuteView.getValue();
        refresh();
    }

    /** Keeps the selection within the ranges and, once built, shows it in the pickers. */
    private void refresh() {
        year = clamp(year, startYear, Math.max(startYear, endYear));
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        month = clamp(month, minMonth, Math.max(minMonth, maxMonth));
        int length = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDay = year == startYear && month == startMonth ? startDay : 1;
        int maxDay = year == endYear && month == endMonth ? Math.min(endDay, length) : length;
        day = clamp(day, minDay, Math.max(minDay, maxDay));
        hour = clamp(hour, startHour, Math.max(startHour, endHour));
        int minMinute = hour == startHour ? startMinute : 0;
        int maxMinute = hour == endHour ? endMinute : 59;
        minute = clamp(minute, minMinute, Math.max(minMinute, maxMinute));
        if (yearView != null) {
            set(yearView, startYear, Math.max(startYear, endYear), year);
            set(monthView, minMonth, Math.max(minMonth, maxMonth), month);
            set(dayView, minDay, Math.max(minDay, maxDay), day);
            set(hourView, startHour, Math.max(startHour, endHour), hour);
            set(minuteView, minMinute, Math.max(minMinute, maxMinute), minute);
        }
    }

    private static void set(NumberPicker picker, int min, int max, int value) {
        // Lowering the minimum first keeps min <= max at every step.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
