/*
 * Each request is routed by its path prefix while holding the server's lock, then handled against
 * the in-memory predictions and fixtures, and always answered as JSON. An unknown path, an unknown
 * action or an unknown fixture id gives 404, and a failed JSON step gives 500 with an empty
 * object. The requests list, getPrediction and getPredictions let a caller check afterwards what
 * the app sent and stored.
 */
package soccer.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the two servers the app talks to, which can't be had here: its own predictions
 * server (POST, form parameters, under soccer_predictions/v1/) and the football data API (GET,
 * under api/v2.0/). It keeps its predictions and fixtures in memory, loaded from JSON files in
 * which the dates "yesterday", "today" and "tomorrow" stand for the days around its start.
 * Run: StubServer PORT FIXTURES.json [PREDICTIONS.json]; the app reaches it through the system
 * property soccer.server (see AppController).
 */
public class StubServer {

    /** Fixtures a page of fixtures/date holds, small so that the app pages through them. */
    public static final int PAGE_SIZE = 3;

    private static final String[] PREDICTION_FIELDS = {"fixture_id", "game_time", "competition", "country",
            "flag", "team_one", "team_two", "prediction_type", "odds", "outcome", "outcome_type", "date"};
    private static final String[] UPDATE_FIELDS = {"game_time", "competition", "country", "flag", "team_one",
            "team_two", "prediction_type", "odds", "outcome", "outcome_type", "date"};

    private final Map<String, JSONObject> predictions = new LinkedHashMap<>();
    private final List<JSONObject> fixtures = new ArrayList<>();
    private final HttpServer server;
    private int lastId;
    /** Each request's path, with the form it posted to the predictions server, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public StubServer(int port, String fixturesFile, String predictionsFile) throws IOException, JSONException {
        JSONArray fixtureArray = new JSONArray(withDates(fixturesFile));
        for (int i = 0; i < fixtureArray.length(); i++) {
            fixtures.add(fixtureArray.getJSONObject(i));
        }
        if (predictionsFile != null) {
            JSONArray predictionArray = new JSONArray(withDates(predictionsFile));
            for (int i = 0; i < predictionArray.length(); i++) {
                JSONObject prediction = predictionArray.getJSONObject(i);
                lastId = Math.max(lastId, prediction.getInt("prediction_value_id"));
                predictions.put(prediction.getString("prediction_value_id"), prediction);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer(Integer.parseInt(args[0]), args[1], args.length > 2 ? args[2] : null);
        System.out.println("listening on http://127.0.0.1:" + stub.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The stored prediction with this id, or null. */
    public synchronized JSONObject getPrediction(String id) {
        return predictions.get(id);
    }

    public synchronized List<JSONObject> getPredictions() {
        return new ArrayList<>(predictions.values());
    }

    /** The day offset from today as yyyy-MM-dd. */
    public static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    private static String withDates(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)
                .replace("\"yesterday\"", "\"" + day(-1) + "\"")
                .replace("\"today\"", "\"" + day(0) + "\"")
                .replace("\"tomorrow\"", "\"" + day(1) + "\"");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        JSONObject answer;
        try {
            synchronized (this) {
                if (path.contains("/soccer_predictions/v1/")) {
                    Map<String, String> params = form(read(exchange.getRequestBody()));
                    requests.add(path + " " + params);
                    answer = predictionsServer(path.substring(path.indexOf("/soccer_predictions/v1/") + 23), params);
                } else if (path.contains("/api/v2.0/fixtures/date/")) {
                    requests.add(path);
                    answer = fixturesOfDate(path.substring(path.lastIndexOf('/') + 1),
                            form(exchange.getRequestURI().getRawQuery()));
                } else if (path.contains("/api/v2.0/fixtures/")) {
                    requests.add(path);
                    answer = fixture(path.substring(path.lastIndexOf('/') + 1));
                } else {
                    answer = null;
                }
            }
            if (answer == null) {
                status = 404;
                answer = new JSONObject().put("error", true).put("title", "Not found: " + path);
            }
        } catch (JSONException e) {
            status = 500;
            answer = new JSONObject();
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject predictionsServer(String action, Map<String, String> params) throws JSONException {
        JSONObject prediction;
        switch (action) {
            case "predictions/message":
                JSONArray ofDate = new JSONArray();
                for (JSONObject stored : predictions.values()) {
                    if (stored.getString("date").equals(params.get("date"))) {
                        ofDate.put(stored);
                    }
                }
                return new JSONObject().put("error", false).put("predictions", ofDate);
            case "prediction/addmessage":
                String missing = missing(params, PREDICTION_FIELDS);
                if (missing == null) {
                    missing = missing(params, "gold");
                }
                if (missing != null) {
                    return error("Missing parameter " + missing);
                }
                prediction = new JSONObject();
                for (String field : PREDICTION_FIELDS) {
                    prediction.put(field, params.get(field));
                }
                prediction.put("prediction_value_id", String.valueOf(++lastId));
                prediction.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                prediction.put("golden", params.get("gold"));
                predictions.put(prediction.getString("prediction_value_id"), prediction);
                break;
            case "prediction/updateresult":
            case "prediction/update":
            case "prediction/delete":
                prediction = predictions.get(params.get("id"));
                if (prediction == null) {
                    return error("No prediction with id " + params.get("id"));
                }
                if (action.equals("prediction/delete")) {
                    predictions.remove(params.get("id"));
                } else if (action.equals("prediction/updateresult")) {
                    prediction.put("outcome", params.get("outcome"));
                    prediction.put("outcome_type", params.get("outcome_type"));
                    prediction.put("updated_at", params.get("updated_at"));
                } else {
                    for (String field : UPDATE_FIELDS) {
                        if (params.containsKey(field)) {
                            prediction.put(field, params.get(field));
                        }
                    }
                    if (params.containsKey("gold")) {
                        prediction.put("golden", params.get("gold"));
                    }
                }
                break;
            default:
                return null;
        }
        return new JSONObject().put("error", false).put("prediction", prediction);
    }

    private JSONObject fixturesOfDate(String date, Map<String, String> query) throws JSONException {
        List<JSONObject> ofDate = new ArrayList<>();
        for (JSONObject fixture : fixtures) {
            if (fixture.getJSONObject("time").getJSONObject("starting_at").getString("date").equals(date)) {
                ofDate.add(fixture);
            }
        }
        int totalPages = Math.max(1, (ofDate.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(ofDate.size(), page * PAGE_SIZE); i++) {
            data.put(ofDate.get(i));
        }
        JSONObject pagination = new JSONObject().put("total", ofDate.size()).put("count", data.length())
                .put("per_page", PAGE_SIZE).put("current_page", page).put("total_pages", totalPages);
        return new JSONObject().put("data", data).put("meta", new JSONObject().put("pagination", pagination));
    }

    /** The fixture with this id as the API answers it, or null; a caller may change it as its game goes on. */
    public synchronized JSONObject fixture(String id) throws JSONException {
        for (JSONObject fixture : fixtures) {
            if (fixture.getString("id").equals(id)) {
                return new JSONObject().put("data", fixture);
            }
        }
        return null;
    }

    private static String missing(Map<String, String> params, String... fields) {
        for (String field : fields) {
            if (!params.containsKey(field)) {
                return field;
            }
        }
        return null;
    }

    private static JSONObject error(String title) throws JSONException {
        return new JSONObject().put("error", true).put("title", title);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                params.put(decode(equals < 0 ? pair : pair.substring(0, equals)),
                        equals < 0 ? "" : decode(pair.substring(equals + 1)));
            }
        }
        return params;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
