/*
 * Helpers shared by every screen: logging and crash breadcrumbs, the network check, the AES field
 * encryption the server expects (AES/CBC/PKCS5Padding, key from R.string.aes_encryption, zero IV,
 * Base64 without line breaks), price and HTML formatting, keyboard, toasts and snackbars, links and
 * share intents, a click listener that ignores repeated taps (used inside with(AppUtils) { }), input
 * validators, file helpers and the OS / app version sent with requests.
 * The application context comes from DalmeNix.context, so these work only after DalmeNix.onCreate.
 */
package org.dalmenix.app.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.dalmenix.app.DalmeNix
import org.dalmenix.app.R
import org.dalmenix.app.strings.Constants
import java.io.File
import java.io.InputStream
import java.net.URLEncoder
import java.text.NumberFormat
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.roundToInt

class AppUtils {

    companion object {

        private const val AES_TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private val SCRIPT_TAG = Regex("<\\s*/?\\s*script", RegexOption.IGNORE_CASE)
        // 13 to 19 digits, optionally grouped by spaces or dashes, as card numbers are written
        private val CARD_NUMBER = Regex("(?<!\\d)\\d(?:[ -]?\\d){12,18}(?!\\d)")
        private val PASSWORD = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,}$")

        fun log(msg: String?, isError: Boolean = false) {
            if (isError) Log.e(Constants.LOG_TAG, msg ?: "null") else Log.d(Constants.LOG_TAG, msg ?: "null")
        }

        /** Leaves a breadcrumb in the crash report; callers don't guard, so a missing Firebase is only logged. */
        fun logCrashEvent(event: String) {
            try {
                FirebaseCrashlytics.getInstance().log(event)
            } catch (e: Exception) {
                log("Crashlytics unavailable, event $event: ${e.message}")
            }
        }

        @Suppress("DEPRECATION")
        fun isNetworkAvailable(): Boolean {
            val cm = DalmeNix.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo?.isConnected == true
        }

        private fun aesCipher(mode: Int): Cipher {
            val key = DalmeNix.context.getString(R.string.aes_encryption).toByteArray(Charsets.UTF_8)
            return Cipher.getInstance(AES_TRANSFORMATION).apply {
                init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16)))
            }
        }

        fun encryptEncode(text: String): String {
            val bytes = aesCipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray(Charsets.UTF_8))
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }

        /** A value that is not AES/Base64 text (e.g. already plain) is logged and returned as it came. */
        fun decryptDecode(text: String?): String {
            if (text.isNullOrEmpty()) return ""
            return try {
                String(aesCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8)
            } catch (e: Exception) {
                log("decryptDecode failed: ${e.message}", true)
                text
            }
        }

        fun encodeText(text: String?): String = URLEncoder.encode(text ?: "", "UTF-8")

        fun toHTML(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        @JvmName("stringToHTML")
        fun String.toHTML(): Spanned = toHTML(this)

        fun formatItemPriceToUSPriceFormat(price: Double?): String =
            NumberFormat.getCurrencyInstance(Locale.US).format(price ?: 0.0)

        fun geTwoDecimalPrice(price: Double): String = "$" + String.format(Locale.US, "%.2f", price)

        fun hideKeyboard(activity: Activity, view: View? = null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val token = (view ?: activity.currentFocus ?: activity.window?.decorView)?.windowToken ?: return
            imm.hideSoftInputFromWindow(token, 0)
        }

        fun showKeyboard(activity: Activity, editText: EditText) {
            editText.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

        fun toast(message: String) = toast(DalmeNix.context, message)

        fun toast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /** Also called from the OkHttp interceptor's thread, so the toast is posted to the main thread. */
        fun toastError(message: String) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(DalmeNix.context, message, Toast.LENGTH_LONG).show()
            }
        }

        fun toastErrorRegActivity(activity: Activity, message: String) {
            activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_LONG).show() }
        }

        fun showSnackbar(view: View, message: String) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }

        fun openLink(url: String, activity: Activity) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                log("No app can open $url", true)
            }
        }

        fun openSharingIntent(subject: String, text: String, url: String) {
            val body = if (text.contains(url)) text else "$text\n$url"
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
            startChooser(send)
        }

        fun openFileSharingIntent(uri: Uri) {
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/csv"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startChooser(send)
        }

        private fun startChooser(intent: Intent) {
            val chooser = Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            DalmeNix.context.startActivity(chooser)
        }

        /** Shows [text] in [textView] as a link that opens [url]; [underline] underlines it. */
        fun makeTextClickable(url: String, textView: TextView, text: String, activity: Activity, underline: Boolean = false) {
            val spannable = SpannableString(text)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = openLink(url, activity)

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = underline
                }
            }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        /** Shows [text] followed by [clickText] in [textView]; only [clickText] carries [span]. */
        fun setSpannableText(text: String, clickText: String, textView: TextView, span: ClickableSpan) {
            val spannable = SpannableString(text + clickText)
            spannable.setSpan(span, text.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        /** Pads [view] by the system bars so edge-to-edge content is not drawn under them. */
        fun applyEdgeToEdgePadding(view: View, applyTop: Boolean = true, applyBottom: Boolean = true) {
            val left = view.paddingLeft
            val top = view.paddingTop
            val right = view.paddingRight
            val bottom = view.paddingBottom
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    left + bars.left,
                    if (applyTop) top + bars.top else top,
                    right + bars.right,
                    if (applyBottom) bottom + bars.bottom else bottom
                )
                insets
            }
            ViewCompat.requestApplyInsets(view)
        }

        @JvmName("applyEdgeToEdgePaddingToView")
        fun View.applyEdgeToEdgePadding() = applyEdgeToEdgePadding(this, true, true)

        /**
         * Runs [action] on a click, ignoring further clicks within [throttleTime] ms of the last one it
         * ran, so a double tap does not open a screen twice.
         */
        fun View.clickWithThrottle(throttleTime: Long = 600L, action: () -> Unit) {
            var lastClickTime: Long? = null
            setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                val last = lastClickTime
                if (last != null && now - last < throttleTime) return@setOnClickListener
                lastClickTime = now
                action()
            }
        }

        fun getOSInfo(): String = "Android ${Build.VERSION.RELEASE}"

        val osInfo: String
            get() = getOSInfo()

        fun getAppVersion(): String {
            val context = DalmeNix.context
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }

        val appVersion: String
            @JvmName("appVersion") get() = getAppVersion()

        @JvmStatic
        fun isTablet(): Boolean = DalmeNix.context.resources.configuration.smallestScreenWidthDp >= 600

        fun dpToPixels(dp: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, DalmeNix.context.resources.displayMetrics).roundToInt()

        /** The stream's size in bytes, counted by reading it through (available() only tells what is buffered). */
        fun streamSize(input: InputStream): Int {
            var total = 0L
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var read = input.read(buffer)
            while (read >= 0) {
                total += read
                read = input.read(buffer)
            }
            return total.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        }

        fun validateEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /** At least 8 characters with a lower-case letter, an upper-case letter and a digit. */
        fun isValidPassword(password: String): Boolean = PASSWORD.matches(password)

        fun isContainsScriptTag(text: String): Boolean = SCRIPT_TAG.containsMatchIn(text)

        /** True when the text holds a digit run that passes the Luhn check of card numbers. */
        fun isContainsCreditCardNumber(text: String): Boolean =
            CARD_NUMBER.findAll(text).any { luhnValid(it.value.filter(Char::isDigit)) }

        private fun luhnValid(digits: String): Boolean {
            var sum = 0
            digits.reversed().forEachIndexed { i, c ->
                var d = c - '0'
                if (i % 2 == 1) {
                    d *= 2
                    if (d > 9) d -= 9
                }
                sum += d
            }
            return sum % 10 == 0
        }

        /** True when notifications are on for the app and no channel of it is switched off. */
        fun areNotificationsFullyEnabled(notificationManager: NotificationManagerCompat): Boolean {
            if (!notificationManager.areNotificationsEnabled()) return false
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
            return notificationManager.notificationChannels.none { it.importance == NotificationManager.IMPORTANCE_NONE }
        }

        /** Copies the content behind [uri] into files/[dirName] and returns the copy's absolute path, or null. */
        fun copyFileToInternalStorage(uri: Uri, dirName: String, activity: Activity): String? {
            val resolver = activity.contentResolver
            var name: String? = null
            resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c ->
                if (c.moveToFirst()) name = c.getString(0)?.substringAfterLast('/')
            }
            val fileName = name ?: uri.lastPathSegment?.substringAfterLast('/') ?: return null
            return try {
                val dir = File(activity.filesDir, dirName).apply { mkdirs() }
                val out = File(dir, fileName)
                val input = resolver.openInputStream(uri) ?: return null
                input.use { i -> out.outputStream().use { o -> i.copyTo(o) } }
                out.absolutePath
            } catch (e: Exception) {
                log("copyFileToInternalStorage failed: ${e.message}", true)
                null
            }
        }

        /** The file path a media URI stands for; the URI's own path where the provider names none. */
        @Suppress("DEPRECATION")
        fun getRealPathFromURIPath(uri: Uri?, contentResolver: ContentResolver?): String {
            if (uri == null) return ""
            contentResolver?.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)?.use { c ->
                val index = c.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (index >= 0 && c.moveToFirst()) c.getString(index)?.let { return it }
            }
            return uri.path ?: ""
        }
    }
}
