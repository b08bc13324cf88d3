/*
 * Shows one day's fixtures in a list, caches them in SQLite by date, and lets the user filter
 * them, pick another day, refresh, or open one to add a prediction. On create, the date comes from
 * the "date" extra or from today; if the database has no fixtures for it, LoadFixtures fetches
 * them, and otherwise loadFromLocal fills the adapter straight from the database. Fetching has two
 * stages: a first request reads the page count, then one request per page writes each fixture to
 * the database and reloads the adapter. A shared progress dialog is dismissed when a page finishes
 * or fails.
 */
package soccer.app.soccerpredictions;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

public class Fixtures extends AppCompatActivity implements FixturesAdapter.ClickListener {

    private static final String TAG = Fixtures.class.getSimpleName();
    /**
     * Cleared when the first response arrives, but rows reach the adapter through the database
     * rather than through this list.
     */
    private ArrayList<FixtureData> fixtureDataArrayList = new ArrayList<>();

    private RecyclerView recyclerView;
    private SQLiteHandler db;

    private FixturesAdapter myAdpater;
    private ProgressDialog pDialog;

    private String date;
    private String endPoint;
    private TextView tvDate;
    private String fixtureId;
    /**
     * Of these, only competitionName is written; the per-fixture country name is a local variable
     * in the page callback.
     */
    private String continentName , countryName , countryNameS, competitionName , currentPage;

    /**
     * Set from the server's total_pages and used as the upper bound of the page loop, so it is
     * only meaningful after the first response.
     */
    public int pages;
    private String totalPages;

    private String theTime,kenyaTime;

    StringRequest strReqOne,strReqTwo,strReqThree;

    private Toolbar toolbar;
    private String day,month,year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fixtures_competition_layout);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The calendar screen passes the chosen day back under the same "date" key that
        // onOptionsItemSelected sends it.
        String tvDateText = getIntent().getStringExtra("date");

        recyclerView = findViewById(R.id.recyclerView);
        tvDate = findViewById(R.id.tvDate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // With no extra, the list opens on today's date in the yyyy-MM-dd form that getDate
        // produces, which is also the key for the database lookup and the request URL.
        if(tvDateText == null){
            tvDate.setText(getDate());
        }else{
            tvDate.setText(tvDateText);
        }

        pDialog = new ProgressDialog(this);
        db = new SQLiteHandler(getApplicationContext());
        myAdpater = new FixturesAdapter(getApplicationContext());
        myAdpater.setClickListener(this);
        recyclerView.setAdapter(myAdpater);

        // The date is read back from the TextView rather than from tvDateText, so every later
        // lookup uses the same text the user sees.
        date = tvDate.getText().toString();

        // A day that already has stored fixtures is shown without any network call; only the
        // refresh menu item forces a new fetch for it.
        if(db.getAllFixtures(date).isEmpty() || db.getAllFixtures(date) == null){
            new LoadFixtures().execute();
        }else{
            loadFromLocal();
        }
    }

    @Override
    public void onRowClicked(View view, int position) {

        // Values are read from the tapped row's views rather than from the adapter's list, so the
        // intent carries exactly what is displayed, including while a search filter is active; the
        // position argument is not needed.
        String id = ((TextView) view.findViewById(R.id.tvId)).getText().toString();
        String country = ((TextView) view.findViewById(R.id.tvFixtureCountry)).getText().toString();
        String competition = ((TextView) view.findViewById(R.id.tvFixtureCompetition)).getText().toString();
        String game_date = ((TextView) view.findViewById(R.id.tvGameDate)).getText().toString();
        String game_time = ((TextView) view.findViewById(R.id.tvGameTime)).getText().toString();
        String team_one = ((TextView) view.findViewById(R.id.tvTeamOne)).getText().toString();
        String team_two = ((TextView) view.findViewById(R.id.tvTeamTwo)).getText().toString();

        Intent myIntent = new Intent(Fixtures.this, AddPrediction.class);
        myIntent.putExtra("id", id);
        myIntent.putExtra("country", country);
        myIntent.putExtra("competition", competition);
        myIntent.putExtra("game_date", game_date);
        myIntent.putExtra("game_time", game_time);
        myIntent.putExtra("team_one", team_one);
        myIntent.putExtra("team_two", team_two);

        startActivity(myIntent);
        // Finishing here means that leaving AddPrediction does not return to this list.
        finish();

    }

    /**
     * Rebuilds the adapter contents from the database for the date currently shown in tvDate. It
     * is called once on create when data is cached, and again after each page of a fetch is
     * stored, so rows appear page by page. Any exception is swallowed, which leaves the list as it
     * was.
     */
    public void loadFromLocal(){
        try{
            date = tvDate.getText().toString();
            db.getAllFixtures(date).clear();
            myAdpater.setFixturesHeaderDataArrayList(db.getAllFixtures(date));
            myAdpater.notifyDataSetChanged();
        }catch (Exception ignored){ }
    }

    /**
     * The background step only builds the first request and queues it; parsing, storage and dialog
     * dismissal all happen in the Volley callbacks, which Volley delivers on the main thread, so
     * onPostExecute has nothing to do.
     */
    public class LoadFixtures extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Captured on the UI thread before doInBackground runs, so that the URL is built for
            // the date on screen at the moment the fetch starts.
            date = tvDate.getText().toString();

            // Both branches replace pDialog with a fresh transparent dialog that cannot be
            // cancelled, so it stays up until a callback dismisses it.
            if (pDialog == null) {
                pDialog = createProgressDialog(Fixtures.this);
                pDialog.show();
            } else {
                pDialog = createProgressDialog(Fixtures.this);
                pDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {

            try{

                // The include parameter asks the server to embed the league and both teams in each
                // fixture, which the page parser relies on when it reads league.data,
                // localTeam.data and visitorTeam.data.
                endPoint=date+"?include=localTeam,visitorTeam,league";
                // This first request has no page parameter; only its meta.pagination block is
                // read, and its fixture data is ignored.
                final String url = "https://soccer.sportmonks.com/api/v2.0/fixtures/date/"+endPoint+"&api_token=YOUR_API_TOKEN&tz=Africa/Nairobi";

                // prepare the Request
                strReqOne = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        Log.d(TAG, "and the response is!!!!!!!!!!!: " + response);

                        try {
                            JSONObject jObj = new JSONObject(response);

                            JSONObject meta = jObj.getJSONObject("meta");
                            JSONObject pagination = meta.getJSONObject("pagination");
                            totalPages = pagination.getString("total_pages");

                            // A non-numeric total_pages throws NumberFormatException, which the
                            // JSONException handler below does not catch.
                            pages = Integer.parseInt(totalPages);

                            Log.e(TAG, String.valueOf(pages));

                            fixtureDataArrayList.clear();

                            // Pages run from 1 to total_pages inclusive and are all queued at
                            // once, so they can finish in any order. With total_pages 3, three
                            // requests carry "&page=1", "&page=2" and "&page=3". With 0, nothing
                            // is queued and the dialog is dismissed here.
                            for(int i=1;i<=pages;i++){
                                try {

                                    String currentPage = "&page="+String.valueOf(i);
                                    Log.e(TAG, currentPage);
                                    endPoint=date+"?include=localTeam,visitorTeam,league";
                                    final String newUrl = "https://soccer.sportmonks.com/api/v2.0/fixtures/date/"+endPoint+"&api_token=YOUR_API_TOKEN"+currentPage+"&tz=Africa/Nairobi";

                                    // prepare the Request
                                    strReqTwo = new StringRequest(Request.Method.GET, newUrl, new com.android.volley.Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response2) {
                                            // response
                                            Log.d(TAG, "and the second response is!!!!!!!!!!!: " + response2);

                                            try {
                                                JSONObject jObj2 = new JSONObject(response2);
                                                // Each element of "data" is one fixture; a missing
                                                // key in any of the nested objects throws
                                                // JSONException and abandons the rest of this page.
                                                JSONArray jsonArray = jObj2.getJSONArray("data");

                                                for(int i=0; i<jsonArray.length();i++){
                                                    JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);

                                                    JSONObject leagueObject = jsonObject2.getJSONObject("league");
                                                    JSONObject leagueObject1 = leagueObject.getJSONObject("data");
                                                    competitionName = leagueObject1.getString("name");
                                                    // country_id is used instead of a country name; it
                                                    // goes to Countries, and whatever text Countries
                                                    // returns is stored as the fixture's country.
                                                    String countryId = leagueObject1.getString("country_id");

                                                    fixtureId = jsonObject2.getString("id");

                                                    String countryName = new Countries().Countries(countryId);

                                                    JSONObject local_team = jsonObject2.getJSONObject("localTeam");
                                                    JSONObject local_team_data = local_team.getJSONObject("data");
                                                    String teamOneName = local_team_data.getString("name");

                                                    JSONObject visitor_team = jsonObject2.getJSONObject("visitorTeam");
                                                    JSONObject visitor_team_data = visitor_team.getJSONObject("data");
                                                    String teamTwoName = visitor_team_data.getString("name");

                                                    JSONObject time = jsonObject2.getJSONObject("time");
                                                    JSONObject starting_at = time.getJSONObject("starting_at");
                                                    String gameTime = starting_at.getString("time");
                                                    String gameDate = starting_at.getString("date");

                                                    // normalise the start time to HH:mm
                                                    try {
                                                        // The same "HH:mm" pattern is used both ways to
                                                        // normalise the text. For example "19:30:00" parses
                                                        // as 19:30 because trailing text is ignored, and
                                                        // formats as "19:30". On a parse failure the time
                                                        // text is kept as the server gave it.
                                                        SimpleDateFormat inFormat = new SimpleDateFormat("HH:mm");
                                                        Date dt = inFormat.parse(gameTime);
                                                        SimpleDateFormat outFormat = new SimpleDateFormat("HH:mm");
                                                        theTime = outFormat.format(dt);
                                                    } catch (Exception ignored) {
                                                        theTime = gameTime;
                                                    }

                                                    Log.e(TAG, gameDate);

                                                    // Written with the server's date string, which is
                                                    // what getAllFixtures later matches against the
                                                    // yyyy-MM-dd text in tvDate.
                                                    db.addFixture(fixtureId, countryName, competitionName, teamOneName, teamTwoName, theTime, gameDate);
                                                }

                                                // Called after the page's rows are written, so the
                                                // list shows every page stored so far for this date.
                                                loadFromLocal();

                                                // Each successful page schedules its own dismissal
                                                // 1.5 seconds later, so the dialog closes after the
                                                // first page finishes, even if later pages are still
                                                // loading.
                                                final Handler handler = new Handler();
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        pDialog.dismiss();
                                                    }
                                                }, 1500);

                                            } catch (JSONException g) {
                                                Log.e(TAG, "json parsing error fetching predictions: " + g.getMessage());
                                                // A malformed page only shows a toast; pages that
                                                // were already stored stay in the database and in
                                                // the list.
                                                Toast.makeText(Fixtures.this, "Not working", Toast.LENGTH_SHORT).show();

                                                final Handler handler = new Handler();
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        pDialog.dismiss();
                                                    }
                                                }, 1500);
                                            }
                                        }
                                    }, new com.android.volley.Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // networkResponse is null when no HTTP response came
                                            // back at all, for example on a timeout or with no
                                            // connection, so the log then shows "null" as the
                                            // code.
                                            NetworkResponse networkResponse = error.networkResponse;
                                            Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                                            pDialog.dismiss();
                                            Toast.makeText(Fixtures.this, "Please check your connection", Toast.LENGTH_SHORT).show();
                                        }
                                    }) {

                                        @Override
                                        protected Map<String, String> getParams() {

                                            Map<String, String> params = new HashMap<>();

                                            Log.e(TAG, "Params: " + params.toString());

                                            return params;
                                        }
                                    };

                                    // Every page request shares the strReqTwo field, which ends up
                                    // holding only the last one queued; the queue keeps its own
                                    // reference to each request.
                                    AppController.getInstance().addToRequestQueue(strReqTwo);
                                }catch (Exception e){
                                    Toast.makeText(Fixtures.this,"An error occurred",Toast.LENGTH_SHORT).show();
                                }
                            }
                            // With zero pages, the loop queues nothing and no page callback will
                            // dismiss the dialog, so it has to be closed here.
                            if (pages == 0) {
                                pDialog.dismiss();
                            }

                        } catch (JSONException e) {
                            Log.e(TAG, "json parsing error fetching predictions: " + e.getMessage());
                            pDialog.dismiss();
                            Toast.makeText(Fixtures.this, "Not working", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                        pDialog.dismiss();
                        Toast.makeText(Fixtures.this, "Please check your connection", Toast.LENGTH_SHORT).show();
                    }
                }) {

                    @Override
                    protected Map<String, String> getParams() {

                        Map<String, String> params = new HashMap<>();

                        Log.e(TAG, "Params: " + params.toString());

                        return params;
                    }
                };

                // Queued on the request queue held by AppController.getInstance(), so the request
                // keeps running after doInBackground returns null.
                AppController.getInstance().addToRequestQueue(strReqOne);
            }catch (Exception e){
                Toast.makeText(Fixtures.this,"An error occurred",Toast.LENGTH_SHORT).show();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String file_url) { }
    }

    /**
     * Uses the device's default time zone and locale, so "today" follows the phone's clock rather
     * than the tz sent to the server.
     */
    private String getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fixtures_menu, menu);

        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        // The SearchView is created in code with the action bar's themed context, so it matches
        // the toolbar theme, and is attached as the menu item's collapsible action view.
        final SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());

        MenuItemCompat.setShowAsAction(myActionMenuItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(myActionMenuItem, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String query) {

                // Filtering runs on every keystroke against a fresh database read for the shown
                // date, not against the list currently in the adapter. An empty query matches
                // every fixture, because contains("") is true, so clearing the box restores the
                // full list.
                final String queryValue = query.toLowerCase();
                String currentDate = tvDate.getText().toString();
                ArrayList<FixtureData> newFixture = new ArrayList<>();

                for (FixtureData c : db.getAllFixtures(currentDate)) {
                    String team_one = c.getTeam_one().toLowerCase();
                    String team_two = c.getTeam_two().toLowerCase();
                    String country = c.getCountry().toLowerCase();
                    String competition = c.getCompetition().toLowerCase();
                    String time = c.getGame_time().toLowerCase();

                    // Matching is case-insensitive across teams, country, competition and kick-off
                    // time; for example "19:" keeps every fixture starting in the 19th hour.
                    if (team_one.contains(queryValue) || team_two.contains(queryValue) || country.contains(queryValue) || competition.contains(queryValue) || time.contains(queryValue)) {
                        newFixture.add(c);
                    }
                }

                myAdpater.setFilter(newFixture);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling;
                // filtering has already happened in onQueryTextChange.
                return false;
            }

        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        int id = item.getItemId();

        //respond to menu item selection
        if (id == R.id.calender) {
            Intent myIntent = new Intent(this, CalendarClass.class);
            // The current date goes to the calendar so that it can open on the day shown; the
            // chosen day comes back through the "date" extra read in onCreate.
            myIntent.putExtra("date", tvDate.getText().toString());
            startActivity(myIntent);
            return true;
        } else if(id == R.id.action_refresh){
            // Refresh always refetches, even when the database already holds this date.
            new LoadFixtures().execute();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shifts an HH:mm time forward by three hours; for example "17:00" gives "20:00", and "22:30"
     * gives "01:30", because only the time of day is formatted. On a parse failure the previous
     * kenyaTime value is returned, which is null if it was never set.
     */
    private String getTime(String timeInput) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        try {
            Date d = sdf.parse(timeInput);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            calendar.add(Calendar.HOUR, 3);

            kenyaTime = sdf.format(calendar.getTime());

        } catch (Exception ignored) {

        }

        return kenyaTime;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back and the up arrow both start MainContent and close this screen, instead of returning
        // to whatever activity opened it.
        startActivity(new Intent(this, MainContent.class));
        finish();
    }

    /**
     * Builds the app's progress dialog with a transparent window background and the progressdialog
     * layout.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            // Showing before setContentView lets the custom layout replace the one that
            // ProgressDialog installs while it is shown. If the activity's window is no longer
            // valid, the BadTokenException is swallowed and the configured dialog is still
            // returned.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.progressdialog);
        return dialog;
    }
}
