/*
 * Returns the raw Retrofit Response holding the customer-service unread count as an Int.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.utils.RetrofitBuilder
import retrofit2.Response

internal suspend fun requestUnreadCount(): Response<Int> {
    return RetrofitBuilder.customerService.getUnreadCountCustomerServices()
}
