package top.ralvozo.hxaitianqi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "top.ralvozo.hxaitianqi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "normal";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String baseurl = "https://www.weather.example/";
  public static final Boolean debug = false;
}
