/*
 * Base for yes/no question screens: it loads /prompt_view.lrs and sets the question to the string
 * translated for questionID in the current language. The yes button calls the subclass's onYes,
 * and the no button calls onBack, which a subclass may override, as SoundScreen does.
 */
package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.system.Options;

/**
 * A yes/no question. No is back, which returns to the screen that opened it.
 */
public abstract class PromptScreen extends UIScreen
{
	protected static final int ID_STATIC_QUESTION = 200;
	protected static final int ID_BUTTON_YES = 8;
	protected static final int ID_BUTTON_NO = 7;

	protected PromptScreen(String questionID)
	{
		super();
		loadFromFile("/prompt_view.lrs");
		((UIStaticText)findByID(ID_STATIC_QUESTION)).setAlignment(3);
		((UIStaticText)findByID(ID_STATIC_QUESTION)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, questionID));
		SetTransition(eTransitionType_Black, eTransitionType_None, 200);
	}

	/**
	 * Each subclass decides what yes does; the subclasses shown move on with GoToScreen.
	 */
	protected abstract void onYes();

	public boolean onTouchUpAction(int nID)
	{
		// Any other ID returns false, so the touch counts as not handled; both buttons return
		// true.
		if (nID == ID_BUTTON_YES)
			onYes();
		else if (nID == ID_BUTTON_NO)
			onBack();
		else
			return false;
		return true;
	}
}
