/*
 * Settings screen that turns taps on its rows into navigation, dialogs or closing the screen.
 * BaseActivity takes the layout from getLayoutId and calls the init hooks. initView looks up the
 * toolbar and rows, initListener makes this activity the click handler for each, and onClick
 * dispatches on the tapped view's id. Both legal rows open MyWebView, but only the agreement row
 * passes the "key" extra; the privacy row relies on MyWebView treating a missing key as the
 * privacy page.
 */
package top.ralvozo.hxaitianqi.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import top.ralvozo.hxaitianqi.BuildConfig;
import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.common.BaseActivity;
import top.ralvozo.hxaitianqi.ui.calendar.CalendarActivity;
import top.ralvozo.hxaitianqi.ui.warminfo.WarminfoActivity;
import top.ralvozo.hxaitianqi.ui.webview.MyWebView;
import top.ralvozo.hxaitianqi.util.MyDialog;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIm_toolbarIcon;
    private RelativeLayout mRl_warmInfo;
    private RelativeLayout mRl_calendar;
    private RelativeLayout mRl_version_wrap;
    private RelativeLayout mRl_webview_agreement;
    private RelativeLayout mRl_webview_privacy;
    private RelativeLayout mRl_setIdea;
    /**
     * Looked up in initView but never given a click listener, so it is display only.
     */
    private RelativeLayout mRl_version_type;
    private TextView mTv_toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_setting_activity;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        mIm_toolbarIcon = findViewById(R.id.toolbar_icon);
        mTv_toolbarTitle = findViewById(R.id.toolbar_title);

        mIm_toolbarIcon.setImageResource(R.mipmap.back);
        mTv_toolbarTitle.setText("设置");

        mRl_warmInfo = findViewById(R.id.warm_info);
        mRl_version_wrap = findViewById(R.id.version_wrap);

        mRl_webview_agreement = findViewById(R.id.webview_agreement);
        mRl_webview_privacy = findViewById(R.id.webview_privacy);

        mRl_calendar = findViewById(R.id.calendar);
        mRl_setIdea = findViewById(R.id.set_idea);

        mRl_version_type = findViewById(R.id.version_type);

        // The row is made visible only when BuildConfig.debug is true; otherwise it keeps whatever
        // visibility the layout gives it.
        if (BuildConfig.debug) {
            mRl_version_type.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Relies on initView having already assigned every field used here; a field still null at
        // this point would throw NullPointerException.
        mIm_toolbarIcon.setOnClickListener(this);
        mRl_warmInfo.setOnClickListener(this);
        mRl_version_wrap.setOnClickListener(this);
        mRl_webview_agreement.setOnClickListener(this);
        mRl_webview_privacy.setOnClickListener(this);
        mRl_calendar.setOnClickListener(this);
        mRl_setIdea.setOnClickListener(this);
    }

    @Override
    public void initLoad() {
        super.initLoad();
    }

    @Override
    public void onClick(View view) {
        // Any id without a case, such as version_type, which has no listener anyway, falls to
        // default and nothing happens.
        int id = view.getId();
        switch (id) {
            case R.id.toolbar_icon:
                finish();
                break;
            // The braces give each case its own scope, so several cases can each declare a local
            // named intent.
            case R.id.warm_info: {
                Intent intent = new Intent(SettingActivity.this, WarminfoActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.calendar: {
                Intent intent = new Intent(SettingActivity.this, CalendarActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.version_wrap: {
                // Fixed title and message with an empty positive-button handler, so this dialog
                // only shows text and triggers no action.
                new MyDialog.Builder(SettingActivity.this)
                        .setTitle("版本V1.0")
                        .setMessage("当前为最新版本")
                        .setCancelOutside(true)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .create().show();
            }
            break;
            case R.id.webview_agreement: {
                Intent intent = new Intent(SettingActivity.this, MyWebView.class);
                intent.putExtra("key", "agreement");
                startActivity(intent);
            }
            break;
            // No "key" extra is added, so MyWebView reads null, its TextUtils.equals check fails,
            // and it loads the privacy page.
            case R.id.webview_privacy: {
                Intent intent = new Intent(SettingActivity.this, MyWebView.class);
                startActivity(intent);
            }
            break;

            case R.id.set_idea:
                setIdeaEmail();
                break;
            default:
                break;

        }
    }

    /**
     * Shows the feedback address as the dialog title. The positive button's own handler only shows
     * a success toast. Whatever setCopyTitle(true) does happens inside MyDialog, and the negative
     * button's handler is empty.
     */
    private void setIdeaEmail() {
        new MyDialog.Builder(SettingActivity.this)
                .setTitle("feedback@mail.example")
                .setPositiveButton("一键复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(SettingActivity.this,"成功复制邮件地址",Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setCopyTitle(true)
                .setCancelOutside(true)
                .create().show();
    }
}
