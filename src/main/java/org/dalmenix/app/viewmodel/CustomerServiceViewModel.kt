/*
 * Serves customer service screens through CustomerServiceRepo: listing tickets, reading a ticket's
 * messages, creating or updating tickets, contacting a seller, counting unread items and loading
 * product detail. Each method passes its argument on unchanged and returns nothing. Screens read
 * results from the LiveData fields, which are the repo's own objects captured once at
 * construction.
 */
package org.dalmenix.app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import org.dalmenix.app.model.BaseResponse
import org.dalmenix.app.model.product.ProductDetail
import org.dalmenix.app.model.service.CustomerServiceCategory
import org.dalmenix.app.model.service.Ticket
import org.dalmenix.app.model.service.TicketMessage
import org.dalmenix.app.model.service.TicketResponse
import org.dalmenix.app.model.ticket.CreateNewTicketByBuyerRequest
import org.dalmenix.app.repository.CustomerServiceRepo

class CustomerServiceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Declared ahead of the fields because each field initialiser reads from it, and initialisers
     * run top to bottom.
     */
    private val customerServiceRepo = CustomerServiceRepo(application)

    //region "Livedata"

    val showLoader: LiveData<Boolean> = customerServiceRepo.showLoader

    val ticketResponse: LiveData<BaseResponse> = customerServiceRepo.ticketResponse

    val ticketMessage: LiveData<TicketMessage> = customerServiceRepo.ticketMessage

    val listServiceTickets: LiveData<TicketResponse> = customerServiceRepo.listServiceTickets

    val listServiceCategory: LiveData<List<CustomerServiceCategory>> =
        customerServiceRepo.listServiceCategory

    val ticketType: LiveData<String> = customerServiceRepo.ticketType

    /**
     * Typed as Int, so observers get a plain count rather than a response wrapper.
     */
    val unReadCustomerServiceCount: LiveData<Int> = customerServiceRepo.unReadCustomerServiceCount

    val productDetail: LiveData<ProductDetail> = customerServiceRepo.productDetail

    //endregion

    //region "Call Repo Methods"

    fun getServiceTickets(showClosed: Boolean) {
        customerServiceRepo.getServiceTickets(showClosed)
    }

    fun contactSeller(ticket: Ticket) {
        customerServiceRepo.contactSeller(ticket)
    }

    fun createTicket(ticket: CreateNewTicketByBuyerRequest) {
        customerServiceRepo.createTicket(ticket)
    }

    fun getDisplayMessages(id: Int) {
        customerServiceRepo.getDisplayMessages(id)
    }

    /**
     * Takes the same request type as createTicket. Which action happens depends only on the repo
     * method called, not on the request object.
     */
    fun updateTicket(ticketRequest: CreateNewTicketByBuyerRequest) {
        customerServiceRepo.updateTicket(ticketRequest)
    }

    fun getUnreadCountCustomerServices() {
        customerServiceRepo.getUnreadCountCustomerServices()
    }

    fun getItemDetail(itemId: Int) {
        customerServiceRepo.getItemDetail(itemId)
    }

    //endregion

}
