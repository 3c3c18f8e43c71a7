/*
 * Posts a share-by-email request through the shared Retrofit product service, suspending for its
 * result.
 */
package org.dalmenix.app.repository

import org.dalmenix.app.model.shareProduct.ShareEmailRequest
import org.dalmenix.app.utils.RetrofitBuilder

internal suspend fun shareEmailToFriendRequest(shareEmailRequest: ShareEmailRequest) = RetrofitBuilder.productService.shareEmailToFriend(shareEmailRequest)
