/*
 * Checks network reachability in two ways and classifies failed requests. isNetworkAvailable
 * inspects the active network's transports and shows a toast, networkAvailable scans all networks
 * for a connected one and logs the result, and rxNoNetwork decides whether a thrown error means
 * the host could not be resolved.
 */
package top.ralvozo.hxaitianqi.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import java.net.UnknownHostException;

public class NetWorkUtils {
    /**
     * Needs API 23 because of getActiveNetwork; each outcome also shows a long toast, so call it
     * on the main thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = conn.getActiveNetwork();
        NetworkCapabilities networkCapabilities = conn.getNetworkCapabilities(network);
        // Null capabilities means there is no active network, for example in airplane mode.
        if (networkCapabilities == null) {
            Toast.makeText(mContext,"网络不可用",Toast.LENGTH_LONG).show();
            return false;
        }
        // Cellular is checked first, so a network that has both cellular and Wi-Fi transports
        // reports as mobile.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {//是否存在蜂窝网络
            Toast.makeText(mContext,"当前使用移动网络",Toast.LENGTH_LONG).show();
            return true;
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {//是否使用WIFI网络
            Toast.makeText(mContext,"wifi",Toast.LENGTH_LONG).show();
            return true;
        }
        // An active network with only another transport, such as Ethernet or VPN, counts as
        // unavailable here.
        return false;
    }

    public static boolean networkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] infos = manager.getAllNetworkInfo();
        if (infos != null) {
            // Returns true on the first network in the CONNECTED state, whatever its type; a null
            // or empty array falls through to false.
            for (int i = 0; i < infos.length; i++) {
                //判断当前网络状态是否为连接状态
                if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                    JLog.logi("networkAvailable", "网络可用");
                    return true;
                }
            }
        }
        JLog.logi("networkAvailable", "网络不可以用，请检查网络设备");
        return false;
    }
    public static boolean rxNoNetwork(Throwable throwable){
        // instanceof also accepts subclasses of UnknownHostException, and a null throwable returns
        // false.
        if (throwable instanceof UnknownHostException) return true;
        else return false;
    }
}
