/*
 * Inflates a subclass's layout ahead of time and returns that same view from onCreateView. Once
 * the view exists, the BaseFunc hooks run one after another.
 */
package top.ralvozo.hxaitianqi.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import top.ralvozo.hxaitianqi.util.JLog;

/**
 * Fragment base: the subclass sets its layout in onCreate with setContentView, onCreateView hands
 * that view out, and the hooks then run once in BaseActivity's order.
 */
public abstract class BaseFragment extends Fragment implements BaseFunc {

    protected View mContentView;

    public void setContentView(int layoutId) {
        // Inflated with a null parent, so the root's layout_ params are not resolved against a
        // container. This must run before onCreateView, or that method returns null and the
        // fragment has no view.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflater and container passed in are ignored; the view comes only from
        // setContentView.
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData comes before initView, so views can be filled from data prepared first.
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
        JLog.logi("BaseFragment", "initData");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initLoad() {
    }
}
