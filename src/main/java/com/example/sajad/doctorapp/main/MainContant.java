/*
 * Fills the contact screen from SplashScreen's static site fields and adds one tappable text line
 * for each non-empty social link. Tapping a line opens its link with an ACTION_VIEW intent.
 */
package com.example.sajad.doctorapp.main;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.javaClass.AHBottomNavigationHelper;

/**
 * Contact tab: the site's contact details and its social links, each opening when tapped.
 */
public class MainContant extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_contant);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // 3 is this tab's position; the other tabs pass 0, 1 and 2.
        AHBottomNavigationHelper.SetupBottom(findViewById(R.id.bottom_navigation), this, 3);

        ((ImageView) findViewById(R.id.image_logo)).setImageBitmap(SplashScreen.logoImage);
        ((TextView) findViewById(R.id.text_site_title)).setText(SplashScreen.siteTitle);
        ((TextView) findViewById(R.id.text_site_desc)).setText(SplashScreen.siteDesc);
        ((TextView) findViewById(R.id.text_time)).setText(SplashScreen.time);
        ((TextView) findViewById(R.id.text_tell)).setText(SplashScreen.tell);
        ((TextView) findViewById(R.id.text_address)).setText(SplashScreen.address);
        ((TextView) findViewById(R.id.text_email)).setText(SplashScreen.email);

        LinearLayout socialLayout = findViewById(R.id.layout_social);
        // This array's order is the order the links appear on screen. Null and empty entries are
        // skipped, so an absent profile leaves no gap.
        String[] links = {SplashScreen.facebook, SplashScreen.twitter, SplashScreen.google, SplashScreen.linkedIn,
                SplashScreen.pinterest, SplashScreen.instagram, SplashScreen.telegram};
        // The link is final so the click listener below can capture it.
        for (final String link : links) {
            if (link != null && !link.isEmpty()) {
                TextView linkText = new TextView(this);
                linkText.setText(link);
                linkText.setTextColor(Color.parseColor("#1565C0"));
                // These padding values are in pixels, not dp.
                linkText.setPadding(0, 8, 0, 8);
                linkText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                });
                socialLayout.addView(linkText);
            }
        }
    }
}
