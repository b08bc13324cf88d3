package soccer.app.soccerpredictions;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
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
 * Fragment that lists games for one selected day from the local SQLite store. It offers search,
 * day switching, favourites and a long-press editor, and polls while resumed.
 */
public class LiveActivity extends Fragment implements MyAdapterLive.ClickListener, MyAdapterLive.FavButtonClickListener,  MyAdapterLive.LongClickListener {
    public static final String TAG = LiveActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private TextView requestDate;
    private Toolbar toolbar;
    private MyAdapterLive myAdpater;
    private LinearLayout connection;
    private LinearLayout noconnection;
    private LinearLayout noPredictions;
    private ProgressDialog pDialog2;
    private ProgressDialog pDialog;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    Handler handler;
    Runnable runnable;
    private TextView tvId;
    private TextView counter;
    private TextView tvRowCount;
    private FloatingActionButton fab;
    private SQLiteHandler db;
    JSONArray json_prediction_cache;
    private ArrayList<CompetitionDataLive> competitionDataArrayList = new ArrayList<>();
    private String mydate;
    StringRequest strReq;
    StringRequest strReqTwo;
    // Starts as now, so a first row whose created_at fails to parse still has a time.
    private Date parsedDate = new Date();
    private long NOW = new Date().getTime();
    Menu menu;
    Handler handler3;
    Runnable runnable2;
    InterstitialAd mInterstitialAd;
    NativeExpressAdView adView;
    String ft_score;
    String ht_score;
    String game_minute;
    String game_status;
    String game_timer;
    int localTeamScore;
    int visitorTeamScore;
    String team_one_score;
    String team_two_score;
    String team_one_pen_score;
    String team_two_pen_score;
    String final_outcome_type= "";


    private static boolean RUN_ONCE = true;
    private ArrayList<OnlinePredictionsUpdateData> onlinePredictionsUpdateDataItems = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_activity, container, false);

        // Uses the application context so the ads SDK does not hold on to the activity.
        MobileAds.initialize(getActivity().getApplicationContext(), "ADMOB_APP_ID_PLACEHOLDER");


        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);

        //Connection
        requestDate = view.findViewById(R.id.requestdate);
        tvRowCount = view.findViewById(R.id.rowCount);
        // The text of requestDate is the selected-day key. Search, refresh and loadFromLocal
        // compare it to exactly "today", "yesterday" or "tomorrow", so changing the wording
        // changes what they show.
        requestDate.setText("today");
        db = new SQLiteHandler(getActivity().getApplicationContext());
        connection = view.findViewById(R.id.connection);
        noconnection = view.findViewById(R.id.noconnection);
        noPredictions = view.findViewById(R.id.nopredictions);
        tvId = view.findViewById(R.id.id);
        counter = view.findViewById(R.id.counter);


        //Adapter
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        handler3 = new Handler();
        handler = new Handler();

        //Adapter called
        myAdpater = new MyAdapterLive(getActivity().getApplicationContext());
        myAdpater.setClickListener(this);
        myAdpater.setLongClickListener(this);
        myAdpater.setFavButtonClickListener(this);
        recyclerView.setAdapter(myAdpater);

        //pDialog
        pDialog = new ProgressDialog(getActivity());
        // The loading dialog cannot be dismissed by the user.
        pDialog.setCancelable(false);
        pDialog2 = new ProgressDialog(getActivity());


        //Connection
        if (CheckNetwork.isInternetAvailable(getActivity())) { //if you are online
            // A non-empty local store for the date picks LoadPredictions. An empty one picks
            // LoadFirstPredictions.
            if(!db.getAllLiveData(getDate()).isEmpty()){
                LoadPredictions loadPredictions = new LoadPredictions();
                loadPredictions.execute();
            }else{
                LoadFirstPredictions loadFirstPredictions = new LoadFirstPredictions();
                loadFirstPredictions.execute();

            }
        }
        else {

            Toast.makeText(getActivity(),"No internet connection",Toast.LENGTH_SHORT).show();
            loadFromLocal();

        }

        // Always today's count here, matching the initial "today" label.
        counter.setText("Games: " + String.valueOf(db.getAllRowCount(getDate())));

        return view;
    }

    /**
     * Builds a progress dialog that shows only the custom layout on a transparent window. show()
     * has to come before setContentView(), because ProgressDialog builds its own content when
     * first shown and would replace a layout set earlier. If the window token is gone, show()
     * throws BadTokenException; it is ignored here and the dialog is still configured and
     * returned, just not on screen.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progressdialog);
        return dialog;
    }



    //get current date
    private String getDate() {
        // Dates are formatted as yyyy-MM-dd in the default time zone. This string is the key
        // passed to the database queries.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calobj = Calendar.getInstance();
        return sdf.format(calobj.getTime());
    }

    //get yesterday date
    private String getYesterdayDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries. For example, the first of a month
        // minus one day gives the last day of the previous month.
        cal.add(Calendar.DATE, -1);
        Date yesterday = cal.getTime();
        return simpleDateFormat.format(yesterday);
    }

    //get tomorrow date
    private String getTomorrowDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, +1);
        Date tomorrow = cal.getTime();
        return simpleDateFormat.format(tomorrow);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_sure, menu);
        MenuItem item = menu.findItem(R.id.action_search);


        // Uses the action bar's themed context so the view matches the toolbar. The host must be
        // an AppCompatActivity with a support action bar.
        final SearchView searchView = new SearchView(((AppCompatActivity)getActivity()).getSupportActionBar().getThemedContext());
        // Collapsible action view: the search field expands from the icon and collapses back.
        MenuItemCompat.setShowAsAction(item,
                MenuItemCompat.SHOW_AS_ACTION_IF_ROOM
                        | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(item, searchView);

        // Filter the list as the search text changes
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to SearchView's default handling; filtering
                // already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Query and fields are both lowercased, so matching ignores case. A row matches if
                // any of the five fields contains the text. An empty query matches every row,
                // which restores the full list.
                newText = newText.toLowerCase();
                String myDate = requestDate.getText().toString();

                ArrayList<CompetitionDataLive> newlist = new ArrayList<>();


                if (myDate.equals("today")) {

                    for (CompetitionDataLive competitionDataLive : db.getAllLiveData(getDate())) {

                        String teamOne = competitionDataLive.getTeamOne().toLowerCase();
                        String teamTwo = competitionDataLive.getTeamTwo().toLowerCase();
                        String country = competitionDataLive.getCountry().toLowerCase();
                        String competition = competitionDataLive.getCompetition().toLowerCase();
                        String gameTime = competitionDataLive.getGameTime().toLowerCase();

                        if (teamOne.contains(newText) || teamTwo.contains(newText) || country.contains(newText) || competition.contains(newText) || gameTime.contains(newText)){
                            newlist.add(competitionDataLive);
                        }

                    }
                }else if (myDate.equals("yesterday")) {

                    for (CompetitionDataLive competitionDataLive : db.getAllLiveData(getYesterdayDate())) {
                        String teamOne = competitionDataLive.getTeamOne().toLowerCase();
                        String teamTwo = competitionDataLive.getTeamTwo().toLowerCase();
                        String country = competitionDataLive.getCountry().toLowerCase();
                        String competition = competitionDataLive.getCompetition().toLowerCase();
                        String gameTime = competitionDataLive.getGameTime().toLowerCase();

                        if (teamOne.contains(newText) || teamTwo.contains(newText) || country.contains(newText) || competition.contains(newText) || gameTime.contains(newText)){
                            newlist.add(competitionDataLive);
                        }


                    }
                }
                else if (myDate.equals("tomorrow")) {

                    for (CompetitionDataLive competitionDataLive : db.getAllLiveData(getTomorrowDate())) {
                        String teamOne = competitionDataLive.getTeamOne().toLowerCase();
                        String teamTwo = competitionDataLive.getTeamTwo().toLowerCase();
                        String country = competitionDataLive.getCountry().toLowerCase();
                        String competition = competitionDataLive.getCompetition().toLowerCase();
                        String gameTime = competitionDataLive.getGameTime().toLowerCase();

                        if (teamOne.contains(newText) || teamTwo.contains(newText) || country.contains(newText) || competition.contains(newText) || gameTime.contains(newText)){
                            newlist.add(competitionDataLive);
                        }


                    }
                } else {

                    for (CompetitionDataLive competitionDataLive : db.getAllLiveData(getDate())) {
                        String teamOne = competitionDataLive.getTeamOne().toLowerCase();
                        String teamTwo = competitionDataLive.getTeamTwo().toLowerCase();
                        String country = competitionDataLive.getCountry().toLowerCase();
                        String competition = competitionDataLive.getCompetition().toLowerCase();
                        String gameTime = competitionDataLive.getGameTime().toLowerCase();

                        if (teamOne.contains(newText) || teamTwo.contains(newText) || country.contains(newText) || competition.contains(newText) || gameTime.contains(newText)) {
                            newlist.add(competitionDataLive);
                        }
                    }
                }
                myAdpater.setFilter(newlist);
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_refresh) {
            //Connection
            onPause();
            // Refresh always runs LoadPredictions, even when the store for the day is empty,
            // unlike the day menu items.
            LoadPredictions loadRefreshPredictions = new LoadPredictions();
            loadRefreshPredictions.execute();
            String myDate = requestDate.getText().toString();
            if (myDate.equals("today")) {
                counter.setText("Games: " + String.valueOf(db.getAllRowCount(getDate())));
            } else if (myDate.equals("yesterday")) {
                counter.setText("Games: " + String.valueOf(db.getAllRowCount(getYesterdayDate())));
            } else if (myDate.equals("tomorrow")) {
                counter.setText("Games: " + String.valueOf(db.getAllRowCount(getTomorrowDate())));
            }
            return true;
        }
        else if (id == R.id.menu_item_share) {
            Intent sendIntent = new Intent();
            String msg = "Hey, download Golden Bet for free daily football predictions at: https://play.google.com/store/apps/details?id=com.example.predictions";
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
            return true;
        }

        else if (id == R.id.today){
            // Set the label before loading, because loadFromLocal and the search filter read this
            // text to decide which day's rows to use.
            requestDate.setText("today");
            onPause();
            if(!db.getAllLiveData(getDate()).isEmpty()){
                LoadPredictions loadPredictions = new LoadPredictions();
                loadPredictions.execute();
            }else{
                LoadFirstPredictions loadFirstPredictions = new LoadFirstPredictions();
                loadFirstPredictions.execute();

            }

            counter.setText("Games: " + String.valueOf(db.getAllRowCount(getDate())));
            return true;
        }
        else if (id == R.id.yesterday){
            requestDate.setText("yesterday");
            onPause();
            if(!db.getAllLiveData(getYesterdayDate()).isEmpty()) {
                LoadPredictions loadPredictions = new LoadPredictions();
                loadPredictions.execute();
            }else{
                LoadFirstPredictions loadFirstPredictions = new LoadFirstPredictions();
                loadFirstPredictions.execute();
            }


            counter.setText("Games: " + String.valueOf(db.getAllRowCount(getYesterdayDate())));
            return true;
        }
        else if (id == R.id.tomorrow){
            requestDate.setText("tomorrow");
            onPause();
            if(!db.getAllLiveData(getTomorrowDate()).isEmpty()){
                LoadPredictions loadPredictions = new LoadPredictions();
                loadPredictions.execute();
            }else{
                LoadFirstPredictions loadFirstPredictions = new LoadFirstPredictions();
                loadFirstPredictions.execute();

            }
            counter.setText("Games: " + String.valueOf(db.getAllRowCount(getTomorrowDate())));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void itemFavClicked(View view, int position) {
        // Reads the row id from the bound view, so this only works for a position whose view
        // holder is currently laid out. The favorite value toggles between "1" and "0"; any other
        // value leaves the row unchanged.
        TextView textViewIdd = recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.id);
        String id = textViewIdd.getText().toString();


        HashMap<String, String> user = db.getFavDetail(id);
        String fav = user.get("favorite");

        if (fav.equals("1")) {
            Log.e("id", id);
            db.updateFav(id, "0");
            db.getAllLiveData(null).clear();
            loadFromLocal();

            // Counted after updateFav, so the host's counter includes this toggle. The host
            // activity must be a MainContent or the cast fails.
            int newCount = db.getRowCount("1");
            ((MainContent)getActivity()).setCounter(newCount);


        } else if (fav.equals("0")) {
            Log.e("id", id);
            db.updateFav(id, "1");
            db.getAllLiveData(null).clear();
            loadFromLocal();
            int newCount = db.getRowCount("1");
            ((MainContent)getActivity()).setCounter(newCount);
        }

    }


    @Override
    public void onLongClick(View view , int position) {


        TextView tvId = view.findViewById(R.id.id);
        String id = tvId.getText().toString();

        TextView tvCountry = view.findViewById(R.id.country);
        String country = tvCountry.getText().toString();

        TextView tvCompetition = view.findViewById(R.id.competition);
        String competition = tvCompetition.getText().toString();

        TextView tvGameDate = view.findViewById(R.id.game_date);
        String gameDate = tvGameDate.getText().toString();

        TextView tvGameTime = view.findViewById(R.id.game_time);
        String gameTime = tvGameTime.getText().toString();

        TextView tvTeamOne = view.findViewById(R.id.teamOne);
        String teamOne = tvTeamOne.getText().toString();

        TextView tvTeamTwo = view.findViewById(R.id.teamTwo);
        String teamTwo = tvTeamTwo.getText().toString();

        TextView tvPrediction = view.findViewById(R.id.prediction);
        String prediction = tvPrediction.getText().toString();

        TextView tvOdds = view.findViewById(R.id.oddsValue);
        String odds = tvOdds.getText().toString();

        TextView tvOutcome = view.findViewById(R.id.resultValue);
        String outcome = tvOutcome.getText().toString();

        TextView tvOutcomeType = view.findViewById(R.id.tvOutcomeType);
        String outcome_type = tvOutcomeType.getText().toString();

        TextView tvGolden = view.findViewById(R.id.golden);
        String golden = tvGolden.getText().toString();

        Log.e(TAG,"THE OUTCOME TYPE IS "+outcome_type);

        // Passes the row's displayed text, not the stored values, to UpdatePrediction under these
        // keys. The host activity is finished afterwards, so going back does not return to this
        // screen.
        Intent intent = new Intent(getActivity(), UpdatePrediction.class);
        intent.putExtra("id", id);
        intent.putExtra("country", country);
        intent.putExtra("competition", competition);
        intent.putExtra("game_date", gameDate);
        intent.putExtra("game_time", gameTime);
        intent.putExtra("team_one", teamOne);
        intent.putExtra("team_two", teamTwo);
        intent.putExtra("prediction", prediction);
        intent.putExtra("odds", odds);
        intent.putExtra("outcome", outcome);
        intent.putExtra("outcome_type", outcome_type);
        intent.putExtra("golden", golden);
        startActivity(intent);
        getActivity().finish();

        Log.e(TAG,outcome_type);


    }



    /**
     * Row taps do nothing; only a long press and the favourite button act on a row.
     */
    @Override
    public void onRowClicked(View view, int position) {


    }


    //LOAD PREDICTIONS FROM LOCAL
    public void loadFromLocal(){
        // Any exception while reading is swallowed, so the previous list stays on screen. A label
        // other than the three known days leaves the list as it is but still notifies the adapter.
        try{

            String myDate = requestDate.getText().toString();
            Log.e(TAG,myDate);

            if (myDate.equals("today")){
                if(!db.getAllLiveData(getDate()).isEmpty()){
                    myAdpater.setCompetitionDataList(db.getAllLiveData(getDate()));
                    counter.setText("Games: " + String.valueOf(db.getAllRowCount(getDate())));
                }else{
                    // An empty list is still passed in, so rows left over from another day are
                    // cleared.
                    myAdpater.setCompetitionDataList(db.getAllLiveData(getDate()));
                    counter.setText("Games: " + String.valueOf(db.getAllRowCount(getDate())));
                }
            }
            else if(myDate.equals("yesterday")){

                if(!db.getAllLiveData(getYesterdayDate()).isEmpty()) {
                    myAdpater.setCompetitionDataList(db.getAllLiveData(getYesterdayDate()));
                    counter.setText("Games: " + String.valueOf(db.getAllRowCount(getYesterdayDate())));
                }else{
                    myAdpater.setCompetitionDataList(db.getAllLiveData(getYesterdayDate()));
                    counter.setText("Games: " + String.valueOf(db.getAllRowCount(getYesterdayDate())));
                }


            }
            else if (myDate.equals("tomorrow")){
                if(!db.getAllLiveData(getTomorrowDate()).isEmpty()){
                    myAdpater.setCompetitionDataList(db.getAllLiveData(getTomorrowDate()));
                    counter.setText("Games: " + String.valueOf(db.getAllRowCount(getTomorrowDate())));
                }else{
                    myAdpater.setCompetitionDataList(db.getAllLiveData(getTomorrowDate()));
                    counter.setText("Games: " + String.valueOf(db.getAllRowCount(getTomorrowDate())));
                }

            }
            //Notify adapter
            myAdpater.notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    @Override
    public void onResume() {
        super.onResume();


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            new LoadSportsApi().execute();
            }
        }, 1500   ); // first load after 1.5 seconds

    // The polling loop: the first LoadSportsApi run comes after 1.5 s, then runnable2 runs every
    // 40 s on handler3. Each tick re-posts itself and queues empty message 0, which onPause,
    // onStop and onDestroy check before removing runnable2. handler3 is replaced on every resume.
    handler3 = new Handler();
    runnable2 = new Runnable(){
        @Override
        public void run() {
            new LoadSportsApi().execute();
            handler3.postDelayed(this, 40000);
            handler3.sendEmptyMessage(0);
        }
    };
    handler3.postDelayed(runnable2, 40000);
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
                                            // games finished after extra time or penalties are settled as full time,
                                            // on ft_score as in ET, so goals in extra time don't count
                                            if (game_status.equals("AET") || game_status.equals("FT_PEN")) {
                                                game_status = "FT";
                                                team_one_score = ft_score.split("-")[0];
                                                team_two_score = ft_score.split("-")[1];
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
                                                    // which the handler below logs, and nothing is
                                                    // written for this fixture.
                                                    int first_team_score_ft = Integer.valueOf(team_one_score);
                                                    int second_team_score_ft = Integer.valueOf(team_two_score);

                                                    // Settles the stored prediction against the final
                                                    // team scores. The result is left in the
                                                    // final_outcome_type field for the write that
                                                    // follows the switch.
                                                    final_outcome_type = "NOT_PLAYED";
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
                                                    final_outcome_type = "NOT_PLAYED";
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
                                                    final_outcome_type = "NOT_PLAYED";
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
                                        // The list is rebuilt after each response, so the row
                                        // just written is shown.
                                        loadFromLocal();

                                    } catch (JSONException | NumberFormatException | IndexOutOfBoundsException e) {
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
                                                    // which the handler below logs, and nothing is
                                                    // written for this fixture.
                                                    int first_team_score_ft = Integer.valueOf(team_one_score);
                                                    int second_team_score_ft = Integer.valueOf(team_two_score);

                                                    // Settles the stored prediction against the final
                                                    // team scores with the same rules as the today
                                                    // branch. For example, Over 2.5 needs 3 or more
                                                    // goals and a draw is WON for draw no bet.
                                                    final_outcome_type = "NOT_PLAYED";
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
                                                    final_outcome_type = "NOT_PLAYED";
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
                                                    final_outcome_type = "NOT_PLAYED";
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
                                                    final_outcome_type = "NOT_PLAYED";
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
                                                    final_outcome_type = "NOT_PLAYED";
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
                                        // The list is rebuilt after each response, so the row
                                        // just written is shown.
                                        loadFromLocal();

                                    } catch (JSONException | NumberFormatException | IndexOutOfBoundsException e) {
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
            // arrive and shows what the store holds now; each response reloads the list again.
            loadFromLocal();


        }

    }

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
                pDialog.dismiss();
                pDialog = createProgressDialog(getActivity());
                pDialog.show();
            }
        }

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
                                        db.addPrediction(prediction_id, country_name, competition_name, game_date, mydate, team_one, team_two, prediction_type, odds2, outcome2, outcome_type2, golden2, "0");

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
                                                        // Anything else throws NumberFormatException, which
                                                        // the handler below logs, and nothing is written.
                                                        localTeamScore = Integer.valueOf(team_one_score);
                                                        visitorTeamScore = Integer.valueOf(team_two_score);

                                                        if (game_status != null) {
                                                            // Finishes after extra time and after a shoot-out
                                                            // are folded into FT. They are then settled on
                                                            // ft_score, as in ET, so goals in extra time and
                                                            // the shoot-out scores are not used.
                                                            if (game_status.equals("AET") || game_status.equals("FT_PEN")) {
                                                                game_status = "FT";
                                                                team_one_score = ft_score.split("-")[0];
                                                                team_two_score = ft_score.split("-")[1];
                                                                localTeamScore = Integer.valueOf(team_one_score);
                                                                visitorTeamScore = Integer.valueOf(team_two_score);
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
                                                                    // StringIndexOutOfBoundsException, which the handler
                                                                    // below logs.
                                                                    int ftHomeScore = Integer.parseInt(String.valueOf(ft_score.charAt(0)));
                                                                    int ftVisitorScore = Integer.parseInt(String.valueOf(ft_score.charAt(ft_score.length() - 1)));
                                                                    // As in LIVE, the minute replaces the status string
                                                                    // before it is stored.
                                                                    game_status = game_minute;

                                                                    // final_outcome_type is a field, not a local, so it is
                                                                    // reset first: a prediction_type that matches no case
                                                                    // is stored as NOT_PLAYED.
                                                                    final_outcome_type = "NOT_PLAYED";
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
                                                                            double over_score_three = ftHomeScore + ftVisitorScore;
                                                                            if (over_score_three >= 2.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_three < 2.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 2.5":
                                                                            double under_score_three = ftHomeScore + ftVisitorScore;
                                                                            if (under_score_three < 2.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_three >= 2.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // With the 1.5 line, a single goal (1-0) is LOST for
                                                                        // Over and WON for Under.
                                                                        case "Over 1.5":
                                                                            double over_score_two = ftHomeScore + ftVisitorScore;
                                                                            if (over_score_two >= 1.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_two < 1.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 1.5":
                                                                            double under_score_two = ftHomeScore + ftVisitorScore;
                                                                            if (under_score_two < 1.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_two >= 1.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        // With the 3.5 line, four goals are needed to win
                                                                        // Over. For 2-2 Over is WON, and for 2-1 it is LOST.
                                                                        case "Over 3.5":
                                                                            double over_score_four = ftHomeScore + ftVisitorScore;
                                                                            if (over_score_four >= 3.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_four < 3.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 3.5":
                                                                            double under_score_four = ftHomeScore + ftVisitorScore;
                                                                            if (under_score_four < 3.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_four >= 3.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 4.5":
                                                                            double over_score_five = ftHomeScore + ftVisitorScore;
                                                                            if (over_score_five >= 4.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_five < 4.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 4.5":
                                                                            double under_score_five = ftHomeScore + ftVisitorScore;
                                                                            if (under_score_five < 4.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_five >= 4.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 5.5":
                                                                            double over_score_six = ftHomeScore + ftVisitorScore;
                                                                            if (over_score_six >= 5.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_six < 5.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 5.5":
                                                                            double under_score_six = ftHomeScore + ftVisitorScore;
                                                                            if (under_score_six < 5.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_six >= 5.5) {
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
                                                                    // scores, or for AET and FT_PEN from ft_score. ET
                                                                    // and PEN_LIVE use the characters of
                                                                    // ft_score instead. The market rules match the ET
                                                                    // switch case for case.
                                                                    final_outcome_type = "NOT_PLAYED";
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

                                                                            double over_score_three = localTeamScore + visitorTeamScore;
                                                                            if (over_score_three >= 2.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_three < 2.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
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
                                                                        case "Over 3.5":
                                                                            double over_score_four = localTeamScore + visitorTeamScore;
                                                                            if (over_score_four >= 3.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_four < 3.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 3.5":
                                                                            double under_score_four = localTeamScore + visitorTeamScore;
                                                                            if (under_score_four < 3.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_four >= 3.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 4.5":
                                                                            double over_score_five = localTeamScore + visitorTeamScore;
                                                                            if (over_score_five >= 4.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_five < 4.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 4.5":
                                                                            double under_score_five = localTeamScore + visitorTeamScore;
                                                                            if (under_score_five < 4.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_five >= 4.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 5.5":
                                                                            double over_score_six = localTeamScore + visitorTeamScore;
                                                                            if (over_score_six >= 5.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_six < 5.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 5.5":
                                                                            double under_score_six = localTeamScore + visitorTeamScore;
                                                                            if (under_score_six < 5.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_six >= 5.5) {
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
                                                                    final_outcome_type = "NOT_PLAYED";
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

                                                                            double over_score_three = homeScore + visitorScore;
                                                                            if (over_score_three >= 2.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_three < 2.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 2.5":
                                                                            double under_score_three = homeScore + visitorScore;
                                                                            if (under_score_three < 2.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_three >= 2.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 1.5":
                                                                            double over_score_two = homeScore + visitorScore;
                                                                            if (over_score_two >= 1.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_two < 1.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 1.5":
                                                                            double under_score_two = homeScore + visitorScore;
                                                                            if (under_score_two < 1.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_two >= 1.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 3.5":
                                                                            double over_score_four = homeScore + visitorScore;
                                                                            if (over_score_four >= 3.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_four < 3.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 3.5":
                                                                            double under_score_four = homeScore + visitorScore;
                                                                            if (under_score_four < 3.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_four >= 3.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 4.5":
                                                                            double over_score_five = homeScore + visitorScore;
                                                                            if (over_score_five >= 4.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_five < 4.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 4.5":
                                                                            double under_score_five = homeScore + visitorScore;
                                                                            if (under_score_five < 4.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_five >= 4.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Over 5.5":
                                                                            double over_score_six = homeScore + visitorScore;
                                                                            if (over_score_six >= 5.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (over_score_six < 5.5) {
                                                                                final_outcome_type = "LOST";
                                                                            } else {
                                                                                final_outcome_type = "NOT_PLAYED";
                                                                            }
                                                                            break;
                                                                        case "Under 5.5":
                                                                            double under_score_six = homeScore + visitorScore;
                                                                            if (under_score_six < 5.5) {
                                                                                final_outcome_type = "WON";
                                                                            } else if (under_score_six >= 5.5) {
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
                                                        // The list is rebuilt after each response, so the
                                                        // row just written is shown.
                                                        loadFromLocal();
                                                    } catch (JSONException | NumberFormatException | IndexOutOfBoundsException e) { // fetching details from sport api json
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

                                Toast.makeText(AppController.getInstance(),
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

                            Toast.makeText(AppController.getInstance(),
                                    "Please check your connection",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                        Toast.makeText(AppController.getInstance(),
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
        protected void onPostExecute(String s) {
            // This runs right after the requests are queued, before any listener above has written
            // rows for this load. It shows whatever the local store holds at that moment; each
            // fixture response reloads the list again.
            loadFromLocal();

            // dismiss progress dialog after a delay interval
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            pDialog.dismiss();
                        }
                    }, 2500);

            // Each onPostExecute stops the previous polling loop, then creates a new handler and
            // runnable and stores them in these fields.
            handler.removeCallbacks(runnable);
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
     * This dismisses the dialog of an earlier run, then creates and shows a new progress dialog
     * through createProgressDialog and stores it in pDialog. Delayed dismiss calls posted later act
     * on the newest dialog.
     */
    public class LoadFirstPredictions extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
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
                                            db.addPrediction(id, country, competition, date, mydate, team_one, team_two, prediction_type, odds, outcome, outcome_type, golden, "0");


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
                                                                // the FT branch on ft_score, as in ET, so goals in
                                                                // extra time don't count, and queued through
                                                                // addOnlinePredictionsUpdate, instead of reaching
                                                                // the default branch and being stored as NOT_PLAYED.
                                                                if (game_status.equals("AET") || game_status.equals("FT_PEN")) {
                                                                    game_status = "FT";
                                                                    team_one_score = ft_score.split("-")[0];
                                                                    team_two_score = ft_score.split("-")[1];
                                                                    localTeamScore = Integer.valueOf(team_one_score);
                                                                    visitorTeamScore = Integer.valueOf(team_two_score);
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
                                                                        final_outcome_type = "NOT_PLAYED";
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
                                                                                double over_score_four = home + away;
                                                                                if (over_score_four >= 3.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_four < 3.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 3.5":
                                                                                double under_score_four = home + away;
                                                                                if (under_score_four < 3.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_four >= 3.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 4.5":
                                                                                double over_score_five = home + away;
                                                                                if (over_score_five >= 4.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_five < 4.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 4.5":
                                                                                double under_score_five = home + away;
                                                                                if (under_score_five < 4.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_five >= 4.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 5.5":
                                                                                double over_score_six = home + away;
                                                                                if (over_score_six >= 5.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_six < 5.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 5.5":
                                                                                double under_score_six = home + away;
                                                                                if (under_score_six < 5.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_six >= 5.5) {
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
                                                                        final_outcome_type = "NOT_PLAYED";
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
                                                                                double over_score_four = localTeamScore + visitorTeamScore;
                                                                                if (over_score_four >= 3.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_four < 3.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Under 3.5 needs 3 or fewer: 2-1 gives WON, and 2-2
                                                                            // gives LOST.
                                                                            case "Under 3.5":
                                                                                double under_score_four = localTeamScore + visitorTeamScore;
                                                                                if (under_score_four < 3.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_four >= 3.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Over 4.5 needs 5 or more: 3-2 gives WON, and 2-2
                                                                            // gives LOST.
                                                                            case "Over 4.5":
                                                                                double over_score_five = localTeamScore + visitorTeamScore;
                                                                                if (over_score_five >= 4.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_five < 4.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Under 4.5 needs 4 or fewer: 2-2 gives WON, and 3-2
                                                                            // gives LOST.
                                                                            case "Under 4.5":
                                                                                double under_score_five = localTeamScore + visitorTeamScore;
                                                                                if (under_score_five < 4.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_five >= 4.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Over 5.5 needs 6 or more: 3-3 gives WON, and 3-2
                                                                            // gives LOST.
                                                                            case "Over 5.5":
                                                                                double over_score_six = localTeamScore + visitorTeamScore;
                                                                                if (over_score_six >= 5.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_six < 5.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            // Under 5.5 needs 5 or fewer: 3-2 gives WON, and 3-3
                                                                            // gives LOST.
                                                                            case "Under 5.5":
                                                                                double under_score_six = localTeamScore + visitorTeamScore;
                                                                                if (under_score_six < 5.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_six >= 5.5) {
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
                                                                        final_outcome_type = "NOT_PLAYED";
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
                                                                                double over_score_four = home_ft + away_ft;
                                                                                if (over_score_four >= 3.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_four < 3.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 3.5":
                                                                                double under_score_four = home_ft + away_ft;
                                                                                if (under_score_four < 3.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_four >= 3.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 4.5":
                                                                                double over_score_five = home_ft + away_ft;
                                                                                if (over_score_five >= 4.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_five < 4.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 4.5":
                                                                                double under_score_five = home_ft + away_ft;
                                                                                if (under_score_five < 4.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_five >= 4.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Over 5.5":
                                                                                double over_score_six = home_ft + away_ft;
                                                                                if (over_score_six >= 5.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (over_score_six < 5.5) {
                                                                                    final_outcome_type = "LOST";
                                                                                } else {
                                                                                    final_outcome_type = "NOT_PLAYED";
                                                                                }
                                                                                break;
                                                                            case "Under 5.5":
                                                                                double under_score_six = home_ft + away_ft;
                                                                                if (under_score_six < 5.5) {
                                                                                    final_outcome_type = "WON";
                                                                                } else if (under_score_six >= 5.5) {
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



                                                        } catch (JSONException | NumberFormatException | IndexOutOfBoundsException e) {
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
                                    Toast.makeText(AppController.getInstance(), "Please check your connection", Toast.LENGTH_SHORT).show();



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
                                Toast.makeText(AppController.getInstance(), "Please check your connection", Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(AppController.getInstance(), "Please check your connection", Toast.LENGTH_SHORT).show();


                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetworkResponse networkResponse = error.networkResponse;
                        // On a network failure the dialog is left open; only the onPostExecute
                        // timer closes it.
                        Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                        Toast.makeText(AppController.getInstance(), "Please check your connection", Toast.LENGTH_SHORT).show();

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
                // doInBackground runs on a worker thread, so the toast is posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "An error occurred", Toast.LENGTH_SHORT).show();
                    }
                });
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
            // seconds. The previous run's loop is removed first, as each run builds a new pair and
            // replaces these fields; onPause removes the current one.
            handler.removeCallbacks(runnable);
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


    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "PAUSED MAIN PREDICTIONS LOOP");
        handler.removeCallbacks(runnable);
        // Cancels the polling when message 0 is queued. A posted Runnable is itself a message
        // with what 0, so the check holds whenever runnable2 is waiting for its next tick.
        // Removing callbacks or messages that are not queued does nothing, so running the same
        // cleanup in onPause, onStop and onDestroy is harmless.
        if (handler3.hasMessages(0)) {
            handler3.removeCallbacks(runnable2);
            handler3.removeMessages(0);
        }
    }

    @Override
    public void onStop() {

        super.onStop();
        Log.e(TAG, "STOPPED MAIN PREDICTIONS LOOP");
        handler.removeCallbacks(runnable);
        if (handler3.hasMessages(0)) {
            handler3.removeCallbacks(runnable2);
            handler3.removeMessages(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "DESTROYED MAIN PREDICTIONS LOOP");
        handler.removeCallbacks(runnable);
        if (handler3.hasMessages(0)) {
            handler3.removeCallbacks(runnable2);
            handler3.removeMessages(0);
        }
    }



}
