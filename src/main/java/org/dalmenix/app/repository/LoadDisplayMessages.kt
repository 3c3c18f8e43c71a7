/*
 * Fetches a ticket's display messages through makeNetworkRequest and stores the ticket type and
 * the parsed TicketMessage in CustomerServiceRepo's state. It clears showLoader on error, on an
 * empty payload, or when itemId is 0.
 */
package org.dalmenix.app.repository

import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.service.TicketMessage
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils

internal suspend fun CustomerServiceRepo.loadDisplayMessages(id: Int) {
    NetworkRequestHandler.makeNetworkRequest(
        call = { requestDisplayMessages(id) },
        onSuccess = {
            ticketType.value = it?.type ?: ""
            val data = it?.data
            if (data == null) {
                showLoader.value = false
                return@makeNetworkRequest
            }
            ticketMessage.value = GsonUtils.treeMapToClass(data,
                TicketMessage::class.java)
            if (ticketMessage.value?.itemId == 0) {
                showLoader.value = false
            }
        },
        onError = {
            showLoader.value = false
            AppUtils.log(it, true)
        })
}
