/*
 * Carries a login result: a nullable session id and optional update info.
 */
package gr.dorvovik.cosmotetv.companion.models

data class LoginSuccess(
    val sessionId: String?,
    val updateInfo: UpdateInfo?,
) {
    override fun toString(): String {
        return "LoginSuccess(sessionId=$sessionId, updateInfo=$updateInfo)"
    }
}
