/*
 * Template for activities. onCreate sets the layout from getLayoutId, then calls initData,
 * initView, initListener and initLoad in that order. Subclasses may override any of these hooks,
 * but must supply getLayoutId.
 */
package top.ralvozo.hxaitianqi.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import top.ralvozo.hxaitianqi.util.JLog;

public abstract class BaseActivity extends AppCompatActivity implements BaseFunc {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
        initView();
        initListener();
        initLoad();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        JLog.logi("BaseActivity", "initData");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initLoad() {
    }


    public abstract int getLayoutId();
}
