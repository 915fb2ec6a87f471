/*
 * Shows the details of a chosen reservation. The date arrives as the "tarikh" intent extra and is
 * placed into a fixed message, and the next button opens ReservePayment. A slide animation plays
 * on entry and plays reversed on back.
 */
package com.example.sajad.doctorapp.reserve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.javaClass.CustomDialog;

public class ReserveDetalis extends Activity implements View.OnClickListener {

    Typeface customFont;
    TextView backText,detailText;
    Context mContext = this;
    /**
     * Placeholders shown when no extras are passed; this class never replaces shakhs.
     */
    String tarikh = "0000/00/00", shakhs = "****";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_detalis);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        SetupView();
    }

    private void SetupView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist but lack this key, getString returns null and the message shows the
            // word null.
            tarikh = extras.getString("tarikh");
        }
        detailText = findViewById(R.id.detail_text);
        detailText.setText("شما در تاریخ  " + tarikh + " سرویس رزرو را با  " + shakhs + "  رزرو کردید. .لطفا اطلاعات خواسته شده را جهت پیشرفت تکمیل کنید");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    @Override
    public void onClick(View view) {
        // button_back and back_text both go through onBackPressed, so the reverse slide animation
        // always plays on exit.
        switch (view.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.button_next:
                startActivity(new Intent(mContext, ReservePayment.class));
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
