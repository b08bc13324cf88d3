/*
 * Shows yesterday's football predictions in a list, backed by a local SQLite copy that is
 * refreshed from a remote service. When a connection is available, onCreateView starts
 * LoadPredictions. That task builds a POST request for yesterday's date in the background, queues
 * it on the UI thread and shows the cached rows at once. Its response handler converts each game
 * time from UTC to the device zone, stores the rows and reloads the list. The options menu filters
 * rows by text, reloads, opens links, shares the app, or runs UpdateOnlineDatabase, which posts
 * each locally recorded outcome back to the server. Favourite toggles flip a flag in the database
 * and refresh the host activity's counter.
 */
package soccer.app.soccerpredictions;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

/**
 * Registered with its own adapter as both the row-click and the favourite-button listener, so the
 * adapter calls back into this fragment for taps on rows.
 */
public class YesterdayFrag extends Fragment implements MyAdpater.ClickListener, MyAdpater.FavButtonClickListener {

    private RecyclerView recyclerView;
    private MyAdpater myAdpater;
    private FloatingActionButton fab;
    private SQLiteHandler db;
    private LinearLayout connection, noconnection, noPredictions;
    StringRequest strReq;
    private static final String TAG = YesterdayFrag.class.getSimpleName();
    // Starts as now, so a first row whose created_at fails to parse still has a time.
    private Date parsedDate = new Date();
    /**
     * Local "HH:mm" kick-off time shared across loop iterations in the response handler; if a
     * row's conversion throws, the row is stored with whatever value the previous row left here,
     * or null for the first.
     */
    private String mydate;
    private TextView tvId;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private ArrayList<CompetitionData> competitionDataArrayList = new ArrayList<>();
    /**
     * Fixed when the fragment is constructed, so every relative time in one load is measured
     * against the same instant rather than the moment each row is handled.
     */
    private long NOW = new Date().getTime();
    private ProgressDialog pDialog;
    private Toolbar toolbar;
    InterstitialAd mInterstitialAd;

    private ArrayList<OnlinePredictionsUpdateData> onlinePredictionsUpdateDataItems = new ArrayList<>();
    JSONArray json_prediction_cache;
    Handler handler;

    public YesterdayFrag() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lifts the thread policy so disk or network calls made on the UI thread are not reported
        // by StrictMode.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        View rootView = inflater.inflate(R.layout.all_predictions, container, false);

        MobileAds.initialize(getActivity().getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        setHasOptionsMenu(true);
        // Uses the application context so the database helper does not hold on to the activity.
        db = new SQLiteHandler(getActivity().getApplicationContext());
        connection = rootView.findViewById(R.id.connection);
        noconnection = rootView.findViewById(R.id.noconnection);
        noPredictions = rootView.findViewById(R.id.nopredictions);
        tvId = rootView.findViewById(R.id.id);

        recyclerView = rootView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment must be set as both listeners before rows are bound, or taps on the
        // favourite button would not reach itemFavClicked.
        myAdpater = new MyAdpater(getActivity().getApplicationContext());
        myAdpater.setClickListener(this);
        myAdpater.setFavButtonClickListener(this);
        recyclerView.setAdapter(myAdpater);

        competitionDataArrayList = db.getAllData(getYesterdayDate());
        // This non-null dialog means LoadPredictions.onPreExecute takes its else branch even on
        // the first load, dismissing this one before creating the styled dialog.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);

        // With a connection the load runs; otherwise the loading panel is swapped for the
        // no-connection panel and a toast is shown, and nothing is fetched.
        if (CheckNetwork.isInternetAvailable(getActivity())){
            new LoadPredictions().execute();
        } else {
            connection.setVisibility(View.GONE);
            noconnection.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }

        return rootView;
    }

    /**
     * Builds the styled progress dialog. show() must come before setContentView, because a
     * ProgressDialog creates its window content when first shown. A BadTokenException, raised when
     * the context's window is no longer valid, is caught so the dialog is still returned with a
     * transparent background and the custom layout.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progressdialog );
        return dialog;
    }

    /**
     * Today's date in the device zone as yyyy-MM-dd, sent as updated_at when outcomes are posted.
     */
    private String getDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Subtracts one day through Calendar, so month and year boundaries roll over correctly; on the
     * first of a month the result is the last day of the previous month. The same string keys both
     * the local query and the server request.
     */
    private String getYesterdayDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        date = calendar.getTime();
        return dateFormat.format(date);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Builds the SearchView from the action bar's themed context so it matches the toolbar
        // styling, then attaches it as the collapsible action view of the search item.
        SearchView searchView = new SearchView(
                ((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(searchItem, searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView, since filtering
                // already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Lowercasing both the query and each field makes the match case-insensitive; an
                // empty query is contained in every string, so clearing the box brings back all of
                // yesterday's rows.
                query = query.toLowerCase();
                String text, text2, text3, text4, text5;

                final ArrayList<CompetitionData> filteredModelList = new ArrayList<>();
                // Reads the rows fresh from the database on every keystroke instead of narrowing
                // the previous result, so deleting characters widens the list again.
                for (CompetitionData model : db.getAllData(getYesterdayDate())) {

                    text = model.getTeamOne().toLowerCase();
                    text2 = model.getTeamTwo().toLowerCase();
                    text3 = model.getCountry().toLowerCase();
                    text4 = model.getCompetition().toLowerCase();
                    text5 = model.getGameTime().toLowerCase();


                    // A row is kept if the query is a substring of either team, the country, the
                    // competition or the game time; for example "ars" matches a home team named
                    // "Arsenal".
                    if (text.contains(query) || text2.contains(query) || text3.contains(query) || text4.contains(query) || text5.contains(query)) {
                        filteredModelList.add(model);
                    }
                }
                myAdpater.setFilter(filteredModelList);
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Refresh reruns the same load as startup: a new dialog, a new request and a reload from
        // the database.
        if (id == R.id.action_refresh) {
            new LoadPredictions().execute();
            return true;
        } else if (id == R.id.menu_privacy_policy) {
            Uri uri = Uri.parse("https://soccerpredictions.example/app_policy/soccer_predictions/app_policy");
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(likeIng);
            return true;
        } else if (id == R.id.action_update_predictions) {
            new UpdateOnlineDatabase().execute();
            return true;
        } else if (id == R.id.menu_item_share) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, "Hey, download" + " " + "Soccer Predictions" + " " + "for free daily football predictions at: " + "https://play.google.com/store/apps/details?id=soccer.app.soccerpredictions");
            share.setType("text/plain");
            startActivity(share);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRowClicked(View view, int position) {

    }

    @Override
    public void itemFavClicked(View view, int position) {

        // Finds the row's holder by adapter position so its hidden id text, which holds the
        // database row id, can be read back from the bound view.
        RecyclerView.ViewHolder viewHolder
                = recyclerView.findViewHolderForAdapterPosition(position);

        String myrowid = ((TextView) viewHolder.itemView.findViewById(R.id.id)).getText().toString();

        HashMap<String, String> prediction_status = db.getFavDetail(myrowid);

        // The flag is stored as the string "1" or "0". Each click flips it, reloads the list so
        // the button state redraws, and pushes the new count of "1" rows to the host activity. Any
        // other value leaves the row unchanged.
        String favStatus = prediction_status.get("favorite");


        if (favStatus.equals("1")) {
            Log.e("id" , myrowid);
            db.updateFav(myrowid, "0");
            db.getAllData(null).clear();
            loadFromLocal();
            int favCount = db.getRowCount("1");
            ((MainContent)getActivity()).setCounter(favCount);
        } else if (favStatus.equals("0")) {
            Log.e("id" , myrowid);
            db.updateFav(myrowid, "1");
            db.getAllData(null).clear();
            loadFromLocal();
            int favCount = db.getRowCount("1");
            ((MainContent)getActivity()).setCounter(favCount);
        }

    }

    /**
     * Sends each stored outcome for yesterday to the result-update endpoint as an independent
     * request; responses arrive later on the queue's callbacks, so doInBackground returns before
     * any of them complete.
     */
    public class UpdateOnlineDatabase extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                {
                    onlinePredictionsUpdateDataItems.clear();
                    // Replaces the list with the rows for yesterday's date, which the loop below
                    // indexes by position.
                    onlinePredictionsUpdateDataItems = db.getAllOnlinePredictionsUpdate(getYesterdayDate());


                    if (db.getOnlinePredictionsUpdateCount() > 0) {

                        for (int i = 0; i < db.getOnlinePredictionsUpdateCount(); i++) {

                            OnlinePredictionsUpdateData current = onlinePredictionsUpdateDataItems.get(i);
                            // Copied into final locals so the anonymous request's getParams can
                            // capture them; each request carries its own id, outcome and outcome
                            // type.
                            final String id = current.getId();
                            final String outcome = current.getOutcome();
                            final String outcome_type = current.getOutcomeType();

                            Log.e(TAG, id + " " +outcome + " " + outcome_type);

                            try {

                                StringRequest stringRequest = new StringRequest(
                                        Request.Method.POST,
                                        "https://soccerpredictions.example/soccer_predictions/v1/prediction/updateresult",
                                        new Response.Listener<String>() {

                                            @Override
                                            public void onResponse(String response) {

                                                Log.e(TAG, response);

                                                try {
                                                    JSONObject jObj = new JSONObject(response);
                                                    // The server marks failure with a boolean "error"
                                                    // field; on failure the message shown comes from
                                                    // "title".
                                                    boolean error = jObj.getBoolean("error");

                                                    // Check for error node in json
                                                    if (!error) {

                                                        JSONObject prediction = jObj.getJSONObject("prediction");


                                                    } else {
                                                        // Error in Updating. Get the error message
                                                        String errorMsg = jObj.getString("title");
                                                        Toast.makeText(AppController.getInstance(), "" + errorMsg, Toast.LENGTH_LONG).show();
                                                    }

                                                } catch (JSONException e) {
                                                    // JSON error
                                                    Log.e(TAG, "json parsing error: " + e.getMessage());
                                                }

                                            }
                                        }, new Response.ErrorListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        NetworkResponse networkResponse = error.networkResponse;
                                        String errorMessage = "Volley error: " + error.getMessage() + ", code: " + networkResponse;
                                        Log.e(TAG, errorMessage);
                                    }
                                }
                                ) {

                                    @Override
                                    protected Map<String, String> getParams() {
                                        // Posting params
                                        Map<String, String> params = new HashMap<String, String>();
                                        params.put("id", id);
                                        params.put("outcome", outcome);
                                        params.put("outcome_type", outcome_type);
                                        // getParams runs when Volley builds the request body, so
                                        // updated_at is today's date at send time, in yyyy-MM-dd.
                                        params.put("updated_at", getDate());

                                        Log.e(TAG, "Params: " + params.toString());

                                        return params;
                                    }


                                };

                                //Setting the request timeout
                                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                        0,
                                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                // Adding request to request queue
                                AppController.getInstance().addToRequestQueue(stringRequest);

                            } catch (Exception e) {

                            }

                        }
                    }
                }
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(String data) {

        }

    }

    /**
     * Loads yesterday's predictions. onPreExecute shows the dialog, doInBackground builds the
     * request, and onPostExecute queues it and shows cached rows at once. The response handler
     * then stores the server rows and reloads the list again.
     */
    class LoadPredictions extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Showing progress dialog before making http request

            if (pDialog == null){
                pDialog = YesterdayFrag.createProgressDialog(getActivity());
                pDialog.show();
            } else {
                // Dismisses any dialog still showing from an earlier load before creating a new
                // one, so repeated refreshes do not stack dialogs.
                pDialog.dismiss();
                pDialog = YesterdayFrag.createProgressDialog(getActivity());
                pDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {

            // View changes must run on the UI thread, so the loading panel is made visible through
            // runOnUiThread from this worker thread.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                    connection.setVisibility(View.VISIBLE);
                }
            });

            try {

                // Only builds the request here; it is kept in strReq and queued in onPostExecute
                // on the UI thread, so strReq must be assigned before that step runs.
                strReq = new StringRequest(
                        Request.Method.POST,
                        "https://soccerpredictions.example/soccer_predictions/v1/predictions/message",
                        new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {

                                Log.d(TAG, "and the response is!!!!!!!!!!!: " + response.toString());

                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    boolean error = jObj.getBoolean("error");

                                    // Check for error node in json
                                    if (!error) {
                                        // predictions successfully fetched in json
                                        // now store the predictions to sqlite

                                        JSONArray prediction_data = jObj.getJSONArray("predictions");

                                        // An empty predictions array takes the else branch, which
                                        // hides the loading panel and shows the no-predictions
                                        // panel instead.
                                        if (prediction_data != null && prediction_data.length() > 0) {

                                            for (int i = 0; i < prediction_data.length(); i++) {
                                                // Each getString below throws JSONException if its
                                                // key is missing. That jumps to the outer catch, so
                                                // rows already added stay stored and the remaining
                                                // rows are skipped.
                                                JSONObject prediction_id = (JSONObject) prediction_data.get(i);

                                                String id = prediction_id.getString("prediction_value_id");

                                                String game_time = prediction_id.getString("game_time");

                                                String compe = prediction_id.getString("competition");

                                                String count = prediction_id.getString("country");

                                                String flag = prediction_id.getString("flag");

                                                String hometeam = prediction_id.getString("team_one");

                                                String awayteam = prediction_id.getString("team_two");

                                                String type = prediction_id.getString("prediction_type");

                                                String price = prediction_id.getString("odds");

                                                String outcome = prediction_id.getString("outcome");

                                                String outcome_type = prediction_id.getString("outcome_type");

                                                String createdat = prediction_id.getString("created_at");

                                                String date = prediction_id.getString("date");

                                                String golden = prediction_id.getString("golden");

                                                java.text.SimpleDateFormat simpleFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                                // Joins the date and the "HH:mm" game time into a
                                                // full timestamp; for example "14:30" becomes
                                                // "14:30:00" after the date.
                                                String stringdate =  date + " " + game_time + ":00";

                                                try {
                                                    simpleFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                    // The timestamp is read as UTC and then written out
                                                    // in the device's zone. On a device at UTC+3,
                                                    // 14:30:00 UTC becomes 17:30:00, which is parsed
                                                    // back in that same zone and cut down to "17:30" for
                                                    // mydate.
                                                    simpleFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                    Date newDate = simpleFormat.parse(stringdate);

                                                    // Convert to regular time
                                                    simpleFormat.setTimeZone(TimeZone.getDefault());

                                                    String dateInGMT = simpleFormat.format(newDate);

                                                    java.text.SimpleDateFormat timeFormat = new java.text.SimpleDateFormat("HH:mm");
                                                    Date ndate = simpleFormat.parse(dateInGMT);
                                                    mydate = timeFormat.format(ndate);

                                                } catch (Exception e){}

                                                try {
                                                    SimpleDateFormat juneAfter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                    // The created_at value must match yyyy-MM-dd
                                                    // HH:mm:ss; if it does not, parsedDate keeps the
                                                    // value from the previous row.
                                                    parsedDate = juneAfter.parse(createdat);
                                                } catch (Exception e) {
                                                }



                                                CharSequence relativetime = DateUtils.getRelativeTimeSpanString(
                                                        parsedDate.getTime(),
                                                        NOW,
                                                        DateUtils.MINUTE_IN_MILLIS);

                                                String gettime = (String.valueOf(relativetime));


                                                db.addPrediction(
                                                        id,
                                                        count,
                                                        compe,
                                                        date,
                                                        mydate,
                                                        hometeam,
                                                        awayteam,
                                                        type,
                                                        price,
                                                        outcome,
                                                        outcome_type,
                                                        golden,
                                                        "0"

                                                );
                                            }
                                            // Runs only after every row has been added, so the
                                            // list refreshes once per response instead of once per
                                            // row.
                                            loadFromLocal();
                                        } else {
                                            // Volley delivers responses on the main thread, so
                                            // this Handler binds to the main looper and the panel
                                            // change runs there.
                                            new Handler().post(new Runnable() {
                                                public void run() {
                                                    connection.setVisibility(View.GONE);
                                                    noPredictions.setVisibility(View.VISIBLE);

                                                }
                                            });

                                        }

                                    } else {
                                        // Error fetching predictions
                                        handler = new Handler();
                                        final Runnable r = new Runnable() {
                                            public void run() {
                                                pDialog.dismiss();
                                            }
                                        };

                                        // On a server-reported error the dialog is closed after
                                        // 1.5 seconds, and the toast explains the failure.
                                        handler.postDelayed(r, 1500);

                                        Toast.makeText(AppController.getInstance(), "Please check your connection", Toast.LENGTH_SHORT).show();
                                    }

                                } catch (JSONException e) {
                                    // JSON error
                                    Log.e(TAG, "json parsing error fetching predictions: " + e.getMessage());

                                    handler = new Handler();
                                    final Runnable r = new Runnable() {
                                        public void run() {
                                            pDialog.dismiss();
                                        }
                                    };

                                    // A malformed response is handled like a server error: the
                                    // dialog closes after 1.5 seconds and the same connection
                                    // toast appears.
                                    handler.postDelayed(r, 1500);

                                    Toast.makeText(AppController.getInstance(), "Please check your connection", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }, new Response.ErrorListener() {

                    // Network failures only log and toast here; the dialog is closed by the timer
                    // that onPostExecute starts.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        String errorMessage = "Volley error: " + error.getMessage() + ", code: " + networkResponse;
                        Log.e(TAG, errorMessage);

                        Toast.makeText(AppController.getInstance(), "Please check your connection", Toast.LENGTH_SHORT).show();
                    }
                }
                ) {

                    @Override
                    protected Map<String, String> getParams() {
                        // Posting params
                        Map<String, String> params = new HashMap<String, String>();
                        // The server is asked for the same date that loadFromLocal and the search
                        // filter query locally.
                        params.put("date", getYesterdayDate());

                        Log.e(TAG, "Params: " + params.toString());

                        return params;
                    }


                };

            } catch (Exception e) {
                // doInBackground runs on a worker thread, so the toast is posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "An error occurred", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            return null;

        }

        @Override
        protected void onPostExecute(String data) {


            // Queued here on the UI thread after doInBackground has built it; cached rows are
            // shown immediately while the request is in flight.
            AppController.getInstance().addToRequestQueue(strReq);
            loadFromLocal();

            handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    pDialog.dismiss();
                }
            };

            // Closes the dialog after one second whether or not the response has arrived yet.
            handler.postDelayed(r, 1000);

        }

    }


    /**
     * Shared refresh used after a load, after a response is stored and after a favourite toggle.
     * It reads yesterday's rows from the database, hands them to the adapter and redraws the list.
     * Any exception is caught, and the list keeps its previous contents.
     */
    public void loadFromLocal() {
        try {

            myAdpater.setCompetitionDataList(db.getAllData(getYesterdayDate()));
            myAdpater.notifyDataSetChanged();

        } catch (Exception e) {

        }

    }

}
