/*
 * Room entity for the cityInfo table. Each row holds a city's ids, name, coordinates and last
 * stored weather text, plus the role, islocal and edit flags. Fields are public and also have
 * accessors, so either form reads the same values. CityInfoDao uses role and islocal to pick the
 * default city and the located city.
 */
package top.ralvozo.hxaitianqi.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "cityInfo")
public class CityInfo {
    /**
     * With autoGenerate, a row inserted with localid left at 0 gets the next id from SQLite, and
     * the DAO insert methods emit that id as a Long.
     */
    @PrimaryKey(autoGenerate = true)
    public int localid;
    /**
     * pid is a String here, while CityWeatherBean holds it as an int.
     */
    public String pid;
    public String name;
    public String lat;
    public String lon;
    public String temperature;
    public String temperatureRange;
    public String skycon;
    public String skyconStr;
    public int role = 0;// 是否是默认城市 1 默认城市 0 不是默认城市
    /**
     * CityInfoDao matches islocal=1 for the row changed by updateCityInfo and read by getLoction,
     * and islocal=0 for getDefaultCity.
     */
    public int islocal = 0;
    /**
     * A public field without an ignore marker, so Room stores it as a column; an edit state saved
     * with a row comes back when that row is read.
     */
    public boolean edit = false;//是否处于编辑模式

    public int getIslocal() {
        return islocal;
    }

    public void setIslocal(int islocal) {
        this.islocal = islocal;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    public int getLocalid() {
        return localid;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureRange() {
        return temperatureRange;
    }

    public void setTemperatureRange(String temperatureRange) {
        this.temperatureRange = temperatureRange;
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

    /**
     * Lists every field except islocal.
     */
    @Override
    public String toString() {
        return "CityInfo{" +
                "localid=" + localid +
                ", pid='" + pid + '\'' +
                ", name='" + name + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", temperature='" + temperature + '\'' +
                ", temperatureRange='" + temperatureRange + '\'' +
                ", skycon='" + skycon + '\'' +
                ", skyconStr='" + skyconStr + '\'' +
                ", role=" + role +
                ", isedit=" + edit +
                '}';
    }
}
