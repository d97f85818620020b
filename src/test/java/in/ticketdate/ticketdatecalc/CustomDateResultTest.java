/*
 * Robolectric tests that start CustomDateResult with two extras: name, the booking time text, and
 * inputdate, the journey date. They check the two texts the activity shows and the calendar intent
 * its add-to-calendar button starts.
 */
package in.ticketdate.ticketdatecalc;

import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.TextView;

import in.ticketdate.ticketdatecalc.activity.CustomDateResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.ZonedDateTime;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomDateResultTest {

    /**
     * JUnit makes a new test instance for each test, so each test builds its own freshly set-up
     * activity from these extras.
     */
    private final CustomDateResult activity = Robolectric.buildActivity(CustomDateResult.class,
            new Intent().putExtra("name", "17 Aug 2027 08:00AM IST").putExtra("inputdate", "15 Dec 2027"))
            .setup().get();

    @Test
    public void showsTheBookingDayForTheJourney() {
        assertEquals("For the day 15 Dec 2027 booking starts on",
                ((TextView) activity.findViewById(R.id.customDate1)).getText().toString());
        assertEquals("17 Aug 2027 08:00AM IST",
                ((TextView) activity.findViewById(R.id.customDate2)).getText().toString());
    }

    @Test
    public void addToCalendarBlocks7To9IstOnTheBookingDay() {
        activity.findViewById(R.id.addtocal).performClick();

        // Robolectric records the intent passed to startActivity instead of launching anything, so
        // the test can read its extras.
        Intent event = shadowOf(activity).getNextStartedActivity();
        ZoneId ist = ZoneId.of("Asia/Kolkata");
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
        // The expected times are built in Asia/Kolkata, so they hold whatever the test machine's
        // zone is. The event runs from 07:00 to 09:00 IST on 17 Aug 2027, around the 08:00 opening
        // given in the name extra.
        assertEquals(ZonedDateTime.of(2027, 8, 17, 7, 0, 0, 0, ist).toInstant().toEpochMilli(),
                event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(ZonedDateTime.of(2027, 8, 17, 9, 0, 0, 0, ist).toInstant().toEpochMilli(),
                event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertEquals("TicketDate : BookTickets", event.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Book tickets for the journey on 15 Dec 2027",
                event.getStringExtra(CalendarContract.Events.DESCRIPTION));
        assertEquals("IST", event.getStringExtra(CalendarContract.Events.EVENT_TIMEZONE));
        assertEquals("http://www.irctc.com", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
    }
}
