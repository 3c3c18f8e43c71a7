/*
 * Shows a bottom sheet where the user picks a pickup day on a month calendar and then a time slot,
 * to book, change or cancel an order's pickup appointment. The dates passed in become the only
 * enabled days. Clicking one stores it in clickedSelectedDate and _selectedDate, redraws the
 * calendar and asks PickupViewModel for that day's slots, which the list observer hands to a
 * four-column grid adapter. Tapping a slot sets selectedSlot and recomputes the update button by
 * comparing the slot's date-time text with the clicked day. The action buttons call the view
 * model, whose results either run the caller's callback and close the sheet or show an error
 * snackbar.
 */
package org.dalmenix.app.view.dialogfragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import org.dalmenix.app.R
import org.dalmenix.app.adapter.SelectAppointmentAdapter
import org.dalmenix.app.databinding.PickupBottomSheetDialogBinding
import org.dalmenix.app.model.order.Order
import org.dalmenix.app.model.pickup.Appointment
import org.dalmenix.app.utils.TimeUtils
import org.dalmenix.app.utils.ui.CustomAlerts
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.utils.ui.calendar.DayViewContainer
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.OrderViewModel
import org.dalmenix.app.viewmodel.PickupViewModel

/**
 * listDates holds the bookable days as strings, order is the order being scheduled, isForUpdate
 * switches the title and action layout, callback runs after a successful cancel or update, and
 * _selectedDate is an existing appointment date that may arrive as MM/dd/yyyy or in another format
 * that setupCalendar converts.
 */
class PickupBottomSheet(
    private val listDates: List<String>,
    var order: Order?,
    var isForUpdate: Boolean,
    val callback: () -> Unit,

    var _selectedDate: String?
) : BottomSheetDialogFragment() {

    // For the fragment manager, which re-creates a shown sheet after rotation or a process restore.
    // The caller's data and callback are gone then, so onViewCreated closes it.
    constructor() : this(emptyList(), null, false, {}, null)

    /**
     * Assigned in onCreateView, so any access before that throws for an uninitialized lateinit.
     */
    internal lateinit var _binding: PickupBottomSheetDialogBinding
    /**
     * The slot last tapped in the grid; its apptTicks go into the add and update requests, and it
     * is reset to null on every day click.
     */
    var selectedSlot: Appointment? = null
    var onItemClick: ((Boolean) -> Unit)? = null


    /**
     * The highlighted day, set from _selectedDate in setupCalendar or by a day click; it stays
     * null until one of those happens.
     */
    private var clickedSelectedDate: LocalDate? = null
    /**
     * Read once when the fragment is constructed and compared with each bound day to choose the
     * today background.
     */
    private val today = LocalDate.now()
    /**
     * Only the first entry is passed to the calendar, which makes Sunday the first column.
     */
    private val daysOfWeek = arrayOf(
        DayOfWeek.SUNDAY,
        DayOfWeek.MONDAY,
        DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY,
        DayOfWeek.THURSDAY,
        DayOfWeek.FRIDAY,
        DayOfWeek.SATURDAY
    )
    private lateinit var orderViewModel: OrderViewModel
    private lateinit var pickupViewModel: PickupViewModel
    private lateinit var selectAppointmentAdapter: SelectAppointmentAdapter
    /**
     * The bookable days; as a set, duplicate strings in listDates collapse to one day and lookups
     * in the day binder compare whole dates.
     */
    private val selectedDates = mutableSetOf<LocalDate>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the returned root is attached by the fragment framework.
        _binding = PickupBottomSheetDialogBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning right after dismiss skips every step below, all of which need the caller's
        // order and dates.
        if (savedInstanceState != null) { dismiss(); return }
        // Back presses and outside taps no longer close the sheet; only the close icon, the cancel
        // button or a successful result does.
        isCancelable = false
        // ViewModelProvider(this) scopes both view models to this sheet, so each new sheet starts
        // with fresh LiveData.
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        pickupViewModel = ViewModelProvider(this)[PickupViewModel::class.java]
        // The dates are parsed before setupUI because the day binder installed there reads
        // selectedDates.
        listDates.forEach {
            selectedDates.add(TimeUtils.parseLocalDate(it))
        }
        setupUI()
        // The title is written one second later on the main looper; the isAdded check drops the
        // update if the sheet has been detached by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded || view == null) return@postDelayed
            // Update mode shows the action layout and the update title; otherwise the scheduling
            // title is used, both suffixed with the order id.
            if (isForUpdate) {
                _binding.layoutActions.visibility = View.VISIBLE
                _binding.tvTitle.text = "${getString(R.string.update_appointment)} - #${order?.orderId}"
            } else {
                _binding.tvTitle.text = "${getString(R.string.sched_pickup)} - #${order?.orderId}"
            }
        }, 1000)
        setupObservers()
        // With no existing date the actions are hidden, though in update mode the delayed block
        // above makes them visible again after the second passes.
        if (_selectedDate == null) {
            _binding.layoutActions.visibility = View.GONE
        }
    }


    private fun setupUI() {
        // The calendar is set up first, which for an existing date also requests that day's slots.
        setupCalendar()
        _binding.ivClose.setOnClickListener { dismiss() }
        _binding.btnCancel.setOnClickListener { dismiss() }

        // Add and update send the same request: the selected slot's ticks and the order id; with
        // no slot tapped the ticks are null.
        _binding.btnAddAppointment.setOnClickListener {
            pickupViewModel.updateAppointment(Appointment(apptTicks = selectedSlot?.apptTicks, orderId = order?.orderId))
        }
        // Cancelling asks for confirmation first; the view model call runs only inside the confirm
        // lambda.
        _binding.btnCancelAppointment.setOnClickListener {
            CustomAlerts.showCustomAlert(
                requireActivity(),
                getString(R.string.cancel_appointment),
                getString(R.string.cancel_appointment_conf)
            ) {
                pickupViewModel.cancelAppointment(order?.orderId!!)
            }
        }
        _binding.btnUpdateAppointment.setOnClickListener {
            pickupViewModel.updateAppointment(Appointment(apptTicks = selectedSlot?.apptTicks, orderId = order?.orderId))
        }
        selectAppointmentAdapter = SelectAppointmentAdapter(mContext = requireContext(), order = order!!)
        // A slot tap reveals the add button only outside update mode, then stores the slot and
        // recomputes the update button.
        selectAppointmentAdapter.onItemClick = { appointment ->
            if (!isForUpdate) {
                _binding.btnAddAppointment.visibility = View.VISIBLE
            }
            selectedSlot = appointment
            updateSaveBtnAppointment()
        }
        _binding.rvTimes.apply {
            setHasFixedSize(true)
            // Four slot cells per row.
            layoutManager = GridLayoutManager(this@PickupBottomSheet.context, 4)
            adapter = selectAppointmentAdapter
        }
    }

    private fun setupCalendar() {
        // An existing date not already in MM/dd/yyyy is converted by getFormattedDateNew, then
        // parsed so that day is highlighted and its slots are requested at once.
        if (_selectedDate?.isNotEmpty() == true) {
            if (!TimeUtils.isValidFormat("MM/dd/yyyy", _selectedDate!!, Locale.ENGLISH)) {
                _selectedDate = TimeUtils.getFormattedDateNew(_selectedDate!!)
            }
            clickedSelectedDate = TimeUtils.parseLocalDate(_selectedDate!!)

            val param = Order(orderId = order?.orderId, sellerId = order?.sellerId, date = _selectedDate)
            pickupViewModel.getAppointmentsByDate(
                param
            )
        }
        // Starts at the month of _selectedDate, or the current month when there is none; the
        // holder is shared with the month header binder below.
        val currentMonth = AtomicReference<YearMonth?>(
            if (_selectedDate?.isNotEmpty() == true) YearMonth.of(
                TimeUtils.getYear(_selectedDate!!).toInt(), TimeUtils.getMoth(_selectedDate!!).toInt()
            ) else YearMonth.now()
        )
        // The scrollable range spans ten months either side, so twenty-one months in all around
        // the starting month.
        val firstMonth = currentMonth.get()!!.minusMonths(10)
        val lastMonth = currentMonth.get()!!.plusMonths(10)
        _binding.cvPickup.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View): DayViewContainer {
                return DayViewContainer(view)
            }

            // A cell is enabled only when it belongs to the shown month and is one of the bookable
            // days.
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                val dayTextView = container.textView
                dayTextView.text = data.date.dayOfMonth.toString()
                when (data.owner) {
                    DayOwner.THIS_MONTH -> {
                        if (selectedDates.contains(data.date)) {
                            dayTextView.isEnabled = true
                            dayTextView.isClickable = true
                            // Year, month and day are compared one by one, so the clicked-day
                            // highlight takes precedence over the today background.
                            if (clickedSelectedDate != null && clickedSelectedDate?.year == data.date.year && clickedSelectedDate?.monthValue == data.date.monthValue && clickedSelectedDate?.dayOfMonth == data.date.dayOfMonth) {
                                dayTextView.setBackgroundResource(R.drawable.cal_selected_day_bg)
                                dayTextView.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.white
                                    )
                                )
                            } else if (today == data.date) {
                                dayTextView.setBackgroundResource(R.drawable.cal_today_bg)
                                dayTextView.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.textColorSecondary
                                    )
                                )
                            } else {
                                dayTextView.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color.textColorSecondary
                                    )
                                )
                                dayTextView.background = null                            }
                        } else {
                            // Non-bookable days of the shown month are greyed and disabled but
                            // still get the today background when they fall on today.
                            dayTextView.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.border_color
                                )
                            )
                            if (today == data.date) {
                                dayTextView.setBackgroundResource(R.drawable.cal_today_bg)
                            } else {
                                dayTextView.background = null
                            }
                            dayTextView.isEnabled = false
                            dayTextView.isClickable = false
                        }

                    }

                    else -> {
                        // Days spilling in from the neighbouring months are always greyed and
                        // disabled.
                        dayTextView.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.border_color
                            )
                        )
                        dayTextView.background = null
                        dayTextView.isEnabled = false
                        dayTextView.isClickable = false
                    }
                }

                // The listener is attached to every cell, but disabled cells ignore taps, so only
                // bookable days reach it.
                dayTextView.setOnClickListener {
                    clickedSelectedDate = data.date
                    // _selectedDate is rewritten in the API format so the slot header and requests
                    // use the clicked day.
                    _selectedDate = TimeUtils.getApiDateFormat(clickedSelectedDate)
                    // Rebinding every cell moves the highlight from the previous day to this one.
                    _binding.cvPickup.notifyCalendarChanged()
                    if (order != null && clickedSelectedDate != null) {
                        val param = Order(
                            orderId = order?.orderId, sellerId = order?.sellerId, date = TimeUtils.getApiDateFormat(
                                clickedSelectedDate
                            )
                        )
                        pickupViewModel.getAppointmentsByDate(param)
                    }
                    // Clearing the shared default and the current slot leaves the update button
                    // disabled until a slot for the new day is tapped.
                    selectedSlotDefault=null
                    selectedSlot = null
                    updateSaveBtnAppointment()

                }
            }
        }
        // The header binder receives the same currentMonth holder and this fragment.
        _binding.cvPickup.monthHeaderBinder =
            PickupBottomSheetSetupCalendarClosure2(currentMonth, this@PickupBottomSheet)
        _binding.cvPickup.apply {
            // setup must run before scrollToMonth, since the target month has to lie inside the
            // configured range.
            setup(firstMonth, lastMonth, daysOfWeek.first())
            scrollToMonth(currentMonth.get()!!)
        }
    }



    // Update is only allowed when the chosen (or default) slot falls on the clicked date
    private fun updateSaveBtnAppointment() {
        // Dates are compared as text: LocalDate.toString gives yyyy-MM-dd, so a slot whose
        // date-time text begins with that day matches; null values become the text "null" instead
        // of throwing.
        if (selectedSlot == null) {
            _binding.btnUpdateAppointment.isEnabled=false
            _binding.btnUpdateAppointment.alpha=0.5F

            if (selectedSlotDefault?.appointmentDateTime.toString().startsWith(clickedSelectedDate.toString())) {
                _binding.btnUpdateAppointment.isEnabled=true
                _binding.btnUpdateAppointment.alpha=1F
            } else {
                _binding.btnUpdateAppointment.isEnabled=false
                _binding.btnUpdateAppointment.alpha=0.5F
            }
        } else {
            // With a slot tapped, a match on its own date enables the button; otherwise the shared
            // default slot gets the same check as a fallback.
            if (selectedSlot?.appointmentDateTime.toString().startsWith(clickedSelectedDate.toString())) {
                _binding.btnUpdateAppointment.isEnabled=true
                _binding.btnUpdateAppointment.alpha=1F
            } else {
                _binding.btnUpdateAppointment.isEnabled=false
                _binding.btnUpdateAppointment.alpha=0.5F

                if (selectedSlotDefault?.appointmentDateTime.toString().startsWith(clickedSelectedDate.toString())) {
                    _binding.btnUpdateAppointment.isEnabled=true
                    _binding.btnUpdateAppointment.alpha=1F
                } else {
                    _binding.btnUpdateAppointment.isEnabled=false
                    _binding.btnUpdateAppointment.alpha=0.5F
                }
            }

        }

        // Writes the four values at error level under fixed tags.
        Log.e("selectedSlot-->>",selectedSlot?.appointmentDateTime.toString())
        Log.e("SelectedDate-->>",_selectedDate.toString())
        Log.e("clickedSelectedDate-->>",clickedSelectedDate.toString())
        Log.e("selectedSlotDefaultDefault-->>",selectedSlotDefault?.appointmentDateTime.toString())
    }


    /**
     * Styles one day cell; with isClicked it marks that day as clicked and highlights it, and
     * afterwards rebinds the whole calendar.
     */
    private fun refreshDateViews(data: CalendarDay, dayTextView: TextView, isClicked: Boolean = false) {
        when (data.owner) {
            DayOwner.THIS_MONTH -> {
                if (selectedDates.contains(data.date)) {
                    when {
                        isClicked -> {
                            clickedSelectedDate = data.date
                            dayTextView.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.textColorSecondary
                                )
                            )
                            dayTextView.setBackgroundResource(R.drawable.cal_selected_day_bg)
                        }

                        clickedSelectedDate != null && clickedSelectedDate?.year == data.date.year && clickedSelectedDate?.monthValue == data.date.monthValue && clickedSelectedDate?.dayOfMonth == data.date.dayOfMonth -> {
                            clickedSelectedDate = data.date
                            dayTextView.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.textColorSecondary
                                )
                            )
                            dayTextView.setBackgroundResource(R.drawable.cal_selected_day_bg)
                        }

                        else -> {
                            dayTextView.background = null
                        }
                    }
                    // A slot request goes out for each bookable day styled here whenever a clicked
                    // day exists, not only for the clicked cell.
                    if (order != null && clickedSelectedDate != null) {
                        val param = Order(
                            orderId = order?.orderId,
                            sellerId = order?.sellerId,
                            date = TimeUtils.getApiDateFormat(clickedSelectedDate)
                        )
                        pickupViewModel.getAppointmentsByDate(param)
                    }
                } else if (today == data.date) {
                    // Unlike the day binder, today gets white text here when it is not bookable.
                    dayTextView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    )
                    dayTextView.setBackgroundResource(R.drawable.cal_today_bg)
                } else {
                    dayTextView.isEnabled = false
                    dayTextView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.grayLine
                        )
                    )
                    dayTextView.background = null                }
            }

            else -> {
                dayTextView.isEnabled = false
                dayTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grayLine
                    )
                )
                dayTextView.background = null           }
        }
        // The full rebind happens only after a click that set a day.
        if (isClicked) {
            if (clickedSelectedDate != null) {
                _binding.cvPickup.notifyCalendarChanged()
            }
        }
    }

    private fun setupObservers() {
        // Both view models' loader flags drive the host's loader, so the host activity must be a
        // HomeActivity or the cast throws.
        orderViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }
        pickupViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }
        // Results are acted on only while the view is RESUMED; values delivered while it is merely
        // STARTED are dropped.
        pickupViewModel.cancelAppointment.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.status) {
                    // The caller's callback runs before the sheet closes.
                    callback()
                    dismiss()
                } else {
                    CustomSnackBar.showErrorSnackBar(_binding.layoutPickupDialog, it.message, true)
                }
            }
        }
        pickupViewModel.updateAppointment.observe(viewLifecycleOwner) { response ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Success shows a snackbar on the sheet's layout, closes it and then runs the
                // callback; failure shows the returned message and keeps the sheet open.
                if (response.status) {
                    CustomSnackBar.showSuccessSnackBar(
                        _binding.layoutPickupDialog,
                        resources.getString(R.string.pickup_appoint_success),
                        true
                    )
                    dismiss()
                    setupCalendar()
                    callback()
                } else {
                    CustomSnackBar.showErrorSnackBar(_binding.layoutPickupDialog, response.message, true)
                }
            }
        }
        pickupViewModel.listAppointmentByDates.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The header names the clicked day in API format, falling back to the raw
                // _selectedDate text.
                _binding.tvAppointmentDate.text = if (clickedSelectedDate != null) {
                    "${TimeUtils.getApiDateFormat(clickedSelectedDate)} ${getString(R.string.select_an_appointment_time)}"
                } else {
                    "$_selectedDate ${getString(R.string.select_an_appointment_time)}"
                }
                // A null or empty slot list hides the grid and shows the no-slots message in its
                // place.
                if (it != null && it.isNotEmpty()) {
                    selectAppointmentAdapter.setList(it)

                    _binding.rvTimes.visibility = View.VISIBLE
                    _binding.tvNoTimeSlotAvailable.visibility = View.GONE
                } else {
                    _binding.tvNoTimeSlotAvailable.visibility = View.VISIBLE
                    _binding.rvTimes.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        const val TAG = "PickupBottomSheet"
        /**
         * Kept in the companion, so one value is shared by every instance and outlives any single
         * sheet; this file only reads it and clears it on day clicks.
         */
        var selectedSlotDefault: Appointment?=null
    }
}
