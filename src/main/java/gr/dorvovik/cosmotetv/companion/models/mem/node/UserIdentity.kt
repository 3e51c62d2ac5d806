/*
 * Maps a user identity JSON object with required id, username, password and integer role;
 * template, lang, logo and description are nullable.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.node

import com.fasterxml.jackson.annotation.JsonProperty

data class UserIdentity(
    @JsonProperty("identityid")
    val identityId: String,

    @JsonProperty("username")
    val username: String,

    @JsonProperty("password")
    val password: String,

    @JsonProperty("role")
    val role: Int,

    @JsonProperty("template")
    val template: String?,

    @JsonProperty("lang")
    val lang: String?,

    @JsonProperty("logo")
    val logo: String?,

    @JsonProperty("description")
    val description: String?,
)
