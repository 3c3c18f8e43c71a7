/*
 * Shows the signed-in user's customer service tickets in Open and Closed tabs, with a search box
 * that filters the list shown. When the view is created, the fragment reads its arguments, wires
 * the tab and search listeners and subscribes to the view model, then asks for tickets. Every
 * fetch goes through getAllTickets, which passes the active tab as the closed flag, and every
 * response rebuilds the adapter and reapplies the current search. Each tab keeps its own search
 * text, so switching tabs restores the query typed there. When the view is destroyed, it either
 * returns to a product's details or refreshes the dashboard, depending on how it was opened and
 * whether a list was ever shown.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.dalmenix.app.R
import org.dalmenix.app.adapter.ServiceTicketsAdapter
import org.dalmenix.app.databinding.FragmentCustomerServiceBinding
import org.dalmenix.app.model.service.Ticket
import org.dalmenix.app.model.ticket.CreateTicketDetails
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.RVEmptyObserver
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.CustomerServiceViewModel

class CustomerServiceFragment : Fragment() {

    private lateinit var _binding: FragmentCustomerServiceBinding
    private lateinit var customerServiceViewModel: CustomerServiceViewModel
    /**
     * A new instance replaces this on each response that arrives while resumed; until then it is
     * null, so typing a search does nothing.
     */
    private var serviceTicketsAdapter: ServiceTicketsAdapter? = null
    var from: String? = null
    var productId: Int? = null
    /**
     * Set once a ticket list has been displayed, and read by onDestroyView to choose where to go
     * next.
     */
    var isTicketDetail = false
    /**
     * The active tab: it is sent to the view model as the closed filter and passed to the chat
     * screen as the ticket's closed state.
     */
    private var showClosed = false
    /**
     * The search text is kept per tab; onTextChanged writes the query into the field that matches
     * showClosed.
     */
    var openSearchText = ""
    var closeSearchText = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCustomerServiceBinding.inflate(inflater, container, false)
        return _binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customerServiceViewModel = ViewModelProvider(this)[CustomerServiceViewModel::class.java]


        // Bundle.getInt returns 0 for an absent key, so productId is null only when the fragment
        // has no arguments at all.
        productId = arguments?.getInt("PRODUCT_ID")
        from = arguments?.getString("from")

        AppUtils.logCrashEvent(CrashEvents.CUSTOMER_SERVICE_START)


        setupUI()
        setupObservers()
        getAllTickets()
    }

    /**
     * Without a connection, it shows the no-internet snack bar and leaves the current list
     * untouched.
     */
    private fun getAllTickets() {
        val isNetworkConnected = AppUtils.isNetworkAvailable()
        if (isNetworkConnected) {
            customerServiceViewModel.getServiceTickets(showClosed)
        } else {
            CustomSnackBar.showNoInternetSnackBar(_binding.rlCustomerService, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Selecting a tab other than the current one also fires onTabSelected, which fetches too,
        // so that case makes two requests.
        if (showClosed) {
            _binding.tlTickets.getTabAt(1)?.select()
        } else {
            _binding.tlTickets.getTabAt(0)?.select()
        }
        getAllTickets()
    }

    private fun setupUI() {

        _binding.tlTickets.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        // showClosed must change before setText, because setText fires
                        // onTextChanged, which stores the text under the tab that showClosed
                        // names.
                        showClosed = false
                        _binding.etSearchInbox.setText(openSearchText)
                    }

                    1 -> {
                        showClosed = true
                        _binding.etSearchInbox.setText(closeSearchText)
                    }
                }
                getAllTickets()

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })


        _binding.rvTickets.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        with(_binding.etSearchInbox) {
            this.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (showClosed) closeSearchText = s.toString() else openSearchText = s.toString()
                    // Filters only the adapter currently attached; a later response builds a fresh
                    // adapter, which is why the search is reapplied in the observer.
                    serviceTicketsAdapter?.filter?.filter(s)
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }

        // Clearing goes through the TextWatcher, so it also empties the stored query for the
        // active tab and removes the filter.
        _binding.btnClear.setOnClickListener { _binding.etSearchInbox.setText("") }
    }

    private fun setupObservers() {
        // Both the cast here and the later casts assume the host activity is HomeActivity.
        customerServiceViewModel.showLoader.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }

        customerServiceViewModel.listServiceTickets.observe(viewLifecycleOwner) { response ->
            // Only rebuild the list while the view is in the foreground
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Unread counts show only when positive: unreadOpenCount 3 gives "Open (3)", and 0
                // gives just "Open".
                _binding.tlTickets.getTabAt(0)
                    ?.setText("Open${if (response.unreadOpenCount > 0) " (" + response.unreadOpenCount + ")" else ""}")
                _binding.tlTickets.getTabAt(1)
                    ?.setText("Closed${if (response.unreadCloseCount > 0) " (" + response.unreadCloseCount + ")" else ""}")
                isTicketDetail = true
                val ticketsList = response.ticketList as ArrayList<Ticket>

                // The list, layout settings and empty-state observer are set up again for every
                // response, so any earlier filtering is lost here.
                serviceTicketsAdapter = ServiceTicketsAdapter(ticketsList)
                _binding.rvTickets.setHasFixedSize(true)
                _binding.rvTickets.adapter = serviceTicketsAdapter
                // This is registered on each new adapter before notifyDataSetChanged below, so it
                // receives that change.
                serviceTicketsAdapter!!.registerAdapterDataObserver(
                    RVEmptyObserver(
                        _binding.rvTickets, _binding.tvNoRecords
                    )
                )
                _binding.rvTickets.adapter?.notifyDataSetChanged()

                // A tapped ticket is serialized with Gson, together with its seller name and the
                // current tab's closed state, and the chat screen is opened through HomeActivity.
                serviceTicketsAdapter!!.onViewClick = {
                    val bundle = Bundle()
                    val createTicketDetails = CreateTicketDetails(
                        it.imageURL,
                        it.itemId,
                        it.orderId,
                        it.title,
                        0.0,
                        it.sellerId,
                        it.customerServiceTicketId,
                        it.sellerCompanyName ?: ""
                    )
                    bundle.putString("BUNDLE_ID_FOR_DISPLAY_MESSAGES", Gson().toJson(createTicketDetails))
                    bundle.putString("BUNDLE_ID_FOR_SELLER_NAME", it.sellerCompanyName)
                    bundle.putBoolean("BUNDLE_ID_FOR_IS_TICKET_CLOSED", showClosed)

                    (activity as HomeActivity).replaceFragmentNew(ChatFragment::class.java, bundle)
                }
                // Reapplies the visible query to the fresh adapter so that a refresh does not show
                // unfiltered results.
                if (_binding.etSearchInbox.text.isNotEmpty())
                    serviceTicketsAdapter?.filter?.filter(_binding.etSearchInbox.text.toString())

            }
        }
    }

    private fun gotoChatFragment(b: Bundle) {
        val newFragment = ChatFragment()
        val fragmentManager = activity?.supportFragmentManager
        val transaction = fragmentManager?.beginTransaction()!!
        newFragment.arguments = b
        transaction.replace(R.id.fcvMainContainer, newFragment, "NewFragmentTag")
        transaction.addToBackStack(ChatFragment::class.java.name)
        transaction.commit()
    }


    private fun removeObservers() {
    }

    override fun onDestroyView() {
        AppUtils.logCrashEvent(CrashEvents.CUSTOMER_SERVICE_STOP)
        super.onDestroyView()
        removeObservers()
        // If the fragment was opened with arguments and never displayed a list, it clears
        // ProductListFragment's liked item and reopens product details for productId; otherwise it
        // has HomeActivity reload dashboard data.
        if (productId != null && !isTicketDetail) {
            val bundle = Bundle()
            productId?.let { bundle.putInt("PRODUCT_ID", it) }
            ProductListFragment.setLikeItem(null)
            (activity as HomeActivity).addNewFragment(ProductDetailsFragment::class.java, bundle)
        } else {
            (activity as HomeActivity?)?.getDashboardData(false)
        }
    }

}
