/*
 * Declares Retrofit suspend endpoints for the product detail screen: item details, sharing by
 * email, favorites, bidding and buy-now info, shipping cost and seller info. Most calls return the
 * shared BaseResponse wrapper. Several decode straight into a typed model, a bare Int or a String,
 * so each declared result type has to match the body the service sends.
 */
package org.dalmenix.app.api

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.bid.Bid
import org.dalmenix.app.model.bid.BidResponse
import org.dalmenix.app.model.product.FavoriteItem
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.model.product.ShipCalc
import org.dalmenix.app.model.register.RemoveMultiItemsRequest
import org.dalmenix.app.model.seller.Seller
import org.dalmenix.app.model.shareProduct.ShareEmailRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

// API for Product Details Screen
interface ProductAPI {
    @GET("ItemDetail/GetItemDetailModelByItemId/{itemId}")
    suspend fun getItemDetail(@Path("itemId") itemId: Int): Response<ProductDetail>

    @POST("ItemDetail/SendToFriend")
    suspend fun shareEmailToFriend(@Body shareEmailRequest: ShareEmailRequest): Response<BaseResponse>

    @GET("Favorite/AddToFavorite")
    suspend fun addToFavorite(@Query("itemId") itemId: Int): Response<BaseResponse>

    @GET("Favorite/RemoveItemFromFavoriteList")
    suspend fun removeFromFavorite(@Query("itemId") itemId: Int): Response<BaseResponse>

    /**
     * The filter goes out as the query key "Type", with a capital T.
     */
    @POST("Favorite/GetAllFavoriteItemsByType")
    suspend fun getAllFavoritesByType(@Query("Type") filter: String): Response<BaseResponse>

    @POST("Favorite/Save")
    suspend fun saveFavorite(@Body favoriteItem: FavoriteItem): Response<BaseResponse>

    @POST("Favorite/RemoveCloseFavorites")
    suspend fun removeCloseFavorites(): Response<BaseResponse>

    /**
     * The body is a bare Int with no wrapper, so a failed response leaves body() null rather than
     * zero.
     */
    @GET("ItemBid/ItemQuantity")
    suspend fun getItemQuantity(@Query("itemId") itemId: Int): Response<Int>

    @POST("Favorite/RemoveMultiItemsFromFavoriteList")
    suspend fun removeMultiItemsFromFavorite(@Body removeMultiItemsRequest: RemoveMultiItemsRequest): Response<BaseResponse>

    /**
     * ShipCalc carries the inputs as the body, and the computed shipping cost comes back as a
     * String rather than a number.
     */
    @POST("ItemDetail/CalculateShipping")
    suspend fun calculateShipping(@Body shipCalc: ShipCalc): Response<String>

    /**
     * This returns a Bid, the same type that placeBid sends as its body.
     */
    @GET("ItemBid/ShowBidModal")
    suspend fun getBidInfo(@Query("itemId") itemId: Int): Response<Bid>

    @POST("ItemBid/PlaceBid")
    suspend fun placeBid(@Body bidParam: Bid): Response<BidResponse>

    @GET("ItemBid/ShowBuyNowModal")
    suspend fun getBuyNowInfo(@Query("itemId") itemId: Int): Response<ProductDetail>

    @GET("Seller/GetSellerInfo/{sellerId}")
    suspend fun getSellerInfo(@Path("sellerId") sellerId: Int): Response<Seller>
}
