/*
 * Replays a text file of game calls against the app under Robolectric. run starts the app, then
 * hands each non-blank line to call. call reads the first word as the command, forwards it to
 * MainActivity's static game calls or to a key press or dialog tap, and idles the main looper
 * before the next line. All lines run inside endsProcess, so when the app calls System.exit the
 * replay stops but the JVM keeps running. AppTest reuses start, endsProcess and tap.
 */
package com.norsatia.yjzx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import com.quicksdk.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.List;

/**
 * The start: runs the app in Robolectric as a device would, plays the game's part from the calls
 * file named by -Dcalls, one call a line, and prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	/** What the app's System.exit throws while calls run. */
	static class ProcessEnded extends SecurityException {
		/**
		 * Unchecked, so checkExit can throw it through System.exit and Runnable.run without a
		 * throws clause; endsProcess finds it by walking the cause chain.
		 */
		ProcessEnded(int status) {
			super("the app ended its process, status " + status);
		}
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		// Without -Dcalls the property is null, and Paths.get throws NullPointerException before
		// the app starts.
		List<String> calls = Files.readAllLines(Paths.get(System.getProperty("calls")));
		ActivityController<? extends Activity> main = start();
		// The whole loop sits inside endsProcess, so an exit on one line skips every later line.
		boolean ended = endsProcess(() -> {
			for (String line : calls) {
				if (!line.isBlank()) {
					System.out.println("> " + line);
					call(main.get(), line);
				}
			}
		});
		if (ended) {
			System.out.println("The app ended its process.");
		} else {
			// Only when the app did not exit is the activity walked through its teardown, so the
			// adapter still gets onPause, onStop and onDestroy.
			main.pause().stop().destroy();
		}
	}

	/** Launches the manifest's launcher activity and opens the activity that it starts. */
	static ActivityController<? extends Activity> start() throws ClassNotFoundException {
		// Two activities start: the manifest's launcher activity is set up (create, start,
		// resume), then the activity it started is taken from the shadow application and set up
		// too; AppTest expects that second one to be MainActivity.
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(activityOf(launch), launch).setup();
		Intent next = shadowOf(app).getNextStartedActivity();
		return Robolectric.buildActivity(activityOf(next), next).setup();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}

	/** Runs the calls; true when the app ended its process in them. */
	static boolean endsProcess(Runnable calls) {
		SecurityManager before = System.getSecurityManager();
		// Both checkPermission overrides allow everything, so this manager blocks nothing but
		// exit.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				throw new ProcessEnded(status);
			}
		});
		try {
			calls.run();
			return false;
		} catch (RuntimeException e) {
			// The exit may arrive wrapped in other exceptions, so the whole cause chain is
			// searched; any other failure is rethrown unchanged.
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (t instanceof ProcessEnded) {
					return true;
				}
			}
			throw e;
		} finally {
			// Restored on every path, so System.exit works normally again once the calls are done.
			System.setSecurityManager(before);
		}
	}

	/** Makes one call of the calls file. */
	static void call(Activity activity, String line) {
		// The split stops at three parts, so ExecCmd's data keeps its spaces: "ExecCmd PlayAD {a:
		// 1}" gives "ExecCmd", "PlayAD" and "{a: 1}". args is the whole rest of the line, or ""
		// for a bare command.
		String[] words = line.trim().split(" ", 3);
		String args = line.trim().substring(words[0].length()).trim();
		switch (words[0]) {
			case "Login":
				MainActivity.Login(args);
				break;
			case "Pay":
				MainActivity.Pay(args);
				break;
			case "Logout":
				MainActivity.Logout(args);
				break;
			case "Report":
				System.out.println("Report returned \"" + MainActivity.Report(args) + "\"");
				break;
			case "ExecCmd":
				// A bare ExecCmd has no words[1] and throws ArrayIndexOutOfBoundsException; a
				// missing data word is passed as "". The returned string is dropped.
				MainActivity.ExecCmd(words[1], words.length > 2 ? words[2] : "");
				break;
			case "Key":
				// args must be a decimal key code, or parseInt throws NumberFormatException; only
				// the key-down event is sent.
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, Integer.parseInt(args)));
				break;
			case "ChannelSwitch":
				User.getInstance().switchAccountFromMenu(activity);
				break;
			case "Tap":
				tap(args);
				break;
			default:
				throw new IllegalArgumentException("unknown call: " + line);
		}
		// Runs whatever the call posted to the main looper, so callbacks and dialogs exist before
		// the next line, which a following Tap depends on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses the button with this text on the dialog on screen. */
	static void tap(String text) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			// Only the positive and negative buttons are compared, by exact text.
			for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
				Button button = dialog.getButton(which);
				if (text.equals(button.getText().toString())) {
					button.performClick();
					shadowOf(Looper.getMainLooper()).idle();
					return;
				}
			}
		}
		throw new IllegalArgumentException("no button on screen reads " + text);
	}
}
