package dormerix.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import dormerix.core_gui.UIControl;
import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.system.GameActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start example, the host's part: launches the game's launcher activity, gives its renderer the GL
 * stand-in and an 800x480 surface, and follows -Dsteps: "wait MS", "tap X Y", "back", "pause" and
 * "resume", separated by commas. After each it prints the current screen and its visible controls.
 */
@RunWith(RobolectricTestRunner.class)
public class Play
{
	public ActivityController<GameActivity> controller;
	public GameActivity activity;
	public final GLRecorder gl = new GLRecorder();

	/**
	 * Launches the activity, as the launcher would, and draws its first frame.
	 */
	@SuppressWarnings("unchecked")
	public void start() throws Exception
	{
		// The device's decoder: every sound file plays for a second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		String name = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name);
		Class<GameActivity> type = (Class<GameActivity>)Class.forName(intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(type, intent).setup();
		activity = controller.get();
		activity.renderer.onSurfaceCreated(gl.gl, null);
		activity.renderer.onSurfaceChanged(gl.gl, 800, 480);
		frame();
	}

	public void step(String step)
	{
		String[] a = step.trim().split("\\s+");
		View view = ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
		if (a[0].equals("wait"))
		{
			for (int ms = Integer.parseInt(a[1]); ms > 0; ms -= 16)
				frame();
		}
		else if (a[0].equals("tap"))
		{
			long now = SystemClock.uptimeMillis();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, Float.parseFloat(a[1]), Float.parseFloat(a[2]), 0));
			frame();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + 16, MotionEvent.ACTION_UP, Float.parseFloat(a[1]), Float.parseFloat(a[2]), 0));
			frame();
		}
		else if (a[0].equals("back"))
		{
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			frame();
		}
		else if (a[0].equals("pause"))
			controller.pause();
		else if (a[0].equals("resume"))
			controller.resume();
		else
			throw new IllegalArgumentException(step);
	}

	/**
	 * Follows the steps, comma-separated, and returns the screen they end on.
	 */
	public UIScreen run(String steps)
	{
		for (String step : steps.split(","))
			step(step);
		return UIScreen.GetCurrentScreen();
	}

	public void frame()
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		activity.renderer.onDrawFrame(gl.gl);
	}

	public String screen()
	{
		UIScreen screen = UIScreen.GetCurrentScreen();
		StringBuilder out = new StringBuilder(screen.getClass().getSimpleName());
		if (shadowOf(activity).isTaskMovedToBack())
			out.append(" (minimized)");
		if (activity.isFinishing())
			out.append(" (finished)");
		for (UIControl c : screen.controls)
			if (c.visible)
				out.append(String.format("%n  %d [%d,%d %dx%d] %s", c.id, c.x, c.y, c.w, c.h, c instanceof UIStaticText ? ((UIStaticText)c).text : ""));
		return out.toString();
	}

	@Test
	public void play() throws Exception
	{
		start();
		System.out.println(screen());
		for (String step : System.getProperty("steps", "").split(","))
		{
			if (step.isBlank())
				continue;
			step(step);
			System.out.println("> " + step.trim() + "\n" + screen());
		}
	}
}
