// Stand-in for the Persian calendar view library (not served on Maven Central): called members only.
package ir.mirrajabi.persiancalendar.core.models;

/** A Persian (Shamsi) date; months run from 1 (Farvardin) to 12 (Esfand). */
public class PersianDate {
    private final int year, month, dayOfMonth;

    public PersianDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() { return year; }

    public int getMonth() { return month; }

    public int getDayOfMonth() { return dayOfMonth; }

    @Override
    public boolean equals(Object o) {
        return o instanceof PersianDate && ((PersianDate) o).year == year
                && ((PersianDate) o).month == month && ((PersianDate) o).dayOfMonth == dayOfMonth;
    }

    @Override
    public int hashCode() { return (year * 13 + month) * 32 + dayOfMonth; }
}
