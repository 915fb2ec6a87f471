// Stand-in for the Persian calendar view library (not served on Maven Central): called members only.
// Dates are real Persian dates, computed by android.icu's Persian calendar.
package ir.mirrajabi.persiancalendar.core;

import android.graphics.Typeface;
import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ir.mirrajabi.persiancalendar.core.models.CalendarEvent;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

public class PersianCalendarHandler {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /** Saturday first, as the Persian week starts. */
    private static final String[] WEEKDAYS = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه",
            "پنجشنبه", "جمعه"};

    private final List<CalendarEvent> localEvents = new ArrayList<>();
    private boolean highlightLocalEvents;
    private Typeface typeface;

    private static Calendar calendar() {
        return Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
    }

    private static Calendar calendar(PersianDate date) {
        Calendar c = calendar();
        c.clear();
        c.set(date.getYear(), date.getMonth() - 1, date.getDayOfMonth());
        return c;
    }

    public PersianDate getToday() {
        Calendar c = calendar();
        c.setTime(new Date());
        return new PersianDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public int getDaysInMonth(int year, int month) {
        return calendar(new PersianDate(year, month, 1)).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 0 for Saturday to 6 for Friday. */
    public int getWeekDay(PersianDate date) {
        return calendar(date).get(Calendar.DAY_OF_WEEK) % 7;
    }

    public String getWeekDayName(PersianDate date) {
        return WEEKDAYS[getWeekDay(date)];
    }

    public String getMonthName(PersianDate date) {
        return MONTHS[date.getMonth() - 1];
    }

    public String dayTitleSummary(PersianDate date) {
        return getWeekDayName(date) + " " + formatNumber(date.getDayOfMonth()) + " " + getMonthName(date)
                + " " + formatNumber(date.getYear());
    }

    /** The number in Persian digits. */
    public String formatNumber(int number) {
        StringBuilder sb = new StringBuilder(String.valueOf(number));
        for (int i = 0; i < sb.length(); i++) {
            if (Character.isDigit(sb.charAt(i))) sb.setCharAt(i, (char) ('۰' + sb.charAt(i) - '0'));
        }
        return sb.toString();
    }

    public void addLocalEvent(CalendarEvent event) {
        localEvents.add(event);
    }

    public boolean isHighlighted(PersianDate date) {
        if (highlightLocalEvents) {
            for (CalendarEvent event : localEvents) {
                if (event.getDate().equals(date)) return true;
            }
        }
        return false;
    }

    public void setHighlightLocalEvents(boolean highlight) {
        highlightLocalEvents = highlight;
    }

    /** This stand-in holds no official events, so there is nothing to highlight. */
    public void setHighlightOfficialEvents(boolean highlight) {
    }

    public Typeface getTypeface() { return typeface; }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
