/*
 * Declares the Retrofit endpoints for buyer support tickets. They list tickets with or without
 * closed ones, count unread ones and read a ticket's messages. They also reply to a ticket or open
 * a new one with file attachments, contact a seller and load an item's details. Replies and new
 * tickets are sent as multipart forms, whereas contactSeller posts a Ticket model as the body.
 */
package org.dalmenix.app.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.model.service.Ticket
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomerServiceAPI {

    @GET("CustomerService/GetAllTickets")
    suspend fun getServiceTickets(@Query("showClosed") showClosed: Boolean): Response<BaseResponse>

    /**
     * The unread count arrives as a bare Int rather than inside a BaseResponse.
     */
    @GET("CustomerService/GetUnreadCustomerServiceTicketCount")
    suspend fun getUnreadCountCustomerServices(): Response<Int>

    @GET("CustomerService/DisplayMessage")
    suspend fun getDisplayMessages(@Query("id") id: Int): Response<BaseResponse>

    /**
     * Each named part becomes a form field of that name, so callers must wrap every value, numbers
     * included, as a RequestBody; a null part is left out. The unnamed files list adds one part per
     * MultipartBody.Part, and each of those carries its own name and filename. An empty list adds
     * no file parts.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("CustomerService/UpdateTicketResponses")
    suspend fun updateTicketResponse(@Part("itemId") itemId: RequestBody,
                                     @Part("orderId") orderId: RequestBody,
                                     @Part("type") type: RequestBody?,
                                     @Part("itemTitle") itemTitle: RequestBody?,
                                     @Part("message") message: RequestBody,
                                     @Part("orderTotal") orderTotal: RequestBody,
                                     @Part("sellerId") sellerId: RequestBody,
                                     @Part("subject") subject: RequestBody?,
                                     @Part("ticketId") ticketId: RequestBody,
                                     @Part("url") url: RequestBody?,
                                     @Part("method") method: RequestBody,
                                     @Part files: List<MultipartBody.Part>): Response<BaseResponse>

    @POST("CustomerService/ContactSeller")
    suspend fun contactSeller(@Body ticket: Ticket): Response<BaseResponse>

    /**
     * Takes the same eleven fields and file list as the reply call. Only the path and the broader
     * Accept header differ.
     */
    @Headers("Accept: application/json, text/plain, */*")
    @Multipart
    @POST("CustomerService/CreateNewTicketByBuyer")
    suspend fun createTicketExtended(@Part("itemId") itemId: RequestBody,
                                     @Part("orderId") orderId: RequestBody,
                                     @Part("type") type: RequestBody?,
                                     @Part("itemTitle") itemTitle: RequestBody?,
                                     @Part("message") message: RequestBody,
                                     @Part("orderTotal") orderTotal: RequestBody,
                                     @Part("sellerId") sellerId: RequestBody,
                                     @Part("subject") subject: RequestBody?,
                                     @Part("ticketId") ticketId: RequestBody,
                                     @Part("url") url: RequestBody?,
                                     @Part("method") method: RequestBody,
                                     @Part files: List<MultipartBody.Part>): Response<BaseResponse>

    /**
     * itemId fills the path segment, and the result is a ProductDetail rather than a BaseResponse.
     */
    @GET("ItemDetail/GetItemDetailModelByItemId/{itemId}")
    suspend fun getItemDetail(@Path("itemId") itemId: Int): Response<ProductDetail>
}
