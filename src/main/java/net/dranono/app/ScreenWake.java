/*
 * Three things decide each nudge: the timer task on its own thread, the handler's waiting flag
 * switched from the settings window, and the wake screen flag read from the current settings at
 * every look. Nothing happens until enable has been called once.
 */
package net.dranono.app;

import java.awt.AWTException;
import java.awt.GraphicsEnvironment;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.awt.Robot;
import java.util.Timer;
import java.util.TimerTask;

import net.dranono.seismic.PlaybackControl;

/**
 * Wakes the screen when shaking is detected: once enabled, a daemon timer looks at the station
 * engine every second and, when shaking starts (a station shakes after none did), moves the
 * mouse pointer one pixel and back, which wakes a sleeping screen. It acts only while the current
 * settings have wake screen on and the handler is not waiting (the General tab's box that holds
 * the wake off for now without storing it).
 */
public final class ScreenWake {

	/**
	 * Milliseconds between looks at the engine: its one-second tick.
	 */
	private static final long PERIOD = 1000;

	/**
	 * The one handler whose waiting state the timer reads.
	 */
	private static final ScreenWake handler = new ScreenWake();

	/**
	 * Nudge timer, null until enable succeeds.
	 */
	private static Timer timer;

	/**
	 * True while waking is held off.
	 */
	private volatile boolean waiting;

	/**
	 * Whether the screen can be woken: a display is needed to move the pointer.
	 * @return false when headless
	 */
	public static boolean isSupported() {
		return !GraphicsEnvironment.isHeadless();
	}

	/**
	 * Starts the timer once; later calls do nothing.
	 */
	public static synchronized void enable() {
		if (timer != null || !isSupported()) {
			return;
		}
		final Robot robot;
		try {
			robot = new Robot();
		} catch (AWTException | SecurityException e) {
			System.err.println("Screen wake unavailable: " + e.getMessage());
			// A failed Robot leaves timer null, so a later enable tries again.
			return;
		}
		// A daemon thread does not keep the program running once the other threads have ended.
		timer = new Timer("ScreenWake", true);
		timer.schedule(new TimerTask() {
			/**
			 * Whether the last look saw shaking, so one episode wakes the screen once.
			 */
			private boolean wasShaking;

			@Override
			public void run() {
				// For example, top levels 0, 2, 3, 0, 1 on five looks wake the screen on the
				// second and the fifth.
				boolean shaking = PlaybackControl.getTopLevel() > 0;
				boolean starts = shaking && !wasShaking;
				// wasShaking is updated before the checks below. An onset seen while waiting or
				// with the setting off is therefore used up, and that episode never wakes the
				// screen.
				wasShaking = shaking;
				PointerInfo pointer = MouseInfo.getPointerInfo();
				if (!starts || handler.waiting || !AppSettings.getCurrent().isWakeScreen() || pointer == null) {
					return;
				}
				Point p = pointer.getLocation();
				// Moving one pixel and back leaves the pointer where it was.
				robot.mouseMove(p.x + 1, p.y);
				robot.mouseMove(p.x, p.y);
			}
		}, PERIOD, PERIOD);
	}

	/**
	 * The handler the General tab's standby box switches.
	 * @return the handler
	 */
	public static ScreenWake getHandler() {
		return handler;
	}

	/**
	 * Whether waking is held off.
	 * @return the waiting state
	 */
	public boolean isWaiting() {
		return waiting;
	}

	/**
	 * Holds waking off (true) or lets it act again (false).
	 * @param waiting the new waiting state
	 */
	public void setWaiting(boolean waiting) {
		// The field is volatile, so the timer thread sees the change at its next look.
		this.waiting = waiting;
	}
}
