package dormerix.graphic2d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import dormerix.system.OpenGLRenderer;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image for GL: read from the class path, or made from a bitmap, and uploaded on first use.
 */
public class CGTexture
{
	private final String name;
	private final Bitmap bitmap;
	private int glName = 0;
	public final int width, height;

	public CGTexture(String path)
	{
		this(BitmapFactory.decodeStream(CGTexture.class.getResourceAsStream(path)), path);
	}

	public CGTexture(Bitmap bitmap, String name)
	{
		this.bitmap = bitmap;
		this.name = name;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
	}

	public String GetName()
	{
		return name;
	}

	public void Activate()
	{
		GL10 gl = OpenGLRenderer.GL;
		if (glName != 0)
		{
			gl.glBindTexture(GL10.GL_TEXTURE_2D, glName);
			return;
		}
		int[] names = new int[1];
		gl.glGenTextures(1, names, 0);
		glName = names[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, glName);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
	}

	/**
	 * Frees the GL texture; the image is uploaded again if it is used later.
	 */
	public void Delete()
	{
		if (glName != 0)
			OpenGLRenderer.GL.glDeleteTextures(1, new int[] { glName }, 0);
		glName = 0;
	}
}
