/*
 * Declares the Retrofit contract for the EPG and EDS backend, with one method per remote
 * operation. Each method binds a request object to the JSON body and turns the reply into the
 * matching response model. Retrofit builds the implementation from these annotations, so relative
 * paths such as EPG/JSON/VodList resolve against the base URL of the Retrofit instance that
 * creates it. Most methods return an RxJava Single, which sends nothing until it is subscribed and
 * then emits one response or an error. The EDS login and the batch call both skip the base path:
 * the login uses an absolute constant, and the batch call takes its URL from the caller on every
 * call.
 */
package gr.dorvovik.cosmotetv.companion.retrofit

import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

import gr.dorvovik.cosmotetv.companion.models.mem.request.AuthenticateRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.CategoryListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.ChannelListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.ContentDetailRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.ExecuteBatchRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.GetCustomizeConfigRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.GetDataVersionRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.GetGenreListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.GetProductsByContentRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.HeartBitRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.ModifyProfileRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.PlayBillListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.QueryDynamicRecmFilmRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.SetGlobalFilterCondRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.SitcomListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.request.VodListRequest
import gr.dorvovik.cosmotetv.companion.models.mem.response.AuthenticateResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.CategoryListResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.ChannelListResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.ContentDetailResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.ExecuteBatchResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetCustomizeConfigResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetDataVersionResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetGenreListResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetProductsByContentResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.HeartBitResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.LoginResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.ModifyProfileResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.PlayBillListResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.QueryDynamicRecmFilmResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.SetGlobalFilterCondResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.SitcomListResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.VodListResponse

interface EpgInterface {

    /**
     * Authenticate
     */
    @POST("EPG/JSON/Authenticate")
    fun authenticate(@Body request: AuthenticateRequest?): Single<AuthenticateResponse>

    /**
     * CategoryList
     */
    @POST("EPG/JSON/CategoryList")
    fun categoryList(@Body request: CategoryListRequest?): Single<CategoryListResponse>

    /**
     * ChannelList
     */
    @POST("EPG/JSON/ChannelList")
    fun channelList(@Body request: ChannelListRequest?): Single<ChannelListResponse>

    /**
     * ContentDetail
     */
    @POST("EPG/JSON/ContentDetail")
    fun contentDetail(@Body request: ContentDetailRequest?): Single<ContentDetailResponse>

    /**
     * EDS Login
     */
    @GET(EDS_LOGIN_URL)
    fun edsLogin(@Query("UserID") userID: String?): Single<LoginResponse>

    /**
     * ExecuteBatch
     */
    @POST
    fun executeBatchReal(@Url apiUrl: String?, @Body request: ExecuteBatchRequest?): Single<ExecuteBatchResponse>

    /**
     * GetCustomizeConfig
     */
    @POST("EPG/JSON/GetCustomizeConfig")
    fun getCustomizeConfig(@Body request: GetCustomizeConfigRequest?): Single<GetCustomizeConfigResponse>

    /**
     * GetDataVersion
     */
    @POST("EPG/JSON/GetDataVersion")
    fun getDataVersion(@Body request: GetDataVersionRequest?): Single<GetDataVersionResponse>

    /**
     * GetGenreList
     */
    @POST("EPG/JSON/GetGenreList")
    fun getGenreList(@Body request: GetGenreListRequest?): Single<GetGenreListResponse>

    /**
     * GetProductsByContent
     */
    @POST("EPG/JSON/GetProductsByContent")
    fun getProductsByContent(@Body request: GetProductsByContentRequest?): Single<GetProductsByContentResponse>

    /**
     * Heartbit
     */
    @POST("EPG/JSON/HeartBit")
    fun heartbit(@Body request: HeartBitRequest?): Single<HeartBitResponse>

    /**
     * ModifyProfile
     */
    @POST("EPG/JSON/ModifyProfile")
    fun modifyProfile(@Body request: ModifyProfileRequest?): Single<ModifyProfileResponse>

    /**
     * PlayBillList
     */
    @POST("EPG/JSON/PlayBillList")
    fun playBillList(@Body request: PlayBillListRequest?): Call<PlayBillListResponse?>

    /**
     * QueryDynamicRecmFilm
     */
    @POST("EPG/JSON/QueryDynamicRecmFilm")
    fun queryDynamicRecmFilm(@Body request: QueryDynamicRecmFilmRequest?): Single<QueryDynamicRecmFilmResponse>

    /**
     * SetGlobalFilterCond
     */
    @POST("EPG/JSON/SetGlobalFilterCond")
    fun setGlobalFilterCond(@Body request: SetGlobalFilterCondRequest?): Single<SetGlobalFilterCondResponse>

    /**
     * SitcomList
     */
    @POST("EPG/JSON/SitcomList")
    fun sitcomList(@Body request: SitcomListRequest?): Single<SitcomListResponse>

    /**
     * VodList
     */
    @POST("EPG/JSON/VodList")
    fun vodList(@Body request: VodListRequest?): Single<VodListResponse>

    /**
     * VodList
     */
    @POST("EPG/JSON/VodList")
    fun vodListCall(@Body request: VodListRequest?): Call<VodListResponse?>

    companion object {
        /**
         * The system property smartremote.eds.url replaces this URL at run time (ProvideOkHttpClientFactory).
         */
        const val EDS_LOGIN_URL = "http://login.example:8082/EDS/JSON/Login"
    }
}
