package app.net.client

import app.net.api.FcApi
import g.G
import g.a.a.j
import g.b.a.a_2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object RetrofitClient {

    val baseUrl = "https://api.example/"

    private var mRetrofit: G? = null

    /**
     * The first call builds the client and caches it in mRetrofit, and later calls return the
     * cached one.
     */
    fun getRetrofit(): G {
        if (mRetrofit != null) {
            return mRetrofit!!
        }
        return G.a_2().apply {
            a(baseUrl)
            a(
                OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(SignInterceptor())
                    .build()
            )
            a(a_2.a())
            a(j.a())
        }.a().also {
            mRetrofit = it
        }
    }

    /**
     * Keep this declared last. Initializers run in order, so declaring it earlier would read
     * baseUrl and mRetrofit before they are set.
     */
    val api: FcApi = getRetrofit().a(FcApi::class.java)
}
