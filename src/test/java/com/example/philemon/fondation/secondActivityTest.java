/*
 * Drives the battle screen, secondActivity, started directly with the names Alice and Bob. The
 * tests click its four move buttons and read the PV and Mana labels back as numbers. Each test
 * gets a fresh activity from the @Before method. Random damage and mana are checked against
 * ranges. The two end-of-game tests replace the activity's Random fields with fixed ones, then
 * alternate Opérateur moves until the end screen is started.
 */
package com.example.philemon.fondation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class secondActivityTest {
    private secondActivity activity;

    @Before
    public void startWithTwoNames() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), secondActivity.class)
                .putExtra(MainActivity.EXTRA_MESSAGE1, "Alice")
                .putExtra(MainActivity.EXTRA_MESSAGE2, "Bob");
        activity = Robolectric.buildActivity(secondActivity.class, intent).setup().get();
    }

    @Test
    public void showsBothNamesWithTheirStartingFigures() {
        assertEquals("Alice", text(R.id.joueur1));
        assertEquals("Bob", text(R.id.joueur2));
        assertArrayEquals(new String[] {"PV : 20", "Mana : 50", "PV : 20", "Mana : 50"}, figures());
    }

    @Test
    public void operatorHitsTheOtherSpendsManaAndPassesTheTurn() {
        // Alice plays first. Her Opérateur leaves Bob's PV, which start at 20, between 14 and 17,
        // so a hit takes 3 to 6. It leaves her own mana, which starts at 50, between 36 and 40, a
        // cost of 10 to 14.
        press(R.id.operateurJoueur1);
        assertBetween(14, 17, value(R.id.textView4));
        assertBetween(36, 40, value(R.id.textView3));
        press(R.id.operateurJoueur2);
        assertBetween(14, 18, value(R.id.textView2));
        assertBetween(36, 40, value(R.id.textView5));
    }

    @Test
    public void mentalisteHitsTheOtherGainsManaAndPassesTheTurn() {
        // Mentaliste costs Bob 1 or 2 PV (20 to 18..19) and gives Alice 3 to 5 mana (50 to
        // 53..55).
        press(R.id.mentalisteJoueur1);
        assertBetween(18, 19, value(R.id.textView4));
        assertBetween(53, 55, value(R.id.textView3));
        press(R.id.mentalisteJoueur2);
        assertBetween(18, 19, value(R.id.textView2));
        assertBetween(53, 55, value(R.id.textView5));
    }

    @Test
    public void moveOutOfTurnNamesThePlayerToPlayAndChangesNothing() {
        // Only the toast may change on a move out of turn. Comparing the full figures before and
        // after shows that neither PV nor mana moved.
        String[] before = figures();
        press(R.id.operateurJoueur2);
        assertEquals("C'est à Alice de jouer.", ShadowToast.getTextOfLatestToast());
        press(R.id.mentalisteJoueur2);
        assertEquals("C'est à Alice de jouer.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(before, figures());

        // This legal move passes the turn to Bob. The snapshot is taken after it, so only the
        // refused moves that follow are compared.
        press(R.id.operateurJoueur1);
        before = figures();
        press(R.id.operateurJoueur1);
        assertEquals("C'est à Bob de jouer.", ShadowToast.getTextOfLatestToast());
        press(R.id.mentalisteJoueur1);
        assertEquals("C'est à Bob de jouer.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(before, figures());
    }

    @Test
    public void playerOneWinsOnceWhenHisLastHitAlsoSpendsHisLastMana() {
        // With both draws at their highest, the asserts require exactly one end screen, the toast
        // naming Alice as winner, and the battle screen finishing.
        activity.rAttaqueOperateur = always(true);
        activity.manaOperateur = always(true);
        assertEquals(thirdActivity.class.getName(), playOperatorsUntilAnEnd().getComponent().getClassName());
        assertEquals("Gagné Alice", ShadowToast.getTextOfLatestToast());
        // The first intent was already popped above, so null here means no second end screen was
        // started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playerTwoWinsWhenPlayerOneHasNoManaLeft() {
        // With both draws at their lowest, the game is expected to end on Alice's mana running
        // out, and the toast names Bob as the winner.
        activity.rAttaqueOperateur = always(false);
        activity.manaOperateur = always(false);
        assertEquals(thirdActivity.class.getName(), playOperatorsUntilAnEnd().getComponent().getClassName());
        assertEquals("Vous n'avez plus de mana. Bob a gagné.", ShadowToast.getTextOfLatestToast());
    }

    /** Both players play Opérateur in turn until the end screen is started. */
    private Intent playOperatorsUntilAnEnd() {
        // Peeking leaves the queued intent in place for the return below. Even moves are Alice's,
        // which matches the turn order. The cap of 20 stops the loop, and the method then returns
        // null if no end screen was started.
        for (int move = 0; move < 20 && shadowOf(activity).peekNextStartedActivity() == null; move++) {
            press(move % 2 == 0 ? R.id.operateurJoueur1 : R.id.operateurJoueur2);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A Random that always draws its highest or its lowest value. */
    private static Random always(boolean highest) {
        return new Random() {
            @Override
            public int nextInt(int bound) {
                // Only nextInt(int) is overridden. With bound 4 it returns 3 when highest and 0
                // otherwise.
                return highest ? bound - 1 : 0;
            }
        };
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String[] figures() {
        // The order is Alice's PV, Alice's mana, Bob's PV, Bob's mana, as the first test's
        // expected array shows.
        return new String[] {text(R.id.textView2), text(R.id.textView3), text(R.id.textView4), text(R.id.textView5)};
    }

    private int value(int id) {
        // "PV : 17" splits on " : " into "PV" and "17", which gives 17.
        return Integer.parseInt(text(id).split(" : ")[1]);
    }

    private static void assertBetween(int low, int high, int value) {
        // The message reads, for example, "13 not in 14..17".
        assertTrue(value + " not in " + low + ".." + high, low <= value && value <= high);
    }
}
