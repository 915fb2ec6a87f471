/*
 * Robolectric tests of the articles tab, driven through AppRun: the tab list, filtering by
 * category, an empty category and opening a post, plus direct checks of MiladiToShamsi and
 * RecyclerPaper.CategoryMapping. The expected titles, dates and counts are those of the posts the
 * site returns.
 */
package com.example.sajad.doctorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sajad.doctorapp.javaClass.RecyclerPaper;
import com.example.sajad.doctorapp.main.MainActivity;
import com.example.sajad.doctorapp.main.SplashScreen;
import com.example.sajad.doctorapp.root.PostReview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Test
    public void tabsListThePostsOfTheirCategoryAndARowOpensItsPost() throws Exception {
        MainActivity main = AppRun.start();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Four tabs: the all-posts page plus three category pages.
        assertEquals(4, tabs.getTabCount());
        assertEquals("اخبار مطب", tabs.getTabAt(3).getText());

        View all = AppRun.tab(main, 0);
        // Rows keep the served order, and their dates are already in Shamsi form.
        assertEquals(Arrays.asList(
                "تغذیه سالم در نوروز | 1397/01/01 | تغذیه",
                "فشار خون بالا - علائم و درمان | 1396/12/13 | قلب و عروق",
                "ورزش و سلامت قلب | 1396/11/21 | قلب و عروق"), AppRun.rows(all));
        RecyclerView allList = all.findViewById(R.id.recycler_view);
        // The row image loads asynchronously, so the test waits for a drawable instead of checking
        // it at once.
        AppRun.idleUntil(() -> ((ImageView) allList.getChildAt(0).findViewById(R.id.image_view)).getDrawable() != null);

        View heart = AppRun.tab(main, 1);
        assertEquals(2, AppRun.rows(heart).size());
        View news = AppRun.tab(main, 3);
        // A category with no posts shows the empty text and hides the list.
        assertEquals(View.VISIBLE, news.findViewById(R.id.text_empty).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.recycler_view).getVisibility());

        // Selecting the tab again makes ShowTab refill content and title for it; without this, the
        // lists would still hold the empty news tab. Row 1 is the second heart post, "ورزش و سلامت
        // قلب".
        heart = AppRun.tab(main, 1);
        ((RecyclerView) heart.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        PostReview review = AppRun.open(main, PostReview.class);
        assertEquals("ورزش و سلامت قلب", AppRun.text(review.getWindow().getDecorView(), R.id.toolbar_name));
        LinearLayout lines = review.findViewById(R.id.linearLayout);
        // The post body is laid out as text, then image, then caption.
        assertEquals(3, lines.getChildCount());
        assertEquals("روزی سی دقیقه پیاده‌روی برای قلب مفید است.", ((TextView) lines.getChildAt(0)).getText().toString().trim());
        assertTrue(lines.getChildAt(1) instanceof ImageView);
        AppRun.idleUntil(() -> ((ImageView) lines.getChildAt(1)).getDrawable() != null);
        assertEquals("عکس: IMG_2041", ((TextView) lines.getChildAt(2)).getText().toString().trim());
    }

    @Test
    public void miladiToShamsiCrossesTheYearBoundary() {
        // 20 March 2018 is the last day of 1396, and 21 March is the first day of 1397, so the
        // year, month and day all change across these two calls.
        MainActivity.datePub = "2018-03-20";
        MainActivity.MiladiToShamsi();
        assertEquals("1396/12/29", MainActivity.datePub);
        MainActivity.datePub = "2018-03-21";
        MainActivity.MiladiToShamsi();
        assertEquals("1397/01/01", MainActivity.datePub);
    }

    @Test
    public void categoryMappingNamesAKnownIdAndLeavesAnUnknownOneBlank() {
        SplashScreen.catNum.clear();
        SplashScreen.catSt.clear();
        // Index 2 pairs id 3 with "تغذیه". Id 9 is absent from catNum, so it maps to an empty
        // string.
        SplashScreen.catNum.addAll(Arrays.asList(0, 2, 3));
        SplashScreen.catSt.addAll(Arrays.asList("همه مقالات", "قلب و عروق", "تغذیه"));
        assertEquals("تغذیه", RecyclerPaper.CategoryMapping("3"));
        assertEquals("", RecyclerPaper.CategoryMapping("9"));
    }
}
