/*
 * Text view whose weight is chosen by the yoloTextStyle XML attribute at inflation: 0 keeps the
 * default, 1 switches to the bold typeface, and 2 thickens glyphs by also stroking their outlines.
 * Other values leave the default too, and the public setters can change the weight later.
 */
package com.global.indiatalk.base.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import global.freecall.base.R

/**
 * customizing TextView
 */
class YoloTextView : AppCompatTextView {

    private var textStyle = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }


    private fun initView(context: Context, attrs: AttributeSet?) {
        val typeArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.YoloTextView,
            0,
            0
        )
        textStyle = typeArray.getInt(R.styleable.YoloTextView_yoloTextStyle, 0)
        // The typed array is recycled as soon as its one value is read.
        typeArray.recycle()
        when (textStyle) {
            0 -> {  //normal
            }
            1 -> {  //middle
                setMiddleWeight()
            }
            2 -> {  //bold
                setBoldWeight()
            }
        }
    }


    /**
     * settings bold weight
     */
    fun setBoldWeight() {
        paint.style = Paint.Style.FILL_AND_STROKE
        // Stroke width is 0.8 dp in pixels, for example 2.4 px at density 3.0.
        paint.strokeWidth = 0.8f * resources.displayMetrics.density
    }


    /**
     * settings middle weight
     */
    fun setMiddleWeight() {
        // Uses the bold typeface; the heavier style comes from paint stroking in setBoldWeight.
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }


    /**
     * settings normal weight
     */
    fun setNormalWeight() {
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }
}
