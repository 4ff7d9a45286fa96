// Stand-in for the NCalendar library (com.necer.ncalendar, its joda-time version; not served by any registry), written for this project.
package com.necer.ncalendar.listener;

import org.joda.time.DateTime;

/** Told the selected day (at the start of that day) whenever the month calendar selects one. */
public interface OnMonthCalendarChangedListener {
    void onMonthCalendarChanged(DateTime dateTime);
}
