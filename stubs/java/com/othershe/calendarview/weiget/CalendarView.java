/*
 * Stand-in for the othershe CalendarView (com.othershe.calendarview), which no registry here
 * serves: a small working month calendar with what CalendarActivity calls. It shows the month it is
 * on as a grid of day numbers with the single date marked, pages a month at a time by swiping
 * within the start/end range, and tells the listener {year, month} on each page change.
 */
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.othershe.calendarview.listener.OnPagerChangeListener;

import java.util.Calendar;

/**
 * Each page is one month, counted from the start month. indexOf turns a year and month into a page
 * number clamped to the start–end range, and monthAt turns a page number back into a year and
 * month. For example, with start 1900.1 the month 2024.3 is page (2024-1900)*12+3-1 = 1490. init
 * picks the first page from the init date, so setInitDate has to come before init.
 */
public class CalendarView extends ViewPager {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private int[] start = {1900, 1};
    private int[] end = {2049, 12};
    private int[] init;
    private int[] single;
    private OnPagerChangeListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyPage(position);
            }
        });
    }

    /** "yyyy.M" each. */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        start = parse(startDate);
        end = parse(endDate);
        return this;
    }

    /** "yyyy.M": the month shown first. */
    public CalendarView setInitDate(String initDate) {
        init = parse(initDate);
        return this;
    }

    /** "yyyy.M.d": the marked day. */
    public CalendarView setSingleDate(String singleDate) {
        single = parse(singleDate);
        return this;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.listener = listener;
    }

    public void init() {
        setAdapter(new MonthAdapter());
        setCurrentItem(init == null ? 0 : indexOf(init[0], init[1]), false);
    }

    /** Back to the month of today. */
    public void today() {
        Calendar now = Calendar.getInstance();
        int index = indexOf(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        if (index == getCurrentItem()) {
            notifyPage(index);
        } else {
            setCurrentItem(index, false);
        }
    }

    private void notifyPage(int position) {
        if (listener != null) {
            listener.onPagerChanged(monthAt(position));
        }
    }

    private int indexOf(int year, int month) {
        int index = (year - start[0]) * 12 + month - start[1];
        return Math.max(0, Math.min(index, (end[0] - start[0]) * 12 + end[1] - start[1]));
    }

    private int[] monthAt(int position) {
        int months = start[0] * 12 + start[1] - 1 + position;
        return new int[]{months / 12, months % 12 + 1};
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i]);
        }
        return values;
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return indexOf(end[0], end[1]) + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View month = monthView(monthAt(position));
            container.addView(month);
            return month;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** Week header, then one row a week with the day numbers under their weekday. */
    private View monthView(int[] month) {
        Context context = getContext();
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(month[0], month[1] - 1, 1);
        int blanks = day.get(Calendar.DAY_OF_WEEK) - 1;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = weekRow(grid);
        for (String name : WEEK) {
            cell(row, name, Color.GRAY, Color.TRANSPARENT);
        }
        for (int i = 0; i < blanks + days; i++) {
            if (i % 7 == 0) {
                row = weekRow(grid);
            }
            int number = i - blanks + 1;
            boolean marked = single != null && single[0] == month[0] && single[1] == month[1] && single[2] == number;
            cell(row, number < 1 ? "" : String.valueOf(number), marked ? Color.WHITE : Color.BLACK,
                    marked ? Color.rgb(33, 150, 243) : Color.TRANSPARENT);
        }
        while (row.getChildCount() < 7) {
            cell(row, "", Color.BLACK, Color.TRANSPARENT);
        }
        return grid;
    }

    private LinearLayout weekRow(LinearLayout grid) {
        LinearLayout row = new LinearLayout(getContext());
        grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return row;
    }

    private void cell(LinearLayout row, String text, int textColor, int background) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(textColor);
        cell.setBackgroundColor(background);
        row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }
}
