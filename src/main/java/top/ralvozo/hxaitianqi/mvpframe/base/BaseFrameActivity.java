/*
 * Base activity that, in onCreate, fills mPresenter from TUtil.getT with index 0 and mModel with
 * index 1. It then binds this activity, as the view, and the model into the presenter.
 */
package top.ralvozo.hxaitianqi.mvpframe.base;

import android.os.Bundle;

import top.ralvozo.hxaitianqi.common.BaseActivity;
import top.ralvozo.hxaitianqi.mvpframe.BaseModel;
import top.ralvozo.hxaitianqi.mvpframe.BasePresenter;
import top.ralvozo.hxaitianqi.mvpframe.BaseView;
import top.ralvozo.hxaitianqi.mvpframe.TUtil.TUtil;

/**
 *
 * description  MVP的BaseActivity，泛型为P层和M层的子类
 *
 */
public abstract class BaseFrameActivity<P extends BasePresenter,M extends BaseModel> extends BaseActivity implements BaseView {
    //P
    public P mPresenter;
    //M
    public M mModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = TUtil.getT(this,0);
        mModel=TUtil.getT(this,1);
        if(this instanceof BaseView) {
            // Runs after both getT calls, so the presenter gets the model just assigned; a null
            // mPresenter here would throw.
            mPresenter.setVM(this,mModel);
        }
    }

    /**
     * Empty defaults, so subclasses override only the request callback they need.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
}
