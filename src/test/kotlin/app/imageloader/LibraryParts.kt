package app.imageloader

import android.net.Uri
import android.os.Environment
import org.robolectric.shadows.ShadowEnvironment
import com.netease.nimlib.lucene.index.LuceneIndex
import com.netease.nimlib.search.model.NIMIndexRecord
import com.netease.nrtc.reporter.apm.ApmReporter
import com.netease.nrtc.reporter.crash.CrashHandler
import com.netease.nrtc.stats.ApmStats
import com.zalmevex.zanzan.AppTestBase
import java.io.File

/** The library parts as a caller uses them; LibraryPartsTest checks them and LibraryExamples prints them. */
abstract class LibraryParts : AppTestBase() {

    /** A message of [session] as the IM SDK hands it to the index. */
    fun record(session: String, dataId: Long, text: String) = NIMIndexRecord().apply {
        // time is 1000 × dataId, so a higher dataId is newer: record 2 is at 2000.
        type = 65536; id = session; dataid = dataId; time = 1_000L * dataId; content = text
    }

    /** An index at sync point 7 holding two sessions: s1 says hello twice, s2 once. */
    fun index(): LuceneIndex = LuceneIndex(app, File(app.filesDir, "index").absolutePath).apply {
        // Three of the four records contain "hello". Sync point 7 becomes the index version.
        syncRecords(7, listOf(record("s1", 1, "hello world"), record("s1", 2, "hello again"),
                record("s2", 3, "say hello"), record("s2", 4, "nothing here")))
    }

    /** A crash of the NRTC engine's thread. */
    fun engineCrash(line: Int) = RuntimeException("engine stopped").apply {
        // A single frame in the engine's class, so the crash log names
        // com.netease.nrtc.engine.Engine.run. The same line number marks a repeat of the same
        // crash.
        stackTrace = arrayOf(StackTraceElement("com.netease.nrtc.engine.Engine", "run", "Engine.java", line))
    }

    val crashDir get() = File(app.filesDir, "crash")

    /** The crash handler is installed, and the process dies of [crash]. */
    fun crash(crash: Throwable) {
        // The device's external storage, where crash logs go.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        CrashHandler.init(app, crashDir.absolutePath)
        // Calls the installed handler directly, so the test thread keeps running after the crash.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
    }

    fun reportApm() = ApmReporter(app, ApmStats()).report()

    /** An image in the OSS bucket, and its address. */
    fun image(name: String): Uri {
        // 2048 bytes counting up from 0 and wrapping from 127 to −128, so the downloaded size can
        // be checked.
        server.objects["/50m-public/img/$name"] = ByteArray(2048) { it.toByte() }
        return Uri.parse(server.root() + "50m-public/img/$name")
    }

    /**
     * A 1 MiB disk cache; mkdirs makes its folder on the first call.
     */
    fun downloader() = HttpDownloader(File(app.cacheDir, "image-cache").apply { mkdirs() }, 1024 * 1024)

    /**
     * Reads the whole body and closes the stream.
     */
    fun Downloader.DownloadResponse.bytes() = stream.use { it.readBytes() }
}
