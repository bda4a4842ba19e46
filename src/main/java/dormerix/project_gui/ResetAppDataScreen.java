package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.system.Options;

/**
 * Asks whether to put the options back to their first values.
 */
public class ResetAppDataScreen extends PromptScreen
{
	public ResetAppDataScreen()
	{
		super("ID_RESET_QUESTION");
	}

	/**
	 * A new options screen shows the values put back, and returns where the old one did.
	 */
	protected void onYes()
	{
		Options.MusicOnOff = true;
		Options.SoundOnOff = true;
		Options.MusicVolume = 0.5f;
		Options.languageID = 0;
		Options.inputDevice = Options.TOUCH_DEVICE;
		ApplicationData.musicWasOn = true;
		ApplicationData.PlayMusicMenu();
		OptionsScreen options = new OptionsScreen(false);
		options.setParent(getParent().getParent());
		GoToScreen(options);
	}
}
