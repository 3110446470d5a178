package com.melmemex.ludo.online

import android.content.ContentValues
import android.os.Looper
import api.ApiService
import app.data.flow.DbDataSource
import com.melmemex.ludo.online.ui.splash.HistoryResponse
import com.melmemex.ludo.online.ui.splash.LoginResponse
import com.melmemex.ludo.online.ui.splash.RegisterResponse
import com.sun.net.httpserver.HttpServer
import data.repo.ExampleRepo
import javax.inject.Provider
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.Entity
import network.ApiServiceHolder
import network.NetworkModule
import network.ServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private val server = startServer("https://game.example/?af={apsflyer_id}")
    private val db = DbDataSource(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    private fun repo(): ExampleRepo {
        val api = (ServiceFactory(1, NetworkModule()).get() as Retrofit).create(ApiService::class.java)
        val holder = ServiceFactory(0, Provider { api }).get() as ApiServiceHolder
        return ExampleRepo(db, holder, holder.apiService)
    }

    /** Runs a repository call off the main thread and returns what it hands to its callback there. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> answer(call: suspend ExampleRepo.((T?) -> Unit) -> Unit): T? {
        val repo = repo()
        var result: Any? = Unit
        GlobalScope.launch(Dispatchers.IO) {
            repo.call {
                check(Looper.myLooper() == Looper.getMainLooper())
                result = it
            }
        }
        await("the callback") { result != Unit }
        @Suppress("UNCHECKED_CAST")
        return result as T?
    }

    @Test
    fun callsHandTheDecodedAnswerOnTheMainThread() {
        val phone = "{\"androidId\":\"a1\",\"phone\":\"966501234567\""
        assertEquals(RegisterResponse(true), answer<RegisterResponse> { userWon("{\"androidId\":\"a1\"}", it) })
        assertEquals(RegisterResponse(true), answer<RegisterResponse> { userActive("$phone,\"pin\":\"4567\"}", it) })
        assertEquals(RegisterResponse(false), answer<RegisterResponse> { userActive("$phone,\"pin\":\"1111\"}", it) })
        assertEquals(LoginResponse(true, "We sent a code to +966501234567"), answer<LoginResponse> { login("$phone}", it) })
        assertEquals(HistoryResponse("https://game.example/?af={apsflyer_id}"), answer<HistoryResponse> { checkHistory("{}", it) })
    }

    @Test
    fun failuresHandNull() {
        assertNull(answer<RegisterResponse> { userWon("not json", it) })
        var body = "Q~"
        val raw = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        raw.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        raw.start()
        System.setProperty("api.url", "http://127.0.0.1:${raw.address.port}/")
        assertNull(answer<LoginResponse> { login("{}", it) })
        body = "b~m~9~0~"
        assertNull(answer<RegisterResponse> { userActive("{}", it) })
        raw.stop(0)
        assertNull(answer<HistoryResponse> { checkHistory("{}", it) })
    }

    @Test
    fun decodePayloadKeepsEvenIndexesAsBase64Text() {
        assertEquals("{\"link\":\"\"}", repo().decodePayload("e~y~J~s~a~W~5~r~I~j~o~i~I~n~0~=~"))
        assertThrows(IllegalArgumentException::class.java) { repo().decodePayload("Q~") }
    }

    @Test
    fun entitiesFlowGivesTheFirstStoredEntityOrNull() {
        val repo = repo()
        assertNull(runBlocking { repo.entitiesFlow.first() })
        db.writableDatabase.insert("entity", null, ContentValues().apply { put("id", 7); put("name", "seven") })
        assertEquals(Entity(7, "seven"), runBlocking { repo.entitiesFlow.first() })
    }

    @Test
    fun serviceFactoryBuildsTheClientForTheBaseUrlAndWrapsTheService() {
        val retrofit = ServiceFactory(1, NetworkModule()).get() as Retrofit
        assertEquals(server.url(), retrofit.baseUrl().toString())
        val api = retrofit.create(ApiService::class.java)
        assertSame(api, (ServiceFactory(0, Provider { api }).get() as ApiServiceHolder).apiService)
        System.setProperty("api.url", "http://127.0.0.1:1/api")
        val error = assertThrows(IllegalArgumentException::class.java) { ServiceFactory(1, NetworkModule()).get() }
        assertTrue(error.message!!.startsWith("baseUrl must end in /"))
    }
}
