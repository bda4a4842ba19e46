package dormerix.core;

import android.app.Activity;
import android.media.AudioManager;

import dormerix.project_gameplay.CGSoundSystem;

/**
 * What the whole game shares: the screen, the activity and its services, and the mode of the frame loop.
 */
public class ApplicationData
{
	public static int screenWidth = 800;
	public static int screenHeight = 480;
	public static Activity activity;
	public static AudioManager audioManager;
	public static LanguagePack lp;
	public static boolean musicWasOn = false;
	/**
	 * True while the activity is paused.
	 */
	public static boolean pauseApp = false;
	/**
	 * True while a race runs: the frame loop then moves CGEngine on.
	 */
	public static boolean gameMode = false;

	public static void loadLanguages()
	{
		if (lp == null)
			lp = new LanguagePack("/language_en.txt");
	}

	public static void setMainMenuMode() { gameMode = false; }

	public static void setGameMode() { gameMode = true; }

	public static void PlayMusicMenu() { CGSoundSystem.PlayMusicMenu(); }

	public static void MinimizeApp() { activity.moveTaskToBack(true); }

	public static void MinimizeAppBeforeMenu() { MinimizeApp(); }

	public static void QuitApp() { activity.finish(); }
}
