/*
 * Builds one new prediction from a form and sends it to the server. onCreate binds the views, can
 * prefill fixture details from Intent extras, and wires spinners and pickers that write into
 * shared fields (country, predictionType, goldenPred) and the two static TextViews. The add button
 * checks those fields, then addToDatabase queues a Volley POST. Its getParams reads the form
 * again, shifts the game time back three hours through getTime and maps the golden choice to "0"
 * or "1". The activity returns to MainContent right after queuing, so the server's reply only
 * produces toasts and log output.
 */
package soccer.app.soccerpredictions;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPrediction extends AppCompatActivity {
    private static final String TAG = AddPrediction.class.getSimpleName();
    /**
     * Static so the static picker fragments below can write their results into them; they point at
     * the views of whichever AddPrediction instance last ran onCreate.
     */
    static TextView tvGameDate, tvGameTime;
    Spinner spinnerCountry, spinnerPredictionType, spinnerGolden;
    TextView tvCountry;
    Button bAddPrediction;
    EditText etCompetition, etTeamOne, etTeamTwo, etOutcome, etOdds;
    /**
     * Form state shared by the listeners and the request. Spinner-backed values stay null until
     * the user picks a non-hint entry, and out keeps the last result of getTime.
     */
    String gamedate, gametime, country, team_one, team_two, competition, predictionType, outcome,
            outcomeType, odds, theid, goldenPred, out, goldenTip;
    /**
     * addToDatabase joins this with the country and filetype to form the flag image address sent
     * with the prediction.
     */
    public static final String FLAG_URL = "http://predictions.example/golden_bet/flags/";
    public static final String filetype = ".png";

    /**
     * Sets up the form. Apart from the Intent extras, the listeners registered here are the only
     * code that sets country, predictionType and goldenPred.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_prediction);

        //TIME
        tvGameTime = findViewById(R.id.game_time);
        //DATE
        tvGameDate = findViewById(R.id.game_date);
        //Country
        spinnerCountry = findViewById(R.id.spinnerCountry);
        //country text
        tvCountry = findViewById(R.id.tvCountry);
        //Competition
        etCompetition = findViewById(R.id.etCompetition);
        //Team One
        etTeamOne = findViewById(R.id.etTeamOne);
        //Team Two
        etTeamTwo = findViewById(R.id.etTeamTwo);
        //Prediction Type
        spinnerPredictionType = findViewById(R.id.spinnerPredictionType);

        //Golden
        spinnerGolden = findViewById(R.id.spinnerGolden);
        //Odds
        etOdds = findViewById(R.id.etOdds);
        //ADD PREDICTION BUTTON
        bAddPrediction = findViewById(R.id.bAddPrediction);

        //get the intent
        Intent intent = getIntent();
        //get ids
        theid = intent.getStringExtra("id");
        // Extras are read before any listener exists, so a fixture opened from another screen
        // already has its country before the user touches the form.
        country = intent.getStringExtra("country");
        competition = intent.getStringExtra("competition");
        gametime = intent.getStringExtra("game_time");
        gamedate = intent.getStringExtra("game_date");
        team_one = intent.getStringExtra("team_one");
        team_two = intent.getStringExtra("team_two");

        //check if any of the extras was passed
        if (theid != null || country != null || competition != null || gametime != null || gamedate != null
                || team_one != null || team_two != null) {
            //hide the country spinner
            spinnerCountry.setVisibility(View.GONE);
            //country
            tvCountry.setVisibility(View.VISIBLE);
            // Any single non-null extra switches to prefill mode: the country spinner is hidden
            // and the country is shown as fixed text, so country can only come from the extra.
            // Extras that are absent set their views to null text, which leaves them empty.
            tvCountry.setText(country);
            //game date
            tvGameDate.setText(gamedate);
            //game time
            tvGameTime.setText(gametime);
            //competition
            etCompetition.setText(competition, TextView.BufferType.EDITABLE);
            //team one
            etTeamOne.setText(team_one, TextView.BufferType.EDITABLE);
            //team two
            etTeamTwo.setText(team_two, TextView.BufferType.EDITABLE);

        }
//set time
        tvGameTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetTime();
            }


        });
//set date
        tvGameDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetDate();
            }

        });


        //get the string
        final Resources res = getResources();

        /** COUNTRY ADAPTER */
        final ArrayAdapter<CharSequence> countryAdapter = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_item, res.getStringArray(R.array.countries)) {
            // Position 0 of each of these arrays is a hint. Returning false greys it out in the
            // dropdown so it cannot be picked, and the selection listeners below also ignore
            // position 0.
            @Override
            public boolean isEnabled(int position) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return position != 0;
            }
        };

        //set dropdown view
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        /** PREDICTION TYPE ADAPTER */
        final ArrayAdapter<CharSequence> predictionTypeAdapter = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_item, res.getStringArray(R.array.prediction_type)) {
            @Override
            public boolean isEnabled(int position) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return position != 0;
            }
        };

        //set dropdown view
        predictionTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        /** OUTCOME TYPE ADAPTER */
        final ArrayAdapter<CharSequence> outcomeTypeAdapter = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_item, res.getStringArray(R.array.outcome_type)) {
            @Override
            public boolean isEnabled(int position) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return position != 0;
            }
        };

        //set dropdown view
        outcomeTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        /** GOLDEN ADAPTER */
        final ArrayAdapter<CharSequence> goldenAdapter = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_item, res.getStringArray(R.array.golden)) {
            // Unlike the other adapters there is no hint entry, so whatever is selected, including
            // position 0, ends up in goldenPred; getParams compares that value with "normal" and
            // "golden_tip".
            @Override
            public boolean isEnabled(int position) {
                // All items are selectable
                return true;
            }
        };

        //set dropdown view
        goldenAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //set adapter
        spinnerCountry.setAdapter(countryAdapter);
        spinnerPredictionType.setAdapter(predictionTypeAdapter);
        spinnerGolden.setAdapter(goldenAdapter);

        //spinner on item selected listener
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skipping the hint keeps country null, or keeps the value from the extras, until
                // a real entry is chosen.
                if (position != 0) {
                    country = spinnerCountry.getSelectedItem().toString();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //spinner on item selected listener
        spinnerPredictionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // predictionType stays null until a non-hint entry is picked, and a null value
                // blocks submission.
                if (position != 0) {
                    predictionType = spinnerPredictionType.getSelectedItem().toString();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //spinner on item selected listener
        spinnerGolden.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // No position check here, so goldenPred is set on every selection.
                goldenPred = spinnerGolden.getSelectedItem().toString();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The text fields are read here for the check and read again in getParams when the request
        // body is built.
        bAddPrediction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Competition
                competition = etCompetition.getText().toString();
                //Team one
                team_one = etTeamOne.getText().toString();
                //Team two
                team_two = etTeamTwo.getText().toString();
                //odds
                odds = etOdds.getText().toString();
                // Spinner values only need to be non-null, while text fields must also be
                // non-empty. Whitespace-only text passes. The game time is needed too, as
                // getTime has nothing to shift without it.
                if (country != null && predictionType != null && goldenPred != null &&
                        competition != null && !competition.isEmpty() && team_one != null && !team_one.isEmpty() &&
                        team_two != null && !team_two.isEmpty() && odds != null && !odds.isEmpty() &&
                        !tvGameTime.getText().toString().isEmpty()) {
                    //send the prediction to the server
                    addToDatabase();

                    // Runs right after queuing, without waiting for the server. onBackPressed
                    // opens MainContent and finishes this activity.
                    onBackPressed();
                } else {
                    //all fields must be filled as atleast
                    Toast.makeText(AddPrediction.this, "Please fill all field!", Toast.LENGTH_SHORT).show();
                }

            }


        });


    }

    /**
     * Builds a POST request whose body comes from getParams and hands it to the shared
     * AppController queue. Any exception while building it is caught and ignored, so the user sees
     * no message.
     */
    private void addToDatabase() {

        // The flag address is fixed before the request is created; for example, country Ghana
        // gives FLAG_URL followed by Ghana.png.
        try {
            //set the flags url
            final String flags = FLAG_URL + country + filetype;

            // The listener receives the raw body as a String, and onResponse does the JSON
            // parsing.
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    "https://predictions-api.example/soccer_predictions/v1/prediction/addmessage",
                    new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.e(TAG, response);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        // A body without a boolean "error" key throws JSONException and ends in
                        // the parse-error toast.
                        boolean error = jObj.getBoolean("error");
                        // Check for error node in json
                        if (!error) {
                            // On success the "prediction" object is only fetched, not used. If it
                            // is absent the call throws and the parse-error toast is shown
                            // instead.
                            jObj.getJSONObject("prediction");

                        } else {

                            // error occurred
                            String errorMsg = jObj.getString("title");
                            // Uses the application context, because onBackPressed has already
                            // finished this activity by the time the reply arrives.
                            Toast.makeText(getApplicationContext(),
                                    "" + errorMsg, Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        // JSON error
                        Log.e(TAG, "json parsing error: " + e.getMessage());
                        Toast.makeText(getApplicationContext(), "json parse error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    NetworkResponse networkResponse = error.networkResponse;
                    // networkResponse is null when no HTTP response was received, for example on a
                    // timeout, and then prints as "null".
                    Log.e(TAG, "Volley error: " + error.getMessage() + ", code: " + networkResponse);
                    Toast.makeText(getApplicationContext(),
                            "Volley error: " + error.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }) {
                // Volley calls this when it builds the request body, after onClick has checked the
                // form, so the text fields and both picker views are read again at that point.
                @Override
                protected Map<String, String> getParams() {
                    //Competition
                    competition = etCompetition.getText().toString();
                    //Team one
                    team_one = etTeamOne.getText().toString();
                    //Team two
                    team_two = etTeamTwo.getText().toString();
                    //odds
                    odds = etOdds.getText().toString();

                    // Game time is taken from the view text, which the time picker or the extras
                    // must have filled; the button's check already rejects empty time text.
                    gametime = tvGameTime.getText().toString();


                    // Date text is sent as shown: in the yyyy-MM-dd form written by
                    // DatePickerFragment, or as passed in the extras.
                    gamedate = tvGameDate.getText().toString();

                    //shift the game time back three hours
                    String switchTime = getTime(gametime);

                    //SWITCHING GOLDEN PREDICTIONS TO INTS
                    if (goldenPred.equals("normal")) {
                        // Any other goldenPred value leaves goldenTip as it was, which is null
                        // until a value has been mapped.
                        goldenTip = "0";
                    } else if (goldenPred.equals("golden_tip")) {
                        goldenTip = "1";
                    }

                    Map<String, String> params = new HashMap<String, String>();
                    // A blank form has no fixture; Volley refuses null values
                    params.put("fixture_id", theid == null ? "" : theid);
                    // game_time carries the shifted value, not the picked one: for 19:30 the
                    // server receives 16:30.
                    params.put("game_time", switchTime);
                    params.put("competition", competition);
                    params.put("country", country);
                    params.put("flag", flags);
                    params.put("team_one", team_one);
                    params.put("team_two", team_two);
                    params.put("prediction_type", predictionType);
                    params.put("odds", odds);
                    // A new prediction always starts unplayed, with a fixed placeholder outcome
                    // and outcome type.
                    params.put("outcome", "_-_");
                    params.put("outcome_type", "NOT PLAYED");
                    params.put("date", gamedate);
                    params.put("gold", goldenTip);


                    Log.e(TAG, "Params: " + params.toString());

                    return params;
                }
            };
            // Multiplying by zero gives an initial timeout of 0 ms; the retry count and backoff
            // keep Volley's defaults.
            strReq.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS * 0,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(strReq);

        } catch (Exception e) {
        }

    }

    /**
     * Formats the current date in the device time zone as yyyy-MM-dd.
     */
    private String getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Replaces this screen with a new MainContent and finishes, both for the system back action
     * and after a submission.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, MainContent.class);
        startActivity(i);
        finish();
    }


    //set date
    private void SetDate() {
        // The fragment writes its result straight into the static tvGameDate in onDateSet.
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    //set time
    private void SetTime() {
        DialogFragment newFragment = new TimePickerFragment();
        newFragment.show(getFragmentManager(), "timePicker");
    }

    /**
     * Parses an HH:mm string, subtracts three hours and formats the result back, wrapping within
     * the day: "19:30" gives "16:30" and "01:15" gives "22:15". If parsing fails, the exception is
     * ignored and the previous value of out is returned, which is null if no call has succeeded
     * yet.
     */
    private String getTime(String initTime) {
        // Parsing and formatting use the same pattern, so the result comes back in the same HH:mm
        // form as the input and any change of day is dropped.
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
        try {
            Date date = parseFormat.parse(initTime);

            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.HOUR, -3);

            out = parseFormat.format(c.getTime());
        } catch (Exception e) {
        }

        return out;
    }


    //TIME PICKER
    public static class TimePickerFragment extends DialogFragment
            implements TimePickerDialog.OnTimeSetListener {

        /**
         * Opens at the current hour and minute, in 24-hour or 12-hour mode depending on the device
         * setting.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute,
                    DateFormat.is24HourFormat(getActivity()));
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            // Always gives zero-padded 24-hour text, whatever the dialog mode: 9 and 5 give
            // "09:05", which is the HH:mm form getTime parses.
            String time = String.format("%02d:%02d", hourOfDay, minute);
            tvGameTime.setText(time);

        }


    }

    //DATE PICKER
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, which is why onDateSet adds one.
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // Produces year-month-day text with the month and day zero-padded: month index 0 and
            // day 7 end in -01-07.
            String date = String.format("%02d-%02d-%02d", year, month + 1, day);
            tvGameDate.setText(date);

        }


    }


}
