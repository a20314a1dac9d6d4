package com.zalmevex.zanzan.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Texts of the server's "yyyy-MM-dd HH:mm:ss" times.
 */
object DateUtils {

    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"
    private val WEEKDAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /**
     * A new format per call, because SimpleDateFormat keeps parse state and is not thread-safe; a
     * null or unreadable time gives null.
     */
    private fun parse(time: String?): Calendar? = try {
        Calendar.getInstance().apply { this.time = SimpleDateFormat(PATTERN, Locale.US).parse(time) }
    } catch (e: ParseException) {
        null
    } catch (e: NullPointerException) {
        null
    }

    /** "星期三" for a time on a Wednesday; "" when the time can't be read. */
    fun getWeekday(time: String): String = parse(time)?.let { WEEKDAYS[it.get(Calendar.DAY_OF_WEEK) - 1] } ?: ""

    /** "刚刚", "5分钟前", "3小时前", "2天前", else the date; "" when the time can't be read. */
    fun formatRelativeTime(time: String?): String {
        val then = parse(time) ?: return ""
        // Whole minutes, rounded down: 90 seconds ago gives 1, and 150 minutes gives "2小时前". A
        // time in the future gives a negative count and reads as "刚刚".
        val minutes = (System.currentTimeMillis() - then.timeInMillis) / 60_000
        return when {
            minutes < 1 -> "刚刚"
            minutes < 60 -> "${minutes}分钟前"
            minutes < 24 * 60 -> "${minutes / 60}小时前"
            // Under 30 days: 2 days 23 hours is "2天前". Past that, the first ten characters give
            // the yyyy-MM-dd date.
            minutes < 30 * 24 * 60 -> "${minutes / (24 * 60)}天前"
            else -> time!!.substring(0, 10)
        }
    }
}
