/*
 * Groups the pieces of a multipart request: a list of file parts, plus text fields that are each
 * wrapped as an OkHttp RequestBody.
 */
package org.dalmenix.app.model.ticket

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Part

/**
 * Fields typed RequestBody? may be null, while all the others must be given.
 */
data class CreateNewTicketByBuyerRequest(
    @Part
    val files: List<MultipartBody.Part> ,
    val url: RequestBody?,

    val method: RequestBody,
    val type: RequestBody?,
    val itemId: RequestBody,
    val orderId: RequestBody,
   val sellerId: RequestBody,
   val ticketId: RequestBody,
   val subject: RequestBody?,
   val message: RequestBody,
   val itemTitle: RequestBody?,
   val orderTotal: RequestBody

    )
