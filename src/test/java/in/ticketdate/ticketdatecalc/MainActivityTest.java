/*
 * Robolectric tests of MainActivity's layout: two tabs over a view pager, linked so that selecting
 * a tab turns the page. The Today page comes first and shows the date 120 days ahead.
 */
package in.ticketdate.ticketdatecalc;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import in.ticketdate.ticketdatecalc.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each test gets a fresh activity, since JUnit creates a new instance for each test method.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void tabsShowTodayThenCustomDateOverThePager() {
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab1_title), tabs.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.tab2_title), tabs.getTabAt(1).getText());
        assertEquals(0, pager.getCurrentItem());

        // Selecting tab 1 moves the pager without any swipe, which shows that the tabs are bound
        // to it.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void todayPageShowsTheJourneyDate120DaysAhead() {
        Calendar journey = Calendar.getInstance();
        journey.add(Calendar.DATE, 120);
        // todayDate2 is looked up from the activity, so the Today page must be laid out as page 0
        // at start.
        TextView date = activity.findViewById(R.id.todayDate2);
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(journey.getTime()), date.getText().toString());
    }
}
