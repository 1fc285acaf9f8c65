/*
 * Checks, under Robolectric, that the app's launch intent opens MainActivity and that pressing its
 * button with two typed names starts secondActivity carrying both names as extras. The activity is
 * built from that launch intent, both EditTexts are filled, the button is clicked, and the
 * recorded intent is read back without running the next screen.
 */
package com.example.philemon.fondation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void buttonStartsTheBattleWithBothNames() {
        Context context = RuntimeEnvironment.getApplication();
        // Going through the package manager tests the manifest's launcher entry, not only that
        // MainActivity can be built.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        ((EditText) activity.findViewById(R.id.editTextNom1)).setText("Alice");
        ((EditText) activity.findViewById(R.id.editTextNom2)).setText("Bob");
        activity.findViewById(R.id.button).performClick();

        // Robolectric records each startActivity call instead of launching it, and this pops the
        // oldest recorded intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(secondActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Alice", started.getStringExtra(MainActivity.EXTRA_MESSAGE1));
        assertEquals("Bob", started.getStringExtra(MainActivity.EXTRA_MESSAGE2));
    }
}
