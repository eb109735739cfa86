/*
 * Holds one city's weather answer as read-only objects. The top level carries the city's id, name,
 * date and position, and nests the current conditions, an alert, per-day and per-hour lists,
 * sunrise and sunset, the lunar date, pollutant readings and life indexes. No field has a setter
 * or is assigned in this code, so values arrive only by reflection when the answer is parsed. Aqi
 * is shared by the current, hourly and daily parts, and Nongli also serves NongliResult.
 */
package top.ralvozo.hxaitianqi.bean;

import java.util.List;

/**
 * Weather of one city, as getWeatherInfo answers it.
 */
public class WeatherResult {

    private String pid;
    private String district;
    private String today;
    private String lon;
    private String lat;
    /**
     * Each object field below, Realtime, AlertInfo and Astro included, is null when the answer
     * leaves its key out, so callers check before reading into it.
     */
    private Realtime realtime;
    private AlertInfo alert;
    /**
     * The list fields are null, not empty, when the answer omits them; code that loops over
     * latest, hourly, daily, airQuality or lifeIndex has to guard for that.
     */
    private List<Latest> latest;
    private Astro astro;
    private List<Hourly> hourly;
    private List<Daily> daily;
    /**
     * Typed as this file's Nongli, the same class NongliResult nests, so changing a Nongli field
     * changes what both answers can carry.
     */
    private Nongli nongli;
    private List<AirQuality> airQuality;
    private List<LifeIndex> lifeIndex;

    public String getPid() {
        return pid;
    }

    public String getDistrict() {
        return district;
    }

    public String getToday() {
        return today;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public Realtime getRealtime() {
        return realtime;
    }

    public AlertInfo getAlert() {
        return alert;
    }

    public List<Latest> getLatest() {
        return latest;
    }

    public Astro getAstro() {
        return astro;
    }

    public List<Hourly> getHourly() {
        return hourly;
    }

    public List<Daily> getDaily() {
        return daily;
    }

    public Nongli getNongli() {
        return nongli;
    }

    public List<AirQuality> getAirQuality() {
        return airQuality;
    }

    public List<LifeIndex> getLifeIndex() {
        return lifeIndex;
    }

    /**
     * Current weather; every field that goes to a TextView is a String.
     */
    public static class Realtime {

        private String ctime;
        private String temperature;
        private String skycon;
        private String skyconStr;
        private String direction;
        private String windlevel;
        private String humidity;
        /**
         * Unlike the other Realtime fields this is an object, not a String; read its value and
         * level only after checking that aqi itself is not null.
         */
        private Aqi aqi;

        public String getCtime() {
            return ctime;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getSkycon() {
            return skycon;
        }

        public String getSkyconStr() {
            return skyconStr;
        }

        public String getDirection() {
            return direction;
        }

        public String getWindlevel() {
            return windlevel;
        }

        public String getHumidity() {
            return humidity;
        }

        public Aqi getAqi() {
            return aqi;
        }
    }

    /**
     * AQI value, its text (优, 良 ...) and its level 1 to 6.
     */
    public static class Aqi {

        /**
         * value and level are primitives, so a missing key leaves 0. A level of 0 lies outside the
         * range 1 to 6, which lets code tell "no level sent" from a real level.
         */
        private int value;
        private String aqi;
        private int level;

        public int getValue() {
            return value;
        }

        public String getAqi() {
            return aqi;
        }

        public int getLevel() {
            return level;
        }
    }

    /**
     * Weather alert; status "ok" when the city has one.
     */
    public static class AlertInfo {

        /**
         * A String checked against "ok" per the class comment; when the answer has no alert
         * fields, status and every other field here stay null.
         */
        private String status;
        private String alertId;
        private String title;
        private String titleSub;
        private String description;
        private String source;
        private String ctime;
        private String area;
        /**
         * Same fields as the Room entity database.AlertInfo except status, which that table does
         * not keep; the two classes share a simple name, so imports decide which one is meant.
         */
        private String contentStatus;

        public String getStatus() {
            return status;
        }

        public String getAlertId() {
            return alertId;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleSub() {
            return titleSub;
        }

        public String getDescription() {
            return description;
        }

        public String getSource() {
            return source;
        }

        public String getCtime() {
            return ctime;
        }

        public String getArea() {
            return area;
        }

        public String getContentStatus() {
            return contentStatus;
        }
    }

    /**
     * One of the latest days.
     */
    public static class Latest {

        private String date;
        /**
         * Temperatures here are Strings for text; Latest keeps no floats, so only Daily can feed
         * the chart.
         */
        private String temperatureMax;
        private String temperatureMin;
        private String skycon;
        /**
         * Spelt skyconstr with a lowercase s, unlike skyconStr in Realtime and Daily, so the
         * answer's key for it must match this spelling.
         */
        private String skyconstr;

        public String getDate() {
            return date;
        }

        public String getTemperatureMax() {
            return temperatureMax;
        }

        public String getTemperatureMin() {
            return temperatureMin;
        }

        public String getSkycon() {
            return skycon;
        }

        public String getSkyconstr() {
            return skyconstr;
        }
    }

    public static class Astro {

        /**
         * Kept as the Strings the answer sends; nothing in this class parses them into times.
         */
        private String sunrise;
        private String sunset;

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }
    }

    public static class Hourly {

        private String datetime;
        private String temperature;
        private String skycon;
        private String windSpeed;
        /**
         * Each hour has its own Aqi, read through the same value, text and level fields as in
         * Realtime and Daily.
         */
        private Aqi aqi;

        public String getDatetime() {
            return datetime;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getSkycon() {
            return skycon;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public Aqi getAqi() {
            return aqi;
        }
    }

    /**
     * Numbers for the temperature chart.
     */
    public static class Temperatures {

        /**
         * Both floats read 0.0 when the answer omits them, and a chart would plot that as a real
         * zero-degree point rather than a gap.
         */
        private float daytime;
        private float night;

        public float getDaytime() {
            return daytime;
        }

        public float getNight() {
            return night;
        }
    }

    /**
     * One day's forecast. Day and night each carry a sky code and its text, and the temperature
     * appears twice: as Strings for text and as the floats in temperatures for the chart.
     */
    public static class Daily {

        private String date;
        private String week;
        private String skyconDaytime;
        private String skyconDaytimeStr;
        private String skyconNight;
        private String skyconNightStr;
        private String temperatureDaytime;
        private String temperatureNight;
        /**
         * Can be null while temperatureDaytime and temperatureNight are still set, since the two
         * come from separate keys of the answer.
         */
        private Temperatures temperatures;
        private String windDirection;
        private String windSpeed;
        private Aqi aqi;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getSkyconDaytime() {
            return skyconDaytime;
        }

        public String getSkyconDaytimeStr() {
            return skyconDaytimeStr;
        }

        public String getSkyconNight() {
            return skyconNight;
        }

        public String getSkyconNightStr() {
            return skyconNightStr;
        }

        public String getTemperatureDaytime() {
            return temperatureDaytime;
        }

        public String getTemperatureNight() {
            return temperatureNight;
        }

        public Temperatures getTemperatures() {
            return temperatures;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public Aqi getAqi() {
            return aqi;
        }
    }

    /**
     * Lunar month and day, with the date and week of that day.
     */
    public static class Nongli {

        private String nMonth;
        private String nDate;
        private String time;
        private String week;

        public String getnMonth() {
            return nMonth;
        }

        public String getnDate() {
            return nDate;
        }

        public String getTime() {
            return time;
        }

        public String getWeek() {
            return week;
        }
    }

    /**
     * One pollutant reading.
     */
    public static class AirQuality {

        private String name_en;
        private String name_cn;
        /**
         * value is a String, so each reading keeps whatever format the answer sends; anything
         * comparing readings has to parse it first.
         */
        private String value;

        public String getName_en() {
            return name_en;
        }

        public String getName_cn() {
            return name_cn;
        }

        public String getValue() {
            return value;
        }
    }

    public static class LifeIndex {

        /**
         * icon is kept as the String sent; title and desc are the text shown for one index.
         */
        private String icon;
        private String title;
        private String desc;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
