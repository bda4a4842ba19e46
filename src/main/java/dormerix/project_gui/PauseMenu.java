/*
 * Pause overlay for a race. It draws its parent beneath it, sets CGEngine.m_bPause and switches
 * the app to menu mode. When music is enabled and ApplicationData.pauseApp is clear, it also stops
 * all sounds and starts menu music. Resume or back reverses this: it makes the parent current
 * again, rebuilds the kart shadow mesh, clears the pause flag, returns to game mode and restarts
 * in-game music. Restart, options, help and end-race each open a child screen with this menu as
 * parent.
 */
package dormerix.project_gui;

import android.util.Log;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.project_gameplay.CGEngine;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.project_gameplay.Kart;
import dormerix.system.Options;

public class PauseMenu extends UIScreen {

	private final int HEADER_TEXT = 200;
	private final int RESUME_BUTTON = 8;
	private final int RESTART_BUTTON = 5;
	private final int OPTIONS_BUTTON = 7;
	private final int HELP_BUTTON = 6;
	private final int MAIN_MENU_BUTTON = 4;
	private final int RESUME_BUTTON_TEXT = 202;
	private final int RESTART_BUTTON_TEXT = 204;
	private final int OPTIONS_BUTTON_TEXT = 203;
	private final int HELP_BUTTON_TEXT = 205;
	private final int MAIN_MENU_TEXT = 201;

	public PauseMenu()
	{
		super();

		loadFromFile("/pause_view.lrs");
		ApplicationData.setMainMenuMode();
		((UIStaticText)findByID(HEADER_TEXT)).SetFontID(0);
		((UIStaticText)findByID(HEADER_TEXT)).setAlignment(3);
		((UIStaticText)findByID(HEADER_TEXT)).setFontSize(35);
		((UIStaticText)findByID(HEADER_TEXT)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_MENU_PAUSE"));
		((UIStaticText)findByID(RESUME_BUTTON_TEXT)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_MENU_RESUME"));
		((UIStaticText)findByID(RESTART_BUTTON_TEXT)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_MENU_RESTART"));
		((UIStaticText)findByID(OPTIONS_BUTTON_TEXT)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_OPTIONS"));
		((UIStaticText)findByID(HELP_BUTTON_TEXT)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_HELP"));
		((UIStaticText)findByID(MAIN_MENU_TEXT)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_MENU_ENDRACE"));
		
		((UIStaticText)findByID(RESUME_BUTTON_TEXT)).setAlignment(3);
		((UIStaticText)findByID(RESTART_BUTTON_TEXT)).setAlignment(3);		
		((UIStaticText)findByID(OPTIONS_BUTTON_TEXT)).setAlignment(3);
		((UIStaticText)findByID(HELP_BUTTON_TEXT)).setAlignment(3);
		((UIStaticText)findByID(MAIN_MENU_TEXT)).setAlignment(3);

		// bDrawParent keeps the race drawn beneath the menu. m_nModalScreen is 1 here, against 2
		// on the other menu screens.
		bDrawParent = true;
		CGEngine.m_bPause = true;
		m_nModalScreen = 1;
		SetTransition(eTransitionType_Black, eTransitionType_None, 200);
		// Skipped while ApplicationData.pauseApp is set, so no menu music is started in that
		// state.
		if(Options.MusicOnOff && !ApplicationData.pauseApp){
			CGSoundSystem.StopAll();
			CGSoundSystem.PlayMusicMenu();
		}
		
	}

    /**
     * Re-applies menu mode, which the constructor also sets.
     */
    public void afterPause(){

		ApplicationData.setMainMenuMode();
    }
	
	public void onBack() { 
		comebackToGame(); 
	}

	private void comebackToGame()
	{
		// The parent is set as next, made current at once, then set as next again. No
		// StartTransitionOut or StartAnimationOut is called on this path.
		SetNextScreen(parentScreen);
		SetCurrentScreen(UIScreen.GetNextScreen());
		SetNextScreen(parentScreen);
		readyForClose = true;
		// The shadow mesh is rebuilt before the engine's pause flag is cleared.
		Kart.initializeShadowMesh();
		CGEngine.m_bPause = false;
		ApplicationData.setGameMode();
		// Music resumes only if enabled; sounds stopped in the constructor are not restarted here.
		if(Options.MusicOnOff)
			CGSoundSystem.PlayMusicInGame();
	}

	private boolean restartLevel()
	{
	      // Always returns true, and onTouchUpAction ignores the result.
	      SetNextScreen(new RestartRaceScreen());
	      GetNextScreen().setParent(this);
	      readyForClose = true;
	      StartTransitionOut();
	      StartAnimationOut();
	    return true;
	}

	public boolean onTouchUpAction(int nID)
	{
		boolean bActionSuccess = true;
		Log.i("","nid = " + nID);
		if (nID == RESUME_BUTTON)
		{
			comebackToGame();
		}
		else if (nID == RESTART_BUTTON){
			restartLevel();
		}
		else if (nID == OPTIONS_BUTTON){
			// Passing true hides the reset-game option when options are opened from the pause
			// menu.
			SetNextScreen(new OptionsScreen(true));
			GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		}
		else if (nID == HELP_BUTTON){
			SetNextScreen(new HelpScreen());
			GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		}
		else if (nID == MAIN_MENU_BUTTON)
		{
			SetNextScreen(new AbortGameScreen());
			GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		}
		else
			bActionSuccess = false;

		return bActionSuccess;
	}
}
