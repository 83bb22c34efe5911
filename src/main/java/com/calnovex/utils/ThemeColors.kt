package com.calnovex.utils

import android.content.Context
import extensions.getAccentColor as accentColorOf
import extensions.getThemeColor as themeColorOf

/** The theme's accent colour, for callers that pass the context. */
fun getAccentColor(context: Context): Int = context.accentColorOf()

/** The theme's main colour, for callers that pass the context. */
fun getThemeColor(context: Context): Int = context.themeColorOf()
