/*
 * Builds Retrofit clients for the app's endpoints under BASE_URL plus "api/" and exposes one
 * service proxy per API interface. The retrofit getter builds a new OkHttp client and Retrofit on
 * every read, so the init block creates a separate instance for each of the thirteen services.
 * Each client gets CustomInterceptor and body-level logging through AppUtils.log, with Gson
 * converting request and response bodies. The services are assigned when the object is first
 * accessed.
 */
package org.dalmenix.app.utils

import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import org.dalmenix.app.api.AuctionAPI
import org.dalmenix.app.api.BuyerAPI
import org.dalmenix.app.api.CategoryAPI
import org.dalmenix.app.api.CheckoutAPI
import org.dalmenix.app.api.CustomerServiceAPI
import org.dalmenix.app.api.DashboardAPI
import org.dalmenix.app.api.LoginAPI
import org.dalmenix.app.api.OrderAPI
import org.dalmenix.app.api.PersonalShopperAPI
import org.dalmenix.app.api.PickupAPI
import org.dalmenix.app.api.ProductAPI
import org.dalmenix.app.api.SearchAPI
import org.dalmenix.app.api.SellerAPI
import org.dalmenix.app.strings.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    /**
     * Retrofit requires a base URL that ends in "/", and the appended "api/" makes relative
     * endpoint paths resolve below it.
     */
    private val API_BASE_URL = Constants.BASE_URL + "api/"

    val retrofit: Retrofit
        get() {
            val okHttpClient = UnsafeOkHttpClient.getUnsafeOkHttpClient()

            // Level.BODY logs the headers and full bodies of every request and response.
            val loggingInterceptor = HttpLoggingInterceptor { message -> AppUtils.log(message)}
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            // newBuilder keeps the base client's settings and adds timeouts and interceptors;
            // CustomInterceptor is added first, so the logger sees each request after it has run.
            val updatedClient=  okHttpClient.newBuilder()
                .callTimeout(90, TimeUnit.SECONDS) // Total call timeout
                .readTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(CustomInterceptor())
                .addInterceptor(loggingInterceptor)
                .build()


            return Retrofit.Builder()
                .client(updatedClient)
                .baseUrl(API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

    //LoginAPI
    lateinit var loginService: LoginAPI

    //ProductAPI
    lateinit var productService: ProductAPI

    //DashBoardAPI
    lateinit var dashboardService: DashboardAPI

    //BuyerAPI
    lateinit var buyerService: BuyerAPI

    //PersonalShopperAPI
    lateinit var personalShopperService: PersonalShopperAPI

    //SearchAPI
    lateinit var searchService: SearchAPI

    //OrderAPI
    lateinit var orderService: OrderAPI

    //PickupAPI
    lateinit var pickUpService: PickupAPI

    //AuctionAPI
    lateinit var auctionService: AuctionAPI

    //CheckoutAPI
    lateinit var checkoutService: CheckoutAPI

    //CategoryAPI
    lateinit var categoryService: CategoryAPI

    //SellerAPI
    lateinit var sellerService: SellerAPI

    //CustomerService
    lateinit var customerService: CustomerServiceAPI

    /**
     * Object initialization runs when any member is first read, so a failure here surfaces on the
     * first use of RetrofitBuilder.
     */
    init {
        loginService = retrofit.create(LoginAPI::class.java)
        productService = retrofit.create(ProductAPI::class.java)
        dashboardService = retrofit.create(DashboardAPI::class.java)
        buyerService = retrofit.create(BuyerAPI::class.java)
        personalShopperService = retrofit.create(PersonalShopperAPI::class.java)
        searchService = retrofit.create(SearchAPI::class.java)
        orderService = retrofit.create(OrderAPI::class.java)
        pickUpService = retrofit.create(PickupAPI::class.java)
        auctionService = retrofit.create(AuctionAPI::class.java)
        checkoutService = retrofit.create(CheckoutAPI::class.java)
        categoryService = retrofit.create(CategoryAPI::class.java)
        sellerService = retrofit.create(SellerAPI::class.java)
        customerService = retrofit.create(CustomerServiceAPI::class.java)
    }
}
