/*
 * Checks the main page when the weather server's host cannot be resolved: the page must show its
 * no-network label, post the same text as a toast and stop the refresh spinner. The test waits for
 * the label to become visible and then checks all three outcomes. RulesTest shows that only an
 * UnknownHostException counts as no network, so a timeout would not satisfy this test.
 */
package top.ralvozo.hxaitianqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Job 5. Runs in its own JVM (see pom.xml), where the setting weather.api names a server that
 * does not resolve.
 */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkTest extends AppHarness {

    @Test
    public void unresolvableServerShowsNoNetwork() throws Exception {
        MainActivity activity = startMain().get();
        final TextView noNetwork = activity.findViewById(R.id.no_network);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return noNetwork.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("当前网络不可用", noNetwork.getText().toString());
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swiperefreshlayout)).isRefreshing());
    }
}
