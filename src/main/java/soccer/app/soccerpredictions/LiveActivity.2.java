package soccer.app.soccerpredictions;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

/**
 * Fragment for the live predictions list. It receives the click, favourite-button and long-click
 * callbacks from MyAdapterLive.
 */
public class LiveActivity extends Fragment implements MyAdapterLive.ClickListener,
        MyAdapterLive.FavButtonClickListener,
        MyAdapterLive.LongClickListener {

    public static final String TAG = LiveActivity.class.getSimpleName();
    private SQLiteHandler db;
    private TextView requestDate;
    /**
     * Holds the rows for the selected day and is replaced by getAllLiveData on each load.
     */
    private ArrayList<CompetitionDataLive> competitionDataArrayList = new ArrayList<>();
    private ProgressDialog pDialog;
    StringRequest strReqTwo;
    /**
     * Each fixture response overwrites these fields and reads them back within the same callback.
     */
    String game_status,game_minute,team_one_score,team_two_score,ht_score,ft_score,team_one_pen_score,team_two_pen_score;
    /**
     * Written by the settlement switches and read by the database write that follows; starts
     * empty.
     */
    String final_outcome_type = "";

    /**
     * Only overrides onPreExecute, which shows a new progress dialog from createProgressDialog
     * before the task's work begins.
     */
    public class LoadPredictions extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if(pDialog == null) {
                pDialog = createProgressDialog(getActivity());
                pDialog.show();
            } else   {
                pDialog = createProgressDialog(getActivity());
                pDialog.show();
            }
        }

    }


    /**
     * Reads the stored rows for the selected day and queues one fixture request per row. Each
     * response settles that row's prediction and writes it back through db. When the queueing is
     * done, the list is reloaded from local storage.
     */
    public class LoadSportsApi extends AsyncTask<String, String,String> {

        @Override
        protected String doInBackground(String... args) {

            try {
                String days = requestDate.getText().toString();

                // Clears the current list before it is replaced with the rows for the chosen day.
                competitionDataArrayList.clear();

                // The text of requestDate picks the day: "today" and "yesterday" load from the
                // database, and any other text returns without queueing anything.
                if(days.equals("today")){

                    competitionDataArrayList = db.getAllLiveData(getDate());

                    // Each pass queues one request, and i indexes the list loaded above. The row
                    // count for the same date must not exceed the list size, or get(i) throws and
                    // the outer handler ends the whole load.
                    for (int i = 0; i < db.getAllRowCount(getDate()); i++) {

                        String local_id = competitionDataArrayList.get(i).getId();
                        final String random_id = competitionDataArrayList.get(i).getFixture_id();
                        final String fixture_country = competitionDataArrayList.get(i).getCountry();
                        final String fixture_competition = competitionDataArrayList.get(i).getCompetition();
                        final String fixture_date = competitionDataArrayList.get(i).getGameDate();
                        final String fixture_time = competitionDataArrayList.get(i).getGameTime();
                        final String prediction_team_one = competitionDataArrayList.get(i).getTeamOne();
                        final String prediction_team_two = competitionDataArrayList.get(i).getTeamTwo();
                        final String prediction = competitionDataArrayList.get(i).getPrediction();
                        final String odds = competitionDataArrayList.get(i).getOdds();
                        final String outcome = competitionDataArrayList.get(i).getOutcome();
                        final String outcome_type = competitionDataArrayList.get(i).getOutcomeType();
                        final String golden = competitionDataArrayList.get(i).getGolden();

                        // The response listener captures these copies, since an anonymous class
                        // can only use final or effectively final locals.
                        final String local_id_final = local_id;
                        final String fixture_country_final = fixture_country;
                        final String fixture_competition_final = fixture_competition;
                        final String fixture_date_final = fixture_date;
                        final String fixture_time_final = fixture_time;
                        final String prediction_team_one_final = prediction_team_one;
                        final String prediction_team_two_final = prediction_team_two;
                        final String prediction_final = prediction;
                        final String odds_final = odds;
                        final String outcome_final = outcome;
                        final String outcome_type_final = outcome_type;
                        final String golden_final = golden;
                        // Logged at error level as a trace of each fixture being queued, not as a
                        // failure.
                        Log.e(TAG,local_id_final + random_id + fixture_competition_final + fixture_country_final);


                        // Exceptions while building or queueing this one request are swallowed, so
                        // the loop moves on to the next row.
                        try{

                            // One GET per stored fixture, addressed by the fixture id held in the
                            // row.
                            String url = "https://soccer.sportmonks.com/api/v2.0/fixtures/" + random_id + "?api_token=YOUR_API_TOKEN&tz=Africa/Nairobi";
                            // strReqTwo is reassigned on every pass. Each queued request still
                            // keeps its own listener and its own captured row values.
                            strReqTwo = new StringRequest(Request.Method.GET,
                                    url, new Response.Listener<String>() {

                                @Override
                                public void onResponse(String response) {
                                    try {
                                        // The response must contain data.time and data.scores. A
                                        // missing key throws JSONException, which is logged, and
                                        // no row is written for this fixture.
                                        JSONObject jObj = new JSONObject(response);
                                        JSONObject jData = jObj.getJSONObject("data");

                                        JSONObject  jTime = jData.getJSONObject("time");
                                        game_status = jTime.getString("status");
                                        game_minute = jTime.getString("minute");

                                        JSONObject jScores = jData.getJSONObject("scores");
                                        team_one_score = jScores.getString("localteam_score");
                                        team_two_score = jScores.getString("visitorteam_score");
                                        ht_score = jScores.getString("ht_score");
                                        ft_score = jScores.getString("ft_score");
                                        team_one_pen_score = jScores.getString("localteam_pen_score");
                                        team_two_pen_score = jScores.getString("visitorteam_pen_score");

                                        if(game_status!=null){
                                            // games finished after extra time or penalties are settled as full time
                                            if (game_status.equals("AET") || game_status.equals("FT_PEN")) {
                                                game_status = "FT";
                                            }
                                            // Because AET and FT_PEN are rewritten to FT just
                                            // above, they settle in the FT case. That case uses
                                            // the localteam and visitorteam scores and also calls
                                            // addOnlinePredictionsUpdate.
                                            switch (game_status) {
                                                case "LIVE":
                                                    // While a match is live, the status column holds the
                                                    // current minute. The outcome column keeps the
                                                    // stored outcome and the type is NOT_PLAYED, so
                                                    // nothing is settled before full time.
                                                    game_status = game_minute;
                                                    db.addLivePrediction(local_id_final, random_id,  fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final , prediction_final, odds_final, game_status, team_one_score, team_two_score, outcome_final, "NOT_PLAYED", golden_final, "0");
                                                    db.close();
                                                    break;

                                                case "HT":

                                                    // At half time, the half-time score is written into
                                                    // the outcome column and the stored outcome type is
                                                    // kept as it was.
                                                    db.addLivePrediction(local_id_final, random_id, fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final , prediction_final, odds_final, game_status, team_one_score, team_two_score, ht_score, outcome_type_final, golden_final, "0");
                                                    db.close();
                                                    break;

                                                case "FT":
                                                    // Both scores must be numeric strings. Otherwise
                                                    // Integer.valueOf throws NumberFormatException,
                                                    // which the JSONException handler below does not
                                                    // catch.
                                                    int first_team_score_ft = Integer.valueOf(team_one_score);
                                                    int second_team_score_ft = Integer.valueOf(team_two_score);

                                                    // Settles the stored prediction against the final
                                                    // team scores. The result is left in the
                                                    // final_outcome_type field for the write that
                                                    // follows the switch.
                                                    switch (prediction_final) {
                                                        // "1" is a home win, so a draw is LOST, the same as
                                                        // an away win.
                                                        case "1":
                                                            if (first_team_score_ft > second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft <= second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // "2" is an away win, so a draw is LOST.
                                                        case "2":
                                                            if (first_team_score_ft < second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft >= second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Home win or draw: 1-1 is WON and 0-1 is LOST.
                                                        case "1 or X":
                                                            if (first_team_score_ft >= second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft < second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Away win or draw: 1-1 is WON and 1-0 is LOST.
                                                        case "X or 2":
                                                            if (first_team_score_ft <= second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft > second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Either side winning is WON; only a draw is LOST.
                                                        case "1 or 2":
                                                            if (first_team_score_ft > second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft < second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft == second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        // Draw no bet on the home side. Here a draw is
                                                        // settled as WON, the same as a home win.
                                                        case "1 DNB":
                                                            if (first_team_score_ft >= second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft < second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Draw no bet on the away side. Here a draw is
                                                        // settled as WON, the same as an away win.
                                                        case "2 DNB":
                                                            if (first_team_score_ft <= second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft > second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        // Both sides must score at least once: 1-1 is WON
                                                        // and 1-0 is LOST.
                                                        case "GG":
                                                            if (first_team_score_ft >= 1 && second_team_score_ft >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else if (second_team_score_ft == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // WON unless both sides score: 0-0 and 2-0 are WON,
                                                        // and 1-1 is LOST.
                                                        case "NG":
                                                            if (first_team_score_ft == 0 && second_team_score_ft == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft >= 1 && second_team_score_ft >= 1) {
                                                                final_outcome_type = "LOST";
                                                            } else if (first_team_score_ft >= 1 && second_team_score_ft == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft == 0 && second_team_score_ft >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        // Goal totals are whole numbers, so a .5 line never
                                                        // ties. Over 2.5 needs 3 or more goals: 2-1 is WON
                                                        // and 1-1 is LOST.
                                                        case "Over 2.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Under 2.5 is WON on 2 goals or fewer: 1-1 is WON
                                                        // and 2-1 is LOST.
                                                        case "Under 2.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Over 1.5 needs at least 2 goals: 1-1 is WON and
                                                        // 1-0 is LOST.
                                                        case "Over 1.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Under 1.5 is WON only on 0 or 1 goals.
                                                        case "Under 1.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Over 3.5 needs at least 4 goals: 2-2 is WON and
                                                        // 2-1 is LOST.
                                                        case "Over 3.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Under 3.5 is WON on 3 goals or fewer.
                                                        case "Under 3.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Over 4.5 needs at least 5 goals: 3-2 is WON.
                                                        case "Over 4.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Under 4.5 is WON on 4 goals or fewer.
                                                        case "Under 4.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Over 5.5 needs at least 6 goals: 3-3 is WON and
                                                        // 3-2 is LOST.
                                                        case "Over 5.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        // Under 5.5 is WON on 5 goals or fewer.
                                                        case "Under 5.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;
                                                    }

                                                    // The full-time result goes into the local row
                                                    // first. addOnlinePredictionsUpdate then receives
                                                    // the same ft_score and outcome type, and only the
                                                    // FT case makes this second call.
                                                    db.addLivePrediction(local_id_final, random_id, fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final, prediction_final, odds_final, game_status, team_one_score, team_two_score, ft_score, final_outcome_type, golden_final, "0");
                                                    db.addOnlinePredictionsUpdate(local_id_final, fixture_date_final, ft_score, final_outcome_type);
                                                    db.close();
                                                    break;

                                                case "ET":

                                                    // The two sides are read from ft_score by position:
                                                    // the first and the last character are each taken as
                                                    // one digit, so "2-1" gives 2 and 1. Each side must
                                                    // be a single digit, and a non-digit character
                                                    // throws NumberFormatException.
                                                    int first_team_score_et = Integer.parseInt(String.valueOf(ft_score.charAt(0)));
                                                    int second_team_score_et = Integer.parseInt(String.valueOf(ft_score.charAt(ft_score.length() -1)));
                                                    // During extra time the stored status is the current
                                                    // minute, as in the LIVE case, but the outcome is
                                                    // already settled from ft_score.
                                                    game_status = game_minute;
                                                    // Same settlement rules as the FT case, applied to
                                                    // the two digits read from ft_score.
                                                    switch (prediction_final) {
                                                        case "1":
                                                            if (first_team_score_et > second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et <= second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2":
                                                            if (first_team_score_et < second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et >= second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or X":
                                                            if (first_team_score_et >= second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et < second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "X or 2":
                                                            if (first_team_score_et <= second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et > second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or 2":
                                                            if (first_team_score_et > second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et < second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et == second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "1 DNB":
                                                            if (first_team_score_et >= second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et < second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2 DNB":
                                                            if (first_team_score_et <= second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et > second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "GG":
                                                            if (first_team_score_et >= 1 && second_team_score_et >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else if (second_team_score_et == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "NG":
                                                            if (first_team_score_et == 0 && second_team_score_et == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et >= 1 && second_team_score_et >= 1) {
                                                                final_outcome_type = "LOST";
                                                            } else if (first_team_score_et >= 1 && second_team_score_et == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et == 0 && second_team_score_et >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "Over 2.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) >= 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) < 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 2.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) < 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) >= 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 1.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) >= 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) < 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 1.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) < 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) >= 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 3.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) >= 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) < 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 3.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) < 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) >= 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 4.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) >= 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) < 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 4.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) < 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) >= 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 5.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) >= 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) < 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 5.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) < 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) >= 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;
                                                    }

                                                    db.addLivePrediction(local_id_final, random_id, fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final , prediction_final, odds_final, game_status, team_one_score, team_two_score, ft_score, final_outcome_type, golden_final, "0");
                                                    db.close();
                                                    break;
                                                case "PEN_LIVE":
                                                    // Same positional reading of ft_score as the ET
                                                    // case: "1-1" gives 1 and 1, and each side must be a
                                                    // single digit.
                                                    int first_team_score_et_pen_live = Integer.parseInt(String.valueOf(ft_score.charAt(0)));
                                                    int second_team_score_et_pen_live = Integer.parseInt(String.valueOf(ft_score.charAt(ft_score.length() -1)));

                                                    // Same settlement rules as the FT case, applied to
                                                    // the two digits read from ft_score.
                                                    switch (prediction_final) {
                                                        case "1":
                                                            if (first_team_score_et_pen_live > second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live <= second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2":
                                                            if (first_team_score_et_pen_live < second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live >= second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or X":
                                                            if (first_team_score_et_pen_live >= second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live < second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "X or 2":
                                                            if (first_team_score_et_pen_live <= second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live > second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or 2":
                                                            if (first_team_score_et_pen_live > second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live < second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON"; 
                                                            } else if (first_team_score_et_pen_live == second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "1 DNB":
                                                            if (first_team_score_et_pen_live >= second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live < second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2 DNB":
                                                            if (first_team_score_et_pen_live <= second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live > second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "GG":
                                                            if (first_team_score_et_pen_live >= 1 && second_team_score_et_pen_live >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else if (second_team_score_et_pen_live == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "NG":
                                                            if (first_team_score_et_pen_live == 0 && second_team_score_et_pen_live == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live >= 1 && second_team_score_et_pen_live >= 1) {
                                                                final_outcome_type = "LOST";
                                                            } else if (first_team_score_et_pen_live >= 1 && second_team_score_et_pen_live == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live == 0 && second_team_score_et_pen_live >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "Over 2.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 2.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 1.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 1.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 3.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 3.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 4.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 4.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 5.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 5.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;
                                                    }

                                                    // In the score columns this stores the shootout
                                                    // scores, not the team scores, while the outcome is
                                                    // still settled from ft_score.
                                                    db.addLivePrediction(local_id_final, random_id, fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final , prediction_final, odds_final, game_status, team_one_pen_score, team_two_pen_score, ft_score, final_outcome_type, golden_final, "0");
                                                    db.close();
                                                    break;

                                                // Any status not handled above is stored unsettled,
                                                // with the stored outcome and NOT_PLAYED.
                                                default:
                                                    db.addLivePrediction(local_id_final, random_id, fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final , prediction_final, odds_final, game_status, team_one_score, team_two_score, outcome_final, "NOT_PLAYED", golden_final, "0");
                                                    db.close();
                                                    break;
                                            }
                                        }

                                    } catch (JSONException e) {
                                        // A malformed response is only logged, so the stored row
                                        // keeps its previous values.
                                        Log.e(TAG, "json parsing error fetching fixture data: " + e.getMessage());
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // networkResponse is null for errors that got no HTTP reply,
                                    // such as a timeout. It is only logged, and the stored row is
                                    // left as it was.
                                    NetworkResponse networkResponse = error.networkResponse;
                                    Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                                }
                            });
                            // Only queues the request; onResponse runs when the reply arrives,
                            // which can be after this loop and the task have finished.
                            AppController.getInstance().addToRequestQueue(strReqTwo);

                        }catch(Exception e) {

                        }

                    }

                    // Every path returns null; onPostExecute ignores its argument.
                    return null;

                } else if(days.equals("yesterday")) {

                    // Same flow as the today branch, keyed by getYesterdayDate().
                    competitionDataArrayList = db.getAllLiveData(getYesterdayDate());

                    // The row count for yesterday's date bounds i, so it must not exceed the list
                    // size, or get(i) throws and the outer handler ends the load.
                    for (int i = 0; i < db.getAllRowCount(getYesterdayDate()); i++) {

                        String local_id = competitionDataArrayList.get(i).getId();
                        final String random_id = competitionDataArrayList.get(i).getFixture_id();
                        final String fixture_country = competitionDataArrayList.get(i).getCountry();
                        final String fixture_competition = competitionDataArrayList.get(i).getCompetition();
                        final String fixture_date = competitionDataArrayList.get(i).getGameDate();
                        final String fixture_time = competitionDataArrayList.get(i).getGameTime();
                        final String prediction_team_one = competitionDataArrayList.get(i).getTeamOne();
                        final String prediction_team_two = competitionDataArrayList.get(i).getTeamTwo();
                        final String prediction = competitionDataArrayList.get(i).getPrediction();
                        final String odds = competitionDataArrayList.get(i).getOdds();
                        final String outcome = competitionDataArrayList.get(i).getOutcome();
                        final String outcome_type = competitionDataArrayList.get(i).getOutcomeType();
                        final String golden = competitionDataArrayList.get(i).getGolden();


                        // The response listener captures these copies, since an anonymous class
                        // can only use final or effectively final locals.
                        final String local_id_final = local_id;
                        final String fixture_country_final = fixture_country;
                        final String fixture_competition_final = fixture_competition;
                        final String fixture_date_final = fixture_date;
                        final String fixture_time_final = fixture_time;
                        final String prediction_team_one_final = prediction_team_one;
                        final String prediction_team_two_final = prediction_team_two;
                        final String prediction_final = prediction;
                        final String odds_final = odds;
                        final String outcome_final = outcome;
                        final String outcome_type_final = outcome_type;
                        final String golden_final = golden;
                        // Logged at error level as a trace of each fixture being queued, not as a
                        // failure.
                        Log.e(TAG,local_id_final + random_id + fixture_competition_final + fixture_country_final);


                        // Exceptions while building or queueing this one request are swallowed, so
                        // the loop moves on to the next row.
                        try{

                            // One GET per stored fixture, addressed by the fixture id held in the
                            // row.
                            String url = "https://soccer.sportmonks.com/api/v2.0/fixtures/" + random_id + "?api_token=YOUR_API_TOKEN&tz=Africa/Nairobi";
                            strReqTwo = new StringRequest(Request.Method.GET,
                                    url, new Response.Listener<String>() {

                                @Override
                                public void onResponse(String response) {
                                    try {
                                        // The response must contain data.time and data.scores. A
                                        // missing key throws JSONException, and nothing is written
                                        // for this fixture.
                                        JSONObject jObj = new JSONObject(response);
                                        JSONObject jData = jObj.getJSONObject("data");

                                        JSONObject  jTime = jData.getJSONObject("time");
                                        game_status = jTime.getString("status");
                                        game_minute = jTime.getString("minute");

                                        JSONObject jScores = jData.getJSONObject("scores");
                                        team_one_score = jScores.getString("localteam_score");
                                        team_two_score = jScores.getString("visitorteam_score");
                                        ht_score = jScores.getString("ht_score");
                                        ft_score = jScores.getString("ft_score");
                                        team_one_pen_score = jScores.getString("localteam_pen_score");
                                        team_two_pen_score = jScores.getString("visitorteam_pen_score");

                                        if(game_status!=null){
                                            // No status is rewritten before this switch, so AET
                                            // and FT_PEN reach their own cases below. Those cases
                                            // settle from ft_score and do not call
                                            // addOnlinePredictionsUpdate; here only FT updates the
                                            // online record.
                                            switch (game_status) {
                                                case "LIVE":

                                                    // While a match is live, the status column holds the
                                                    // current minute, and the row stays unsettled as
                                                    // NOT_PLAYED.
                                                    game_status = game_minute;
                                                    db.addLivePrediction(local_id_final, random_id,  fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final , prediction_final, odds_final, game_status, team_one_score, team_two_score, outcome_final, "NOT_PLAYED", golden_final, "0");
                                                    db.close();
                                                    break;

                                                case "HT":

                                                    // At half time, the half-time score is written into
                                                    // the outcome column and the stored outcome type is
                                                    // kept.
                                                    db.addLivePrediction(local_id_final, random_id, fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final , prediction_final, odds_final, game_status, team_one_score, team_two_score, ht_score, outcome_type_final, golden_final, "0");
                                                    db.close();
                                                    break;

                                                case "FT":
                                                    // Both scores must be numeric strings. Otherwise
                                                    // Integer.valueOf throws NumberFormatException,
                                                    // which the JSONException handler below does not
                                                    // catch.
                                                    int first_team_score_ft = Integer.valueOf(team_one_score);
                                                    int second_team_score_ft = Integer.valueOf(team_two_score);

                                                    // Settles the stored prediction against the final
                                                    // team scores with the same rules as the today
                                                    // branch. For example, Over 2.5 needs 3 or more
                                                    // goals and a draw is WON for draw no bet.
                                                    switch (prediction_final) {
                                                        case "1":
                                                            if (first_team_score_ft > second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft <= second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2":
                                                            if (first_team_score_ft < second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft >= second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or X":
                                                            if (first_team_score_ft >= second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft < second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "X or 2":
                                                            if (first_team_score_ft <= second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft > second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or 2":
                                                            if (first_team_score_ft > second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft < second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft == second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "1 DNB":
                                                            if (first_team_score_ft >= second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft < second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2 DNB":
                                                            if (first_team_score_ft <= second_team_score_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft > second_team_score_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "GG":
                                                            if (first_team_score_ft >= 1 && second_team_score_ft >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else if (second_team_score_ft == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "NG":
                                                            if (first_team_score_ft == 0 && second_team_score_ft == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft >= 1 && second_team_score_ft >= 1) {
                                                                final_outcome_type = "LOST";
                                                            } else if (first_team_score_ft >= 1 && second_team_score_ft == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_ft == 0 && second_team_score_ft >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "Over 2.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 2.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 1.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 1.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 3.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 3.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 4.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 4.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 5.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 5.5":
                                                            if (Double.valueOf(first_team_score_ft + second_team_score_ft) < 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_ft + second_team_score_ft) >= 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;
                                                    }

                                                    // The full-time result goes into the local row, then
                                                    // addOnlinePredictionsUpdate receives the same
                                                    // ft_score and outcome type.
                                                    db.addLivePrediction(local_id_final, random_id, fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final, prediction_final, odds_final, game_status, team_one_score, team_two_score, ft_score, final_outcome_type, golden_final, "0");
                                                    db.addOnlinePredictionsUpdate(local_id_final, fixture_date_final, ft_score, final_outcome_type);
                                                    db.close();
                                                    break;

                                                case "ET":

                                                    // Same positional reading of ft_score as in the
                                                    // today branch: "2-1" gives 2 and 1, and each side
                                                    // must be a single digit.
                                                    int first_team_score_et = Integer.parseInt(String.valueOf(ft_score.charAt(0)));
                                                    int second_team_score_et = Integer.parseInt(String.valueOf(ft_score.charAt(ft_score.length() -1)));
                                                    // During extra time the stored status is the current
                                                    // minute, while the outcome is settled from
                                                    // ft_score.
                                                    game_status = game_minute;
                                                    // Same settlement rules as the FT case, applied to
                                                    // the digits read from ft_score.
                                                    switch (prediction_final) {
                                                        case "1":
                                                            if (first_team_score_et > second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et <= second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2":
                                                            if (first_team_score_et < second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et >= second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or X":
                                                            if (first_team_score_et >= second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et < second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "X or 2":
                                                            if (first_team_score_et <= second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et > second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or 2":
                                                            if (first_team_score_et > second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et < second_team_score_et) {
                                                                final_outcome_type = "WON"; 
                                                            } else if (first_team_score_et == second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "1 DNB":
                                                            if (first_team_score_et >= second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et < second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2 DNB":
                                                            if (first_team_score_et <= second_team_score_et) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et > second_team_score_et) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "GG":
                                                            if (first_team_score_et >= 1 && second_team_score_et >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else if (second_team_score_et == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "NG":
                                                            if (first_team_score_et == 0 && second_team_score_et == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et >= 1 && second_team_score_et >= 1) {
                                                                final_outcome_type = "LOST";
                                                            } else if (first_team_score_et >= 1 && second_team_score_et == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et == 0 && second_team_score_et >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "Over 2.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) >= 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) < 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 2.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) < 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) >= 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 1.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) >= 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) < 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 1.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) < 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) >= 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 3.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) >= 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) < 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 3.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) < 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) >= 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 4.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) >= 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) < 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 4.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) < 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) >= 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 5.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) >= 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) < 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 5.5":
                                                            if (Double.valueOf(first_team_score_et + second_team_score_et) < 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et + second_team_score_et) >= 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;
                                                    }

                                                    db.addLivePrediction(local_id_final, random_id, fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final , prediction_final, odds_final, game_status, team_one_score, team_two_score, ft_score, final_outcome_type, golden_final, "0");
                                                    db.close();
                                                    break;
                                                case "PEN_LIVE":

                                                    // Positional reading of ft_score, one digit per
                                                    // side: "0-0" gives 0 and 0.
                                                    int first_team_score_et_pen_live = Integer.parseInt(String.valueOf(ft_score.charAt(0)));
                                                    int second_team_score_et_pen_live = Integer.parseInt(String.valueOf(ft_score.charAt(ft_score.length() -1)));

                                                    // Same settlement rules as the FT case, applied to
                                                    // the digits read from ft_score.
                                                    switch (prediction_final) {
                                                        case "1":
                                                            if (first_team_score_et_pen_live > second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live <= second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2":
                                                            if (first_team_score_et_pen_live < second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live >= second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or X":
                                                            if (first_team_score_et_pen_live >= second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live < second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "X or 2":
                                                            if (first_team_score_et_pen_live <= second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live > second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or 2":
                                                            if (first_team_score_et_pen_live > second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live < second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON"; 
                                                            } else if (first_team_score_et_pen_live == second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "1 DNB":
                                                            if (first_team_score_et_pen_live >= second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live < second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2 DNB":
                                                            if (first_team_score_et_pen_live <= second_team_score_et_pen_live) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live > second_team_score_et_pen_live) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "GG":
                                                            if (first_team_score_et_pen_live >= 1 && second_team_score_et_pen_live >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else if (second_team_score_et_pen_live == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "NG":
                                                            if (first_team_score_et_pen_live == 0 && second_team_score_et_pen_live == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live >= 1 && second_team_score_et_pen_live >= 1) {
                                                                final_outcome_type = "LOST";
                                                            } else if (first_team_score_et_pen_live >= 1 && second_team_score_et_pen_live == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_live == 0 && second_team_score_et_pen_live >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "Over 2.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 2.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 1.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 1.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 3.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 3.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 4.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 4.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 5.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 5.5":
                                                            if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) < 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_live + second_team_score_et_pen_live) >= 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;
                                                    }

                                                    // In the score columns this stores the shootout
                                                    // scores, while the outcome is settled from
                                                    // ft_score.
                                                    db.addLivePrediction(local_id_final, random_id, fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final , prediction_final, odds_final, game_status, team_one_pen_score, team_two_pen_score, ft_score, final_outcome_type, golden_final, "0");
                                                    db.close();
                                                    break;
                                                case "FT_PEN":

                                                    // Positional reading of ft_score, one digit per
                                                    // side: "1-1" gives 1 and 1.
                                                    int first_team_score_et_pen_ft = Integer.parseInt(String.valueOf(ft_score.charAt(0)));
                                                    int second_team_score_et_pen_ft = Integer.parseInt(String.valueOf(ft_score.charAt(ft_score.length() -1)));

                                                    // Same settlement rules as the FT case, applied to
                                                    // the digits read from ft_score.
                                                    switch (prediction_final) {
                                                        case "1":
                                                            if (first_team_score_et_pen_ft > second_team_score_et_pen_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_ft <= second_team_score_et_pen_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2":
                                                            if (first_team_score_et_pen_ft < second_team_score_et_pen_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_ft >= second_team_score_et_pen_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or X":
                                                            if (first_team_score_et_pen_ft >= second_team_score_et_pen_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_ft < second_team_score_et_pen_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "X or 2":
                                                            if (first_team_score_et_pen_ft <= second_team_score_et_pen_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_ft > second_team_score_et_pen_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or 2":
                                                            if (first_team_score_et_pen_ft > second_team_score_et_pen_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_ft < second_team_score_et_pen_ft) {
                                                                final_outcome_type = "WON"; 
                                                            } else if (first_team_score_et_pen_ft == second_team_score_et_pen_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "1 DNB":
                                                            if (first_team_score_et_pen_ft >= second_team_score_et_pen_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_ft < second_team_score_et_pen_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2 DNB":
                                                            if (first_team_score_et_pen_ft <= second_team_score_et_pen_ft) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_ft > second_team_score_et_pen_ft) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "GG":
                                                            if (first_team_score_et_pen_ft >= 1 && second_team_score_et_pen_ft >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_ft == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else if (second_team_score_et_pen_ft == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "NG":
                                                            if (first_team_score_et_pen_ft == 0 && second_team_score_et_pen_ft == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_ft >= 1 && second_team_score_et_pen_ft >= 1) {
                                                                final_outcome_type = "LOST";
                                                            } else if (first_team_score_et_pen_ft >= 1 && second_team_score_et_pen_ft == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_pen_ft == 0 && second_team_score_et_pen_ft >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "Over 2.5":
                                                            if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) >= 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) < 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 2.5":
                                                            if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) < 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) >= 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 1.5":
                                                            if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) >= 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) < 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 1.5":
                                                            if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) < 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) >= 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 3.5":
                                                            if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) >= 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) < 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 3.5":
                                                            if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) < 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) >= 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 4.5":
                                                            if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) >= 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) < 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 4.5":
                                                            if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) < 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) >= 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 5.5":
                                                            if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) >= 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) < 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 5.5":
                                                            if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) < 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_pen_ft + second_team_score_et_pen_ft) >= 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;
                                                    }

                                                    // The status is kept as FT_PEN and the shootout
                                                    // scores fill the score columns. Unlike FT, no
                                                    // online update is made.
                                                    db.addLivePrediction(local_id_final, random_id, fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final , prediction_final, odds_final, game_status, team_one_pen_score, team_two_pen_score, ft_score, final_outcome_type, golden_final, "0");
                                                    db.close();
                                                    break;

                                                case "AET":

                                                    // Positional reading of ft_score, one digit per
                                                    // side: "3-2" gives 3 and 2.
                                                    int first_team_score_et_aet = Integer.parseInt(String.valueOf(ft_score.charAt(0)));
                                                    int second_team_score_et_aet = Integer.parseInt(String.valueOf(ft_score.charAt(ft_score.length() -1)));
                                                    // Same settlement rules as the FT case, applied to
                                                    // the digits read from ft_score.
                                                    switch (prediction_final) {
                                                        case "1":
                                                            if (first_team_score_et_aet > second_team_score_et_aet) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_aet <= second_team_score_et_aet) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2":
                                                            if (first_team_score_et_aet < second_team_score_et_aet) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_aet >= second_team_score_et_aet) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or X":
                                                            if (first_team_score_et_aet >= second_team_score_et_aet) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_aet < second_team_score_et_aet) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "X or 2":
                                                            if (first_team_score_et_aet <= second_team_score_et_aet) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_aet > second_team_score_et_aet) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "1 or 2":
                                                            if (first_team_score_et_aet > second_team_score_et_aet) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_aet < second_team_score_et_aet) {
                                                                final_outcome_type = "WON"; 
                                                            } else if (first_team_score_et_aet == second_team_score_et_aet) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "1 DNB":
                                                            if (first_team_score_et_aet >= second_team_score_et_aet) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_aet < second_team_score_et_aet) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "2 DNB":
                                                            if (first_team_score_et_aet <= second_team_score_et_aet) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_aet > second_team_score_et_aet) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "GG":
                                                            if (first_team_score_et_aet >= 1 && second_team_score_et_aet >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_aet == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else if (second_team_score_et_aet == 0) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "NG":
                                                            if (first_team_score_et_aet == 0 && second_team_score_et_aet == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_aet >= 1 && second_team_score_et_aet >= 1) {
                                                                final_outcome_type = "LOST";
                                                            } else if (first_team_score_et_aet >= 1 && second_team_score_et_aet == 0) {
                                                                final_outcome_type = "WON";
                                                            } else if (first_team_score_et_aet == 0 && second_team_score_et_aet >= 1) {
                                                                final_outcome_type = "WON";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;


                                                        case "Over 2.5":
                                                            if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) >= 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) < 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 2.5":
                                                            if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) < 2.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) >= 2.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 1.5":
                                                            if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) >= 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) < 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 1.5":
                                                            if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) < 1.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) >= 1.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 3.5":
                                                            if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) >= 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) < 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 3.5":
                                                            if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) < 3.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) >= 3.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 4.5":
                                                            if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) >= 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) < 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 4.5":
                                                            if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) < 4.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) >= 4.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Over 5.5":
                                                            if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) >= 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) < 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;

                                                        case "Under 5.5":
                                                            if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) < 5.5) {
                                                                final_outcome_type = "WON";
                                                            } else if (Double.valueOf(first_team_score_et_aet + second_team_score_et_aet) >= 5.5) {
                                                                final_outcome_type = "LOST";
                                                            } else {
                                                                final_outcome_type = "NOT_PLAYED";
                                                            }
                                                            break;
                                                    }

                                                    // The status is kept as AET, with the team scores
                                                    // and a settlement from ft_score. Unlike FT, no
                                                    // online update is made.
                                                    db.addLivePrediction(local_id_final, random_id, fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final , prediction_final, odds_final, game_status, team_one_score, team_two_score, ft_score, final_outcome_type, golden_final, "0");
                                                    db.close();
                                                    break;

                                                // Any status not handled above is stored unsettled,
                                                // with the stored outcome and NOT_PLAYED.
                                                default:
                                                    db.addLivePrediction(local_id_final, random_id, fixture_country_final, fixture_competition_final, fixture_date_final, fixture_time_final, prediction_team_one_final, prediction_team_two_final , prediction_final, odds_final, game_status, team_one_score, team_two_score, outcome_final, "NOT_PLAYED", golden_final, "0");
                                                    db.close();
                                                    break;
                                            }
                                        }


                                    } catch (JSONException e) {
                                        // A malformed response is only logged, so the stored row
                                        // keeps its previous values.
                                        Log.e(TAG, "json parsing error fetching fixture data: " + e.getMessage());
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // networkResponse is null for errors that got no HTTP reply.
                                    // It is only logged, and the stored row is left as it was.
                                    NetworkResponse networkResponse = error.networkResponse;
                                    Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                                }
                            });
                            // Only queues the request; the response is handled later, outside this
                            // task.
                            AppController.getInstance().addToRequestQueue(strReqTwo);

                        }catch(Exception e) {

                        }

                    }

                    return null;


                } else {
                    // Any other day text queues no requests, but onPostExecute still loads from
                    // local storage.
                    return null;
                }

            } catch (Exception e) {
                // Any exception on this thread ends the load here, including an out-of-range
                // get(i). doInBackground still returns normally, so onPostExecute runs.
                Log.e(TAG, "Cannot Load Sports API");
                return null;
            }

        }

        @Override
        protected void onPostExecute(String xml) {


            // doInBackground only queues the fixture requests, so this runs before their responses
            // arrive. The local data loaded here may not yet hold the results those responses
            // write.
            loadFromLocal();


        }

    }


}
