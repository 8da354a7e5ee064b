/*
 * Builds one shared Retrofit instance and exposes the FcApi proxy made from it as api. The
 * instance uses an OkHttp client that signs requests through SignInterceptor, plus Gson conversion
 * and RxJava call adapters.
 */
package app.net.client

import app.net.api.FcApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * The system property api.baseUrl points the app at another server, such as the local stand-in.
     */
    val baseUrl: String = System.getProperty("api.baseUrl", "https://api.example/")

    private var mRetrofit: Retrofit? = null

    /**
     * Once mRetrofit is set, this returns it. The first call builds the instance and stores it
     * there.
     */
    fun getRetrofit(): Retrofit {
        if (mRetrofit != null) {
            return mRetrofit!!
        }
        return Retrofit.Builder().apply {
            baseUrl(baseUrl)
            client(
                OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(SignInterceptor())
                    .build()
            )
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        }.build().also {
            mRetrofit = it
        }
    }

    /**
     * This must stay below baseUrl and mRetrofit, because object properties initialize from top to
     * bottom. Moved higher, it would build with a null baseUrl, or mRetrofit's null initializer
     * would run afterwards.
     */
    val api: FcApi = getRetrofit().create(FcApi::class.java)
}
