package top.ralvozo.hxaitianqi;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int weatherStatus = 2130903959;

    public static final int weatherTheme = 2130903960;

    public static final int weatherToolbarText = 2130903961;
  }

  public static final class color {
    private color() {}

    public static final int aqi_level_0 = 2131034141;

    public static final int aqi_level_1 = 2131034142;

    public static final int aqi_level_2 = 2131034143;

    public static final int aqi_level_3 = 2131034144;

    public static final int aqi_level_4 = 2131034145;

    public static final int aqi_level_5 = 2131034146;

    public static final int aqi_level_6 = 2131034147;

    public static final int black = 2131034152;

    public static final int purple_200 = 2131034313;

    public static final int purple_500 = 2131034314;

    public static final int purple_700 = 2131034315;

    public static final int teal_200 = 2131034329;

    public static final int teal_700 = 2131034330;

    public static final int theme_blue_status = 2131034333;

    public static final int theme_blue_theme = 2131034334;

    public static final int toolbar_text_color = 2131034335;

    public static final int white = 2131034338;
  }

  public static final class dimen {
    private dimen() {}

    public static final int space_1 = 2131100050;

    public static final int space_10 = 2131100051;

    public static final int space_12 = 2131100052;

    public static final int space_14 = 2131100053;

    public static final int space_15 = 2131100054;

    public static final int space_16 = 2131100055;

    public static final int space_18 = 2131100056;

    public static final int space_2 = 2131100057;

    public static final int space_20 = 2131100058;

    public static final int space_24 = 2131100059;

    public static final int space_25 = 2131100060;

    public static final int space_3 = 2131100061;

    public static final int space_30 = 2131100062;

    public static final int space_35 = 2131100063;

    public static final int space_4 = 2131100064;

    public static final int space_40 = 2131100065;

    public static final int space_45 = 2131100066;

    public static final int space_5 = 2131100067;

    public static final int space_50 = 2131100068;

    public static final int space_55 = 2131100069;

    public static final int space_6 = 2131100070;

    public static final int space_60 = 2131100071;

    public static final int space_7 = 2131100072;

    public static final int space_8 = 2131100073;

    public static final int space_9 = 2131100074;

    public static final int textSize_10 = 2131100087;

    public static final int textSize_11 = 2131100088;

    public static final int textSize_12 = 2131100089;

    public static final int textSize_13 = 2131100090;

    public static final int textSize_14 = 2131100091;

    public static final int textSize_16 = 2131100092;

    public static final int textSize_18 = 2131100093;

    public static final int textSize_20 = 2131100094;

    public static final int textSize_8 = 2131100095;
  }

  public static final class drawable {
    private drawable() {}

    public static final int alert_bg = 2131165270;

    public static final int aqi_item_bg = 2131165271;

    public static final int aqi_item_line = 2131165272;

    public static final int aqi_level_0 = 2131165273;

    public static final int aqi_level_1 = 2131165274;

    public static final int aqi_level_2 = 2131165275;

    public static final int aqi_level_3 = 2131165276;

    public static final int aqi_level_4 = 2131165277;

    public static final int aqi_level_5 = 2131165278;

    public static final int aqi_level_6 = 2131165279;

    public static final int circle = 2131165291;

    public static final int circle_aqi_bg = 2131165292;

    public static final int circle_bg = 2131165293;

    public static final int circle_inner = 2131165294;

    public static final int circle_outer = 2131165295;

    public static final int clear_day = 2131165296;

    public static final int clear_night = 2131165297;

    public static final int cloudy = 2131165298;

    public static final int corner_bg = 2131165299;

    public static final int custom_pointor = 2131165300;

    public static final int dust = 2131165306;

    public static final int fog = 2131165307;

    public static final int haze = 2131165308;

    public static final int heavy_rain = 2131165309;

    public static final int heavy_snow = 2131165310;

    public static final int hot_city_bg = 2131165311;

    public static final int ic_launcher_background = 2131165314;

    public static final int ic_launcher_foreground = 2131165315;

    public static final int light_rain = 2131165320;

    public static final int light_snow = 2131165321;

    public static final int load = 2131165322;

    public static final int loading = 2131165323;

    public static final int local = 2131165324;

    public static final int location_btn = 2131165325;

    public static final int lv1 = 2131165326;

    public static final int lv2 = 2131165327;

    public static final int lv3 = 2131165328;

    public static final int lv4 = 2131165329;

    public static final int lv5 = 2131165330;

    public static final int lv6 = 2131165331;

    public static final int mainbg = 2131165332;

    public static final int moderate_rain = 2131165343;

    public static final int moderate_snow = 2131165344;

    public static final int none = 2131165356;

    public static final int nongli_tab = 2131165357;

    public static final int partly_cloudy_day = 2131165370;

    public static final int partly_cloudy_night = 2131165371;

    public static final int sand = 2131165377;

    public static final int search_bar = 2131165378;

    public static final int settingborder = 2131165379;

    public static final int storm_rain = 2131165380;

    public static final int storm_snow = 2131165381;

    public static final int timer = 2131165384;

    public static final int today_bg = 2131165385;

    public static final int warmitem = 2131165388;

    public static final int wind = 2131165389;
  }

  public static final class id {
    private id() {}

    public static final int agreement = 2131230788;

    public static final int alert = 2131230789;

    public static final int aqi = 2131230796;

    public static final int aqi_item = 2131230797;

    public static final int aqi_value = 2131230798;

    public static final int area = 2131230800;

    public static final int calendar = 2131230816;

    public static final int calendar_main = 2131230817;

    public static final int cancel = 2131230818;

    public static final int content = 2131230841;

    public static final int ctime = 2131230847;

    public static final int cur_date = 2131230848;

    public static final int date = 2131230852;

    public static final int days = 2131230854;

    public static final int days15 = 2131230855;

    public static final int days_linechart = 2131230856;

    public static final int default_btn = 2131230861;

    public static final int default_icon = 2131230862;

    public static final int derection = 2131230865;

    public static final int desc = 2131230866;

    public static final int descriptions = 2131230867;

    public static final int du_icon = 2131230887;

    public static final int fm_home = 2131230909;

    public static final int fm_splash = 2131230910;

    public static final int hot_city = 2131230927;

    public static final int hours = 2131230928;

    public static final int hours_24 = 2131230929;

    public static final int icon = 2131230930;

    public static final int item_center = 2131230940;

    public static final int jump_to = 2131230944;

    public static final int life_index = 2131230949;

    public static final int main = 2131230956;

    public static final int manager_city = 2131230957;

    public static final int mask = 2131230958;

    public static final int message = 2131230979;

    public static final int name = 2131231015;

    public static final int no_network = 2131231025;

    public static final int nongli = 2131231027;

    public static final int privacy = 2131231055;

    public static final int quit_layout = 2131231058;

    public static final int quit_text = 2131231059;

    public static final int remove = 2131231063;

    public static final int rv_aqi = 2131231071;

    public static final int rv_days_15 = 2131231072;

    public static final int rv_hours_aqi = 2131231073;

    public static final int rv_latest = 2131231074;

    public static final int rv_warming = 2131231075;

    public static final int s_area = 2131231076;

    public static final int s_city = 2131231077;

    public static final int s_province = 2131231078;

    public static final int search_content = 2131231093;

    public static final int search_result = 2131231098;

    public static final int search_tool = 2131231100;

    public static final int service_area = 2131231105;

    public static final int set_idea = 2131231106;

    public static final int set_local = 2131231107;

    public static final int skycon = 2131231115;

    public static final int skycon_daytime = 2131231116;

    public static final int skycon_daytime_str = 2131231117;

    public static final int skycon_icon = 2131231118;

    public static final int skycon_night = 2131231119;

    public static final int skycon_night_str = 2131231120;

    public static final int skycon_str = 2131231121;

    public static final int speed = 2131231130;

    public static final int sunrise = 2131231150;

    public static final int sunset = 2131231151;

    public static final int sure_layout = 2131231152;

    public static final int sure_text = 2131231153;

    public static final int swiperefreshlayout = 2131231154;

    public static final int temp_range = 2131231169;

    public static final int temperature = 2131231170;

    public static final int temperature_daytime = 2131231171;

    public static final int temperature_max = 2131231172;

    public static final int temperature_min = 2131231173;

    public static final int temperature_night = 2131231174;

    public static final int time = 2131231195;

    public static final int timer = 2131231196;

    public static final int title = 2131231197;

    public static final int to_privacy = 2131231200;

    public static final int to_service = 2131231201;

    public static final int today = 2131231202;

    public static final int toolbar = 2131231204;

    public static final int toolbar_add = 2131231205;

    public static final int toolbar_clear = 2131231206;

    public static final int toolbar_confirm = 2131231207;

    public static final int toolbar_custom = 2131231208;

    public static final int toolbar_edit = 2131231209;

    public static final int toolbar_icon = 2131231210;

    public static final int toolbar_setting = 2131231211;

    public static final int toolbar_title = 2131231212;

    public static final int top_area = 2131231215;

    public static final int tv_name = 2131231225;

    public static final int tv_str = 2131231226;

    public static final int tv_today = 2131231227;

    public static final int tv_value = 2131231228;

    public static final int update = 2131231233;

    public static final int value = 2131231235;

    public static final int version = 2131231236;

    public static final int version_type = 2131231237;

    public static final int version_wrap = 2131231238;

    public static final int vertical_line = 2131231239;

    public static final int view_pager = 2131231241;

    public static final int warm_info = 2131231248;

    public static final int webview = 2131231249;

    public static final int webview_agreement = 2131231250;

    public static final int webview_privacy = 2131231251;

    public static final int week = 2131231252;

    public static final int wind = 2131231253;

    public static final int wind_speed = 2131231254;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 2131427356;

    public static final int agreement_activity = 2131427357;

    public static final int dialog_loading = 2131427374;

    public static final int dialog_privacy_service = 2131427375;

    public static final int home_fragment = 2131427376;

    public static final int layout_alert_dialog = 2131427378;

    public static final int privacy_activity = 2131427430;

    public static final int splash_fragment = 2131427434;

    public static final int toolbar = 2131427451;

    public static final int ui_24hours = 2131427452;

    public static final int ui_add_city_activity = 2131427453;

    public static final int ui_aqi_activity = 2131427454;

    public static final int ui_calendar_activity = 2131427455;

    public static final int ui_fifteen_days_activity = 2131427456;

    public static final int ui_item_aqi = 2131427457;

    public static final int ui_item_city = 2131427458;

    public static final int ui_item_day = 2131427459;

    public static final int ui_item_days = 2131427460;

    public static final int ui_item_fifteen_day = 2131427461;

    public static final int ui_item_hotcity = 2131427462;

    public static final int ui_item_hour = 2131427463;

    public static final int ui_item_hours_aqi = 2131427464;

    public static final int ui_item_life_index = 2131427465;

    public static final int ui_item_search_content = 2131427466;

    public static final int ui_item_warminfo = 2131427467;

    public static final int ui_main_page_fragment = 2131427468;

    public static final int ui_manager_city_activity = 2131427469;

    public static final int ui_setting_activity = 2131427470;

    public static final int ui_warminfo_activity = 2131427471;

    public static final int ui_webview = 2131427472;

    public static final int warm_delete_activity = 2131427473;
  }

  public static final class menu {
    private menu() {}

    public static final int toolbar_main_page = 2131492864;

    public static final int toolbar_right = 2131492865;

    public static final int toolbar_warming = 2131492866;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int add = 2131558400;

    public static final int apparent = 2131558401;

    public static final int back = 2131558402;

    public static final int caidan = 2131558403;

    public static final int calendar = 2131558404;

    public static final int calendar_1 = 2131558405;

    public static final int carwashing = 2131558406;

    public static final int clear = 2131558407;

    public static final int coldrisk = 2131558408;

    public static final int comfort = 2131558409;

    public static final int def = 2131558410;

    public static final int down = 2131558411;

    public static final int dressing = 2131558412;

    public static final int dui = 2131558413;

    public static final int edit = 2131558414;

    public static final int enter = 2131558415;

    public static final int enter_g = 2131558416;

    public static final int fengxiang = 2131558417;

    public static final int hot = 2131558418;

    public static final int ic_launcher = 2131558419;

    public static final int ic_launcher_round = 2131558420;

    public static final int icon = 2131558421;

    public static final int rabbish2 = 2131558422;

    public static final int remove = 2131558423;

    public static final int share = 2131558424;

    public static final int shidu = 2131558425;

    public static final int shouye = 2131558426;

    public static final int slogan = 2131558427;

    public static final int softicon = 2131558428;

    public static final int sunset = 2131558429;

    public static final int sunup = 2131558430;

    public static final int ultraviolet = 2131558431;

    public static final int up = 2131558432;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131689500;
  }

  public static final class style {
    private style() {}

    public static final int BlueTheme = 2131755236;

    public static final int DialogStyle = 2131755240;

    public static final int MyWeatherTheme = 2131755252;

    public static final int Theme_MyWeather = 2131755478;

    public static final int horizontal = 2131755734;

    public static final int vertical = 2131755735;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2131886080;

    public static final int data_extraction_rules = 2131886081;
  }
}
