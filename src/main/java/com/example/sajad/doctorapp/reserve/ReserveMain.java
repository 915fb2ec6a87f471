/*
 * Lets the user pick a day on a Persian calendar and lists that day's quarter-hour appointment
 * slots, from 8:00 to 17:45, in a two-column grid. SetupView must run before SetupCalender,
 * because it looks up the views and the calendar handler the listeners use, and it copies today's
 * Shamsi date from MainActivity. A day click compares the chosen date with that copy. ListSet then
 * rebuilds the shared static zaman list for today or later dates, or the list is cleared for past
 * days. RecyclerTimeSetup then rebinds the grid or shows the empty text.
 */
package com.example.sajad.doctorapp.reserve;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.javaClass.CustomDialog;
import com.example.sajad.doctorapp.javaClass.PersianDigitConverter;
import com.example.sajad.doctorapp.javaClass.RecyclerTime;
import com.example.sajad.doctorapp.main.MainActivity;

import ir.mirrajabi.persiancalendar.PersianCalendarView;
import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.interfaces.OnDayClickedListener;
import ir.mirrajabi.persiancalendar.core.interfaces.OnMonthChangedListener;
import ir.mirrajabi.persiancalendar.core.models.CalendarEvent;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ReserveMain extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared slot list. ListSet clears and refills it, and RecyclerTimeSetup hands this same list
     * to each new adapter.
     */
    public static ArrayList<RecyclerTime.TimeItem> zaman = new ArrayList<>();

    TextView underCal, upCal, emptyText;
    Context mContext = this;
    View mainView;
    /**
     * Minute offsets of the four slots in each hour. For today's current hour, slots start at the
     * first offset strictly greater than the current minute.
     */
    int[] counter = {0, 15, 30, 45};
    RecyclerView timeRecycler;
    /**
     * shamsi*If hold today's Shamsi date copied from MainActivity, and saat and daqiqe hold the
     * hour and minute read in SetupView. tarikh* hold the date last passed to ListSet.
     */
    public static int shamsiYearIf,shamsiMonthIf,shamsiDayIf,saat,daqiqe, tarikhyear,tarikhMonth,tarikhDay;
    public static Calendar currentTime;
    public static Date date;
    PersianCalendarView calendarView;
    PersianCalendarHandler calendarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resevre_main);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        mainView = findViewById(R.id.activity_layout);
        SetupView();
        SetupCalender();
    }

    public void SetupView() {
        currentTime = Calendar.getInstance(TimeZone.getDefault());
        // This local shadows the static date field, which only ListSet sets.
        final Date date = currentTime.getTime();

        saat = date.getHours();
        daqiqe = date.getMinutes();

        timeRecycler = findViewById(R.id.recycler_zaman);

        shamsiYearIf = MainActivity.shamsiYearIf;
        shamsiMonthIf = MainActivity.shamsiMonthIf;
        shamsiDayIf = MainActivity.shamsiDayIf;

        upCal = findViewById(R.id.text_mah_sal);
        underCal = findViewById(R.id.text_roz);
        emptyText = findViewById(R.id.text_empty);
        calendarView = findViewById(R.id.calender);
        calendarHandler = calendarView.getCalendar();
    }

    /**
     * A new adapter is created on each call. The empty text replaces the grid whenever the list
     * has no slots, for example for a past day or for today after 17:45.
     */
    public void RecyclerTimeSetup() {
        timeRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        timeRecycler.setHasFixedSize(true);
        timeRecycler.setAdapter(new RecyclerTime(mContext, zaman));
        if (zaman.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            timeRecycler.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            timeRecycler.setVisibility(View.VISIBLE);
        }
    }

    public void SetupCalender() {

        // min is today and only seeds the month and year header before any month change.
        final PersianDate min = calendarHandler.getToday();
        calendarHandler.setTypeface(MainActivity.customFont);

        // Today and three fixed dates get local events, which are highlighted by the call below.
        calendarHandler.addLocalEvent(new CalendarEvent(calendarHandler.getToday(),
                "سلام", true));

        calendarHandler.addLocalEvent(new CalendarEvent(
                new PersianDate(1396, 12, 13),
                "سلام", true));

        calendarHandler.addLocalEvent(new CalendarEvent(
                new PersianDate(1396, 12, 14),
                "سلام", true));

        calendarHandler.addLocalEvent(new CalendarEvent(
                new PersianDate(1397, 1, 20),
                "سلام", true));

        // set all local events to Be highlighted
        calendarHandler.setHighlightLocalEvents(true);

        // set all official events to NOT highlighted
        calendarHandler.setHighlightOfficialEvents(false);

        upCal.setText(PersianDigitConverter.PerisanNumber(calendarHandler.getMonthName(min)
                + "   " + String.valueOf(min.getYear())));

        calendarView.setOnDayClickedListener(new OnDayClickedListener() {
            @Override
            public void onClick(PersianDate date) {
                MainActivity.daySelect = date;
                // A strictly later date always gets a slot list. Today gets one only if the hour
                // read in SetupView, not the hour at click time, is before 18. Any earlier date
                // clears the list. MainActivity.daySelect is set in every case.
                if (date.getYear() > shamsiYearIf) {
                    ListSet(date);
                    RecyclerTimeSetup();
                } else if (date.getYear() == shamsiYearIf && date.getMonth() > shamsiMonthIf) {
                    ListSet(date);
                    RecyclerTimeSetup();
                } else if (date.getYear() == shamsiYearIf && date.getMonth() == shamsiMonthIf && date.getDayOfMonth() > shamsiDayIf) {
                    ListSet(date);
                    RecyclerTimeSetup();
                } else if (date.getYear() == shamsiYearIf && date.getMonth() == shamsiMonthIf && date.getDayOfMonth() == shamsiDayIf && ReserveMain.saat < 18) {
                    ListSet(date);
                    RecyclerTimeSetup();
                } else {
                    zaman.clear();
                    RecyclerTimeSetup();
                }
                underCal.setText(calendarHandler.dayTitleSummary(date));

            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onChanged(PersianDate date) {
                upCal.setText(PersianDigitConverter.PerisanNumber(calendarHandler.getMonthName(date)
                        + "   " + String.valueOf(date.getYear())));
            }
        });

    }

    /**
     * Example for today at 14:20: ss starts at 14 and the first offset above 20 is 30, so the list
     * is 14:30 and 14:45, then 15:00 through 17:45. At exactly 14:00 the list starts at 14:15,
     * because 0 is not above 0. Any other day yields all 40 slots from 8:00 to 17:45.
     */
    public void ListSet(PersianDate date) {
        tarikhyear = date.getYear();
        tarikhMonth = date.getMonth();
        tarikhDay = date.getDayOfMonth();
        Calendar currentTime = Calendar.getInstance(TimeZone.getDefault());
        ReserveMain.date = currentTime.getTime();
        int j = 0, i = 0, ss;

        zaman.clear();
        if (tarikhyear == shamsiYearIf && tarikhMonth == shamsiMonthIf && tarikhDay == shamsiDayIf) {
            // Before 8:00 the list starts at 8, which is not the current hour, so every hour gets
            // all four slots.
            if (ReserveMain.date.getHours() < 8) {
                ss = 8;
            } else {
                ss = ReserveMain.date.getHours();
            }
        } else {
            ss = 8;
        }

        // The loop stops before 18, so today at 18:00 or later it never runs and the list stays
        // empty.
        while (ss < 18) {
            if (ss == ReserveMain.date.getHours() && tarikhyear == shamsiYearIf && tarikhMonth == shamsiMonthIf && tarikhDay == shamsiDayIf) {
                for (j = 0; j < counter.length; j++) {
                    if (counter[j] > ReserveMain.date.getMinutes()) {
                        i = counter[j];
                        break;
                    }
                }
            } else {
                i = 0;
            }

            // j reaches counter.length only when no offset exceeded the minute, i.e. minute 45 or
            // later, so that hour has no slots left. i is still 0 here because the current hour is
            // always the first one visited.
            if (ss == ReserveMain.date.getHours() && j == counter.length && i == 0 && tarikhyear == shamsiYearIf && tarikhMonth == shamsiMonthIf && tarikhDay == shamsiDayIf) {
                ss++;
                continue;
            }
            // Minute 0 is written as ":00", while the other offsets print as plain numbers, as in
            // 9:15 or 9:30.
            for (j = i; j < 60; j += 15) {
                if (j == 0) {
                    RecyclerTime.TimeItem timeItem = new RecyclerTime.TimeItem();
                    timeItem.time = String.valueOf(ss) + ":00";
                    zaman.add(timeItem);
                } else {
                    RecyclerTime.TimeItem timeItem = new RecyclerTime.TimeItem();
                    timeItem.time = String.valueOf(ss) + ":" + String.valueOf(j);
                    zaman.add(timeItem);
                }
            }
            ss++;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_text:
                onBackPressed();
                break;
            case R.id.go_home:
                onBackPressed();
                break;

            // Unlike a day click, this always calls ListSet for today, so after 18:00 it gets an
            // empty list and the empty text is shown.
            case R.id.text_emroz:
                calendarView.goToToday();
                underCal.setText(calendarHandler.dayTitleSummary(calendarHandler.getToday()));
                final PersianDate date1 = calendarHandler.getToday();
                MainActivity.daySelect = date1;
                ListSet(date1);
                RecyclerTimeSetup();
                break;

            case R.id.image_info:
                new CustomDialog(mContext);
                break;
            // Month navigation only moves the calendar view and leaves the slot list unchanged.
            case R.id.image_back:
                calendarView.goToPreviousMonth();
                break;
            case R.id.image_forward:
                calendarView.goToNextMonth();
                break;
        }
    }

}
