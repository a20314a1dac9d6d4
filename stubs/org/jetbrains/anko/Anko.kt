/*
 * Stand-in for the parts of Anko (not served) that the app calls: toast, find and dip.
 */
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.widget.Toast

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun Context.toast(message: Int): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

inline fun <reified T : View> View.find(id: Int): T = findViewById(id) as T

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
