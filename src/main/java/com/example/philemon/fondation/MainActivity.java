/*
 * Collects the two player names typed on the start screen and passes them to the game screen.
 * sendMessage is a click handler that takes the pressed View, reads both fields and starts
 * secondActivity with the two names as intent extras.
 */
package com.example.philemon.fondation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class MainActivity extends Activity {
    /**
     * These keys must equal the ones secondActivity reads, or the game screen gets null names.
     */
    public final static String EXTRA_MESSAGE1 = "NomJoueur1";
    public final static String EXTRA_MESSAGE2 = "NomJoueur2";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

    }

    public void sendMessage(View view) {
        Intent intent = new Intent(this, secondActivity.class);
        EditText editTextNom1 = (EditText) findViewById(R.id.editTextNom1);
        EditText editTextNom2 = (EditText) findViewById(R.id.editTextNom2);
        String nomJoueur1 = editTextNom1.getText().toString();
        String nomJoueur2 = editTextNom2.getText().toString();
        intent.putExtra(EXTRA_MESSAGE1, nomJoueur1);
        intent.putExtra(EXTRA_MESSAGE2, nomJoueur2);
        startActivity(intent);

    }

}
