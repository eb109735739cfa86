/*
 * Screen for picking a city to add, offering a three-column grid of hot cities, a live search list
 * and a button that locates the device. The presenter fetches hot cities when the screen starts
 * and searches on every non-empty edit of the search box. It answers through refreshHotCity,
 * refreshSearchResult or onRequestError. Each pick, from the grid, the search list or a location
 * fix, goes to MainActivity as name, pid, lon and lat extras with clear-top and single-top flags.
 * Locating needs GPS on and location permission; otherwise a dialog asks for the permission first.
 */
package top.ralvozo.hxaitianqi.ui.addcity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import top.ralvozo.hxaitianqi.MainActivity;
import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.bean.HotCity;
import top.ralvozo.hxaitianqi.mvpframe.base.BaseFrameActivity;
import top.ralvozo.hxaitianqi.ui.adapter.HotCityAdapter;
import top.ralvozo.hxaitianqi.ui.adapter.SearchContentAdapter;
import top.ralvozo.hxaitianqi.ui.widget.AmapLocationUtil;
import top.ralvozo.hxaitianqi.ui.widget.SearchEditor;
import top.ralvozo.hxaitianqi.util.JLog;
import top.ralvozo.hxaitianqi.util.MyDialog;
import top.ralvozo.hxaitianqi.util.MyLoading;

public class AddCityActivity extends BaseFrameActivity<AddCityPresenter, AddCityModel>
        implements AddCityContract.View, View.OnClickListener {

    private Toolbar mToolbar;
    private ImageView mIm_imageIcon;
    private TextView mTv_toobarTitle;
    private RecyclerView rv_hotCity;
    private HotCityAdapter hotCityAdapter;
    /**
     * Hot cities in the order the grid shows them; the grid click handler indexes this list by
     * position.
     */
    private List<HotCity.CityBean> lists = new ArrayList<>();
    private SearchEditor searchEditor;

    private LinearLayout ll_searchResult;
    private RecyclerView rv_searchContent;
    private SearchContentAdapter searchContentAdapter;
    /**
     * The activity's copy of the last search result. The search adapter holds its own copy in the
     * same order, so a tapped position points to the same entry here.
     */
    private List<HotCity.CityBean> searchResultList = new ArrayList<>();

    private MyLoading myLoading;

    private TextView tv_cancel;
    private TextView mTv_setLocal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hot cities are requested as soon as the activity is created.
        onRequestStart();
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        mPresenter.getHotCity();

        myLoading = new MyLoading.Builder(this).setDimAmount(true).create();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_add_city_activity;
    }

    @Override
    public void initView() {
        super.initView();
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mIm_imageIcon = findViewById(R.id.toolbar_icon);
        mIm_imageIcon.setImageResource(R.mipmap.back);
        mTv_toobarTitle = findViewById(R.id.toolbar_title);
        mTv_toobarTitle.setText("设置城市");
        rv_hotCity = findViewById(R.id.hot_city);

        searchEditor = findViewById(R.id.search_tool);

        ll_searchResult = findViewById(R.id.search_result);
        rv_searchContent = findViewById(R.id.search_content);
        tv_cancel = findViewById(R.id.cancel);
        mTv_setLocal = findViewById(R.id.set_local);
    }

    @Override
    public void initLoad() {
        super.initLoad();

        searchEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                JLog.i("AddCityActivity",editable.toString());
                // An empty box hides the result panel without querying. Every other change sends a
                // new search with the full current text, so typing "abc" one letter at a time
                // sends three requests.
                if(TextUtils.isEmpty(editable)){
                    ll_searchResult.setVisibility(View.GONE);
                }else{
                    ll_searchResult.setVisibility(View.VISIBLE);
                    mPresenter.getSearchResult(editable.toString());
                }
            }
        });

        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rv_hotCity.setLayoutManager(layoutManager);
        hotCityAdapter = new HotCityAdapter(this, lists);
        rv_hotCity.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new HotCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(AddCityActivity.this, MainActivity.class);
                intent.putExtra("pid", lists.get(position).getPid());
                intent.putExtra("name", lists.get(position).getName());
                intent.putExtra("lon", lists.get(position).getLon());
                intent.putExtra("lat", lists.get(position).getLat());
                JLog.i("addCity onItemClick", lists.get(position).getPid() + "-"+ lists.get(position).getName() +"-"+ lists.get(position).getLon() +"-"+ lists.get(position).getLat());
                // With both flags, an existing MainActivity in the task is brought to the front
                // and the activities above it are finished. It then receives this intent through
                // onNewIntent instead of being created again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });


        searchContentAdapter = new SearchContentAdapter(this,searchResultList);
        LinearLayoutManager contentLayout = new LinearLayoutManager(this);
        contentLayout.setOrientation(RecyclerView.VERTICAL);
        rv_searchContent.setLayoutManager(contentLayout);
        rv_searchContent.setAdapter(searchContentAdapter);
        searchContentAdapter.setOnItemClickListener(new SearchContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(AddCityActivity.this, MainActivity.class);
                intent.putExtra("name", searchResultList.get(position).getName());
                intent.putExtra("pid", searchResultList.get(position).getPid());
                intent.putExtra("lon", searchResultList.get(position).getLon());
                intent.putExtra("lat", searchResultList.get(position).getLat());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mIm_imageIcon.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        mTv_setLocal.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon and the cancel text fall through to the same finish.
            case R.id.toolbar_icon:
            case R.id.cancel:
                finish();
                break;
            case R.id.set_local:
                setLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshHotCity(HotCity hotCity) {
        // Refills lists in place and hands it to the adapter; the grid click handler reads
        // positions from this same list.
        lists.clear();
        lists.addAll(hotCity.getData());
        hotCityAdapter.setmList(lists);
    }

    @Override
    public void refreshSearchResult(HotCity hotCity) {
        // Same in-place refill for search results; SearchContentAdapter.setmList then copies it
        // into the adapter's own list.
        searchResultList.clear();
        searchResultList.addAll(hotCity.getData());
        searchContentAdapter.setmList(searchResultList);
    }

    @Override
    public void onRequestError() {
        Toast.makeText(AddCityActivity.this, "加载失败，稍后再试", Toast.LENGTH_SHORT).show();
    }

    private AmapLocationUtil amapLocationUtil;
    /**
     * Starts locating at once only when GPS is on and permission is held; if either is missing,
     * the permission dialog is shown instead.
     */
    public void setLocation(){
        JLog.logi("AmapLocationUtil.getGpsStatus", AmapLocationUtil.getGpsStatus(this) + "");
        if(AmapLocationUtil.getGpsStatus(this) && AmapLocationUtil.getPermission(this)){
            startLocation();
        }else{
            noticeToLocation();
        }
    }
    public void startLocation(){
        // A helper from an earlier tap is released before it is replaced.
        if(amapLocationUtil != null){
            amapLocationUtil.destroyLocation();
        }
        amapLocationUtil = new AmapLocationUtil(getApplicationContext());
        amapLocationUtil.initLocation();
        amapLocationUtil.startLocation();
        amapLocationUtil.setOnCallBackLinstener(new AmapLocationUtil.onCallBackListener() {
            @Override
            public void onSuccess(AmapLocationUtil.AreaInfo areaInfo) {
                // The first fix is enough, so updates are stopped and the helper is released
                // before leaving the screen.
                amapLocationUtil.stopLocation();
                amapLocationUtil.destroyLocation();

                Intent intent = new Intent(AddCityActivity.this, MainActivity.class);
                // The name joins city and district with a hyphen, for example "CityA-DistrictB".
                // pid is the fixed string "-1" instead of an id taken from a list entry.
                intent.putExtra("name", areaInfo.getCity() + "-" + areaInfo.getDistrict());
                intent.putExtra("pid", "-1");
                intent.putExtra("lon", areaInfo.getLongitude());
                intent.putExtra("lat", areaInfo.getLatitude());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            @Override
            public void onFailure(AMapLocation aMapLocation) {
                // Failure only stops updates. Release is left to the next tap or onDestroy.
                amapLocationUtil.stopLocation();
                Toast.makeText(AddCityActivity.this, "定位失败，稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows a two-button dialog: cancel does nothing, while the positive button requests coarse
     * and fine location and starts locating only if both are granted.
     */
    public void noticeToLocation(){
        new MyDialog.Builder(this).setMessage("开启定位权限").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PermissionX.init(AddCityActivity.this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // A partial grant, such as coarse without fine, leaves locating unstarted.
                        if(allGranted){
                            startLocation();
                        }
                    }
                });
            }
        }).create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases a helper that is still held when the screen goes away.
        if(amapLocationUtil != null){
            amapLocationUtil.destroyLocation();
        }
    }
}
