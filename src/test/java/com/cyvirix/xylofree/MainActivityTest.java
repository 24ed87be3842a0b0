/*
 * Robolectric tests start MainActivity, touch its five bars and read its SoundPool's shadow to
 * check which raw sound each press played.
 */
package com.cyvirix.xylofree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	/**
	 * Reads the activity's private sPool by reflection; JUnit makes a new test instance per
	 * method, so each test gets a fresh activity and pool.
	 */
	private final ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "sPool"));

	private View bar(int bar) {
		return activity.findViewById(activity.getResources().getIdentifier("but" + bar, "id", activity.getPackageName()));
	}

	/**
	 * Sound resources are named w<wave>p<bar>, so wave 2 on bar 4 looks up w2p4.
	 */
	private int sound(int wave, int bar) {
		return activity.getResources().getIdentifier("w" + wave + "p" + bar, "raw", activity.getPackageName());
	}

	private static MotionEvent event(int action) {
		return MotionEvent.obtain(0, 0, action, 0, 0, 0);
	}

	@Test
	public void launchShowsBarsAndAdAndSetsVolumeStream() {
		for (int bar = 1; bar <= 5; bar++) {
			assertTrue(bar(bar).isShown());
		}
		assertTrue(activity.findViewById(R.id.adView).isShown());
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
	}

	@Test
	public void pressesPlayEachWaveInTurnThenWrap() {
		int[] bars = {3, 1, 5, 2, 4, 1};
		for (int press = 0; press < bars.length; press++) {
			bar(bars[press]).dispatchTouchEvent(event(MotionEvent.ACTION_DOWN));
			// The wave advances once per press, whatever the bar: the sixth press (index 5) gives
			// 5 % 5 + 1 = 1, so bar 1 plays w1p1.
			assertTrue(pool.wasResourcePlayed(sound(press % 5 + 1, bars[press])));
			// Clearing makes the next check see only that press's sound.
			pool.clearPlayed();
		}
	}

	@Test
	public void moveAndReleasePlayNothingAndTouchStaysUnconsumed() {
		assertFalse(activity.onTouch(bar(2), event(MotionEvent.ACTION_MOVE)));
		assertFalse(activity.onTouch(bar(2), event(MotionEvent.ACTION_UP)));
		for (int wave = 1; wave <= 5; wave++) {
			for (int bar = 1; bar <= 5; bar++) {
				assertFalse(pool.wasResourcePlayed(sound(wave, bar)));
			}
		}
		// The first DOWN after a move and a release still plays wave 1, so those actions did not
		// advance the wave.
		assertFalse(activity.onTouch(bar(2), event(MotionEvent.ACTION_DOWN)));
		assertTrue(pool.wasResourcePlayed(sound(1, 2)));
	}
}
