/*
 * Runs a two-player, turn-based duel in which each player has hit points and mana. Four click
 * handlers let the player whose turn it is use an attack that lowers the opponent's hit points and
 * changes their own mana. onCreate reads the two names from the launching intent and shows the
 * starting values. Each move updates the fields, refreshes the matching TextViews, calls
 * condition() to check for a winner and then hands the turn over. When condition() finds a loser,
 * gagne() replaces this screen with the end screen.
 */
package com.example.philemon.fondation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class secondActivity extends Activity {

    /**
     * These are the same key strings as in MainActivity. A mismatch leaves nomJoueur1 and
     * nomJoueur2 null, and string concatenation then shows "null" in the toasts.
     */
    public final static String EXTRA_MESSAGE1 = "NomJoueur1";
    public final static String EXTRA_MESSAGE2 = "NomJoueur2";
    int pointDeVieJ1 = 20;
    int manaJ1 = 50;
    int pointDeVieJ2 = 20;
    int manaJ2 = 50;
    String nomJoueur1;
    String nomJoueur2;
    /**
     * Exactly one of the two flags is true at a time, and player 1 moves first. Every accepted
     * move sets the flags to opposite values, and each handler checks both of them.
     */
    boolean tourDejeu1 = true;
    boolean tourDejeu2 = false;
    Random rAttaqueOperateur = new Random();
    Random manaOperateur = new Random();
    Random rAttaqueMentaliste = new Random();
    Random manaMentaliste = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        Intent intent = getIntent();
        TextView joueur1 = (TextView) findViewById(R.id.joueur1);
        TextView joueur2 = (TextView) findViewById(R.id.joueur2);
        nomJoueur1 = intent.getStringExtra(EXTRA_MESSAGE1);
        nomJoueur2 = intent.getStringExtra(EXTRA_MESSAGE2);
        joueur1.setText(nomJoueur1);
        joueur2.setText(nomJoueur2);
        // The ids map as follows: textView2 is player 1's hit points, textView3 is player 1's
        // mana, textView4 is player 2's hit points and textView5 is player 2's mana. The move
        // handlers write to the same ids.
        TextView pointDeVieJoueur1 = (TextView) findViewById(R.id.textView2);
        TextView manaJoueur1 = (TextView) findViewById(R.id.textView3);
        TextView pointDeVieJoueur2 = (TextView) findViewById(R.id.textView4);
        TextView manaJoueur2 = (TextView) findViewById(R.id.textView5);
        pointDeVieJoueur1.setText("PV : " + pointDeVieJ1);
        manaJoueur1.setText("Mana : " + manaJ1);
        pointDeVieJoueur2.setText("PV : " + pointDeVieJ2);
        manaJoueur2.setText("Mana : " + manaJ2);
    }

    public void operateurJoueur1(View view) {

        if (tourDejeu1 && !tourDejeu2) {

            // nextInt(4) yields 0 to 3, so this hit takes 3 to 6 hit points from player 2. From
            // 20, a roll of 6 leaves 14.
            int attaqueOperateur = rAttaqueOperateur.nextInt(4) + 3;
            pointDeVieJ2 = pointDeVieJ2 - attaqueOperateur;
            TextView pointDeVieJoueur2 = (TextView) findViewById(R.id.textView4);
            pointDeVieJoueur2.setText("PV : " + pointDeVieJ2);

            // nextInt(5)+10 spends 10 to 14 mana. Starting at 50, four moves costing 14 each reach
            // -6, and condition() then ends the game.
            int ManaOperateur = manaOperateur.nextInt(5) + 10;
            manaJ1 = manaJ1 - ManaOperateur;
            TextView manaJoueur1 = (TextView) findViewById(R.id.textView3);
            manaJoueur1.setText("Mana : " + manaJ1);
            // The winner check runs before the turn flags flip, so it sees both values this move
            // just changed.
            condition();
            tourDejeu1 = false;
            tourDejeu2 = true;
        } else {
            Context context = getApplicationContext();
            CharSequence text = "C'est à " + nomJoueur2 + " de jouer.";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
    }

    public void operateurJoueur2(View view) {
        if (tourDejeu2 && !tourDejeu1) {
            // Player 2's operator hit uses nextInt(5)+2, so it ranges from 2 to 6, while player
            // 1's ranges from 3 to 6.
            int attaqueOperateur = rAttaqueOperateur.nextInt(5) + 2;
            pointDeVieJ1 = pointDeVieJ1 - attaqueOperateur;
            TextView pointDeVieJoueur1 = (TextView) findViewById(R.id.textView2);
            pointDeVieJoueur1.setText("PV : " + pointDeVieJ1);

            int ManaOperateur = manaOperateur.nextInt(5) + 10;
            manaJ2 = manaJ2 - ManaOperateur;
            TextView manaJoueur2 = (TextView) findViewById(R.id.textView5);
            manaJoueur2.setText("Mana : " + manaJ2);
            condition();
            tourDejeu1 = true;
            tourDejeu2 = false;
        } else {
            Context context = getApplicationContext();
            CharSequence text = "C'est à " + nomJoueur1 + " de jouer.";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
    }

    public void mentalisteJoueur1(View view) {
        if (tourDejeu1 && !tourDejeu2) {
            // The mentalist move deals only 1 or 2 damage but adds 3 to 5 mana, so it is the only
            // way to regain mana. Mana has no upper cap.
            int attaqueMentaliste = rAttaqueMentaliste.nextInt(2) + 1;
            pointDeVieJ2 = pointDeVieJ2 - attaqueMentaliste;
            TextView pointDeVieJoueur2 = (TextView) findViewById(R.id.textView4);
            pointDeVieJoueur2.setText("PV : " + pointDeVieJ2);

            int ManaMentaliste = manaMentaliste.nextInt(3) + 3;
            manaJ1 = manaJ1 + ManaMentaliste;
            TextView manaJoueur1 = (TextView) findViewById(R.id.textView3);
            manaJoueur1.setText("Mana : " + manaJ1);
            condition();
            tourDejeu1 = false;
            tourDejeu2 = true;
        } else {
            Context context = getApplicationContext();
            CharSequence text = "C'est à " + nomJoueur2 + " de jouer.";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }

    }

    public void mentalisteJoueur2(View view) {
        if (tourDejeu2 && !tourDejeu1) {
            // This mirrors mentalisteJoueur1 with the players swapped: the same 1 to 2 damage and
            // 3 to 5 mana gain.
            int attaqueMentaliste = rAttaqueMentaliste.nextInt(2) + 1;
            pointDeVieJ1 = pointDeVieJ1 - attaqueMentaliste;
            TextView pointDeVieJoueur1 = (TextView) findViewById(R.id.textView2);
            pointDeVieJoueur1.setText("PV : " + pointDeVieJ1);

            int ManaMentaliste = manaMentaliste.nextInt(3) + 3;
            manaJ2 = manaJ2 + ManaMentaliste;
            TextView manaJoueur2 = (TextView) findViewById(R.id.textView5);
            manaJoueur2.setText("Mana : " + manaJ2);
            condition();
            tourDejeu1 = true;
            tourDejeu2 = false;
        } else {
            Context context = getApplicationContext();
            CharSequence text = "C'est à " + nomJoueur1 + " de jouer.";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        }
    }

    /**
     * Only the first check that holds ends the game, and a value of exactly zero counts as a loss
     * because of <=.
     */
    public void condition() {
        // Hit points are checked before mana. If an operator move both kills the opponent and
        // empties the mover's mana, the mover still wins. For example, player 1 at 12 mana pays 13
        // while player 2 drops to 0, and player 1 wins.
        if (pointDeVieJ2 <= 0) {
            Context context = getApplicationContext();
            CharSequence text = "Gagné " + nomJoueur1;
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            gagne();
        } else if (pointDeVieJ1 <= 0) {
            Context context = getApplicationContext();
            CharSequence text = "Gagné " + nomJoueur2;
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            gagne();
        }
        else if (manaJ1 <= 0) {
            Context context = getApplicationContext();
            CharSequence text = "Vous n'avez plus de mana. " + nomJoueur2 + " a gagné.";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            gagne();
        } else if (manaJ2 <= 0) {
            Context context = getApplicationContext();
            CharSequence text = "Vous n'avez plus de mana. " + nomJoueur1 + " a gagné.";
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            gagne();
        }
    }

    /**
     * Opens the end screen with no extras and closes the finished game, so back leads to the name
     * form.
     */
    public void gagne() {
        Intent intent = new Intent(this, thirdActivity.class);
        startActivity(intent);
        finish();
    }


}
