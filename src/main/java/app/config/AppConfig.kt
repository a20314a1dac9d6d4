package app.config

import java.io.File

object AppConfig {
    /**
     * Relative path with a separator on both ends, so names appended to it land inside.
     */
    private val appDir = File.separator + "50M" + File.separator
    val imageDir = appDir + "image" + File.separator

    var cacheEnabled = false
    var loggingEnabled = false

    /**
     * Written by init: refreshInterval is the radar refresh interval in seconds, serverTimeOffset
     * the server clock offset in milliseconds that request signing adds to the local time.
     */
    var refreshInterval: Long = 5
    var serverTimeOffset: Long = 0

    val agreementUrl: String = "https://web.example/explain/agreement"
    val aboutUrl: String = "https://web.example/explain/about"
    val strategiesUrl: String = "https://web.example/explain/strategies"
    val incomeApproachUrl: String = "https://web.example/explain/incomeApproach"
    val recommendedUrl: String = "https://web.example/explain/recommended"
}
