/*
 * Tests the settings page and the pages reached from it, using MainPageTest's helpers to start the
 * main page with weather and to follow taps. openSettings clicks the toolbar menu item and builds
 * the started SettingActivity, and dialogTitle reads the title of the last dialog shown. The tests
 * check what each settings row does and that the agreement and privacy pages load URLs under the
 * API domain. They also check that the loading dialog closes when a page finishes, that alert
 * history lists the newest alert first and can be cleared, and that WarmActivity shows one content
 * view.
 */
package top.ralvozo.hxaitianqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.ralvozo.hxaitianqi.MainPageTest.items;
import static top.ralvozo.hxaitianqi.MainPageTest.mainWithWeather;
import static top.ralvozo.hxaitianqi.MainPageTest.openShanghai;
import static top.ralvozo.hxaitianqi.MainPageTest.tapAndOpen;
import static top.ralvozo.hxaitianqi.MainPageTest.text;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;
import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.database.AlertInfo;
import top.ralvozo.hxaitianqi.network.RetrofitConfig;
import top.ralvozo.hxaitianqi.ui.calendar.CalendarActivity;
import top.ralvozo.hxaitianqi.ui.setting.SettingActivity;
import top.ralvozo.hxaitianqi.ui.warm.WarmActivity;
import top.ralvozo.hxaitianqi.ui.warminfo.WarminfoActivity;
import top.ralvozo.hxaitianqi.ui.webview.MyWebView;

/** Jobs 13 to 16: settings, alert history, the agreement and privacy pages, WarmActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppHarness {

    private static SettingActivity openSettings(MainActivity main) {
        // clickMenuItem runs the activity's menu handler for that id, as a toolbar tap would. The
        // started intent is then built as in tapAndOpen, but its class is not checked.
        shadowOf(main).clickMenuItem(R.id.toolbar_setting);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private static String dialogTitle() {
        // Throws if no dialog has been shown yet, so callers tap a row that opens one first.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void settingsRowsDoWhatTheySay() throws Exception {
        SettingActivity settings = openSettings(mainWithWeather().get());
        tapAndOpen(settings, R.id.warm_info, WarminfoActivity.class);
        tapAndOpen(settings, R.id.calendar, CalendarActivity.class);

        settings.findViewById(R.id.version_wrap).performClick();
        assertEquals("版本V1.0", dialogTitle());

        // The address is already on the clipboard after the row tap, before the dialog's button is
        // pressed. Pressing that button then shows the success toast.
        settings.findViewById(R.id.set_idea).performClick();
        assertEquals("feedback@mail.example", dialogTitle());
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("feedback@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_layout).performClick();
        assertEquals("成功复制邮件地址", ShadowToast.getTextOfLatestToast());

        // The toolbar icon acts as back and finishes the page.
        settings.findViewById(R.id.toolbar_icon).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void agreementAndPrivacyPagesLoadFromTheServer() throws Exception {
        SettingActivity settings = openSettings(mainWithWeather().get());
        int[] rows = {R.id.webview_agreement, R.id.webview_privacy};
        // Each row pairs with its expected title and the last path segment of its URL; the second
        // row, for example, expects a URL ending in getPrivacy.
        String[][] pages = {{"用户协议", "getAgreement"}, {"隐私政策", "getPrivacy"}};
        for (int i = 0; i < rows.length; i++) {
            String[] page = pages[i];
            MyWebView web = tapAndOpen(settings, rows[i], MyWebView.class);
            assertEquals(page[0], text(web, R.id.toolbar_title));
            WebView webView = web.findViewById(R.id.webview);
            String url = shadowOf(webView).getLastLoadedUrl();
            assertEquals(RetrofitConfig.getApiDomain() + "weatherAPI/Manager/" + page[1], url);
            // The loading dialog must be showing while the page loads. Robolectric's WebView loads
            // nothing, so onPageFinished is called by hand, and that call must dismiss the dialog.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
            assertFalse(loading.isShowing());
            // A real request through the app's OkHttp client checks that the server answers 200
            // with the page's title. try-with-resources closes the response and its body.
            try (Response response = Weather.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, response.code());
                assertTrue(response.body().string().contains("<title>" + page[0] + "</title>"));
            }
        }
    }

    @Test
    public void alertHistoryListsNewestFirstAndClears() throws Exception {
        // An older alert is saved before the app starts, so the history holds two entries once
        // Shanghai's alert is stored, and their order can be checked.
        AlertInfo older = new AlertInfo();
        older.setAlertId("older");
        older.setArea("北京市");
        older.setDescription("旧预警");
        Weather.getLocalDatabase().AlertInfoDao().saveAlert(older).blockingGet();
        ActivityController<MainActivity> main = mainWithWeather();
        openShanghai(main);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Weather.getLocalDatabase().AlertInfoDao().getAlertInfo().blockingGet().size() == 2;
            }
        });

        SettingActivity settings = openSettings(main.get());
        final WarminfoActivity history = tapAndOpen(settings, R.id.warm_info, WarminfoActivity.class);
        // The list fills after the page opens. The main looper is idled after the count reaches 2
        // so the rows are laid out before getChildAt reads the first one.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return items(history, R.id.rv_warming) == 2;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 holding Shanghai's alert, not the one saved earlier, is what shows the
        // newest-first order.
        View newest = ((RecyclerView) history.findViewById(R.id.rv_warming)).getChildAt(0);
        assertEquals("上海市", ((TextView) newest.findViewById(R.id.area)).getText().toString());
        assertTrue(((TextView) newest.findViewById(R.id.ctime)).getText().toString().endsWith("08:00"));
        assertTrue(((TextView) newest.findViewById(R.id.descriptions)).getText().toString().startsWith("受冷空气影响"));

        // Clearing must delete every saved alert. The toast marks that the clear finished, after
        // which both the list and the table are empty.
        shadowOf(history).clickMenuItem(R.id.toolbar_clear);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "清除成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(0, items(history, R.id.rv_warming));
        assertTrue(Weather.getLocalDatabase().AlertInfoDao().getAlertInfo().blockingGet().isEmpty());

        // A fresh history page over an empty table must still set an adapter, or items would throw
        // on a null adapter.
        WarminfoActivity empty = Robolectric.buildActivity(WarminfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, items(empty, R.id.rv_warming));
    }

    @Test
    public void warmActivityOpensWithItsLayout() {
        WarmActivity warm = Robolectric.buildActivity(WarmActivity.class).setup().get();
        // android.R.id.content is the frame that receives setContentView's layout, so one shown
        // child means the layout was inflated and attached.
        ViewGroup content = warm.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0).isShown());
    }
}
