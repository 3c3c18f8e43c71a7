/*
 * Loads and sends the buyer's customer-service tickets through RetrofitBuilder.customerService and
 * publishes each outcome through the MutableLiveData fields below, which the view model passes on.
 * Each action starts a new IO coroutine; the ticket list, messages, item detail and ticket update
 * run through the CustomerServiceRepo extensions beside this file (loadServiceTickets,
 * loadDisplayMessages, loadItemDetail, sendUpdateTicket). showLoader is shared by every call that
 * shows progress; the unread count only feeds the badge and shows none.
 */
package org.dalmenix.app.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dalmenix.NetworkRequestHandler
import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.model.service.CustomerServiceCategory
import org.dalmenix.app.model.service.Ticket
import org.dalmenix.app.model.service.TicketMessage
import org.dalmenix.app.model.service.TicketResponse
import org.dalmenix.app.model.ticket.CreateNewTicketByBuyerRequest
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GsonUtils
import org.dalmenix.app.utils.RetrofitBuilder

class CustomerServiceRepo(val application: Application) {

    val showLoader = MutableLiveData<Boolean>()
    /**
     * The reply to a new ticket or to a ticket update (reply, close, reopen).
     */
    val ticketResponse = MutableLiveData<BaseResponse>()
    val ticketMessage = MutableLiveData<TicketMessage>()
    val listServiceTickets = MutableLiveData<TicketResponse>()
    /**
     * The ticket types the seller accepts, answered by contactSeller.
     */
    val listServiceCategory = MutableLiveData<List<CustomerServiceCategory>>()
    val ticketType = MutableLiveData<String>()
    val unReadCustomerServiceCount = MutableLiveData<Int>()
    val productDetail = MutableLiveData<ProductDetail>()

    fun getServiceTickets(showClosed: Boolean) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch { loadServiceTickets(showClosed) }
    }

    fun contactSeller(ticket: Ticket) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({
                RetrofitBuilder.customerService.contactSeller(ticket)
            }, { response ->
                showLoader.value = false
                // The data is a list of tree maps; each becomes a CustomerServiceCategory.
                response.data?.let {
                    listServiceCategory.value = GsonUtils.treeMapToList<CustomerServiceCategory>(it)
                }
            }, {
                showLoader.value = false
                AppUtils.log(it, true)
            })
        }
    }

    fun createTicket(ticket: CreateNewTicketByBuyerRequest) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({
                RetrofitBuilder.customerService.createTicketExtended(
                    ticket.itemId,
                    ticket.orderId,
                    ticket.type,
                    ticket.itemTitle,
                    ticket.message,
                    ticket.orderTotal,
                    ticket.sellerId,
                    ticket.subject,
                    ticket.ticketId,
                    ticket.url,
                    ticket.method,
                    ticket.files
                )
            }, {
                showLoader.value = false
                ticketResponse.value = it
            }, {
                showLoader.value = false
                AppUtils.log(it, true)
            })
        }
    }

    fun getDisplayMessages(id: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch { loadDisplayMessages(id) }
    }

    fun updateTicket(ticketRequest: CreateNewTicketByBuyerRequest) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch { sendUpdateTicket(ticketRequest) }
    }

    fun getUnreadCountCustomerServices() {
        CoroutineScope(Dispatchers.IO).launch {
            NetworkRequestHandler.makeNetworkRequest({ requestUnreadCount() }, {
                unReadCustomerServiceCount.value = it
            }, {
                AppUtils.log(it, true)
            })
        }
    }

    fun getItemDetail(itemId: Int) {
        showLoader.value = true
        CoroutineScope(Dispatchers.IO).launch { loadItemDetail(itemId) }
    }
}
