/*
 * Callbacks a view implements to react when a request begins and ends.
 */
package top.ralvozo.hxaitianqi.mvpframe;

/**
 *
 * description  V基类
 */

public interface BaseView  {
    void onRequestStart();
    void onRequestEnd();
}
