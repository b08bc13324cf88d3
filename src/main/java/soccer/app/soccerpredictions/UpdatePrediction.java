/*
 * Reads one prediction from intent extras and shows the fixed values as text. The editable values
 * go into two text fields and three spinners. One shared spinner listener keeps predictionType,
 * outcomeType and golden up to date, while odds and outcome are read only when Update is clicked.
 * Both buttons queue a form POST through AppController and go back to MainContent at once; send's
 * listeners handle the reply later.
 */
package soccer.app.soccerpredictions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import soccer.app.soccerpredictions.helper.SQLiteHandler;

/**
 * Edits one prediction, opened by a long press on a Today row with that row's values as extras.
 * Prediction type, odds, outcome, outcome type and golden can be changed; Update posts them to
 * the server and Delete removes the prediction there and locally.
 */
public class UpdatePrediction extends AppCompatActivity {

    private static final String TAG = UpdatePrediction.class.getSimpleName();

    /**
     * These are fields so the shared item listener can compare its parent against them to tell the
     * spinners apart.
     */
    Spinner spinnerPredictionType, spinnerOutcomeType, spinnerGolden;
    EditText etOdds, etOutcome;
    /**
     * predictionType, outcomeType and golden start as the extras and are overwritten by the
     * listener; the Update handler posts whatever they hold when clicked.
     */
    String id, country, competition, gamedate, gametime, team_one, team_two, predictionType,
            outcomeType, golden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_prediction);

        Intent intent = getIntent();
        // Each extra is read as a string, so an extra that is missing leaves its field null.
        id = intent.getStringExtra("id");
        country = intent.getStringExtra("country");
        competition = intent.getStringExtra("competition");
        gamedate = intent.getStringExtra("game_date");
        gametime = intent.getStringExtra("game_time");
        team_one = intent.getStringExtra("team_one");
        team_two = intent.getStringExtra("team_two");
        predictionType = intent.getStringExtra("prediction");
        outcomeType = intent.getStringExtra("outcome_type");
        golden = intent.getStringExtra("golden");

        ((TextView) findViewById(R.id.country)).setText(country);
        ((TextView) findViewById(R.id.competition)).setText(competition);
        ((TextView) findViewById(R.id.game_date)).setText(gamedate);
        ((TextView) findViewById(R.id.game_time)).setText(gametime);
        ((TextView) findViewById(R.id.teamOne)).setText(team_one);
        ((TextView) findViewById(R.id.teamTwo)).setText(team_two);
        etOdds = findViewById(R.id.etOdds);
        etOdds.setText(intent.getStringExtra("odds"));
        etOutcome = findViewById(R.id.etOutcome);
        etOutcome.setText(intent.getStringExtra("outcome"));

        // The first entry of prediction_type and outcome_type is a hint: choosing it keeps the
        // value the row had.
        spinnerPredictionType = findViewById(R.id.spinnerPredictionType);
        spinnerOutcomeType = findViewById(R.id.spinnerOutcomeType);
        spinnerGolden = findViewById(R.id.spinnerGolden);
        setUpSpinner(spinnerPredictionType, R.array.prediction_type, predictionType);
        setUpSpinner(spinnerOutcomeType, R.array.outcome_type, outcomeType);
        // The spinner shows names rather than the stored flag: "1" selects golden_tip, and any
        // other value, null included, selects normal.
        setUpSpinner(spinnerGolden, R.array.golden, "1".equals(golden) ? "golden_tip" : "normal");

        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                String value = parent.getSelectedItem().toString();
                if (parent == spinnerGolden) {
                    // Position 0 is not skipped here: golden_tip maps to "1" and every other entry
                    // maps to "0".
                    golden = value.equals("golden_tip") ? "1" : "0";
                } else if (position != 0 && parent == spinnerPredictionType) {
                    // Only a non-hint entry of the prediction spinner reaches this line. Position
                    // 0 falls through, fails the next test too, and changes nothing.
                    predictionType = value;
                } else if (position != 0) {
                    // Only the outcome spinner can get here with a non-hint position, since the
                    // other two spinners were handled above.
                    outcomeType = value;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spinnerPredictionType.setOnItemSelectedListener(listener);
        spinnerOutcomeType.setOnItemSelectedListener(listener);
        spinnerGolden.setOnItemSelectedListener(listener);

        findViewById(R.id.bUpdatePrediction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read at click time, so any edits made after the screen opened
                // are included.
                String odds = etOdds.getText().toString();
                String outcome = etOutcome.getText().toString();
                // A game not yet played shows no result: its outcome stays the placeholder
                if (outcome.isEmpty()) {
                    outcome = "_-_";
                }
                // Odds is the one required field: if it is empty, a toast shows, nothing is sent
                // and the screen stays open.
                if (odds.isEmpty()) {
                    Toast.makeText(UpdatePrediction.this, "Please fill all field!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("id", id);
                // The shown time is converted back before posting, for example "18:30" is sent as
                // "15:30".
                params.put("game_time", getTime(gametime));
                params.put("competition", competition);
                params.put("country", country);
                params.put("flag", AddPrediction.FLAG_URL + country + AddPrediction.filetype);
                params.put("team_one", team_one);
                params.put("team_two", team_two);
                params.put("prediction_type", predictionType);
                params.put("odds", odds);
                params.put("outcome", outcome);
                params.put("outcome_type", outcomeType);
                params.put("date", gamedate);
                // This is sent under the key gold. It holds whatever golden has at this point: "1"
                // or "0" once the golden spinner has reported a selection, otherwise the extra as
                // received.
                params.put("gold", golden);
                // false means an update never changes the local store, even when the server
                // accepts it.
                send(EndPoints.UPDATE_PREDICTION, params, false);
                // The request is already queued, so the screen can leave at once; the reply
                // reaches send's listeners, which use the application context, after this screen
                // has finished.
                onBackPressed();
            }
        });

        findViewById(R.id.bDeletePrediction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("id", id);
                // Only the id is posted, and true makes send delete the local row once the server
                // reports no error.
                send(EndPoints.DELETE_PREDICTION, params, true);
                onBackPressed();
            }
        });
    }

    /**
     * Selects value in the spinner, or position 0 (the hint) when getPosition returns -1 because
     * value is not in the array. The listener then ignores position 0, so for example an unlisted
     * outcome type keeps its old value.
     */
    private void setUpSpinner(Spinner spinner, int array, String value) {
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_item, getResources().getStringArray(array));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(Math.max(0, adapter.getPosition(value)));
    }

    // Posts params to url; a deleted prediction also leaves the local store once the server agrees
    private void send(String url, final Map<String, String> params, final boolean delete) {
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws if the reply has no error key, and new JSONObject throws
                    // if the reply is not JSON. Either way the exception is only logged: no toast
                    // shows and nothing is deleted.
                    if (jObj.getBoolean("error")) {
                        Toast.makeText(getApplicationContext(), "" + jObj.getString("title"), Toast.LENGTH_LONG).show();
                    } else if (delete) {
                        // A new handler is made on the application context, because the activity
                        // was told to finish right after the request was queued.
                        new SQLiteHandler(getApplicationContext()).deletePredictions(id);
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "json parsing error: " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and HTTP error codes end up here, so a failed delete leaves the
                // local row in place.
                Log.e(TAG, "Volley error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), "Volley error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Log.e(TAG, "Params: " + params.toString());
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(strReq);
    }

    // The row shows local time; the server keeps game times three hours earlier, as AddPrediction sends them
    private static String getTime(String initTime) {
        // For example, "18:30" minus three hours gives "15:30", and "01:00" gives "22:00". Only
        // HH:mm is formatted, so the date posted with it does not change.
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(parseFormat.parse(initTime));
            c.add(Calendar.HOUR, -3);
            return parseFormat.format(c.getTime());
        } catch (Exception e) {
            // Input that is null or does not parse skips the shift and is returned as it was.
            return initTime;
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainContent.class));
        finish();
    }
}
