/*
 * Maps an air-quality level from 1 to 6 to its level icon drawable; the result is cached in a
 * static field that the lookup overwrites.
 */
package top.ralvozo.hxaitianqi.ui.widget;

import top.ralvozo.hxaitianqi.R;

public class AqiIcon {
    /**
     * Holds the last matched resource id; it starts at 0 and is shared by every call.
     */
    private static int icon;

    /**
     * 根据等级获取对应的AQI等级图标
     */
    public static int getAQIIcon(int level) {
        // Levels outside 1 to 6 leave the field untouched, so the call returns the previous
        // result, or 0 if no level has matched yet.
        switch (level) {
            case 1:
                icon = R.drawable.lv1;
                break;
            case 2:
                icon = R.drawable.lv2;
                break;
            case 3:
                icon = R.drawable.lv3;
                break;
            case 4:
                icon = R.drawable.lv4;
                break;
            case 5:
                icon = R.drawable.lv5;
                break;
            case 6:
                icon = R.drawable.lv6;
                break;
        }
        return icon;
    }
}
