/*
 * Draws its text into a texture on the first paint and keeps it. setText and setFontSize drop that
 * texture only when the value really changes, so the next paint builds it again.
 */
package dormerix.core_gui;

import dormerix.core.ApplicationData;
import dormerix.graphic2d.CGTexture;
import dormerix.graphic2d.Graphic2D;

/**
 * A text in its box, placed by J2ME anchor bits: 1 centres it across, 2 centres it down.
 */
public class UIStaticText extends UIControl
{
	public String text = "";
	private int fontID = 0;
	private int alignment = 0;
	private int fontSize = 28;

	public UIStaticText(int id, int x, int y, int w, int h)
	{
		super(id, x, y, w, h);
	}

	public void setText(String text)
	{
		if (!this.text.equals(text))
			forget();
		this.text = text;
	}

	public void SetFontID(int fontID)
	{
		this.fontID = fontID;
	}

	public void setAlignment(int alignment)
	{
		this.alignment = alignment;
	}

	public void setFontSize(int fontSize)
	{
		if (this.fontSize != fontSize)
			forget();
		this.fontSize = fontSize;
	}

	/**
	 * Delete frees the GL texture, and clearing the field is what makes paint rebuild it.
	 */
	private void forget()
	{
		if (texture != null)
			texture.Delete();
		texture = null;
	}

	public void paint(boolean selected)
	{
		// The font size scales with screen height from a 480-pixel layout: size 28 on a 720-pixel
		// screen gives 28*720/480 = 42.
		if (texture == null)
			texture = Graphic2D.CreateTextTexture(text, fontSize * ApplicationData.screenHeight / 480);
		int tw = texture.width, th = texture.height;
		int tx = (alignment & 1) != 0 ? x + (w - tw) / 2 : x;
		int ty = (alignment & 2) != 0 ? y + (h - th) / 2 : y;
		Graphic2D.DrawTexture(texture, tx, ty, tw, th);
	}
}
