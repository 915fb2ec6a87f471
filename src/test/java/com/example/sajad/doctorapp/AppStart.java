package com.example.sajad.doctorapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.example.sajad.doctorapp.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start (README): runs the app in Robolectric, its host, against the site stand-in from the
 * launcher intent, prints what MainActivity shows and saves a screenshot. Not a test: the plain test
 * run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity main = AppRun.start();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = AppRun.tab(main, i);
            System.out.println("== " + tabs.getTabAt(i).getText());
            List<String> rows = AppRun.rows(tab);
            for (String row : rows) System.out.println("   " + row);
            if (rows.isEmpty()) System.out.println("   " + AppRun.text(tab, R.id.text_empty));
        }
        AppRun.tab(main, 0);
        View screen = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/main-activity.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-activity.png");
    }
}
