/*
 * Checks that the end screen, thirdActivity, plays a sound as soon as it is created and animates
 * its rocket image for five seconds, ending at half size. A create listener collects every
 * MediaPlayer that gets built, so the first one can be asked whether it is playing. The controller
 * then runs the remaining lifecycle steps, and after them the animation must be over.
 */
package com.example.philemon.fondation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class thirdActivityTest {
    @Test
    public void playsTheRocketSoundAndFliesTheShrinkingRocket() {
        Context context = RuntimeEnvironment.getApplication();
        // The host's part: Robolectric decodes no sound, so it is told what R.raw.fusee holds.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.fusee),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // The listener is registered before the activity is built, so a player made during create
        // is captured.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        ActivityController<thirdActivity> controller =
                Robolectric.buildActivity(thirdActivity.class, new Intent(context, thirdActivity.class)).create();
        // Index 0 is the first player created, and this fails if create made none.
        assertTrue(players.get(0).isPlaying());
        ImageView rocket = controller.get().findViewById(R.id.imageView);
        Animation flight = rocket.getAnimation();
        // The rocket's animation lasts the same 5000 ms the sound was declared to last.
        assertEquals(5000, flight.getDuration());

        // Once shown, the host draws frames until the animations are over.
        controller.start().resume().visible();
        assertTrue(flight.hasEnded());
        // The zero tolerance demands exactly half size on each axis once the animation has ended.
        assertEquals(0.5f, rocket.getScaleX(), 0f);
        assertEquals(0.5f, rocket.getScaleY(), 0f);
    }
}
