/*
 * Reserve tab: shows the bottom bar with position 1 selected and starts ReserveMain when the
 * reserve button is clicked.
 */
package com.example.sajad.doctorapp.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.javaClass.AHBottomNavigationHelper;
import com.example.sajad.doctorapp.reserve.ReserveMain;

/**
 * Reserve tab: opens the booking calendar.
 */
public class MainReserve extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_reserve);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        AHBottomNavigationHelper.SetupBottom(findViewById(R.id.bottom_navigation), this, 1);
    }

    @Override
    public void onClick(View view) {
        // Only the reserve button starts anything; any other id is ignored.
        switch (view.getId()) {
            case R.id.button_reserve:
                startActivity(new Intent(this, ReserveMain.class));
                break;
        }
    }
}
