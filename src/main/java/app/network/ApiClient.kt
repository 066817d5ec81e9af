/*
 * Builds one shared Retrofit service and exposes its endpoints through ApiClient by delegation, so
 * callers use the ApiService methods directly on the instance. Every request passes through an
 * OkHttp interceptor that adds a timestamp header and, when a token is stored, an Authorization
 * header. Bodies are serialized with the app's shared Gson, and endpoint results come back as Flow
 * through FlowCallAdapterFactory. request sends an EasyHttp request object to its own path.
 */
package app.network

import app.click.UserSession
import app.media.FlowCallAdapterFactory
import com.business.base.net.HttpData
import com.business.base.net.NetServer
import com.business.bean.CreateOrderBean
import com.business.bean.CreateWXOrderBean
import com.business.bean.RecommendDetailBean
import com.business.bean.SchoolBean
import com.business.network.bean.CollegeDisplayCourseBean
import com.business.network.bean.CreateAccountPaymentCollegeOrderRequest
import com.business.network.bean.CreateCollegeOrderRequest
import com.business.network.bean.CreateCollegeStageOrderRequest
import com.business.network.bean.CreatePaymentCollegeOrderRequest
import com.business.network.bean.GetCollegeDetailRequest
import com.business.network.bean.GetCourseDetailRequest
import com.business.network.bean.GetCourseDetailsRequest
import com.business.network.bean.RechargeListRequest
import com.business.network.bean.RechargeListResponse
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.config.IRequestApi
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The Retrofit client: the same server and Authorization header as the EasyHttp requests, JSON
 * bodies, answers as HttpData delivered through Flow.
 */
class ApiClient private constructor(service: ApiService) : ApiService by service {

    /** Sends an EasyHttp request class through this client: its path, its fields as the body. */
    suspend fun request(api: IRequestApi): HttpData<Any> = post(api.api, api)

    companion object {
        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the second check inside the lock keeps two threads from each building a client.
        @Volatile
        private var instance: ApiClient? = null

        @JvmStatic
        fun getInstance(): ApiClient = instance ?: synchronized(this) {
            // NetServer().host is read only here, when the first instance is built.
            instance ?: ApiClient(
                Retrofit.Builder()
                    .baseUrl(NetServer().host)
                    .client(OkHttpClient.Builder().addInterceptor { chain ->
                        val request = chain.request().newBuilder()
                            .header("timestamp", System.currentTimeMillis().toString())
                        // The token is read on every request, so logging in or out takes effect
                        // without rebuilding the client; a null or empty token sends no
                        // Authorization header.
                        if (!UserSession.token.isNullOrEmpty()) {
                            request.header("Authorization", UserSession.token)
                        }
                        chain.proceed(request.build())
                    }.build())
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                    .addCallAdapterFactory(FlowCallAdapterFactory())
                    .build()
                    .create(ApiService::class.java)
            ).also { instance = it }
        }
    }
}

interface ApiService {

    /**
     * The path is resolved against the base URL and the body can be any object Gson serializes;
     * unlike the other methods, this suspends and returns the answer directly.
     */
    @POST
    suspend fun post(@Url path: String, @Body body: Any): HttpData<Any>

    @POST("Native/College/getCollegeDetail")
    fun getCollegeDetail(@Body body: GetCollegeDetailRequest): Flow<HttpData<List<SchoolBean.SchoolDetailBean>>>

    @POST("Native/College/getCollegeDisplayCourse")
    fun getCollegeDisplayCourse(@Body body: GetCollegeDetailRequest): Flow<HttpData<List<CollegeDisplayCourseBean>>>

    @POST("Native/College/getCourseDetail")
    fun getCourseDetail(@Body body: GetCourseDetailRequest): Flow<HttpData<RecommendDetailBean>>

    @POST("Native/College/getCourseDetails")
    fun getCourseDetails(@Body body: GetCourseDetailsRequest): Flow<HttpData<RecommendDetailBean>>

    /**
     * createCollegeOrder is overloaded by body type, and each type posts to a different path:
     * createCollegeOrder, collegeOrderPay or createWxCollegeOrder, each with its own result type.
     */
    @POST("Native/order/createCollegeOrder")
    fun createCollegeOrder(@Body body: CreateCollegeOrderRequest): Flow<HttpData<CreateOrderBean>>

    @POST("Native/order/collegeOrderPay")
    fun createCollegeOrder(@Body body: CreateAccountPaymentCollegeOrderRequest): Flow<HttpData<Any>>

    @POST("Native/Wechat/createWxCollegeOrder")
    fun createCollegeOrder(@Body body: CreatePaymentCollegeOrderRequest): Flow<HttpData<CreateWXOrderBean>>

    /**
     * The same three-way overload by body type, for the stage-order paths.
     */
    @POST("Native/order/createCollegeStageOrder")
    fun createCollegeStageOrder(@Body body: CreateCollegeStageOrderRequest): Flow<HttpData<CreateOrderBean>>

    @POST("Native/order/collegeStageOrderPay")
    fun createCollegeStageOrder(@Body body: CreateAccountPaymentCollegeOrderRequest): Flow<HttpData<Any>>

    @POST("Native/Wechat/createWxCollegeStageOrder")
    fun createCollegeStageOrder(@Body body: CreatePaymentCollegeOrderRequest): Flow<HttpData<CreateWXOrderBean>>

    /**
     * Takes the same request type as the WeChat overloads but posts to the Alipay path, and its
     * data is a String.
     */
    @POST("Native/AliPay/createAliCollegeOrder")
    fun createPaymentCollegeOrder(@Body body: CreatePaymentCollegeOrderRequest): Flow<HttpData<String>>

    @POST("Native/User/getRechargeList")
    fun rechargeList(@Body body: RechargeListRequest): Flow<HttpData<RechargeListResponse>>

    /**
     * Has no body parameter, so only the interceptor's headers go with this request.
     */
    @POST("Native/Login/getUserInfo")
    fun getUserInfo(): Flow<HttpData<HashMap<String, Any>>>
}
