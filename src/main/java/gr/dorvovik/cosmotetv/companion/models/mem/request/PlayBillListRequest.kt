/*
 * Holds the fields of a PlayBillList request as an immutable value whose JSON keys are fixed by
 * Jackson annotations.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty
import gr.dorvovik.cosmotetv.companion.models.mem.node.NamedParameter
import org.threeten.bp.ZonedDateTime

/**
 * Callers must pass channelid, begintime and endtime, though each may be null; omitted fields
 * default to type 2, count -1, offset 0 and isFillProgram false.
 */
data class PlayBillListRequest(
    @JsonProperty("channelid")
    val channelid: String?,
    @JsonProperty("begintime")
    val begintime: ZonedDateTime?,
    @JsonProperty("endtime")
    val endtime: ZonedDateTime?,
    @JsonProperty("type")
    val type: Int = 2,
    @JsonProperty("count")
    val count: Int = -1,
    @JsonProperty("offset")
    val offset: Int = 0,
    @JsonProperty("isFillProgram")
    val isFillProgram: Boolean? = false,
    @JsonProperty("filterlist")
    val filterlist: List<NamedParameter>? = null,
    @JsonProperty("excluderlist")
    val excluderlist: List<NamedParameter>? = null,
    @JsonProperty("orderType")
    val orderType: Int? = null,
    @JsonProperty("channelNamespace")
    val channelNamespace: String? = null
) : BaseRequest("PlayBillList")
