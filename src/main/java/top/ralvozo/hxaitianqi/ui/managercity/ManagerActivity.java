/*
 * Shows the user's saved cities in a two-column grid and lets them open a city, make it the
 * default, or delete it. On start the presenter loads the selected cities and calls back
 * refreshUi, which fills the lists field that the adapter also renders. The toolbar menu toggles
 * an edit mode by flipping each city's edit flag and swapping the edit and confirm icons. The item
 * callbacks pass lists and a position to the presenter, which changes that same list and then
 * calls refreshPage. Tapping a city returns to MainActivity with its name, pid, lat and lon as
 * extras.
 */
package top.ralvozo.hxaitianqi.ui.managercity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.ralvozo.hxaitianqi.MainActivity;
import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.database.CityInfo;
import top.ralvozo.hxaitianqi.mvpframe.base.BaseFrameActivity;
import top.ralvozo.hxaitianqi.ui.adapter.ManagerCityAdapter;
import top.ralvozo.hxaitianqi.ui.addcity.AddCityActivity;
import top.ralvozo.hxaitianqi.util.JLog;

/**
 * Description:城市管理界面
 */

public class ManagerActivity extends BaseFrameActivity<ManagerPresenter,ManagerModel>
        implements ManagerContract.View, View.OnClickListener {
    private Toolbar mToolbar;
    private TextView toolbarTitle;
    private ImageView toolbarIcon;
    private RecyclerView rv_managerCity;
    /**
     * Set only once onCreateOptionsMenu has run; refreshPage and the edit and confirm handlers
     * loop over it and would fail with a NullPointerException if it were still null.
     */
    private Menu mMenu;
    /**
     * Backing list for the adapter and for item positions; the presenter receives this same object
     * in setUserDefaultCity and deleteUserCity and edits it in place.
     */
    private List<CityInfo> lists = new ArrayList<>();
    private ManagerCityAdapter managerCityAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onRequestStart();
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        JLog.logi("ManagerActivity","onRequestStart");
        // The city list is delivered later through the main thread, so refreshUi runs after this
        // call returns rather than inside it.
        mPresenter.getUserSelectedCity();
    }

    @Override
    public void initView() {
        super.initView();
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        toolbarIcon = findViewById(R.id.toolbar_icon);
        toolbarIcon.setImageResource(R.mipmap.back);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("城市管理");
        rv_managerCity = findViewById(R.id.manager_city);
    }

    @Override
    public int getLayoutId(){
        return R.layout.ui_manager_city_activity;
    }

    @Override
    public void initLoad() {
        super.initLoad();
        managerCityAdapter = new ManagerCityAdapter(ManagerActivity.this, lists);
        managerCityAdapter.setOnItemClickListener(new ManagerCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(ManagerActivity.this,MainActivity.class);
                intent.putExtra("name",lists.get(position).getName());
                intent.putExtra("pid",lists.get(position).getPid());
                intent.putExtra("lat",lists.get(position).getLat());
                intent.putExtra("lon",lists.get(position).getLon());
                JLog.d("参数",lists.get(position).getName()+lists.get(position).getPid()
                +lists.get(position).getLat()+lists.get(position).getLon());
                // With CLEAR_TOP and SINGLE_TOP together, an existing MainActivity in the task is
                // brought forward and the activities above it are finished. That instance then
                // receives this intent instead of a new one being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }

            @Override
            public void setDefault(View view, int position) {
                mPresenter.setUserDefaultCity(lists,position);
            }

            @Override
            public void remove(View view, int position) {
                // pid is stored as a String and parsed here, so a non-numeric pid throws
                // NumberFormatException before the presenter is called.
                mPresenter.deleteUserCity(Integer.valueOf(lists.get(position).getPid()),lists,position);
            }
        });
        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager manager = new GridLayoutManager(this, 2,
                GridLayoutManager.VERTICAL, false);
        rv_managerCity.setLayoutManager(manager);
        rv_managerCity.setAdapter(managerCityAdapter);

    }

    @Override
    public void initListener() {
        super.initListener();
        toolbarIcon.setOnClickListener(this);
    }

    @Override
    public void refreshUi(List<CityInfo> cityInfos) {
        // Clearing and refilling lists keeps the same list object that the item callbacks and the
        // presenter work on, rather than replacing the reference.
        lists.clear();
        lists.addAll(cityInfos);
        managerCityAdapter.addmListItem(cityInfos);
    }

    @Override
    public void refreshPage(List<CityInfo> cityInfos) {
        // Leaves edit mode by hiding confirm and showing edit; the edit flags are not reset here,
        // since the presenter has already cleared them before calling.
        for (int i=0;i<mMenu.size();i++){
            if (mMenu.getItem(i).getItemId()==R.id.toolbar_confirm){
                mMenu.getItem(i).setVisible(false);
            }
            if (mMenu.getItem(i).getItemId()==R.id.toolbar_edit){
                mMenu.getItem(i).setVisible(true);
            }
        }
        managerCityAdapter.addmListItem(cityInfos);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.toolbar_icon){
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        mMenu=menu;
        getMenuInflater().inflate(R.menu.toolbar_right, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()){
            case R.id.toolbar_add:
                startActivity(new Intent(ManagerActivity.this,AddCityActivity.class));
                break;
            case R.id.toolbar_edit:
                for (int i=0;i<mMenu.size();i++){
                    if (mMenu.getItem(i).getItemId()==R.id.toolbar_edit){
                        mMenu.getItem(i).setVisible(false);
                    }
                    if (mMenu.getItem(i).getItemId()==R.id.toolbar_confirm){
                        mMenu.getItem(i).setVisible(true);
                    }
                }
                // Edit mode is only applied to the items when there are at least two cities: with
                // a single city the icons still swap, but its edit flag stays false.
                if (lists.size()>1){
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).setEdit(true);
                    }
                    managerCityAdapter.addmListItem(lists);
                }
                break;
            case R.id.toolbar_confirm:
                for (int i=0;i<mMenu.size();i++){
                    if (mMenu.getItem(i).getItemId()==R.id.toolbar_confirm){
                        mMenu.getItem(i).setVisible(false);
                    }
                    if (mMenu.getItem(i).getItemId()==R.id.toolbar_edit){
                        mMenu.getItem(i).setVisible(true);
                    }
                }
                if (lists.size()>1){
                    for (int i = 0; i < lists.size(); i++) {
                        lists.get(i).setEdit(false);
                    }
                    managerCityAdapter.addmListItem(lists);
                }
                break;
            default:
                break;
        }
        // Every item, including unknown ones, is reported as handled, and the value returned by
        // super is ignored.
        return true;
    }
}
