package app.exception

import android.app.Application
import app.dto.ErrorResponseDto
import com.google.gson.Gson
import com.selnenia.alfa.R
import com.selnenia.alfa.exception.AppException
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns any failure into an AppException the screens branch on: a non-2xx response is read as
 * ErrorResponseDto (Status becomes the code), a network failure is code -1000 (offline/timeout),
 * an AppException passes unchanged, anything else keeps its message with code 0.
 */
class AppExceptionFactory(private val app: Application, private val gson: Gson) {

    fun create(throwable: Throwable): AppException {
        return when (throwable) {
            is AppException -> throwable
            is HttpException -> fromResponse(throwable)
            is IOException -> AppException(-1000, app.getString(R.string.unable_connect), throwable.message, throwable)
            else -> AppException(0, throwable.message ?: app.getString(R.string.general_something_went_wrong),
                throwable.toString(), throwable)
        }
    }

    /** Hands the failure on to the caller as an AppException. */
    fun handle(throwable: Throwable) {
        throw create(throwable)
    }

    private fun fromResponse(e: HttpException): AppException {
        val body = try {
            e.response()?.errorBody()?.string()
        } catch (io: IOException) {
            null
        }
        val error = try {
            body?.let { gson.fromJson(it, ErrorResponseDto::class.java) }?.error
        } catch (ex: RuntimeException) {
            null
        }
        if (error == null) {
            return AppException(e.code(), app.getString(R.string.general_something_went_wrong), body, e)
        }
        val exception = AppException(error.status, error.message, body, e)
        exception.details = error.errors
        return exception
    }
}
