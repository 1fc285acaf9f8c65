/*
 * Shows the end screen: it plays a sound once and animates an image that flies up and to the right
 * while shrinking to half size.
 */
package com.example.philemon.fondation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class thirdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        MediaPlayer sonFusee = MediaPlayer.create(getApplicationContext(),R.raw.fusee);
        ImageView img_animation = (ImageView) findViewById(R.id.imageView);
        // Moves the view 400 px right and 800 px up (negative y) over 5 seconds, with no repeat.
        TranslateAnimation animation = new TranslateAnimation(0f,400f,0f,-800f);
        animation.setDuration(5000);
         //Nombre de repétitions
        animation.setRepeatCount(0);
        // These property animators shrink the view to half size in 1 second, running alongside the
        // 5-second translation.
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(img_animation, "scaleX", 0.5f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(img_animation, "scaleY", 0.5f);
        scaleDownX.setDuration(1000);
        scaleDownY.setDuration(1000);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleDownX).with(scaleDownY);
        scaleDown.start();
        // Releases the MediaPlayer when playback ends, since only this local variable refers to
        // it.
        sonFusee.setOnCompletionListener(MediaPlayer::release);
        sonFusee.start();
        img_animation.startAnimation(animation);
        scaleDown.start();
    }
}
