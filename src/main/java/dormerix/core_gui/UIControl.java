package dormerix.core_gui;

import dormerix.graphic2d.CGTexture;
import dormerix.graphic2d.Graphic2D;

/**
 * A control of a view: its id, its box in screen pixels and, for an image, its texture.
 */
public class UIControl
{
	public int id;
	public int x, y, w, h;
	public boolean visible = true;
	public CGTexture texture;
	/**
	 * How much larger the control is drawn while the finger is on it.
	 */
	private float changeSizeOnSelect = 1.0f;

	public UIControl(int id, int x, int y, int w, int h)
	{
		this.id = id;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public void SetChangeSizeOnSelect(float size)
	{
		changeSizeOnSelect = size;
	}

	public boolean contains(int px, int py)
	{
		return px >= x && py >= y && px < x + w && py < y + h;
	}

	public CGTexture getTexture(boolean selected)
	{
		return texture;
	}

	public void paint(boolean selected)
	{
		CGTexture current = getTexture(selected);
		if (current == null)
			return;
		float size = selected ? changeSizeOnSelect : 1.0f;
		int sw = (int)(w * size), sh = (int)(h * size);
		Graphic2D.DrawTexture(current, x - (sw - w) / 2, y - (sh - h) / 2, sw, sh);
	}
}
