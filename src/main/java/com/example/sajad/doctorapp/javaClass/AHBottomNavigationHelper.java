/*
 * Builds a four-tab bottom navigation bar and sends tab taps to the matching screens. SetupBottom
 * adds the items, selects the tab index the caller passes, styles the bar from MainActivity's
 * static colorPrimary and customFont, then installs a tap listener. The static chechBottom holds
 * the current tab index between calls, and the listener checks it so that tapping the tab already
 * marked current starts no activity.
 */
package com.example.sajad.doctorapp.javaClass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.main.MainAbout;
import com.example.sajad.doctorapp.main.MainActivity;
import com.example.sajad.doctorapp.main.MainContant;
import com.example.sajad.doctorapp.main.MainReserve;

public class AHBottomNavigationHelper {

    /**
     * Shared by every bar built through SetupBottom; each call overwrites it, so the screen that
     * called SetupBottom last decides which tab the listener treats as current.
     */
    public static int chechBottom = 0;

    //SetupBottomNavigation
    public static void SetupBottom(AHBottomNavigation bottom, final Context context, int checkBottom) {
        //values variable
        chechBottom = checkBottom;
        // Create items
        AHBottomNavigationItem f1 = new AHBottomNavigationItem("مقالات ", R.mipmap.ic_paper);
        AHBottomNavigationItem f2 = new AHBottomNavigationItem("رزرو", R.mipmap.ic_reserve_white);
        AHBottomNavigationItem f3 = new AHBottomNavigationItem("درباره دکتر", R.mipmap.ic_info_doctor_white);
        AHBottomNavigationItem f4 = new AHBottomNavigationItem("تماس با دکتر", R.mipmap.ic_call_white);
        // Add items
        bottom.addItem(f1);
        // The order of addItem calls fixes the indexes the listener switches on: f1 is index 0, f2
        // is 1, f3 is 2 and f4 is 3.
        bottom.addItem(f2);
        bottom.addItem(f3);
        bottom.addItem(f4);
        // Set current item, title state and colors
        bottom.setCurrentItem(chechBottom);
        bottom.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // The color and typeface are read from MainActivity's static fields at this moment, so
        // they must already be set when SetupBottom is called.
        bottom.setDefaultBackgroundColor(MainActivity.colorPrimary);
        bottom.setAccentColor(Color.parseColor("#263238"));
        bottom.setInactiveColor(Color.parseColor("#ffffff"));
        //Set Font
        bottom.setTitleTypeface(MainActivity.customFont);

        // Set listeners
        bottom.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // For example, with chechBottom at 1, tapping index 3 starts MainContant and sets
                // chechBottom to 3, while tapping index 1 again starts nothing.
                switch (position) {
                    case 0:{
                        if(chechBottom!=0)
                        {
                            context.startActivity(new Intent(context, MainActivity.class));
                            chechBottom=0;
                        }
                    }break;
                    case 1: {
                        if(chechBottom!=1)
                        {
                            context.startActivity(new Intent(context, MainReserve.class));
                            chechBottom=1;
                        }
                    }break;
                    case 2: {
                        if (chechBottom != 2) {
                            context.startActivity(new Intent(context, MainAbout.class));
                        }
                        chechBottom = 2;
                    }break;

                    case 3:
                    {
                        if(chechBottom!=3)
                        {
                            context.startActivity(new Intent(context, MainContant.class));
                            chechBottom=3;
                        }
                    }break;
                }
                // Returning true accepts the selection in AHBottomNavigation even when no screen
                // was started.
                return true;
            }
        });
    }
}
