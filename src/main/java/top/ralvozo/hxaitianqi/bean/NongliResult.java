package top.ralvozo.hxaitianqi.bean;

/**
 * Lunar date of one day, as toNongLi answers it.
 */
public class NongliResult {

    private int status;
    private WeatherResult.Nongli nongli;

    public int getStatus() {
        return status;
    }

    public WeatherResult.Nongli getNongli() {
        return nongli;
    }
}
