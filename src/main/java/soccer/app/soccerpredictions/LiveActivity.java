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

import org.json.JSONArray;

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
    private Date parsedDate;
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
        requestDate = (TextView) view.findViewById(R.id.requestdate);
        tvRowCount = (TextView) view.findViewById(R.id.rowCount);
        // The text of requestDate is the selected-day key. Search, refresh and loadFromLocal
        // compare it to exactly "today", "yesterday" or "tomorrow", so changing the wording
        // changes what they show.
        requestDate.setText("today");
        db = new SQLiteHandler(getActivity().getApplicationContext());
        connection = (LinearLayout) view.findViewById(R.id.connection);
        noconnection = (LinearLayout) view.findViewById(R.id.noconnection);
        noPredictions = (LinearLayout) view.findViewById(R.id.nopredictions);
        tvId = (TextView) view.findViewById(R.id.id);
        counter = (TextView) view.findViewById(R.id.counter);


        //Adapter
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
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
            if (CheckNetwork.isInternetAvailable(getActivity())) {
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
        TextView textViewIdd = (TextView) recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.id);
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


        TextView tvId = (TextView) view.findViewById(R.id.id);
        String id = tvId.getText().toString();

        TextView tvCountry = (TextView) view.findViewById(R.id.country);
        String country = tvCountry.getText().toString();

        TextView tvCompetition = (TextView) view.findViewById(R.id.competition);
        String competition = tvCompetition.getText().toString();

        TextView tvGameDate = (TextView) view.findViewById(R.id.game_date);
        String gameDate = tvGameDate.getText().toString();

        TextView tvGameTime = (TextView) view.findViewById(R.id.game_time);
        String gameTime = tvGameTime.getText().toString();

        TextView tvTeamOne = (TextView) view.findViewById(R.id.teamOne);
        String teamOne = tvTeamOne.getText().toString();

        TextView tvTeamTwo = (TextView) view.findViewById(R.id.teamTwo);
        String teamTwo = tvTeamTwo.getText().toString();

        TextView tvPrediction = (TextView) view.findViewById(R.id.prediction);
        String prediction = tvPrediction.getText().toString();

        TextView tvOdds = (TextView) view.findViewById(R.id.oddsValue);
        String odds = tvOdds.getText().toString();

        TextView tvOutcome = (TextView) view.findViewById(R.id.resultValue);
        String outcome = tvOutcome.getText().toString();

        TextView tvOutcomeType = (TextView)view.findViewById(R.id.tvOutcomeType);
        String outcome_type = tvOutcomeType.getText().toString();

        TextView tvGolden = (TextView) view.findViewById(R.id.golden);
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


    public class LoadSportsApi  extends AsyncTask<String,String,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            return null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "PAUSED MAIN PREDICTIONS LOOP");
        handler.removeCallbacks(runnable);
        // Cancels the polling only when the marker message 0 is queued. Removing callbacks or
        // messages that are not queued does nothing, so running the same cleanup in onPause,
        // onStop and onDestroy is harmless.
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
