/*
 * Reply to SetGlobalFilterCond that adds no fields beyond those of BaseResponse.
 */
package gr.dorvovik.cosmotetv.companion.models.mem.response

class SetGlobalFilterCondResponse : BaseResponse()
