/*
 * Plain data holder for a city's weather response. An outer wrapper carries a status code, a
 * message and a CityWeatherBean payload. The nested bean pairs display values (name, sky condition
 * codes, temperatures) with location fields and list state. There is no logic: each accessor reads
 * or writes one field directly, so any conversion or check is left to the code that fills or reads
 * it.
 */
package top.ralvozo.hxaitianqi.bean;

public class CityWeather {

    private int status;
    private String msg;
    private CityWeatherBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public CityWeatherBean getData() {
        return data;
    }

    public void setData(CityWeatherBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer CityWeather instance.
     */
    public static class CityWeatherBean {

        private String name;
        private String skycon;
        private String skyconStr;
        /**
         * tempRange and temperature are kept as Strings, so any formatting, such as units or a
         * separator, is whatever the caller stored; nothing here parses them.
         */
        private String tempRange;
        private String temperature;
        /**
         * Starts false on every new bean, and only setEdit changes it. Because the accessors are
         * named isEdit and setEdit, bean-style introspection sees a boolean property named edit.
         */
        private boolean isEdit = false;
        private int role;//是否是默认城市 1 默认城市 0 不是默认城市
        private int u_default;
        /**
         * localid and pid are ints here, while CityInfo stores pid as a String, so copying between
         * the two needs a conversion.
         */
        private int localid;
        private int pid;
        /**
         * Latitude and longitude are Strings, so any numeric use must parse them and handle null
         * or malformed text.
         */
        private String lat;
        private String lon;
        private String prarent_name;
        private String province;
        private String country_name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSkycon() {
            return skycon;
        }

        public void setSkycon(String skycon) {
            this.skycon = skycon;
        }

        public String getSkyconStr() {
            return skyconStr;
        }

        public void setSkyconStr(String skyconStr) {
            this.skyconStr = skyconStr;
        }

        public String getTempRange() {
            return tempRange;
        }

        public void setTempRange(String tempRange) {
            this.tempRange = tempRange;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getU_default() {
            return u_default;
        }

        public void setU_default(int u_default) {
            this.u_default = u_default;
        }

        public int getLocalid() {
            return localid;
        }

        public void setLocalid(int localid) {
            this.localid = localid;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getPrarent_name() {
            return prarent_name;
        }

        public void setPrarent_name(String prarent_name) {
            this.prarent_name = prarent_name;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }
    }
}
