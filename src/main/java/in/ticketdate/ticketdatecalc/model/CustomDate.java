/*
 * Stores a journey date and its booking date, both as "dd MMM yyyy" strings, as a Sugar ORM
 * record. SugarRecord supplies the save, delete and listAll calls used for persistence.
 */
package in.ticketdate.ticketdatecalc.model;

import com.orm.SugarRecord;

import java.util.ArrayList;

public class CustomDate extends SugarRecord {
    String journeyDate;
    String bookingDate;

    /**
     * Sugar ORM needs a no-argument constructor to build instances when loading rows.
     */
    public CustomDate(){

    }

    public CustomDate(String journeyDate, String bookingDate){
        super();
        this.journeyDate = journeyDate;
        this.bookingDate = bookingDate;
    }

    public String getJourneyDate() {
        return journeyDate;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setJourneyDate(String journeyDate) {
        this.journeyDate = journeyDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    @Override
    public String toString() {
        return "CustomDate{" +
                "journeyDate='" + journeyDate + '\'' +
                ", bookingDate='" + bookingDate + '\'' +
                '}';
    }

    /**
     * Builds four records that are not saved, each with both fields set to the same text, "0"
     * through "3".
     */
    public static ArrayList<CustomDate> createDates() {
        ArrayList<CustomDate> dates = new ArrayList<CustomDate>();
        for (int i = 0; i < 4; i++) {
            dates.add(new CustomDate(i+"", i+""));
        }
        return dates;
    }
}
