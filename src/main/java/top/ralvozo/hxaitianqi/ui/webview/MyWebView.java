/*
 * Shows either the user agreement or the privacy page in a WebView, chosen by the "key" intent
 * extra. onCreate first shows a loading overlay, then binds the views and the back click. It then
 * loads a URL built from RetrofitConfig.getApiDomain() plus a fixed path, and attaches a
 * MyWebViewClient built with this activity. dismiss() closes the overlay.
 */
package top.ralvozo.hxaitianqi.ui.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import top.ralvozo.hxaitianqi.R;
import top.ralvozo.hxaitianqi.network.RetrofitConfig;
import top.ralvozo.hxaitianqi.util.MyLoading;
import top.ralvozo.hxaitianqi.util.MyWebViewClient;

public class MyWebView extends AppCompatActivity implements View.OnClickListener {
    private WebView webView;
    private String key;

    private ImageView mIm_back;
    private TextView mTv_title;
    private MyLoading myLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_webview);

        // May be null, as when opened from the privacy row in settings. TextUtils.equals returns
        // false for null, so the else branch runs.
        key = getIntent().getStringExtra("key");
        myLoading = new MyLoading.Builder(MyWebView.this)
                .setDimAmount(true)
                .create();
        myLoading.show();
        // Must run before the branch below, which uses webView and mTv_title.
        initView();
        initClick();

        // Only the exact value "agreement" selects the agreement page. Any other value, or none,
        // loads the privacy page.
        if (TextUtils.equals(key, "agreement")) {
            webView.loadUrl(RetrofitConfig.getApiDomain()+"weatherAPI/Manager/getAgreement");
            mTv_title.setText("用户协议");
        } else {
            webView.loadUrl(RetrofitConfig.getApiDomain()+"weatherAPI/Manager/getPrivacy");
            mTv_title.setText("隐私政策");
        }

        webView.setWebViewClient(new MyWebViewClient(MyWebView.this));
    }

    public void initView() {
        mIm_back = findViewById(R.id.toolbar_icon);
        mIm_back.setImageResource(R.mipmap.back);
        mTv_title = findViewById(R.id.toolbar_title);
        webView = findViewById(R.id.webview);
    }

    public void initClick() {
        mIm_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_icon) {
            finish();
        }
    }

    /**
     * Public so that other code holding this activity can close the overlay opened in onCreate.
     * MyWebViewClient is constructed with this activity.
     */
    public void dismiss() {
        myLoading.dismiss();
    }


}
