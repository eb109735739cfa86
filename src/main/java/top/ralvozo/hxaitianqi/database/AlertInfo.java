package top.ralvozo.hxaitianqi.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for table "alertInfo": one saved weather alert, for the alert history.
 */
@Entity(tableName = "alertInfo")
public class AlertInfo {
    /**
     * With autoGenerate, inserting an object whose aid is 0 lets SQLite assign the next id.
     * LocalDatabase_Impl declares the column INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
     */
    @PrimaryKey(autoGenerate = true)
    private int aid;
    /**
     * Private fields need these getter and setter pairs for Room to read and write them. Renaming
     * a field renames its column, which must then match the CREATE TABLE and the schema check in
     * LocalDatabase_Impl.
     */
    private String titleSub;
    private String alertId;
    private String description;
    private String title;
    private String contentStatus;
    private String source;
    private String ctime;
    private String area;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getTitleSub() {
        return titleSub;
    }

    public void setTitleSub(String titleSub) {
        this.titleSub = titleSub;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentStatus() {
        return contentStatus;
    }

    public void setContentStatus(String contentStatus) {
        this.contentStatus = contentStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
