package top.ralvozo.hxaitianqi.mvpframe;

/**
 *
 * description  MODEl基类
 */

public interface BaseModel {
}
