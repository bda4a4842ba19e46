package dormerix.project_gui;

/**
 * Who made the game.
 */
public class CreditsScreen extends HelpScreen
{
	public CreditsScreen()
	{
		super("ID_CREDITS", "ID_CREDITS_TEXT");
	}
}
