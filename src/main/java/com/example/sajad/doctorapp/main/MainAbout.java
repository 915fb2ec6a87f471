package com.example.sajad.doctorapp.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.javaClass.AHBottomNavigationHelper;
import com.example.sajad.doctorapp.root.KhadamatDoctor;

/**
 * About tab: the about page that SplashScreen downloads, and the way to the services list.
 */
public class MainAbout extends AppCompatActivity implements View.OnClickListener {
    TextView aboutText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_about);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        AHBottomNavigationHelper.SetupBottom(findViewById(R.id.bottom_navigation), this, 2);
        aboutText = findViewById(R.id.about_text);
        aboutText.setTypeface(MainActivity.customFont);
        ShowAbout();
    }

    /**
     * SplashScreen may still be downloading the about page: look again until it is there, or until
     * this screen is gone.
     */
    private void ShowAbout() {
        if (SplashScreen.aboutDC != null) {
            aboutText.setText(Html.fromHtml(SplashScreen.aboutDC));
        } else if (!isDestroyed()) {
            aboutText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ShowAbout();
                }
            }, 500);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_khadamat:
                startActivity(new Intent(this, KhadamatDoctor.class));
                break;
        }
    }
}
