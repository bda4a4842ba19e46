/*
 * Caches textures by path so each image file is read once. DeleteTexture frees the GL texture and
 * drops the entry, so the next CreateTexture for that path reads the file again.
 */
package dormerix.graphic2d;

import java.util.HashMap;

/**
 * The textures read from the class path, one per path.
 */
public class TextureManager
{
	private static final HashMap<String, CGTexture> textures = new HashMap<String, CGTexture>();

	public static CGTexture CreateTexture(String path)
	{
		CGTexture texture = textures.get(path);
		if (texture == null)
		{
			texture = new CGTexture(path);
			textures.put(path, texture);
		}
		return texture;
	}

	public static CGTexture FindTexture(String path)
	{
		return textures.get(path);
	}

	public static void DeleteTexture(CGTexture texture)
	{
		texture.Delete();
		textures.remove(texture.GetName());
	}
}
