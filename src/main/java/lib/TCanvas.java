/*
 * Base Android view for a game written against J2ME-style calls: the constructor records the
 * activity, context and screen size, picks a pixel zoom level, and registers for surface
 * callbacks. Once the surface exists, a GThread repeatedly calls the subclass's update() and then
 * draws through onDraw, which wraps the Android Canvas in a Graphics and calls paint(). Keys are
 * turned into J2ME codes and passed to keyPressed/keyReleased, and touches are divided by the zoom
 * level before going to the onPointer methods. The zoom level is a static shared by layout,
 * drawing and input, so it must be set before any of them run.
 */
package lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.melsarix.ninjakid.MainActivity;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import lib2.mFont;

@SuppressLint({ "WrongCall", "NewApi" })
public abstract class TCanvas extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {

	public Display display;
	public static boolean bRun = true;
	public static int h;// do cao toi da luc luc dau
	public static int w;// do rong toi da luc luc dau
	public static int hh;
	public static int hw;
	public static int realHeight;// do cao thuc te
	public static int realWidth;// do rong thuc te
	public static Resources resources;
	// Static, so the last constructed canvas replaces the references held here.
	public static Context context;
	public static TCanvas instance;
	public GThread thread;
	public SurfaceHolder holder;
	boolean isMulti;
	Graphics graphics = new Graphics();
	public static int h4;// do cao 1 phan tu luc luc dau
	public static int w4;

	public static String getPlatformName() {
		return "AndroidDevice";
	}

	public TCanvas() {
		super(MainActivity.instance);
	}

	public TCanvas(Context context) {
		super(context);
		TCanvas.instance = this;
		setCanvasAct(MainActivity.instance);
		resources = this.getResources();
		holder = this.getHolder();
		TCanvas.context = context;
		thread = new GThread(this);
		display = MainActivity.instance.getWindowManager().getDefaultDisplay();
		checkZoomLevel(display.getWidth(), display.getHeight());
		setFocusable(true);
		setFocusableInTouchMode(true);
		getHolder().addCallback(this);
	}

	private void checkZoomLevel(int wid, int hei) {
		// The level is chosen by pixel area: a 1280x720 screen has 921,600 pixels, which is at
		// least 960*720 = 691,200, so it gets 3. A 480x800 screen (384,000) gets 2, while exactly
		// 320x480 gets 1 because that test is strict.
		if (wid * hei >= 1920 * 1080) {
			mGraphics.zoomLevel = 4;
		} else if (wid * hei >= 960 * 720) {
			mGraphics.zoomLevel = 3;
		} else if (wid * hei > 320 * 480) {
			mGraphics.zoomLevel = 2;
		} else {
			mGraphics.zoomLevel = 1;
		}
		realWidth = display.getWidth();
		realHeight = display.getHeight();
		Out.printLine("checkZoomLevel: " + wid + "   " + hei + "    "
				+ mGraphics.zoomLevel);
		mFont.loadFont();
	}

	// Logical height in game units, with the remainder added back: 721 pixels at zoom 3 gives 240
	// + 1 = 241.
	public int getHeightz() {
		return realHeight / mGraphics.zoomLevel
				+ realHeight % mGraphics.zoomLevel;
	}

	public int getWidthz() {
		return realWidth / mGraphics.zoomLevel + realWidth
				% mGraphics.zoomLevel;
	}

	// thread cap nhat va ve, khoang 40ms moi khung hinh
	public class GThread extends Thread {
		private SurfaceHolder mHolder;
		private TCanvas canvas;
		/**
		 * Volatile so that the stop request written by surfaceDestroyed on another thread is seen
		 * by the loop.
		 */
		private volatile boolean mRun = false;

		public GThread(TCanvas canvas) {
			this.canvas = canvas;
			mHolder = this.canvas.getHolder();
		}

		@Override
		public void run() {
			Looper.prepare();
			while (mRun) {
				Canvas c = null;
				long now = System.currentTimeMillis();
				// lockCanvas gives null while the surface can't be drawn; that frame then skips
				// both update and draw but still sleeps.
				c = mHolder.lockCanvas();
				if (c != null) {
					update();
					canvas.onDraw(c);
					mHolder.unlockCanvasAndPost(c);
				}

				long delta = System.currentTimeMillis() - now;
				try {
					// Keeps frames about 40 ms apart: a pass that took 15 ms sleeps 25, and one
					// that took 40 ms or more still sleeps 1 ms to yield.
					if (delta < 40) {
						Thread.sleep(40 - delta);
					} else {
						Thread.sleep(1);
					}
				} catch (InterruptedException e) {
				}
			}
		}

		public void setRunning(boolean b) {
			mRun = b;
		}
	}

	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		Out.printLine("surfaceChanged");
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// A Thread can't be started twice, so a fresh GThread replaces the one made in the
		// constructor or a finished one.
		if (!thread.isAlive()) {
			thread = new GThread(this);
			thread.setRunning(true);
			thread.start();
		}
	}

	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		bRun = false;
		// Asks the loop to stop and waits for its current pass, so nothing draws on the gone surface
		if (thread.isAlive()) {
			thread.setRunning(false);
			try {
				// Blocks the caller until the loop finishes its current pass and exits.
				thread.join();
			} catch (InterruptedException e) {
			}
		}
		Out.printLine("surfaceDestroyed");
	}

	public void run() {
	}

	public void start() {
	}

	public void displayMe(MIDlet midlet) {
		MainActivity.instance.setView(this);
	}

	// ve len canvas
	protected void onDraw(Canvas canvas) {
		// Runs on the game thread, not the UI thread, with the Graphics pointed at this frame's
		// locked canvas.
		graphics.setCanvas(canvas);
		paint(graphics);
		super.onDraw(canvas);
	}

	// cap nhap vi tri cac thu
	protected abstract void update();

	// paint ve
	protected abstract void paint(Graphics g);

	protected abstract void onPointerReleased(int x, int y, int id);

	protected abstract void onPointerPressed(int x, int y, int id);

	protected abstract void onPointerDragged(int x, int y, int id);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys with no J2ME code fall through to the view's default handling.
		return keyPressPc(keyCode) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return keyReleasedPc(keyCode) || super.onKeyUp(keyCode, event);
	}

	// bam phim
	public boolean keyPressPc(int keyCode) {
		int k = j2meKey(keyCode);
		if (k != 0) {
			keyPressed(k);
		}
		return k != 0;
	}

	// nhan phim
	public boolean keyReleasedPc(int keyCode) {
		int k = j2meKey(keyCode);
		if (k != 0) {
			keyReleased(k);
		}
		return k != 0;
	}

	// Android key code as the J2ME code GameCanvas reads; 0 for a key the game has none for
	// (MENU and BACK go on to MainActivity).
	static int j2meKey(int keyCode) {
		// Digits map to their ASCII characters: KEYCODE_7 returns '7', which is 55.
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
			return '0' + keyCode - KeyEvent.KEYCODE_0;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_STAR:
			return '*';
		case KeyEvent.KEYCODE_POUND:
			return '#';
		case KeyEvent.KEYCODE_DPAD_UP:
			return -1;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return -2;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return -3;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return -4;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return -5;
		case KeyEvent.KEYCODE_ENTER:
			return 10;
		case KeyEvent.KEYCODE_SOFT_LEFT:
			return -6;
		case KeyEvent.KEYCODE_SOFT_RIGHT:
			return -7;
		}
		return 0;
	}

	protected abstract void keyPressed(int keyCode);

	protected abstract void keyReleased(int keyCode);

	public boolean hasPointerEvents() {
		return true;
	}

	public void setFullScreenMode(boolean fullScreen) {
	}

	public static Activity activity;

	public void setCanvasAct(Activity activity) {
		TCanvas.activity = activity;
	}

	// Only returns whether the gesture should be kept; it passes nothing to the game.
	public boolean onTouch(View v, MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		boolean ret = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ret = true;
			break;

		case MotionEvent.ACTION_UP:
			ret = false;
			break;
		case MotionEvent.ACTION_MOVE:
			ret = true;
			break;
		}
		return ret;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// All coordinates are divided by the zoom level into game units: a touch at x = 900 with
		// zoom 3 arrives as 300.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// isMulti records that a second pointer went down and was not lifted, so the last lift
			// is reported with id 1.
			if (isMulti) {
				isMulti = false;
				onPointerReleased((int) event.getX(0) / mGraphics.zoomLevel,
						(int) event.getY(0) / mGraphics.zoomLevel,
						1);
			} else {
				onPointerReleased((int) event.getX(0) / mGraphics.zoomLevel,
						(int) event.getY(0) / mGraphics.zoomLevel,
						0);
			}
			break;
		case MotionEvent.ACTION_DOWN:
			onPointerPressed((int) event.getX(0) / mGraphics.zoomLevel,
					(int) event.getY(0) / mGraphics.zoomLevel,
					0);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 2) {
				for (int i = 0; i < event.getPointerCount() && i < 2; i++) {
					// Drags pass the platform's pointer ids, while presses and releases pass fixed
					// ids 0 and 1.
					onPointerDragged((int) event.getX(i)
							/ mGraphics.zoomLevel, (int) event.getY(i)
							/ mGraphics.zoomLevel,
							event.getPointerId(i));
				}
			} else if (event.getPointerCount() == 1) {
				onPointerDragged((int) event.getX(0) / mGraphics.zoomLevel,
						(int) event.getY(0) / mGraphics.zoomLevel,
						event.getPointerId(0));
			}
			break;
		// getAction is not masked, so this case matches only when the pointer at index 0 lifts
		// while another stays down.
		case MotionEvent.ACTION_POINTER_UP:
			Out.printLine("ACTION_UP: " + event.getPointerCount());
			onPointerReleased((int) event.getX(0) / mGraphics.zoomLevel,
					(int) event.getY(0) / mGraphics.zoomLevel,
					0);
			break;
		case MotionEvent.ACTION_POINTER_2_DOWN:
			isMulti = true;
			onPointerPressed((int) event.getX(1) / mGraphics.zoomLevel,
					(int) event.getY(1) / mGraphics.zoomLevel,
					1);
			break;
		case MotionEvent.ACTION_POINTER_2_UP:
			Out.printLine("ACTION_POINTER_2_UP");
			isMulti = false;
			onPointerReleased((int) event.getX(1) / mGraphics.zoomLevel,
					(int) event.getY(1) / mGraphics.zoomLevel,
					1);
			break;
		}
		// Always consumes the event so the view keeps getting the rest of the gesture.
		return true;
	}

}
