package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.project_gameplay.CGSoundSystemEnums;
import dormerix.system.Options;

/**
 * Asks whether to play with sound; either answer goes on to the splash screen.
 */
public class SoundScreen extends PromptScreen
{
	public SoundScreen()
	{
		super("ID_SOUND_QUESTION");
	}

	protected void onYes()
	{
		setSound(true);
	}

	/**
	 * Back answers no.
	 */
	public void onBack()
	{
		setSound(false);
	}

	private void setSound(boolean on)
	{
		CGSoundSystemEnums.initialize();
		Options.MusicOnOff = on;
		Options.SoundOnOff = on;
		ApplicationData.musicWasOn = on;
		if (on)
			ApplicationData.PlayMusicMenu();
		else
			CGSoundSystem.StopAll();
		GoToScreen(new SplashScreen());
	}
}
