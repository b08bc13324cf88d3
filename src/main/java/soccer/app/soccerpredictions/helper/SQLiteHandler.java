/*
 * Keeps soccer predictions, live predictions with scores, fixtures and outcome updates in a local
 * SQLite database of four tables, and turns their rows back into list objects for the app. Each
 * add method works as an upsert: it first asks CheckIsDataAlreadyInDBorNot whether any row carries
 * the given id, then either inserts a new row or updates every row with that id. The getters
 * filter by one calendar day through SQLite's DATE(), or by a favorite or golden value. They read
 * columns by position, so each getter's cursor indices must follow the column order written in
 * onCreate. Every method gets the database from the helper itself, and raising the version drops
 * and rebuilds all four tables.
 */
package soccer.app.soccerpredictions.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import soccer.app.soccerpredictions.CompetitionData;
import soccer.app.soccerpredictions.CompetitionDataLive;
import soccer.app.soccerpredictions.FixtureData;
import soccer.app.soccerpredictions.OnlinePredictionsUpdateData;

public class SQLiteHandler extends SQLiteOpenHelper {

    /**
     * Log tag taken from the class name, used for table creation, favorite lookups and row count
     * messages.
     */
    private static final String TAG = SQLiteHandler.class.getSimpleName();

    // Database Version
    private static final int DATABASE_VERSION = 7;

    // Database Name
    private static final String DATABASE_NAME = "soccerpredictions";

    // Table names
    private static final String TABLE_PREDICTIONS = "predictions";

    /**
     * Holds the same prediction fields as the predictions table plus a fixture id, a game timer
     * and both team scores.
     */
    private static final String TABLE_LIVE_PREDICTIONS = "live_predictions";

    /**
     * Fixture rows keep only teams, competition, country, time and date, with no prediction or
     * outcome columns.
     */
    private static final String TABLE_FIXTURES = "fixtures";

    /**
     * Outcome updates keyed by id and date, stored apart from the predictions themselves.
     */
    private static final String TABLE_UPDATE_ONLINE = "online";

    // Table column names
    private static final String KEY_ROW_ID = "row_id";
    /**
     * Every upsert, delete, favorite update and lookup matches on this column. The schema declares
     * it plain TEXT with no UNIQUE constraint, so ids stay distinct only through the
     * check-then-insert in the add methods. Because it is TEXT, ORDER BY on it sorts as text: "9"
     * comes before "10" in descending order.
     */
    private static final String KEY_ID = "id";
    /**
     * Only the live predictions table has this column.
     */
    private static final String KEY_FIXTURE_ID = "fixture_id";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_COMPETITION = "competition";
    /**
     * Stored as TEXT and compared against the output of SQLite DATE(), so a stored value matches
     * only if it is written in the same YYYY-MM-DD form.
     */
    private static final String KEY_GAME_DATE = "game_date";
    private static final String KEY_GAME_TIME = "game_time";
    private static final String KEY_TEAM_ONE = "team_one";
    private static final String KEY_TEAM_TWO = "team_two";
    private static final String KEY_PREDICTION = "prediction";
    private static final String KEY_ODDS = "odds";
    private static final String KEY_OUTCOME = "outcome";
    private static final String KEY_OUTCOME_TYPE = "outcome_type";
    /**
     * Golden and favorite are TEXT columns. Getters compare them with bound string values, and the
     * golden row count compares with the literal 1.
     */
    private static final String KEY_GOLDEN = "golden";
    private static final String KEY_FAVORITE = "favorite";
    /**
     * The timer and both score columns exist only in the live predictions table.
     */
    private static final String KEY_GAME_TIMER = "game_timer";
    private static final String KEY_TEAM_ONE_SCORE = "team_one_score";
    private static final String KEY_TEAM_TWO_SCORE = "team_two_score";

    /**
     * SQLiteOpenHelper opens the file lazily. onCreate or onUpgrade runs on the first
     * getReadableDatabase or getWritableDatabase call, not here.
     */
    public SQLiteHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column positions run from row_id at 0 to favorite at 17. getAllLiveData reads indices 1
        // to 17 in exactly this order, so inserting or reordering a column here shifts every read
        // there.
        String CREATE_PREDICTION_TABLE = "CREATE TABLE " + TABLE_LIVE_PREDICTIONS + "(" +
                KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_ID + " TEXT,"  + KEY_FIXTURE_ID + " TEXT,"
                + KEY_COUNTRY + " TEXT," + KEY_COMPETITION + " TEXT," + KEY_GAME_DATE + " TEXT,"
                + KEY_GAME_TIME + " TEXT," + KEY_TEAM_ONE + " TEXT," + KEY_TEAM_TWO + " TEXT,"
                + KEY_PREDICTION + " TEXT," + KEY_ODDS + " TEXT," + KEY_GAME_TIMER + " TEXT,"
                + KEY_TEAM_ONE_SCORE + " TEXT," + KEY_TEAM_TWO_SCORE + " TEXT,"  + KEY_OUTCOME + " TEXT,"
                + KEY_OUTCOME_TYPE + " TEXT,"  + KEY_GOLDEN + " TEXT," + KEY_FAVORITE + " TEXT"  + ");";

        // Positions run from row_id at 0 to favorite at 13. getAllData, getAllFavData and
        // getAllGoldenData all read indices 1 to 13 by this order.
        String CREATE_NORMAL_PREDICTION_TABLE = "CREATE TABLE " + TABLE_PREDICTIONS + "(" +
                KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_ID + " TEXT,"
                + KEY_COUNTRY + " TEXT," + KEY_COMPETITION + " TEXT," + KEY_GAME_DATE + " TEXT,"
                + KEY_GAME_TIME + " TEXT," + KEY_TEAM_ONE + " TEXT," + KEY_TEAM_TWO + " TEXT,"
                + KEY_PREDICTION + " TEXT," + KEY_ODDS + " TEXT," + KEY_OUTCOME + " TEXT,"
                + KEY_OUTCOME_TYPE + " TEXT,"  + KEY_GOLDEN + " TEXT," + KEY_FAVORITE + " TEXT"  + ");";

        // Unlike the prediction tables, team_one and team_two come before game_time and game_date
        // here. getAllFixtures reads indices 4 to 7 in this fixture-specific order.
        String CREATE_FIXTURES_TABLE = "CREATE TABLE " + TABLE_FIXTURES + "(" +
                KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_ID + " TEXT,"
                + KEY_COUNTRY + " TEXT," + KEY_COMPETITION + " TEXT," + KEY_TEAM_ONE + " TEXT,"
                + KEY_TEAM_TWO + " TEXT," + KEY_GAME_TIME + " TEXT," + KEY_GAME_DATE + " TEXT" + ");";

        // A five-column table. getAllOnlinePredictionsUpdate reads id, game_date, outcome and
        // outcome_type at indices 1 to 4.
        String CREATE_PREDICTION_UPDATE_TABLE = "CREATE TABLE " + TABLE_UPDATE_ONLINE + "(" +
                KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_ID + " TEXT,"
                + KEY_GAME_DATE + " TEXT," + KEY_OUTCOME + " TEXT," + KEY_OUTCOME_TYPE + " TEXT"+ ");";

        // All four tables are created together, both when the database file is first made and when
        // onUpgrade rebuilds it.
        db.execSQL(CREATE_PREDICTION_TABLE);
        db.execSQL(CREATE_NORMAL_PREDICTION_TABLE);
        db.execSQL(CREATE_FIXTURES_TABLE);
        db.execSQL(CREATE_PREDICTION_UPDATE_TABLE);

        Log.d(TAG, "Database tables created");
}

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PREDICTIONS);
        // Every table is dropped whatever the old and new versions are, so any version bump
        // discards all stored rows, favorites included, before onCreate rebuilds an empty schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FIXTURES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIVE_PREDICTIONS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_UPDATE_ONLINE);
        // Create tables again
        onCreate(db);
    }

    /**
     * Storing prediction details in database
     **/
    public void addPrediction(String id, String country, String competition, String gamedate, String gametime,
                              String teamone, String teamtwo, String prediction, String odds, String outcome, String outcome_type,
                              String golden, String favorite ) {
        // The existence check below calls getReadableDatabase on the same helper, and the helper
        // hands back the database it already has open.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Choosing insert or update by id makes repeated calls idempotent. For example, calling
        // twice with id "A" inserts one row and then overwrites it.
        if (CheckIsDataAlreadyInDBorNot(TABLE_PREDICTIONS, KEY_ID, id ) == false) {
            values.put(KEY_ID, id);
            values.put(KEY_COUNTRY, country);
            values.put(KEY_COMPETITION, competition);
            values.put(KEY_GAME_DATE, gamedate);
            values.put(KEY_GAME_TIME, gametime);
            values.put(KEY_TEAM_ONE, teamone);
            values.put(KEY_TEAM_TWO, teamtwo);
            values.put(KEY_PREDICTION, prediction);
            values.put(KEY_ODDS, odds);
            values.put(KEY_OUTCOME, outcome);
            values.put(KEY_OUTCOME_TYPE, outcome_type);
            values.put(KEY_GOLDEN, golden);
            values.put(KEY_FAVORITE, favorite);

            // Inserting Row
            db.insert(TABLE_PREDICTIONS, null, values);
            // The connection is closed right after a fresh insert.
            db.close();
        } else {
            // Do some updating
            values.put(KEY_ID, id);
            values.put(KEY_COUNTRY, country);
            values.put(KEY_COMPETITION, competition);
            values.put(KEY_GAME_DATE, gamedate);
            values.put(KEY_GAME_TIME, gametime);
            values.put(KEY_TEAM_ONE, teamone);
            values.put(KEY_TEAM_TWO, teamtwo);
            values.put(KEY_PREDICTION, prediction);
            values.put(KEY_ODDS, odds);
            values.put(KEY_OUTCOME, outcome);
            values.put(KEY_OUTCOME_TYPE, outcome_type);
            values.put(KEY_GOLDEN, golden);
            // The update branch writes every column except favorite, so a favorite flag the user
            // set survives a refresh from new data. The WHERE clause updates all rows sharing this
            // id.
            db.update(TABLE_PREDICTIONS, values, KEY_ID + "= ?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * Arguments map onto the live table's columns in the same order as its CREATE statement. The
     * timer and both scores are stored as given, as text.
     */
    public void addLivePrediction(String id, String fixtureID, String country, String competition, String gamedate, String gametime,
                              String teamone, String teamtwo, String prediction, String odds, String gameTimerController,
                              String teamOneScore, String teamTwoScore, String outcome, String outcome_type,
                              String golden, String favorite ) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // This is the same upsert as addPrediction, applied to the live table. Its existence check
        // looks only at live rows, so the same id may also exist in the predictions table.
        if (CheckIsDataAlreadyInDBorNot(TABLE_LIVE_PREDICTIONS, KEY_ID, id ) == false) {
            values.put(KEY_ID, id);
            values.put(KEY_FIXTURE_ID, fixtureID);
            values.put(KEY_COUNTRY, country);
            values.put(KEY_COMPETITION, competition);
            values.put(KEY_GAME_DATE, gamedate);
            values.put(KEY_GAME_TIME, gametime);
            values.put(KEY_TEAM_ONE, teamone);
            values.put(KEY_TEAM_TWO, teamtwo);
            values.put(KEY_PREDICTION, prediction);
            values.put(KEY_ODDS, odds);
            values.put(KEY_GAME_TIMER, gameTimerController);
            values.put(KEY_TEAM_ONE_SCORE, teamOneScore);
            values.put(KEY_TEAM_TWO_SCORE, teamTwoScore);
            values.put(KEY_OUTCOME, outcome);
            values.put(KEY_OUTCOME_TYPE, outcome_type);
            values.put(KEY_GOLDEN, golden);
            values.put(KEY_FAVORITE, favorite);

            // Inserting Row
            db.insert(TABLE_LIVE_PREDICTIONS, null, values);
        } else {
            // Do some updating
            values.put(KEY_ID, id);
            values.put(KEY_FIXTURE_ID, fixtureID);
            values.put(KEY_COUNTRY, country);
            values.put(KEY_COMPETITION, competition);
            values.put(KEY_GAME_DATE, gamedate);
            values.put(KEY_GAME_TIME, gametime);
            values.put(KEY_TEAM_ONE, teamone);
            values.put(KEY_TEAM_TWO, teamtwo);
            values.put(KEY_PREDICTION, prediction);
            values.put(KEY_ODDS, odds);
            values.put(KEY_GAME_TIMER, gameTimerController);
            values.put(KEY_TEAM_ONE_SCORE, teamOneScore);
            values.put(KEY_TEAM_TWO_SCORE, teamTwoScore);
            values.put(KEY_OUTCOME, outcome);
            values.put(KEY_OUTCOME_TYPE, outcome_type);
            values.put(KEY_GOLDEN, golden);
            // As with normal predictions, favorite is left out of the update, so its stored value
            // is kept while scores, timer and outcome are refreshed.
            db.update(TABLE_LIVE_PREDICTIONS, values, KEY_ID + "= ?", new String[]{String.valueOf(id)});
        }

        // The connection is closed after either branch.
        db.close();
    }

    /**
     * Upserts one fixture by id. Parameter order follows the fixtures table, with time before
     * date.
     */
    public void addFixture(String id, String country, String competition, String teamone, String teamtwo,
                              String gametime, String game_date) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The fixtures table is checked on its own, so fixture ids do not clash with prediction
        // ids.
        if (CheckIsDataAlreadyInDBorNot(TABLE_FIXTURES, KEY_ID, id ) == false) {
            values.put(KEY_ID, id);
            values.put(KEY_COUNTRY, country);
            values.put(KEY_COMPETITION, competition);
            values.put(KEY_TEAM_ONE, teamone);
            values.put(KEY_TEAM_TWO, teamtwo);
            values.put(KEY_GAME_TIME, gametime);
            values.put(KEY_GAME_DATE, game_date);

            // Inserting Row
            db.insert(TABLE_FIXTURES, null, values);

            db.close(); // Closing database connection

        } else {
            // Do some updating
            values.put(KEY_ID, id);
            values.put(KEY_COUNTRY, country);
            values.put(KEY_COMPETITION, competition);
            values.put(KEY_TEAM_ONE, teamone);
            values.put(KEY_TEAM_TWO, teamtwo);
            values.put(KEY_GAME_TIME, gametime);
            // The update rewrites all seven fixture columns, including game_date, so a rescheduled
            // fixture moves to its new day in getAllFixtures.
            values.put(KEY_GAME_DATE, game_date);

            // Updating Row
            db.update(TABLE_FIXTURES, values, KEY_ID + "= ?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * Stores or replaces the outcome recorded for one id. The date lets
     * getAllOnlinePredictionsUpdate pull one day's updates at a time.
     */
    public void addOnlinePredictionsUpdate(String id, String date, String outcome, String outcome_type) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // An existing id has its date, outcome and outcome type overwritten. Otherwise a new row
        // is added.
        if (CheckIsDataAlreadyInDBorNot(TABLE_UPDATE_ONLINE, KEY_ID, id ) == false) {
            values.put(KEY_ID, id);
            values.put(KEY_GAME_DATE, date);
            values.put(KEY_OUTCOME, outcome);
            values.put(KEY_OUTCOME_TYPE, outcome_type);

            // Inserting Row
            db.insert(TABLE_UPDATE_ONLINE, null, values);
        } else {
            // Do some updating
            values.put(KEY_ID, id);
            values.put(KEY_GAME_DATE, date);
            values.put(KEY_OUTCOME, outcome);
            values.put(KEY_OUTCOME_TYPE, outcome_type);
            // Every row whose id matches gets these four values.
            db.update(TABLE_UPDATE_ONLINE, values, KEY_ID + "= ?", new String[]{String.valueOf(id)});
        }

        db.close();
    }

    // Fetch all data
    public ArrayList<CompetitionData> getAllData(String date) {
        // The same date is bound to both ends of the range, so the query returns only rows dated
        // exactly that day. If DATE() does not recognise the input it yields NULL, neither
        // comparison is true, and the list comes back empty.
        ArrayList<CompetitionData> internationalData = new ArrayList<CompetitionData>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_PREDICTIONS + " WHERE " + KEY_GAME_DATE + " >= " + "DATE(?)" +
                " AND " + KEY_GAME_DATE + " <= " + "DATE(?) " + " ORDER BY " + KEY_ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf on a null date produces the text "null", which DATE() cannot parse, so a
        // null date gives an empty list rather than an exception.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(date)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Index 0 is row_id, which is never exposed, so reads start at 1.
                String id = cursor.getString(1);
                String country = cursor.getString(2);
                String competition = cursor.getString(3);
                String gamedate = cursor.getString(4);
                String gametime = cursor.getString(5);
                String teamone = cursor.getString(6);
                String teamtwo = cursor.getString(7);
                String prediction = cursor.getString(8);
                String odds = cursor.getString(9);
                String outcome = cursor.getString(10);
                String outcome_type = cursor.getString(11);
                String golden = cursor.getString(12);
                String favorite = cursor.getString(13);

                // The constructor's argument order differs from the column order, with time before
                // date and competition before country. The sixth argument is an empty string that
                // no column supplies.
                CompetitionData data = new CompetitionData(id, gametime, gamedate, competition, country, "",
                        teamone, teamtwo,prediction , odds, outcome, outcome_type, golden, favorite);
                // Adding data to list
                internationalData.add(data);
            } while (cursor.moveToNext());
            Log.d("Count", Integer.toString(cursor.getCount()));
        }
        // The cursor is released before the connection is closed.
        cursor.close();
        // return data list
        db.close();
        return internationalData;}

    // Fetch all live data
    public ArrayList<CompetitionDataLive> getAllLiveData(String date) {
        // This is the same single-day range filter and descending text id order as getAllData,
        // applied to the live table.
        ArrayList<CompetitionDataLive> liveData = new ArrayList<CompetitionDataLive>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_LIVE_PREDICTIONS + " WHERE " + KEY_GAME_DATE + " >= " + "DATE(?)" +
                " AND " + KEY_GAME_DATE + " <= " + "DATE(?) " + " ORDER BY " + KEY_ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(date)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Indices 1 to 17 follow the live table's column order. fixture_id at 2 shifts
                // every later field one place compared with the predictions table.
                String id = cursor.getString(1);
                String fixture_id = cursor.getString(2);
                String country = cursor.getString(3);
                String competition = cursor.getString(4);
                String gamedate = cursor.getString(5);
                String gametime = cursor.getString(6);
                String teamone = cursor.getString(7);
                String teamtwo = cursor.getString(8);
                String prediction = cursor.getString(9);
                String odds = cursor.getString(10);
                String timerController = cursor.getString(11);
                String teamOneScore = cursor.getString(12);
                String teamTwoScore = cursor.getString(13);
                String outcome = cursor.getString(14);
                String outcome_type = cursor.getString(15);
                String golden = cursor.getString(16);
                String favorite = cursor.getString(17);

                // The live constructor takes the same empty sixth argument, followed by teams,
                // prediction, odds, timer, both scores, outcome, outcome type, golden and
                // favorite.
                CompetitionDataLive liveDataSingle = new CompetitionDataLive(id,
                        fixture_id, gametime, gamedate, competition, country, "", teamone,
                        teamtwo, prediction, odds, timerController, teamOneScore, teamTwoScore,
                        outcome, outcome_type, golden, favorite);
                // Adding data to list
                liveData.add(liveDataSingle);
            } while (cursor.moveToNext());
            Log.d("Count", Integer.toString(cursor.getCount()));
        }
        cursor.close();
        // return data list
        db.close();
        return liveData;}

    // Fetch all favoutite data
    public ArrayList<CompetitionData> getAllFavData(String favorite) {
        // There is no date filter here, so favorites from every stored day are returned. The value
        // is bound as a string and compared with the TEXT favorite column.
        ArrayList<CompetitionData> internationalFavData = new ArrayList<CompetitionData>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_PREDICTIONS + " WHERE " + KEY_FAVORITE + " = ?" + " ORDER BY " + KEY_ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(favorite)});
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(1);
                String country = cursor.getString(2);
                String competition = cursor.getString(3);
                String gamedate = cursor.getString(4);
                String gametime = cursor.getString(5);
                String teamone = cursor.getString(6);
                String teamtwo = cursor.getString(7);
                String prediction = cursor.getString(8);
                String odds = cursor.getString(9);
                String outcome = cursor.getString(10);
                String outcome_type = cursor.getString(11);
                String golden = cursor.getString(12);
                String favoriteDb = cursor.getString(13);

                // The stored favorite value is passed through as read, which for every row equals
                // the requested value.
                CompetitionData data = new CompetitionData(id, gametime, gamedate, competition, country, "",
                        teamone, teamtwo,prediction , odds, outcome, outcome_type, golden, favoriteDb);
                // Adding data to list
                internationalFavData.add(data);
            } while (cursor.moveToNext());
            Log.d("Count", Integer.toString(cursor.getCount()));
        }
        cursor.close();
        // return data list
        db.close();
        return internationalFavData;
        }

    // Fetch all golden data
    public ArrayList<CompetitionData> getAllGoldenData(String date, String golden) {
        // This combines getAllData's one-day filter with an exact match on golden.
        ArrayList<CompetitionData> internationalGoldenData = new ArrayList<CompetitionData>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_PREDICTIONS + " WHERE " + KEY_GAME_DATE + " >= " + "DATE(?)" +
                " AND " + KEY_GAME_DATE + " <= " + "DATE(?)" + " AND " + KEY_GOLDEN + " = ?" +
                " ORDER BY " + KEY_ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        // Binding order must match the placeholders: date, date, then golden.
        Cursor cursor = db.rawQuery(selectQuery,
                new String[]{String.valueOf(date), String.valueOf(date), String.valueOf(golden)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(1);
                String country = cursor.getString(2);
                String competition = cursor.getString(3);
                String gamedate = cursor.getString(4);
                String gametime = cursor.getString(5);
                String teamone = cursor.getString(6);
                String teamtwo = cursor.getString(7);
                String prediction = cursor.getString(8);
                String odds = cursor.getString(9);
                String outcome = cursor.getString(10);
                String outcome_type = cursor.getString(11);
                String goldenDb = cursor.getString(12);
                String favorite = cursor.getString(13);

                CompetitionData gdata = new CompetitionData(id, gametime, gamedate, competition, country,
                        "", teamone, teamtwo, prediction, odds, outcome, outcome_type, goldenDb, favorite);
                // Adding data to list
                internationalGoldenData.add(gdata);
            } while (cursor.moveToNext());
            Log.d("Count", Integer.toString(cursor.getCount()));
        }
        cursor.close();
        // return data list
        db.close();
        return internationalGoldenData;
        }

    // get fav detail
    public HashMap<String, String> getFavDetail(String currentGameID ) {
        // Returns a map holding at most one entry, under the key "favorite".
        HashMap<String, String> user = new HashMap<String, String>();

        // Only the favorite column is selected, so the single value sits at cursor index 0.
        String selectQuery = "SELECT "+ KEY_FAVORITE +" FROM " + TABLE_PREDICTIONS + " WHERE " + KEY_ID + " =  ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(currentGameID)});
        // Move to first row
        cursor.moveToFirst();
        // The result of moveToFirst is not checked. The value is read only when the count is
        // positive, and if several rows share the id, only the first row's favorite is used.
        if (cursor.getCount() > 0) {
            user.put("favorite", cursor.getString(0));
        }
        cursor.close();
        db.close();
        // return fav detail
        Log.e(TAG, "Fetching fav from Sqlite: " + user.toString());

        // An unknown id gives an empty map, not null, so callers must check for the key.
        return user;
    }

    //Get fixture List
    // Fetch all fixtures
    public ArrayList<FixtureData> getAllFixtures(String date) {
        // This uses exact equality with DATE(?) instead of a range, and orders by country
        // ascending rather than by id.
        ArrayList<FixtureData> fixturesDataList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_FIXTURES + " WHERE " + KEY_GAME_DATE + " = " + "DATE(?) "
        + " ORDER BY " + KEY_COUNTRY + " ASC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Indices follow the fixture column order, with team_one and team_two at 4 and 5
                // and time and date at 6 and 7.
                String id = cursor.getString(1);
                String country = cursor.getString(2);
                String competition = cursor.getString(3);
                String teamone = cursor.getString(4);
                String teamtwo = cursor.getString(5);
                String gametime = cursor.getString(6);
                String game_date = cursor.getString(7);

                FixtureData fixtureData = new FixtureData(id, country, competition, teamone,
                        teamtwo, gametime, game_date);
                // Adding fixture to list
                fixturesDataList.add(fixtureData);
            } while (cursor.moveToNext());
            Log.d("Count", Integer.toString(cursor.getCount()));
            // This logs the total row count of the fixtures table across all dates. Its return
            // value is ignored and it does not affect the returned list.
            getFixturesRowCount();
        }
        cursor.close();
        // return fixture list
        db.close();
        return fixturesDataList;
        }

    // Fetch all online prediction updates
    public ArrayList<OnlinePredictionsUpdateData> getAllOnlinePredictionsUpdate(String date) {
        // Returns one day's outcome updates, newest id first by text order.
        ArrayList<OnlinePredictionsUpdateData> onlinePredictionsUpdateDataList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_UPDATE_ONLINE + " WHERE " + KEY_GAME_DATE + " = " + "DATE(?) "
                + " ORDER BY " + KEY_ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(1);
                // The columns are id, game_date, outcome and outcome_type at indices 1 to 4,
                // matching the online table's CREATE order.
                String gameDate = cursor.getString(2);
                String outcome = cursor.getString(3);
                String outcome_type = cursor.getString(4);

                OnlinePredictionsUpdateData onlinePredictionsUpdateData = new OnlinePredictionsUpdateData(id, gameDate,
                        outcome, outcome_type);
                // Adding data to list
                onlinePredictionsUpdateDataList.add(onlinePredictionsUpdateData);
            } while (cursor.moveToNext());
            Log.d("Count", Integer.toString(cursor.getCount()));
            // The count logged here is the fixtures table's total, not the number of updates.
            getFixturesRowCount();
        }
        cursor.close();
        // return update list
        db.close();
        return onlinePredictionsUpdateDataList;
    }

    /**
     * Getting all Row Count
     **/
    public int getAllDataRowCount() {
        // This counts every live prediction regardless of date by materialising the full result
        // and asking its size.
        String selectQuery = "SELECT * FROM " + TABLE_LIVE_PREDICTIONS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        // return row count
        return rowCount;
    }

    /**
     * Getting date Row Count
     **/
    public int getAllRowCount(String date) {
        // This is the same single-day filter as getAllLiveData, so the count equals the size of
        // the list it would return for that date.
        String selectQuery = "SELECT * FROM " + TABLE_LIVE_PREDICTIONS + " WHERE " + KEY_GAME_DATE + " >= " + "DATE(?)" +
                " AND " + KEY_GAME_DATE + " <= " + "DATE(?) " + " ORDER BY " + KEY_ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(date)});
        int rowCount = cursor.getCount();
        cursor.close();

        // return row count
        return rowCount;
    }

    /**
     * Getting golden tip Row Count
     **/
    public int getGoldenTipRowCount(String date) {
        // Golden is matched against the literal 1 instead of a bound value, so this counts that
        // day's golden rows in the normal predictions table.
        String selectQuery = "SELECT * FROM " + TABLE_PREDICTIONS + " WHERE " + KEY_GAME_DATE + " >= " + "DATE(?)" +
                " AND " + KEY_GAME_DATE + " <= " + "DATE(?)" + " AND " + KEY_GOLDEN + " = 1" +
                " ORDER BY " + KEY_ID+ " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(date)});
        int rowCount = cursor.getCount();
        cursor.close();

        // return row count
        return rowCount;
    }

    /**
     * Getting row Count
     **/
    public int getRowCount(String favorite) {
        // The filter is the same as getAllFavData's, so the count equals the length of the
        // favorites list for that value.
        String selectQuery = "SELECT * FROM " + TABLE_PREDICTIONS + " WHERE " + KEY_FAVORITE + " = ?" + " ORDER BY " + KEY_ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(favorite)});
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        // return row count
        return rowCount;
    }

    /**
     * Getting fixtures Row Count
     **/
    public int getFixturesRowCount() {
        // This is the total fixture row count across all dates. It is also called from the fixture
        // and update getters only for logging.
        String selectQuery = "SELECT * FROM " + TABLE_FIXTURES;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        // return row count
        Log.e(TAG, String.valueOf(rowCount));
        return rowCount;
    }

    /** Checks if data exists in SQLite
     */
    public boolean CheckIsDataAlreadyInDBorNot(String TableName,
                                               String dbfield, String fieldValue) {
        // Table and column names are concatenated into the SQL and only the value is bound, so
        // callers pass the class's own table and column constants.
        SQLiteDatabase db = this.getReadableDatabase();
        String Query = "Select * from " + TableName + " where " + dbfield + " = ?";
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(fieldValue)});
        // No matching row returns false, and the add methods then insert. One or more matches
        // returns true, and they update.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * upddate favorite
     */

    public void updateFav(String id, String favorite) {
        // Only the favorite column is changed, on every row with this id. An unknown id matches
        // nothing and inserts nothing.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_FAVORITE, favorite);
        db.update(TABLE_PREDICTIONS, values, KEY_ID + "= ?", new String[]{String.valueOf(id)});
    }

    /**
     * Getting online predction update Row Count
     **/
    public int getOnlinePredictionsUpdateCount() {
        // This counts every stored outcome update across all dates.
        String selectQuery = "SELECT * FROM " + TABLE_UPDATE_ONLINE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        // return row count
        Log.e(TAG, "Its this one " + String.valueOf(rowCount) );
        return rowCount;
    }

    /**
     * Delete old predictions
     */
    public void deleteOldPredictions() {
        // Only the normal predictions table is pruned. SQLite's date('now') is UTC, so when today
        // is day D, rows dated D-2 or earlier are removed and those dated D-1 and later stay.
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete rows dated two or more days back
        db.execSQL("DELETE FROM " + TABLE_PREDICTIONS + " WHERE " + KEY_GAME_DATE + " <= " + "date('now','-2 day')");

        db.close();

        Log.d(TAG, "Deleted all predictions info from sqlite");
    }

    /**
     * Delete a prediction by id
     */
    public void deletePredictions(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is bound as a parameter. Every row carrying it is removed, and an unknown id
        // deletes nothing.
        db.execSQL("DELETE FROM " + TABLE_PREDICTIONS + " WHERE " + KEY_ID + " = ?", new Object[]{String.valueOf(id)});

        db.close();

        Log.d(TAG, "Deleted  predictions info from sqlite");
    }

    /**
     * Delete all fixtures
     **/
    public void deleteFixtures() {
        // All fixture rows are removed. Under AUTOINCREMENT SQLite keeps the table's sequence, so
        // row_id values for new fixtures continue from the previous maximum instead of restarting
        // at 1.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_FIXTURES);
    }
}
