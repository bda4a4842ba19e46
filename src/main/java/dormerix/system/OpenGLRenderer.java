package dormerix.system;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import dormerix.core.ApplicationData;
import dormerix.core.TouchCommand;
import dormerix.core_gui.UIScreen;
import dormerix.graphic2d.Graphic2D;
import dormerix.project_gameplay.CGEngine;
import dormerix.project_gui.Logo2Screen;

import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The frame loop: runs on the GL thread and hands each frame to the current screen.
 */
public class OpenGLRenderer implements GLSurfaceView.Renderer
{
	public static GL10 GL;

	/**
	 * Touches and back presses from the UI thread, handed to the current screen at the next frame.
	 */
	public final ConcurrentLinkedQueue<TouchCommand> touches = new ConcurrentLinkedQueue<TouchCommand>();
	public volatile boolean backPressed = false;
	/**
	 * The first frame counts the time since the renderer was made, with the activity.
	 */
	private long lastFrameTime = SystemClock.uptimeMillis();

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		GL = gl;
	}

	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		GL = gl;
		gl.glViewport(0, 0, width, height);
		ApplicationData.screenWidth = width;
		ApplicationData.screenHeight = height;
		Graphic2D.stateSet = false;
		// The first screen is built once the screen size is known, since views are scaled to it.
		if (UIScreen.GetCurrentScreen() == null)
			UIScreen.SetCurrentScreen(new Logo2Screen());
	}

	public void onDrawFrame(GL10 gl)
	{
		GL = gl;
		long now = SystemClock.uptimeMillis();
		int deltaTimeInMs = (int)(now - lastFrameTime);
		lastFrameTime = now;

		TouchCommand cmd;
		while ((cmd = touches.poll()) != null)
			UIScreen.GetCurrentScreen().keyTouchEvent(cmd);
		if (backPressed)
		{
			backPressed = false;
			UIScreen.GetCurrentScreen().onBack();
		}
		if (ApplicationData.gameMode)
			CGEngine.Update(deltaTimeInMs);
		UIScreen.GetCurrentScreen().onUpdate(deltaTimeInMs);

		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		UIScreen.GetCurrentScreen().paint();
	}
}
