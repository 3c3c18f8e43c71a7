/*
 * Shows a confirmation dialog with the caller's message and a single Done button. Done runs the
 * caller's DoneActions callback and then closes the dialog. The dialog is not cancelable, so back
 * presses and outside taps do nothing. onViewCreated sizes the window and then wires the button
 * through setupUI, and a re-created instance closes itself before that wiring happens.
 */
package org.dalmenix.app.view.dialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import org.dalmenix.app.databinding.ConfirmDeleteAccountDialogBinding
import org.dalmenix.app.iface.DoneActions

class DeleteAccConfirmDialogFragment(private val callback: DoneActions, private val message: String) : DialogFragment() {

    // For the fragment manager, which re-creates a shown dialog after rotation or a process restore.
    // The caller's data and callback are gone then, so onViewCreated closes it.
    constructor() : this(object : DoneActions { override fun onDoneClick() {} }, "")

    private lateinit var _binding: ConfirmDeleteAccountDialogBinding

    private var qtySelected = 1

    companion object {
        const val TAG = "BuyNowDialogFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ConfirmDeleteAccountDialogBinding.inflate(LayoutInflater.from(context), container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) { dismiss(); return }
        // The dialog spans the full screen width but is only as tall as its content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        isCancelable = false
        setupUI()
    }

    private fun setupUI() {
        _binding.tvMessage.text = message
        _binding.btnDone.setOnClickListener {
            // The callback runs before dismiss, so the caller acts while the dialog is still
            // attached.
            callback.onDoneClick()
            dismiss()
        }
    }

}
