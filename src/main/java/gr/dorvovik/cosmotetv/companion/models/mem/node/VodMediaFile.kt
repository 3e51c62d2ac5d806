/*
 * Holds one video-on-demand media file as an immutable record whose properties are tied to JSON
 * keys through Jackson's JsonProperty. Each annotation names its property's key exactly, including
 * mixed-case keys such as HDCPEnable and CGMSA.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A caller must always pass id, encrypt, CGMSA and analogOutputEnable, since they have no defaults
 * and cannot be null. Integer properties such as definition and dimension fall back to their
 * literal defaults, 2 here, when omitted. Equality and copy cover every property, the
 * extensionInfo list included.
 */
data class VodMediaFile (
   @JsonProperty("id")
   val id:String,
   @JsonProperty("elapsetime")
   val elapsetime:Int?,
   @JsonProperty("bitrate")
   val bitrate:Int?,
   @JsonProperty("isdownload")
   val isdownload: Boolean=false,
   @JsonProperty("definition")
   val definition: Int=2,
   @JsonProperty("HDCPEnable")
   val HDCPEnable: Boolean=false,
   @JsonProperty("macrovision")
   val macrovision: Int=0,
   @JsonProperty("dimension")
   val dimension: Int=2,
   @JsonProperty("formatOf3D")
   val formatOf3D: Int?=1,
   @JsonProperty("supportTerminal")
   val supportTerminal: String?="1",
   @JsonProperty("fileFormat")
   val fileFormat: Int =1,
   @JsonProperty("encrypt")
   val encrypt:Boolean,
   @JsonProperty("CGMSA")
   val CGMSA:Int,
   @JsonProperty("analogOutputEnable")
   val analogOutputEnable:Boolean,
   @JsonProperty("videoCodec")
   val videoCodec:String?,
   @JsonProperty("spId4VIP")
   val spId4VIP:String?,
    @JsonProperty("extensionInfo")
   val extensionInfo:List<NamedParameter>?,
    @JsonProperty("audioType")
   val audioType:String?,
    @JsonProperty("externalMediaCode")
   val externalMediaCode:String?
    )
