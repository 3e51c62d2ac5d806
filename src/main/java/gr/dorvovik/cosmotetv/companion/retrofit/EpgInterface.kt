package gr.dorvovik.cosmotetv.companion.retrofit

import b.a.i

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
    fun authenticate(@Body request: AuthenticateRequest?): i<AuthenticateResponse?>

    /**
     * CategoryList
     */
    @POST("EPG/JSON/CategoryList")
    fun categoryList(@Body request: CategoryListRequest?): i<CategoryListResponse?>

    /**
     * ChannelList
     */
    @POST("EPG/JSON/ChannelList")
    fun channelList(@Body request: ChannelListRequest?): i<ChannelListResponse?>

    /**
     * ContentDetail
     */
    @POST("EPG/JSON/ContentDetail")
    fun contentDetail(@Body request: ContentDetailRequest?): i<ContentDetailResponse?>

    /**
     * EDS Login
     */
    @GET("http://login.example:8082/EDS/JSON/Login")
    fun edsLogin(@Query("UserID") userID: String?): i<LoginResponse?>

    /**
     * ExecuteBatch
     */
    @POST
    fun executeBatchReal(@Url apiUrl: String?, @Body request: ExecuteBatchRequest?): i<ExecuteBatchResponse?>

    /**
     * GetCustomizeConfig
     */
    @POST("EPG/JSON/GetCustomizeConfig")
    fun getCustomizeConfig(@Body request: GetCustomizeConfigRequest?): i<GetCustomizeConfigResponse?>

    /**
     * GetDataVersion
     */
    @POST("EPG/JSON/GetDataVersion")
    fun getDataVersion(@Body request: GetDataVersionRequest?): i<GetDataVersionRequest?>

    /**
     * GetGenreList
     */
    @POST("EPG/JSON/GetGenreList")
    fun getGenreList(@Body request: GetGenreListRequest?): i<GetGenreListResponse?>

    /**
     * GetProductsByContent
     */
    @POST("EPG/JSON/GetProductsByContent")
    fun getProductsByContent(@Body request: GetProductsByContentRequest?): i<GetProductsByContentResponse>

    /**
     * Heartbit
     */
    @POST("EPG/JSON/HeartBit")
    fun heartbit(@Body request: HeartBitRequest?): i<HeartBitResponse?>

    /**
     * ModifyProfile
     */
    @POST("EPG/JSON/ModifyProfile")
    fun modifyProfile(@Body request: ModifyProfileRequest?): i<ModifyProfileResponse?>

    /**
     * PlayBillList
     */
    @POST("EPG/JSON/PlayBillList")
    fun playBillList(@Body request: PlayBillListRequest?): Call<PlayBillListResponse?>

    /**
     * QueryDynamicRecmFilm
     */
    @POST("EPG/JSON/QueryDynamicRecmFilm")
    fun queryDynamicRecmFilm(@Body request: QueryDynamicRecmFilmRequest?): i<QueryDynamicRecmFilmResponse?>

    /**
     * SetGlobalFilterCond
     */
    @POST("EPG/JSON/SetGlobalFilterCond")
    fun setGlobalFilterCond(@Body request: SetGlobalFilterCondRequest?): i<SetGlobalFilterCondResponse?>

    /**
     * SitcomList
     */
    @POST("EPG/JSON/SitcomList")
    fun sitcomList(@Body request: SitcomListRequest?): i<SitcomListResponse?>

    /**
     * VodList
     */
    @POST("EPG/JSON/VodList")
    fun vodList(@Body request: VodListRequest?): i<VodListResponse?>

    /**
     * VodList
     */
    @POST("EPG/JSON/VodList")
    fun vodListCall(@Body request: VodListRequest?): Call<VodListResponse?>
}
