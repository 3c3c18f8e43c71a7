package org.dalmenix.app

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.stubserver.StubServer
import com.google.firebase.provider.FirebaseInitProvider
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test support: one stand-in server for the test JVM, the app pointed at it (before the app's
 * classes read the base URL), and waiting on the main looper for the app's requests to land.
 */
object AppHarness {
    val server: StubServer by lazy {
        System.setProperty("dalmenix.play.fake", "true")
        StubServer(0).start().also { System.setProperty("dalmenix.baseUrl", it.baseUrl) }
    }

    private val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()

    /**
     * Snackbars queued behind the one on screen. Material's SnackbarManager holds a queued bar only weakly while the
     * bar before it slides out; on a device that takes a quarter second, here a run of frames in one idle() call, and a
     * collection in between would drop the queued bar with its message. So each dismissal keeps the queued bar.
     */
    private val queuedBars = mutableListOf<Any>()
    private val snackbarManager = Class.forName("com.google.android.material.snackbar.SnackbarManager")

    private class KeepingQueuedBar(val handling: Handler.Callback) : Handler.Callback {
        override fun handleMessage(message: Message): Boolean {
            val manager = snackbarManager.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
            snackbarManager.getDeclaredField("nextSnackbar").apply { isAccessible = true }.get(manager)?.let { next ->
                (next.javaClass.getDeclaredField("callback").apply { isAccessible = true }.get(next) as java.lang.ref.WeakReference<*>).get()?.let { queuedBars += it }
            }
            return handling.handleMessage(message)
        }
    }

    /**
     * The server, and the device as a real one is: it has an ANDROID_ID (the ads SDK reads it), the
     * manifest's normal permissions granted at install (INTERNET: the Facebook SDK checks it), and
     * the manifest's FirebaseInitProvider and FacebookInitProvider have run (Robolectric creates
     * providers only on demand).
     */
    fun prepare(): StubServer {
        // Retrofit picks its platform once, by the VM's name: on a device (Dalvik) a Call's callback
        // runs on the main thread, as the app's enqueue callbacks expect (they set LiveData values).
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform", true, AppHarness::class.java.classLoader) } finally { System.setProperty("java.vm.name", vm) }
        val app = RuntimeEnvironment.getApplication()
        // As Android's own default handler: an app crash on a background thread fails the test (Crashlytics, which
        // wraps the default handler, would otherwise end the test JVM).
        crashes.clear()
        queuedBars.clear()
        // A new SnackbarManager for each test: else the last test's bar is still current and this test's first bar queues.
        snackbarManager.getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
        val barHandler = Class.forName("com.google.android.material.snackbar.BaseTransientBottomBar").getDeclaredField("handler").apply { isAccessible = true }.get(null) as Handler
        val handling = Handler::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
        (handling.get(barHandler) as Handler.Callback).let { if (it !is KeepingQueuedBar) handling.set(barHandler, KeepingQueuedBar(it)) }
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5d1e2f3a4b5c6d7e")
        return server
    }

    /**
     * Logs in through the app's own login screen (as a user who tapped a login-only feature; FROM=2
     * returns to the caller), and waits until the app holds the session.
     */
    fun logIn(userName: String = "shopper1", password: String = "Passw0rd!") {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("FROM", 2)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.etUsername).setText(userName)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        idleUntil("the login") { GoodWillCache.isUserLoggedIn && login.isFinishing }
    }

    /** Runs the main looper until [done] holds, or fails after [timeoutMs]. */
    fun idleUntil(what: String, timeoutMs: Long = 45_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            crashes.firstOrNull()?.let { throw AssertionError("the app crashed while waiting for $what", it) }
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(25)
        }
    }

    /** The texts a person would read on [root]: every shown, non-empty TextView, in layout order. */
    fun visibleTexts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString().trim()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
