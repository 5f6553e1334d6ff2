/*
 * Moves a repeat schedule between Android components as a Parcelable. The public constructor
 * builds it from screen input, writeToParcel flattens it, and the Parcel constructor rebuilds it
 * in the same field order. Every field except startDate is final, so only the start date can
 * change after construction. The end condition is held as two flags plus the date or the count it
 * uses.
 */
package com.mivalio.models.repeatTask;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A repeat schedule chosen on the repeat-task screen. repeatTaskWeekDays holds one entry per
 * weekday, 1 when chosen.
 */
public class RepeatTaskModel implements Parcelable {
    /**
     * Not final, unlike the other fields, so setStartDate can change it after construction.
     */
    private long startDate;
    private final String repeatTaskMode;
    /**
     * Never null: the public constructor replaces null with an empty list, and the Parcel
     * constructor always creates a new list.
     */
    private final List<Integer> repeatTaskWeekDays;
    private final boolean isEndsOn;
    private final boolean isEndsAfter;
    private final String endsOnDateString;
    private final Date endsOnDate;
    private final int endsAfterOccurances;
    private final String summary;

    public RepeatTaskModel(long startDate, String repeatTaskMode, List<Integer> repeatTaskWeekDays,
                           boolean isEndsOn, boolean isEndsAfter, String endsOnDateString,
                           Date endsOnDate, int endsAfterOccurances, String summary) {
        this.startDate = startDate;
        this.repeatTaskMode = repeatTaskMode;
        // For example, passing null gives an empty list, so getRepeatTaskWeekDays can be iterated
        // without a check. A non-null list is stored as given, so later changes the caller makes
        // to it show up here.
        this.repeatTaskWeekDays = repeatTaskWeekDays != null ? repeatTaskWeekDays : new ArrayList<>();
        this.isEndsOn = isEndsOn;
        this.isEndsAfter = isEndsAfter;
        this.endsOnDateString = endsOnDateString;
        this.endsOnDate = endsOnDate;
        this.endsAfterOccurances = endsAfterOccurances;
        this.summary = summary;
    }

    protected RepeatTaskModel(Parcel in) {
        startDate = in.readLong();
        repeatTaskMode = in.readString();
        repeatTaskWeekDays = new ArrayList<>();
        // readList needs a ClassLoader to rebuild the Integer elements that writeList wrote.
        in.readList(repeatTaskWeekDays, Integer.class.getClassLoader());
        // Booleans travel as ints, and any value other than 1 reads as false.
        isEndsOn = in.readInt() == 1;
        isEndsAfter = in.readInt() == 1;
        endsOnDateString = in.readString();
        long endsOn = in.readLong();
        // -1 is the marker writeToParcel uses for a null endsOnDate; any other value is epoch
        // milliseconds.
        endsOnDate = endsOn == -1 ? null : new Date(endsOn);
        endsAfterOccurances = in.readInt();
        summary = in.readString();
    }

    public long getStartDate() { return startDate; }
    public void setStartDate(long startDate) { this.startDate = startDate; }
    public String getRepeatTaskMode() { return repeatTaskMode; }
    public List<Integer> getRepeatTaskWeekDays() { return repeatTaskWeekDays; }
    public boolean isEndsOn() { return isEndsOn; }
    public boolean isEndsAfter() { return isEndsAfter; }
    public String getEndsOnDateString() { return endsOnDateString; }
    public Date getEndsOnDate() { return endsOnDate; }
    public int getEndsAfterOccurances() { return endsAfterOccurances; }
    public String getSummary() { return summary; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor one for one, or every
        // later value shifts.
        dest.writeLong(startDate);
        dest.writeString(repeatTaskMode);
        dest.writeList(repeatTaskWeekDays);
        dest.writeInt(isEndsOn ? 1 : 0);
        dest.writeInt(isEndsAfter ? 1 : 0);
        dest.writeString(endsOnDateString);
        // getTime gives epoch milliseconds, and null becomes the -1 marker.
        dest.writeLong(endsOnDate == null ? -1 : endsOnDate.getTime());
        dest.writeInt(endsAfterOccurances);
        dest.writeString(summary);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<RepeatTaskModel> CREATOR = new Creator<RepeatTaskModel>() {
        @Override
        public RepeatTaskModel createFromParcel(Parcel in) { return new RepeatTaskModel(in); }

        @Override
        public RepeatTaskModel[] newArray(int size) { return new RepeatTaskModel[size]; }
    };
}
