/*
 * Checks, one at a time, the rules the pages rely on. These are the Room queries of the city
 * table, looked up by pid, role and islocal; the MyDialog builder's visibility and link handling;
 * the AQI and sky-condition mappings; the error check that decides a failure means no network; and
 * that the built resources keep the ids of the checked-in R class. The city tests use the database
 * from Weather.getLocalDatabase(), which their first steps show starts with no default city and no
 * located city.
 */
package top.ralvozo.hxaitianqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import androidx.room.EmptyResultSetException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.database.CityInfo;
import top.ralvozo.hxaitianqi.database.CityInfoDao;
import top.ralvozo.hxaitianqi.ui.webview.MyWebView;
import top.ralvozo.hxaitianqi.ui.widget.AqiIcon;
import top.ralvozo.hxaitianqi.ui.widget.WeatherIcon;
import top.ralvozo.hxaitianqi.util.MyDialog;
import top.ralvozo.hxaitianqi.util.NetWorkUtils;

/** The rules the jobs rest on: the city table by pid, dialogs, mappings. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppHarness {

    /**
     * JUnit makes a new instance for each test method, so the DAO is fetched once per test.
     */
    private final CityInfoDao cities = Weather.getLocalDatabase().CityInfoDao();

    /**
     * Saves a row with a generated name such as city21. Role 1 is what getDefaultCity later finds;
     * islocal is passed as 0 here.
     */
    private long saveCity(String pid, int role, int islocal) {
        CityInfo city = new CityInfo();
        city.setPid(pid);
        city.setName("city" + pid);
        city.setRole(role);
        city.setIslocal(islocal);
        return cities.insert(city).blockingGet();
    }

    /**
     * isExistInLocal takes the pid as an int while rows store it as a String, so city(21) finds
     * the row saved with pid "21".
     */
    private CityInfo city(int pid) {
        return cities.isExistInLocal(pid).blockingGet();
    }

    @Test
    public void cityTableIsKeptByPid() {
        // On an empty table, the query's Single fails with EmptyResultSetException and does not
        // emit null. blockingGet rethrows that exception, so reaching the next line would mean a
        // row was found.
        try {
            cities.getDefaultCity().blockingGet();
            throw new AssertionError("no default city yet");
        } catch (EmptyResultSetException expected) {
        }
        saveCity("2", 1, 0);
        saveCity("21", 0, 0);
        assertEquals("2", cities.getDefaultCity().blockingGet().getPid());

        // updateCityInfo yields the number of rows changed: one for pid 21. The row for pid 2 is
        // untouched, so its temperature stays null.
        assertEquals(1, (int) cities.updateCityInfo("21", "9", "5℃~12℃", "CLOUDY", "阴").blockingGet());
        assertEquals("9", city(21).getTemperature());
        assertEquals("5℃~12℃", city(21).getTemperatureRange());
        assertNull(city(2).getTemperature());

        // The old default is cleared before the new one is set, leaving one row with role 1.
        // getDefaultCity then returns pid 21, and pid 2 has role 0.
        cities.setRoleZero(2).blockingGet();
        cities.setDefault(21).blockingGet();
        assertEquals("21", cities.getDefaultCity().blockingGet().getPid());
        assertEquals(0, city(2).getRole());

        // Deleting the same pid twice yields 1 and then 0, without an error.
        assertEquals(1, (int) cities.deleteUserCity(2).blockingGet());
        assertEquals(0, (int) cities.deleteUserCity(2).blockingGet());
        List<CityInfo> left = cities.getUserSelectedCity().blockingGet();
        assertEquals(1, left.size());
        assertEquals("21", left.get(0).getPid());
    }

    @Test
    public void locatedCityIsInsertedThenUpdated() {
        try {
            cities.getLoction().blockingGet();
            throw new AssertionError("nothing located yet");
        } catch (EmptyResultSetException expected) {
        }
        saveCity("2", 1, 0);
        CityInfo located = new CityInfo();
        located.setIslocal(1);
        located.setPid("4");
        located.setName("北京市-朝阳区");
        // islocal 1 marks this row as the located city, which is what getLoction returns.
        cities.insertLocationCityInfo(located).blockingGet();
        located = cities.getLoction().blockingGet();
        located.setName("北京市-海淀区");
        located.setPid("5");
        // The located row is updated in place and keeps its islocal flag. The table still holds
        // two rows, the default and the located one, and the located row takes the new district
        // name.
        assertEquals(1, (int) cities.updateLocationCityInfo(located).blockingGet());
        assertEquals(2, cities.getUserSelectedCity().blockingGet().size());
        assertEquals("北京市-海淀区", cities.getLoction().blockingGet().getName());
        assertEquals(1, cities.getLoction().blockingGet().getIslocal());
    }

    /** switch on R.id needs the checked-in values: every R.java name the table holds has its id. */
    @Test
    public void builtResourcesKeepTheIdsOfRJava() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Style fields use underscores where resource names use dots, so a field named A_B
                // is looked up as A.B. Other types keep the field name.
                String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
                int id = resources.getIdentifier(name, type.getSimpleName(), BuildConfig.APPLICATION_ID);
                // getIdentifier returns 0 when no resource has that name and type in the app
                // package. Such fields are skipped rather than failed.
                if (id != 0) {
                    assertEquals(type.getSimpleName() + "/" + name, field.getInt(null), id);
                    checked++;
                }
            }
        }
        // The lower bound of 150 stops the test from passing while checking almost nothing, for
        // example if every lookup returned 0.
        assertTrue(checked > 150);
    }

    @Test
    public void dialogShowsButtonsWithListenersAndTheServiceLinks() {
        // A plain Activity is enough to host the dialogs and records the intents they start.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogInterface.OnClickListener nothing = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        // A dialog without a title hides the title view. The positive row, which has a listener,
        // is shown. The negative row stays hidden although its text was given, because its
        // listener is null. The service area stays hidden unless setService is used.
        Dialog plain = new MyDialog.Builder(activity).setMessage("m").setPositiveButton("好", nothing)
                .setNegativeButton("取消", null).create();
        assertEquals(View.GONE, plain.findViewById(R.id.title).getVisibility());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.sure_layout).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.quit_layout).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.service_area).getVisibility());

        Dialog service = new MyDialog.Builder(activity).setService(true).setFromHtml(true)
                .setMessage("<b>条款</b>").create();
        // setFromHtml(true) renders the message as HTML, so the bold tags drop out and only the
        // text remains.
        assertEquals("条款", ((android.widget.TextView) service.findViewById(R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, service.findViewById(R.id.service_area).getVisibility());
        service.findViewById(R.id.agreement).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWebView.class.getName(), agreement.getComponent().getClassName());
        assertEquals("agreement", agreement.getStringExtra("key"));
        // The agreement link passes key agreement, but the privacy link starts the page with no
        // key extra. getNextStartedActivity must return an intent here, or the chained call
        // throws.
        service.findViewById(R.id.privacy).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity().getStringExtra("key"));
    }

    @Test
    public void aqiLevelsMapToIconsBackgroundsAndText() {
        // Icons have no entry for level 0, so they are indexed by level minus one and checked only
        // from level 1. Backgrounds and texts are indexed by the level itself, with level 0 giving
        // N/A.
        int[] icons = {R.drawable.lv1, R.drawable.lv2, R.drawable.lv3, R.drawable.lv4, R.drawable.lv5, R.drawable.lv6};
        int[] backgrounds = {R.drawable.aqi_level_0, R.drawable.aqi_level_1, R.drawable.aqi_level_2, R.drawable.aqi_level_3,
                R.drawable.aqi_level_4, R.drawable.aqi_level_5, R.drawable.aqi_level_6};
        String[] texts = {"N/A", "优", "良", "轻度", "中度", "重度", "严重"};
        for (int level = 0; level <= 6; level++) {
            if (level >= 1) {
                assertEquals(icons[level - 1], AqiIcon.getAQIIcon(level));
            }
            assertEquals(backgrounds[level], WeatherIcon.getAqiBg(level));
            assertEquals(texts[level], WeatherIcon.getAqiString(level));
        }
        assertEquals(R.drawable.haze, WeatherIcon.getIcon("MODERATE_HAZE"));
        assertEquals(R.drawable.storm_snow, WeatherIcon.getIcon("STORM_SNOW"));
        assertEquals(R.drawable.none, WeatherIcon.getIcon("TORNADO"));
    }

    @Test
    public void onlyAnUnknownHostIsNoNetwork() {
        // Only a failure to resolve the host counts as no network. A timeout does not, so it never
        // triggers the label that NoNetworkTest checks.
        assertTrue(NetWorkUtils.rxNoNetwork(new UnknownHostException("weather-server.invalid")));
        assertFalse(NetWorkUtils.rxNoNetwork(new SocketTimeoutException()));
    }
}
