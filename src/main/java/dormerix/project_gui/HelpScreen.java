/*
 * Builds a text page from /text_view.lrs, sets its header and body to the strings translated for
 * the two IDs in the current language, and reacts only to the back button. Subclasses pass their
 * own string IDs through the protected constructor.
 */
package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.system.Options;

/**
 * A page of text under its header; back returns to the screen that opened it.
 */
public class HelpScreen extends UIScreen
{
	/**
	 * findByID looks these IDs up in the loaded layout, so they must match the control IDs in
	 * /text_view.lrs.
	 */
	protected static final int ID_BUTTON_BACK = 100;
	protected static final int ID_STATIC_HEADER = 200;
	protected static final int ID_STATIC_TEXT = 201;

	public HelpScreen()
	{
		this("ID_HELP", "ID_HELP_TEXT");
	}

	protected HelpScreen(String headerID, String textID)
	{
		super();
		// The layout must be loaded before the findByID calls below, which look up controls it
		// creates.
		loadFromFile("/text_view.lrs");
		((UIStaticText)findByID(ID_STATIC_HEADER)).setAlignment(3);
		((UIStaticText)findByID(ID_STATIC_HEADER)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, headerID));
		((UIStaticText)findByID(ID_STATIC_TEXT)).setAlignment(3);
		((UIStaticText)findByID(ID_STATIC_TEXT)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, textID));
		SetTransition(eTransitionType_Black, eTransitionType_None, 200);
	}

	public boolean onTouchUpAction(int nID)
	{
		// Returning false tells the caller that this touch was not handled here.
		if (nID != ID_BUTTON_BACK)
			return false;
		onBack();
		return true;
	}
}
