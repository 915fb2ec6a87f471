/*
 * Shows a booking screen for the day picked in MainActivity. It writes that day's date, prefixed
 * by MainActivity.time, and its weekday name into two TextViews, then fills three spinners from
 * static string arrays. The next button opens ReserveDetalis and passes the shown date text as the
 * "tarikh" extra. MainActivity.time, daySelect and calendarHandler are static fields that are read
 * directly, so they must be set before this activity starts.
 */
package com.example.sajad.doctorapp.reserve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.javaClass.CustomDialog;
import com.example.sajad.doctorapp.javaClass.PersianDigitConverter;
import com.example.sajad.doctorapp.main.MainActivity;

public class ReserveService extends Activity implements View.OnClickListener {
    Context mContext = this;
    /**
     * These spinners are static, so each new instance's onCreate points them at its own views.
     */
    public static Spinner daste,service,karmand;
    public static String[] dasteSt = {"انتخاب دسته بندی","دسته بندی نشده"};
    public static String[] serviceSt = {"انتخاب سرویس","رزرو نمونه"};
    public static String[] karmandST = {"هر","کارمند نمونه"};
    TextView rozText , chandText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_service);
        // Forces right-to-left layout whatever the device locale is.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

                SetupView();
        SpinnerRun();
    }

    private void SetupView() {
        rozText = findViewById(R.id.roz_text);
        chandText = findViewById(R.id.chand_text);
        // Builds time, two spaces and year/month/day, then converts the digits to Persian form.
        // For example, "10:30", 1399, 5 and 12 give "10:30  1399/5/12" before conversion.
        rozText.setText(PersianDigitConverter.PerisanNumber(MainActivity.time+"  "+MainActivity.daySelect.getYear()+"/"+MainActivity.daySelect.getMonth()+"/"+ MainActivity.daySelect.getDayOfMonth()));
        chandText.setText(MainActivity.calendarHandler.getWeekDayName(MainActivity.daySelect));
    }

    public void SpinnerRun() {

        daste = findViewById(R.id.spinner_daste);
        service= findViewById(R.id.spinner_service);
        karmand = findViewById(R.id.spinner_karmand);

        // Each adapter uses the x_spinner_item row layout, and the first array entry is the item
        // selected at first.
        ArrayAdapter<String> dasteadapter = new ArrayAdapter<String>(this,R.layout.x_spinner_item,dasteSt);
        daste.setAdapter(dasteadapter);

        ArrayAdapter<String> serviceadapter = new ArrayAdapter<String>(this,R.layout.x_spinner_item,serviceSt);
        service.setAdapter(serviceadapter);

        ArrayAdapter<String> karmandadapter = new ArrayAdapter<String>(this,R.layout.x_spinner_item,karmandST);
        karmand.setAdapter(karmandadapter);

    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Runs after the back navigation and swaps in left-side animations, the mirror of the
        // right-side entry animation.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.back_text:
                onBackPressed();
                break;

            case R.id.image_info:
                // The dialog object is not kept; anything it shows depends on CustomDialog.
                new CustomDialog(mContext);

                break;

            case R.id.button_next:
                Intent intent = new Intent(mContext,ReserveDetalis.class);
                // Sends the already formatted, Persian-digit text rather than the raw date, so the
                // next screen gets the shown string.
                intent.putExtra("tarikh", rozText.getText().toString());
                startActivity(intent);

                break;

        }
    }
}
