/*
 * Robolectric tests of the four bottom-navigation screens and the screens reached from them. One
 * test visits each tab screen in turn and selects every tab on it. Another reads the about text
 * from SplashScreen.aboutDC and then follows the services list into one service's review. The last
 * checks the contact details and a social link.
 */
package com.example.sajad.doctorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.example.sajad.doctorapp.main.MainAbout;
import com.example.sajad.doctorapp.main.MainActivity;
import com.example.sajad.doctorapp.main.MainContant;
import com.example.sajad.doctorapp.main.MainReserve;
import com.example.sajad.doctorapp.main.SplashScreen;
import com.example.sajad.doctorapp.root.KhadamatDoctor;
import com.example.sajad.doctorapp.root.KhadamatReview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabScreensTest {
    /**
     * Indexed by tab position, so index 2 (MainAbout) is the same number passed to setCurrentItem
     * and to AppRun.tap for that tab.
     */
    private static final Class<?>[] SCREENS = {MainActivity.class, MainReserve.class, MainAbout.class, MainContant.class};

    @Test
    public void eachTabScreenOpensTheOtherThreeAndNotItself() throws Exception {
        Activity screen = AppRun.start();
        // from is the index of the screen currently shown; it advances at the end of each pass by
        // tapping the next tab.
        for (int from = 0; from < 4; from++) {
            for (int to = 0; to < 4; to++) {
                ((AHBottomNavigation) screen.findViewById(R.id.bottom_navigation)).setCurrentItem(to);
                AppRun.idleUntil(() -> true);
                Intent started = shadowOf(screen).getNextStartedActivity();
                // Selecting the screen's own tab must start nothing.
                if (to == from) {
                    assertNull(started);
                } else {
                    assertEquals(SCREENS[to].getName(), started.getComponent().getClassName());
                }
                ((AHBottomNavigation) screen.findViewById(R.id.bottom_navigation)).setCurrentItem(from);
                shadowOf(screen).getNextStartedActivity();
            }
            // The last screen, index 3, has no next one, so the walk ends after 4 × 4 = 16
            // selections.
            if (from < 3) screen = AppRun.tap(screen, from + 1, SCREENS[from + 1].asSubclass(Activity.class));
        }
    }

    @Test
    public void aboutShowsTheAboutPageAndTheServicesOpenTheirReview() throws Exception {
        MainActivity main = AppRun.start();
        AppRun.idleUntil(() -> SplashScreen.khadamatTitle.size() == 3);
        String about = SplashScreen.aboutDC;
        // With aboutDC null, the about screen must open with empty text. After the value is
        // restored, the wait below passes only if the screen later picks it up.
        SplashScreen.aboutDC = null;
        MainAbout screen = AppRun.tap(main, 2, MainAbout.class);
        TextView aboutText = screen.findViewById(R.id.about_text);
        assertEquals("", aboutText.getText().toString());
        SplashScreen.aboutDC = about;
        AppRun.idleUntil(() -> aboutText.getText().toString().contains("بیش از بیست سال"));

        screen.findViewById(R.id.button_khadamat).performClick();
        KhadamatDoctor services = AppRun.open(screen, KhadamatDoctor.class);
        RecyclerView list = services.findViewById(R.id.recycler_khadamat);
        // One row per loaded service title, three in all.
        assertEquals(3, list.getChildCount());
        assertEquals("تست ورزش", AppRun.text(list.getChildAt(2), R.id.text_title));
        list.getChildAt(1).performClick();
        KhadamatReview review = AppRun.open(services, KhadamatReview.class);
        // The toolbar title shows a plain dash, while SplashScreen.khadamatTitle keeps the
        // "&#8211;" entity for this service.
        assertEquals("اکوکاردیوگرافی - اکو", AppRun.text(review.getWindow().getDecorView(), R.id.toolbar_name));
        // The review body is laid out as text, image and text. The image's drawable arrives later,
        // hence the wait before the last text is read.
        LinearLayout lines = review.findViewById(R.id.linearLayout);
        assertEquals("تصویربرداری از قلب با امواج صوتی.", ((TextView) lines.getChildAt(0)).getText().toString().trim());
        AppRun.idleUntil(() -> ((ImageView) lines.getChildAt(1)).getDrawable() != null);
        assertEquals("بدون درد و بدون اشعه.", ((TextView) lines.getChildAt(2)).getText().toString().trim());
    }

    @Test
    public void contactShowsTheSiteDetailsAndItsLinksOpen() throws Exception {
        MainContant screen = AppRun.tap(AppRun.start(), 3, MainContant.class);
        assertEquals("مطب دکتر نمونه", AppRun.text(screen.getWindow().getDecorView(), R.id.text_site_title));
        assertEquals("clinic@example.com", AppRun.text(screen.getWindow().getDecorView(), R.id.text_email));
        assertEquals("021-12345678", AppRun.text(screen.getWindow().getDecorView(), R.id.text_tell));
        assertTrue(((ImageView) screen.findViewById(R.id.image_logo)).getDrawable() != null);
        LinearLayout links = screen.findViewById(R.id.layout_social);
        // Seven social links; child 6 is the Telegram one, and clicking it starts an ACTION_VIEW
        // intent carrying the same address as SplashScreen.telegram.
        assertEquals(7, links.getChildCount());
        links.getChildAt(6).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://t.me/clinic_example", view.getDataString());
    }
}
