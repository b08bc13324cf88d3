/*
 * Shows the matches flagged as favorites in the local SQLite store as a list, with a search box
 * and a banner ad. Creating the view, the refresh menu item and each favorite toggle all reload
 * through loadFromLocal, which reads the rows whose favorite flag is "1", gives them to
 * MyFavAdapter and swaps between the list layout and the empty-state layout. Search builds a
 * filtered list and calls the adapter's setFilter instead of loadFromLocal. Tapping a row's
 * favorite button flips that row's flag between "1" and "0", reloads the list and pushes the new
 * favorite count to the host MainContent activity.
 */
package soccer.app.soccerpredictions;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

public class Favorites extends Fragment implements MyFavAdapter.ClickListener, MyFavAdapter.FavButtonClickListener{

    private RecyclerView recyclerView;
    private MyFavAdapter myAdpater;
    private ArrayList<CompetitionData> competitionDataArrayList=new ArrayList<>();
    private ProgressDialog pDialog;
    private static final String TAG = LiveActivity.class.getSimpleName();
    private FloatingActionButton fab;
    StringRequest strReq;
    private Toolbar toolbar;
    private Date parsedDate;
    // get current timestamp in milliseconds
    private long NOW=new Date().getTime();
    private String mydate;
    JSONArray json_prediction_cache;
    private LinearLayout connection,noconnection,nogames,noPredictions;
    private TextView tvId;
    private TextView requestDate;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    Handler handler;

    private AdView mAdView;

    InterstitialAd mInterstitialAd;

    private SQLiteHandler db;


    public Favorites() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View V= inflater.inflate(R.layout.activity_favorites, container, false);

        // The Mobile Ads SDK is initialised before the banner's first request, and a new ad
        // request is built each time the view is created.
        MobileAds.initialize(getActivity().getApplicationContext(), "ca-app-pub-8274634980137518~3035664943");
        mAdView = V.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // run, so the search, refresh and share items would not appear.
        setHasOptionsMenu(true);

        db = new SQLiteHandler(getActivity().getApplicationContext());

        connection= V.findViewById(R.id.connection);
        noconnection= V.findViewById(R.id.noconnection);
        nogames= V.findViewById(R.id.nogames);
        noPredictions= V.findViewById(R.id.nopredictions);
        tvId= V.findViewById(R.id.id);

        recyclerView = V.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter reports row taps and favorite-button taps back to this fragment through the
        // two listener interfaces it implements.
        myAdpater = new MyFavAdapter(getActivity().getApplicationContext());
        myAdpater.setClickListener(this);
        myAdpater.setFavButtonClickListener(this);
        recyclerView.setAdapter(myAdpater);
        competitionDataArrayList= new ArrayList<>();

        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);

        //Load From local
        loadFromLocal();

        return V;
    }

    /**
     * Shows the dialog before setting the custom progress layout and the transparent window
     * background. If the context's window token is no longer valid, show() throws
     * BadTokenException; it is caught and ignored, and the dialog is still configured and
     * returned.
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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fav, menu);
        // Retrieve the search item and attach a SearchView to it
        final MenuItem item = menu.findItem(R.id.action_search);

        // The SearchView is built from the support action bar's themed context, so the host
        // activity must be an AppCompatActivity with a support action bar set.
        SearchView searchView = new SearchView(((AppCompatActivity)getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(item, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the SearchView's default submit handling in place;
                // filtering has already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Each change re-reads the favorites (flag "1") from the database and keeps the
                // rows where the lowercased query appears in either team, the country, the
                // competition or the game time; for example, "ars" keeps a row whose team is
                // "Arsenal". An empty query matches every row and so restores the full list.
                text = text.toLowerCase();
                final ArrayList<CompetitionData> filteredLineList = new ArrayList<>();

                List<CompetitionData> allDetails = db.getAllFavData("1");
                CompetitionData details;

                for (int i = 0; i < allDetails.size(); i++) {
                    details = allDetails.get(i);
                    final String teamOne = details.getTeamOne().toLowerCase();
                    final String teamTwo = details.getTeamTwo().toLowerCase();
                    final String country = details.getCountry().toLowerCase();
                    final String competition = details.getCompetition().toLowerCase();
                    final String date = details.getGameTime().toLowerCase();

                    if(teamOne.contains(text) || teamTwo.contains(text) || country.contains(text) || competition.contains(text) || date.contains(text)){
                        filteredLineList.add(details);
                    }

                }

                myAdpater.setFilter(filteredLineList);
                return true;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_refresh) {
            // clear the loaded favourites list
            db.getAllFavData("1").clear();
            //Load from local again
            loadFromLocal();

            return true;
        }else if (id == R.id.menu_item_share) {
            //share
            StringBuilder builder=new StringBuilder();
            builder.append("Hey, download Soccer Predictions for free daily football predictions at: https://play.google.com/store/apps/details?id=soccer.app.soccerpredictions");

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Row taps have no effect here; only the favorite button acts.
     */
    @Override
    public void onRowClicked(View view, int position) {

    }

    @Override
    public void itemFavClicked(View view, int position) {
        // The row's database id is read from the R.id.id TextView of the view holder bound at this
        // position, not from the adapter's list.
        RecyclerView.ViewHolder  holder = recyclerView.findViewHolderForAdapterPosition(position);
        String id= ((TextView) holder.itemView.findViewById(R.id.id)).getText().toString();

        // The stored flag is the string "1" for a favorite and "0" otherwise; any other value
        // leaves the row unchanged and skips the reload.
        String status=db.getFavDetail(id).get("favorite");

        if(status.equals("1")){
            Log.e("id",id);
            //remove from fav
            db.updateFav(id,"0");

            db.getFavDetail(null).clear();

            //load from database
            loadFromLocal();

            // Recounted after the update so the MainContent counter reflects the flip; the cast
            // requires this fragment to be hosted by MainContent.
            int count=db.getRowCount("1");
            MainContent b = (MainContent) getActivity();
            b.setCounter(count);
        }else if(status.equals("0")){
            Log.e("id",id);
            //add to fav
            db.updateFav(id,"1");
            db.getFavDetail(null).clear();
            //load from local
            loadFromLocal();
            //now set count
            int count=db.getRowCount("1");
            MainContent b = (MainContent) getActivity();
            b.setCounter(count);
        }

    }

    /**
     * Fetches the flag-"1" rows and shows either the list or the nogames layout. The empty list is
     * still passed to the adapter so rows from an earlier load disappear. Any exception, such as a
     * failed cast when the host is not MainContent, is caught and dropped, leaving the views as
     * they were.
     */
    public void loadFromLocal(){

        try {
            if (!db.getAllFavData("1").isEmpty()) {
                // Undoes the empty-state layout of an earlier load.
                connection.setVisibility(View.VISIBLE);
                nogames.setVisibility(View.GONE);
                myAdpater.setCompetitionDataList(db.getAllFavData("1"));
                //now set count
                //here we get count from query
                int count=db.getRowCount("1");
                MainContent b = (MainContent) getActivity();
                b.setCounter(count);
            }
            else {
                connection.setVisibility(View.GONE);
                nogames.setVisibility(View.VISIBLE);

                myAdpater.setCompetitionDataList(db.getAllFavData("1"));
            }

            myAdpater.notifyDataSetChanged();
        }catch (Exception e){}

    }

}
