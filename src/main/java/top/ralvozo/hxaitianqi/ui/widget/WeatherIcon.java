/*
 * Lookup tables that turn weather codes and air-quality levels into drawables and short Chinese
 * ratings for display. The methods share no state, and each one falls back to a neutral value for
 * input it does not know.
 */
package top.ralvozo.hxaitianqi.ui.widget;

import top.ralvozo.hxaitianqi.R;

public class WeatherIcon {

    /**
     * 根据不同天气获取对应的图标资源
     */
    public static int getIcon(String iconstr) {
        // Keys are upper-case condition codes, matched exactly; a null code throws a
        // NullPointerException from the string switch.
        switch (iconstr) {
            case "PARTLY_CLOUDY_DAY":
                return R.drawable.partly_cloudy_day;
            case "CLOUDY":
                return R.drawable.cloudy;
            case "CLEAR_NIGHT":
                return R.drawable.clear_night;
            case "PARTLY_CLOUDY_NIGHT":
                return R.drawable.partly_cloudy_night;
            case "CLEAR_DAY":
                return R.drawable.clear_day;
            case "LIGHT_RAIN":
                return R.drawable.light_rain;
            case "MODERATE_RAIN":
                return R.drawable.moderate_rain;
            case "HEAVY_RAIN":
                return R.drawable.heavy_rain;
            case "STORM_RAIN":
                return R.drawable.storm_rain;
            case "LIGHT_SNOW":
                return R.drawable.light_snow;
            case "MODERATE_SNOW":
                return R.drawable.moderate_snow;
            case "HEAVY_SNOW":
                return R.drawable.heavy_snow;
            case "STORM_SNOW":
                return R.drawable.storm_snow;
            case "DUST":
                return R.drawable.dust;
            case "SAND":
                return R.drawable.sand;
            case "WIND":
                return R.drawable.wind;
            // All three haze strengths fall through to one shared drawable.
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                return R.drawable.haze;
            case "FOG":
                return R.drawable.fog;
            // An unknown or misspelled code shows the "none" drawable and does not throw.
            default:
                return R.drawable.none;
        }
    }

    /**
     * 根据AQI质量的等级获取对应的背景资源
     */
    public static int getAqiBg(int level) {
        // Uses the same 1 to 6 scale as getAqiString, so a level's background and its label always
        // stay in step.
        switch (level) {
            case 1:
                return R.drawable.aqi_level_1;
            case 2:
                return R.drawable.aqi_level_2;
            case 3:
                return R.drawable.aqi_level_3;
            case 4:
                return R.drawable.aqi_level_4;
            case 5:
                return R.drawable.aqi_level_5;
            case 6:
                return R.drawable.aqi_level_6;
            // Zero, negative and out-of-range levels all use the level-0 background.
            default:
                return R.drawable.aqi_level_0;
        }
    }

    /**
     * 返回对应的评分
     */
    public static String getAqiString(int level) {
        // Labels run from best (1) to worst (6).
        switch (level) {
            case 1:
                return "优";
            case 2:
                return "良";
            case 3:
                return "轻度";
            case 4:
                return "中度";
            case 5:
                return "重度";
            case 6:
                return "严重";
            default:
                // Any level outside 1 to 6 yields "N/A".
                return "N/A";
        }
    }
}
