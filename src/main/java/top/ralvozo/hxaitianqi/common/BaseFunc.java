/*
 * Four setup hooks that BaseActivity calls, in a fixed order, from onCreate.
 */
package top.ralvozo.hxaitianqi.common;

public interface BaseFunc {
    void initView();
    void initData();
    void initListener();
    void initLoad();
}
