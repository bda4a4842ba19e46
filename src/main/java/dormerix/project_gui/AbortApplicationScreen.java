package dormerix.project_gui;

import dormerix.core.ApplicationData;

/**
 * Asks whether to quit the game.
 */
public class AbortApplicationScreen extends PromptScreen
{
	public AbortApplicationScreen()
	{
		super("ID_EXIT_QUESTION");
	}

	protected void onYes()
	{
		ApplicationData.QuitApp();
	}
}
