/*
 * A small view that draws an icon with a centered text label, measured as a 40 dp square. Its
 * constructors create the paints, decode the default icon and build the drawing matrix through
 * init. onDraw draws the bitmap from the top-left corner and then the text on top of it.
 * updateText and updateIcon replace that state and schedule a redraw with postInvalidate.
 */
package com.lanrotro.basicmodule.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.afollestad.materialdialogs.utils.MDUtil
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.utils.DpAndPx

/**
 * 描述：TouchDragView
 */
class TouchDragView : View {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Clears the will-not-draw flag so that onDraw is called.
        setWillNotDraw(false)
        init()
    }

    /**
     * This delegates to the three-argument constructor, which already calls init, so init runs
     * again here and builds fresh paints and a fresh bitmap.
     */
    constructor(context: Context) : this(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init()
    }

    private var mWidth = 0
    private var mHeight = 0

    /**
     * Shown until updateText is called; until then the text paint keeps Paint's default size and
     * color.
     */
    private var mText = "1"
    var params: WindowManager.LayoutParams? = null

    /**
     * 画笔
     */
    private lateinit var mPaint: Paint
    private lateinit var mTextPaint: Paint

    /**
     * 图片
     */
    private lateinit var mBitmap: Bitmap

    /**
     * 图片绘制矩阵
     */
    private lateinit var mMatrix: Matrix

    /**
     * 图片大小
     */
    private lateinit var mRectF: RectF

    private lateinit var mLstPointF: PointF
    private fun init() {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.menu_click_default)
        mRectF = RectF(0f,
            0f,
            mBitmap.width
                .toFloat(),
            mBitmap.height.toFloat())
        mMatrix = Matrix()
        mLstPointF = PointF()
        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        Log.d(
            "onMeasure",
            "$widthMode-$heightMode-$width-$height"
        )
        // Both EXACTLY and AT_MOST produce the same 40 dp square, whatever size the parent offers;
        // UNSPECIFIED produces 0 by 0.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            mWidth = DpAndPx.dip2px(context, 40f)
            mHeight = DpAndPx.dip2px(context, 40f)
        } else {
            mWidth = 0
            mHeight = 0
        }
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // mMatrix is never changed here, so the bitmap is drawn at its natural size from the
        // top-left corner.
        canvas.drawBitmap(mBitmap, mMatrix, mPaint)
        drawText(canvas)
    }

    fun updateText(textString: String, textColor: Int, textSize: Int) {
        mText = textString
        //字体大小
        mTextPaint.textSize = with(MDUtil) { this@TouchDragView.dimenPx(textSize) }.toFloat()
        //字体颜色
        mTextPaint.color = resources.getColor(textColor)
        // postInvalidate schedules the redraw on the UI thread, so this can be called from another
        // thread.
        postInvalidate()
    }

    fun updateIcon(res: Int) {
        // The new bitmap is drawn on the next onDraw with the same matrix and paint.
        mBitmap = BitmapFactory.decodeResource(resources, res)
        postInvalidate()
    }

    private fun drawText(canvas: Canvas) {
        //测量字体宽度
        val width = mTextPaint.measureText(mText)

        //获取字体的度量值
        val fm = mTextPaint.fontMetrics
        // The y offset centers the glyph box: with a height of 120, an ascent of -30 and a descent
        // of 8, y = 60 + 11 = 71, so the text spans 41 to 79. x centers the measured text width in
        // the same way.
        val baseline = (height / 2).toFloat()

        //绘制字体 y的位置 = （控件高度 - 字体高度） / 2 + ascent
        canvas.drawText(
            mText,
            (getWidth() - width) / 2,
            baseline - (fm.descent + fm.ascent) / 2,
            mTextPaint
        )
    }
}
