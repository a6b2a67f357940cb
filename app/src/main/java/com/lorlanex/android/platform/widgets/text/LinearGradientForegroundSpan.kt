/*
 * Colors spanned text with a vertical gradient. updateDrawState installs a shader that runs from
 * startColor at y 0 to endColor at lineHeight, and CLAMP holds the end colors beyond that range.
 */
package com.lorlanex.android.platform.widgets.text

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class LinearGradientForegroundSpan constructor(
   private val startColor: Int,
   private val endColor: Int,
   private val lineHeight: Float,
) : CharacterStyle(), UpdateAppearance {
   
   override fun updateDrawState(tp: TextPaint?) {
      tp!!.shader =
         LinearGradient(0F, 0F, 0F, lineHeight, startColor, endColor, Shader.TileMode.CLAMP)
   }
}
