/*
 * Lets a logged-in buyer change the password from My Profile. The current, new and confirmed
 * passwords are checked on the screen, sent encrypted through ProfileViewModel.changePassword, and
 * the answer is shown as a snackbar; on success the screen closes back to My Profile.
 */
package org.dalmenix.app.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.dalmenix.app.R
import org.dalmenix.app.databinding.FragmentChangePasswordBinding
import org.dalmenix.app.model.login.LoginRequest
import org.dalmenix.app.utils.AppUtils
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.utils.ui.CustomSnackBar
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.ProfileViewModel

class ChangePasswordFragment : Fragment() {
    /**
     * Assigned in onCreateView; all listeners, observers and isValid read it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var _binding: FragmentChangePasswordBinding
    private lateinit var profileViewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment-scoped view model, so its loader and changePasswordResponse relate only to
        // requests made on this screen.
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        setupUI()
        setupObservers()
    }

    private fun setupUI() {
        // Each edit clears just the error of the field being typed in; the other fields keep
        // theirs until their own text changes, because isValid only sets errors and never clears
        // them.
        _binding.etCurrentPassword.doOnTextChanged { _, _, _, _ -> _binding.tilCurrentPassword.error = null }
        _binding.etNewPassword.doOnTextChanged { _, _, _, _ -> _binding.tilNewPassword.error = null }
        _binding.etConfirmPassword.doOnTextChanged { _, _, _, _ -> _binding.tilConfirmPassword.error = null }

        _binding.btnChangePassword.setOnClickListener {
            // All three fields are checked in one pass so every problem shows together, and no
            // request goes out until all of them pass.
            if (isValid()) {
                AppUtils.hideKeyboard(requireActivity())
                if (AppUtils.isNetworkAvailable()) {
                    // Encrypted once and sent as both newPassword and confirmPassword, since
                    // isValid has already required the confirmation to equal it exactly; passwords
                    // are sent untrimmed, as typed.
                    val newPassword = AppUtils.encryptEncode(_binding.etNewPassword.text.toString())
                    profileViewModel.changePassword(
                        LoginRequest(
                            currentPassword = AppUtils.encryptEncode(_binding.etCurrentPassword.text.toString()),
                            newPassword = newPassword,
                            confirmPassword = newPassword,
                            mobRegistrationToken = GoodWillCache.deviceToken ?: "",
                            mobAppPlatform = "Android",
                            mobAppVersion = AppUtils.getAppVersion()
                        )
                    )
                } else {
                    // Without a network nothing is sent, and the entered passwords stay in the
                    // fields.
                    CustomSnackBar.showNoInternetSnackBar(_binding.rlChangePassword, false)
                }
            }
        }
    }

    private fun setupObservers() {
        // Works only under HomeActivity; any other host makes the cast throw when the loader state
        // changes.
        profileViewModel.showLoader.observe(viewLifecycleOwner) { showLoader ->
            if (showLoader) {
                (activity as HomeActivity).showLoader(getString(R.string.loading))
            } else {
                (activity as HomeActivity).hideLoader()
            }
        }

        // Success shows the response's message and pops this fragment off the back stack; failure
        // keeps the fields so the user can correct them.
        profileViewModel.changePasswordResponse.observe(viewLifecycleOwner) { response ->
            if (response.status) {
                CustomSnackBar.showSuccessSnackBar(_binding.rlChangePassword, response.message, false)
                parentFragmentManager.popBackStack()
            } else {
                CustomSnackBar.showErrorSnackBar(_binding.rlChangePassword, response.message, false)
            }
        }
    }

    /**
     * Example: with an empty current field, new "abc12" and confirm "abc13", and isValidPassword
     * rejecting "abc12", three errors appear at once: error_current_password,
     * error_valid_password_desc and error_match_password.
     */
    private fun isValid(): Boolean {
        val currentPassword = _binding.etCurrentPassword.text.toString()
        val newPassword = _binding.etNewPassword.text.toString()
        val confirmPassword = _binding.etConfirmPassword.text.toString()
        var valid = true

        // The current password is only checked for being present here.
        if (currentPassword.isEmpty()) {
            _binding.tilCurrentPassword.error = getString(R.string.error_current_password)
            valid = false
        }

        if (newPassword.isEmpty()) {
            _binding.tilNewPassword.error = getString(R.string.error_password)
            valid = false
        } else if (!AppUtils.isValidPassword(newPassword)) {
            _binding.tilNewPassword.error = getString(R.string.error_valid_password_desc)
            valid = false
        }

        if (confirmPassword.isEmpty()) {
            _binding.tilConfirmPassword.error = getString(R.string.error_password)
            valid = false
        } else if (newPassword.isNotEmpty() && confirmPassword != newPassword) {
            _binding.tilConfirmPassword.error = getString(R.string.error_match_password)
            valid = false
        }
        return valid
    }
}
