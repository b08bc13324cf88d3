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
 * A simple {@link Fragment} subclass.
 */
public class LiveActivity extends Fragment implements MyAdapterLive.ClickListener,
        MyAdapterLive.FavButtonClickListener, MyAdapterLive.LongClickListener{

    /**
     * These are fields, not locals. Every fixture response writes them, and the values left are
     * from the last response handled.
     */
    int localTeamScore, visitorTeamScore;
    String game_status, game_minute;
    String team_one_score,team_two_score, ht_score, ft_score, team_one_pen_score, team_two_pen_score;
    public static final String TAG = LiveActivity.class.getSimpleName();
    private TextView requestDate;
    private ProgressDialog pDialog;
    /**
     * Each loop pass replaces strReqTwo with the request it has just queued. Earlier requests stay
     * in the Volley queue, so the field only refers to the last one.
     */
    StringRequest strReq, strReqTwo;
    private SQLiteHandler db;
    /**
     * Captured once when the fragment object is created. Relative spans are measured against that
     * moment, not against when a response arrives.
     */
    private long NOW = new Date().getTime();
    private Date parsedDate;
    private LinearLayout connection, noPredictions;
    /**
     * Starts empty and is reassigned by the settlement switches in the ET, FT and PEN_LIVE
     * branches.
     */
    String final_outcome_type = "";
    Handler handler;
    Runnable runnable;

    /**
     * Local HH:mm kickoff time of the prediction most recently converted; shared by the loop and
     * every fixture response.
     */
    private String mydate;




    /**
     * Loads the prediction list for the chosen date, then fetches each fixture's state and writes
     * one local row per prediction. Once the task ends, it starts the periodic LoadSportsApi
     * refresh.
     */
    public class LoadFirstPredictions extends AsyncTask<String, String, String> {



        @Override
        protected String doInBackground(String... params) {



            // doInBackground runs on a worker thread, and views may only be changed on the UI
            // thread. So the loading layout is shown through runOnUiThread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connection.setVisibility(View.VISIBLE);
                }
            });




            //get the predictions for the selected date
            try {

                // Volley runs the request on its own threads and delivers both listeners on the
                // main thread. That is why the Handler, Toast and view calls inside them need no
                // runOnUiThread. The response must be a JSON object with a boolean "error" and,
                // when it is false, an array "predictions".
                strReq = new StringRequest(Request.Method.POST, "https://predictions.example/soccer_predictions/v1/predictions/message", new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {

                        Log.d(TAG, "and the response is!!!!!!!!!!!: " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // A missing "error" key throws JSONException, which the outermost
                            // catch turns into the connection toast.
                            boolean error = jsonObject.getBoolean("error");

                            // Check for error node in json
                            if (!error) {


                                try {
                                    // Parsing json array response
                                    // loop through each json object
                                    JSONArray predictions = jsonObject.getJSONArray("predictions");
                                    // An empty array is the "no predictions for this date" case.
                                    // It hides the loading layout and shows the empty layout, and
                                    // the dialog is then closed only by the timer in
                                    // onPostExecute.
                                    if (predictions != null && predictions.length() > 0) {

                                        for (int i = 0; i < predictions.length(); i++) {
                                            // Every element must be a JSON object carrying all
                                            // fourteen keys read below. A missing key makes
                                            // getString throw. That ends the loop for the rest of
                                            // the list and lands in the catch that logs and shows
                                            // the connection toast, while requests already queued
                                            // for earlier predictions still complete.
                                            JSONObject prediction = (JSONObject) predictions.get(i);

                                            String id = prediction.getString("prediction_value_id");
                                            String fixture_id = prediction.getString("fixture_id");
                                            String game_time = prediction.getString("game_time");
                                            String competition = prediction.getString("competition");
                                            String country = prediction.getString("country");
                                            String flag = prediction.getString("flag");
                                            String team_one = prediction.getString("team_one");
                                            String team_two = prediction.getString("team_two");
                                            final String prediction_type = prediction.getString("prediction_type");
                                            final String odds = prediction.getString("odds");
                                            String outcome = prediction.getString("outcome");
                                            String outcome_type = prediction.getString("outcome_type");
                                            String created_at = prediction.getString("created_at");
                                            final String date = prediction.getString("date");
                                            String golden = prediction.getString("golden");


                                            //format date and time
                                            final String date_and_time = date + " " + game_time + ":00";

                                            // Worked example: game_time "18:30" becomes "18:30:00"
                                            // after the date, read as UTC. On a device set to
                                            // UTC+3 the output string reads 21:30, and mydate
                                            // becomes "21:30". If parsing fails, mydate keeps the
                                            // value from the previous prediction.
                                            try {

                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));  // game time is in UTC
                                                Date parsed = sdf.parse(date_and_time); // => Date is in UTC now
                                                // change timeZone to another
                                                TimeZone tz = TimeZone.getDefault();
                                                sdf.setTimeZone(tz);
                                                // now output
                                                String output = sdf.format(parsed);
                                                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                                                // The string is parsed back with sdf, which now uses
                                                // the default zone, so it yields the same instant.
                                                // The HH:mm formatter also uses the default zone, so
                                                // mydate is the local wall-clock kickoff time.
                                                Date mynewDate = sdf.parse(output);
                                                mydate = formatter.format(mynewDate);


                                            } catch (Exception ignored) {
                                            }


                                            try {

                                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                // created_at is parsed in the device's default zone;
                                                // unlike game time, no UTC zone is set. parsedDate
                                                // is a field, so a failed parse leaves the value
                                                // from the previous prediction in place.
                                                parsedDate = dateFormat.parse(created_at);

                                            } catch (Exception ignored) {
                                            }

                                            //relative time since the prediction was made; the result is not used
                                            DateUtils.getRelativeTimeSpanString(parsedDate.getTime(), NOW, DateUtils.MINUTE_IN_MILLIS);
                                            String.valueOf(DateUtils.getRelativeTimeSpanString(parsedDate.getTime(), NOW, DateUtils.MINUTE_IN_MILLIS));


                                            try {
                                                String url = "https://soccer.sportmonks.com/api/v2.0/fixtures/" + fixture_id + "?api_token=YOUR_API_TOKEN&tz=Africa/Nairobi";
                                                // One GET per prediction is queued inside the loop
                                                // and none is awaited, so responses come back in any
                                                // order. Everything tied to the prediction (id,
                                                // fixture_id, teams, type, odds, date,
                                                // date_and_time) comes from loop locals captured by
                                                // this listener. game_status, the score strings, the
                                                // two int scores, mydate and final_outcome_type are
                                                // shared fields that each response rewrites before
                                                // its branch reads them.
                                                strReqTwo = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {


                                                    @Override
                                                    public void onResponse(String response) {

                                                        try {

                                                            // The fixture response arrives after the loop has
                                                            // moved on, and mydate is a field that every later
                                                            // prediction overwrites at the earlier conversion.
                                                            // Recomputing it here from this prediction's own
                                                            // captured date_and_time makes the kickoff time
                                                            // written below belong to this fixture, not to
                                                            // whichever prediction the loop handled last.
                                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));  // game time is in UTC
                                                            Date parsed = sdf.parse(date_and_time); // => Date is in UTC now
                                                            // change timeZone to another
                                                            TimeZone tz = TimeZone.getDefault();
                                                            sdf.setTimeZone(tz);
                                                            // now output
                                                            String output = sdf.format(parsed);
                                                            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                                                            Date mynewDate = sdf.parse(output);
                                                            mydate = formatter.format(mynewDate);


                                                        } catch (Exception ignored) {
                                                        }



                                                        try {
                                                            JSONObject jsonObject = new JSONObject(response);

                                                            JSONObject data = jsonObject.getJSONObject("data");

                                                            JSONObject time = data.getJSONObject("time");

                                                            game_status = time.getString("status");
                                                            game_minute = time.getString("minute");

                                                            JSONObject scores = data.getJSONObject("scores");


                                                            team_one_score = scores.getString("localteam_score");
                                                            team_two_score = scores.getString("visitorteam_score");
                                                            ht_score = scores.getString("ht_score");
                                                            ft_score = scores.getString("ft_score");
                                                            team_one_pen_score = scores.getString("localteam_pen_score");
                                                            team_two_pen_score = scores.getString("visitorteam_pen_score");

                                                            // These two ints are what the FT branch settles on.
                                                            // Both fields must hold plain integer text, e.g. "2"
                                                            // and "1", for Integer.valueOf to succeed.
                                                            localTeamScore = Integer.valueOf(team_one_score);
                                                            visitorTeamScore = Integer.valueOf(team_two_score);



                                                            if (game_status != null) {

                                                                // Matches decided after extra time or on penalties
                                                                // are folded into FT here. They are then settled by
                                                                // the FT branch from localteam_score and
                                                                // visitorteam_score and queued through
                                                                // addOnlinePredictionsUpdate, instead of reaching
                                                                // the default branch and being stored as NOT_PLAYED.
                                                                if (game_status.equals("AET") || game_status.equals("FT_PEN")) {
                                                                    game_status = "FT";
                                                                }
                                                                //handle each game status
                                                                switch (game_status) {
                                                                    case "LIVE":
                                                                        // A live row stores the match minute in the status
                                                                        // column in place of the word LIVE. Its outcome
                                                                        // stays NOT_PLAYED, and the prediction's own outcome
                                                                        // field goes in the score-text slot, so nothing is
                                                                        // settled while play is on.
                                                                        game_status = game_minute;


                                                                        //also update score
                                                                        db.addLivePrediction(id,fixture_id,country,competition,date,mydate,team_one,team_two,prediction_type,odds,game_status,team_one_score,team_two_score,outcome,"NOT_PLAYED", golden, "0");
                                                                        db.close();



                                                                        break;
                                                                    // During extra time the outcome is settled from
                                                                    // ft_score, not from the running localteam_score and
                                                                    // visitorteam_score. ft_score is read as its first
                                                                    // and last characters, each taken as one digit, so
                                                                    // "2-1" gives home 2 and away 1. Each side has to be
                                                                    // a single digit for these two numbers to be the
                                                                    // score, and ft_score must be non-empty here or
                                                                    // charAt throws.
                                                                    case "ET":

                                                                        //word on extra time

                                                                        //correctly update database
                                                                        Integer home = Integer.parseInt(String.valueOf(ft_score.charAt(0)));
                                                                        Integer away = Integer.parseInt(String.valueOf(ft_score.charAt(ft_score.length() - 1)));
                                                                        // As with LIVE, the status column shows the minute
                                                                        // rather than "ET".
                                                                        game_status = game_minute;

                                                                        //determine the choice outcome
                                                                        switch (prediction_type) {
                                                                            case "1":

                                                                                if (Integer.parseInt(String.valueOf(home)) > Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home)) <= Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            case "2":
                                                                                if (Integer.parseInt(String.valueOf(home)) < Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home)) >= Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            case "1 or X":
                                                                                if (Integer.parseInt(String.valueOf(home)) >= Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home)) < Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            case "X or 2":
                                                                                if (Integer.parseInt(String.valueOf(home)) <= Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home)) > Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            case "1 or 2":
                                                                                if (Integer.parseInt(String.valueOf(home)) > Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home)) < Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home)) == Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            case "1 DNB":
                                                                                if (Integer.parseInt(String.valueOf(home)) >= Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home)) < Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                break;
                                                                            case "2 DNB":
                                                                                if (Integer.parseInt(String.valueOf(home)) <= Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home)) > Integer.parseInt(String.valueOf(away)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                break;
                                                                            case "GG":
                                                                                if (home >= 1 && away >= 1) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (home == 0) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else if (away == 0) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "NG":
                                                                                if (home == 0 && away == 0) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (home >= 1 && away >= 1) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else if (home >= 1 && away == 0) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (home == 0 && away >= 1) {
                                                                                    final_outcome_type = "WON";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 2.5":
                                                                                // home and away are unboxed to int and summed before
                                                                                // widening to double. For example, 2 and 1 give 3.0,
                                                                                // which is compared with the half-goal line.
                                                                                double over_score_three = home + away;
                                                                                if (over_score_three >= 2.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_three < 2.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 2.5":
                                                                                double under_score_three = home + away;
                                                                                if (under_score_three < 2.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_three >= 2.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 1.5":
                                                                                double over_score_two = home + away;
                                                                                if (over_score_two >= 1.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_two < 1.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 1.5":
                                                                                double under_score_two = home + away;
                                                                                if (under_score_two < 1.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_two >= 1.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 3.5":
                                                                                double hundred = home + away;
                                                                                if (hundred >= 3.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (hundred < 3.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 3.5":
                                                                                double two_fifty = home + away;
                                                                                if (two_fifty < 3.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (two_fifty >= 3.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 4.5":
                                                                                double three = home + away;
                                                                                if (three >= 4.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (three < 4.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 4.5":
                                                                                double three_fifty = home + away;
                                                                                if (three_fifty < 4.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (three_fifty >= 4.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 5.5":
                                                                                double four = home + away;
                                                                                if (four >= 5.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (four < 5.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 5.5":
                                                                                double four_fifty = home + away;
                                                                                if (four_fifty < 5.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (four_fifty >= 5.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            default:

                                                                                break;
                                                                        }


                                                                        //also update score
                                                                        db.addLivePrediction(id, fixture_id, country, competition, date, mydate, team_one, team_two, prediction_type, odds, game_status, team_one_score, team_two_score, ft_score, final_outcome_type, golden, "0");

                                                                        db.close();

                                                                        break;
                                                                    // At half time the row takes ht_score and the
                                                                    // outcome_type sent with the prediction list as they
                                                                    // are; nothing is computed at the break.
                                                                    case "HT":

                                                                        //word on half time
                                                                        //also update score
                                                                        db.addLivePrediction(id,fixture_id,country,competition,date,mydate,team_one,team_two,prediction_type,odds,game_status,team_one_score,team_two_score,ht_score,outcome_type, golden,"0");
                                                                        db.close();

                                                                        break;

                                                                    // This is the only branch that settles from
                                                                    // localTeamScore and visitorTeamScore, and the only
                                                                    // one that calls addOnlinePredictionsUpdate. It runs
                                                                    // again on every response that reports FT for this
                                                                    // fixture, so the queue call is repeated each time
                                                                    // the list is reloaded after the match ends.
                                                                    case "FT":

                                                                        //full time

                                                                        //determine the choice outcome
                                                                        switch (prediction_type) {
                                                                            // Home win only: 2-1 gives WON, while 1-1 and 0-1
                                                                            // give LOST.
                                                                            case "1":

                                                                                if (localTeamScore > visitorTeamScore)
                                                                                    final_outcome_type = "WON";
                                                                                else if (localTeamScore <= visitorTeamScore)
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            // Away win only: 0-1 gives WON, while 1-1 and 2-1
                                                                            // give LOST.
                                                                            case "2":
                                                                                if (localTeamScore < visitorTeamScore)
                                                                                    final_outcome_type = "WON";
                                                                                else if (localTeamScore >= visitorTeamScore)
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            // Home not behind: 2-1 and 1-1 give WON, and 0-1
                                                                            // gives LOST.
                                                                            case "1 or X":
                                                                                if (localTeamScore >= visitorTeamScore)
                                                                                    final_outcome_type = "WON";
                                                                                else if (localTeamScore < visitorTeamScore)
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            // Away not behind: 0-1 and 1-1 give WON, and 2-1
                                                                            // gives LOST.
                                                                            case "X or 2":
                                                                                if (localTeamScore <= visitorTeamScore)
                                                                                    final_outcome_type = "WON";
                                                                                else if (localTeamScore > visitorTeamScore)
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            // Any result but a draw: 2-0 and 0-2 give WON, and
                                                                            // 1-1 gives LOST.
                                                                            case "1 or 2":
                                                                                if (localTeamScore > visitorTeamScore)
                                                                                    final_outcome_type = "WON";
                                                                                else if (localTeamScore < visitorTeamScore)
                                                                                    final_outcome_type = "WON";
                                                                                else if (localTeamScore == visitorTeamScore)
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            case "1 DNB":
                                                                                if (localTeamScore >= visitorTeamScore)
                                                                                    final_outcome_type = "WON";
                                                                                else if (localTeamScore < visitorTeamScore)
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                break;
                                                                            case "2 DNB":
                                                                                if (localTeamScore <= visitorTeamScore)
                                                                                    final_outcome_type = "WON";
                                                                                else if (localTeamScore > visitorTeamScore)
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                break;
                                                                            // Both sides must score: 1-1 gives WON, while 2-0
                                                                            // and 0-0 give LOST.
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
                                                                            // Wins whenever at least one side has scored
                                                                            // nothing: 0-0, 1-0 and 0-2 give WON, and 1-1 gives
                                                                            // LOST.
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
                                                                            // Goal totals are whole numbers, so a half-goal line
                                                                            // never ties. Over 2.5 needs 3 or more: 2-1 totals 3
                                                                            // and gives WON, while 1-1 totals 2 and gives LOST.
                                                                            case "Over 2.5":
                                                                                double over_score_three = localTeamScore + visitorTeamScore;
                                                                                if (over_score_three >= 2.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_three < 2.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Under 2.5 needs 2 or fewer: 1-1 gives WON, and 2-1
                                                                            // gives LOST.
                                                                            case "Under 2.5":
                                                                                double under_score_three = localTeamScore + visitorTeamScore;
                                                                                if (under_score_three < 2.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_three >= 2.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Over 1.5 needs 2 or more: 1-1 gives WON, and 1-0
                                                                            // gives LOST.
                                                                            case "Over 1.5":
                                                                                double over_score_two = localTeamScore + visitorTeamScore;
                                                                                if (over_score_two >= 1.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_two < 1.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Under 1.5 needs 0 or 1: 1-0 gives WON, and 1-1
                                                                            // gives LOST.
                                                                            case "Under 1.5":
                                                                                double under_score_two = localTeamScore + visitorTeamScore;
                                                                                if (under_score_two < 1.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_two >= 1.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Over 3.5 needs 4 or more: 2-2 gives WON, and 2-1
                                                                            // gives LOST.
                                                                            case "Over 3.5":
                                                                                double hundred = localTeamScore + visitorTeamScore;
                                                                                if (hundred >= 3.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (hundred < 3.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Under 3.5 needs 3 or fewer: 2-1 gives WON, and 2-2
                                                                            // gives LOST.
                                                                            case "Under 3.5":
                                                                                double two_fifty = localTeamScore + visitorTeamScore;
                                                                                if (two_fifty < 3.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (two_fifty >= 3.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Over 4.5 needs 5 or more: 3-2 gives WON, and 2-2
                                                                            // gives LOST.
                                                                            case "Over 4.5":
                                                                                double three = localTeamScore + visitorTeamScore;
                                                                                if (three >= 4.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (three < 4.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Under 4.5 needs 4 or fewer: 2-2 gives WON, and 3-2
                                                                            // gives LOST.
                                                                            case "Under 4.5":
                                                                                double three_fifty = localTeamScore + visitorTeamScore;
                                                                                if (three_fifty < 4.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (three_fifty >= 4.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Over 5.5 needs 6 or more: 3-3 gives WON, and 3-2
                                                                            // gives LOST.
                                                                            case "Over 5.5":
                                                                                double four = localTeamScore + visitorTeamScore;
                                                                                if (four >= 5.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (four < 5.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Under 5.5 needs 5 or fewer: 3-2 gives WON, and 3-3
                                                                            // gives LOST.
                                                                            case "Under 5.5":
                                                                                double four_fifty = localTeamScore + visitorTeamScore;
                                                                                if (four_fifty < 5.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (four_fifty >= 5.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            default:

                                                                                break;
                                                                        }


                                                                        //also update score and queue the result for the online update
                                                                        db.addLivePrediction(id,fixture_id,country,competition,date,mydate, team_one,team_two,prediction_type,odds,game_status,team_one_score,team_two_score,ft_score, final_outcome_type, golden, "0");
                                                                        // The local row is written first and then the
                                                                        // settled result is queued with the prediction id,
                                                                        // date and ft_score.
                                                                        db.addOnlinePredictionsUpdate(id, date, ft_score, final_outcome_type);
                                                                        db.close();

                                                                        break;

                                                                    // During a shootout the outcome comes from ft_score,
                                                                    // read the same way as in extra time: "1-1" gives
                                                                    // home_ft 1 and away_ft 1. game_status stays
                                                                    // "PEN_LIVE" rather than being replaced by the
                                                                    // minute. The row stores the two pen scores in the
                                                                    // team score slots.
                                                                    case "PEN_LIVE":

                                                                        //word on penalties

                                                                        //correctly update database
                                                                        Integer home_ft = Integer.parseInt(String.valueOf(ft_score.charAt(0)));
                                                                        Integer away_ft = Integer.parseInt(String.valueOf(ft_score.charAt(ft_score.length() - 1)));

                                                                        //determine the choice outcome
                                                                        switch (prediction_type) {
                                                                            case "1":

                                                                                if (Integer.parseInt(String.valueOf(home_ft)) > Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home_ft)) <= Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            case "2":
                                                                                if (Integer.parseInt(String.valueOf(home_ft)) < Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home_ft)) >= Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            case "1 or X":
                                                                                if (Integer.parseInt(String.valueOf(home_ft)) >= Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home_ft)) < Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            case "X or 2":
                                                                                if (Integer.parseInt(String.valueOf(home_ft)) <= Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home_ft)) > Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            case "1 or 2":
                                                                                if (Integer.parseInt(String.valueOf(home_ft)) > Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home_ft)) < Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home_ft)) == Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";

                                                                                break;
                                                                            case "1 DNB":
                                                                                if (Integer.parseInt(String.valueOf(home_ft)) >= Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home_ft)) < Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                break;
                                                                            case "2 DNB":
                                                                                if (Integer.parseInt(String.valueOf(home_ft)) <= Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "WON";
                                                                                else if (Integer.parseInt(String.valueOf(home_ft)) > Integer.parseInt(String.valueOf(away_ft)))
                                                                                    final_outcome_type = "LOST";
                                                                                else
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                break;
                                                                            case "GG":
                                                                                if (home_ft >= 1 && away_ft >= 1) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (home_ft == 0) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else if (away_ft == 0) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "NG":
                                                                                if (home_ft == 0 && away_ft == 0) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (home_ft >= 1 && away_ft >= 1) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else if (home_ft >= 1 && away_ft == 0) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (home_ft == 0 && away_ft >= 1) {
                                                                                    final_outcome_type = "WON";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 2.5":
                                                                                double over_score_three = home_ft + away_ft;
                                                                                if (over_score_three >= 2.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_three < 2.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 2.5":
                                                                                double under_score_three = home_ft + away_ft;
                                                                                if (under_score_three < 2.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_three >= 2.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 1.5":
                                                                                double over_score_two = home_ft + away_ft;
                                                                                if (over_score_two >= 1.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_two < 1.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 1.5":
                                                                                double under_score_two = home_ft + away_ft;
                                                                                if (under_score_two < 1.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_two >= 1.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 3.5":
                                                                                double hundred = home_ft + away_ft;
                                                                                if (hundred >= 3.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (hundred < 3.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 3.5":
                                                                                double two_fifty = home_ft + away_ft;
                                                                                if (two_fifty < 3.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (two_fifty >= 3.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 4.5":
                                                                                double three = home_ft + away_ft;
                                                                                if (three >= 4.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (three < 4.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 4.5":
                                                                                double three_fifty = home_ft + away_ft;
                                                                                if (three_fifty < 4.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (three_fifty >= 4.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 5.5":
                                                                                double four = home_ft + away_ft;
                                                                                if (four >= 5.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (four < 5.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 5.5":
                                                                                double four_fifty = home_ft + away_ft;
                                                                                if (four_fifty < 5.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (four_fifty >= 5.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            default:

                                                                                break;
                                                                        }
                                                                        //also update score
                                                                        db.addLivePrediction(id, fixture_id, country, competition, date, mydate, team_one, team_two, prediction_type, odds, game_status, team_one_pen_score, team_two_pen_score, ft_score, final_outcome_type, golden, "0");
                                                                        db.close();

                                                                        break;


                                                                    // Any status not listed above is stored unchanged
                                                                    // with NOT_PLAYED, and the prediction's outcome
                                                                    // field goes in the score-text slot. This is the
                                                                    // LIVE layout without the minute swapped in.
                                                                    default: {

                                                                        //any other status is stored as it is
                                                                        //also update score
                                                                        db.addLivePrediction(id,fixture_id,country,competition,date,mydate,team_one,team_two,prediction_type,odds,game_status,team_one_score,team_two_score,outcome,"NOT_PLAYED", golden, "0");
                                                                        db.close();

                                                                        break;
                                                                    }
                                                                }


                                                            }

                                                        // The list is rebuilt from the local database after
                                                        // every fixture response. With N predictions this
                                                        // runs N times, each showing the rows written so
                                                        // far. If parsing this response throws, the reload
                                                        // is skipped for it.
                                                        loadFromLocal();



                                                        } catch (JSONException e) {
                                                            // Only this fixture's row is affected. It keeps
                                                            // whatever an earlier response stored, and the list
                                                            // reload above is skipped for this response.
                                                            Log.e(TAG, "json parsing error fetching fixture data: " + e.getMessage());


                                                        }


                                                    }
                                                }, new Response.ErrorListener() {
                                                    @Override
                                                    public void onErrorResponse(VolleyError error) {
                                                        NetworkResponse networkResponse = error.networkResponse;
                                                        // networkResponse is null when no HTTP response came
                                                        // back, as on a timeout. String concatenation then
                                                        // prints "null" instead of throwing.
                                                        Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);

                                                    }
                                                });

                                                // Adding request to request queue
                                                AppController.getInstance().addToRequestQueue(strReqTwo);
                                            } catch (Exception ignored) {
                                            }




                                        }





                                        //dismiss process dialog
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                pDialog.dismiss();

                                            }
                                        }, 3500);



                                    }else{
                                        // Only this path hides the loading layout. On every other
                                        // path it stays visible.
                                        connection.setVisibility(View.GONE);
                                        noPredictions.setVisibility(View.VISIBLE);

                                    }




                                } catch (JSONException e) {
                                    // A list whose elements cannot be read is reported to the user
                                    // as a connection problem, the same as a network failure.
                                    Log.e(TAG, "json parsing error fetching predictions: " + e.getMessage());

                                    //dismiss process dialog
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            pDialog.dismiss();

                                        }
                                    }, 1500);
                                    // The toast shows straight away, while the dialog closes 1.5
                                    // seconds later.
                                    Toast.makeText(getActivity(), "Please check your connection", Toast.LENGTH_SHORT).show();



                                }


                            }else{

                                //dismiss process dialog
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pDialog.dismiss();

                                    }
                                }, 1500);
                                // The server set "error" to true. The user sees the same
                                // connection toast as for a network failure.
                                Toast.makeText(getActivity(), "Please check your connection", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {


                            Log.e(TAG, "json parsing error fetching predictions: " + e.getMessage());

                            //dismiss process dialog
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pDialog.dismiss();

                                }
                            }, 1500);
                            // A body that is not a JSON object also ends up here and shows the
                            // connection toast.
                            Toast.makeText(getActivity(), "Please check your connection", Toast.LENGTH_SHORT).show();


                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        // On a network failure the dialog is left open; only the onPostExecute
                        // timer closes it.
                        Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                        Toast.makeText(getActivity(), "Please check your connection", Toast.LENGTH_SHORT).show();

                    }
                }) {

                    /**
                     * Passing the requested date as a POST parameter
                     * */

                    @Override
                    protected Map<String, String> getParams() {

                        // The label text picks the date sent to the server. Matching is exact and
                        // case-sensitive, and any other text, including an empty label, is sent as
                        // today's date.
                        String date = requestDate.getText().toString();
                        Map<String, String> params = new HashMap<String, String>();

                        if (date.equals("today")) {
                            params.put("date", getDate());
                        } else if (date.equals("yesterday")) {
                            params.put("date", getYesterdayDate());
                        } else if (date.equals("tomorrow")) {
                            params.put("date", getTomorrowDate());
                        } else {
                            params.put("date", getDate());
                        }

                        Log.e(TAG, "Params: " + params.toString());

                        return params;
                    }

                };

                // Adding request to request queue
                AppController.getInstance().addToRequestQueue(strReq);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "An error occurred", Toast.LENGTH_SHORT).show();
            }


            // The result is unused; onPostExecute ignores its argument.
            return null;
        }



        /**
         * doInBackground only queues the Volley request and returns, so this runs before any
         * prediction or fixture response has been handled. The delayed reload and dismiss give the
         * responses about 2.5 seconds to arrive and write their rows. Anything later is picked up
         * by the reload that each fixture response triggers.
         */
        @Override
        protected void onPostExecute(String s) {
            //here we load from local database.

            //dismiss process dialog
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The reload comes before the dismiss, so the list is already rebuilt when the
                    // dialog goes away.
                    loadFromLocal();
                    pDialog.dismiss();

                }
            }, 2500);


            // onPostExecute runs on the main thread, so this handler posts to the main looper. The
            // loop starts LoadSportsApi 45 seconds after this task finishes and then every 45
            // seconds. Nothing here stops it. Cancelling needs handler.removeCallbacks(runnable)
            // with these same fields, and each run of this task builds a new pair and replaces
            // them.
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    new LoadSportsApi().execute();
                    // Re-posting itself from inside run is what makes the loop repeat. Each tick
                    // schedules the next only after LoadSportsApi has been started.
                    handler.postDelayed(this, 45000);
                }
            };
            handler.postDelayed(runnable, 45000);


        }
    }


}
