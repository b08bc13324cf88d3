package soccer.app.soccerpredictions;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CalendarView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Picks the day whose fixtures Fixtures shows. It opens on the day in the extra "date"
 * (yyyy-MM-dd); choosing a day reopens Fixtures on it.
 */
public class CalendarClass extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar);

        CalendarView calendarView = findViewById(R.id.calendarView);
        try {
            calendarView.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .parse(getIntent().getStringExtra("date")).getTime());
        } catch (Exception ignored) {
            // no date given: the calendar stays on today
        }

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Intent intent = new Intent(CalendarClass.this, Fixtures.class);
                intent.putExtra("date", String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                startActivity(intent);
                finish();
            }
        });
    }
}
