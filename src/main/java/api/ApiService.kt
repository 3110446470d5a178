package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    @GET("userWon")
    suspend fun userWon(@Query("secret") secret: String): Response<String>

    @GET("userActive")
    suspend fun userActive(@Query("secret") secret: String): Response<String>

    @GET("login")
    suspend fun login(@Query("secret") secret: String): Response<String>

    @GET("checkHistory")
    suspend fun checkHistory(@Query("secret") secret: String): Response<String>
}
