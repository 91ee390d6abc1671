/*
 * Draws one line of text that scrolls sideways on a SurfaceView, using a background thread that
 * redraws onto a transparent surface. setText measures the text and picks the start X, and
 * startScroll launches a MarqueeViewThread. That thread repeatedly calls onDraw, which moves
 * currentX by mSpeed, clears the canvas and draws the text at the new position. When the text
 * leaves the content area it wraps to the other side. If repeating is off, the wrap also posts
 * ROLL_OVER to mHandler, which stops the thread and notifies the listener. Text, position and
 * width fields are written by setters on the caller's thread and read by the drawing thread.
 */
package com.melsanor.melsanor_live_sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.melsanor.melsanor_live_sdk.R;
import com.blankj.utilcode.util.SizeUtils;

public class MarqueeView extends SurfaceView implements SurfaceHolder.Callback {
	private SurfaceHolder holder;
	private MarqueeViewThread mThread;
	private String marqueeString;
	private int currentX = 0;
	private int mFps = 20;//刷新帧率
	private int mSpeed = 5;//文字滚动的速度
	private float mTextSize = 100.0F;
	private int mTextColor = Color.RED;
	private int textWidth = 0;
	private int textHeight = 0;
	private int ShadowColor = Color.BLACK;
	/**
	 * Message code posted from the drawing thread to mHandler when a non-repeating pass ends.
	 */
	public static final int ROLL_OVER = 100;
	public OnMarqueeListener mOnMarqueeListener;

	private boolean mIsRepeat;//是否重复滚动

	private int mStartPoint;//滚动初始位置(0:左边，1：右边)

	private int mDirection;//滚动方向(0:向左，1：向右)

	private TextPaint mTextPaint;

	public MarqueeView(Context context) {
		this(context, null);
	}

	public MarqueeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		// 得到自定义属性;
		init(attrs, defStyleAttr);
	}

	//@param attrs      The attribute set
	//@param defStyle   Default style
	private void init(AttributeSet attrs, int defStyle) {
		// 获取所有的自定义属性值
		final TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeView, defStyle, 0);
		// -65536 is 0xFFFF0000, the same value as Color.RED.
		mTextColor = mTypedArray.getColor(R.styleable.MarqueeView_textcolor, -65536);
		// getDimension returns pixels, and its 48 px default replaces the 100F field initializer.
		mTextSize = mTypedArray.getDimension(R.styleable.MarqueeView_textSize, 48f);
		mIsRepeat = mTypedArray.getBoolean(R.styleable.MarqueeView_isRepeat, false);
		mStartPoint = mTypedArray.getInt(R.styleable.MarqueeView_startPoint, 0);
		mDirection = mTypedArray.getInt(R.styleable.MarqueeView_direction, 0);
		mSpeed = mTypedArray.getInt(R.styleable.MarqueeView_speed, 5);
		mTypedArray.recycle();

		holder = this.getHolder();
		// Registering the callback lets surfaceCreated swap in the live holder.
		holder.addCallback(this);
		mTextPaint = new TextPaint();
		mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setTextAlign(Paint.Align.LEFT);
		//这句设置支持surfaceview背景透明
		this.setZOrderOnTop(true);
		// Together with setZOrderOnTop, a translucent format lets the CLEAR in onDraw show
		// whatever lies beneath the view.
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
	}

	public Context mContext;

	//判断线程是否销毁
	public boolean isScrolling() {
		if (mThread == null) {
			return false;
		} else {
			return mThread.isRun;
		}
	}

	/**
	 * Reapplies size, color and bold to the paint before measuring, so textWidth matches what
	 * onDraw draws. A right-hand start uses the full display width rather than the view width:
	 * with a 1080 px display and no padding, currentX becomes 1080.
	 */
	public void measurementsText(String text) {
		this.marqueeString = text;
		mTextPaint.setTextSize(mTextSize);
		mTextPaint.setColor(mTextColor);
		mTextPaint.setStrokeWidth(0.5f);
		mTextPaint.setFakeBoldText(true);
		textWidth = (int) mTextPaint.measureText(this.marqueeString);
		// textHeight is the font's bottom metric, the extent below the baseline, truncated to int.
		textHeight = (int) mTextPaint.getFontMetrics().bottom;

		WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		if (mStartPoint == 0) {//0:左边，1：右边
			currentX = 0;
		} else {
			currentX = screenWidth - getPaddingLeft() - getPaddingRight();
		}
	}

	public void reset() {
		// Uses the laid-out view width; before layout getWidth() is 0, so a right-hand start also
		// gives 0.
		int width = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
		if (mStartPoint == 0) {
			currentX = 0;
		} else {
			currentX = width;
		}
	}

	public void setOnMarqueeListener(OnMarqueeListener listener) {
		mOnMarqueeListener = listener;
	}

	public void setText(String string) {
		// Null or empty text is ignored, and the previously set text stays.
		if (!TextUtils.isEmpty(string)) {
			measurementsText(string);
		}
	}

	/**
	 * The value is applied as an ARGB color, and measurementsText reapplies it on the next
	 * setText.
	 */
	public void setTextColor(int colorId) {
		mTextColor = colorId;
		if (mTextPaint != null) {
			mTextPaint.setColor(colorId);
		}
	}

	public void startScroll() {
		// A thread whose isRun is false gets replaced, because a finished Thread cannot be started
		// again.
		if (mThread != null && mThread.isRun == true) {
			//防止重复点击
			return ;
		} else {
			mThread = new MarqueeViewThread(holder);
		}
		mThread.start();
	}

	//停止线程
	public void stopScroll() {
		// Clearing isRun ends run's loop after the current frame, and interrupt cuts short any
		// sleep in onDraw. Nulling mThread makes isScrolling return false.
		if (mThread != null) {
			mThread.isRun = false;
			mThread.interrupt();
		}
		mThread = null;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (mThread != null) {
			mThread.isRun = true;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	public class MarqueeViewThread extends Thread {
		private SurfaceHolder holder;
		public boolean isRun;

		public MarqueeViewThread(SurfaceHolder holder) {
			this.holder = holder;
			isRun = true;
		}

		public void onDraw() {
			try {
				// 获得canvas对象
				synchronized (this.holder) {
					//刷新频率
					if (TextUtils.isEmpty(marqueeString)) {
						Thread.sleep(1000);

					} else {
						// lockCanvas can return null while the surface is not ready; the position
						// still advances, but drawing is skipped.
						Canvas canvas = this.holder.lockCanvas();
						int paddingLeft = getPaddingLeft();
						int paddingTop = getPaddingTop();
						int paddingRight = getPaddingRight();
						int paddingBottom = getPaddingBottom();
						int width = MarqueeView.this.getWidth() - paddingLeft - paddingRight;
						int height = MarqueeView.this.getHeight() - paddingTop - paddingBottom;

						//横向移动
						int startY = paddingTop + height / 2;
						if (mDirection == 0) {//0:向左，1：向右
							// Leftward: once currentX ≤ -textWidth the text is fully off the left
							// edge and restarts at the right edge. With textWidth 300 and speed 5
							// from 0, that takes 60 steps.
							if (currentX <= -textWidth) {
								if (!mIsRepeat) {
									mHandler.sendEmptyMessage(ROLL_OVER);
								}
								currentX = width;
							} else {
								currentX = currentX - mSpeed;
							}
						} else {
							// Rightward: once the text's left edge reaches width, it restarts just
							// off the left edge at -textWidth.
							if (currentX >= width) {
								if (!mIsRepeat) {
									mHandler.sendEmptyMessage(ROLL_OVER);
								}
								currentX = -textWidth;
							} else {
								currentX = currentX + mSpeed;
							}
						}

						if (canvas != null) {
							//清理屏幕
							canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

							//画文字
							canvas.drawText(marqueeString, currentX, startY + SizeUtils.dp2px(textHeight) / 2.0F, mTextPaint);
							holder.unlockCanvasAndPost(canvas);
						}

						//控制刷新频率
						int time = (textWidth / marqueeString.trim().length()) / mSpeed;
						Thread.sleep(mFps / time == 0 ? 1 : mFps / time);
					}

				}
			} catch (Exception ex) {
				// Exceptions, including the InterruptedException from stopScroll, are printed, and
				// run decides from isRun whether to draw again.
				ex.printStackTrace();
			}
		}

		@Override
		public void run() {
			while (isRun) {
				onDraw();
			}
		}

	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the view, so
	 * stopScroll and onRollOver run there, not on the drawing thread.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == ROLL_OVER) {
				// Stopping first means the listener can call startScroll and get a fresh thread.
				stopScroll();
				if (mOnMarqueeListener != null) {
					mOnMarqueeListener.onRollOver();
				}
			}
		}
	};

	public interface OnMarqueeListener {
		void onRollOver();
	}
}
