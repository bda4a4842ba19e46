package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core.TouchCommand;
import dormerix.core_gui.UIScreen;

/**
 * Shows the splash picture for 2 s, or until a touch, then the main menu.
 */
public class SplashScreen extends UIScreen
{
	public SplashScreen()
	{
		super();
		loadFromFile("/splash_view.lrs");
		SetTransition(eTransitionType_Black, eTransitionType_Black, 300);
	}

	public void onBack() { ApplicationData.MinimizeAppBeforeMenu(); }

	public void onUpdate(int deltaTimeInMs)
	{
		super.onUpdate(deltaTimeInMs);
		if (lifeTime > 2000 && readyForClose == false)
			GoToScreen(new MainMenuScreen());
	}

	public boolean keyTouchEvent(TouchCommand cmd)
	{
		lifeTime += 2000;
		return true;
	}
}
