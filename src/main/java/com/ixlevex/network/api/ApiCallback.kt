/*
 * Turns Retrofit's Callback into two hooks, onSuccess and onError, for subclasses to implement. A
 * transport failure becomes a fixed error with code 500. A non-200 response has its error body
 * parsed as FmError with Moshi, except that three session codes end the process. A 200 response
 * stores the app token from FmBase bodies and then passes the body to onSuccess.
 */
package com.ixlevex.network.api

import android.os.Process
import android.util.Log
import com.squareup.moshi.Moshi
import com.ixlevex.AppConfig
import com.ixlevex.model.FmBase
import com.ixlevex.model.FmError
import com.ixlevex.model.FmUploadFile
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> : BaseApiCall<T>(), Callback<T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(error: FmError)

    override fun onFailure(call: Call<T>, t: Throwable) {
        val error = FmError().run {
            error_code = 500
            msg = "네트워크 에러가 발생하였습니다."
            this
        }

        onError(error)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Only exactly 200 counts as success, so any other code, including other 2xx codes, takes
        // the error path.
        if (response.code() != 200) {
            val code = response.code()
            try {
                val body = response.errorBody()
                val data = body?.string() ?: throw IOException("Empty error body")

                Log.d("Result:", data)
                val jsonAdapter = Moshi.Builder().build().adapter(FmError::class.java)
                val error = jsonAdapter.fromJson(data)

                // Session-level error codes terminate the app
                if (error != null && error.error_code != -1001 && error.error_code != -1002 && error.error_code != -1003)
                    onError(error)
                else {
                    // A null parse result, or the codes -1001, -1002 and -1003, kills the current
                    // process, so onError is never called for them.
                    Process.killProcess(Process.myPid() )
                    return
                }
            } catch (e: IOException) {
                // An IOException lands here, including the one thrown above for a missing body;
                // the HTTP status code and status message then fill the error.
                Log.e("Net", "IOException parsing error:", e)
                val error = FmError().apply {
                    error_code = response.code()
                    msg = response.message()
                    app_token = ""
                }
                    onError(error)
            }
        } else {
            val body = response.body()
            // Upload-file responses are left out, so only other FmBase bodies refresh the stored
            // app token.
            if (body is FmBase && (body !is FmUploadFile))
                AppConfig.setAppToken(body.app_token)
            onSuccess(response.body()!!)
        }
    }
}
