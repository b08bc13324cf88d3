/*
 * Runs the main screen: a toolbar, a floating add button and a three-tab bottom bar that swaps
 * fragments in the flContent container. onCreate must run first. It picks the theme from the
 * "shared" preferences before inflating the layout, purges outdated predictions through
 * SQLiteHandler and shows the count from db.getRowCount("1") as a badge on the second tab. A
 * static reference to the live instance lets other code reach setCounter through getInstance to
 * refresh that badge. One broadcast receiver is registered for two local actions in onResume and
 * removed in onPause, and helpers for trimming the cache and restarting the process sit alongside.
 */
package soccer.app.soccerpredictions;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;

import soccer.app.soccerpredictions.helper.SQLiteHandler;
import soccer.app.soccerpredictions.util.NotificationUtils;

public class MainContent extends AppCompatActivity {



    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Log lines from this activity are tagged with LiveActivity's simple name, not this class's.
     */
    private String TAG = LiveActivity.class.getSimpleName();
    /**
     * Handles both local actions, "registrationComplete" and "pushNotification". It is created in
     * onCreate and registered only between onResume and onPause.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    private ActionBarDrawerToggle drawerToggle;

    private TextView txtDrawer;

    private ImageView headerImage;
    private DrawerLayout mDrawer;
    private SQLiteHandler db;
    private NavigationView nvDrawer;
    protected ImageView icon;
    private TextView toolBar;
    public RecyclerView recyclerView;
    private final int AD_DISPLAY_LENGTH = 1500;
    InterstitialAd mInterstitialAd;
    private FloatingActionButton fab;

    /**
     * Set to this in every onCreate and read by getInstance. It is null until the first onCreate.
     */
    static MainContent mainContent;
    private Toolbar toolbar;
    /**
     * Assigned in onCreate. setCounter uses it, so setCounter cannot be called before onCreate has
     * run.
     */
    AHBottomNavigation bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainContent = this;

        // Runs before any other setup, so that later network calls use the updated security
        // provider where Play services can install one.
        updateAndroidSecurityProvider();
        SharedPreferences sharedPreferences = getSharedPreferences("shared", 0);
        boolean isTranslucentNavigationEnabled = sharedPreferences.getBoolean("translucentNavigation", false);

        // setTheme has to come before setContentView, because the theme is applied when the layout
        // is inflated. The "translucentNavigation" flag defaults to false, which gives
        // AppTheme_Base.
        setTheme(isTranslucentNavigationEnabled ? R.style.AppTheme : R.style.AppTheme_Base);
        setContentView(R.layout.main_content);


        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already holds, and replacing it here would rebuild it again.
        if (savedInstanceState == null) {
            //Replace the default fragment for the content view.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.flContent, new MainActivity())
                    .commit();
        }
        //set the toolbar view .
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The purge runs before getRowCount below, so the badge counts only the rows that survive
        // it.
        db = new SQLiteHandler(getApplicationContext());
        //delete all outdated predictions
        db.deleteOldPredictions();

        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addPrediction = new Intent(MainContent.this, AddPrediction.class);
                startActivity(addPrediction);
                // finish() drops this activity from the back stack, so backing out of
                // AddPrediction does not return to this instance.
                finish();
            }
        });
        // Tabs are added in the order Home, My Games, Top Tips, so their positions 0, 1 and 2 are
        // the cases matched in onTabSelected.
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Create items
        AHBottomNavigationItem item1 = new AHBottomNavigationItem("Home", R.mipmap.home, R.color.colorAccent);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem("My Games", R.mipmap.star_black, R.color.colorAccent);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem("Top Tips", R.mipmap.golden, R.color.colorAccent);

        // Add items
        bottomNavigation.addItem(item1);
        bottomNavigation.addItem(item2);
        bottomNavigation.addItem(item3);

        bottomNavigation.setDefaultBackgroundColor(getResources().getColor(R.color.colorPrimary));
        bottomNavigation.setBehaviorTranslationEnabled(true);
        // Ties the floating button's movement to the bar's show and hide translation, which is
        // enabled just above.
        bottomNavigation.manageFloatingActionButtonBehavior(fab);
        bottomNavigation.setAccentColor(Color.parseColor("#8BC34A"));
        bottomNavigation.setInactiveColor(Color.parseColor("#FFFFFF"));
        bottomNavigation.setCurrentItem(0);
        bottomNavigation.setNotificationBackgroundColor(Color.parseColor("#03A9F4"));
        bottomNavigation.setTranslucentNavigationEnabled(true);
        // The badge goes on position 1, the My Games tab, and setCounter later rewrites this same
        // badge.
        int counter = db.getRowCount("1");
        bottomNavigation.setNotification(counter, 1);
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Every selection, including a tap on the current tab (wasSelected true), builds a
                // new fragment, replaces whatever flContent holds and sets the matching title. Any
                // other index changes nothing but still returns true, which accepts the selection.
                switch (position) {
                    case 0:
                        MainActivity mainActivity = new MainActivity();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.replace(R.id.flContent, mainActivity);
                        ft.commit();
                        setTitle(R.string.app_name);
                        break;
                    case 1:
                        Favorites favorites = new Favorites();
                        FragmentManager fragmentManager1 = getSupportFragmentManager();
                        FragmentTransaction ft1 = fragmentManager1.beginTransaction();
                        ft1.replace(R.id.flContent, favorites);
                        ft1.commit();
                        setTitle(R.string.favorites);
                        break;
                    case 2:
                        GoldenTips goldenTips = new GoldenTips();
                        FragmentManager fragmentManager2 = getSupportFragmentManager();
                        FragmentTransaction ft2 = fragmentManager2.beginTransaction();
                        ft2.replace(R.id.flContent, goldenTips);
                        ft2.commit();
                        setTitle(R.string.golden_tips);
                        break;

                }
                return true;
            }
        });


        // On "registrationComplete" it subscribes to the "global" messaging topic and logs the
        // stored token. On "pushNotification" it reads the "message" extra.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // registration complete
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                    displayFirebaseRegId();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");

                }
            }
        };

        // Logs the token stored so far at startup, without waiting for a registration broadcast.
        displayFirebaseRegId();

    }

    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    // Fetches reg id from shared preferences
    // and logs it
    private void displayFirebaseRegId() {
        // Reads "regId" from the "sb_firebase" preferences, so the log shows null if nothing has
        // stored a token yet.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("sb_firebase", 0);
        String regId = pref.getString("regId", null);

        Log.e(TAG, "Firebase reg id: " + regId);

    }


    @Override
    public void onResume() {
        // The same receiver instance is registered twice, once per action filter, and the single
        // unregisterReceiver call in onPause removes both.
        super.onResume();

        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    public void onPause() {

        // unregister
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        // Unregistering happens before super.onPause(), mirroring onResume, where registration
        // follows super.onResume().
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "STOPPED MAIN PREDICTIONS LOOP");

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_content, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The fixtures item opens the Fixtures activity on top of this one and consumes the event.
        // Other items fall through to the default handling.
        if (item.getItemId() == R.id.fixtures) {
            startActivity(new Intent(this, Fixtures.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the instance stored by the latest onCreate, or null if none has run. Nothing in this
     * class clears it in onDestroy.
     */
    public static MainContent getInstance() {
        return mainContent;
    }

    /**
     * Replaces the badge on the My Games tab (position 1) with count. bottomNavigation must
     * already be set up by onCreate.
     */
    public void setCounter(int count) {
        bottomNavigation.setNotification(count, 1);
    }

    /**
     * Recursively deletes the app's cache directory, including the directory itself. Any exception
     * is swallowed, so callers get no sign of failure.
     */
    public static void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first and returns false at the first child that cannot be removed, leaving the
     * remaining entries in place. A plain file skips the loop and is deleted directly. For
     * example, cache/a/x.png is removed first, then cache/a, then cache itself.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // The directory is now empty so delete it
        return dir.delete();
    }

    private void updateAndroidSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (Exception e) {
            // The exception's message is read and discarded, so startup carries on with the
            // existing provider when installation fails.
            e.getMessage();
        }
    }

    /**
     * Schedules this activity to start again about 100 ms from now, then ends the process with
     * System.exit(0), so the relaunch begins in a fresh process.
     */
    private void restartApp() {
        Intent mStartActivity = new Intent(this, MainContent.class);
        int mPendingIntentId = 12345;
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same request code before
        // creating this one, so only the latest restart stays scheduled.
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, mPendingIntentId, mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC counts wall-clock time and does not wake the device, so a sleeping device fires the
        // alarm only once it is awake.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
