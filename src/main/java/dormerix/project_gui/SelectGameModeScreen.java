package dormerix.project_gui;

import dormerix.core_gui.UIScreen;

/**
 * Chooses the game mode: the race starts from here.
 */
public class SelectGameModeScreen extends UIScreen
{
	protected static final int ID_BUTTON_BACK = 100;
	protected static final int ID_BUTTON_RACE = 8;

	public SelectGameModeScreen()
	{
		super();
		loadFromFile("/select_mode_view.lrs");
		findByID(ID_BUTTON_RACE).SetChangeSizeOnSelect(1.2f);
		SetTransition(eTransitionType_Black, eTransitionType_Black, 200);
	}

	/**
	 * Play opened this screen with no parent, so back builds the main menu again.
	 */
	public void onBack() { GoToScreen(new MainMenuScreen()); }

	public boolean onTouchUpAction(int nID)
	{
		if (nID == ID_BUTTON_RACE)
			GoToScreen(new GameScreen());
		else if (nID == ID_BUTTON_BACK)
			onBack();
		else
			return false;
		return true;
	}
}
