/*
 * Shows the inspector data in an alert dialog, with one row per entry of items: the key in bold,
 * then each of its values on its own line. Tapping a row dismisses the dialog. The neutral button
 * copies every formatted row to the clipboard and confirms with a snackbar on the ad view. A debug
 * menu button appears only when params has an ad unit id. onDismiss runs from the dialog's dismiss
 * listener.
 */
package com.jalsalin.fuseappsdk.ads

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.jalsalin.mobile.shared.ui.banner.FuseAdViewInspector
import com.jalsalin.mobile.shared.ui.platform.GamRequestParams

/**
 * Implementation of [FuseAdViewInspector] that shows an [AlertDialog] listing
 * the inspector items.
 */
class FuseAdViewAdInspectorClosure internal constructor(
    private val context: Context,
    private val view: FuseAdView,
) : FuseAdViewInspector() {
    override fun doShow(
        params: GamRequestParams?,
        title: String,
        items: Map<String, List<String>>,
        onDismiss: () -> Unit,
    ) {
        val formatted =
            items.map { (key, values) ->
                SpannableString("$key\n${values.joinToString("\n")}\n").apply {
                    // The bold span covers only the key, so key "size" is bold over characters 0
                    // to 4 and its values stay plain.
                    setSpan(StyleSpan(Typeface.BOLD), 0, key.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        AlertDialog
            .Builder(context)
            .setTitle(title)
            .setItems(formatted.toTypedArray()) { dialog, _ -> dialog.dismiss() }
            .setNeutralButton("Copy to clipboard") { _, _ ->
                val clipData = ClipData.newPlainText("", formatted.joinToString("\n"))
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(clipData)
                Snackbar.make(view, "Copied to clipboard", Snackbar.LENGTH_SHORT).show()
            }.apply {
                // Returning from apply leaves the builder as it is, so the debug button is skipped
                // when params or its ad unit id is null, and the chain goes on.
                val adUnitId = params?.adUnitId ?: return@apply
                setPositiveButton("Debug menu") { _, _ ->
                    MobileAds.openDebugMenu(context, adUnitId)
                }
            }.setOnDismissListener { onDismiss() }
            .show()
    }
}
