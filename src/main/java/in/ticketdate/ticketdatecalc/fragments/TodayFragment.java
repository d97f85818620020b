/*
 * Builds the Today page: inflates its layout, adds 120 days to the device's current date, and
 * shows that day as dd MMM yyyy under a fixed line saying booking opens today.
 */
package in.ticketdate.ticketdatecalc.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.ticketdate.ticketdatecalc.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Shows the journey date whose booking opens today: 120 days after today.
 */
public class TodayFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today, container, false);
        TextView todayDate1 = view.findViewById(R.id.todayDate1);
        TextView todayDate2 = view.findViewById(R.id.todayDate2);

        Calendar journey = Calendar.getInstance();
        // Calendar.add carries into later months and years, so 10 Oct 2027 plus 120 days gives 07
        // Feb 2028.
        journey.add(Calendar.DATE, 120);
        // No locale or time zone is given, so the month name and the day follow the device's
        // defaults.
        DateFormat df = new SimpleDateFormat("dd MMM yyyy");
        todayDate1.setText("Booking opens today at 08:00AM IST for the day");
        todayDate2.setText(df.format(journey.getTime()));
        return view;
    }
}
