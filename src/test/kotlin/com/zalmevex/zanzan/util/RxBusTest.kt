package com.zalmevex.zanzan.util

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RxBusTest {

    @Test
    fun observersGetOnlyEventsOfTheirType() {
        val strings = mutableListOf<String>()
        val numbers = mutableListOf<Number>()
        val a = RxBus.observe(String::class.java).subscribe { strings.add(it) }
        val b = RxBus.observe(Number::class.java).subscribe { numbers.add(it) }

        RxBus.post("one")
        RxBus.post(2)
        // Both Int and Long reach the Number observer.
        RxBus.post(3L)
        a.dispose()
        // A disposed observer gets nothing more.
        RxBus.post("after dispose")
        b.dispose()

        assertEquals(listOf("one"), strings)
        assertEquals(listOf<Number>(2, 3L), numbers)
    }

    @Test
    fun delayedPostArrivesOnTheMainThreadAfterTheDelay() {
        val threads = mutableListOf<Thread>()
        val d = RxBus.observe(String::class.java).subscribe { threads.add(Thread.currentThread()) }

        RxBus.post("later", 100, TimeUnit.MILLISECONDS)
        // A delayed post is not delivered at once.
        assertEquals(0, threads.size)
        val deadline = System.currentTimeMillis() + 5000
        // Real time passes and the main looper is idled, so the delivery queued on it can run; the
        // loop gives up after 5 s.
        while (threads.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        d.dispose()

        // The event is delivered once, on the main thread.
        assertEquals(listOf(Looper.getMainLooper().thread), threads)
    }
}
