/*
 * Shows the booking summary built from MainActivity.daySelect, MainActivity.time and the weekday
 * name from calendarHandler, with every ASCII digit turned into a Persian digit. Both back
 * controls and the system back key leave with the left-hand animations, mirroring the right-hand
 * entry animation.
 */
package com.example.sajad.doctorapp.reserve;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.javaClass.CustomDialog;
import com.example.sajad.doctorapp.javaClass.PersianDigitConverter;
import com.example.sajad.doctorapp.main.MainActivity;

/**
 * Last booking step: shows the booked day and time. The app has no online payment.
 */
public class ReservePayment extends Activity implements View.OnClickListener {

    /**
     * Captured when the activity is constructed; CustomDialog is created with it.
     */
    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_payment);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        SetupView();
    }

    private void SetupView() {
        TextView paymentText = findViewById(R.id.payment_text);
        // daySelect and calendarHandler must be set before this screen opens. Month and day are
        // not zero-padded, and the conversion also covers the time: a day of 1397/1/5 at 8:00
        // shows "۱۳۹۷/۱/۵ ساعت ۸:۰۰".
        paymentText.setText(PersianDigitConverter.PerisanNumber("نوبت شما: "
                + MainActivity.calendarHandler.getWeekDayName(MainActivity.daySelect) + " "
                + MainActivity.daySelect.getYear() + "/" + MainActivity.daySelect.getMonth() + "/"
                + MainActivity.daySelect.getDayOfMonth() + " ساعت " + MainActivity.time));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that the closing transition uses the left-hand
        // animations.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                // The toolbar button and the back text both act as the system back key.
                onBackPressed();
                break;
            case R.id.back_text:
                onBackPressed();
                break;
            case R.id.image_info:
                new CustomDialog(mContext);
                break;
        }
    }
}
