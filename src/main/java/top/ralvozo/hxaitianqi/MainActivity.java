/*
 * Hosts two fragments from the layout, showing the splash one first; dismissSplash swaps to the
 * main page. When the activity is reopened with a new intent, the region's name, id and
 * coordinates from its extras go to the main page's update.
 */
package top.ralvozo.hxaitianqi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import top.ralvozo.hxaitianqi.splash.SplashFragment;
import top.ralvozo.hxaitianqi.ui.main.MainPageFragment;
import top.ralvozo.hxaitianqi.util.JLog;
import top.ralvozo.hxaitianqi.util.NetWorkUtils;

/**
 * 天气 主页面
 */
public class MainActivity extends AppCompatActivity {

    private SplashFragment fm_splash;
    private MainPageFragment fm_home;
    private FragmentManager fragmentManager;
    private boolean isLocated;
    private String name;//地区名
    private String pid;//地区id
    private String lat;//地区纬度
    private String lon;//地区经度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        initView();
        NetWorkUtils.networkAvailable(this);//判断是否有网
    }

    /**
     * 初始化视图 fm_splash显示启动页
     */
    public void initView() {
        // Both fragments are looked up in the inflated layout, so setContentView must run before
        // initView.
        fm_splash = (SplashFragment) fragmentManager.findFragmentById(R.id.fm_splash);
        fm_home = (MainPageFragment) fragmentManager.findFragmentById(R.id.fm_home);
        showSplash();
    }

    public void showSplash() {
        fragmentManager.beginTransaction().show(fm_splash).hide(fm_home).commit();
    }

    public void dismissSplash() {
        // commitAllowingStateLoss lets the swap happen even after state is saved, where commit
        // would throw.
        fragmentManager.beginTransaction().show(fm_home).hide(fm_splash).commitAllowingStateLoss();

    }

    //接收重新回到该页面时带过来的参数
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JLog.logi("onNewItent", "跳回来了");
        // Later getIntent calls then return this intent rather than the launching one.
        setIntent(intent);/*替换intent*/
        name = intent.getStringExtra("name");
        pid = intent.getStringExtra("pid");
        lon = intent.getStringExtra("lon");
        lat = intent.getStringExtra("lat");
        // Only a pid of "-1" marks a located city; null or any other value sets isLocated false.
        if (TextUtils.equals(pid, "-1")) {
            isLocated = true;//是定位添加的城市
        } else {
            isLocated = false;
        }
        fm_home.update(name, pid, lon, lat, isLocated);//更新主页数据
    }
}
