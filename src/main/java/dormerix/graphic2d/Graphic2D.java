/*
 * Every call ends in drawQuad. After stateSet is cleared, drawQuad first sets a pixel-space
 * orthographic projection and alpha blending, then draws one two-triangle strip in the colour from
 * SetColor, with a texture or without. Text becomes a bitmap wrapped as a CGTexture, so it draws
 * like any image.
 */
package dormerix.graphic2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import dormerix.core.ApplicationData;
import dormerix.system.OpenGLRenderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 2D drawing in screen pixels: filled rectangles, textures and texts, in the colour set last.
 */
public class Graphic2D
{
	private static int color = 0xffffffff;
	/**
	 * Whether GL holds the 2D projection and blending; 3D drawing and a new surface clear it.
	 */
	public static boolean stateSet = false;
	private static final FloatBuffer quad = newBuffer(8);
	/**
	 * put leaves the position at the end, so drawQuad rewinds the buffer with position(0) before
	 * handing it to GL.
	 */
	private static final FloatBuffer quadUV = newBuffer(8).put(new float[] { 0, 0, 1, 0, 0, 1, 1, 1 });

	public static FloatBuffer newBuffer(int floats)
	{
		// Uses four bytes per float, in native byte order, in a direct buffer as GL needs.
		return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public static void SetColor(int argb)
	{
		color = argb;
	}

	public static void FillRect(int x, int y, int w, int h)
	{
		drawQuad(null, x, y, w, h);
	}

	public static void DrawTexture(CGTexture texture, int x, int y, int w, int h)
	{
		drawQuad(texture, x, y, w, h);
	}

	/**
	 * A text in white on a bitmap of its own size, made a texture.
	 */
	public static CGTexture CreateTextTexture(String text, int fontSize)
	{
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(fontSize);
		paint.setColor(0xffffffff);
		// The width is the measured text rounded up, plus one pixel. The height is 5/4 of the font
		// size in integer maths: size 26 gives 130/4 = 32.
		Bitmap bitmap = Bitmap.createBitmap((int)Math.ceil(paint.measureText(text)) + 1, fontSize * 5 / 4, Bitmap.Config.ARGB_8888);
		// Drawing at -ascent places the baseline so that the tallest glyphs start at the top row.
		new Canvas(bitmap).drawText(text, 0, -paint.ascent(), paint);
		return new CGTexture(bitmap, text);
	}

	private static void drawQuad(CGTexture texture, int x, int y, int w, int h)
	{
		GL10 gl = OpenGLRenderer.GL;
		if (!stateSet)
		{
			stateSet = true;
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			// Bottom and top are swapped here so that y grows downward, as in screen pixels.
			gl.glOrthof(0, ApplicationData.screenWidth, ApplicationData.screenHeight, 0, -1, 1);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
			gl.glDisable(GL10.GL_DEPTH_TEST);
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		}
		if (texture == null)
		{
			gl.glDisable(GL10.GL_TEXTURE_2D);
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		}
		else
		{
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			texture.Activate();
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, quadUV.position(0));
		}
		// The colour is ARGB. The unsigned shift keeps alpha positive, so 0x80000000 gives an
		// alpha of 128/255.
		gl.glColor4f((color >> 16 & 0xff) / 255f, (color >> 8 & 0xff) / 255f, (color & 0xff) / 255f, (color >>> 24) / 255f);
		// Absolute puts leave the position at 0, so glVertexPointer reads from the first corner.
		quad.put(0, x).put(1, y).put(2, x + w).put(3, y).put(4, x).put(5, y + h).put(6, x + w).put(7, y + h);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, quad);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
}
