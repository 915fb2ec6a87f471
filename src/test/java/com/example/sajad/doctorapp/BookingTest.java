/*
 * Runs the booking flow end to end, from the Reserve tab through ReserveMain, ReserveService and
 * ReserveDetalis to ReservePayment, and checks the time slots that ReserveMain.ListSet produces.
 * Expected values come from the real clock on the ICU Persian calendar, so they hold whatever day
 * the tests run.
 */
package com.example.sajad.doctorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.example.sajad.doctorapp.javaClass.CustomDialog;
import com.example.sajad.doctorapp.javaClass.PersianDigitConverter;
import com.example.sajad.doctorapp.javaClass.RecyclerTime;
import com.example.sajad.doctorapp.main.MainActivity;
import com.example.sajad.doctorapp.main.MainReserve;
import com.example.sajad.doctorapp.reserve.ReserveDetalis;
import com.example.sajad.doctorapp.reserve.ReserveMain;
import com.example.sajad.doctorapp.reserve.ReservePayment;
import com.example.sajad.doctorapp.reserve.ReserveService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ir.mirrajabi.persiancalendar.PersianCalendarView;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * Starts at Saturday so that DAY_OF_WEEK % 7 indexes it: ICU's Saturday is 7, giving 0, and
     * its Sunday is 1.
     */
    private static final String[] WEEKDAYS = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};

    /** Now on the Persian calendar, from the real clock. */
    private static Calendar persian() {
        Calendar now = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        now.setTime(new Date());
        return now;
    }

    private static List<String> times() {
        List<String> times = new ArrayList<>();
        // Reads the slots that the last ListSet call put in ReserveMain.zaman.
        for (RecyclerTime.TimeItem item : ReserveMain.zaman) times.add(item.time);
        return times;
    }

    /** The slots from 8:00 to 17:45 that start after the given time of day. */
    private static List<String> slotsAfter(int hour, int minute) {
        List<String> slots = new ArrayList<>();
        for (int h = 8; h < 18; h++) {
            for (int m = 0; m < 60; m += 15) {
                if (h > hour || (h == hour && m > minute)) slots.add(h + ":" + (m == 0 ? "00" : m));
            }
        }
        return slots;
    }

    @Test
    public void aVisitIsBookedFromTheCalendarToThePaymentScreen() throws Exception {
        MainActivity main = AppRun.start();
        MainReserve tab = AppRun.tap(main, 1, MainReserve.class);
        tab.findViewById(R.id.button_reserve).performClick();
        ReserveMain reserve = AppRun.open(tab, ReserveMain.class);

        Calendar today = persian();
        String header = AppRun.text(reserve.getWindow().getDecorView(), R.id.text_mah_sal);
        // The header ends with three spaces and the current Persian year in Persian digits.
        assertTrue(header, header.endsWith(PersianDigitConverter.PerisanNumber("   " + today.get(Calendar.YEAR))));
        // Twelve steps forward land on the same month name one year later, so only the digits
        // differ.
        for (int i = 0; i < 12; i++) reserve.findViewById(R.id.image_forward).performClick();
        assertEquals(header.replaceAll("[۰-۹]", ""), AppRun.text(reserve.getWindow().getDecorView(), R.id.text_mah_sal).replaceAll("[۰-۹]", ""));
        assertTrue(AppRun.text(reserve.getWindow().getDecorView(), R.id.text_mah_sal).endsWith(
                PersianDigitConverter.PerisanNumber(String.valueOf(today.get(Calendar.YEAR) + 1))));
        // Thirteen steps back end one month before the starting month.
        for (int i = 0; i < 13; i++) reserve.findViewById(R.id.image_back).performClick();

        PersianCalendarView calendar = reserve.findViewById(R.id.calender);
        // A day in the past is expected to offer no slots: the empty text shows and the list is
        // hidden.
        calendar.findViewWithTag(1).performClick();
        assertEquals(View.VISIBLE, reserve.findViewById(R.id.text_empty).getVisibility());
        assertEquals(View.GONE, reserve.findViewById(R.id.recycler_zaman).getVisibility());

        reserve.findViewById(R.id.text_emroz).performClick();
        // Whether today still has slots depends on the clock, so the expectation follows zaman.
        assertEquals(ReserveMain.zaman.isEmpty() ? View.VISIBLE : View.GONE, reserve.findViewById(R.id.text_empty).getVisibility());

        reserve.findViewById(R.id.image_info).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // All 40 slots are expected for the day clicked next, so it must be a day after today.
        reserve.findViewById(R.id.image_forward).performClick();
        calendar.findViewWithTag(1).performClick();
        AppRun.idleUntil(() -> true);
        RecyclerView slots = reserve.findViewById(R.id.recycler_zaman);
        assertEquals(40, slots.getAdapter().getItemCount());
        // Row 0 is the 8:00 slot.
        slots.getChildAt(0).performClick();

        ReserveService service = AppRun.open(reserve, ReserveService.class);
        PersianDate day = MainActivity.daySelect;
        String date = PersianDigitConverter.PerisanNumber(day.getYear() + "/" + day.getMonth() + "/" + day.getDayOfMonth());
        // The time, two spaces, then the date without zero-padding, all in Persian digits.
        assertEquals("۸:۰۰  " + date, AppRun.text(service.getWindow().getDecorView(), R.id.roz_text));
        Calendar picked = persian();
        picked.clear();
        // ICU months start at 0, while PersianDate's months start at 1.
        picked.set(day.getYear(), day.getMonth() - 1, day.getDayOfMonth());
        // For example, a picked Sunday gives DAY_OF_WEEK 1, which selects "یکشنبه".
        assertEquals(WEEKDAYS[picked.get(Calendar.DAY_OF_WEEK) % 7], AppRun.text(service.getWindow().getDecorView(), R.id.chand_text));
        Spinner spinner = service.findViewById(R.id.spinner_service);
        // Two entries, with the placeholder "انتخاب سرویس" selected by default.
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("انتخاب سرویس", spinner.getSelectedItem());

        // The flow goes on with no service picked.
        service.findViewById(R.id.button_next).performClick();
        ReserveDetalis details = AppRun.open(service, ReserveDetalis.class);
        assertTrue(AppRun.text(details.getWindow().getDecorView(), R.id.detail_text).contains(date));
        details.findViewById(R.id.button_next).performClick();
        ReservePayment payment = AppRun.open(details, ReservePayment.class);
        String booked = AppRun.text(payment.getWindow().getDecorView(), R.id.payment_text);
        assertTrue(booked, booked.contains(date) && booked.contains("۸:۰۰"));
    }

    @Test
    public void listSetGivesAnotherDayEveryQuarterHourAndTodayOnlyTheOnesAhead() throws Exception {
        AppRun.start();
        // Built after AppRun.start so that MainActivity's statics, calendarHandler among them, are
        // already set.
        ReserveMain reserve = Robolectric.buildActivity(ReserveMain.class).setup().get();
        Calendar tomorrow = persian();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow is always a future day, so every slot is offered.
        reserve.ListSet(new PersianDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH)));
        List<String> all = times();
        assertEquals(40, all.size());
        assertEquals("8:00", all.get(0));
        // Index 5 counts 8:00, 8:15, 8:30, 8:45, 9:00 and then 9:15.
        assertEquals("9:15", all.get(5));
        assertEquals("17:45", all.get(39));

        // The minute can change during ListSet, so the slots from either bracketing time are
        // accepted.
        Date before = new Date();
        reserve.ListSet(MainActivity.calendarHandler.getToday());
        Date after = new Date();
        List<String> today = times();
        assertTrue(today.toString(), today.equals(slotsAfter(before.getHours(), before.getMinutes()))
                || today.equals(slotsAfter(after.getHours(), after.getMinutes())));
    }
}
