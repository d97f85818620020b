/*
 * Lets the user pick a journey date, works out the booking date 120 days earlier and opens a
 * result screen showing both dates. The date-set listener saves a CustomDate record only when that
 * booking day is still ahead. Each onResume reloads every saved record, deletes those whose
 * booking day has begun, and shows the rest in a list or shows an empty-state label. Records saved
 * by a pick therefore appear once the fragment resumes after the result screen closes.
 */
package in.ticketdate.ticketdatecalc.fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import in.ticketdate.ticketdatecalc.R;
import in.ticketdate.ticketdatecalc.activity.CustomDateResult;
import in.ticketdate.ticketdatecalc.adapter.CustomDateAdapter;
import in.ticketdate.ticketdatecalc.model.CustomDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomFragment extends Fragment{

    /**
     * Rebuilt on each resume that finds at least one record, always wrapping the current dates
     * list.
     */
    CustomDateAdapter adapter;
    /**
     * Holds the saved records left after the purge in onResume.
     */
    List<CustomDate> dates;

    /**
     * Called when the picker is confirmed; the month is zero-based, matching what Calendar.set
     * expects.
     */
    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

            Log.i("CustomDate", "MyClass.getView() "+ year+":"+month+":"+dayOfMonth);
            // getInstance keeps the current time of day and only the date fields are replaced, so
            // both calendars carry that time.
            Calendar setCal = Calendar.getInstance();
            setCal.set(year, month, dayOfMonth);
            // Cloned before subtracting so cal keeps the journey date; a journey picked 130 days
            // ahead gives a booking date 10 days ahead.
            Calendar cal = (Calendar) setCal.clone();
            setCal.add(Calendar.DATE, -120);


            Log.i("CustomDate", "MyClass.getView() "+ setCal.getTime().toString() +":"+dayOfMonth);
            DateFormat df = new SimpleDateFormat("dd MMM yyyy");
            Intent myIntent = new Intent(getContext(), CustomDateResult.class);
            Bundle b = new Bundle();
            // The "name" extra carries the booking date with a fixed 08:00AM IST suffix, and
            // "inputdate" carries the journey date.
            b.putString("name", df.format(setCal.getTime()).toString()+" 08:00AM IST"); // 120 days prior
            b.putString("inputdate", df.format(cal.getTime()).toString());
            myIntent.putExtras(b);
            Date today = new Date();
            // setCal holds a time taken moments before today, so a booking day of today is not
            // after it and is not saved; only booking days still to come are kept.
            if(setCal.getTime().after(today)) {
                CustomDate date = new CustomDate(df.format(cal.getTime()).toString(), df.format(setCal.getTime()).toString());
                date.save();
            }
            // The result screen opens whether or not a record was saved.
            startActivity(myIntent);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view itself.
        View view =inflater.inflate(R.layout.fragment_custom, container, false);
        return view;

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicking the button opens the date picker wired to the listener above.
        FloatingActionButton fab = view.findViewById(R.id.customDateFab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(view.getContext(), "Custom Date" ,Toast.LENGTH_SHORT).show();
                customScreenClick(view);
            }
        });


        TextView privacyPolicyTv = view.findViewById(R.id.privacy_policy);
        if (privacyPolicyTv != null) {
            // Makes links in the label clickable; this is skipped when the layout has no such
            // view.
            privacyPolicyTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so getView is expected to be non-null here, after
        // onViewCreated.
        RecyclerView rvDates = this.getView().findViewById(R.id.rvCustomDates);
        TextView textViewEmpty = this.getView().findViewById(R.id.tvEmptyCustomDate);

        dates = CustomDate.listAll(CustomDate.class);
        // Remove saved dates whose booking date has already passed
        for (CustomDate date : new ArrayList<>(dates)) {
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
            try {
                // Parsing gives midnight of the booking day, so a record is deleted as soon as
                // that day starts; a string that fails to parse is only logged and kept.
                if (format.parse(date.getBookingDate()).before(new Date())) {
                    date.delete();
                    dates.remove(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The list is empty either when nothing was saved or when the purge removed everything.
        if (dates.isEmpty()) {
            rvDates.setVisibility(View.INVISIBLE);
            textViewEmpty.setVisibility(View.VISIBLE);
        } else {
            rvDates.setVisibility(View.VISIBLE);
            textViewEmpty.setVisibility(View.INVISIBLE);

            // Create adapter passing in the saved dates
            adapter = new CustomDateAdapter(dates);
            // Attach the adapter to the recyclerview to populate items
            rvDates.setAdapter(adapter);
            // Set layout manager to position the items
            rvDates.setLayoutManager(new LinearLayoutManager(getContext()));
        }

    }

    private void customScreenClick(View view) {
        Calendar date = Calendar.getInstance();
        // The dialog starts on today's date.
        DatePickerDialog dateAlert = new DatePickerDialog(view.getContext(), listener, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dateAlert.show();
        Toast.makeText(view.getContext(), "Select day of journey" ,Toast.LENGTH_LONG).show();
    }

}
