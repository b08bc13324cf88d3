package soccer.app.soccerpredictions;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

/**
 * This fragment lists predictions. It loads them from the server, looks up each fixture's live
 * state, stores one row per prediction through SQLiteHandler, and then refreshes through
 * LoadSportsApi every 45 seconds.
 */
public class LiveActivity extends Fragment implements MyAdapterLive.ClickListener, MyAdapterLive.FavButtonClickListener, MyAdapterLive.LongClickListener {
    public static final String TAG = LiveActivity.class.getSimpleName();

    private TextView requestDate;

    // Progress dialog
    private ProgressDialog pDialog;

    // Error and message views
    private LinearLayout connection;
    private LinearLayout noPredictions;

    private SQLiteHandler db;

    /**
     * This is the kick-off time as local HH:mm. It is shared by every prediction and fixture
     * response, and each one overwrites it before use.
     */
    private String mydate;
    String ft_score;

    String game_minute;

    String game_status;
    private Date parsedDate;
    /**
     * The reference instant is taken once, when the fragment object is created. Every relative
     * "created" time below is measured from that moment, not from the arrival of the response or
     * from a later refresh.
     */
    private long NOW = new Date().getTime();

    /**
     * This field keeps its value across fixtures and is assigned only when a prediction type
     * matches a case.
     */
    String final_outcome_type = "";
    String team_one_score;
    String team_two_score;

    String ht_score;
    String team_one_pen_score;
    String team_two_pen_score;

    /**
     * These are the running scores parsed from the latest fixture response. Only the FT branch
     * uses them for settling.
     */
    int localTeamScore;
    int visitorTeamScore;

    Handler handler;
    Runnable runnable;

    StringRequest strReq;
    /**
     * This is reassigned for every prediction, so it refers only to the last fixture request
     * created.
     */
    StringRequest strReqTwo;

    /**
     * This task only builds and queues the predictions request. doInBackground returns as soon as
     * the request is in the queue. The response and fixture listeners run later on the main
     * thread, so onPostExecute, loadFromLocal and the polling setup never wait for them.
     */
    public class LoadPredictions extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            // doInBackground runs on a worker thread, so view changes have to be posted to the UI
            // thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Displaying the connection view
                    connection.setVisibility(View.VISIBLE);
                }
            });

            try {
                // The request body comes from getParams below, which chooses the date.
                strReq = new StringRequest(Request.Method.POST,
                        "https://api.example/soccer_predictions/v1/predictions/message", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "and the response is!!!!!!!!!!!: " + response);
                        try {

                            JSONObject jObj = new JSONObject(response);
                            // A missing "error" key throws JSONException and lands in the catch
                            // below, which shows the same connection toast as a server-reported
                            // error.
                            boolean error = jObj.getBoolean("error");

                            // Check for error node in json
                            if (!error) {

                                // Finding and storing predictions into local
                                JSONArray msg = jObj.getJSONArray("predictions");
                                // An empty predictions array switches to the no-predictions view.
                                // getJSONArray throws on a missing key instead of returning null.
                                if (msg != null && msg.length() > 0) {
                                    for (int i = 0; i < msg.length(); i++) {
                                        JSONObject predictionObj = (JSONObject) msg
                                                .get(i);
                                        String prediction_id = predictionObj.getString("prediction_value_id");
                                        String fixture_id = predictionObj.getString("fixture_id");

                                        String game_time = predictionObj.getString("game_time");
                                        String competition_name = predictionObj.getString("competition");
                                        String country_name = predictionObj.getString("country");
                                        // The flag value is discarded, but getString still throws
                                        // JSONException when the key is absent. One element
                                        // without "flag" ends the whole loop, and the remaining
                                        // predictions are skipped.
                                        predictionObj.getString("flag");

                                        String team1 = predictionObj.getString("team_one");
                                        String team2 = predictionObj.getString("team_two");
                                        String prediction = predictionObj.getString("prediction_type");
                                        String odds = predictionObj.getString("odds");
                                        final String outcome = predictionObj.getString("outcome");

                                        String outcome_type = predictionObj.getString("outcome_type");
                                        String created_at = predictionObj.getString("created_at");
                                        String game_date = predictionObj.getString("date");
                                        String golden = predictionObj.getString("golden");

                                        // This builds the "yyyy-MM-dd HH:mm:ss" form the parsers
                                        // below expect. It assumes game_time is HH:mm with no
                                        // seconds, so "18:30" becomes "<date> 18:30:00".
                                        final String kickOff = game_date + " " + game_time + ":" + "00";
                                        // These final copies are captured by the fixture listener,
                                        // which runs after this loop iteration has ended.
                                        final String team_one = team1;
                                        final String team_two = team2;
                                        final String prediction_type = prediction;
                                        final String odds2 = odds;
                                        final String outcome2 = outcome;
                                        final String golden2 = golden;
                                        final String outcome_type2 = outcome_type;

                                        try {
                                            // The kick-off is read as UTC and then rendered as
                                            // HH:mm in the device's default zone. On a device at
                                            // UTC+3, "<date> 18:30:00" shows as "21:30". The
                                            // format and parse in between use the same zone, so
                                            // they return the same instant.
                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                                    "yyyy-MM-dd HH:mm:ss");
                                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                            Date myDate = simpleDateFormat.parse(kickOff);
                                            simpleDateFormat.setTimeZone(TimeZone.getDefault());
                                            String date4 = simpleDateFormat.format(myDate);
                                            SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm");
                                            Date myDate2 = simpleDateFormat.parse(date4);
                                            mydate = dateFormatter.format(myDate2);
                                        } catch (Exception e) {
                                        }

                                        // created_at is parsed in the device's default zone,
                                        // unlike kickOff, which is read as UTC. If parsing fails,
                                        // parsedDate keeps the previous prediction's value.
                                        try {
                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                                    "yyyy-MM-dd HH:mm:ss");
                                            parsedDate = simpleDateFormat.parse(created_at);
                                        } catch (Exception e) {
                                        }

                                        // The result is relative to NOW with minute resolution, so
                                        // the text is never given in seconds. A value created 90
                                        // minutes before NOW is reported in hours.
                                        CharSequence relativeTime = DateUtils
                                                .getRelativeTimeSpanString(
                                                        parsedDate.getTime(),
                                                        NOW,
                                                        DateUtils.MINUTE_IN_MILLIS);

                                        final String finalDate = String.valueOf(relativeTime);

                                        try {
                                            // One fixture request is made per prediction, keyed by
                                            // fixture_id. All of them are queued inside this loop,
                                            // and Volley delivers their responses on the main
                                            // thread in no fixed order.
                                            String url = "https://soccer.sportmonks.com/api/v2.0/fixtures/" + fixture_id + "?api_token=YOUR_API_TOKEN&tz=Africa/Nairobi";

                                            strReqTwo = new StringRequest(Request.Method.GET,
                                                    url, new Response.Listener<String>() {

                                                @Override
                                                public void onResponse(String response) {

                                                    try {
                                                        // This block repeats the kick-off conversion done
                                                        // for the prediction list because mydate is a single
                                                        // shared field. Every loop iteration overwrites it,
                                                        // and the loop has finished long before any fixture
                                                        // response arrives. Recomputing it here from this
                                                        // prediction's own captured kickOff makes the time
                                                        // written by addLivePrediction belong to the same
                                                        // fixture. The listeners run one at a time on the
                                                        // main thread, so no other prediction can change
                                                        // mydate between this point and the write.
                                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                                                "yyyy-MM-dd HH:mm:ss");
                                                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                        Date myDate = simpleDateFormat.parse(kickOff);
                                                        simpleDateFormat.setTimeZone(TimeZone.getDefault());
                                                        String date4 = simpleDateFormat.format(myDate);
                                                        SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm");
                                                        Date myDate2 = simpleDateFormat.parse(date4);
                                                        mydate = dateFormatter.format(myDate2);
                                                    } catch (Exception e) {
                                                    }

                                                    try {
                                                        // This shadows the outer jObj and holds the fixture
                                                        // response, not the predictions list.
                                                        JSONObject jObj = new JSONObject(response);
                                                        JSONObject data = jObj.getJSONObject("data");

                                                        // Only the status and minute under "time" are read,
                                                        // and both keys must be present.
                                                        JSONObject time = data.getJSONObject("time");
                                                        game_status = time.getString("status");
                                                        game_minute = time.getString("minute");

                                                        // All score fields are read as strings. Every key
                                                        // listed here must exist, or JSONException skips
                                                        // this fixture without writing anything.
                                                        JSONObject scores = data.getJSONObject("scores");
                                                        team_one_score = scores.getString("localteam_score");
                                                        team_two_score = scores.getString("visitorteam_score");
                                                        ht_score = scores.getString("ht_score");
                                                        ft_score = scores.getString("ft_score");
                                                        team_one_pen_score = scores.getString("localteam_pen_score");
                                                        team_two_pen_score = scores.getString("visitorteam_pen_score");

                                                        // Both score strings must be plain integer text.
                                                        // Anything else throws NumberFormatException, and
                                                        // the JSONException handler below does not catch it.
                                                        localTeamScore = Integer.valueOf(team_one_score);
                                                        visitorTeamScore = Integer.valueOf(team_two_score);

                                                        if (game_status != null) {
                                                            // Finishes after extra time and after a shoot-out
                                                            // are folded into FT. They are then settled from
                                                            // localteam_score and visitorteam_score exactly like
                                                            // a regular full-time result, and the shoot-out
                                                            // scores are not used.
                                                            if (game_status.equals("AET") || game_status.equals("FT_PEN")) {
                                                                game_status = "FT";
                                                            }
                                                            // The status decides what is stored. LIVE and ET
                                                            // store the current minute in place of the status.
                                                            // HT stores the half-time score. FT settles the
                                                            // prediction and also records an online update.
                                                            // PEN_LIVE stores the shoot-out scores. Every other
                                                            // status is stored unchanged.
                                                            switch (game_status) {
                                                                case "LIVE":
                                                                    // While a match is live, the status column holds the
                                                                    // minute text instead of "LIVE".
                                                                    game_status = game_minute;
                                                                    // No settlement happens during play. The server's
                                                                    // outcome goes in unchanged with type NOT_PLAYED.
                                                                    // Every addLivePrediction call in this class passes
                                                                    // "0" as the last argument.
                                                                    db.addLivePrediction(prediction_id, fixture_id, country_name, competition_name, game_date, mydate, team_one, team_two, prediction_type, odds2, game_status, team_one_score, team_two_score, outcome2, "NOT_PLAYED", golden2, "0");
                                                                    db.close();
                                                                    break;
                                                                case "ET":
                                                                    // Only the first and last characters of ft_score are
                                                                    // read as the two scores. For "2-1" this gives 2 and
                                                                    // 1. A side with two digits is not read whole:
                                                                    // "10-2" gives 1 and 2. An empty ft_score throws
                                                                    // StringIndexOutOfBoundsException.
                                                                    int ftHomeScore = Integer.parseInt(String.valueOf(ft_score.charAt(0)));
                                                                    int ftVisitorScore = Integer.parseInt(String.valueOf(ft_score.charAt(ft_score.length() - 1)));
                                                                    // As in LIVE, the minute replaces the status string
                                                                    // before it is stored.
                                                                    game_status = game_minute;

                                                                    // final_outcome_type is a field, not a local. A
                                                                    // prediction_type that matches no case leaves it
                                                                    // holding the result of the previous fixture
                                                                    // handled, or "" if none has been handled yet, and
                                                                    // that value is what gets stored.
                                                                    switch (prediction_type) {
                                                                        // Home win only. A draw counts as LOST here and in
                                                                        // every "1" case below.
                                                                        case "1":
                                                                            if (ftHomeScore > ftVisitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (ftHomeScore <= ftVisitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // Away win only. A draw counts as LOST.
                                                                        case "2":
                                                                            if (ftHomeScore < ftVisitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (ftHomeScore >= ftVisitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // Home win or draw is WON. Only an away win is LOST.
                                                                        case "1 or X":
                                                                            if (ftHomeScore >= ftVisitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (ftHomeScore < ftVisitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // Draw or away win is WON. Only a home win is LOST.
                                                                        case "X or 2":
                                                                            if (ftHomeScore <= ftVisitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (ftHomeScore > ftVisitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // Either side winning is WON. Only a draw, such as
                                                                        // 1-1, is LOST.
                                                                        case "1 or 2":
                                                                            if (ftHomeScore > ftVisitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (ftHomeScore < ftVisitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (ftHomeScore == ftVisitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // Settled exactly like "1 or X", so a draw counts as
                                                                        // WON.
                                                                        case "1 DNB":
                                                                            if (ftHomeScore >= ftVisitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (ftHomeScore < ftVisitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // Settled exactly like "X or 2", so a draw counts as
                                                                        // WON.
                                                                        case "2 DNB":
                                                                            if (ftHomeScore <= ftVisitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (ftHomeScore > ftVisitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // WON only when both sides scored at least once.
                                                                        // 0-0, 2-0 and 0-1 all end up LOST.
                                                                        case "GG":
                                                                            if (ftHomeScore >= 1 && ftVisitorScore >= 1) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (ftHomeScore == 0) {
                                                                                final_outcome_type = "LOST";
                                                                            } else if (ftVisitorScore == 0) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // LOST only when both sides scored. 0-0, 2-0 and 0-1
                                                                        // all settle as WON.
                                                                        case "NG":
                                                                            if (ftHomeScore == 0 && ftVisitorScore == 0) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (ftHomeScore >= 1 && ftVisitorScore >= 1) {
                                                                                final_outcome_type = "LOST";
                                                                            } else if (ftHomeScore >= 1 && ftVisitorScore == 0) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (ftHomeScore == 0 && ftVisitorScore >= 1) {
                                                                                final_outcome_type = "WON";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // The total is compared against a half-goal line, so
                                                                        // it can never equal the line. For 2-1 the total is
                                                                        // 3.0, which is WON for Over 2.5 and LOST for Under
                                                                        // 2.5. The other over/under cases work the same way
                                                                        // with their own lines.
                                                                        case "Over 2.5":
                                                                            double t11 = ftHomeScore + ftVisitorScore;
                                                                            if (t11 >= 2.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t11 < 2.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 2.5":
                                                                            double t12 = ftHomeScore + ftVisitorScore;
                                                                            if (t12 < 2.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t12 >= 2.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // With the 1.5 line, a single goal (1-0) is LOST for
                                                                        // Over and WON for Under.
                                                                        case "Over 1.5":
                                                                            double t13 = ftHomeScore + ftVisitorScore;
                                                                            if (t13 >= 1.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t13 < 1.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 1.5":
                                                                            double t14 = ftHomeScore + ftVisitorScore;
                                                                            if (t14 < 1.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t14 >= 1.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // With the 3.5 line, four goals are needed to win
                                                                        // Over. For 2-2 Over is WON, and for 2-1 it is LOST.
                                                                        case "Over 3.5":
                                                                            double t15 = ftHomeScore + ftVisitorScore;
                                                                            if (t15 >= 3.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t15 < 3.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 3.5":
                                                                            double t16 = ftHomeScore + ftVisitorScore;
                                                                            if (t16 < 3.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t16 >= 3.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 4.5":
                                                                            double t17 = ftHomeScore + ftVisitorScore;
                                                                            if (t17 >= 4.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t17 < 4.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 4.5":
                                                                            double t18 = ftHomeScore + ftVisitorScore;
                                                                            if (t18 < 4.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t18 >= 4.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 5.5":
                                                                            double t19 = ftHomeScore + ftVisitorScore;
                                                                            if (t19 >= 5.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t19 < 5.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 5.5":
                                                                            double t20 = ftHomeScore + ftVisitorScore;
                                                                            if (t20 < 5.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t20 >= 5.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        default:
                                                                            break;
                                                                    }

                                                                    // In ET the settled result is stored with ft_score
                                                                    // in the score-text slot, and the running scores go
                                                                    // in the score slots.
                                                                    db.addLivePrediction(prediction_id, fixture_id, country_name, competition_name, game_date, mydate, team_one, team_two, prediction_type, odds2, game_status, team_one_score, team_two_score, ft_score, final_outcome_type, golden2, "0");
                                                                    db.close();
                                                                    break;
                                                                case "HT":
                                                                    // Half time does not settle anything. ht_score is
                                                                    // stored with the server's outcome_type unchanged.
                                                                    db.addLivePrediction(prediction_id, fixture_id, country_name, competition_name, game_date, mydate, team_one, team_two, prediction_type, odds2, game_status, team_one_score, team_two_score, ht_score, outcome_type2, golden2, "0");
                                                                    db.close();
                                                                    break;
                                                                case "FT":
                                                                    // Full time is settled from localTeamScore and
                                                                    // visitorTeamScore, parsed above from the running
                                                                    // scores. ET and PEN_LIVE use the characters of
                                                                    // ft_score instead. The market rules match the ET
                                                                    // switch case for case.
                                                                    switch (prediction_type) {
                                                                        // A draw such as 1-1 is LOST for "1", the same as in
                                                                        // the ET switch.
                                                                        case "1":
                                                                            if (localTeamScore > visitorTeamScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (localTeamScore <= visitorTeamScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "2":
                                                                            if (localTeamScore < visitorTeamScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (localTeamScore >= visitorTeamScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "1 or X":
                                                                            if (localTeamScore >= visitorTeamScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (localTeamScore < visitorTeamScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "X or 2":
                                                                            if (localTeamScore <= visitorTeamScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (localTeamScore > visitorTeamScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // Either side winning is WON. Only a draw is LOST.
                                                                        case "1 or 2":
                                                                            if (localTeamScore > visitorTeamScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (localTeamScore < visitorTeamScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (localTeamScore == visitorTeamScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // The DNB cases share their rules with "1 or X" and
                                                                        // "X or 2", so a draw is WON.
                                                                        case "1 DNB":
                                                                            if (localTeamScore >= visitorTeamScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (localTeamScore < visitorTeamScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "2 DNB":
                                                                            if (localTeamScore <= visitorTeamScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (localTeamScore > visitorTeamScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "GG":
                                                                            if (localTeamScore >= 1 && visitorTeamScore >= 1) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (localTeamScore == 0) {
                                                                                final_outcome_type = "LOST";
                                                                            } else if (visitorTeamScore == 0) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // Same rule as in the ET switch: LOST only when both
                                                                        // sides scored.
                                                                        case "NG":
                                                                            if (localTeamScore == 0 && visitorTeamScore == 0) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (localTeamScore >= 1 && visitorTeamScore >= 1) {
                                                                                final_outcome_type = "LOST";
                                                                            } else if (localTeamScore >= 1 && visitorTeamScore == 0) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (localTeamScore == 0 && visitorTeamScore >= 1) {
                                                                                final_outcome_type = "WON";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // For 3-0 the total is 3.0, so Over 2.5 is WON and
                                                                        // Under 2.5 is LOST. The other lines work the same
                                                                        // way.
                                                                        case "Over 2.5":

                                                                            double t = localTeamScore + visitorTeamScore;
                                                                            if (t >= 2.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t < 2.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 2.5":
                                                                            double t1 = localTeamScore + visitorTeamScore;
                                                                            if (t1 < 2.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t1 >= 2.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 1.5":
                                                                            double t2 = localTeamScore + visitorTeamScore;
                                                                            if (t2 >= 1.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t2 < 1.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 1.5":
                                                                            double t3 = localTeamScore + visitorTeamScore;
                                                                            if (t3 < 1.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t3 >= 1.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 3.5":
                                                                            double t5 = localTeamScore + visitorTeamScore;
                                                                            if (t5 >= 3.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t5 < 3.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 3.5":
                                                                            double t6 = localTeamScore + visitorTeamScore;
                                                                            if (t6 < 3.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t6 >= 3.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 4.5":
                                                                            double t7 = localTeamScore + visitorTeamScore;
                                                                            if (t7 >= 4.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t7 < 4.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 4.5":
                                                                            double t8 = localTeamScore + visitorTeamScore;
                                                                            if (t8 < 4.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t8 >= 4.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 5.5":
                                                                            double t9 = localTeamScore + visitorTeamScore;
                                                                            if (t9 >= 5.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t9 < 5.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 5.5":
                                                                            double t10 = localTeamScore + visitorTeamScore;
                                                                            if (t10 < 5.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t10 >= 5.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        default:
                                                                            break;
                                                                    }
                                                                    // The live row gets ft_score and the settled result
                                                                    // in the same slots the ET branch uses.
                                                                    db.addLivePrediction(prediction_id, fixture_id, country_name, competition_name, game_date, mydate, team_one, team_two, prediction_type, odds2, game_status, team_one_score, team_two_score, ft_score, final_outcome_type, golden2, "0");

                                                                    // Only the FT branch calls
                                                                    // addOnlinePredictionsUpdate. All other statuses
                                                                    // write the live row alone.
                                                                    db.addOnlinePredictionsUpdate(prediction_id, game_date, ft_score, final_outcome_type);

                                                                    db.close();
                                                                    break;
                                                                case "PEN_LIVE":
                                                                    // Same character rule as in ET: for "1-1" this gives
                                                                    // 1 and 1. The shoot-out scores are stored but never
                                                                    // used to settle.
                                                                    int homeScore = Integer.parseInt(String.valueOf(ft_score.charAt(0)));
                                                                    int visitorScore = Integer.parseInt(String.valueOf(ft_score.charAt(ft_score.length() - 1)));

                                                                    // Settled from the ft_score characters with the same
                                                                    // market rules as the ET and FT switches.
                                                                    switch (prediction_type) {
                                                                        case "1":
                                                                            if (homeScore > visitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (homeScore <= visitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "2":
                                                                            if (homeScore < visitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (homeScore >= visitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "1 or X":
                                                                            if (homeScore >= visitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (homeScore < visitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "X or 2":
                                                                            if (homeScore <= visitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (homeScore > visitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // Either side winning is WON. For a drawn ft_score
                                                                        // such as "1-1", which is typical before a
                                                                        // shoot-out, this market is LOST.
                                                                        case "1 or 2":
                                                                            if (homeScore > visitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (homeScore < visitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (homeScore == visitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "1 DNB":
                                                                            if (homeScore >= visitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (homeScore < visitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "2 DNB":
                                                                            if (homeScore <= visitorScore) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (homeScore > visitorScore) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "GG":
                                                                            if (homeScore >= 1 && visitorScore >= 1) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (homeScore == 0) {
                                                                                final_outcome_type = "LOST";
                                                                            } else if (visitorScore == 0) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // LOST only when both sides scored, the same as in
                                                                        // the other two switches.
                                                                        case "NG":
                                                                            if (homeScore == 0 && visitorScore == 0) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (homeScore >= 1 && visitorScore >= 1) {
                                                                                final_outcome_type = "LOST";
                                                                            } else if (homeScore >= 1 && visitorScore == 0) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (homeScore == 0 && visitorScore >= 1) {
                                                                                final_outcome_type = "WON";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // Totals come from the ft_score characters. For
                                                                        // "2-2" the total is 4.0, so Over 2.5 and Over 3.5
                                                                        // are WON and Under 4.5 is WON.
                                                                        case "Over 2.5":

                                                                            double t21 = homeScore + visitorScore;
                                                                            if (t21 >= 2.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t21 < 2.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 2.5":
                                                                            double t22 = homeScore + visitorScore;
                                                                            if (t22 < 2.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t22 >= 2.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 1.5":
                                                                            double t23 = homeScore + visitorScore;
                                                                            if (t23 >= 1.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t23 < 1.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 1.5":
                                                                            double t24 = homeScore + visitorScore;
                                                                            if (t24 < 1.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t24 >= 1.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 3.5":
                                                                            double t25 = homeScore + visitorScore;
                                                                            if (t25 >= 3.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t25 < 3.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 3.5":
                                                                            double t26 = homeScore + visitorScore;
                                                                            if (t26 < 3.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t26 >= 3.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 4.5":
                                                                            double t27 = homeScore + visitorScore;
                                                                            if (t27 >= 4.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t27 < 4.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 4.5":
                                                                            double t28 = homeScore + visitorScore;
                                                                            if (t28 < 4.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t28 >= 4.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 5.5":
                                                                            double t29 = homeScore + visitorScore;
                                                                            if (t29 >= 5.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t29 < 5.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 5.5":
                                                                            double t30 = homeScore + visitorScore;
                                                                            if (t30 < 5.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (t30 >= 5.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        default:
                                                                            break;
                                                                    }
                                                                    // The shoot-out scores are stored in the slots that
                                                                    // hold the running scores in the other branches.
                                                                    db.addLivePrediction(prediction_id, fixture_id, country_name, competition_name, game_date, mydate, team_one, team_two, prediction_type, odds2, game_status, team_one_pen_score, team_two_pen_score, ft_score, final_outcome_type, golden2, "0");
                                                                    db.close();
                                                                    break;
                                                                default:
                                                                    // Any status not matched above is stored unchanged,
                                                                    // with the server's outcome and type NOT_PLAYED.
                                                                    db.addLivePrediction(prediction_id, fixture_id, country_name, competition_name, game_date, mydate, team_one, team_two, prediction_type, odds2, game_status, team_one_score, team_two_score, outcome2, "NOT_PLAYED", golden2, "0");
                                                                    db.close();
                                                                    break;
                                                            }
                                                        }
                                                    } catch (JSONException e) { // fetching details from sport api json
                                                        // A parse failure here affects only this fixture.
                                                        // The other fixture requests are separate and still
                                                        // complete.
                                                        Log.e(TAG, "json parsing error fetching fixture data: " + e.getMessage());
                                                    }
                                                }
                                            }, new Response.ErrorListener() {

                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    // networkResponse is null when no HTTP response
                                                    // arrived, for example on a timeout. String
                                                    // concatenation then logs "null" in place of the
                                                    // code.
                                                    NetworkResponse networkResponse = error.networkResponse;
                                                    Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                                                }
                                            }
                                            );

                                            AppController.getInstance().addToRequestQueue(strReqTwo);

                                        } catch (Exception exx) {
                                        }
                                    }
                                } else {
                                    // hiding connection view, showing the no predictions view with
                                    // appropriate messages
                                    connection.setVisibility(View.GONE);
                                    // The connection view is hidden here. The progress dialog is
                                    // left for the delayed dismiss posted in onPostExecute.
                                    noPredictions.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Error response
                                // dismiss progress dialog after a delay interval
                                new Handler().postDelayed(
                                        new Runnable() {
                                            public void run() {
                                                pDialog.dismiss();
                                            }
                                        }, 1500);

                                Toast.makeText(getActivity(),
                                        "Please check your connection",
                                        Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Log.e(TAG, "json parsing error fetching predictions: " + e.getMessage());
                            // dismiss progress dialog after a delay interval
                            new Handler().postDelayed(
                                    new Runnable() {
                                        public void run() {
                                            pDialog.dismiss();
                                        }
                                    }, 1500);

                            Toast.makeText(getActivity(),
                                    "Please check your connection",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                        Toast.makeText(getActivity(),
                                "Please check your connection",
                                Toast.LENGTH_SHORT).show();
                    }

                }) {

                    @Override
                    protected Map<String, String> getParams() {

                        // Volley calls getParams when it builds the request body, not when the
                        // request object is created. The label is therefore read at send time.
                        String choice = requestDate.getText().toString();
                        Map<String, String> params = new HashMap<>();

                        // The label text picks which day's predictions the server returns.
                        // "today", "yesterday" and "tomorrow" map to the matching date helpers.
                        if (choice.equals("today"))
                        {
                            params.put("date", getDate());
                        }else if(choice.equals("yesterday")){
                            params.put("date", getYesterdayDate());
                        }else if(choice.equals("tomorrow")){
                            params.put("date", getTomorrowDate());
                        }else {
                            params.put("date", getDate());
                        }

                        Log.e(TAG, "Params: " + params.toString());
                        return params;
                    }
                };

                // Queuing is the last step of the background work. The response handling above
                // runs later, on the main thread.
                AppController.getInstance().addToRequestQueue(strReq);

            } catch (Exception e) {
                Toast.makeText(getActivity(), "An error occurred", Toast.LENGTH_SHORT).show();
            }
            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            // This runs right after the requests are queued, before any listener above has written
            // rows for this load. It shows whatever the local store holds at that moment.
            loadFromLocal();

            // dismiss progress dialog after a delay interval
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            pDialog.dismiss();
                        }
                    }, 2500);

            // Each onPostExecute creates a new handler and runnable and stores them in these
            // fields. The fields always refer to the most recent polling loop only.
            handler = new Handler();
            runnable = new Runnable() {
                public void run() {
                    new LoadSportsApi().execute();
                    // Posting itself again from inside run keeps the cycle going. It stops only
                    // when removeCallbacks(runnable) is called on this same handler.
                    handler.postDelayed(this, 45000);
                }
            };

            // The first LoadSportsApi run starts 45 seconds (45000 ms) after the predictions were
            // queued, and later runs follow every 45 seconds.
            handler.postDelayed(runnable, 45000);
        }

    }

    /**
     * This creates and shows a new progress dialog through createProgressDialog and stores it in
     * pDialog. Delayed dismiss calls posted later act on the newest dialog.
     */
    public class LoadFirstPredictions extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pDialog == null) {
                pDialog = createProgressDialog(getActivity());
                pDialog.show();
            } else {
                pDialog = createProgressDialog(getActivity());
                pDialog.show();
            }
        }
    }

}
