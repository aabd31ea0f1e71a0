/*
 * Prints the launched main activity's screen as text. After Robolectric builds and sets up the
 * activity, print walks the view tree depth first from the window's decor view. It writes each
 * TextView with its text and, when set, its hint, indented two more spaces per level.
 */
package com.telvato.sosyalmedyapp.example;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the launcher with Robolectric as its Android host and prints what its screen
 * shows. Run with: mvn test -Dtest=LauncherExample
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {
    @Test
    public void printScreen() {
        MainActivityNewUi activity = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        System.out.println("Screen of " + activity.getTitle() + ":");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Buttons and EditTexts are TextView subclasses, so they print too, and the simple class
        // name tells them apart.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
        }
        // The ViewGroup check is part of the loop condition, so leaf views end the recursion
        // without a separate branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
