package app.imageloader

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nrtc.reporter.crash.CrashHandler
import d.to
import org.junit.Test

/**
 * The README's example of the library parts that no screen calls: runs each call against the
 * stand-in server and prints what it returned.
 */
class LibraryExamples : LibraryParts() {

    @Test
    fun run() {
        // The index keeps its version per IM account, so an account signs in before the index is
        // opened.
        NIMClient.getService(AuthService::class.java).login(LoginInfo("im-example", "token"))
        val index = index()
        println("LuceneIndex.getVersion() = ${index.version}")
        // s1 has two "hello" records and s2 has one.
        println("LuceneIndex.queryAll(\"hello\") = ${index.queryAll("hello", 10).map { it.id to it.count }}")
        println("LuceneIndex.querySession(\"hello\", \"s1\") = ${index.querySession("hello", "s1").map { it.content }}")
        println("LuceneIndex.countMatches(\"hello\", null) = ${index.countMatches("hello", null)}")
        println("LuceneIndex.countPages(\"hello\", \"s1\", 1) = ${index.countPages("hello", "s1", 1)}")
        println("LuceneIndex.deleteById(\"s1\") = ${index.deleteById("s1")}, countMatches = ${index.countMatches("hello", null)}")
        crash(engineCrash(42))
        reportApm()
        // The crash and the APM report each reach the server; this waits until it holds both.
        await { server.reports.takeIf { it.size >= 2 } }
        server.reports.forEach { println("report received: ${it.header()} files ${it.fileNames}") }
        println("crash logs left in ${crashDir.name}: ${crashDir.listFiles()!!.count { it.name.endsWith(".crashlog") }}")
        // Disposes the crash handler that crash() installed.
        CrashHandler.dispose()
        val downloader = downloader()
        val uri = image("a.png")
        println("HttpDownloader.load(network) = ${downloader.load(uri, 0).run { "cached=$cached, ${bytes().size} bytes" }}")
        // OFFLINE answers only from the cache that the load above filled, so cached is true.
        println("HttpDownloader.load(cache only) = ${downloader.load(uri, CacheControlFlags.OFFLINE).run { "cached=$cached, ${bytes().size} bytes" }}")
        println("d.lazy { } = ${d.lazy { "computed" }.value}, 1 to \"a\" = ${1 to "a"}")
    }
}
