package app.imageloader

import com.google.gson.JsonParser
import com.netease.nimlib.lucene.index.LuceneIndex
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nrtc.reporter.crash.CrashHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipInputStream
import d.to
import d.addSuppressed as addSuppressedCopy

class LibraryPartsTest : LibraryParts() {

    @Before
    fun signedIntoIm() {
        // The index keeps its version per IM account.
        NIMClient.getService(AuthService::class.java).login(LoginInfo("im-index", "token"))
        // Reports left over from earlier tests would otherwise be counted by awaitReports.
        server.reports.clear()
    }

    @After
    fun restoreHandler() = CrashHandler.dispose()

    @Test
    fun indexQueriesCountsAndPages() {
        val index = index()
        // The version is the sync point given to syncRecords.
        assertEquals(7, index.version)
        val sessions = index.queryAll("hello", 10)
        assertEquals(mapOf(Pair("s1", 2), Pair("s2", 1)), sessions.associate { Pair(it.id, it.count) })
        // dataId 2 comes before dataId 1.
        assertEquals(listOf("hello again", "hello world"), index.querySession("hello", "s1").map { it.content })
        assertEquals(3, index.countMatches("hello", null))
        // Two s1 hits at one hit per page make two pages.
        assertEquals(2, index.countPages("hello", "s1", 1))
        val first = index.querySessionPage("hello", "s1", 1, 1)
        // The next page starts after the last record of the first page.
        val second = index.querySessionNextPage("hello", "s1", first.single(), 1)
        assertEquals(listOf("hello again", "hello world"), (first + second).map { it.content })
        assertEquals("hello world", index.querySessionPage("hello", "s1", 2, 1).single().content)
        // A keyword that matches nothing.
        assertTrue(index.queryAll("zebra", 10).isEmpty())
        assertEquals(0, index.countMatches("zebra", "s1"))
        assertEquals(0, index.countPages("zebra", "s1", 10))
    }

    @Test
    fun indexThatDidNotOpenFindsNothing() {
        // Its folder's name is taken by a file, so the index cannot open there.
        val taken = File(app.filesDir, "taken").apply { writeText("") }
        val index = LuceneIndex(app, taken.absolutePath)
        assertEquals(0, index.countMatches("hello", null))
        assertTrue(index.queryAll("hello", 10).isEmpty())
        // An index that did not open returns 0 and empty lists for counts and queryAll, but null
        // for session queries.
        assertNull(index.querySession("hello", "s1"))
        assertNull(index.querySessionPage("hello", "s1", 1, 1))
        assertNull(index.querySessionNextPage("hello", "s1", null, 1))
    }

    @Test
    fun indexDeletes() {
        val index = index()
        // Deleting s1 leaves only s2's "hello". Deleting dataId 3 then removes that one too.
        assertTrue(index.deleteById("s1"))
        assertEquals(1, index.countMatches("hello", null))
        assertTrue(index.deleteByDataId(3))
        assertEquals(0, index.countMatches("hello", null))
        assertEquals(1, index.countMatches("nothing", "s2"))
        // deleteByType empties the index and resets the version to 0.
        assertTrue(index.deleteByType())
        assertEquals(0, index.countMatches("nothing", "s2"))
        assertEquals(0, index.version)
        // A later sync sets the version again.
        index.syncRecords(9, listOf(record("s3", 5, "hello there")))
        assertEquals(9, index.version)
        assertTrue(index.deleteAll())
        assertEquals(0, index.countMatches("hello", null))
        assertEquals(0, index.version)
    }

    private fun header(report: standin.server.ApiServer.Report) = JsonParser().parse(report.header()).asJsonObject

    @Test
    fun crashIsLoggedReportedOnceAndDeleted() {
        crash(engineCrash(42))
        val report = awaitReports(1).single()
        // The id in the report is the md5 that names the log inside the zip.
        val md5 = header(report).getAsJsonObject("event").getAsJsonObject("crash").getAsJsonArray("id")[0].asString
        assertEquals("_crash.zip", report.fileNames["crash"])
        val zip = ZipInputStream(ByteArrayInputStream(report.parts["crash"]))
        assertEquals("$md5.crashlog", zip.nextEntry.name)
        assertTrue(String(zip.readBytes()).contains("com.netease.nrtc.engine.Engine.run"))
        // The log is deleted once it has been reported.
        assertTrue(awaitTrue { crashDir.listFiles()!!.none { it.name.endsWith(".crashlog") } })
        assertEquals("nrtc", header(report).getAsJsonObject("common").get("sdk_type").asString)
        // The same crash again writes no second log.
        crash(engineCrash(42))
        val again = awaitReports(2).last()
        // The repeat report carries an empty id list and no crash part.
        assertEquals(0, header(again).getAsJsonObject("event").getAsJsonObject("crash").getAsJsonArray("id").size())
        assertFalse(again.parts.containsKey("crash"))
    }

    @Test
    fun refusedCrashReportIsSentAtTheNextStart() {
        // While uploads are refused, the crash log stays on disk until the next init sends it.
        server.refuseReports = true
        crash(engineCrash(7))
        // A fixed pause so the refused upload ends before the kept log is looked up.
        Thread.sleep(200)
        val kept = crashDir.listFiles()!!.single { it.name.endsWith(".crashlog") }
        server.refuseReports = false
        CrashHandler.init(app, crashDir.absolutePath)
        val report = awaitReports(1).single()
        // The report's id is the kept file's name without ".crashlog".
        assertEquals("${kept.name.removeSuffix(".crashlog")}",
                header(report).getAsJsonObject("event").getAsJsonObject("crash").getAsJsonArray("id")[0].asString)
        assertTrue(awaitTrue { !kept.exists() })
    }

    @Test
    fun apmReportCarriesTheStats() {
        reportApm()
        val apm = header(awaitReports(1).single()).getAsJsonObject("event").getAsJsonObject("apm")
        assertTrue(apm.get("mem_used").asLong > 0)
        assertEquals(Runtime.getRuntime().availableProcessors(), apm.get("cpu_count").asInt)
    }

    private fun awaitReports(count: Int) = await { server.reports.takeIf { it.size >= count }?.toList() }!!

    @Test
    fun downloaderCachesAndAnswersFromTheCache() {
        val downloader = downloader()
        val uri = image("a.png")
        val fresh = downloader.load(uri, 0)
        assertFalse(fresh.cached)
        assertEquals(2048, fresh.bytes().size)
        val cached = downloader.load(uri, CacheControlFlags.OFFLINE)
        assertTrue(cached.cached)
        assertEquals(2048, cached.bytes().size)
        // No cache read: from the network again.
        assertFalse(downloader.load(uri, CacheControlFlags.NO_CACHE).apply { bytes() }.cached)
        // OFFLINE with nothing cached answers 504, as an HTTP cache does for only-if-cached.
        val missing = runCatching { downloader.load(image("b.png"), CacheControlFlags.OFFLINE) }.exceptionOrNull()
        assertEquals(504, (missing as Downloader.DownloadException).responseCode)
    }

    @Test
    fun stdlibCopy() {
        var runs = 0
        // runs counts evaluations: two reads should mean a single run.
        val value = d.lazy { runs++; "computed" }
        assertFalse(value.isInitialized())
        assertEquals("computed", value.value)
        assertEquals("computed", value.value)
        assertEquals(1, runs)
        val pair = 1 to "a"
        // to builds a d.Pair, so equality and toString come from that class.
        assertEquals(d.Pair(1, "a"), pair)
        assertEquals("(1, a)", pair.toString())
        val cause = IllegalStateException("first")
        // The alias calls d.addSuppressed, not the JDK member of the same name.
        cause.addSuppressedCopy(IllegalArgumentException("second"))
        assertEquals("second", cause.suppressed.single().message)
    }
}
