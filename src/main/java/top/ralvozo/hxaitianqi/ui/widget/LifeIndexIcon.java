/*
 * Maps a life-index type key, such as "dressing" or "ultraviolet", to its icon resource, with a
 * fallback drawable for unknown keys.
 */
package top.ralvozo.hxaitianqi.ui.widget;

import top.ralvozo.hxaitianqi.R;

public class LifeIndexIcon {

    /**
     * 根据生活指数类型，获取不同类型的图标资源
     */
    public static int getIcon(String type) {
        // Matching is exact and case-sensitive, so "CarWashing" falls to the default; a null type
        // throws a NullPointerException from the string switch.
        switch (type) {
            case "carWashing":
                return R.mipmap.carwashing;
            case "dressing":
                return R.mipmap.dressing;
            case "coldRisk":
                return R.mipmap.coldrisk;
            case "comfort":
                return R.mipmap.comfort;
            case "apparent":
                return R.mipmap.apparent;
            case "ultraviolet":
                return R.mipmap.ultraviolet;
            default:
                return R.drawable.none;
        }
    }
}
