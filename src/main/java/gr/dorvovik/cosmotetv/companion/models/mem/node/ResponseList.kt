/*
 * Binds one named entry of a response list, where the sibling "name" field picks the concrete
 * BaseResponse subclass that Jackson builds for "msg". Jackson reads the type id from the
 * enclosing object rather than from inside the msg object. It then looks that id up in the fixed
 * name-to-class table on msg. For example, {"name":"Login","msg":{...}} yields msg as a
 * LoginResponse.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import gr.dorvovik.cosmotetv.companion.models.mem.response.AuthenticateResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.BaseResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.CategoryListResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.ContentDetailResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.ExecuteBatchResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetCustomizeConfigResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetDataVersionResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.GetGenreListResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.HeartBitResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.LoginResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.ModifyProfileResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.PlayBillListResponse
import gr.dorvovik.cosmotetv.companion.models.mem.response.SetGlobalFilterCondResponse

/**
 * Every new response type needs its own JsonSubTypes entry here, and its name must match the
 * server's "name" value exactly, case included. With Jackson's default settings, a name missing
 * from the table makes deserialization of the whole entry fail instead of leaving msg null.
 * Setting name afterwards does not change the runtime class of msg. Because the id is an
 * EXTERNAL_PROPERTY, Jackson writes it beside msg as "name" on output, not nested inside the msg
 * object.
 */
data class ResponseList (
    @JsonProperty("name")
    var name: String,
    @JsonProperty("msg")
    @JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "name",
        include = JsonTypeInfo.As.EXTERNAL_PROPERTY
    )
    @JsonSubTypes(
        JsonSubTypes.Type(value = AuthenticateResponse::class, name = "Authenticate"),
        JsonSubTypes.Type(value = ExecuteBatchResponse::class, name = "ExecuteBatch"),
        JsonSubTypes.Type(value = GetCustomizeConfigResponse::class, name = "GetCustomizeConfig"),
        JsonSubTypes.Type(value = LoginResponse::class, name = "Login"),
        JsonSubTypes.Type(value = HeartBitResponse::class, name = "HeartBit"),
        JsonSubTypes.Type(value = CategoryListResponse::class, name = "CategoryList"),
        JsonSubTypes.Type(value = SetGlobalFilterCondResponse::class, name = "SetGlobalFilterCond"),
        JsonSubTypes.Type(value = PlayBillListResponse::class, name = "PlayBillList"),
        JsonSubTypes.Type(value = GetDataVersionResponse::class, name = "GetDataVersion"),
        JsonSubTypes.Type(value = GetGenreListResponse::class, name = "GetGenreList"),
        JsonSubTypes.Type(value = ModifyProfileResponse::class, name = "ModifyProfile"),
        JsonSubTypes.Type(value = ContentDetailResponse::class, name = "ContentDetail")
    )
    var msg: BaseResponse
)
