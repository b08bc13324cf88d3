/*
 * Shows the predictions stored under the "1" argument of db.getAllGoldenData for one chosen day:
 * today, yesterday or tomorrow. The chosen day lives only as the text of the requestDate view,
 * which the menu sets and which the request body, the search filter and the list reload all read.
 * LoadPredictions builds a Volley POST in the background and queues it in onPostExecute. Each
 * returned row is written to SQLiteHandler, and loadFromLocal then fills the adapter from the
 * database, never from the JSON itself. A single progress dialog field is replaced on each load
 * and closed by delayed callbacks, while favourite taps flip a database flag and push a new count
 * to the host activity.
 */
package soccer.app.soccerpredictions;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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
 * Acts as both listeners of its own adapter; onCreateView registers it for row taps and
 * favourite-button taps.
 */
public class GoldenTips extends Fragment implements MyAdpater.ClickListener, MyAdpater.FavButtonClickListener{
    private SQLiteHandler db;
    private MyAdpater myAdpater;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private TextView counter;
    private FloatingActionButton fab;
    private ArrayList<CompetitionData> competitionDataArrayList = new ArrayList<CompetitionData>();
    // Starts as now, so a first row whose created_at fails to parse still has a time.
    private Date parsedDate = new Date();
    private TextView tvId;
    /**
     * Fixed at construction and never refreshed. It is only read as the reference instant when the
     * relative spans are built from created_at.
     */
    private long NOW;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Shared between the two halves of LoadPredictions: doInBackground assigns it and
     * onPostExecute queues it, so each new load overwrites the request kept from the previous one.
     */
    StringRequest strReq;
    Handler handler;
    /**
     * Replaced on every load by onPreExecute. The delayed dismiss runnables read this field when
     * they fire, not when they are posted.
     */
    private ProgressDialog pDialog;
    /**
     * Local "HH:mm" of the most recently converted game time. When a row's conversion fails, the
     * value left from the previous row is what gets stored for it.
     */
    private String mydate;
    private LinearLayout connection;
    private LinearLayout noconnection;
    private LinearLayout nogames;
    private LinearLayout noPredictions;
    /**
     * Its text ("today", "yesterday" or "tomorrow") is the screen's selected day. The menu
     * handlers must set it before starting a load, because getParams and loadFromLocal read it
     * later.
     */
    private TextView requestDate;
    private static final String TAG = MainActivity.class.getSimpleName();
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    JSONArray json_prediction_cache;


    public GoldenTips(){
        // Captured once, when the fragment object is built, rather than on each load.
        NOW = (new Date()).getTime();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View V = inflater.inflate(R.layout.golden_tip, container, false);
        // Ads are initialised with the app id before the banner below loads its request.
        MobileAds.initialize(getActivity().getApplicationContext(),
                "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = V.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected would not be
        // called.
        setHasOptionsMenu(true);
        requestDate = V.findViewById(R.id.requestdate);


        db = new SQLiteHandler(getActivity().getApplicationContext());
        connection = V.findViewById(R.id.connection);
        noconnection = V.findViewById(R.id.noconnection);
        nogames = V.findViewById(R.id.nogames);
        noPredictions = V.findViewById(R.id.nopredictions);
        counter = V.findViewById(R.id.counter);
        tvId = V.findViewById(R.id.id);
        recyclerView = V.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myAdpater = new MyAdpater(getActivity().getApplicationContext());
        // The fragment receives the adapter's clicks; see itemFavClicked and onRowClicked below.
        myAdpater.setClickListener(GoldenTips.this);
        myAdpater.setFavButtonClickListener(GoldenTips.this);
        recyclerView.setAdapter(myAdpater);
        competitionDataArrayList = new ArrayList<>();
        // Built but not shown, so the first onPreExecute always finds a non-null dialog to dismiss
        // before creating its own.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);

        // Loading starts only when a connection check passes. Otherwise the loading panel is
        // swapped for the no-connection panel and no request is made.
        if (CheckNetwork.isInternetAvailable(getActivity())){
            new LoadPredictions().execute();
        }else{
            connection.setVisibility(View.GONE);
            noconnection.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
        // Counts rows for today's date straight away, before any response arrives, so it reflects
        // whatever earlier loads already stored.
        counter.setText("Games: " + String.valueOf(db.getGoldenTipRowCount(getDate())));
        return V;

    }


    /**
     * Tries to show the dialog first. A BadTokenException, thrown when the context's window cannot
     * host it, is swallowed, and the dialog is still configured and returned.
     */
    public static ProgressDialog createProgressDialog(Context mContext){
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        }catch (WindowManager.BadTokenException e){

        }
        dialog.setCancelable(false);
        // The transparent window background leaves only the custom progressdialog layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.progressdialog);
        return dialog;
    }



    private String getDate(){
        // Formats the device's current local date as year-month-day. Every database query and
        // request parameter here uses this exact pattern.
        SimpleDateFormat format  =  new SimpleDateFormat("yyyy-MM-dd");
        String date  =  format.format(Calendar.getInstance().getTime());
        return date;
    }

    private String getYesterdayDate(){
        SimpleDateFormat format  =  new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar  =  Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so the first of a month yields the
        // last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        String date  =  format.format(calendar.getTime());
        return date;
    }
    private String getTomorrowDate(){
        SimpleDateFormat format  =  new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar  =  Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        String date  =  format.format(calendar.getTime());
        return date;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_golden, menu);
        String date = requestDate.getText().toString();
        Calendar cal = Calendar.getInstance();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);


        MenuItem today = menu.findItem(R.id.today);
        MenuItem yesterday = menu.findItem(R.id.yesterday);
        // The today and yesterday items are shown only while the fragment is visible; the tomorrow
        // item's visibility is left as the menu resource defines it.
        today.setVisible(isVisible());
        yesterday.setVisible(isVisible());

        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // The SearchView uses the action bar's themed context so it matches the toolbar it is
        // placed in. The collapse flag lets the item expand into the search field.
        final SearchView searchView = new SearchView(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(searchItem, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query and every field are lower-cased, so matching ignores case. An empty
                // query is contained in every string, so clearing the box restores the day's full
                // list.
                newText = newText.toLowerCase();
                String whichDate = requestDate.getText().toString();
                ArrayList<CompetitionData> newList = new ArrayList<>();

                // Each keystroke re-queries the database for the selected day. Any text other than
                // "today" or "yesterday" falls to the last branch and searches tomorrow's rows.
                if(whichDate.equals("today")) {
                    for (CompetitionData Predictions : db.getAllGoldenData(getDate(), "1")) {

                        String team_one = Predictions.getTeamOne().toLowerCase();
                        String team_two = Predictions.getTeamTwo().toLowerCase();
                        String country = Predictions.getCountry().toLowerCase();
                        String competition = Predictions.getCompetition().toLowerCase();
                        String date = Predictions.getGameTime().toLowerCase();



                        // A row matches if any of five fields contains the query, game time
                        // included, so typing "18:" lists the games at that hour.
                        if (team_one.contains(newText) || team_two.contains(newText) || country.contains(newText) || competition.contains(newText) || date.contains(newText)) {
                            newList.add(Predictions);
                        }
                    }

                }else if(whichDate.equals("yesterday")) {
                    for (CompetitionData Predictions : db.getAllGoldenData(getYesterdayDate(), "1")) {

                        String team_one = Predictions.getTeamOne().toLowerCase();
                        String team_two = Predictions.getTeamTwo().toLowerCase();
                        String country = Predictions.getCountry().toLowerCase();
                        String competition = Predictions.getCompetition().toLowerCase();
                        String date = Predictions.getGameTime().toLowerCase();



                        if (team_one.contains(newText) || team_two.contains(newText) || country.contains(newText) || competition.contains(newText) || date.contains(newText)) {
                            newList.add(Predictions);
                        }
                    }

                }else{
                    for (CompetitionData Predictions : db.getAllGoldenData(getTomorrowDate(), "1")) {

                        String team_one = Predictions.getTeamOne().toLowerCase();
                        String team_two = Predictions.getTeamTwo().toLowerCase();
                        String country = Predictions.getCountry().toLowerCase();
                        String competition = Predictions.getCompetition().toLowerCase();
                        String date = Predictions.getGameTime().toLowerCase();



                        if (team_one.contains(newText) || team_two.contains(newText) || country.contains(newText) || competition.contains(newText) || date.contains(newText)) {
                            newList.add(Predictions);
                        }

                    }

                }
                // The filtered list replaces the adapter's contents. Returning true marks the
                // change as handled.
                myAdpater.setFilter(newList);
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //Check to see which item was being clicked and perform appropriate action
        switch (id){
            case R.id.action_refresh:
                // Reloads whichever day requestDate currently names.
                new LoadPredictions().execute();
                return true;
            case R.id.menu_item_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "Hey, download Soccer Predictions for free daily football predictions at: https://play.google.com/store/apps/details?id=soccer.app.soccerpredictions");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
            case R.id.today:
                // The day text is set before the load starts, because the request body and the
                // later list reload both read it.
                requestDate.setText("today");
                new LoadPredictions().execute();
                // Read from the database at once, so the count covers rows stored by earlier
                // loads, not by the request just queued.
                counter.setText("Games: " + String.valueOf(db.getGoldenTipRowCount(getDate())));
                return true;
            case R.id.yesterday:
                requestDate.setText("yesterday");
                new LoadPredictions().execute();
                counter.setText("Games: " + String.valueOf(db.getGoldenTipRowCount(getYesterdayDate())));
                return true;
            case R.id.tomorrow:
                requestDate.setText("tomorrow");
                new LoadPredictions().execute();
                counter.setText("Games: " + String.valueOf(db.getGoldenTipRowCount(getTomorrowDate())));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only the request object is built on the worker thread. The network call happens on Volley's
     * queue after onPostExecute, and Volley delivers the listeners below on the main thread.
     */
    class LoadPredictions extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each run closes the earlier dialog, creates a new one and stores it in the field. The
            // delayed dismiss calls close whichever dialog the field holds when they fire.
            if (pDialog == null){
                pDialog = createProgressDialog(getActivity());
                pDialog.show();
            }else {
                pDialog.dismiss();
                pDialog = createProgressDialog(getActivity());
                pDialog.show();
            }

        }

        @Override
        protected String doInBackground(String... params) {
            // View changes must run on the UI thread, and doInBackground runs on a worker.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connection.setVisibility(View.VISIBLE);
                }
            });
            try {

                strReq = new StringRequest(Request.Method.POST,
                        "https://predictions.example/soccer_predictions/v1/predictions/message", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "and the response is!!!!!!!!!!!: " + response);


                        try {

                            JSONObject responseobject = new JSONObject(response);
                            // A false "error" flag is the success case; true takes the toast
                            // branch further down.
                            boolean error = responseobject.getBoolean("error");
                            if (!error){

                                JSONArray jsonarray = responseobject.getJSONArray("predictions");
                                // getJSONArray throws when "predictions" is missing, which lands
                                // in the JSONException handler. An empty array shows the
                                // no-predictions panel instead.
                                if (jsonarray != null && jsonarray.length() > 0){
                                    for (int i =0; i < jsonarray.length(); i++){
                                        JSONObject jsonobject = (JSONObject) jsonarray.get(i);


                                        String prediction_value_id = jsonobject.getString("prediction_value_id");
                                        String game_time = jsonobject.getString("game_time");
                                        String competition = jsonobject.getString("competition");
                                        String country = jsonobject.getString("country");
                                        String flag = jsonobject.getString("flag");
                                        String team_one = jsonobject.getString("team_one");
                                        String team_two = jsonobject.getString("team_two");
                                        String prediction_type = jsonobject.getString("prediction_type");
                                        String odds = jsonobject.getString("odds");
                                        String outcome = jsonobject.getString("outcome");
                                        String outcome_type = jsonobject.getString("outcome_type");
                                        String created_at = jsonobject.getString("created_at");
                                        String date = jsonobject.getString("date");
                                        String golden = jsonobject.getString("golden");
                                        // game_time such as "18:30" gets ":00" appended after the
                                        // date, matching the yyyy-MM-dd HH:mm:ss pattern parsed
                                        // below.
                                        String whole_date = date + " " + game_time + ":00";

                                        // Convert the UTC game time to local "HH:mm"
                                        try {
                                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
                                            // The instant is read as UTC, formatted in the
                                            // device's zone, parsed back and cut to hours and
                                            // minutes. For example, 18:30 UTC on a device at UTC+3
                                            // gives "21:30".
                                            Date myDatse2 = sdf2.parse(whole_date);
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            sdf.setTimeZone(TimeZone.getDefault());
                                            String formattedDate = sdf.format(myDatse2);
                                            SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm");
                                            Date d = sdf.parse(formattedDate);
                                            mydate = sdf3.format(d);
                                        }catch (Exception e){

                                        }

                                        // created_at is parsed in the device's default zone, with
                                        // no zone set. If parsing fails, parsedDate keeps the
                                        // earlier row's value, or the time the screen was made.
                                        try {
                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            parsedDate = simpleDateFormat.parse(created_at);
                                        }catch (Exception e){

                                        }
                                        CharSequence time = DateUtils.getRelativeTimeSpanString(parsedDate.getTime(), NOW, DateUtils.MINUTE_IN_MILLIS);
                                        String timepassed = String.valueOf(DateUtils.getRelativeTimeSpanString(parsedDate.getTime(), NOW, DateUtils.MINUTE_IN_MILLIS));


                                        // The local time in mydate is stored, not the raw
                                        // game_time. The earlier day filters therefore match on
                                        // the row's date field.
                                        db.addPrediction(prediction_value_id,country,competition,date,mydate,team_one,team_two,prediction_type,
                                                odds, outcome,outcome_type, golden, "0");


                                    }
                                    // Runs once after all rows are written, so the adapter
                                    // refreshes a single time per response.
                                    loadFromLocal();

                                }else {
                                    // Posted to the main thread's queue, so the panels switch
                                    // after this callback returns.
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            connection.setVisibility(View.GONE);
                                            noPredictions.setVisibility(View.VISIBLE);
                                        }
                                    });

                                }



                                Handler handler = new Handler();
                                // The dismiss waits 1.5 seconds, giving the list time to appear
                                // under the dialog. The same delay is used on the error-flag and
                                // JSON-failure paths.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pDialog.dismiss();
                                    }
                                }, 1500);
                            }else {

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pDialog.dismiss();
                                    }
                                }, 1500);
                                // A response carrying error true gets the same message as a
                                // network failure.
                                Toast.makeText(AppController.getInstance(), "Please check your connection", Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            // JSON error
                            Log.e(TAG, "json parsing error fetching predictions: " + e.getMessage());
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pDialog.dismiss();
                                }
                            }, 1500);
                            Toast.makeText(AppController.getInstance(), "Please check your connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // networkResponse is null when no HTTP response came back, for example on
                        // a timeout, so the log then shows "null". Unlike the response paths, the
                        // dialog here is closed immediately.
                        NetworkResponse response = error.networkResponse;
                        Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + response);
                        if (pDialog != null){
                            pDialog.dismiss();
                        }
                        Toast.makeText(AppController.getInstance(), "Please check your connection", Toast.LENGTH_SHORT).show();

                    }
                })

                {
                    @Override
                    protected Map<String, String> getParams() {
                        // Volley calls this when it builds the POST body, so the date sent follows
                        // requestDate at send time. Any unrecognised text falls back to today.
                        String whichDate = requestDate.getText().toString();
                        Map<String, String> params = new HashMap<String, String>();


                        if(whichDate.equals("today")) {
                            params.put("date", getDate());

                        }else if(whichDate.equals("yesterday")) {
                            params.put("date", getYesterdayDate());
                        }else if(whichDate.equals("tomorrow")) {
                            params.put("date", getTomorrowDate());
                        }else{
                            params.put("date", getDate());

                        }

                        Log.e(TAG, "Params: " + params.toString());

                        return params;
                    }

                };

            }catch (Exception e){
                // doInBackground runs on a worker thread, so the toast is posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "An error occurred", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // The result is ignored; onPostExecute only needs strReq to have been assigned.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Queueing here, on the main thread after doInBackground returns, ensures strReq
            // already holds this run's request.
            AppController.getInstance().addToRequestQueue(strReq);
        }


    }
    @Override
    public void itemFavClicked(View v, int position) {
        // The view holder is looked up by adapter position and exists only for rows laid out on
        // screen. The row's id is read from its id TextView.
        View view = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        TextView id = view.findViewById(R.id.id);
        String id_ = id.getText().toString();
        // The stored flag decides the new value: "1" becomes "0" and "0" becomes "1". Any other
        // value changes nothing.
        HashMap<String, String> getFav = db.getFavDetail(id_);
        String fav_ = getFav.get("favorite");
        if (fav_.equals("1")){
            db.updateFav(id_,"0");
            db.getAllGoldenData(null, null).clear();
            // The list is reloaded from the database so the tapped row shows its new state.
            loadFromLocal();
            // The favourites count is recomputed from the database and handed to the host
            // activity, which is cast to MainContent.
            int c = db.getRowCount("1");
            ((MainContent)getActivity()).setCounter(c);
        }else if (fav_.equals("0")){
            db.updateFav(id_,"1");
            db.getAllGoldenData(null, null).clear();
            loadFromLocal();
            int c = db.getRowCount("1");
            ((MainContent)getActivity()).setCounter(c);
        }
    }

    @Override
    public void onRowClicked(View v, int position) {

    }


    /**
     * Fills the adapter from the database for the day named by requestDate. An empty result hides
     * the loading panel and shows the no-games panel, and the empty list is still set so rows from
     * an earlier day are cleared. Unrecognised day text shows the no-games panel and loads today's
     * rows. Any exception is swallowed, leaving the list as it was.
     */
    public void loadFromLocal(){
        try {
            String requestCode = requestDate.getText().toString();
            if (requestCode.equals("today")){
                if (db.getAllGoldenData(getDate(), "1").isEmpty()){
                    connection.setVisibility(View.GONE);
                    nogames.setVisibility(View.VISIBLE);
                    myAdpater.setCompetitionDataList(db.getAllGoldenData(getDate(), "1"));
                }else {
                    myAdpater.setCompetitionDataList(db.getAllGoldenData(getDate(), "1"));
                }
            }else if (requestCode.equals("yesterday")){
                if (db.getAllGoldenData(getYesterdayDate(), "1").isEmpty()){
                    connection.setVisibility(View.GONE);
                    nogames.setVisibility(View.VISIBLE);
                    myAdpater.setCompetitionDataList(db.getAllGoldenData(getYesterdayDate(), "1"));
                }else {
                    myAdpater.setCompetitionDataList(db.getAllGoldenData(getYesterdayDate(), "1"));
                }
            }else if (requestCode.equals("tomorrow")){
                if (db.getAllGoldenData(getTomorrowDate(), "1").isEmpty()){
                    connection.setVisibility(View.GONE);
                    nogames.setVisibility(View.VISIBLE);
                    myAdpater.setCompetitionDataList(db.getAllGoldenData(getTomorrowDate(), "1"));
                }else {
                    myAdpater.setCompetitionDataList(db.getAllGoldenData(getTomorrowDate(), "1"));
                }
            }else {
                connection.setVisibility(View.GONE);
                nogames.setVisibility(View.VISIBLE);
                myAdpater.setCompetitionDataList(db.getAllGoldenData(getDate(), "1"));
            }
            // Tells the RecyclerView to redraw every row after the list has been replaced.
            myAdpater.notifyDataSetChanged();
        }catch (Exception e){

        }

    }

}
