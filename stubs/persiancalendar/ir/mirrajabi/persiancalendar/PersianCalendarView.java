// Stand-in for the Persian calendar view library (not served on Maven Central): called members only.
// Shows one Persian month as rows of tappable day cells, Saturday first; each cell's tag is its day.
package ir.mirrajabi.persiancalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.interfaces.OnDayClickedListener;
import ir.mirrajabi.persiancalendar.core.interfaces.OnMonthChangedListener;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

public class PersianCalendarView extends LinearLayout {
    private static final String WEEK_HEADER = "شیدسچپج";
    private final PersianCalendarHandler handler = new PersianCalendarHandler();
    private OnDayClickedListener dayClickedListener;
    private OnMonthChangedListener monthChangedListener;
    private PersianDate selected;
    private int year, month;

    public PersianCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        PersianDate today = handler.getToday();
        year = today.getYear();
        month = today.getMonth();
    }

    public PersianCalendarHandler getCalendar() { return handler; }

    public void setOnDayClickedListener(OnDayClickedListener listener) { dayClickedListener = listener; }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) { monthChangedListener = listener; }

    public void goToToday() {
        PersianDate today = handler.getToday();
        showMonth(today.getYear(), today.getMonth());
    }

    public void goToNextMonth() { showMonth(year, month + 1); }

    public void goToPreviousMonth() { showMonth(year, month - 1); }

    private void showMonth(int newYear, int newMonth) {
        year = newYear + (newMonth - 1 + 12) / 12 - 1;
        month = (newMonth + 11) % 12 + 1;
        build();
        if (monthChangedListener != null) monthChangedListener.onChanged(new PersianDate(year, month, 1));
    }

    /** Built once attached, after the handler got its typeface and events. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        build();
    }

    private void build() {
        removeAllViews();
        LinearLayout row = addRow();
        for (int i = 0; i < 7; i++) addCell(row, String.valueOf(WEEK_HEADER.charAt(i))).setTextColor(Color.GRAY);
        int offset = handler.getWeekDay(new PersianDate(year, month, 1));
        int days = handler.getDaysInMonth(year, month);
        PersianDate today = handler.getToday();
        for (int cell = 0; cell < (offset + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) row = addRow();
            int day = cell - offset + 1;
            if (day < 1 || day > days) {
                addCell(row, "");
                continue;
            }
            final PersianDate date = new PersianDate(year, month, day);
            TextView text = addCell(row, handler.formatNumber(day));
            text.setTag(day);
            if (date.equals(selected)) text.setBackgroundColor(Color.parseColor("#FFCC80"));
            else if (date.equals(today)) text.setBackgroundColor(Color.parseColor("#B2DFDB"));
            if (handler.isHighlighted(date)) text.setTextColor(Color.parseColor("#C62828"));
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected = date;
                    build();
                    if (dayClickedListener != null) dayClickedListener.onClick(date);
                }
            });
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(LinearLayout row, String label) {
        TextView text = new TextView(getContext());
        text.setText(label);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 12, 0, 12);
        text.setTextColor(Color.parseColor("#212121"));
        text.setTypeface(handler.getTypeface());
        row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return text;
    }
}
