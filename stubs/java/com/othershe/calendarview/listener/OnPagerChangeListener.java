/*
 * Stand-in for the othershe CalendarView's page listener (com.othershe.calendarview), which no
 * registry here serves: date is {year, month} of the month now shown.
 */
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
