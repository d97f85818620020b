package in.ticketdate.ticketdatecalc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.ticketdate.ticketdatecalc.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CustomDateResult extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_date_result);
        // Initialise Textview and Button
        TextView customdate1 = findViewById(R.id.customDate1);
        TextView customdate2 = findViewById(R.id.customDate2);
        Button addtocal = findViewById(R.id.addtocal);

        // Retrieve input
        Bundle bundle =getIntent().getExtras();
        // Both extras are required. A null name throws at the toString call below.
        final String bookingDate = bundle.getString("name");
        final String inputdate = bundle.getString("inputdate");

        // Set Results
        customdate1.setText("For the day "+ inputdate + " booking starts on");
        customdate2.setText(bookingDate.toString());
        addtocal.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                addtocalender(bookingDate, inputdate);
            }});
    }

    /**
     * The event is placed on the day of the booking date text shown on screen; the journey date
     * only appears in the description.
     */
    private void addtocalender(String bookingDate, String journeyDate) {
        // Write format of input date
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
        // Read the date as a day in IST, whatever the device's time zone
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

        // Create dates Java Date object
        Date d = new Date();
        Date e = new Date();
        try {
            // If parsing throws, d and e keep their initial value of the current moment, so the
            // event begins and ends now.
            d = format.parse(bookingDate);
            // Clone so that setting e's time leaves d unchanged. Without it both would share one
            // object.
            e = (Date) d.clone();
            // The event blocks 07:00 to 09:00 IST on the booking day; IST keeps no daylight
            // saving, so these are 7 and 9 hours after its midnight.
            d.setTime(d.getTime() + 7 * DateUtils.HOUR_IN_MILLIS);
            e.setTime(e.getTime() + 9 * DateUtils.HOUR_IN_MILLIS);
        } catch (Exception b) {
            b.printStackTrace();
        }

        // Calender instance
        Calendar beginTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        beginTime.setTime(d);
        endTime.setTime(e);
        Log.d("DateResult","Start Date"+d.toString());
        Log.d("DateResult","End Date"+e.toString());
        Log.d("DateResult", "IST NEW CalStart:"+ beginTime.getTime().toString());
        Log.d("DateResult", "IST NEW CalEnd:"+ endTime.getTime().toString());

        // Begin and end go to the calendar app as epoch milliseconds.
        startActivity(new Intent(Intent.ACTION_EDIT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,beginTime.getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME,endTime.getTimeInMillis())
                .putExtra(CalendarContract.Events.EVENT_TIMEZONE, "IST")
                .putExtra(CalendarContract.Events.TITLE, "TicketDate : BookTickets")
                .putExtra(CalendarContract.Events.DESCRIPTION, "Book tickets for the journey on "+ journeyDate.toString() )
                .putExtra(CalendarContract.Events.EVENT_LOCATION, "http://www.irctc.com") );
    }
}
