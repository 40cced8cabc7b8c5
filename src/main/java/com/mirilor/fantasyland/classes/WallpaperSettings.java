/*
 * Shows the wallpaper's preference screen and copies each stored setting into public static fields
 * that other code reads. onCreate points the preference manager at a named file, builds the screen
 * from XML and registers this activity as listener. From then on, each edit updates the matching
 * field at once. startingSet reads the same eleven keys in one pass and applies the same
 * conversions: brightness percentages are divided by 100, air speed gets 5 added and the frame
 * rate is held at 5 or more. onDestroy unregisters the listener and shows a toast.
 */
package com.mirilor.fantasyland.classes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.widget.Toast;

import com.mirilor.fantasyland.R;

public class WallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {	

	public static int planetspeed = 50;
	public static int moonspeed = 50;
	public static int StarsNumber = 50;
	public static int leaves = 10;
	public static boolean DrawStars = true;
	public static boolean DrawLeaves = true;
	/**
	 * Brightness factors hold the stored percentage divided by 100, so a saved 80 becomes 0.8;
	 * they stay 1.0 until a preference is read.
	 */
	public static double SceneColorBrt = 1.0;
	public static double PlanetColorBrt = 1.0;
	/**
	 * Once read, this holds the stored value plus 5, so a saved 50 becomes 55.
	 */
	public static int AirSpeed = 50;
	public static int SunBacktransp = 50;
	public static int StarsFreq = 50;
	public static boolean RenderGround = true;
	static public String ThemeSelected;
	static public String SelectedRoute = "route1";
	/**
	 * Once read from preferences, this is never below 5.
	 */
	public static int Frames = 25;
	
	
	public static Toast prName;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The file name must be set before the XML is inflated, so the screen reads and writes
        // this file instead of the default preferences.
        getPreferenceManager().setSharedPreferencesName("albumcoverssettings");
        addPreferencesFromResource(R.xml.preferencescreen);
        // Registering on the same preferences object the screen writes to means every edit reaches
        // onSharedPreferenceChanged.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        prName = Toast.makeText(getApplicationContext(), "Applying New Settings", 3);
        prName.show();
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
 
		// Each key is tested on its own, so a key not listed here leaves every field unchanged.
		if (key.equals("Planet Speed Selected")) {
			planetspeed = sharedPreferences.getInt("Planet Speed Selected", 50);
		}
		if (key.equals("Moon Speed Selected")) {
			moonspeed = sharedPreferences.getInt("Moon Speed Selected", 50);
		}
		if (key.equals("stars true")) {
			DrawStars = sharedPreferences.getBoolean("stars true", true);
		}
		if (key.equals("Stars Number Selected")) {
			StarsNumber = sharedPreferences.getInt("Stars Number Selected", 50);
		}
		
		if (key.equals("leaves true")) {
			DrawLeaves = sharedPreferences.getBoolean("leaves true", true);
		}
		if (key.equals("Leaves Selected")) {
			leaves = sharedPreferences.getInt("Leaves Selected", 10);
			// Changing the leaf count also sets the static recalc flag on FallingLeaves.
			FallingLeaves.recalc = true;
		}
		if (key.equals("Theme Selected")) {
			ThemeSelected = sharedPreferences.getString("Theme Selected","summer");
		}
		if (key.equals("Sky Brightness Selected")) {
			SceneColorBrt = sharedPreferences.getInt("Sky Brightness Selected", 100);
			// The int is widened into the double and then scaled, so a stored 100 gives 1.0.
			SceneColorBrt /= 100.0f;
		}
		if (key.equals("Planet Brightness Selected")) {
			PlanetColorBrt = sharedPreferences.getInt("Planet Brightness Selected", 100);
			PlanetColorBrt /= 100.0f;
		}
		if (key.equals("Air Speed Selected")) {
			AirSpeed = sharedPreferences.getInt("Air Speed Selected", 50);
			AirSpeed = AirSpeed + 5;
			FallingLeaves.recalc = true;
		}
		if (key.equals("Frames Per Sec Sel")) {
			final int fminprotect = sharedPreferences.getInt("Frames Per Sec Sel", 25);
			// A stored 3 gives 5 frames, while a stored 30 is read again and kept as 30.
			if(fminprotect < 5){
				Frames = 5;
			}else{
				Frames = sharedPreferences.getInt("Frames Per Sec Sel", 25);
				}
		}
    }

	/**
	 * Because this is static, it can load every field without the activity running, given the
	 * preferences to read.
	 */
	public static void startingSet(SharedPreferences sharedPreferences) {
		
		planetspeed = sharedPreferences.getInt("Planet Speed Selected", 50);

		moonspeed = sharedPreferences.getInt("Moon Speed Selected", 50);
		
		DrawStars = sharedPreferences.getBoolean("stars true", true);

		StarsNumber = sharedPreferences.getInt("Stars Number Selected", 50);
	
		DrawLeaves = sharedPreferences.getBoolean("leaves true", true);
	
		leaves = sharedPreferences.getInt("Leaves Selected", 10);
		
		ThemeSelected = sharedPreferences.getString("Theme Selected","summer");

		SceneColorBrt = sharedPreferences.getInt("Sky Brightness Selected", 100);
			SceneColorBrt /= 100.0f;
		PlanetColorBrt = sharedPreferences.getInt("Planet Brightness Selected", 100);
			PlanetColorBrt /= 100.0f;
		AirSpeed = sharedPreferences.getInt("Air Speed Selected", 50);
		AirSpeed = AirSpeed + 5;
		final int fminprotect = sharedPreferences.getInt("Frames Per Sec Sel", 25);
		if(fminprotect < 5){
			Frames = 5;
		}else{
			Frames = sharedPreferences.getInt("Frames Per Sec Sel", 25);
		}
	
	}
}
