/*
 * Once WebView reports a page finished, runs the default handling and then closes the loading view
 * of the MyWebView it was built with.
 */
package top.ralvozo.hxaitianqi.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import top.ralvozo.hxaitianqi.ui.webview.MyWebView;

/**
 * 页面加载完成后关闭 MyWebView 的加载框
 */
public class MyWebViewClient extends WebViewClient {
    private MyWebView myWebView;

    public MyWebViewClient(MyWebView myWebView) {
        this.myWebView = myWebView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        myWebView.dismiss();
    }
}
