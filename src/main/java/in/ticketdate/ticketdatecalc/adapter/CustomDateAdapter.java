/*
 * Shows a list of CustomDate entries in a RecyclerView, with one row per entry holding its journey
 * date, its booking date and a delete button. The constructor keeps the caller's list itself, so a
 * delete made here also changes that list. A delete removes the entry from the list, calls delete
 * on the entry, then tells the adapter to refresh.
 */
package in.ticketdate.ticketdatecalc.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import in.ticketdate.ticketdatecalc.R;
import in.ticketdate.ticketdatecalc.model.CustomDate;

import java.util.List;

public class CustomDateAdapter extends RecyclerView.Adapter<CustomDateAdapter.ViewHolder> {

    static String TAG = "CustomDateAdapter";
    /**
     * Set in onCreateViewHolder from the parent, so it stays null until the first row is created.
     */
    private Context context;
    private List<CustomDate> mDates;
    public CustomDateAdapter(List<CustomDate> dates) {
        mDates = dates;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View calView = inflater.inflate(R.layout.custom_date_entry, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(calView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The row's position is captured here and reused by the delete listener below.
        final CustomDate selectedDate = mDates.get(position);
        TextView textViewJDate = holder.tvJourneyDate;
        TextView textViewBDate = holder.tvBookingDate;
        ImageView deleteBtn = holder.deleteBtn;
        final CustomDateAdapter adapter = this;
        textViewJDate.setText(selectedDate.getJourneyDate());
        textViewBDate.setText(selectedDate.getBookingDate());
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position captured at bind time is checked against the current size, so a
                // click after the list has shrunk does not throw; with 3 entries, position 2 is
                // skipped once the size drops to 2.
                if(position <= mDates.size() -1) {
                CustomDate deleteCal = mDates.get(position);
                Log.d(TAG,"Deleting CustomDate => "+ deleteCal.toString());
                // Removed from the list before the notify calls, so getItemCount already gives the
                // new size when the RecyclerView asks.
                mDates.remove(position);
                deleteCal.delete();
                adapter.notifyItemRemoved(position);
                // A full refresh rebinds the visible rows, so each delete listener gets the row's
                // new position.
                adapter.notifyDataSetChanged();
            }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDates.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvJourneyDate;
        public TextView tvBookingDate;
        public ImageView deleteBtn;
        /**
         * The row's views are looked up once here, so binding only sets text and listeners.
         */
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            super(itemView);

            tvJourneyDate = itemView.findViewById(R.id.tvJourneyDate);
            tvBookingDate = itemView.findViewById(R.id.tvBookingDate);
            deleteBtn = itemView.findViewById(R.id.btnDelete);
        }

    }
}
