package dormerix.system;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import dormerix.core.ApplicationData;
import dormerix.core.TouchCommand;
import dormerix.core_gui.UIScreen;
import dormerix.project_gameplay.CGSoundSystem;

/**
 * The launcher activity: a GLSurfaceView driven by OpenGLRenderer, which starts at Logo2Screen.
 */
public class GameActivity extends Activity
{
	public final OpenGLRenderer renderer = new OpenGLRenderer();
	private GLSurfaceView view;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ApplicationData.activity = this;
		ApplicationData.audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		ApplicationData.loadLanguages();
		UIScreen.SetCurrentScreen(null);

		view = new GLSurfaceView(this);
		view.setPreserveEGLContextOnPause(true);
		view.setRenderer(renderer);
		view.setOnTouchListener((v, event) -> {
			int action = event.getActionMasked();
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)
				renderer.touches.add(new TouchCommand(action, (int)event.getX(), (int)event.getY()));
			return true;
		});
		setContentView(view);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		renderer.backPressed = true;
		return true;
	}

	protected void onPause()
	{
		super.onPause();
		// The GL thread is stopped first, so the screens are not in the middle of a frame.
		view.onPause();
		ApplicationData.pauseApp = true;
		CGSoundSystem.StopAll();
		// During a race an app pause opens the pause menu, as back does.
		if (ApplicationData.gameMode)
			UIScreen.GetCurrentScreen().onBack();
	}

	protected void onResume()
	{
		super.onResume();
		ApplicationData.pauseApp = false;
		if (ApplicationData.musicWasOn)
			ApplicationData.PlayMusicMenu();
		if (UIScreen.GetCurrentScreen() != null)
			UIScreen.GetCurrentScreen().afterPause();
		view.onResume();
	}
}
