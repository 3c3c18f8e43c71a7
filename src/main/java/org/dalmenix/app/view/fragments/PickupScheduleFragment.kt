/*
 * Shows a searchable list of pickup schedules and lets the user schedule, reschedule or cancel a
 * pickup, or open the order behind a row. The flow is a chain of view-model results: the schedule
 * list builds an adapter, a row click loads the order detail, that detail triggers an
 * appointment-date lookup, and the dates open a bottom sheet. The isUpdate and selectedDateTime
 * fields carry the chosen action across these asynchronous steps, so each click handler sets them
 * before it requests the order. A successful update or cancel refetches the whole list.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import org.dalmenix.app.R
import org.dalmenix.app.adapter.PickupSchedAdapter
import org.dalmenix.app.databinding.FragmentPickupScheduleBinding
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.strings.CrashEvents
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.RVEmptyObserver
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.dialogfragment.PickupBottomSheet
import org.dalmenix.app.viewmodel.OrderViewModel
import org.dalmenix.app.viewmodel.PickupViewModel

class PickupScheduleFragment : Fragment() {

    private lateinit var _binding: FragmentPickupScheduleBinding
    private lateinit var pickupViewModel: PickupViewModel
    private lateinit var orderViewModel: OrderViewModel

    private var pickupSchedAdapter: PickupSchedAdapter? = null
    /**
     * Set by the row click handlers and read only when the bottom sheet is built; true means an
     * existing appointment is being changed.
     */
    private var isUpdate = false
    /**
     * Holds the row's current appointment date when rescheduling and is empty for a new schedule;
     * it is passed to the bottom sheet.
     */
    var selectedDateTime = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPickupScheduleBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models use this fragment as their owner, so their LiveData belongs to this
        // screen and not to the activity.
        pickupViewModel = ViewModelProvider(this)[PickupViewModel::class.java]
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        AppUtils.logCrashEvent(CrashEvents.PICKUP_SCHEDULE_START)
        // The UI is set up first so the RecyclerView has its layout manager before the list
        // observer attaches an adapter.
        setupUI()
        setupObservers()
        // Without a network nothing is fetched, and the list stays empty until a later fetch.
        if (AppUtils.isNetworkAvailable()) {
            fetchPickupSchedules()
        } else CustomSnackBar.showNoInternetSnackBar(
            _binding.rlPickupSched, false
        )
    }

    private fun fetchPickupSchedules() {
        pickupViewModel.getPickupSchedules()
    }

    private fun setupUI() {
        _binding.rvPickupScheds.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        _binding.etSearchPickup.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The adapter exists only after the first list arrives, so typing before that has
                // no effect.
                pickupSchedAdapter?.filter?.filter(s)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        _binding.btnClear.setOnClickListener {
            // Setting empty text fires onTextChanged, which runs the adapter filter again with
            // empty input.
            _binding.etSearchPickup.setText("")
        }
    }

    private fun setupObservers() {

        // This observer and the pickup loader observer below drive the same HomeActivity loader,
        // so the last emission decides whether it shows.
        orderViewModel.showLoader.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }

        // On success the full list is fetched again so the row shows the new appointment.
        pickupViewModel.updateAppointment.observe(viewLifecycleOwner) {
            if (it.status) {
                fetchPickupSchedules()
            } else CustomSnackBar.showErrorSnackBar(
                _binding.rlPickupSched, it.message, false
            )
        }

        pickupViewModel.cancelAppointment.observe(viewLifecycleOwner) {
            if (it.status) {
                fetchPickupSchedules()
            } else CustomSnackBar.showErrorSnackBar(
                _binding.rlPickupSched, it.message, false
            )
        }

        pickupViewModel.showLoader.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }

        // Each emission builds a new adapter, so the row click handlers must be registered again
        // and sit inside this observer; the current search text is reapplied to the new list.
        pickupViewModel.listPickupSchedules.observe(viewLifecycleOwner) { it ->
            pickupSchedAdapter = PickupSchedAdapter(it!!).also {
                _binding.rvPickupScheds.invalidate()
                _binding.rvPickupScheds.adapter = it
                // Links the adapter's data changes to the no-records view, so the empty state
                // follows the rows.
                it?.registerAdapterDataObserver(
                    RVEmptyObserver(
                        _binding.rvPickupScheds,
                        _binding.tvNoRecords
                    )
                )
            }

            pickupSchedAdapter?.filter?.filter(_binding.etSearchPickup.text)

            // The update flag and date are stored before the order request because the bottom
            // sheet reads them only after two more results arrive.
            pickupSchedAdapter?.onUpdateClick = { orderId, selectedDate ->
                isUpdate = true
                selectedDateTime = selectedDate!!
                orderViewModel.viewOrder(orderId.toInt())
            }

            pickupSchedAdapter?.onOrderIdClick = {
                goToOrderDetail(it.toInt())
            }
            // Both fields are reset so the sheet opens in new-appointment mode and no earlier
            // update date leaks into it.
            pickupSchedAdapter?.onScheduleClick = {
                isUpdate = false
                selectedDateTime = ""
                orderViewModel.viewOrder(it.toInt())
            }
            pickupSchedAdapter?.onCancelClick = {
                // The appointment is cancelled only after the user confirms; the cancelAppointment
                // observer then refetches the list.
                CustomAlerts.showCustomAlert(
                    requireActivity(), getString(R.string.cancel_appointment_),
                    getString(R.string.cancel_appointment_conf)
                ) {
                    pickupViewModel.cancelAppointment(it.toInt())
                }

            }
        }

        pickupViewModel.listAppointmentDates.observe(viewLifecycleOwner) {
            // LiveData delivers its cached value when the view becomes active again, before it is
            // resumed, so this check keeps a stale value from reopening the sheet.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                // Uses the order from the latest order detail response, which may be null.
                val order = orderViewModel.orderDetailResponse.value?.order
                val pickupBottomSheet = PickupBottomSheet(it!!, order, isUpdate, {
                    fetchPickupSchedules()
                },selectedDateTime)
                pickupBottomSheet.show(fragmentManager, "PickupBottomSheet")
            }

        }

        // The same resumed check keeps a redelivered order detail from starting a second
        // appointment lookup.
        orderViewModel.orderDetailResponse.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                val orderId = it.order?.orderId
                val sellerId = it.order?.sellerId
                val date = it.order?.date
                // Without a date there is nothing to look up; otherwise TimeUtils reformats it
                // before it is used in the appointment lookup.
                if (date == null) return@observe
                val formattedDate = TimeUtils.getFormattedDateNew(date)
                // Minimal order carrying only what the appointment lookup needs
                val order = Order(
                    date = formattedDate,
                    orderId = orderId,
                    sellerId = sellerId
                )
                pickupViewModel.getAppointments(order)
            }

        }

    }

    /**
     * The id is passed to the order details screen under the ORDER_ID key, and HomeActivity
     * performs the fragment swap.
     */
    private fun goToOrderDetail(id: Int) {
        val bundle = Bundle()
        bundle.putInt("ORDER_ID", id)
        (activity as HomeActivity).replaceFragmentNew(
            OrderDetailsFragment::class.java,
            bundle
        )
    }

    override fun onDestroyView() {
        // Logged as the counterpart of the start event in onViewCreated.
        AppUtils.logCrashEvent(CrashEvents.PICKUP_SCHEDULE_STOP)
        super.onDestroyView()
        removeObservers()
    }

    private fun removeObservers() {
        pickupViewModel.listPickupSchedules.removeObservers(this)
    }
}
