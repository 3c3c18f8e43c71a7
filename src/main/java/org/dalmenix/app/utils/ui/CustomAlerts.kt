/*
 * The app's dialogs: a single-choice list in a bottom sheet, yes/no confirmations, the address
 * suggestion after address validation, the "e-mail / username already registered" notices, the
 * favourite-notes editor, the resend-verification-e-mail prompt and the Terms of Use text.
 * Each helper shows its dialog at once and reports the user's answer through its callback.
 */
package org.dalmenix.app.utils.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.dalmenix.app.adapter.DialogItemsAdapter
import org.dalmenix.app.databinding.EmailExistsDialogBinding
import org.dalmenix.app.databinding.FavoriteNotesDialogBinding
import org.dalmenix.app.databinding.ResendEmailDialogBinding
import org.dalmenix.app.databinding.SelectionBottomSheetBinding
import org.dalmenix.app.model.DialogItem
import org.dalmenix.app.model.product.FavoriteItem
import org.dalmenix.app.model.product.Product
import org.dalmenix.app.model.register.AddressResponse
import org.dalmenix.app.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CustomAlerts {

    /** Lists [items] under [title]; a tap reports the item's itemId and closes the sheet. */
    fun showSingleChoiceDialog(context: Context, items: ArrayList<DialogItem>, @StringRes title: Int, onSelected: (Int) -> Unit) {
        val dialog = BottomSheetDialog(context)
        val binding = SelectionBottomSheetBinding.inflate(LayoutInflater.from(context))
        binding.tvSelectionTitle.setText(title)
        binding.rlProgressSelection.visibility = View.GONE
        val adapter = DialogItemsAdapter(items)
        adapter.onItemClick = { item ->
            dialog.dismiss()
            onSelected(item.itemId)
        }
        binding.rvSelection.layoutManager = LinearLayoutManager(context)
        binding.rvSelection.adapter = adapter
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.tvDone.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /** Asks to confirm [message]; only a yes runs [okBtnClick]. */
    fun showCustomAlert(context: Context, title: String, message: String, okBtnClick: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> okBtnClick() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun showAlertDialog(
        context: Context,
        title: String,
        message: String,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositiveButtonClick() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onNegativeButtonClick() }
            .show()
    }

    /**
     * Offers the address the server suggests: taking it reports [response], keeping the entered
     * one reports null. Either way the callback runs once, so the caller can go on saving.
     */
    fun showAddressDialog(activity: AppCompatActivity, response: AddressResponse, callback: (AddressResponse?) -> Unit) {
        val suggested = response.validateAddressResponseViewModel
        val zip = if (suggested.zip4.isNullOrBlank()) suggested.zip else "${suggested.zip}-${suggested.zip4}"
        val address = listOfNotNull(suggested.street, suggested.city, listOfNotNull(suggested.state, zip).joinToString(" "))
            .joinToString(", ")
        AlertDialog.Builder(activity)
            .setTitle(response.message)
            .setMessage(address)
            .setCancelable(false)
            .setPositiveButton("Use suggested address") { _, _ -> callback(response) }
            .setNegativeButton("Keep my address") { _, _ -> callback(null) }
            .show()
    }

    /** The e-mail is already registered: true asks for the forgot-password form, false for forgot-username. */
    fun showBuyerEmailExistDialog(activity: Activity, callback: (Boolean) -> Unit) {
        val binding = EmailExistsDialogBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity).setTitle("This e-mail address is already registered.").setView(binding.root).create()
        binding.btnOk.setOnClickListener { dialog.dismiss() }
        binding.tvForgotPasswordLink.setOnClickListener {
            dialog.dismiss()
            callback(true)
        }
        binding.tvForgotUsernameLink.setOnClickListener {
            dialog.dismiss()
            callback(false)
        }
        binding.tvSignIn.setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
        dialog.show()
    }

    fun showBuyerUsernameExistDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage("This username is already taken. Please choose another one.")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Edits the notes of a favourite; saving reports them as a FavoriteItem of the product's watch-list entry. */
    fun showNotesDialog(context: Context, product: Product, callback: (FavoriteItem) -> Unit) {
        val binding = FavoriteNotesDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.etProductNotes.setText(product.notes.orEmpty())
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.btnReset.setOnClickListener { binding.etProductNotes.setText("") }
        binding.btnSaveNotes.setOnClickListener {
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date())
            dialog.dismiss()
            callback(FavoriteItem(date, binding.etProductNotes.text.toString().trim(), product.watchlistId ?: 0))
        }
        dialog.show()
    }

    fun showResendEmailDialog(context: Context, message: String?, onResend: () -> Unit) {
        val binding = ResendEmailDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.tvError.text = AppUtils.toHTML(message)
        binding.btnResendEmail.setOnClickListener {
            dialog.dismiss()
            onResend()
        }
        dialog.show()
    }

    /** [text] is the Terms of Use as HTML. */
    fun showTermsOfUseDialog(activity: Activity, text: String) {
        AlertDialog.Builder(activity)
            .setMessage(AppUtils.toHTML(text))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
