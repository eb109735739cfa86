/*
 * Drives MainActivity, ManagerActivity and AddCityActivity under Robolectric against the stub
 * weather server, checking both the screens and the cityInfo rows each step leaves behind. Helpers
 * poll the main looper until the saved rows or a list's rows reach an expected count. They also
 * follow the intents one activity sends to the next, since Robolectric records started activities
 * instead of launching them. Every test begins from mainWithWeather, and AppHarness closes the
 * database after each one, so rows never carry over.
 */
package top.ralvozo.hxaitianqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.ralvozo.hxaitianqi.MainPageTest.awaitWeather;
import static top.ralvozo.hxaitianqi.MainPageTest.mainWithWeather;
import static top.ralvozo.hxaitianqi.MainPageTest.openShanghai;
import static top.ralvozo.hxaitianqi.MainPageTest.tapAndOpen;
import static top.ralvozo.hxaitianqi.MainPageTest.text;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.database.CityInfo;
import top.ralvozo.hxaitianqi.ui.addcity.AddCityActivity;
import top.ralvozo.hxaitianqi.ui.managercity.ManagerActivity;

/** Jobs 9 to 12: manage cities, and add a city from the hot list, a search or the location. */
@RunWith(RobolectricTestRunner.class)
public class CityTest extends AppHarness {

    private static List<CityInfo> savedCities() {
        // blockingGet waits on the test thread for the query's result. The tests index the
        // returned list by position, so they rely on the DAO's ordering.
        return Weather.getLocalDatabase().CityInfoDao().getUserSelectedCity().blockingGet();
    }

    private static void awaitSaved(final int count) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly count rows, not at least count; a third row where two are expected keeps
                // this waiting until the timeout fails the test.
                return savedCities().size() == count;
            }
        });
    }

    private static RecyclerView list(android.app.Activity activity, int id, final int count) throws Exception {
        final RecyclerView list = activity.findViewById(id);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both counts are needed: the adapter can already hold the rows before the
                // RecyclerView has laid out child views, and getChildAt only sees laid-out
                // children.
                return list.getAdapter().getItemCount() == count && list.getChildCount() == count;
            }
        });
        return list;
    }

    /** Follows the intent an Add city or Manage cities tap sends back to the main page. */
    private static void backToMain(android.app.Activity from, ActivityController<MainActivity> main) throws Exception {
        // Robolectric only records the start, so the test takes the intent, checks it targets
        // MainActivity, and delivers it to the existing activity through newIntent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        main.newIntent(intent);
        awaitWeather(main.get());
    }

    private static AddCityActivity addCity(ActivityController<MainActivity> main) {
        // Opens Manage cities from the toolbar icon and taps its add item. AddCityActivity is then
        // built from the intent the manager sent, keeping any extras it carries.
        ManagerActivity manager = tapAndOpen(main.get(), R.id.toolbar_icon, ManagerActivity.class);
        shadowOf(manager).clickMenuItem(R.id.toolbar_add);
        Intent intent = shadowOf(manager).getNextStartedActivity();
        return org.robolectric.Robolectric.buildActivity(AddCityActivity.class, intent).setup().get();
    }

    @Test
    public void hotCityTapShowsItAndSavesIt() throws Exception {
        ActivityController<MainActivity> main = mainWithWeather();
        AddCityActivity add = addCity(main);
        // The stub's hot list has seven entries. The second reads 上海市, and its pid 21 is checked
        // once it is saved.
        RecyclerView hot = list(add, R.id.hot_city, 7);
        TextView shanghai = hot.getChildAt(1).findViewById(R.id.hot_city);
        assertEquals("上海市", shanghai.getText().toString());
        shanghai.performClick();
        backToMain(add, main);
        assertEquals("上海市", text(main.get(), R.id.toolbar_title));
        // Two rows: the city the page started with, and Shanghai stored second.
        awaitSaved(2);
        assertEquals("21", savedCities().get(1).getPid());
    }

    @Test
    public void searchShowsMatchesHidesWhenEmptyAndOpensResult() throws Exception {
        ActivityController<MainActivity> main = mainWithWeather();
        AddCityActivity add = addCity(main);
        TextView search = add.findViewById(R.id.search_tool);
        View results = add.findViewById(R.id.search_result);

        // A query with no match still shows the results panel, with an empty list.
        search.setText("不存在的城市");
        list(add, R.id.search_content, 0);
        assertEquals(View.VISIBLE, results.getVisibility());
        search.setText("");
        // Checked without idling the looper, so hiding the panel on empty text has to happen right
        // inside the text change.
        assertEquals(View.GONE, results.getVisibility());

        search.setText("海");
        // 海 matches two places; the first is 海淀区, shown with its city 北京市 and province 北京.
        RecyclerView found = list(add, R.id.search_content, 2);
        View haidian = found.getChildAt(0);
        assertEquals("海淀区", ((TextView) haidian.findViewById(R.id.s_area)).getText().toString());
        assertEquals("北京市", ((TextView) haidian.findViewById(R.id.s_city)).getText().toString());
        assertEquals("北京", ((TextView) haidian.findViewById(R.id.s_province)).getText().toString());
        haidian.performClick();
        backToMain(add, main);
        assertEquals("海淀区", text(main.get(), R.id.toolbar_title));
    }

    @Test
    public void addCityReportsFailedRequests() throws Exception {
        ActivityController<MainActivity> main = mainWithWeather();
        // AppHarness.answer makes both calls return 500. Loading the hot list on opening and the
        // later search should each end in the same failure toast.
        answer("Manager/getHotCity", 500, "{\"status\":0}");
        answer("Manager/search", 500, "{\"status\":0}");
        Callable<Boolean> failureShown = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "加载失败，稍后再试".equals(ShadowToast.getTextOfLatestToast());
            }
        };
        AddCityActivity add = addCity(main);
        idleUntil(failureShown);
        // Cleared so the second wait cannot pass on the toast left over from loading the hot list.
        ShadowToast.reset();
        ((TextView) add.findViewById(R.id.search_tool)).setText("海");
        idleUntil(failureShown);
    }

    /** The device's geocoder, which names the position's city and district. */
    @Implements(Geocoder.class)
    public static class ShadowDeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns the same address for any position, so the located name is always built from
            // 北京市 and 朝阳区.
            Address address = new Address(Locale.CHINA);
            address.setLocality("北京市");
            address.setSubLocality("朝阳区");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = ShadowDeviceGeocoder.class)
    public void locateStoresTheLocatedCityOnce() throws Exception {
        ActivityController<MainActivity> main = mainWithWeather();
        Context app = RuntimeEnvironment.getApplication();
        // The granted permissions and the enabled GPS provider get past the permission and GPS
        // checks. The last known fix supplies 39.9215, 116.4431.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9215);
        fix.setLongitude(116.4431);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // Locating twice must still leave two rows, so a second locate replaces the located row
        // instead of adding a third.
        for (int i = 0; i < 2; i++) {
            AddCityActivity add = addCity(main);
            add.findViewById(R.id.set_local).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // peek leaves the intent queued, so backToMain can still take it afterwards.
            Intent intent = shadowOf(add).peekNextStartedActivity();
            assertEquals("北京市-朝阳区", intent.getStringExtra("name"));
            // The intent carries pid "-1" for a located place; the stored row ends up with pid "4"
            // and islocal 1, as checked below.
            assertEquals("-1", intent.getStringExtra("pid"));
            assertEquals("116.4431", intent.getStringExtra("lon"));
            backToMain(add, main);
            assertEquals("朝阳区", text(main.get(), R.id.toolbar_title));
            awaitSaved(2);
        }
        // getLoction reads the row marked as located.
        CityInfo located = Weather.getLocalDatabase().CityInfoDao().getLoction().blockingGet();
        assertEquals(1, located.getIslocal());
        assertEquals("北京市-朝阳区", located.getName());
        assertEquals("4", located.getPid());

        // Opening Shanghai makes three rows with the located city in the middle, so only card 1
        // should show the located mark.
        openShanghai(main);
        awaitSaved(3);
        ManagerActivity manager = tapAndOpen(main.get(), R.id.toolbar_icon, ManagerActivity.class);
        RecyclerView cards = list(manager, R.id.manager_city, 3);
        assertNull(locatedMark(cards, 0));
        assertNotNull(locatedMark(cards, 1));
        shadowOf(manager).clickMenuItem(R.id.toolbar_edit);
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the located card leaves Beijing and Shanghai; the card now at position 1 is
        // Shanghai, with no mark and no remove button.
        cards.getChildAt(1).findViewById(R.id.remove).performClick();
        list(manager, R.id.manager_city, 2);
        assertNull(locatedMark(cards, 1));
        assertEquals(View.GONE, cards.getChildAt(1).findViewById(R.id.remove).getVisibility());
    }

    private static Object locatedMark(RecyclerView cards, int position) {
        // The located mark is the left compound drawable of the name, so null means the card is
        // not the located city.
        return ((TextView) cards.getChildAt(position).findViewById(R.id.name)).getCompoundDrawables()[0];
    }

    @Test
    public void locateAsksForPermissionAndReportsNoFix() throws Exception {
        ActivityController<MainActivity> main = mainWithWeather();
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AddCityActivity add = addCity(main);
        // No permission has been granted yet, so the tap shows a dialog asking for it instead of
        // locating.
        add.findViewById(R.id.set_local).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开启定位权限", ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The permissions are granted just before confirming. This test sets no last known
        // location, so locating ends in the failure toast and no activity is started.
        dialog.findViewById(R.id.sure_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位失败，稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(add).peekNextStartedActivity() == null);
    }

    @Test
    public void manageCitiesShowsCardsAndEditsThem() throws Exception {
        ActivityController<MainActivity> main = mainWithWeather();
        openShanghai(main);
        awaitSaved(2);

        ManagerActivity manager = tapAndOpen(main.get(), R.id.toolbar_icon, ManagerActivity.class);
        final RecyclerView cards = list(manager, R.id.manager_city, 2);
        View beijing = cards.getChildAt(0);
        View shanghaiCard = cards.getChildAt(1);
        assertEquals("北京市", ((TextView) beijing.findViewById(R.id.name)).getText().toString());
        // Shanghai's card is expected to show a temperature ending in ℃ and a non-empty range.
        assertTrue(((TextView) shanghaiCard.findViewById(R.id.temperature)).getText().toString().endsWith("℃"));
        assertFalse(((TextView) shanghaiCard.findViewById(R.id.temp_range)).getText().toString().isEmpty());
        // Only the default city, Beijing at this point, shows the default icon.
        assertEquals(View.VISIBLE, beijing.findViewById(R.id.default_icon).getVisibility());
        assertEquals(View.GONE, shanghaiCard.findViewById(R.id.default_icon).getVisibility());

        shadowOf(manager).clickMenuItem(R.id.toolbar_edit);
        shadowOf(Looper.getMainLooper()).idle();
        // In edit mode the default city gets no remove button while the other card does;
        // confirming hides the buttons again.
        assertEquals(View.GONE, cards.getChildAt(0).findViewById(R.id.remove).getVisibility());
        assertEquals(View.VISIBLE, cards.getChildAt(1).findViewById(R.id.remove).getVisibility());
        shadowOf(manager).clickMenuItem(R.id.toolbar_confirm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, cards.getChildAt(1).findViewById(R.id.remove).getVisibility());

        shadowOf(manager).clickMenuItem(R.id.toolbar_edit);
        shadowOf(Looper.getMainLooper()).idle();
        // Making Shanghai default swaps the roles: the first row goes to 0 and the second to 1,
        // and the icons follow. The wait ends once card 1 shows its icon.
        cards.getChildAt(1).findViewById(R.id.default_btn).performClick();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cards.getChildAt(1).findViewById(R.id.default_icon).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, savedCities().get(0).getRole());
        assertEquals(1, savedCities().get(1).getRole());
        assertEquals(View.GONE, cards.getChildAt(0).findViewById(R.id.default_icon).getVisibility());
        assertEquals(View.VISIBLE, cards.getChildAt(1).findViewById(R.id.default_icon).getVisibility());

        shadowOf(manager).clickMenuItem(R.id.toolbar_edit);
        shadowOf(Looper.getMainLooper()).idle();
        // Beijing is no longer default, so it can now be removed; one row is left, Shanghai with
        // pid 21.
        cards.getChildAt(0).findViewById(R.id.remove).performClick();
        list(manager, R.id.manager_city, 1);
        awaitSaved(1);
        assertEquals("21", savedCities().get(0).getPid());

        // Tapping the card sends its city back to the main page, whose title then reads 上海市.
        cards.getChildAt(0).performClick();
        backToMain(manager, main);
        assertEquals("上海市", text(main.get(), R.id.toolbar_title));
    }
}
