/*
 * Loads the site's posts in the background and shows them in a tab pager, with one page for each
 * category name in SplashScreen.catSt. onCreate first fills the shared statics (color, font,
 * Persian calendar handler, today's Shamsi date) that other screens read, then starts
 * DownloadPost. DownloadPost fills posts and postContent in step, and its onPostExecute calls
 * SetupTabs only after that. Each time a page is selected, ShowTab copies that page's titles and
 * contents into the static title and content lists, so those lists always follow the page on
 * screen. MiladiToShamsi rewrites the static datePub in place.
 */
package com.example.sajad.doctorapp.main;

import android.graphics.Typeface;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.example.sajad.doctorapp.R;
import com.example.sajad.doctorapp.javaClass.AHBottomNavigationHelper;
import com.example.sajad.doctorapp.javaClass.FragmentPaper;
import com.example.sajad.doctorapp.javaClass.RecyclerPaper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;

/**
 * Articles tab: one page per category of SplashScreen.catSt, the first holding every post.
 */
public class MainActivity extends AppCompatActivity {

    public static int colorPrimary;
    public static Typeface customFont;
    /**
     * Assigned in onCreate; ReservePayment uses it to name the weekday of daySelect.
     */
    public static PersianCalendarHandler calendarHandler;
    /**
     * Today's Persian date, which ReserveMain compares picked days with.
     */
    public static int shamsiYearIf, shamsiMonthIf, shamsiDayIf;
    /**
     * Set by ReserveMain and RecyclerTime when a day and a time slot are picked.
     */
    public static PersianDate daySelect;
    /**
     * The picked slot's text, such as "8:00", which ReservePayment prints after the date.
     */
    public static String time;
    /**
     * RecyclerPaper puts a Gregorian "yyyy-MM-dd" here and MiladiToShamsi turns it into the Shamsi
     * date it shows.
     */
    public static String datePub;
    /**
     * Index for index the posts of the tab on screen, as PostReview reads them by row position.
     */
    public static ArrayList<String> content = new ArrayList<>(), title = new ArrayList<>();

    /**
     * posts and postContent are parallel lists: postContent.get(i) is the rendered body of
     * posts.get(i). ShowTab depends on their indexes matching.
     */
    List<RecyclerPaper.PaperItem> posts = new ArrayList<>();
    ArrayList<String> postContent = new ArrayList<>();
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        customFont = Typeface.createFromAsset(getAssets(), "irans1.ttf");
        calendarHandler = new PersianCalendarHandler();
        PersianDate today = calendarHandler.getToday();
        // Read once here, so these keep the day on which the activity was created.
        shamsiYearIf = today.getYear();
        shamsiMonthIf = today.getMonth();
        shamsiDayIf = today.getDayOfMonth();

        viewPager = findViewById(R.id.view_pager);
        AHBottomNavigationHelper.SetupBottom(findViewById(R.id.bottom_navigation), this, 0);
        // The pager has no adapter until this task's onPostExecute calls SetupTabs.
        new DownloadPost().execute();
    }

    /**
     * GregorianCalendar months start at 0, hence the minus 1, and ICU's MONTH also starts at 0,
     * hence the plus 1. For example, "2018-03-21" becomes "1397/01/01". Input that does not split
     * into three numeric parts throws.
     */
    public static void MiladiToShamsi() {
        String[] miladi = datePub.split("-");
        Calendar shamsi = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        shamsi.setTime(new GregorianCalendar(Integer.parseInt(miladi[0]), Integer.parseInt(miladi[1]) - 1,
                Integer.parseInt(miladi[2])).getTime());
        datePub = String.format(Locale.US, "%d/%02d/%02d", shamsi.get(Calendar.YEAR),
                shamsi.get(Calendar.MONTH) + 1, shamsi.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Tab 0 holds every post, any other tab the posts whose category is catNum at its index.
     */
    private boolean InTab(int tab, RecyclerPaper.PaperItem post) {
        // catNum is read at the same position that getPageTitle reads in catSt, so the two lists
        // must be in the same order.
        return tab == 0 || post.cat.equals(String.valueOf(SplashScreen.catNum.get(tab)));
    }

    /**
     * Uses the same filter and the same order as getItem, so row i of the visible page matches
     * content.get(i) and title.get(i).
     */
    private void ShowTab(int tab) {
        content.clear();
        title.clear();
        for (int i = 0; i < posts.size(); i++) {
            if (InTab(tab, posts.get(i))) {
                content.add(postContent.get(i));
                title.add(posts.get(i).title);
            }
        }
    }

    private void SetupTabs() {
        // Each page gets its own filtered copy of posts, built by InTab when the pager asks for
        // that page's fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int tab) {
                List<RecyclerPaper.PaperItem> list = new ArrayList<>();
                for (RecyclerPaper.PaperItem post : posts) {
                    if (InTab(tab, post)) list.add(post);
                }
                return new FragmentPaper(list);
            }

            @Override
            public int getCount() {
                // One page per category name; page 0 is the page with every post.
                return SplashScreen.catSt.size();
            }

            @Override
            public CharSequence getPageTitle(int tab) {
                return SplashScreen.catSt.get(tab);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int tab) {
                ShowTab(tab);
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // onPageSelected fires only when the page changes, so the lists for the first page are
        // filled here.
        ShowTab(viewPager.getCurrentItem());
    }

    public class DownloadPost extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Only the first line is read, so the whole JSON array must arrive on a single
                // line.
                InputStream inputStream = new URL(SplashScreen.postURL).openConnection().getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String temp = bufferedReader.readLine();
                bufferedReader.close();
                JSONArray reader = new JSONArray(temp);

                // A missing key throws and ends the loop, but the posts already added are kept.
                // Both add calls come after every field has been read, so posts and postContent
                // stay the same length.
                for (int i = 0; i < reader.length(); i++) {
                    JSONObject post = reader.getJSONObject(i);
                    RecyclerPaper.PaperItem item = new RecyclerPaper.PaperItem();
                    item.title = post.getJSONObject("title").getString("rendered");
                    item.time = post.getString("date");
                    // Only the first category id is used, so a post in several categories appears
                    // under one tab only.
                    item.cat = String.valueOf(post.getJSONArray("categories").getInt(0));
                    item.image = post.getJSONObject("better_featured_image").getString("source_url");
                    postContent.add(post.getJSONObject("content").getString("rendered"));
                    posts.add(item);
                    Log.i("downpost", item.title);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SetupTabs();
        }
    }
}
