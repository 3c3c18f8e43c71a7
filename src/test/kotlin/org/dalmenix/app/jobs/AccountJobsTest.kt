/*
 * Drives the app's account and session screens under Robolectric as a user would, typing into
 * fields and clicking views, against a StubServer whose JSON db, sent mails and access tokens are
 * checked afterwards. setUp takes the server from AppHarness.prepare before each test. Most tests
 * make their own buyer with newBuyer, log in through AppHarness.logIn, open screens with home,
 * openProfile or started, and then use idleUntil to wait for asynchronous answers before
 * asserting. Code that edits or reads the server's collections in newBuyer, mailsTo and addOrder
 * holds the server's monitor while it does so. Dialogs are reached through ShadowDialog's latest
 * dialog, so each check reads whatever dialog opened most recently.
 */
package org.dalmenix.app.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import org.dalmenix.app.AppHarness
import org.dalmenix.app.AppHarness.idleUntil
import org.dalmenix.app.R
import org.dalmenix.app.utils.GoodWillCache
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.view.LoginActivity
import org.dalmenix.app.view.RegistrationActivity
import org.dalmenix.app.view.ResendEmailActivity
import org.dalmenix.app.view.dialogfragment.DeleteAccConfirmDialogFragment
import org.dalmenix.app.view.dialogfragment.LocationBottomSheet
import org.dalmenix.app.view.fragments.ChangeEmailFragment
import org.dalmenix.app.view.fragments.ChangePasswordFragment
import org.dalmenix.app.view.fragments.CloseAccountFragment
import org.dalmenix.app.view.fragments.MyProfileFragment
import org.dalmenix.stubserver.StubServer
import org.dalmenix.stubserver.obj
import org.dalmenix.stubserver.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 1–10 of shared/notes/app-jobs.md: account and session, run as a user taps, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Reassigned before every test from AppHarness.prepare, and every helper below reads the
        // db, the sent mails and the tokens through this reference.
        server = AppHarness.prepare()
    }

    // ---- helpers ----

    /** A confirmed buyer made for this run (a copy of the seed's shopper1 under a new name, with the
     *  country's name as registration stores it), password Passw0rd!. */
    private fun newBuyer(): Pair<String, String> = synchronized(server) {
        // The new id is the highest numeric buyerId plus one; for example, with ids "1", "2" and
        // "7" the copy gets "8". Ids are strings in the db, so they are parsed here and written
        // back as text.
        val id = server.db.getAsJsonArray("buyers").maxOf { it.asJsonObject.s("buyerId").toInt() } + 1
        // The login is "acct" followed by up to nine digits from the clock, so buyers made in one
        // run do not share a login, an e-mail address or a db entry.
        val login = "acct${System.nanoTime() % 1_000_000_000}"
        // deepCopy keeps edits to the new buyer out of shopper1's own entry. first throws if the
        // seed has no shopper1.
        val b = server.db.getAsJsonArray("buyers").first { it.asJsonObject.s("login") == "shopper1" }.asJsonObject.deepCopy()
        b.addProperty("buyerId", id.toString()); b.addProperty("login", login)
        b.addProperty("email", "$login@example.test"); b.addProperty("password", "Passw0rd!")
        b.addProperty("country", "United States")
        server.db.getAsJsonArray("buyers").add(b)
        // The e-mail address is built from the login, so tests can find the buyer by either value.
        login to "$login@example.test"
    }

    /**
     * Returns null when no buyer has this login, which closeMyAccount relies on to show the
     * account was removed.
     */
    private fun buyer(login: String) = server.db.getAsJsonArray("buyers").map { it.asJsonObject }.firstOrNull { it.s("login") == login }

    /**
     * Filters every mail sent so far by recipient. Callers either compare counts before and after
     * an action or use single() to demand exactly one mail.
     */
    private fun mailsTo(email: String) = synchronized(server) { server.sentMails.filter { it.s("to") == email } }

    private fun texts(activity: Activity) = AppHarness.visibleTexts(activity.window.decorView)

    /**
     * Consumes the intent that from recorded as started, checks its target class, and builds that
     * activity with the same intent so its extras arrive. Because nextStartedActivity removes the
     * intent, a second call sees the next start, or fails if there was none.
     */
    private fun <T : Activity> started(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("no activity started", intent)
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Sets the text directly without key events, so only listeners on the text itself see the
     * change.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * performClick returns true only when a click listener ran, so the assertion fails on views
     * that ignore taps.
     */
    private fun View.tap(id: Int) = assertTrue(findViewById<View>(id).performClick())
    private fun Activity.root(): View = window.decorView

    /**
     * Overwritten by every home() call, so it always controls the most recent HomeActivity.
     * closeMyAccount uses it to recreate that activity.
     */
    private lateinit var homeController: ActivityController<HomeActivity>

    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().also { homeController = it }.get()

    /**
     * The fragment currently in the main container, or null when nothing is placed there.
     */
    private fun shown(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fcvMainContainer)

    /** Home → drawer avatar → My Profile, loaded. */
    private fun openProfile(email: String): Pair<HomeActivity, MyProfileFragment> {
        val home = home()
        home.root().tap(R.id.ivAvatar)
        // Waiting for the e-mail field to hold the buyer's address, rather than for the fragment
        // alone, makes sure the profile has been loaded from the server before the test reads or
        // edits it.
        idleUntil("the profile") {
            (shown(home) as? MyProfileFragment)?.view?.findViewById<EditText>(R.id.etEmailAddress)?.text.toString() == email
        }
        return home to shown(home) as MyProfileFragment
    }

    /**
     * Throws ClassCastException when the latest dialog is not an AlertDialog, for example while a
     * bottom sheet is on top.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun alertMessage() = latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Clicks the positive button of whichever alert opened last.
     */
    private fun okAlert() = latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** Picks [name] in the LocationBottomSheet that [activity] shows. */
    private fun pickLocation(activity: FragmentActivity, name: String) {
        lateinit var list: RecyclerView
        // Waits for the last bottom sheet to attach a RecyclerView whose adapter has items; the
        // list is then kept for the steps below.
        idleUntil("the location list") {
            val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().lastOrNull()
            val rv = sheet?.view?.findViewById<RecyclerView>(R.id.rvSelection)
            if (rv != null && (rv.adapter?.itemCount ?: 0) > 0) { list = rv; true } else false
        }
        // Robolectric runs no layout pass of its own, so the list is measured and laid out by
        // hand. The 20000-pixel height lets it bind enough rows for the search below to see them.
        list.measure(0, 0); list.layout(0, 0, 1000, 20000)
        // Only rows that were laid out are searched, and first throws when none shows name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvItemName).text.toString() == name }
        row.findViewById<View>(R.id.layoutClickItem).performClick()
        // Running the main looper lets the click's effects, such as closing the sheet and filling
        // the field, finish before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    // ---- the jobs ----

    /** Job 1: a guest taps the drawer avatar, logs in with the e-mail address and is back home by name. */
    @Test
    fun logInReturnsHomeWithTheBuyersName() {
        // The new buyer carries over shopper1's details, including the first name the greeting
        // shows.
        val (login, email) = newBuyer()
        val home = home()
        home.root().tap(R.id.ivAvatar)
        val screen = started(home, LoginActivity::class.java)
        screen.root().type(R.id.etUsername, email)
        screen.root().type(R.id.etPassword, "Passw0rd!")
        screen.root().tap(R.id.btnLogin)
        // The login screen finishes only after the server accepts the credentials, so this waits
        // for the whole request.
        idleUntil("the login") { screen.isFinishing }
        assertTrue(GoodWillCache.isUserLoggedIn)
        assertEquals(login, GoodWillCache.login)
        // Finishing the login screen starts HomeActivity again, and that new instance holds the
        // greeting.
        val again = started(screen, HomeActivity::class.java)
        assertEquals("Hello, Sam", again.findViewById<TextView>(R.id.tvUserName).text.toString())
        // The server maps each access token to a pair whose first value is the buyer id, so this
        // ties the cached token to this buyer's account.
        assertEquals(buyer(login)!!.s("buyerId"), server.accessTokens[GoodWillCache.accessToken]?.first)
    }

    /** Job 2: the forgotten-username sheet mails the user name to the registered address. */
    @Test
    fun forgottenUsernameIsMailed() {
        val (login, email) = newBuyer()
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.root().tap(R.id.tvForgotUsername)
        // The forgotten-username sheet is a dialog, so its fields are looked up under the dialog
        // window's decor view rather than the activity's.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.type(R.id.etRegisteredEmail, email)
        sheet.tap(R.id.btnSendUsernameEmail)
        idleUntil("the success snackbar") { screen.getString(R.string.forgot_username_msg) in texts(screen) }
        assertTrue(mailsTo(email).single().s("body").contains(login))
        // The sheet has to close itself once the mail is sent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Job 3: the forgotten-password sheet, by user name, mails a reset code. */
    @Test
    fun forgottenPasswordSendsAReset() {
        val (login, email) = newBuyer()
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.root().tap(R.id.tvForgotPassword)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The user name, not the address, goes into the field, and the server resolves it to the
        // buyer's e-mail address for the mail.
        sheet.type(R.id.etRegisteredPEmail, login)
        sheet.tap(R.id.btnSendPasswordEmail)
        idleUntil("the success snackbar") { screen.getString(R.string.forgot_password_msg) in texts(screen) }
        // The server stores the reset code on the buyer's record, so the mail body is checked
        // against that stored value.
        assertTrue(mailsTo(email).single().s("body").contains(buyer(login)!!.s("passwordResetCode")))
    }

    /**
     * Fills every field of the form in screen order. Country and state are chosen through the
     * location sheet, not typed, since the fields open pickers when tapped.
     */
    private fun fillRegistration(reg: RegistrationActivity, login: String, email: String) {
        val root = reg.root()
        root.type(R.id.etUsername, login)
        root.type(R.id.etEmailAddress, email)
        root.type(R.id.etFirstName, "Rita")
        root.type(R.id.etLastName, "Register")
        root.type(R.id.etHomePhone, "5550123")
        root.type(R.id.etPassword, "Secret123")
        root.type(R.id.etConfirmPassword, "Secret123")
        root.tap(R.id.etCountry)
        pickLocation(reg, "United States")
        root.type(R.id.etStreetAddress, "5 Main Street")
        root.type(R.id.etCity, "Portland")
        root.tap(R.id.etState)
        pickLocation(reg, "Oregon")
        root.type(R.id.etZip, "97201")
    }

    private fun notARobot(reg: RegistrationActivity) {
        reg.root().tap(R.id.cbIMNotRobot)
        // The box becomes checked only after the asynchronous integrity check returns, so tests
        // wait for it before submitting.
        idleUntil("the integrity check") { reg.findViewById<CheckBox>(R.id.cbIMNotRobot).isChecked }
    }

    /** Job 4: Login → Register now → the form with its pickers and the robot check → ResendEmail. */
    @Test
    fun registerANewBuyer() {
        // The clock-based suffix keeps this login and address free of clashes with earlier runs in
        // the same db.
        val login = "newreg${System.nanoTime() % 1_000_000_000}"
        val email = "$login@example.test"
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.root().tap(R.id.tvRegisterNow)
        val reg = started(screen, RegistrationActivity::class.java)
        fillRegistration(reg, login, email)
        notARobot(reg)
        reg.root().tap(R.id.btnCreateAccount)
        // A successful registration finishes the form and starts ResendEmail, carrying the address
        // in the EMAIL extra.
        idleUntil("the registration") { reg.isFinishing }
        val next = shadowOf(reg).nextStartedActivity
        assertEquals(ResendEmailActivity::class.java.name, next.component?.className)
        assertEquals(email, next.getStringExtra("EMAIL"))
        val saved = buyer(login)!!
        assertEquals(email, saved.s("email"))
        assertEquals("Secret123", saved.s("password"))
        // The picker showed "Oregon", but the saved record holds the code "OR".
        assertEquals("OR", saved.s("state"))
        // single() also checks that exactly one confirmation mail went out.
        assertTrue(mailsTo(email).single().s("subject").contains("Confirm"))
    }

    /** Job 5: ResendEmail (as registration leaves it) sends the confirmation mail again. */
    @Test
    fun resendConfirmationEmail() {
        val email = "newbie3@example.test"
        // newbie3's address may already have mails, so the count is taken first and the test
        // expects exactly one more.
        val before = mailsTo(email).size
        // The intent is built the same way registration leaves it, with only the EMAIL extra.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ResendEmailActivity::class.java).putExtra("EMAIL", email)
        val screen = Robolectric.buildActivity(ResendEmailActivity::class.java, intent).setup().get()
        screen.root().tap(R.id.btnResendEmail)
        idleUntil("the snackbar") { "The confirmation e-mail has been sent again." in texts(screen) }
        assertEquals(before + 1, mailsTo(email).size)
    }

    /** Job 6: drawer → Log out → OK: the token is revoked, the cache cleared, home restarts as a guest. */
    @Test
    fun logOutFromTheDrawer() {
        val (login, _) = newBuyer()
        // Logging in before home() makes the home screen start in the logged-in state with the
        // logout row available.
        AppHarness.logIn(login)
        // The refresh token is read before logout clears the cache, so its server record can be
        // found afterwards.
        val refresh = GoodWillCache.refreshToken
        val home = home()
        home.root().tap(R.id.layoutLogout)
        okAlert()
        idleUntil("the revoke") {
            // first throws if the server has no record of the token. The wait ends once the
            // record's revoked flag is true.
            server.db.getAsJsonArray("refreshTokens").map { it.asJsonObject }.first { it.s("token") == refresh }.get("revoked").asBoolean
        }
        assertFalse(GoodWillCache.isUserLoggedIn)
        // Logging out finishes this HomeActivity and starts a new one as a guest, which is why the
        // logout row is checked on the restarted screen.
        assertTrue(home.isFinishing)
        val again = started(home, HomeActivity::class.java)
        assertEquals(View.GONE, again.findViewById<View>(R.id.layoutLogout).visibility)
    }

    /** Job 7: My Profile loads the buyer, the state picker changes the state, Save stores it. */
    @Test
    fun editMyProfile() {
        val (login, email) = newBuyer()
        AppHarness.logIn(login)
        val (home, profile) = openProfile(email)
        val v = profile.requireView()
        // The street address comes from the shopper1 data that newBuyer copied.
        assertEquals("12 Oak Street", v.findViewById<EditText>(R.id.etStreetAddress).text.toString())
        // The state field is filled after the rest of the profile, so it gets its own wait before
        // the picker is opened.
        idleUntil("the state") { v.findViewById<EditText>(R.id.etState).text.toString() == "Oregon" }
        v.tap(R.id.etState)
        pickLocation(home, "Washington")
        v.type(R.id.etCity, "Seattle")
        v.type(R.id.etZip, "98101")
        v.type(R.id.etHomePhone, "5550199")
        v.tap(R.id.btnSaveProfile)
        idleUntil("the saved profile") { "Your profile has been updated." in texts(home) }
        val saved = buyer(login)!!
        // The four fields are compared in one list, so a failure shows every saved value at once.
        assertEquals(listOf("WA", "Seattle", "98101", "5550199"), listOf("state", "city", "zip", "homePhone").map { saved.s(it) })
    }

    /** Job 8: My Profile → Change password: the server keeps the new one, the screen closes. */
    @Test
    fun changePassword() {
        val (login, email) = newBuyer()
        AppHarness.logIn(login)
        val (home, profile) = openProfile(email)
        profile.requireView().tap(R.id.btnChangePassword)
        // The change-password form replaces the profile in the main container, and the same
        // container returns to MyProfileFragment after success.
        idleUntil("the form") { shown(home) is ChangePasswordFragment }
        val v = shown(home)!!.requireView()
        v.type(R.id.etCurrentPassword, "Passw0rd!")
        v.type(R.id.etNewPassword, "Newpass42")
        v.type(R.id.etConfirmPassword, "Newpass42")
        v.tap(R.id.btnChangePassword)
        idleUntil("the change") { shown(home) is MyProfileFragment }
        idleUntil("the message") { "Your password has been changed." in texts(home) }
        assertEquals("Newpass42", buyer(login)!!.s("password"))
    }

    /** Job 9: My Profile → Change e-mail, with the current password. */
    @Test
    fun changeEmail() {
        val (login, email) = newBuyer()
        AppHarness.logIn(login)
        val (home, profile) = openProfile(email)
        profile.requireView().tap(R.id.btnChangeEmail)
        idleUntil("the form") { shown(home) is ChangeEmailFragment }
        val v = shown(home)!!.requireView()
        // Adding a prefix to the buyer's own address gives an address no other buyer holds.
        v.type(R.id.etNewEmailAddress, "moved.$email")
        v.type(R.id.etCurrentPassword, "Passw0rd!")
        v.tap(R.id.btnChangeEmail)
        idleUntil("the change") { shown(home) is MyProfileFragment }
        idleUntil("the message") { "Your e-mail address has been changed." in texts(home) }
        assertEquals("moved.$email", buyer(login)!!.s("email"))
    }

    private fun openCloseAccount(email: String): Pair<HomeActivity, CloseAccountFragment> {
        val (home, profile) = openProfile(email)
        val link = profile.requireView().findViewById<View>(R.id.tvCloseAccount)
        // The close-account link must be visible before clicking, since a hidden link would still
        // respond to performClick.
        assertEquals(View.VISIBLE, link.visibility)
        link.performClick()
        // Clicking the link first opens a confirmation alert, and only OK goes on to the
        // close-account screen.
        okAlert()
        // The fragment is searched among all fragments of the manager, not only the one in the
        // main container.
        idleUntil("the close-account screen") { home.supportFragmentManager.fragments.any { it is CloseAccountFragment } }
        return home to home.supportFragmentManager.fragments.filterIsInstance<CloseAccountFragment>().single()
    }

    /** Job 10: My Profile → Close my account → password, reason, accept → closed (shown again when turned), Done goes back. */
    @Test
    fun closeMyAccount() {
        val (login, email) = newBuyer()
        // Removing the buyer's copied orders leaves nothing, such as a past-due order or a pending
        // pickup, that would stop the close, as closeAccountChecks shows.
        server.db.getAsJsonArray("orders").removeAll { it.asJsonObject.s("buyerId") == buyer(login)!!.s("buyerId") }
        AppHarness.logIn(login)
        // Declared with var so that home can be swapped for the recreated activity below.
        var (home, close) = openCloseAccount(email)
        val v = close.requireView()
        idleUntil("the description") { v.findViewById<TextView>(R.id.txtDesc).text.toString() == home.getString(R.string.close_acc_desc_msg_default) }
        v.type(R.id.etCurrentPassword, "Passw0rd!")
        // Types the text of the second DeleteAccReasonEnum value into the reasons field.
        v.type(R.id.acvReasons, org.dalmenix.app.enum_.DeleteAccReasonEnum.values()[1].text)
        v.findViewById<CheckBox>(R.id.chkAccept).isChecked = true
        v.tap(R.id.btnCloseAccount)
        // The confirmation dialog is found by the tag "BuyNowDialogFragment", and the same tag is
        // used again after recreation.
        idleUntil("the confirmation") { home.supportFragmentManager.findFragmentByTag("BuyNowDialogFragment") != null }
        // turned while it shows: the screen shows it again
        homeController.recreate()
        // recreate builds a new activity instance, so the old reference would point at a destroyed
        // screen.
        home = homeController.get()
        // The fragment manager restores the dialog after recreation, and the wait lasts until the
        // restored dialog is resumed.
        idleUntil("the confirmation again") { (home.supportFragmentManager.findFragmentByTag("BuyNowDialogFragment") as? DeleteAccConfirmDialogFragment)?.isResumed == true }
        val dialog = home.supportFragmentManager.findFragmentByTag("BuyNowDialogFragment") as DeleteAccConfirmDialogFragment
        assertEquals("Your account has been closed.", dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.toString())
        // The server has deleted the buyer's record by the time the confirmation shows.
        assertEquals(null, buyer(login))
        dialog.requireView().tap(R.id.btnDone)
        // Done takes the close-account screen off the back stack.
        idleUntil("back") { home.supportFragmentManager.fragments.none { it is CloseAccountFragment } }
        // home again: the server refuses the closed account's session, and the app logs out
        home.root().tap(R.id.imgBtnLogo)
        // The server rejects the old session of the closed account, so the app clears its login
        // and finishes home, starting LoginActivity as the last assertion checks.
        idleUntil("the logout") { !GoodWillCache.isUserLoggedIn && home.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    // ---- rules and error paths ----

    /** Login: empty fields show the field errors; a wrong password shows the server's message; an
     *  unconfirmed buyer is offered to resend the confirmation mail. */
    @Test
    fun loginRules() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.root().tap(R.id.btnLogin)
        // Empty fields are caught before any request is made, so the TextInputLayout errors are
        // checked without waiting.
        assertEquals(screen.getString(R.string.error_username_email), screen.findViewById<TextInputLayout>(R.id.tilUsername).error)
        assertEquals(screen.getString(R.string.error_password), screen.findViewById<TextInputLayout>(R.id.tilPassword).error)

        // shopper1 exists in the seed data, so only the password is wrong and the server's message
        // appears.
        screen.root().type(R.id.etUsername, "shopper1")
        screen.root().type(R.id.etPassword, "wrong-one")
        screen.root().tap(R.id.btnLogin)
        idleUntil("the error") { "The user name or password is incorrect." in texts(screen) }
        assertFalse(GoodWillCache.isUserLoggedIn)

        val before = mailsTo("newbie3@example.test").size
        screen.root().type(R.id.etUsername, "newbie3")
        screen.root().type(R.id.etPassword, "Newbie#33")
        screen.root().tap(R.id.btnLogin)
        // For an unconfirmed buyer the login answer opens a dialog whose tvError holds the
        // server's message and a resend button.
        idleUntil("the resend dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvError)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Please confirm your e-mail address first.", dialog.findViewById<TextView>(R.id.tvError).text.toString())
        dialog.findViewById<View>(R.id.btnResendEmail).performClick()
        idleUntil("the resend") { "The confirmation e-mail has been sent again." in texts(screen) }
        assertEquals(before + 1, mailsTo("newbie3@example.test").size)
        // Resending the confirmation still leaves the buyer logged out.
        assertFalse(GoodWillCache.isUserLoggedIn)
    }

    /** Registration: turned with the country sheet open → the form without the sheet; no robot check → the code's toast; a taken e-mail → the dialog that leads to the
     *  forgotten-password sheet; a taken user name → its dialog; the terms link shows the terms. */
    @Test
    fun registrationRules() {
        // turned while the country sheet shows: the form comes back, the sheet closed
        val turning = Robolectric.buildActivity(RegistrationActivity::class.java).setup()
        // Tapping the country field opens the location bottom sheet.
        turning.get().root().tap(R.id.etCountry)
        idleUntil("the country sheet") { turning.get().supportFragmentManager.fragments.any { it is LocationBottomSheet } }
        turning.recreate()
        // After recreate the sheet is gone from the new activity's fragment manager while the form
        // is shown again.
        idleUntil("the turned form") { turning.get().supportFragmentManager.fragments.none { it is LocationBottomSheet } }
        val reg = turning.get()
        // shopper1 is a taken user name. The clock-based address avoids a clash on the e-mail
        // address, so the later dialog can only come from the user name.
        fillRegistration(reg, "shopper1", "fresh${System.nanoTime() % 1_000_000}@example.test")
        reg.root().tap(R.id.btnCreateAccount)
        // Without the robot check the form shows only a toast, and no request is sent.
        assertEquals(reg.getString(R.string.select_recaptcha), ShadowToast.getTextOfLatestToast())
        // an address on a subdomain, with a digit and a hyphen, passes the e-mail rule
        reg.root().type(R.id.etEmailAddress, "rita@mail2.example-shop.test")
        reg.root().tap(R.id.btnCreateAccount)
        // The submit still stops at the robot check, but the e-mail rule has run and left no
        // error.
        assertNull(reg.findViewById<TextInputLayout>(R.id.tilEmailAddress).error)

        notARobot(reg)
        reg.root().tap(R.id.btnCreateAccount)
        // With the check done, the server refuses the taken user name and the app shows its
        // message in an AlertDialog.
        idleUntil("the user-name dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals("This username is already taken. Please choose another one.", alertMessage())
        latestAlert().dismiss()

        reg.root().type(R.id.etUsername, "freshname${System.nanoTime() % 1_000_000}")
        // A fresh user name with shopper1's address isolates the taken e-mail case.
        reg.root().type(R.id.etEmailAddress, "shopper1@example.test")
        reg.root().tap(R.id.btnCreateAccount)
        idleUntil("the e-mail dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvForgotPasswordLink)?.isShown == true }
        assertTrue("This e-mail address is already registered." in AppHarness.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        // The link in the e-mail dialog opens the forgotten-password sheet, whose field is then
        // expected to be shown; ivClose closes it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvForgotPasswordLink).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.etRegisteredPEmail).isShown)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivClose).performClick()

        reg.root().tap(R.id.tvTermsOfUse)
        idleUntil("the terms") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertTrue(alertMessage().contains("By bidding you agree to pay for the items you win"))
        // The terms arrive as HTML, and the alert must show the text without the tags.
        assertFalse(alertMessage().contains("<p>"))
    }

    /** Registration of a US address the server corrects: the suggestion is offered, and taking it
     *  registers the corrected address. */
    @Test
    fun registrationOffersTheCorrectedAddress() {
        val login = "fixaddr${System.nanoTime() % 1_000_000_000}"
        val reg = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        fillRegistration(reg, login, "$login@example.test")
        // The lower-case city differs from the server's corrected form, so the server answers with
        // a suggested address instead of registering right away.
        reg.root().type(R.id.etCity, "portland")
        notARobot(reg)
        reg.root().tap(R.id.btnCreateAccount)
        idleUntil("the suggestion") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals("5 Main Street, Portland, OR 97201", alertMessage())
        // Accepting the suggestion sends the corrected address, which completes the registration.
        okAlert()
        idleUntil("the registration") { reg.isFinishing }
        // The record holds the capitalised city from the suggestion, not the typed "portland".
        assertEquals("Portland", buyer(login)!!.s("city"))
    }

    /** An expired token (the server answers 408) logs the buyer out and opens Login with the
     *  session-expired message. */
    @Test
    fun expiredTokenForcesLogout() {
        val (login, _) = newBuyer()
        AppHarness.logIn(login)
        val home = home()
        // With a lifetime of zero, the buyer's token counts as expired on the next request, and
        // the short sleep lets some time pass first. The finally block sets the lifetime back even
        // when the wait fails.
        server.accessTokenSeconds = 0
        try {
            Thread.sleep(50)
            home.root().tap(R.id.ivAvatar)
            // peekNextStartedActivity leaves the intent in place, so started() below can still
            // consume it.
            idleUntil("the forced logout") { home.isFinishing && shadowOf(home).peekNextStartedActivity() != null }
        } finally {
            server.accessTokenSeconds = 3600
        }
        assertFalse(GoodWillCache.isUserLoggedIn)
        val screen = started(home, LoginActivity::class.java)
        // The login screen opened by the forced logout shows the session-expired message.
        idleUntil("the message") { screen.getString(R.string.session_expire_msg) in texts(screen) }
    }

    /** Change password / e-mail: a mismatched confirmation is caught on the screen; a wrong current
     *  password and a taken e-mail show the server's messages and keep the form and the data. */
    @Test
    fun changeFormsShowTheirErrors() {
        val (login, email) = newBuyer()
        AppHarness.logIn(login)
        val (home, profile) = openProfile(email)
        profile.requireView().tap(R.id.btnChangePassword)
        idleUntil("the form") { shown(home) is ChangePasswordFragment }
        var v = shown(home)!!.requireView()
        v.type(R.id.etCurrentPassword, "Wrong000A")
        v.type(R.id.etNewPassword, "Newpass42")
        v.type(R.id.etConfirmPassword, "Newpass43")
        v.tap(R.id.btnChangePassword)
        // A mismatched confirmation is caught on the screen, so the error is checked at once and
        // no request is made.
        assertEquals(home.getString(R.string.error_match_password), v.findViewById<TextInputLayout>(R.id.tilConfirmPassword).error)
        // Once the confirmation matches, the wrong current password reaches the server, which
        // answers with its own message.
        v.type(R.id.etConfirmPassword, "Newpass42")
        v.tap(R.id.btnChangePassword)
        idleUntil("the error") { "The current password is incorrect." in texts(home) }
        // On a server error the form stays open and the stored password is unchanged.
        assertTrue(shown(home) is ChangePasswordFragment)
        assertEquals("Passw0rd!", buyer(login)!!.s("password"))

        // The back press returns from the password form to the profile before the e-mail form is
        // opened.
        home.onBackPressedDispatcher.onBackPressed()
        idleUntil("the profile") { shown(home) is MyProfileFragment }
        shown(home)!!.requireView().tap(R.id.btnChangeEmail)
        idleUntil("the form") { shown(home) is ChangeEmailFragment }
        v = shown(home)!!.requireView()
        // bidder2's address belongs to another seeded buyer, so the server reports it as already
        // registered.
        v.type(R.id.etNewEmailAddress, "bidder2@example.test")
        v.type(R.id.etCurrentPassword, "Passw0rd!")
        v.tap(R.id.btnChangeEmail)
        idleUntil("the error") { "This e-mail address is already registered." in texts(home) }
        assertTrue(shown(home) is ChangeEmailFragment)
        assertEquals(email, buyer(login)!!.s("email"))
    }

    /**
     * Runs under the server's monitor. The new orderId is the highest numeric orderId plus one,
     * the order has no lines and belongs to seller 1, and its date is daysAgo days before now,
     * formatted by StubServer.fmt.
     */
    private fun addOrder(login: String, status: String, pickup: Boolean, daysAgo: Long) = synchronized(server) {
        val orders = server.db.getAsJsonArray("orders")
        orders.add(obj("orderId" to orders.maxOf { it.asJsonObject.s("orderId").toInt() } + 1, "buyerId" to buyer(login)!!.s("buyerId"),
            "sellerId" to 1, "status" to status, "pickup" to pickup, "lines" to com.google.gson.JsonArray(),
            "date" to StubServer.fmt(java.time.LocalDateTime.now().minusDays(daysAgo))))
    }

    /** Close account: a past-due order stops it at the profile with the server's message; a pending
     *  pickup changes the wording, and the server refuses the close with its message. */
    @Test
    fun closeAccountChecks() {
        val (login, email) = newBuyer()
        // Clears the orders copied with shopper1's data so that only the orders added below count.
        server.db.getAsJsonArray("orders").removeAll { it.asJsonObject.s("buyerId") == buyer(login)!!.s("buyerId") }
        // An open, non-pickup order dated 30 days back is the one past-due order the message below
        // counts.
        addOrder(login, "open", pickup = false, daysAgo = 30)
        AppHarness.logIn(login)
        val (home, profile) = openProfile(email)
        profile.requireView().tap(R.id.tvCloseAccount)
        okAlert()
        idleUntil("the past-due message") { "You have 1 past due order(s). Please pay them before closing your account." in texts(home) }
        // The past-due check stops the flow at the profile, so no close-account screen is ever
        // added.
        assertTrue(home.supportFragmentManager.fragments.none { it is CloseAccountFragment })

        server.db.getAsJsonArray("orders").removeAll { it.asJsonObject.s("buyerId") == buyer(login)!!.s("buyerId") }
        // The past-due order is replaced by a paid pickup order from one day ago, which passes the
        // past-due check but makes the close screen use the pending-pickup wording.
        addOrder(login, "paid", pickup = true, daysAgo = 1)
        profile.requireView().tap(R.id.tvCloseAccount)
        okAlert()
        idleUntil("the close-account screen") { home.supportFragmentManager.fragments.any { it is CloseAccountFragment } }
        val v = home.supportFragmentManager.fragments.filterIsInstance<CloseAccountFragment>().single().requireView()
        val button = v.findViewById<View>(R.id.btnCloseAccount)
        idleUntil("the pickup wording") { v.findViewById<TextView>(R.id.txtDesc).text.toString() == home.getString(R.string.close_acc_pending_pickup_msg_display) }
        v.type(R.id.etCurrentPassword, "Passw0rd!")
        v.type(R.id.acvReasons, org.dalmenix.app.enum_.DeleteAccReasonEnum.values()[0].text)
        // With the password and reason filled in but the terms box unchecked, the button is still
        // disabled.
        assertFalse(button.isEnabled)
        v.findViewById<CheckBox>(R.id.chkAccept).isChecked = true
        button.performClick()
        idleUntil("the refusal") { "Your account has pending pickups and cannot be closed." in texts(home) }
        // The server refuses the close, so the buyer's record is still there.
        assertNotNull(buyer(login))
    }
}
