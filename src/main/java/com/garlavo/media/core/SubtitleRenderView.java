/*
 * Draws the current subtitle over video: a decoded bitmap placed by scaling video coordinates, or
 * HTML-styled text centred near the bottom. postSample builds one SubtitleSample, swaps it in
 * under the view's monitor, and posts an invalidate through a Handler bound to the thread that
 * created the view. onDraw then reads the sample and the video size under the same lock. Only the
 * latest sample is kept, and reset or an unhandled codec clears it.
 */
package com.garlavo.media.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class SubtitleRenderView extends View implements SubtitleRender {

	/**
	 * Bound to the looper of the thread that constructs the view, so posted renders run there.
	 */
	private Handler mHandler = new Handler();
	private SubtitleSample mCurrentSample = null;
	/**
	 * Reused ARGB pixel buffer for bitmap subtitles; it only grows, to w*h of the largest frame
	 * seen so far.
	 */
	private int[] mColors = null;

	/**
	 * Zero means the size is unknown; onDraw then treats the view itself as the video frame,
	 * giving a scale of 1.
	 */
	private int mVideoWidth = 0;
	private int mVideoHeight = 0;

	private TextPaint mTextPaint = null;

	public SubtitleRenderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SubtitleRenderView(Context context) {
		super(context);
		init();
	}

	public SubtitleRenderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mTextPaint = new TextPaint();
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTextAlign(Paint.Align.LEFT);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextSize(24);
		mTextPaint.setMaskFilter(new BlurMaskFilter(1f, BlurMaskFilter.Blur.SOLID));
		mTextPaint.setShadowLayer(5f, 5f, 5f, Color.BLACK);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Text size follows view width, e.g. a 960-pixel-wide view gives size 20.
		mTextPaint.setTextSize((int) ((float) w / 48));
	}

	public void videoSizeChanged(int videoWidth, int videoHeight) {
		synchronized (this) {
			mVideoWidth = videoWidth;
			mVideoHeight = videoHeight;
		}
	}

	public void reset() {
		synchronized (this) {
			mCurrentSample = null;
		}

		// invalidate runs directly here, so reset belongs on the view's thread, whereas postSample
		// posts it through mHandler.
		render();
	}

	public void postSample(int codec, int x, int y, int w, int h, byte[] data, int size) {
		Bitmap bitmap = null;
		// bitmap subtitle codec
		if (codec == 20005) {
			if (data != null && size > 0) {
				final int pixels = w * h;
				if (mColors == null || mColors.length < pixels) {
					mColors = new int[pixels];
				}

				if (mColors != null) {
					Util.convertRGBA2ARGB(w, h, data, mColors);
				}
				// Bitmap.createBitmap reads only w*h colors, so a longer reused buffer is fine.
				// With no data, bitmap stays null and nothing is drawn.
				bitmap = Bitmap.createBitmap(mColors, w, h, Bitmap.Config.ARGB_8888);
			}

			synchronized (this) {
				mCurrentSample = new SubtitleSample(codec, bitmap, x, y, w, h);
			}

		// text subtitle codecs
		} else if (codec == 20007 || codec == 20006 || codec == 20003) {
			synchronized (this) {
				if (data != null && size > 0) {
					mCurrentSample = new SubtitleSample(codec, Util.byteArray2String(data, size));
				} else {
					// A null-text sample draws nothing, which clears any earlier subtitle from the
					// screen.
					mCurrentSample = new SubtitleSample(codec, (String) null);
				}
			}

		} else {
			synchronized (this) {
				mCurrentSample = null;
			}
		}

		// Posting moves the invalidate onto the Handler's thread instead of the caller's.
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				render();
			}
		});
	}

	private void render() {
		invalidate();
	}

	private class SubtitleSample {
		public int codec = 0;
		public Bitmap bitmap = null;
		public String text = null;
		public int x = 0;
		public int y = 0;
		public int width = 0;
		public int height = 0;

		public SubtitleSample(int codec, Bitmap bitmap, int x, int y, int w, int h) {
			this.codec = codec;
			this.bitmap = bitmap;
			this.text = null;
			this.x = x;
			this.y = y;
			this.width = w;
			this.height = h;

		}

		public SubtitleSample(int codec, String text) {
			this.codec = codec;
			this.bitmap = null;
			this.text = text;
			this.x = 0;
			this.y = 0;
			this.width = 0;
			this.height = 0;

		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int width = getWidth();
		int height = getHeight();

		// Views 1 pixel or smaller in either axis draw nothing.
		if (width <= 1 || height <= 1) {
			return;
		}

		int videoWidth = width;
		int videoHeight = height;

		SubtitleSample sample = null;

		// Copies the sample reference and video size under the lock, then uses them unlocked; this
		// works because postSample always replaces the sample object and never edits it.
		synchronized (this) {
			if (mVideoWidth > 0 && mVideoHeight > 0) {
				videoWidth = mVideoWidth;
				videoHeight = mVideoHeight;
			}

			sample = mCurrentSample;
		}

		if (sample == null) {
			return;
		}

		if (sample.codec == 20005) {
			if (sample.bitmap != null) {
				// Maps bitmap subtitle coordinates from video space to view space. Example: a
				// 1920-wide video in a 960-wide view gives widthScale 0.5.
				float widthScale = ((float) width) / videoWidth;
				float heightScale = ((float) height) / videoHeight;
				// With widthScale 0.5, a sample at x 100 with width 400 maps to left 50 and right
				// 250.
				Rect bounds = new Rect((int) (sample.x * widthScale), (int) (sample.y * heightScale), (int) ((sample.x + sample.width) * widthScale),
						(int) ((sample.y + sample.height) * heightScale));

				canvas.drawBitmap(sample.bitmap, null, bounds, null);
			}
		} else if (sample.codec == 20007 || sample.codec == 20006 || sample.codec == 20003) {
			if (sample.text != null) {
				// Newlines become <br> so Html.fromHtml keeps the line breaks, and carriage
				// returns are dropped. This rewrites the stored text, which is harmless on redraw
				// because no newlines remain.
				sample.text = sample.text.replace("\n", "<br>");
				sample.text = sample.text.replace("\r", "");

				Spanned spanned = Html.fromHtml(sample.text);

				// The layout spans the full canvas width, so ALIGN_CENTER centres each line
				// horizontally.
				StaticLayout textLayout = new StaticLayout(spanned, mTextPaint, canvas.getWidth(),
						Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
				float textHeight = textLayout.getHeight();

				canvas.save();
				// Puts the text's bottom one twentieth of the view height above the bottom edge,
				// e.g. height 540 and text height 60 give 540 - 60 - 27 = 453.
				canvas.translate(0, height - textHeight - height / 20.0f);
				textLayout.draw(canvas);
				canvas.restore();
			}
		}

	}
}
