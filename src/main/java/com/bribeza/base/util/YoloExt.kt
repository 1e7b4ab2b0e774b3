/*
 * Kotlin extension helpers for Android UI code: lambda-based ViewPager page listeners, typed
 * activity launching, link opening, a tappable coloured phrase inside HTML text, view visibility
 * toggles and a mobile country code check. Each ViewPager helper builds an anonymous
 * OnPageChangeListener, registers it and returns it. openLink sends store links through
 * startMarket, which falls back to openInBrowser when the store app is missing.
 */
package com.bribeza.base.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.viewpager.widget.ViewPager

/**
 * Codes checked by isMccInList; matching is exact string equality, so each entry must have the
 * same form as the value DeviceInfo.getMcc returns.
 */
private val mccList = arrayListOf(
    "420",
    "424",
    "502",
    "286",
    "250",
    "724",
    "255",
    "310",
    "302",
    "346",
    "208",
    "262",
    "440",
    "520"
)
private val countryList = arrayListOf(
    "SA",
    "AE",
    "MY",
    "TR",

    "RU",
    "BR",
    "UA",
    "US",
    "CA",
    "GB",
    "FR",
    "DE",
    "JP",
    "TH"
)

/**
 * The listener is returned so the caller can later pass it to removeOnPageChangeListener; the
 * other two callbacks do nothing.
 */
fun ViewPager.addOnPageScrolledListener(action: (position: Int, offset: Float, offsetPixels: Int) -> Unit):ViewPager.OnPageChangeListener {
    val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            action.invoke(position, positionOffset, positionOffsetPixels)
        }
    }
    this.addOnPageChangeListener(pageListener)
    return pageListener
}

fun ViewPager.addOnPageScrollStateChangedListener(action: (state: Int) -> Unit):ViewPager.OnPageChangeListener {
    val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            action.invoke(state)
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }
    }
    this.addOnPageChangeListener(pageListener)
    return pageListener
}

fun ViewPager.addOnPageSelectedListener(action: (position: Int) -> Unit):ViewPager.OnPageChangeListener {
    val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
            action.invoke(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }
    }
    this.addOnPageChangeListener(pageListener)
    return pageListener
}

/**
 * Since every argument has a default, a call with only named lambdas, or none, resolves here
 * because the member overload needs a listener; inside, addOnPageChangeListener(pageListener)
 * reaches the member, because members win over extensions.
 */
fun ViewPager.addOnPageChangeListener(onPageScrollStateChanged: (Int) -> Unit = {}, onPageScrolled: (Int, Float, Int) -> Unit = { _: Int, _: Float, _: Int ->}, onPageSelected: (Int) -> Unit= {}):ViewPager.OnPageChangeListener {
    val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged.invoke(state)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected.invoke(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)
        }
    }
    this.addOnPageChangeListener(pageListener)
    return pageListener
}

/**
 * T is reified so T::class.java is known at the call site, which is why the function must be
 * inline; a null bundle adds no extras.
 */
inline fun <reified T : Activity> Activity.launchActivity(bundle: Bundle? = null) {
    val intent = Intent(this, T::class.java)

    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

// Play Store links go to the market, everything else to the browser
fun Context.openLink(url: String) {
    // A blank url returns without starting anything.
    if (url.isBlank()) return
    if (Uri.parse(url).scheme == "market" || Uri.parse(url).host?.contains("play.google.com") == true) {
        startMarket(this, url)
    } else {
        openInBrowser(url)
    }
}

// Opens the link in the Play Store app; without it the browser takes the link.
private fun startMarket(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // NEW_TASK lets startActivity work when the context is not an Activity, such as an application
    // context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Limiting the intent to this package makes startActivity throw ActivityNotFoundException when
    // that app is absent, which the catch turns into the browser fallback.
    intent.setPackage("com.android.vending")
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context.openInBrowser(url)
    }
}

/**
 * No exception is caught here, so a failure of startActivity reaches the caller.
 */
fun Context.openInBrowser(url: String) {
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Intent.ACTION_VIEW
    intent.data = Uri.parse(url)
    startActivity(intent)
}

fun TextView.setClickableSpan(
    str: String,
    discolorStr: String,
    @ColorInt id: Int,
    callBack: (view: View) -> Unit
) {
    val spanneString = Html.fromHtml(str)
    val builder = SpannableStringBuilder()
    builder.append(spanneString)
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            callBack.invoke(view)
        }
    }
    // This span is used only to recolour the phrase with the given colour and turn off the
    // underline that ClickableSpan would otherwise draw.
    val underSpan = object : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = id
            ds.isUnderlineText = false
        }
    }
    // The index is searched in the text after HTML parsing, so discolorStr must match the rendered
    // text, not the markup, and only its first occurrence gets the spans.
    val startIndex = builder.toString().indexOf(discolorStr)
    builder.setSpan(
        clickableSpan,
        startIndex,
        startIndex + discolorStr.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    builder.setSpan(
        underSpan,
        startIndex,
        startIndex + discolorStr.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, so callBack
    // would never run.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.text = builder
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also removes the view from layout, so it takes no space, unlike INVISIBLE.
    this.visibility = View.GONE
}

fun Context.isMccInList(): Boolean {
    // Returns true only when the returned code equals one entry exactly.
    return mccList.contains(DeviceInfo.getMcc(this))
}
