/*
 * Fragment counterpart of the frame activity. In onCreate it fills mPresenter and mModel from
 * TUtil.getT with indexes 0 and 1, then binds this fragment and the model into the presenter. It
 * declares BaseView without bodies, so concrete subclasses must implement both request callbacks.
 */
package top.ralvozo.hxaitianqi.mvpframe.base;

import android.os.Bundle;

import top.ralvozo.hxaitianqi.common.BaseFragment;
import top.ralvozo.hxaitianqi.mvpframe.BaseModel;
import top.ralvozo.hxaitianqi.mvpframe.BasePresenter;
import top.ralvozo.hxaitianqi.mvpframe.BaseView;
import top.ralvozo.hxaitianqi.mvpframe.TUtil.TUtil;

/**
 * description  Fragment基类
 */
public abstract class BaseFrameFragment<P extends BasePresenter,M extends BaseModel> extends BaseFragment implements BaseView {
    //P
    public P mPresenter;
    //M
    public M mModel;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = TUtil.getT(this,0);
        mModel=TUtil.getT(this,1);
        if(this instanceof BaseView) {
            mPresenter.setVM(this,mModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
