package dormerix.project_gui;

/**
 * Asks whether to start the race again.
 */
public class RestartRaceScreen extends PromptScreen
{
	public RestartRaceScreen()
	{
		super("ID_RESTART_QUESTION");
	}

	protected void onYes()
	{
		GoToScreen(new GameScreen());
	}
}
