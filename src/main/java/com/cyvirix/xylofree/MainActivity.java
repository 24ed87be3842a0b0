/*
 * Plays one of 25 sound clips from five buttons, loading all of them into a SoundPool keyed 1 to
 * 25 in onCreate. Each touch-down on a button goes through onTouch to myClickHandler, which
 * advances a shared wave counter and combines it with the button number to pick the clip. The pool
 * is released in onDestroy.
 */
package com.cyvirix.xylofree;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class MainActivity extends Activity implements View.OnTouchListener {

	private SoundPool sPool;
	private HashMap<Integer, Integer> sMap;
	/**
	 * waveIndex starts at 0 so the first press moves it to 1; buttonIndex keeps its last value
	 * when a view id matches no case.
	 */
	private int sNumber, buttonIndex = 0, waveIndex = 0;
	int W1P1 = 1, W1P2 = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Look up the AdView as a resource and load a request.
		AdView adView = this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());

		//sets the device volume control to volume of the app
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		//creates the SoundPool and the sound id map
		sPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
		// Keys are clip numbers 1 to 25 and values are the sound ids returned by load; clip n
		// belongs to wave (n-1)/5+1 and button (n-1)%5+1.
		sMap = new HashMap<Integer, Integer>();

		//Loads the sound files
		sMap.put(1, sPool.load(this, R.raw.w1p1, 1));
		sMap.put(2, sPool.load(this, R.raw.w1p2, 1));
		sMap.put(3, sPool.load(this, R.raw.w1p3, 1));
		sMap.put(4, sPool.load(this, R.raw.w1p4, 1));
		sMap.put(5, sPool.load(this, R.raw.w1p5, 1));
		sMap.put(6, sPool.load(this, R.raw.w2p1, 1));
		sMap.put(7, sPool.load(this, R.raw.w2p2, 1));
		sMap.put(8, sPool.load(this, R.raw.w2p3, 1));
		sMap.put(9, sPool.load(this, R.raw.w2p4, 1));
		sMap.put(10, sPool.load(this, R.raw.w2p5, 1));
		sMap.put(11, sPool.load(this, R.raw.w3p1, 1));
		sMap.put(12, sPool.load(this, R.raw.w3p2, 1));
		sMap.put(13, sPool.load(this, R.raw.w3p3, 1));
		sMap.put(14, sPool.load(this, R.raw.w3p4, 1));
		sMap.put(15, sPool.load(this, R.raw.w3p5, 1));
		sMap.put(16, sPool.load(this, R.raw.w4p1, 1));
		sMap.put(17, sPool.load(this, R.raw.w4p2, 1));
		sMap.put(18, sPool.load(this, R.raw.w4p3, 1));
		sMap.put(19, sPool.load(this, R.raw.w4p4, 1));
		sMap.put(20, sPool.load(this, R.raw.w4p5, 1));
		sMap.put(21, sPool.load(this, R.raw.w5p1, 1));
		sMap.put(22, sPool.load(this, R.raw.w5p2, 1));
		sMap.put(23, sPool.load(this, R.raw.w5p3, 1));
		sMap.put(24, sPool.load(this, R.raw.w5p4, 1));
		sMap.put(25, sPool.load(this, R.raw.w5p5, 1));

		//adding Button references to buttons
		Button myBut1 = this.findViewById(R.id.but1);
		Button myBut2 = this.findViewById(R.id.but2);
		Button myBut3 = this.findViewById(R.id.but3);
		Button myBut4 = this.findViewById(R.id.but4);
		Button myBut5 = this.findViewById(R.id.but5);

		//This line of code is what makes onTouch work
		myBut1.setOnTouchListener(this);
		myBut2.setOnTouchListener(this);
		myBut3.setOnTouchListener(this);
		myBut4.setOnTouchListener(this);
		myBut5.setOnTouchListener(this);
	}



	//Method invoked by onTouch
	public void myClickHandler(View v) {

		// The wave moves on with every press on any button and wraps after 5, so the sixth press
		// uses the same wave as the first.
		if (waveIndex < 5) {
			waveIndex++;
		}else {
			waveIndex = 1;
		}

		switch (v.getId()) {
		case R.id.but1 : buttonIndex = 1; break;
		case R.id.but2 : buttonIndex = 2; break;
		case R.id.but3 : buttonIndex = 3; break;
		case R.id.but4 : buttonIndex = 4; break;
		case R.id.but5 : buttonIndex = 5; break;	  

		default : break;
		}

		// if waveIndex = 2 and buttonIndex = 3 the sound w2p3 will play


		sNumber = (waveIndex * 5) - 5 + buttonIndex;

		// Left and right volume 1, priority 1, no loop, normal playback rate.
		sPool.play(sMap.get(sNumber), 1f, 1f, 1, 0, 1f);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Only the down action plays, so a press sounds once and not again on move or release.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			myClickHandler(v);
		}

		// Returning false leaves the event unconsumed, so the button still handles it itself.
		return false;
	}

	@Override
	protected void onDestroy() {
		// Frees the loaded clips before the activity is torn down.
		sPool.release();
		super.onDestroy();
	}
}
