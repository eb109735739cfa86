/*
 * Base presenter holding the view and model that setVM binds; subclasses use them through mView
 * and mModel.
 */
package top.ralvozo.hxaitianqi.mvpframe;

import android.content.Context;

/**
 *
 * description  P基类
 */

public abstract class  BasePresenter <M,V>{
    public Context context;
    public V mView;
    public M mModel;
    //绑定
    public void setVM(V v,M m){
        this.mView=v;
        this.mModel=m;
    }

}
