/*
 * Robolectric tests of the splash screen and the static fields it fills. The first test starts it
 * twice in one process, because the fields outlive each activity instance. It checks that the site
 * data arrives on the first start and that the second start leaves the lists at the same length.
 * The second test starts it with no network and checks the toast, that no screen opens, and the
 * back behaviour.
 */
package com.example.sajad.doctorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import com.example.sajad.doctorapp.main.MainActivity;
import com.example.sajad.doctorapp.main.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void startFillsTheSiteDataAndOpensMainActivity() throws Exception {
        SplashScreen splash = AppRun.launch();
        AppRun.open(splash, MainActivity.class);
        // Waits for the services list to reach its three titles before the other fields are read.
        AppRun.idleUntil(() -> SplashScreen.khadamatTitle.size() == 3);

        assertEquals("مطب دکتر نمونه", SplashScreen.siteTitle);
        assertEquals("021-12345678", SplashScreen.tell);
        // Compared after trim, so whitespace around the address in the source data does not
        // matter.
        assertEquals("تهران، خیابان نمونه، پلاک ۱", SplashScreen.address.trim());
        assertEquals("https://t.me/clinic_example", SplashScreen.telegram);
        assertNotNull(SplashScreen.logoImage);
        assertEquals(Arrays.asList(0, 2, 3, 5), SplashScreen.catNum);
        assertEquals("همه مقالات", SplashScreen.catSt.get(0));
        assertTrue(SplashScreen.aboutDC.contains("متخصص قلب و عروق"));
        // The stored title keeps the "&#8211;" entity as it came.
        assertEquals("اکوکاردیوگرافی &#8211; اکو", SplashScreen.khadamatTitle.get(1));

        SplashScreen again = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AppRun.open(again, MainActivity.class);
        // A rerun must not add a second copy of the category numbers to the static list.
        assertEquals(Arrays.asList(0, 2, 3, 5), SplashScreen.catNum);
        // A second start in the same process: wait for its about-page task, then its services task.
        for (int task = 0; task < 2; task++) {
            FutureTask<Void> mark = new FutureTask<>(() -> null);
            // The serial executor runs tasks in submission order, so the no-op marker is done only
            // after every task queued before it. One marker covers only tasks already queued when
            // it was posted.
            AsyncTask.SERIAL_EXECUTOR.execute(mark);
            AppRun.idleUntil(mark::isDone);
        }
        // Still three after the second run's services task, so that task did not append
        // duplicates.
        assertEquals(3, SplashScreen.khadamatTitle.size());
    }

    @Test
    public void withoutNetworkItAsksToConnectAndOpensNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity check sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreen splash = AppRun.launch();
        AppRun.idleUntil(() -> true);

        assertEquals("لطفا به اینترنت متصل شوید و دوباره امتحان کنید", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(SplashScreen.catSt.isEmpty());
        splash.onBackPressed();
        // Back only asks the activity to finish; nothing drives it through onDestroy here.
        assertTrue(splash.isFinishing());
        assertFalse(splash.isDestroyed());
    }
}
