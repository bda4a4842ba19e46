package dormerix.core_gui;

import dormerix.core.ApplicationData;
import dormerix.core.TouchCommand;
import dormerix.graphic2d.Graphic2D;
import dormerix.graphic2d.TextureManager;
import dormerix.system.Options;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.Vector;

/**
 * The base of every screen: its controls, read from a view, its transitions and the switch to the next
 * screen.
 */
public class UIScreen
{
	public static final int eTransitionType_None = 0;
	public static final int eTransitionType_Black = 1;

	private static UIScreen currentScreen;
	private static UIScreen nextScreen;

	public final Vector<UIControl> controls = new Vector<UIControl>();
	/**
	 * Milliseconds this screen has been on.
	 */
	protected int lifeTime = 0;
	/**
	 * Set once the next screen is chosen: the switch follows when the out transition and animation end.
	 */
	protected boolean readyForClose = false;
	protected int m_nModalScreen = 0;
	protected boolean bDrawParent = false;
	protected UIScreen parentScreen;

	private int transitionIn = eTransitionType_None;
	private int transitionOut = eTransitionType_None;
	private int transitionTime = 0;
	private boolean transitionIsOut = false;
	private int transitionTimer = 0;
	private int animationOutTimer = 0;
	private UIControl selected;

	public static void SetNextScreen(UIScreen screen) { nextScreen = screen; }

	public static UIScreen GetNextScreen() { return nextScreen; }

	public static void SetCurrentScreen(UIScreen screen) { currentScreen = screen; }

	public static UIScreen GetCurrentScreen() { return currentScreen; }

	public void setParent(UIScreen parent) { parentScreen = parent; }

	public UIScreen getParent() { return parentScreen; }

	/**
	 * Reads a view: one control a line, "kind id x y w h" on an 800x480 layout, then the textures of an
	 * image or a button, or the text id of a label.
	 */
	public void loadFromFile(String path)
	{
		try (BufferedReader in = new BufferedReader(new InputStreamReader(UIScreen.class.getResourceAsStream(path))))
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				String[] a = line.trim().split("\\s+");
				if (a.length < 6)
					continue;
				int id = Integer.parseInt(a[1]);
				int x = Integer.parseInt(a[2]) * ApplicationData.screenWidth / 800;
				int y = Integer.parseInt(a[3]) * ApplicationData.screenHeight / 480;
				int w = Integer.parseInt(a[4]) * ApplicationData.screenWidth / 800;
				int h = Integer.parseInt(a[5]) * ApplicationData.screenHeight / 480;
				UIControl control;
				if (a[0].equals("button"))
				{
					UIButton button = new UIButton(id, x, y, w, h);
					button.setTextures(a[6], a[7], a[7]);
					control = button;
				}
				else if (a[0].equals("text"))
				{
					UIStaticText text = new UIStaticText(id, x, y, w, h);
					if (a.length > 6)
					{
						text.setText(ApplicationData.lp.getTranslatedString(Options.languageID, a[6]));
						text.setAlignment(3);
					}
					control = text;
				}
				else
				{
					control = new UIControl(id, x, y, w, h);
					control.texture = TextureManager.CreateTexture(a[6]);
				}
				controls.add(control);
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public UIControl findByID(int id)
	{
		for (UIControl control : controls)
			if (control.id == id)
				return control;
		return null;
	}

	public void SetTransition(int typeIn, int typeOut, int timeInMs)
	{
		transitionIn = typeIn;
		transitionOut = typeOut;
		transitionTime = timeInMs;
		transitionIsOut = false;
		transitionTimer = timeInMs;
	}

	public void StartTransitionOut()
	{
		transitionIsOut = true;
		transitionTimer = transitionTime;
	}

	public void StartAnimationOut()
	{
		animationOutTimer = transitionTime;
	}

	/**
	 * Opens the next screen the way the menus do: this one closes through its out transition first.
	 */
	protected void GoToScreen(UIScreen next)
	{
		SetNextScreen(next);
		readyForClose = true;
		StartTransitionOut();
		StartAnimationOut();
	}

	public void onUpdate(int deltaTimeInMs)
	{
		lifeTime += deltaTimeInMs;
		transitionTimer = Math.max(0, transitionTimer - deltaTimeInMs);
		animationOutTimer = Math.max(0, animationOutTimer - deltaTimeInMs);
		if (readyForClose && transitionTimer == 0 && animationOutTimer == 0 && nextScreen != null)
		{
			UIScreen next = nextScreen;
			SetCurrentScreen(next);
			next.readyForClose = false;
			next.selected = null;
			next.transitionIsOut = false;
			next.transitionTimer = next.transitionTime;
		}
	}

	public void paint()
	{
		if (bDrawParent && parentScreen != null)
			parentScreen.paint();
		drawBackground();
		drawControls();
		drawTransition();
	}

	/**
	 * The menu background; over a parent that stays drawn, a dark veil instead.
	 */
	public void drawBackground()
	{
		if (bDrawParent)
		{
			Graphic2D.SetColor(0x80000000);
			Graphic2D.FillRect(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
			return;
		}
		Graphic2D.SetColor(0xffffffff);
		Graphic2D.DrawTexture(TextureManager.CreateTexture("/menu/background.png"), 0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
	}

	/**
	 * The visible controls, fading out while the out animation runs.
	 */
	public void drawControls()
	{
		int alpha = animationOutTimer == 0 ? 255 : 255 * animationOutTimer / transitionTime;
		for (UIControl control : controls)
		{
			Graphic2D.SetColor(alpha << 24 | 0xffffff);
			if (control.visible)
				control.paint(control == selected);
		}
	}

	/**
	 * A black transition fades the screen from black coming in and to black going out.
	 */
	public void drawTransition()
	{
		if ((transitionIsOut ? transitionOut : transitionIn) != eTransitionType_Black || transitionTime == 0)
			return;
		int alpha = 255 * transitionTimer / transitionTime;
		Graphic2D.SetColor((transitionIsOut ? 255 - alpha : alpha) << 24);
		Graphic2D.FillRect(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
	}

	/**
	 * Down selects the button under the finger; up over the same button is its action.
	 */
	public boolean keyTouchEvent(TouchCommand cmd)
	{
		UIControl touched = null;
		for (UIControl control : controls)
			if (control instanceof UIButton && control.visible && control.contains(cmd.x, cmd.y))
				touched = control;
		if (cmd.action == TouchCommand.ACTION_DOWN)
		{
			selected = touched;
			return touched != null;
		}
		boolean action = touched != null && touched == selected;
		selected = null;
		return action && onTouchUpAction(touched.id);
	}

	public boolean onTouchUpAction(int nID) { return false; }

	/**
	 * Back returns to the screen that opened this one.
	 */
	public void onBack() { GoToScreen(parentScreen); }

	public void afterPause() {}

	public void onExternalMethod(int nCommand) {}
}
