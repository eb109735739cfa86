/*
 * Drives the main weather page under Robolectric and checks three things: what the page shows,
 * what it saves to the local Room database, and which pages its views open. mainWithWeather,
 * openShanghai and awaitWeather start the page or switch its city. They then hand idleUntil a
 * condition, such as the swipe layout no longer refreshing or the default city row holding a
 * skycon, so the assertions run only after the page's loading has settled. tapAndOpen and
 * pullToRefresh act as a user's tap and pull. text and items read a view's text and an adapter's
 * count. SettingTest reuses these static helpers.
 */
package top.ralvozo.hxaitianqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.database.CityInfo;
import top.ralvozo.hxaitianqi.ui.aqi.AqiActivity;
import top.ralvozo.hxaitianqi.ui.calendar.CalendarActivity;
import top.ralvozo.hxaitianqi.ui.dyas15.FifteendaysActivity;

/** Jobs 3, 4, 6, 7 and 8: the main page's weather, an alert, and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest extends AppHarness {

    /** Starts the app and waits until the main page has the weather of its city. */
    static ActivityController<MainActivity> mainWithWeather() throws Exception {
        ActivityController<MainActivity> main = startMain();
        awaitWeather(main.get());
        // The spinner stopping does not by itself show that the default city row was written, so a
        // second condition waits for that row's skycon. Tests that compare the screen with the
        // saved row depend on this wait.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Weather.getLocalDatabase().CityInfoDao().getDefaultCity().blockingGet().getSkycon() != null;
            }
        });
        return main;
    }

    /**
     * Uses the end of the swipe layout's refresh as the sign that a load has finished. Callers
     * must start a load or set refreshing before calling it, or the condition may already hold and
     * the wait ends at once.
     */
    static void awaitWeather(final MainActivity activity) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !((SwipeRefreshLayout) activity.findViewById(R.id.swiperefreshlayout)).isRefreshing();
            }
        });
    }

    /** Opens 上海市, the city with an alert, on the main page, as a city tap does, and waits for its weather. */
    static void openShanghai(ActivityController<MainActivity> main) throws Exception {
        // newIntent delivers the extras to the running activity instead of building a new one, so
        // main.get() still returns the same activity afterwards.
        main.newIntent(new Intent(main.get(), MainActivity.class).putExtra("name", "上海市").putExtra("pid", "21")
                .putExtra("lon", "121.473701").putExtra("lat", "31.230416"));
        awaitWeather(main.get());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int items(Activity activity, int id) {
        // getAdapter returns null before an adapter is set, which would make this throw
        // NullPointerException, so callers wait for the page's data first.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /** Opens what a tap on the view starts, as the system would. */
    static <T extends Activity> T tapAndOpen(Activity activity, int id, Class<T> page) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes and returns the oldest recorded start. If the tap started
        // nothing, it returns null and the next line throws. If the tap started another page, the
        // class assertion fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // Robolectric records the start but does not launch the page, so the recorded intent is
        // used to build the page and run it through setup.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    static void pullToRefresh(MainActivity activity) throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefreshlayout);
        // SwipeRefreshLayout has no public way to fire its refresh listener, so the private
        // mListener field is read by reflection. NoSuchFieldException is thrown if the library
        // renames it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Setting refreshing first gives awaitWeather a running refresh to wait out. Without it,
        // the wait could return before the listener's load ends.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        awaitWeather(activity);
    }

    @Test
    public void mainPageShowsDefaultCityWeatherAndSavesIt() throws Exception {
        MainActivity activity = mainWithWeather().get();
        assertEquals("北京市", text(activity, R.id.toolbar_title));
        assertTrue(text(activity, R.id.update).endsWith("更新"));
        // parseInt throws NumberFormatException unless the temperature text is a plain integer, so
        // this line is itself the check.
        Integer.parseInt(text(activity, R.id.temperature));
        assertFalse(text(activity, R.id.skycon).isEmpty());
        assertTrue(text(activity, R.id.wind).startsWith("北风3级 | 湿度 "));
        assertFalse(text(activity, R.id.aqi).isEmpty());
        assertNotNull(((TextView) activity.findViewById(R.id.aqi)).getCompoundDrawables()[0]);
        assertTrue(text(activity, R.id.sunrise).startsWith("日出 "));
        assertTrue(text(activity, R.id.sunset).startsWith("日落 "));
        assertTrue(text(activity, R.id.nongli).startsWith("农历"));
        assertTrue(text(activity, R.id.cur_date).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertEquals(3, items(activity, R.id.rv_latest));
        assertEquals(24, items(activity, R.id.hours_24));
        assertEquals(6, items(activity, R.id.days));
        assertEquals(6, items(activity, R.id.life_index));
        // The days chart has two data sets, and the first has six entries, matching the six rows
        // of the days list.
        LineChart chart = activity.findViewById(R.id.days_linechart);
        assertEquals(2, chart.getData().getDataSetCount());
        assertEquals(6, chart.getData().getDataSets().get(0).getEntryCount());

        CityInfo beijing = Weather.getLocalDatabase().CityInfoDao().getDefaultCity().blockingGet();
        assertEquals("2", beijing.getPid());
        assertEquals(text(activity, R.id.temperature), beijing.getTemperature());
        assertTrue(beijing.getTemperatureRange().contains("~"));
        assertNotNull(beijing.getSkycon());

        // Writing the marker 99 into the saved row of pid 2 lets the wait below prove that a pull
        // to refresh stores fresh weather. The test passes once the stored value is no longer 99.
        Weather.getLocalDatabase().CityInfoDao().updateCityInfo("2", "99", null, null, null).blockingGet();
        pullToRefresh(activity);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !"99".equals(Weather.getLocalDatabase().CityInfoDao().getDefaultCity().blockingGet().getTemperature());
            }
        });
    }

    @Test
    public void alertShowsBannerDialogAndIsSavedOnce() throws Exception {
        ActivityController<MainActivity> main = mainWithWeather();
        MainActivity activity = main.get();
        // Beijing, the default city, has no alert, so the banner starts hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.alert).getVisibility());
        openShanghai(main);
        assertEquals("大风蓝色预警", text(activity, R.id.alert));
        // Waits for exactly one saved alert. The count check after the refresh below then shows
        // that loading the same alert again does not add a second row.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Weather.getLocalDatabase().AlertInfoDao().getAlertInfo().blockingGet().size() == 1;
            }
        });

        activity.findViewById(R.id.alert).performClick();
        // getLatestDialog returns the dialog shown most recently, here the one the banner tap
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("大风蓝色预警", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().endsWith("(来源：上海中心气象台)"));

        pullToRefresh(activity);
        // The expected count does not change, so there is no condition to wait on. Idling,
        // sleeping 200 ms and idling again gives the refresh's background work time to reach the
        // database before the count is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, Weather.getLocalDatabase().AlertInfoDao().getAlertInfo().blockingGet().size());
    }

    @Test
    public void aqiPageShowsLevelColourPollutantsAndHours() throws Exception {
        MainActivity activity = mainWithWeather().get();
        AqiActivity aqi = tapAndOpen(activity, R.id.aqi, AqiActivity.class);
        assertEquals(String.valueOf(Weather.getAqi().getValue()), text(aqi, R.id.aqi_value));
        assertEquals(text(activity, R.id.aqi), text(aqi, R.id.aqi_item));
        // Colours are indexed by AQI level minus one: level 1 picks the first entry and level 6
        // the last. A level outside 1 to 6 would throw ArrayIndexOutOfBoundsException.
        int[] colours = {0xFF04D10C, 0xFFF6C667, 0xFFF39026, 0xFFFF0000, 0xFF990099, 0xFF993333};
        assertEquals(colours[Weather.getAqi().getLevel() - 1],
                ((ColorDrawable) aqi.findViewById(R.id.top_area).getBackground()).getColor());
        assertEquals(6, items(aqi, R.id.rv_aqi));
        assertEquals(24, items(aqi, R.id.rv_hours_aqi));
    }

    @Test
    public void fifteenDaysPageHasARowPerDay() throws Exception {
        MainActivity activity = mainWithWeather().get();
        FifteendaysActivity days = tapAndOpen(activity, R.id.days15, FifteendaysActivity.class);
        assertEquals(15, items(days, R.id.rv_days_15));
        // getChildCount counts rows that have been laid out. A value above zero shows the list was
        // bound and measured, not only given an adapter.
        assertTrue(((RecyclerView) days.findViewById(R.id.rv_days_15)).getChildCount() > 0);
    }

    @Test
    public void calendarFollowsPagingAndShowsLunarDate() throws Exception {
        MainActivity activity = mainWithWeather().get();
        final CalendarActivity calendar = tapAndOpen(activity, R.id.today, CalendarActivity.class);
        String thisMonth = new SimpleDateFormat("yyyy年MM月").format(new Date());
        assertEquals(thisMonth, text(calendar, R.id.calendar));
        // The calendar's lunar text may fill in after setup, so the test waits for it. The main
        // page shows the same text with the prefix 农历, which the calendar page leaves off.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(calendar, R.id.nongli).length() > 0;
            }
        });
        assertEquals(text(activity, R.id.nongli), "农历" + text(calendar, R.id.nongli));
        assertEquals(text(activity, R.id.cur_date), text(calendar, R.id.time));

        ViewPager pager = calendar.findViewById(R.id.calendar_main);
        // Paging forward one item should move the title one month ahead. Calendar.add rolls the
        // year, so a December title expects January of the next year.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(next.getTime()), text(calendar, R.id.calendar));
        // tv_today brings the pager back to the current month.
        calendar.findViewById(R.id.tv_today).performClick();
        assertEquals(thisMonth, text(calendar, R.id.calendar));

        // The main page's calendar view is a second way to the same page. tapAndOpen's class
        // assertion is the check; the intent from the earlier today tap was already removed from
        // the queue.
        tapAndOpen(activity, R.id.calendar, CalendarActivity.class);
    }
}
