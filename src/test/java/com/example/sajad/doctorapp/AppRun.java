package com.example.sajad.doctorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import com.example.sajad.doctorapp.main.MainActivity;
import com.example.sajad.doctorapp.main.SplashScreen;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import site.SiteServer;

/** Runs the app in Robolectric against the site stand-in, as the tests and the start do. */
public class AppRun {
    private static SiteServer site;

    /** Starts the site stand-in once and points SplashScreen's URL fields at it, as a fresh process. */
    public static void pointAtSite() throws IOException {
        if (site == null) site = new SiteServer();
        String drweb = site.address + "/drweb/";
        SplashScreen.ContURL = drweb + "drinfo/";
        SplashScreen.catURL = drweb + "wp-json/wp/v2/categories";
        SplashScreen.pageURL = drweb + "wp-json/wp/v2/pages";
        SplashScreen.serviceURL = drweb + "wp-json/wp/v2/service";
        SplashScreen.postURL = drweb + "wp-json/wp/v2/posts";
        SplashScreen.catNum.clear();
        SplashScreen.catSt.clear();
        SplashScreen.khadamatTitle.clear();
        SplashScreen.khadamatContent.clear();
        SplashScreen.aboutDC = null;
    }

    /** Runs the main looper, clock and frames included, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits for the activity that `from` starts, checks its class and brings it up. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next[0]).setup().get();
        idleUntil(() -> true);
        return activity;
    }

    /** Picks a tab on the bottom bar and brings up the screen it opens. */
    public static <T extends Activity> T tap(Activity screen, int tab, Class<T> opens) {
        ((AHBottomNavigation) screen.findViewById(R.id.bottom_navigation)).setCurrentItem(tab);
        return open(screen, opens);
    }

    /** SplashScreen from the manifest's launcher intent. */
    public static SplashScreen launch() throws IOException {
        pointAtSite();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
    }

    /** The start up to MainActivity, once its posts are on screen. */
    public static MainActivity start() throws IOException {
        MainActivity main = open(launch(), MainActivity.class);
        idleUntil(() -> ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter() != null);
        return main;
    }

    /** The list of the given tab, picked on the tab bar. */
    public static View tab(MainActivity main, int tab) {
        ((android.support.design.widget.TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        String tag = "android:switcher:" + R.id.view_pager + ":" + tab;
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Each row of a tab's list as "title | date | category". */
    public static List<String> rows(View tab) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.title_text) + " | " + text(row, R.id.date_text) + " | " + text(row, R.id.cat_text));
        }
        return rows;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
