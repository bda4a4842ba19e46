package dormerix.project_gui;

import dormerix.project_gameplay.CGEngine;

/**
 * Asks whether to end the race and go back to the main menu.
 */
public class AbortGameScreen extends PromptScreen
{
	public AbortGameScreen()
	{
		super("ID_ENDRACE_QUESTION");
	}

	protected void onYes()
	{
		CGEngine.EndRace();
		GoToScreen(new MainMenuScreen());
	}
}
