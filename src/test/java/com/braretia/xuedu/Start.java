package com.braretia.xuedu;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the app as its users start it, from the launcher activity, against
 * the API server stand-in; prints the screen that shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        System.out.println("API server stand-in on " + Screens.server().getBaseUrl());
        Activity splash = Screens.launch();
        Screens.waitFor("the splash to route", () -> Screens.dialog() != null || splash.isFinishing());
        Dialog dialog = Screens.dialog();
        View screen = dialog != null ? dialog.getWindow().getDecorView() : Screens.next().getWindow().getDecorView();
        System.out.println("Showing: " + (dialog != null ? dialog.getClass().getSimpleName() : screen.getContext().getClass().getSimpleName()));
        for (String text : Screens.texts(screen)) System.out.println("  " + text);
        Screens.screenshot(screen, new File("target/start.png"));
        System.out.println("Screenshot: target/start.png");
    }
}
