/*
 * Lets a signed-in user close their account once they enter their current password, pick a reason
 * from a drop-down and tick a confirmation box. Every change to those three inputs reruns
 * validateData, which enables or disables the close button and also gates the click handler. On
 * click, the password is encrypted, the chosen reason text is mapped back to its enum value, and
 * the view model sends the delete request. Observers on the view model drive the loader, the
 * delete result and the pending-pickup description. A successful delete opens a confirmation
 * dialog that calls back onDoneClick, which pops this screen off the back stack.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.dalmenix.app.R
import org.dalmenix.app.databinding.FragmentCloseAccountBinding
import org.dalmenix.app.enum_.DeleteAccReasonEnum
import org.dalmenix.app.iface.DoneActions
import org.dalmenix.app.model.login.DeleteAccountRequest
import org.dalmenix.app.model.login.LoginRequest
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.dialogfragment.DeleteAccConfirmDialogFragment
import org.dalmenix.app.viewmodel.ProfileViewModel

class CloseAccountFragment : Fragment(), DoneActions {

    private lateinit var _binding: FragmentCloseAccountBinding
    private lateinit var profileViewModel: ProfileViewModel
    /**
     * Set to this fragment in onViewCreated so the confirmation dialog can call onDoneClick; the
     * !! in the delete observer relies on it being set by then.
     */
    private var doneActions: DoneActions? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCloseAccountBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        doneActions = this
        setupUI()
        // Observers are registered before the pending-pickup query starts, so its answer updates
        // the description text.
        setupObservers()
        profileViewModel.isBuyerHasAnyPendingPickup()
    }

    private fun setupUI() {
        // The button starts with the dimmed look; its enabled state is set by validateData once
        // any input changes.
        _binding.btnCloseAccount.alpha = .5f
        _binding.etCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        // Picking an item from the drop-down changes this field's text, so choosing a reason also
        // revalidates.
        _binding.acvReasons.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
        // The list shows each enum's text in declaration order, and the click handler finds the
        // enum again by matching these exact strings.
        val listOfResons = ArrayList<String>()
        for (reason in DeleteAccReasonEnum.values()) {
            listOfResons.add(reason.text)
        }
        val adapter =
            ArrayAdapter(requireContext(), R.layout.simple_list_item, R.id.text1, listOfResons)
        _binding.acvReasons.setAdapter(adapter)
        // Tapping the field hides the soft keyboard and opens the full reason list.
        _binding.acvReasons.setOnClickListener {
            AppUtils.hideKeyboard(requireActivity())
            _binding.acvReasons.showDropDown()
        }
        _binding.chkAccept.setOnCheckedChangeListener { _, isChecked ->
            validateData()
        }
        _binding.btnCloseAccount.setOnClickListener {
            // The password is trimmed before encryption, so leading and trailing spaces are not
            // sent.
            if (validateData()) {
                val pasEncrypted = AppUtils.encryptEncode(_binding.etCurrentPassword.text.trim().toString())
                // Map the selected reason text back to its enum value
                DeleteAccReasonEnum.values().first { it.text == _binding.acvReasons.text.trim().toString() }.apply {
                    // The request carries the enum's value as a string, not the display text.
                    val deleteAccRequest = DeleteAccountRequest(pasEncrypted, this.value.toString())
                    profileViewModel.deleteAccount(deleteAccRequest)

                }
            }
        }
    }

    /**
     * Enables the close button only when a password is entered, a reason is chosen
     * and the confirmation is checked.
     */
    private fun validateData(): Boolean {
        // Each check can only clear the flag, so the result is true only when all three inputs
        // pass; for example, a password and a reason with the box unticked gives false, alpha 0.5
        // and a disabled button.
        var isValid = true
        if (_binding.etCurrentPassword.text.isNullOrBlank()) {
            isValid = false
        }
        if (_binding.acvReasons.text.isNullOrBlank()) {
            isValid = false
        }
        if (!_binding.chkAccept.isChecked) {
            isValid = false
        }
        if (isValid) {
            _binding.btnCloseAccount.alpha = 1f
            _binding.btnCloseAccount.isEnabled = true
        } else {
            _binding.btnCloseAccount.alpha = .5f
            _binding.btnCloseAccount.isEnabled = false
        }
        return isValid
    }

    /**
     * Builds a login request from the untrimmed encrypted password, the cached device token, the
     * OS info and the app version, with every other field null; the !! throws if no device token
     * is cached.
     */
    private fun getModel(): LoginRequest {
        val pasEncrypted = AppUtils.encryptEncode(_binding.etCurrentPassword.text.toString())
        val deviceId = GoodWillCache.deviceToken!!
        val appVersion = AppUtils.appVersion
        val mobileOs = AppUtils.osInfo

        return LoginRequest(
            pasEncrypted,
            "",
            "",
            "",
            "",
            "",
            null,
            deviceId,
            mobileOs,
            appVersion,
            null,
            null
        )
    }

    private fun setupObservers() {
        // The hosting activity must be a HomeActivity, or the cast throws.
        profileViewModel.showLoader.observe(viewLifecycleOwner) {
            if (it) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }
        // On success, the password is cleared and the dialog shows the server message; on failure,
        // a long error snackbar shows the message.
        profileViewModel.deleteAccountResponse.observe(viewLifecycleOwner) { response ->
            if (response.status) {
                resetValues()
                activity?.supportFragmentManager?.let { fragmentManager ->
                    DeleteAccConfirmDialogFragment(doneActions!!, response.message.toString()).show(
                        fragmentManager,
                        "BuyNowDialogFragment"
                    )
                }
            } else
                CustomSnackBar.showErrorSnackBarLong(_binding.root, response.message, false)
        }
        // The answer is a string, and only the exact value "true" selects the pending-pickup
        // message; anything else gives the default text.
        profileViewModel.isBuyerHasAnyPendingPickupResponse.observe(viewLifecycleOwner) {
            if (it == "true") {
                _binding.txtDesc.text = getString(R.string.close_acc_pending_pickup_msg_display)
            } else {
                _binding.txtDesc.text = getString(R.string.close_acc_desc_msg_default)
            }
        }
    }

    /**
     * Only the password is cleared; the reason and checkbox keep their values, but the emptied
     * password reruns validateData through its watcher and disables the button.
     */
    private fun resetValues() {
        _binding.etCurrentPassword.setText(R.string.empty)
        _binding.tilCurrentPassword.error = null
    }

    private fun isValid(): Boolean {
        if (_binding.etCurrentPassword.text.toString().isEmpty()) {
            _binding.tilCurrentPassword.error = getString(R.string.error_current_password)
        }
        return false
    }
    /**
     * The confirmation dialog calls this; it does nothing when the fragment has no activity.
     */
    override fun onDoneClick() {
        activity?.let {
            val mSupportFragmentManager = it.supportFragmentManager
            mSupportFragmentManager.popBackStack()
        }
    }
}
