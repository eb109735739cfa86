package top.ralvozo.hxaitianqi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stub.weather.WeatherServer;
import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.database.LocalDatabase;
import top.ralvozo.hxaitianqi.util.SharedPreferencesTools;

/**
 * What the tests share: the weather server's stand-in on this machine (the setting weather.api
 * points RetrofitConfig at it, unless a run has set it already), waiting on the main looper, and a
 * fresh database for each test.
 */
public abstract class AppHarness {

    /** Before the first application is created, as RetrofitConfig reads the setting once. */
    @BeforeClass
    public static void startWeatherServer() throws IOException {
        if (System.getProperty("weather.api") == null) {
            System.setProperty("weather.api", "http://127.0.0.1:" + WeatherServer.start(0).getAddress().getPort() + "/");
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds; a condition that
     * throws (a row not there yet) counts as not holding.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /**
     * From now on, requests for this call of the server get this answer instead of the server's;
     * a later answer for the same call comes first.
     */
    public static void answer(final String call, final int code, final String body) {
        OkHttpClient.Builder client = Weather.getOkHttpClient().newBuilder();
        client.interceptors().add(0, new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (!chain.request().url().encodedPath().endsWith(call)) {
                    return chain.proceed(chain.request());
                }
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(code).message("answer")
                        .body(ResponseBody.create(MediaType.get("application/json"), body)).build();
            }
        });
        Weather.mOkHttpClient = client.build();
    }

    /** Launches MainActivity after the terms were agreed on an earlier start. */
    public static ActivityController<MainActivity> startMain() {
        SharedPreferencesTools.setAppFirstStartFalse(org.robolectric.RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The database is a process-wide singleton; each test starts on an empty one. */
    @After
    public void closeDatabase() throws Exception {
        Weather.getLocalDatabase().close();
        Field database = LocalDatabase.class.getDeclaredField("database");
        database.setAccessible(true);
        database.set(null, null);
    }
}
