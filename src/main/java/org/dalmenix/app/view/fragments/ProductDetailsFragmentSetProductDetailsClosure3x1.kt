/*
 * Receives the outcome of a link share dialog. Success is ignored, and cancellation shows a short
 * toast. An error is logged and, in one case, retried by showing the same content in web mode.
 */
package org.dalmenix.app.view.fragments

import android.util.Log
import android.widget.Toast

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

import java.util.concurrent.atomic.AtomicReference

class ProductDetailsFragmentSetProductDetailsClosure3x1(
    private val fragment: ProductDetailsFragment,
    private val shareDialog: AtomicReference<ShareDialog?>,
    private val content: ShareLinkContent
) : FacebookCallback<Sharer.Result> {
    override fun onSuccess(result: Sharer.Result) {}
    override fun onCancel() {
        Toast.makeText(fragment.requireContext(), "Share canceled", Toast.LENGTH_SHORT).show()

        // Handle the share cancellation
    }

    override fun onError(error: FacebookException) {
        Log.d("Final Problem", "onError $error")
        // Only a message equal to the text "null" triggers the retry. The dialog is taken from the
        // shared reference and must be set by then.
        if (error.message.equals("null")) {
            shareDialog.get()!!.show(content, ShareDialog.Mode.WEB)
        }
    }
}
