/*
 * Boots the app under Robolectric and prints MA's view tree depth-first. Each view gets one line,
 * indented two spaces more per level, with any TextView's text in quotes. It asserts nothing, so
 * it passes whatever the screen holds.
 */
package com.zenrilio.alarmdonttouchmy.phone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (the Application from the manifest, then the launcher MA) and
 * prints what MA's screen shows. Run by the README's start command, not among the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MA ma = Robolectric.buildActivity(MA.class).setup().get();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Screen " + ma.getClass().getSimpleName() + ", title \"" + ma.getTitle() + "\":");
        // android.R.id.content is the frame that holds the inflated layout, so the window decor
        // above it is left out.
        print(ma.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    static void print(View view, String indent) {
        // Button extends TextView, so buttons print their label too.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
