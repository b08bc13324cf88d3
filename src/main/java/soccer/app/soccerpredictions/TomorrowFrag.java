/*
 * Shows tomorrow's football predictions in a list, with a local SQLite store as the source the
 * list is drawn from and a backend feeding that store. onCreateView wires the views and adapter,
 * then runs LoadPredictions if a connection is found. That task's background step builds a POST
 * request carrying tomorrow's date, and onPostExecute queues it. The response listener converts
 * each prediction's UTC kickoff to local HH:mm, saves the row through db.addPrediction, and ends
 * with loadFromLocal to refill the adapter. Search and the favourite toggle both reread the
 * database, so it is the shared state between the network path and the list.
 */
package soccer.app.soccerpredictions;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
 * Registered as both of the adapter's listeners; only the favourite callback does any work.
 */
public class TomorrowFrag extends Fragment implements MyAdpater.ClickListener, MyAdpater.FavButtonClickListener{
    private final static String TAG = TomorrowFrag.class.getSimpleName();
    Handler handler;

    private MyAdpater myAdpater;
    private RecyclerView recyclerView;
    private TextView tvId;

    /**
     * Local HH:mm kickoff of the row being parsed; if a row's time fails to convert, the value
     * from the previous row stays here and is saved with it.
     */
    private String mydate;
    // Starts as now, so a first row whose created_at fails to parse still has a time.
    private Date parsedDate = new Date();
    StringRequest strReq;
    private LinearLayout connection;
    private LinearLayout noPredictions;
    private LinearLayout noconnection;
    private ProgressDialog pDialog;
    private ArrayList<CompetitionData> competitionDataArrayList = new ArrayList<>();
    /**
     * Captured once when the fragment object is built, so every "ago" string is measured from that
     * instant, even on a later refresh.
     */
    private long NOW = new Date().getTime();
    private Toolbar toolbar;
    private FloatingActionButton fab;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private SQLiteHandler db;

    JSONArray json_prediction_cache;

    InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The condition holds on every API level above 9, and permitAll keeps StrictMode from
        // penalising disk or network work on the main thread.
        if (android.os.Build.VERSION.SDK_INT > 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        View view = inflater.inflate(R.layout.all_predictions, container, false);

        // Initialising the Google AdMob
        MobileAds.initialize(this.getActivity().getApplicationContext(), "YOUR_ADMOB_APP_ID");

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);

        db = new SQLiteHandler(this.getActivity().getApplicationContext());

        connection = view.findViewById(R.id.connection);
        noconnection = view.findViewById(R.id.noconnection);
        noPredictions = view.findViewById(R.id.nopredictions);
        tvId = view.findViewById(R.id.id);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Setting this fragment as the favourite listener is what routes heart taps to
        // itemFavClicked.
        myAdpater = new MyAdpater(getActivity().getApplicationContext());
        myAdpater.setClickListener(this);
        myAdpater.setFavButtonClickListener(this);

        recyclerView.setAdapter(myAdpater);

        // load any saved predictions from the local db.
        competitionDataArrayList = db.getAllData(getTomorrowDate());

        // intialising progress dialog
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);

        // When offline, nothing is fetched and the no-connection panel replaces the progress area;
        // the refresh menu item can still start LoadPredictions later.
        if (CheckNetwork.isInternetAvailable(getActivity())) {
            new LoadPredictions().execute();
        } else {
            connection.setVisibility(View.GONE);
            noconnection.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(),
                    "No internet connection", Toast.LENGTH_SHORT)
                    .show();
        }

        return view;
    }

    /**
     * The dialog is shown before setContentView so the custom progressdialog layout replaces the
     * default content built on first show. A BadTokenException, thrown when the activity window is
     * no longer valid, is swallowed and the dialog is still returned.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {}
        dialog.setCancelable(false);
        // A transparent window background leaves only the custom layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.progressdialog);
        return dialog;
    }

    /**
     * Uses the device's default time zone and calendar, so the last day of a month rolls into the
     * first of the next. The same string is the key for the local query and the POST parameter, so
     * both refer to the same day.
     */
    private String getTomorrowDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);  // number of days to add
        String tomorrow = sdf.format(c.getTime());  // tomorrow is now the new date
        return tomorrow;
    }

    // creating the menu and search viewer for query searching

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_search);

        // Built from the support action bar's themed context, so the host must be an
        // AppCompatActivity with a support action bar set.
        SearchView searchView = new SearchView(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(menuItem, searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Matching is a lowercase substring test against two team names, country,
                // competition and game time, so typing "ars" keeps a row whose team is "Arsenal".
                String userInput = newText.toLowerCase();
                ArrayList<CompetitionData> newList = new ArrayList<>();

                // Each keystroke rereads tomorrow's rows from the database, so the filter always
                // works on the latest saved data rather than on the adapter's current list.
                ArrayList<CompetitionData> competitionDataArrayList = db.getAllData(getTomorrowDate());

                for (CompetitionData competitionData : competitionDataArrayList) {
                    String teamOneName = competitionData.getTeamOne().toLowerCase();
                    String teamTwoName = competitionData.getTeamTwo().toLowerCase();
                    String countryName = competitionData.getCountry().toLowerCase();
                    String competitionName = competitionData.getCompetition().toLowerCase();
                    String gameTime = competitionData.getGameTime().toLowerCase();

                    if (teamOneName.contains(userInput) ||
                            teamTwoName.contains(userInput) ||
                            countryName.contains(userInput) ||
                            competitionName.contains(userInput) ||
                            gameTime.contains(userInput)) {
                        newList.add(competitionData);
                    }
                }

                // setFilter is used here while loadFromLocal uses setCompetitionDataList, so the
                // next reload from the database replaces the filtered view.
                myAdpater.setFilter(newList);
                return true;
            }
        });
    }

    // how to select each menu item

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Refresh runs the whole fetch again without checking connectivity; a failure then reaches
        // the Volley error listener and its toast.
        if (id == R.id.action_refresh) {
            new LoadPredictions().execute();
            return true;
        }

        if (id == R.id.menu_privacy_policy) {
            Uri uri = Uri.parse("https://predictions.example/app_policy/soccer_predictions/app_policy");
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(launchBrowser);
            return true;
        }

        if (id == R.id.menu_item_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, download Soccer Predictions for free daily football predictions at: https://play.google.com/store/apps/details?id=soccer.app.soccerpredictions");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The background step only builds a Volley request, and onPostExecute queues it. The network
     * call and the parsing happen in Volley's callbacks, not in doInBackground.
     */
    class LoadPredictions extends AsyncTask<String, String, String> {

        /*
         * display progress dialog just before the thread starts
         * */

        @Override
        protected void onPreExecute() {
            // The dialog created in onCreateView is never null here, so the first run takes the
            // else branch. Dismissing before recreating keeps repeated refreshes from stacking
            // dialogs.
            super.onPreExecute();

            if (pDialog == null) {
                pDialog = createProgressDialog(getActivity());
                pDialog.show();
            } else {
                pDialog.dismiss();
                pDialog = createProgressDialog(getActivity());
                pDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... params) {

            // doInBackground runs on a worker thread, so the view change has to be posted to the
            // UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    connection.setVisibility(View.VISIBLE);
                }
            });

            try {

                // creating a string request volley to fetch any new
                // predictions from the Restful API backend
                strReq = new StringRequest(Request.Method.POST, "https://predictions.example/soccer_predictions/v1/predictions/message", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "and the response is!!!!!!!!!!!: " + response);

                        try {
                            JSONObject jObj = new JSONObject(response);
                            // The expected reply is an object with a boolean "error" and, when
                            // false, a "predictions" array. A missing key makes getBoolean or
                            // getJSONArray throw JSONException, which lands in the catch below.
                            boolean error = jObj.getBoolean("error");

                            if (!error) {

                                JSONArray predictions = jObj.getJSONArray("predictions");

                                // An empty array swaps the progress area for the no-predictions
                                // panel. The dialog is then closed only by onPostExecute's delayed
                                // dismiss.
                                if (predictions != null && predictions.length() > 0) {
                                    for (int i = 0; i < predictions.length(); i++) {
                                        JSONObject predict = (JSONObject) predictions.get(i);
                                        String predictionId= predict.getString("prediction_value_id");
                                        String gameTime = predict.getString("game_time");
                                        String competition = predict.getString("competition");
                                        String country = predict.getString("country");
                                        String flag = predict.getString("flag");
                                        String teamOne = predict.getString("team_one");
                                        String teamTwo = predict.getString("team_two");
                                        String predictionType = predict.getString("prediction_type");
                                        String Odds = predict.getString("odds");
                                        String Outcome = predict.getString("outcome");
                                        String outcomeType = predict.getString("outcome_type");
                                        String createdAt = predict.getString("created_at");
                                        String gameDate = predict.getString("date");
                                        String GoldenTip = predict.getString("golden");

                                        // Appends seconds so the string fits the pattern below: a
                                        // game_time of "18:30" becomes the date, a space, then
                                        // "18:30:00".
                                        String giventime=(gameDate+" "+gameTime+":"+"00");

                                        // The kickoff is read as UTC, formatted in the device
                                        // zone, and parsed back with the same formatter, which is
                                        // now in the device zone. Only HH:mm is kept, so 18:30 UTC
                                        // on a UTC+3 device gives 21:30. gameDate itself is saved
                                        // exactly as sent.
                                        try {
                                            SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            source.setTimeZone(TimeZone.getTimeZone("UTC"));
                                            Date pastTime = source.parse(giventime);   // Parse time from given time

                                            source.setTimeZone(TimeZone.getDefault());
                                            String dateAsString = source.format(pastTime);

                                            SimpleDateFormat source1 = new SimpleDateFormat("HH:mm");
                                            Date pastTime1 = source.parse(dateAsString);   // Parse time from default time
                                            mydate = source1.format(pastTime1);   // format time as you want

                                        } catch (Exception e) {
                                        }

                                        // to get the date and time format if the prediction's been posted
                                        try {
                                            // created_at is parsed in the device's default zone.
                                            // On failure parsedDate keeps the previous row's
                                            // value, or the fragment's creation time for the first
                                            // row.
                                            SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            parsedDate = source.parse(createdAt);
                                        } catch (Exception e) {
                                        }

                                        // Produces strings such as "5 minutes ago", rounded to
                                        // whole minutes against the fixed NOW.
                                        CharSequence ago = DateUtils.getRelativeTimeSpanString(parsedDate.getTime(), NOW, DateUtils.MINUTE_IN_MILLIS);
                                        String datePosted = String.valueOf(ago);

                                        // Insert the fetched predictions into the local database.
                                        db.addPrediction(
                                                predictionId,
                                                country,
                                                competition,
                                                gameDate,
                                                mydate,
                                                teamOne,
                                                teamTwo,
                                                predictionType,
                                                Odds,
                                                Outcome,
                                                outcomeType,
                                                GoldenTip,
                                                "0");
                                    }

                                    // display the saved predictions from the local db using recyclerview
                                    loadFromLocal();

                                } else {
                                    // The Handler binds to the looper of the thread running this
                                    // callback, which is the main thread for Volley responses, so
                                    // the panels change on the UI thread.
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            connection.setVisibility(View.GONE);
                                            noPredictions.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }
                            else {
                                // The backend reported an error
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        pDialog.dismiss();
                                    }
                                }, 1500);
                                Toast.makeText(AppController.getInstance(),
                                        "Please check your connection", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // JSON error
                            Log.e(TAG, "json parsing error fetching predictions: " + e.getMessage());

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    pDialog.dismiss();
                                }
                            }, 1500);

                            Toast.makeText(AppController.getInstance(),
                                    "Please check your connection", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // networkResponse is null when no HTTP response arrived, such as on a
                        // timeout or no connection, so the log then shows "null" for the code.
                        NetworkResponse networkResponse = error.networkResponse;
                        Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);

                        Toast.makeText(AppController.getInstance(), "Please check your connection", Toast.LENGTH_SHORT).show();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        // Posting parameters
                        Map<String, String> params = new HashMap<String, String>();
                        // The only POST field is tomorrow's date, matching the date used to read
                        // rows back in loadFromLocal and in search.
                        params.put("date", getTomorrowDate());

                        Log.e(TAG, "Params: " + params.toString());
                        return params;
                    }
                };

                // onPostExecute queues the request, once.

            } catch
                    (Exception e) {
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
        protected void onPostExecute(String file_url) {
            // Queued on the UI thread after doInBackground has built the request. The dialog
            // closes 1.5 seconds after queueing, whether or not the reply has arrived by then.
            AppController.getInstance().addToRequestQueue(strReq);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    pDialog.dismiss();
                }
            }, 1500);
        }
    }

    // toggling a prediction tip in favorites

    @Override
    public void itemFavClicked(View view, int position) {
        // The id comes from the row's R.id.id TextView, not from the adapter's list, so the tapped
        // row must currently have a view holder.
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        TextView tv = row.findViewById(R.id.id);
        String id = tv.getText().toString();

        // getting all the details of the favourite being selected
        HashMap<String, String> predictionsDetails = db.getFavDetail(id);
        // The stored flag is "1" or "0"; any other value leaves the row unchanged and the counter
        // untouched.
        String fav = predictionsDetails.get("favorite");

        if (fav.equals("1")) {
            Log.e("id", id);
            // The flag is flipped in the database first, so loadFromLocal and getRowCount("1")
            // both see the new state. The count is then pushed to the toolbar, which requires the
            // host activity to be MainContent.
            db.updateFav(id, "0");
            ArrayList<CompetitionData> competitionDataList = db.getAllData(null);
            competitionDataList.clear();
            loadFromLocal();

            int favCount = db.getRowCount("1");

            // Updates the favourites counter in the toolbar
            ((MainContent)getActivity()).setCounter(favCount);
        }

        else if (fav.equals("0")) {
            Log.e("id", id);
            // Same sequence as the branch above, with the flag set to "1"; the counter rises by
            // one for a row that was not a favourite.
            db.updateFav(id, "1");

            ArrayList<CompetitionData> competitionDataList = db.getAllData(null);
            competitionDataList.clear();
            loadFromLocal();

            int favCount = db.getRowCount("1");

            // Updates the favourites counter in the toolbar
            ((MainContent)getActivity()).setCounter(favCount);
        }
    }

    @Override
    public void onRowClicked(View view, int position) {
        // Implemented but not used
    }


    /**
     * Replaces the adapter's list with tomorrow's rows from the database and redraws the whole
     * list. Any exception is swallowed, so a failed read leaves the previous list on screen. This
     * is called both after a successful fetch and after each favourite toggle.
     */
    public void loadFromLocal() {
        try {
            myAdpater.setCompetitionDataList(db.getAllData(getTomorrowDate()));
            myAdpater.notifyDataSetChanged();
        } catch (Exception e) {}
    }
}
