/*
 * Models a GetDataVersion request; contentType is required, while contentIds may be null.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.request

import com.fasterxml.jackson.annotation.JsonProperty

data class GetDataVersionRequest(
    @JsonProperty("contentType") val contentType: String,
    @JsonProperty("contentIds") val contentIds: String?
) : BaseRequest(requestName = "GetDataVersion") {
    /**
     * A contentType value; the constructor accepts any string.
     */
    companion object {
        const val CONTENT_TYPE_PROGRAM = "PROGRAM"
    }
}
