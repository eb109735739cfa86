package top.ralvozo.hxaitianqi.bean;

import java.util.List;

/**
 * Hot cities, or the cities a search finds.
 */
public class HotCity {

    private List<CityBean> data;

    public List<CityBean> getData() {
        return data;
    }

    /**
     * One city; pid, lon and lat are Strings because they travel as String extras.
     */
    public static class CityBean {

        private String pid;
        private String name;
        private String lon;
        private String lat;
        private String prarent_name;
        private String province;

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getLon() {
            return lon;
        }

        public String getLat() {
            return lat;
        }

        public String getPrarent_name() {
            return prarent_name;
        }

        public String getProvince() {
            return province;
        }
    }
}
