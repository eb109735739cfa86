/*
 * Stand-in for the app's weather server (RetrofitConfig's API domain), which can't be had here.
 * A small working replacement on the JDK's HTTP server, plain HTTP on a port of this machine: it
 * answers the calls of network.HttpClient and MyWebView, computed from the request, today's date
 * and the cities and their weather in data/cities.json. JSON field names are those of the app's
 * beans. A request the data can't answer gets an error status.
 *
 * Start: WeatherServer.start(port) (0 picks a free port), or run main with the port.
 */
package stub.weather;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class WeatherServer {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] WEEK_CN = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[] AQI_TEXT = {"优", "良", "轻度", "中度", "重度", "严重"};
    private static final int[] AQI_BANDS = {50, 100, 150, 200, 300};

    private final Gson gson = new Gson();
    private final JsonArray cities;

    private WeatherServer() {
        cities = gson.fromJson(resource("cities.json"), JsonArray.class);
    }

    public static HttpServer start(int port) throws IOException {
        final WeatherServer weather = new WeatherServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/weatherAPI/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                weather.handle(exchange);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "weather-server");
                thread.setDaemon(true);
                return thread;
            }
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("weather server: http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/weatherAPI/".length());
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            try (InputStream body = exchange.getRequestBody()) {
                params.putAll(form(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
            }
        }
        try {
            switch (path) {
                case "Manager/getHotCity":
                    send(exchange, 200, "application/json", gson.toJson(cityList(null)));
                    break;
                case "Manager/search":
                    send(exchange, 200, "application/json", gson.toJson(cityList(params.getOrDefault("str", ""))));
                    break;
                case "Index/getWeatherInfo":
                    JsonObject city = findCity(params);
                    if (city == null) {
                        send(exchange, 404, "application/json", error("city not found"));
                    } else {
                        send(exchange, 200, "application/json", gson.toJson(weather(city, LocalDateTime.now())));
                    }
                    break;
                case "Index/toNongLi":
                    JsonObject nongli = new JsonObject();
                    nongli.addProperty("status", 1);
                    nongli.add("nongli", nongli(LocalDate.parse(params.getOrDefault("datestr", ""),
                            DateTimeFormatter.ofPattern("yyyy.MM.dd"))));
                    send(exchange, 200, "application/json", gson.toJson(nongli));
                    break;
                case "Manager/getService":
                    JsonObject service = new JsonObject();
                    service.addProperty("status", 1);
                    JsonObject data = new JsonObject();
                    data.addProperty("content", resource("service.html"));
                    service.add("data", data);
                    send(exchange, 200, "application/json", gson.toJson(service));
                    break;
                case "Manager/getAgreement":
                    send(exchange, 200, "text/html", resource("agreement.html"));
                    break;
                case "Manager/getPrivacy":
                    send(exchange, 200, "text/html", resource("privacy.html"));
                    break;
                default:
                    send(exchange, 404, "application/json", error("no such call"));
            }
        } catch (DateTimeParseException | NumberFormatException | NullPointerException e) {
            send(exchange, 400, "application/json", error(e.getMessage()));
        }
    }

    /** The hot cities (query null), or the cities whose name holds the query. */
    private JsonObject cityList(String query) {
        JsonArray list = new JsonArray();
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject();
            String name = city.get("name").getAsString();
            if (query == null ? city.get("hot").getAsBoolean() : !query.isEmpty() && name.contains(query)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("pid", city.get("pid").getAsString());
                bean.addProperty("name", name);
                bean.addProperty("lon", city.get("lon").getAsString());
                bean.addProperty("lat", city.get("lat").getAsString());
                bean.addProperty("prarent_name", city.get("parent").getAsString());
                bean.addProperty("province", city.get("province").getAsString());
                list.add(bean);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("data", list);
        return answer;
    }

    /** By pid; pid "-1" is a located position: the city nearest to lon/lat. */
    private JsonObject findCity(Map<String, String> params) {
        String pid = params.getOrDefault("pid", "");
        JsonObject found = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : cities) {
            JsonObject city = element.getAsJsonObject();
            if ("-1".equals(pid)) {
                double dLon = city.get("lon").getAsDouble() - Double.parseDouble(params.get("lon"));
                double dLat = city.get("lat").getAsDouble() - Double.parseDouble(params.get("lat"));
                double distance = dLon * dLon * Math.pow(Math.cos(Math.toRadians(city.get("lat").getAsDouble())), 2) + dLat * dLat;
                if (distance < best) {
                    best = distance;
                    found = city;
                }
            } else if (city.get("pid").getAsString().equals(pid)) {
                return city;
            }
        }
        return found;
    }

    private JsonObject weather(JsonObject city, LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        JsonObject result = new JsonObject();
        result.addProperty("pid", city.get("pid").getAsString());
        result.addProperty("district", city.get("name").getAsString());
        result.addProperty("today", today.format(DateTimeFormatter.ofPattern("MM月dd日")));
        result.addProperty("lon", city.get("lon").getAsString());
        result.addProperty("lat", city.get("lat").getAsString());

        int hour = now.getHour();
        String skyNow = skycon(city, today, hour);
        JsonObject realtime = new JsonObject();
        realtime.addProperty("ctime", now.format(DateTimeFormatter.ofPattern("HH:mm")) + " 更新");
        realtime.addProperty("temperature", String.valueOf(temperatureAt(city, today, hour)));
        realtime.addProperty("skycon", skyNow);
        realtime.addProperty("skyconStr", skyconText(skyNow));
        realtime.addProperty("direction", city.get("direction").getAsString());
        realtime.addProperty("windlevel", city.get("windlevel").getAsInt() + "级");
        realtime.addProperty("humidity", city.get("humidity").getAsInt() + "%");
        realtime.add("aqi", aqi(aqiValue(city, today)));
        result.add("realtime", realtime);

        result.add("alert", alert(city, today));

        JsonArray latest = new JsonArray();
        String[] names = {"今天", "明天", "后天"};
        for (int i = 0; i < 3; i++) {
            LocalDate day = today.plusDays(i);
            String sky = skycon(city, day, 12);
            JsonObject item = new JsonObject();
            item.addProperty("date", names[i]);
            item.addProperty("temperatureMax", dayTemperature(city, day) + "℃");
            item.addProperty("temperatureMin", nightTemperature(city, day) + "℃");
            item.addProperty("skycon", sky);
            item.addProperty("skyconstr", skyconText(sky));
            latest.add(item);
        }
        result.add("latest", latest);

        JsonObject astro = new JsonObject();
        astro.addProperty("sunrise", "日出 " + sunTime(city, today, true));
        astro.addProperty("sunset", "日落 " + sunTime(city, today, false));
        result.add("astro", astro);

        JsonArray hourly = new JsonArray();
        for (int i = 0; i < 24; i++) {
            LocalDateTime time = now.plusHours(i);
            JsonObject item = new JsonObject();
            item.addProperty("datetime", time.format(DateTimeFormatter.ofPattern("HH:00")));
            item.addProperty("temperature", temperatureAt(city, time.toLocalDate(), time.getHour()) + "℃");
            item.addProperty("skycon", skycon(city, time.toLocalDate(), time.getHour()));
            item.addProperty("windSpeed", city.get("windlevel").getAsInt() + "级");
            item.add("aqi", aqi(aqiValue(city, time.toLocalDate())));
            hourly.add(item);
        }
        result.add("hourly", hourly);

        JsonArray daily = new JsonArray();
        for (int i = 0; i < 15; i++) {
            LocalDate day = today.plusDays(i);
            String daySky = skycon(city, day, 12);
            String nightSky = skycon(city, day, 0);
            int high = dayTemperature(city, day);
            int low = nightTemperature(city, day);
            JsonObject item = new JsonObject();
            item.addProperty("date", day.format(DateTimeFormatter.ofPattern("MM/dd")));
            item.addProperty("week", i == 0 ? "今天" : WEEK[day.getDayOfWeek().getValue() - 1]);
            item.addProperty("skyconDaytime", daySky);
            item.addProperty("skyconDaytimeStr", skyconText(daySky));
            item.addProperty("skyconNight", nightSky);
            item.addProperty("skyconNightStr", skyconText(nightSky));
            item.addProperty("temperatureDaytime", high + "℃");
            item.addProperty("temperatureNight", low + "℃");
            JsonObject temperatures = new JsonObject();
            temperatures.addProperty("daytime", high);
            temperatures.addProperty("night", low);
            item.add("temperatures", temperatures);
            item.addProperty("windDirection", city.get("direction").getAsString());
            item.addProperty("windSpeed", city.get("windlevel").getAsInt() + "级");
            item.add("aqi", aqi(aqiValue(city, day)));
            daily.add(item);
        }
        result.add("daily", daily);

        result.add("nongli", nongli(today));
        result.add("airQuality", airQuality(aqiValue(city, today)));
        result.add("lifeIndex", lifeIndex(city, today));
        return result;
    }

    private static int seed(JsonObject city, LocalDate day) {
        return Integer.parseInt(city.get("pid").getAsString()) * 7 + day.getDayOfYear() * 3;
    }

    private static int dayTemperature(JsonObject city, LocalDate day) {
        return city.get("temperature").getAsInt() + Math.floorMod(seed(city, day), 5) - 2;
    }

    private static int nightTemperature(JsonObject city, LocalDate day) {
        return dayTemperature(city, day) - city.get("range").getAsInt();
    }

    /** Lowest at 5 o'clock, highest at 14 o'clock. */
    private static int temperatureAt(JsonObject city, LocalDate day, int hour) {
        double warmth = (1 - Math.cos(Math.PI * Math.floorMod(hour - 5, 24) / 9.0)) / 2;
        if (hour < 5 || hour > 14) {
            warmth = (1 + Math.cos(Math.PI * Math.floorMod(hour - 14, 24) / 15.0)) / 2;
        }
        int night = nightTemperature(city, day);
        return (int) Math.round(night + (dayTemperature(city, day) - night) * warmth);
    }

    private static String skycon(JsonObject city, LocalDate day, int hour) {
        JsonArray skycons = city.getAsJsonArray("skycons");
        String skycon = skycons.get(Math.floorMod(seed(city, day), skycons.size())).getAsString();
        if (hour < 6 || hour >= 18) {
            return skycon.replace("_DAY", "_NIGHT");
        }
        return skycon;
    }

    private static String skyconText(String skycon) {
        switch (skycon) {
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                return "晴";
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                return "多云";
            case "CLOUDY":
                return "阴";
            case "LIGHT_RAIN":
                return "小雨";
            case "MODERATE_RAIN":
                return "中雨";
            case "HEAVY_RAIN":
                return "大雨";
            case "STORM_RAIN":
                return "暴雨";
            case "LIGHT_SNOW":
                return "小雪";
            case "MODERATE_SNOW":
                return "中雪";
            case "HEAVY_SNOW":
                return "大雪";
            case "STORM_SNOW":
                return "暴雪";
            case "DUST":
                return "浮尘";
            case "SAND":
                return "沙尘";
            case "WIND":
                return "大风";
            case "LIGHT_HAZE":
                return "轻度雾霾";
            case "MODERATE_HAZE":
                return "中度雾霾";
            case "HEAVY_HAZE":
                return "重度雾霾";
            default:
                return "雾";
        }
    }

    private static int aqiValue(JsonObject city, LocalDate day) {
        return Math.max(5, city.get("aqi").getAsInt() + Math.floorMod(seed(city, day) * 11, 41) - 20);
    }

    /** Level by the Chinese bands: 1 优 up to 50, 2 良 up to 100, ... 6 严重 above 300. */
    private static JsonObject aqi(int value) {
        int level = 1;
        while (level <= AQI_BANDS.length && value > AQI_BANDS[level - 1]) {
            level++;
        }
        JsonObject aqi = new JsonObject();
        aqi.addProperty("value", value);
        aqi.addProperty("aqi", AQI_TEXT[level - 1]);
        aqi.addProperty("level", level);
        return aqi;
    }

    private static JsonObject alert(JsonObject city, LocalDate today) {
        JsonObject alert = new JsonObject();
        if (!city.has("alert")) {
            alert.addProperty("status", "no");
            return alert;
        }
        alert = city.getAsJsonObject("alert").deepCopy();
        alert.addProperty("status", "ok");
        alert.addProperty("alertId", alert.get("alertId").getAsString() + "_" + today.format(DateTimeFormatter.BASIC_ISO_DATE));
        alert.addProperty("ctime", today + " 08:00");
        return alert;
    }

    private static JsonObject nongli(LocalDate date) {
        Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth()).getLunar();
        JsonObject nongli = new JsonObject();
        nongli.addProperty("nMonth", lunar.getMonthInChinese() + "月");
        nongli.addProperty("nDate", lunar.getDayInChinese());
        nongli.addProperty("time", date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        nongli.addProperty("week", WEEK_CN[date.getDayOfWeek().getValue() - 1]);
        return nongli;
    }

    private static JsonArray airQuality(int aqi) {
        String[][] pollutants = {{"PM2.5", "细颗粒物", "0.75"}, {"PM10", "可吸入颗粒物", "1.1"}, {"O3", "臭氧", "0.9"},
                {"SO2", "二氧化硫", "0.12"}, {"NO2", "二氧化氮", "0.45"}, {"CO", "一氧化碳", "0.012"}};
        JsonArray list = new JsonArray();
        for (String[] pollutant : pollutants) {
            JsonObject item = new JsonObject();
            item.addProperty("name_en", pollutant[0]);
            item.addProperty("name_cn", pollutant[1]);
            double value = aqi * Double.parseDouble(pollutant[2]);
            item.addProperty("value", value < 10 ? String.format(Locale.ROOT, "%.1f", value) : String.valueOf(Math.round(value)));
            list.add(item);
        }
        return list;
    }

    private static JsonArray lifeIndex(JsonObject city, LocalDate today) {
        int temperature = dayTemperature(city, today);
        String sky = skycon(city, today, 12);
        boolean rainSoon = sky.contains("RAIN") || skycon(city, today.plusDays(1), 12).contains("RAIN") || sky.contains("SNOW");
        String[][] items = {
                {"carWashing", "洗车", rainSoon ? "不宜" : "适宜"},
                {"dressing", "穿衣", temperature < 5 ? "寒冷" : temperature < 15 ? "较冷" : temperature < 25 ? "舒适" : "炎热"},
                {"coldRisk", "感冒", city.get("range").getAsInt() >= 10 || temperature < 5 ? "易发" : "少发"},
                {"comfort", "舒适度", temperature >= 15 && temperature < 26 ? "舒适" : "不舒适"},
                {"apparent", "体感温度", (temperature - city.get("windlevel").getAsInt()) + "℃"},
                {"ultraviolet", "紫外线", sky.startsWith("CLEAR") ? "强" : "弱"}};
        JsonArray list = new JsonArray();
        for (String[] entry : items) {
            JsonObject item = new JsonObject();
            item.addProperty("icon", entry[0]);
            item.addProperty("title", entry[1]);
            item.addProperty("desc", entry[2]);
            list.add(item);
        }
        return list;
    }

    /** NOAA's approximation of sunrise or sunset, in China's time (UTC+8). */
    private static String sunTime(JsonObject city, LocalDate day, boolean rise) {
        double lat = Math.toRadians(city.get("lat").getAsDouble());
        double lon = city.get("lon").getAsDouble();
        double gamma = 2 * Math.PI / 365 * (day.getDayOfYear() - 1);
        double equation = 229.18 * (0.000075 + 0.001868 * Math.cos(gamma) - 0.032077 * Math.sin(gamma)
                - 0.014615 * Math.cos(2 * gamma) - 0.040849 * Math.sin(2 * gamma));
        double declination = 0.006918 - 0.399912 * Math.cos(gamma) + 0.070257 * Math.sin(gamma)
                - 0.006758 * Math.cos(2 * gamma) + 0.000907 * Math.sin(2 * gamma);
        double hourAngle = Math.toDegrees(Math.acos(Math.cos(Math.toRadians(90.833)) / (Math.cos(lat) * Math.cos(declination))
                - Math.tan(lat) * Math.tan(declination)));
        double minutes = 720 - 4 * (lon + (rise ? hourAngle : -hourAngle)) - equation + 8 * 60;
        int total = (int) Math.round(minutes);
        return String.format(Locale.ROOT, "%02d:%02d", total / 60, total % 60);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private String error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", 0);
        error.addProperty("msg", message);
        return gson.toJson(error);
    }

    private static String resource(String name) {
        try (InputStream in = WeatherServer.class.getResourceAsStream("/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
