/*
 * A RecyclerView whose measured height is capped by the limit_maxHeight XML attribute. init reads
 * that attribute once during construction into mMaxHeight. onMeasure then replaces the parent's
 * height spec with an AT_MOST spec of that value, so the list wraps its content up to the cap and
 * scrolls beyond it. Without the attribute, mMaxHeight stays 0 and measuring is unchanged.
 */
package com.lanrotro.basicmodule.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.basicmodule.R

/**
 * 描述：MaxHeightRecyclerView
 */
class MaxHeightRecyclerView : RecyclerView {

    /**
     * This constructor never calls init, so no cap applies.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    /**
     * Kotlin runs this initializer before the constructor bodies call init, so the value read
     * there is not reset.
     */
    private var mMaxHeight = 0
    private fun init(attrs: AttributeSet?) {
        if (context == null || attrs == null) {
            return
        }
        var pt_attrs: TypedArray? = null
        try {
            pt_attrs = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightRecyclerView)
            if (pt_attrs.hasValue(R.styleable.MaxHeightRecyclerView_limit_maxHeight)) {
                // An unresolvable value gives -1, which onMeasure treats the same as no cap.
                mMaxHeight = pt_attrs.getDimensionPixelOffset(
                    R.styleable.MaxHeightRecyclerView_limit_maxHeight, -1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            pt_attrs?.recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightSpec = heightSpec
        // For example, with a 300 px cap, an EXACTLY 800 spec becomes AT_MOST 300.
        heightSpec = if (mMaxHeight > 0) MeasureSpec.makeMeasureSpec(mMaxHeight,
            MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, heightSpec)
    }
}
