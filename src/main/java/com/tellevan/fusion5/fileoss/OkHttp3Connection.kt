/*
 * Makes one download request over OkHttp. Headers and method pile up on a builder, and execute()
 * builds and runs it synchronously. The kept response then supplies the code, headers and body
 * stream until ending() closes the body and clears both fields. Reading the stream or code before
 * execute() throws IOException.
 */
package com.tellevan.fusion5.fileoss

import com.liulishuo.filedownloader.connection.FileDownloadConnection
import com.liulishuo.filedownloader.util.FileDownloadHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/**
 * FileDownloader connection over OkHttp, so downloads share the client's SSL and timeout settings.
 */
class OkHttp3Connection(url: String, private val client: OkHttpClient) : FileDownloadConnection {

    private val requestBuilder = Request.Builder().url(url)
    private var request: Request? = null
    private var response: Response? = null

    override fun addHeader(name: String, value: String) {
        requestBuilder.addHeader(name, value)
    }

    // Resume is done with a Range header, not by an offset on the connection.
    override fun dispatchAddResumeOffset(etag: String?, offset: Long): Boolean = false

    override fun getInputStream(): InputStream =
        response?.body()?.byteStream() ?: throw IOException("Please invoke #execute first!")

    /**
     * Before execute() this builds the pending request anew; afterwards it reports the headers
     * actually sent.
     */
    override fun getRequestHeaderFields(): Map<String, List<String>> =
        (request ?: requestBuilder.build()).headers().toMultimap()

    override fun getResponseHeaderFields(): Map<String, List<String>>? = response?.headers()?.toMultimap()

    override fun getResponseHeaderField(name: String): String? = response?.header(name)

    override fun setRequestMethod(method: String): Boolean {
        // With a null body OkHttp only accepts methods that take none, such as GET or HEAD.
        requestBuilder.method(method, null)
        return true
    }

    override fun execute() {
        val req = requestBuilder.build()
        request = req
        // Blocks until response headers arrive; network failures surface here as IOException.
        response = client.newCall(req).execute()
    }

    override fun getResponseCode(): Int = response?.code() ?: throw IOException("Please invoke #execute first!")

    override fun ending() {
        // Closing the body frees the connection; afterwards the getters act as if never executed.
        response?.body()?.close()
        response = null
        request = null
    }

    /**
     * The client is built from the builder once, on the first connection.
     */
    class Creator(private val builder: OkHttpClient.Builder) : FileDownloadHelper.ConnectionCreator {
        private val client by lazy { builder.build() }

        override fun create(url: String): FileDownloadConnection = OkHttp3Connection(url, client)
    }
}
