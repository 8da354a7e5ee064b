/*
 * Streams a URL's body straight to a file in the given directory, creating the directory first
 * when needed.
 */
package app.common

import app.net.client.ThreadPool
import java.io.File
import java.net.URL

/**
 * 文件下载：在后台线程下载，在主线程回调
 */
object Downloader {

    interface DownloadListener {
        fun onSuccess(filePath: String)
        fun onFailure()
    }

    fun download(url: String, dir: File, l: DownloadListener) {
        ThreadPool.fixedThreadPool.execute {
            try {
                dir.mkdirs()
                // The name is the text after the last slash with any query cut off, so
                // .../a/report.pdf?x=1 becomes report.pdf; an existing file of that name is
                // overwritten.
                val file = File(dir, url.substringAfterLast('/').substringBefore('?'))
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                ThreadPool.mainThreadExecutor.execute { l.onSuccess(file.absolutePath) }
            } catch (e: Exception) {
                e.printStackTrace()
                ThreadPool.mainThreadExecutor.execute { l.onFailure() }
            }
        }
    }
}
