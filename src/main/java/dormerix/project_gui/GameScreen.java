/*
 * Building it starts a race, switches the frame loop to game mode and, when music is on, starts
 * the in-game music. paint draws only the 3D race and the fade, with no menu background or
 * controls.
 */
package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.project_gameplay.CGEngine;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.system.Options;

/**
 * The race. Back, or an app pause, opens the pause menu over it.
 */
public class GameScreen extends UIScreen
{
	public GameScreen()
	{
		super();
		CGEngine.StartRace();
		ApplicationData.setGameMode();
		if (Options.MusicOnOff)
			CGSoundSystem.PlayMusicInGame();
		SetTransition(eTransitionType_Black, eTransitionType_None, 200);
	}

	public void paint()
	{
		CGEngine.Render();
		drawTransition();
	}

	public void onBack()
	{
		PauseMenu pauseMenu = new PauseMenu();
		// With the parent set, the pause menu can return to this race through onBack.
		pauseMenu.setParent(this);
		GoToScreen(pauseMenu);
	}
}
