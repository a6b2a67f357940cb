/*
 * Stores and reads a few strings in a private SharedPreferences file named app_cspro_pref: a name,
 * two image URLs and a teacher-code URL. Every setter commits with apply, so the write finishes in
 * the background. Every getter returns null for a key that was never set.
 */
package com.zaltenex.newclass.cspro

import android.content.Context
import android.content.SharedPreferences

object CsProPrefUtil {

    private const val PREF_CSPRO = "app_cspro_pref"
    private const val KEY_NAME = "key_name"
    private const val KEY_MONO_IMG_URL = "key_momo_img_url"
    private const val KEY_COLOR_IMG_URL = "key_color_img_url"
    private const val KEY_CSPRO_HOME_TEACHER_CODE_URL = "key_cspro_home_teacher_code_url"

    private fun getPref(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_CSPRO, Context.MODE_PRIVATE)
    }

    /**
     * Clears the name and both image URLs. The teacher-code URL is kept.
     */
    fun clearLogoData(context: Context){
        getPref(context).edit()
            .remove(PREF_CSPRO)
            .remove(KEY_NAME)
            .remove(KEY_MONO_IMG_URL)
            .remove(KEY_COLOR_IMG_URL)
            .apply()
    }

    /**
     * Unlike the URL setters, the name is stored untrimmed.
     */
    fun setName(context: Context, url: String?) {
        getPref(context).edit()
            .putString(KEY_NAME, url)
            .apply()
    }

    fun getName(context: Context) = getPref(context).getString(KEY_NAME, null)

    /**
     * A null url stays null, and " a.png " is stored as "a.png".
     */
    fun setMonoImgUrl(context: Context, url: String?) {
        getPref(context).edit()
            .putString(KEY_MONO_IMG_URL, url?.trim())
            .apply()
    }

    fun getMonoImgUrl(context: Context): String? {
        return getPref(context).getString(KEY_MONO_IMG_URL, null)
    }

    fun setColorImgUrl(context: Context, url: String?) {
        getPref(context).edit()
            .putString(KEY_COLOR_IMG_URL, url?.trim())
            .apply()
    }

    fun getColorImgUrl(context: Context): String? {
        return getPref(context).getString(KEY_COLOR_IMG_URL, null)
    }

    /**
     * Trimmed the same way as the image URLs.
     */
    fun setCSProHomeTeacherCodeUrl(context: Context, url: String?) {
        getPref(context).edit()
            .putString(KEY_CSPRO_HOME_TEACHER_CODE_URL, url?.trim())
            .apply()
    }

    fun getCSProHomeTeacherCodeUrl(context: Context): String? {
        return getPref(context).getString(KEY_CSPRO_HOME_TEACHER_CODE_URL, null)
    }
}
