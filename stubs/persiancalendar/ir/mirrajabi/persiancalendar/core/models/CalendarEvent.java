// Stand-in for the Persian calendar view library (not served on Maven Central): called members only.
package ir.mirrajabi.persiancalendar.core.models;

public class CalendarEvent {
    private final PersianDate date;

    public CalendarEvent(PersianDate date, String title, boolean holiday) {
        this.date = date;
    }

    public PersianDate getDate() { return date; }
}
