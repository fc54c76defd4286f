/*
 * Downloads one URL to a local file on a background thread, showing a progress dialog and holding
 * a partial wake lock. Callers set progressDialog and outputPath before execute. onPreExecute
 * shows the dialog and takes the lock, and doInBackground streams the body in 4 KB chunks while
 * publishing percentages. onPostExecute or onCancelled then releases the lock and dismisses the
 * dialog. doInBackground returns null on success and error text otherwise, and onPostExecute turns
 * that into a toast.
 */
package com.ixlevex.util

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.os.PowerManager
import android.widget.Toast
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class FileDownloadTask(private val context: Context) : AsyncTask<String, Int, String>() {

    /**
     * Must be assigned before execute, because every UI callback dereferences it with !!.
     */
    var progressDialog: ProgressDialog? = null
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Target file path; if it is null when the task runs, the !! throws and the catch returns that
     * as the error text.
     */
    var outputPath: String? = null

    override fun doInBackground(vararg sUrl: String): String? {
        var input: InputStream? = null
        var output: FileOutputStream? = null
        var connection: HttpURLConnection? = null
        try {
            val url = URL(sUrl[0])
            connection = url.openConnection() as HttpURLConnection
            connection!!.connect()

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection!!.responseCode != HttpURLConnection.HTTP_OK) {
                // Returning before the FileOutputStream is opened means a non-200 reply never
                // creates or truncates the output file.
                return "Server returned HTTP " + connection!!.responseCode +
                        " " + connection!!.responseMessage
            }

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            val fileLength = connection!!.contentLength

            // download the file
            input = connection!!.inputStream
            output = FileOutputStream(outputPath!!)

            val data = ByteArray(4096)
            var total: Long = 0
            var count = 0
            count = input!!.read(data)
            while (count != -1) {
                // allow canceling
                if (isCancelled) {
                    input!!.close()
                    // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so this
                    // null is never shown as a success toast.
                    return null
                }

                total = total + count
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    // For example, 409600 of 819200 bytes gives 50; total is a Long, so total *
                    // 100 does not overflow on files over about 21 MB.
                    publishProgress((total * 100 / fileLength).toInt())
                output!!.write(data, 0, count)

                count = input!!.read(data)
            }
        } catch (e: Exception)
        {
            return e.toString()
        }
        finally {
            // Runs on every exit, including the cancel return and error returns, so both streams
            // get closed; close failures are ignored.
            try {
                if (output != null)
                    output!!.close()
                if (input != null)
                    input!!.close()
            } catch (ignored: IOException) {
            }

            if (connection != null)
                connection!!.disconnect()
        }
        return null
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        progressDialog!!.isIndeterminate = false
        progressDialog!!.max = 100
        progressDialog!!.progress = values[0]!!
    }

    override fun onPreExecute() {
        super.onPreExecute()
        // keep the CPU running while the download is in progress
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                javaClass.name)
        // Acquired without a timeout. It is released in onPostExecute or onCancelled.
        wakeLock!!.acquire()
        progressDialog!!.show()
    }

    override fun onCancelled(result: String?) {
        // This releases the lock acquired in onPreExecute on the cancel path, mirroring
        // onPostExecute.
        wakeLock!!.release()
        progressDialog!!.dismiss()
    }

    override fun onPostExecute(result: String?) {
        wakeLock!!.release()
        progressDialog!!.dismiss()
        if (result != null)
            Toast.makeText(context, "파일 다운로드가 실패하였습니다. $result", Toast.LENGTH_LONG).show()
        else
            Toast.makeText(context, "파일을 저장하였습니다.", Toast.LENGTH_SHORT).show()
    }
}
