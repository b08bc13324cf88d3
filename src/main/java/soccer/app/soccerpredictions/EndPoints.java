/*
 * Collects the fixed web addresses the app calls: an outside football data API for countries,
 * leagues and fixtures, and the app's own prediction server built on BASE_URL, plus query-string
 * pieces that callers append.
 */
package soccer.app.soccerpredictions;

public class EndPoints {
    // server urls
    public static final String BASE_URL = "https://predictions.example/soccer_predictions/v1";
    public static final String GET_COUNTRIES = "https://soccer.sportmonks.com/api/v2.0/countries?api_token=YOUR_API_TOKEN";
    public static final String GET_LEAGUES = "https://soccer.sportmonks.com/api/v2.0/leagues?api_token=YOUR_API_TOKEN";
    /**
     * Ends with a slash so a date can be added as the next path segment.
     */
    public static final String GET_FIXTURES_FOR_DATE = "https://soccer.sportmonks.com/api/v2.0/fixtures/date/";
    public static final String GET_FIXTURES = "https://soccer.sportmonks.com/api/v2.0/fixtures/";
    public static final String GET_PREDICTIONS = BASE_URL+"/predictions/message";
    public static final String ADD_PREDICTION = BASE_URL+"/prediction/addmessage";
    public static final String UPDATE_PREDICTION = BASE_URL+"/prediction/update";
    public static final String UPDATE_PREDICTION_RESULT = BASE_URL+"/prediction/updateresult";
    public static final String DELETE_PREDICTION = BASE_URL+"/prediction/delete";
    /**
     * API_TOKEN begins with "&" for URLs that already have a query string; API_TOKEN1 begins with
     * "?" to start one.
     */
    public static final String API_TOKEN = "&api_token=YOUR_API_TOKEN";
    public static final String API_TOKEN1 = "?api_token=YOUR_API_TOKEN";
    public static final String TIMEZONE = "&tz=Africa/Nairobi";
}
