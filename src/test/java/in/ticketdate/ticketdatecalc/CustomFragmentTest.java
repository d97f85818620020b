/*
 * Robolectric tests of the Custom tab. They pick a journey date through the floating button's date
 * picker, then check the result intent it starts, the CustomDate records it saves, and the
 * saved-dates list with its delete button. Every test first opens MainActivity on pager page 1.
 * Records are written and read through CustomDate's save and listAll, and a pause and resume makes
 * the page show what is stored. Expected dates are offsets from the device's today, formatted like
 * the app's dd MMM yyyy text.
 */
package in.ticketdate.ticketdatecalc;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.ticketdate.ticketdatecalc.activity.CustomDateResult;
import in.ticketdate.ticketdatecalc.activity.MainActivity;
import in.ticketdate.ticketdatecalc.model.CustomDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Custom tab, page 1 of MainActivity's pager. */
@RunWith(RobolectricTestRunner.class)
public class CustomFragmentTest {

    private final SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openCustomTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Runs the work posted by the page switch, so the Custom page's views exist before a test
        // looks them up.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Negative offsets go back in time: daysFromToday(-90) is the date 90 days before today.
     */
    private String daysFromToday(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);
        return df.format(cal.getTime());
    }

    private Intent pickJourney(int daysAhead) {
        activity.findViewById(R.id.customDateFab).performClick();
        assertTrue(ShadowToast.showedToast("Custom Date"));
        Calendar journey = Calendar.getInstance();
        journey.add(Calendar.DATE, daysAhead);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so the value
        // passes through unchanged.
        picker.updateDate(journey.get(Calendar.YEAR), journey.get(Calendar.MONTH), journey.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private RecyclerView resume() {
        // Pausing and then resuming reruns the page's resume step. The tests below rely on this to
        // show records saved straight into the store.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.rvCustomDates);
    }

    @Test
    public void pickedJourneySavesItsBookingDayAndOpensTheResult() {
        Intent result = pickJourney(200);

        assertEquals(CustomDateResult.class.getName(), result.getComponent().getClassName());
        // Booking opens 120 days before the journey, so a journey 200 days ahead gives a booking
        // day 80 days ahead, with the opening time appended.
        assertEquals(daysFromToday(80) + " 08:00AM IST", result.getStringExtra("name"));
        assertEquals(daysFromToday(200), result.getStringExtra("inputdate"));
        List<CustomDate> saved = CustomDate.listAll(CustomDate.class);
        assertEquals(1, saved.size());
        assertEquals(daysFromToday(200), saved.get(0).getJourneyDate());
        assertEquals(daysFromToday(80), saved.get(0).getBookingDate());
    }

    @Test
    public void journeyLessThan120DaysAheadOpensTheResultButSavesNothing() {
        Intent result = pickJourney(30);

        // 30 minus 120 gives a booking day 90 days back. The result still opens, but such a
        // journey is not stored.
        assertEquals(daysFromToday(-90) + " 08:00AM IST", result.getStringExtra("name"));
        assertTrue(CustomDate.listAll(CustomDate.class).isEmpty());
    }

    @Test
    public void savedDatesAreListedAndPassedOnesDeleted() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmptyCustomDate).getVisibility());

        new CustomDate(daysFromToday(150), daysFromToday(30)).save();
        // This record's booking day is 10 days past, so the resume is expected to drop it from the
        // list and delete it from the store, leaving only the first record.
        new CustomDate(daysFromToday(110), daysFromToday(-10)).save();
        RecyclerView list = resume();

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvEmptyCustomDate).getVisibility());
        // With the past record gone, the first laid-out row is the 150-day journey.
        View row = list.getChildAt(0);
        assertEquals(daysFromToday(150), ((TextView) row.findViewById(R.id.tvJourneyDate)).getText().toString());
        assertEquals(daysFromToday(30), ((TextView) row.findViewById(R.id.tvBookingDate)).getText().toString());
        List<CustomDate> kept = CustomDate.listAll(CustomDate.class);
        assertEquals(1, kept.size());
        assertEquals(daysFromToday(150), kept.get(0).getJourneyDate());
    }

    @Test
    public void deleteRemovesTheRowAndTheRecord() {
        new CustomDate(daysFromToday(150), daysFromToday(30)).save();
        RecyclerView list = resume();

        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();

        // Both the adapter and the store must lose the row; checking only one would miss a delete
        // that merely hides the row.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(CustomDate.listAll(CustomDate.class).isEmpty());
    }
}
