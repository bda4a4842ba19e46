/*
 * Keeps three textures per button from the shared TextureManager cache, indexed 0 normal, 1
 * pressed and 2 disabled; UIControl.paint calls getTexture with whether the finger is on the
 * button.
 */
package dormerix.core_gui;

import dormerix.graphic2d.CGTexture;
import dormerix.graphic2d.TextureManager;

/**
 * A button: one texture for each state, normal, pressed and disabled.
 */
public class UIButton extends UIControl
{
	private final CGTexture[] textures = new CGTexture[3];

	public UIButton(int id, int x, int y, int w, int h)
	{
		super(id, x, y, w, h);
	}

	public void setTextures(String normal, String pressed, String disabled)
	{
		textures[0] = TextureManager.CreateTexture(normal);
		textures[1] = TextureManager.CreateTexture(pressed);
		textures[2] = TextureManager.CreateTexture(disabled);
	}

	/**
	 * Replaces only slot 0, so the pressed texture set by setTextures stays.
	 */
	public void changeNormalTextures(CGTexture normal)
	{
		textures[0] = normal;
	}

	public CGTexture getTexture(boolean selected)
	{
		return textures[selected ? 1 : 0];
	}
}
