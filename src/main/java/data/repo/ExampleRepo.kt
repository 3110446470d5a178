/*
 * Calls four remote endpoints, sending the given string as `secret`, and turns each response body
 * into a typed result delivered through a callback. Each call method follows the same path: it
 * reads the body, passes it through decodePayload, parses it with Gson into a response class, and
 * switches to the main dispatcher to invoke the callback. Any throwable along that path is caught,
 * and the callback gets null instead of the failure propagating. entitiesFlow is independent of
 * these calls and reads from the database DAO on the IO dispatcher.
 */
package data.repo

import android.util.Base64
import com.google.gson.Gson
import com.melmemex.ludo.online.ui.splash.HistoryResponse
import com.melmemex.ludo.online.ui.splash.LoginResponse
import com.melmemex.ludo.online.ui.splash.RegisterResponse
import app.data.flow.DbDataSource
import app.data.flow.MappedEntityFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import model.Entity
import api.ApiService
import network.ApiServiceHolder
import java.nio.charset.Charset

class ExampleRepo(
    dbDataSource: DbDataSource,
    remoteDataSource: ApiServiceHolder,
    private val apiService: ApiService
) {
   // The in-memory value wins; the database value is used while it is still null.
   val entitiesFlow = combine(
       MutableStateFlow<Entity?>(null),
       MappedEntityFlow(dbDataSource.dao.getAll()).flowOn(Dispatchers.IO)
   ) { firstRes, secondRes ->
       (firstRes ?: secondRes)
   }



    suspend fun  userWon(pair: String , response: (RegisterResponse?) -> Unit ) {
        try {
            val apires = apiService.userWon( secret = pair)
            // The non-null assertion turns an empty body into a NullPointerException, which the
            // catch below reports to the callback as null.
            val base64Str = apires.body()!!
            val decoded = decodePayload(base64Str)
            val registerRes =
                Gson().fromJson(decoded, RegisterResponse::class.java)
            // The callback always runs on the main dispatcher, whichever dispatcher the caller
            // suspended on.
            withContext(Dispatchers.Main) { response(registerRes) }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) { response(null) }
        }
    }


    /**
     * Takes the same decode-and-parse path as userWon against the userActive endpoint, and also
     * parses into RegisterResponse.
     */
    suspend fun  userActive(pair: String , response: (RegisterResponse?) -> Unit ) {
        try {
            val apires = apiService.userActive( secret = pair)
            val base64Str = apires.body()!!
            val decoded = decodePayload(base64Str)
            val registerRes =
                Gson().fromJson(decoded, RegisterResponse::class.java)
            withContext(Dispatchers.Main) { response(registerRes) }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) { response(null) }
        }
    }



    /**
     * Takes the same path as userWon, but parses into LoginResponse.
     */
    suspend fun login(pair: String , response: (LoginResponse?) -> Unit ) {
        try {
            val apiRes = apiService.login( secret = pair )
            val base64Str = apiRes.body()!!
            val decoded = decodePayload(base64Str)
            val loginRes =
                Gson().fromJson(decoded, LoginResponse::class.java)
            withContext(Dispatchers.Main) { response(loginRes) }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) { response(null) }
        }
    }

 suspend fun checkHistory(pair: String, response: (HistoryResponse?) -> Unit) {
        try {
            val apiResponse = apiService.checkHistory(secret = pair)
            val base64Str = apiResponse.body()!!
            val decoded = decodePayload(base64Str)
            // If the decoded text is empty, Gson returns null, so the callback gets null without
            // reaching the catch.
            val historyResponse = Gson().fromJson(decoded, HistoryResponse::class.java)
            withContext(Dispatchers.Main) {
                response(historyResponse)
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                response(null)
            }
        }


 }



    // Keeps every character at an even index, then Base64-decodes the result as UTF-8.
    fun decodePayload(asciiData: String): String {
        // For example, "a1b2c3" keeps indices 0, 2 and 4, giving "abc".
        val payloadB64 = buildString {
            asciiData.forEachIndexed { idx, ch -> if (idx % 2 == 0) append(ch) }
        }
        // Malformed Base64 makes this throw IllegalArgumentException, which the call methods'
        // catch blocks turn into a null result.
        val bytes: ByteArray = Base64.decode(payloadB64, Base64.DEFAULT)
        return String(bytes, Charset.forName("UTF-8"))
    }
}
