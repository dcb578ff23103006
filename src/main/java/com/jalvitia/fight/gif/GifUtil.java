/*
 * Wraps a native GIF object from the "gifutil" library; its address lives in swigCPtr and is
 * passed with this to each GifUtil_WrapperJNI call. Decoding runs through decode, after which
 * frames holds the Bitmaps and delays, read back by index. Encoding goes through start, addFrame
 * and finish, with setSize and setEncodeRatio fixing the pixel size that addFrame sends. The
 * native object is freed by delete, which finalize also calls.
 */
package com.jalvitia.fight.gif;

import android.graphics.Bitmap;
import android.util.Log;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.Vector;

import javax.inject.Inject;

@NotProguard
public class GifUtil {
	private long swigCPtr;

	/**
	 * When false, delete drops the pointer without freeing the native object.
	 */
	protected boolean swigCMemOwn;

	protected GifUtil(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(GifUtil obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized and idempotent: the pointer is zeroed after the first call, so a later delete
	 * or finalize does nothing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				GifUtil_WrapperJNI.delete_GifUtil(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	static {
		// 生成的swig wrapper封装层.so
		System.loadLibrary("gifutil");
	}

	private void decodeGifFrame(String path) {
		GifUtil_WrapperJNI.GifUtil_decodeGifFrame(swigCPtr, this,
				path);
	}

	private void frameToBitmap() {
		GifUtil_WrapperJNI.GifUtil_frameToBitmap(swigCPtr, this);

	}

	private void ndkStart(String path) {
		GifUtil_WrapperJNI.GifUtil_ndkStart(swigCPtr, this, path);

	}

	private void ndkAddFrame(byte[] a, byte[] r, byte[] g, byte[] b) {
		GifUtil_WrapperJNI.GifUtil_ndkAddFrame(swigCPtr, this, a, r, g, b);

	}

	private void ndkAddFrame(byte[] a, byte[] r, byte[] g, byte[] b, int delay) {
		GifUtil_WrapperJNI.GifUtil_ndkAddFrameWithDelay(swigCPtr, this,
				a, r, g, b, delay);

	}

	public void finish() {
		GifUtil_WrapperJNI.GifUtil_finish(swigCPtr, this);

	}

	/**
	 * Uses the current width and height, so setSize must come first: a width of 400 and a ratio of
	 * 2 give an encode width of 200. The stored ratio then scales each addFrame.
	 */
	public void setEncodeRatio(float ratio) {
		int encodeWidth = (int) (width / ratio);
		int encodeHeight = (int) (height / ratio);
		GifUtil_WrapperJNI.GifUtil_setEncodeSize(swigCPtr, this,
				encodeWidth, encodeHeight);
		this.ratio = ratio;
	}

	private static class GifFrame {
		public Bitmap bitmap;
		public int delay;

		GifFrame(Bitmap bitmap, int delay) {
			this.bitmap = bitmap;
			this.delay = delay;
		}
	}

	private Vector<GifFrame> frames = new Vector<GifFrame>();
	private int width;
	private int height;
	private float ratio = 1f;

	@Inject
	public GifUtil() {
		this(GifUtil_WrapperJNI.new_GifUtil(), true);
	}

	private void setWH(int width, int height) {
		this.width = width;
		this.height = height;
		Log.d("JavaNdk", "width=" + width + ", height=" + height);
	}

	/**
	 * Expects pixelBuffer to hold width times height ARGB values, row by row.
	 */
	private void addFrame(int[] pixelBuffer, int delay) {
		Bitmap bitmap = Bitmap.createBitmap(pixelBuffer, width, height,
				Bitmap.Config.ARGB_8888);
		frames.add(new GifFrame(bitmap, delay));

	}

	public int getDelay(int i) {
		return frames.elementAt(i).delay;
	}

	/**
	 * elementAt throws when i is outside the decoded frames, so getBitmap fails before any frame
	 * is decoded.
	 */
	public Bitmap getFrame(int i) {
		return frames.elementAt(i).bitmap;
	}

	public Bitmap getBitmap() {
		return getFrame(0);
	}

	public int getFrameCount() {
		return frames.size();

	}

	public void decode(String url) {
		decodeGifFrame(url);
		frameToBitmap();
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;

	}

	public void start(String path) {
		ndkStart(path);

	}

	/**
	 * With a ratio of 1 the bitmap is read unscaled, so it must be at least rw by rh or getPixels
	 * throws.
	 */
	public void addFrame(Bitmap bitmap) {
		int rw = (int) (width / ratio);
		int rh = (int) (height / ratio);
		int[] pixels = new int[rw * rh];
		Bitmap tempBitmap = ratio == 1f ? bitmap : Bitmap.createScaledBitmap(
				bitmap, rw, rh, true);
		tempBitmap.getPixels(pixels, 0, rw, 0, 0, rw, rh);
		byte[] a = new byte[rw * rh];
		byte[] r = new byte[rw * rh];
		byte[] g = new byte[rw * rh];
		byte[] b = new byte[rw * rh];

		// Splits each packed ARGB int into four byte planes: 0x80FF4020 gives a 0x80, r 0xFF, g
		// 0x40 and b 0x20.
		for (int j = 0; j < rw * rh; j++) {
			a[j] = (byte) ((pixels[j] & 0xff000000) >> 24);
			r[j] = (byte) ((pixels[j] & 0x00ff0000) >> 16);
			g[j] = (byte) ((pixels[j] & 0x0000ff00) >> 8);
			b[j] = (byte) ((pixels[j] & 0x000000ff));
		}
		ndkAddFrame(a, r, g, b);

	}

	// 给ndkAddframe准备数据
	public void addFrame(Bitmap bitmap, int delay) {
		int rw = (int) (width / ratio);
		int rh = (int) (height / ratio);
		int[] pixels = new int[rw * rh];
		Bitmap tempBitmap = ratio == 1f ? bitmap : Bitmap.createScaledBitmap(
				bitmap, rw, rh, true);
		tempBitmap.getPixels(pixels, 0, rw, 0, 0, rw, rh);

		byte[] a = new byte[rw * rh];
		byte[] r = new byte[rw * rh];
		byte[] g = new byte[rw * rh];
		byte[] b = new byte[rw * rh];

		for (int j = 0; j < rw * rh; j++) {
			a[j] = (byte) ((pixels[j] & 0xff000000) >> 24);
			r[j] = (byte) ((pixels[j] & 0x00ff0000) >> 16);
			g[j] = (byte) ((pixels[j] & 0x0000ff00) >> 8);
			b[j] = (byte) ((pixels[j] & 0x000000ff));
		}
		ndkAddFrame(a, r, g, b, delay);
	}

	/**
	 * Sends the bitmap at its own size and ignores width, height and ratio.
	 */
	public void makeTextGif(String resultPath, Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

		byte[] a = new byte[w * h];
		byte[] r = new byte[w * h];
		byte[] g = new byte[w * h];
		byte[] b = new byte[w * h];

		for (int j = 0; j < w * h; j++) {
			a[j] = (byte) ((pixels[j] & 0xff000000) >> 24);
			r[j] = (byte) ((pixels[j] & 0x00ff0000) >> 16);
			g[j] = (byte) ((pixels[j] & 0x0000ff00) >> 8);
			b[j] = (byte) ((pixels[j] & 0x000000ff));
		}

		GifUtil_WrapperJNI.GifUtil_makeTextGif(swigCPtr, this,
				resultPath, w, h, a, r, g, b);
	}

	/**
	 * Also stores the size locally, where setEncodeRatio and addFrame read it.
	 */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		GifUtil_WrapperJNI.GifUtil_setSize(swigCPtr, this, width,
				height);

	}
}
