/*
 * Drives the login, register and home screens under Robolectric against the backend that StandIn
 * prepares in @Before. Tests click through the view bindings and then read three kinds of result.
 * shadowOf(...).nextStartedActivity shows navigation; ShadowToast shows server messages; the
 * shared "myApp" preferences show the stored session. The condition passed to StandIn.waitFor
 * gates each step that needs a network reply.
 */
package com.apps.dragontiger

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * This is the same preferences file the screens write, so assertions read back the session
     * that login or registration stored.
     */
    private val pref = RuntimeEnvironment.getApplication().getSharedPreferences("myApp", Context.MODE_PRIVATE)

    @Before
    fun host() = StandIn.host()

    /**
     * This sets all three fields before clicking, so repeated calls on one screen replace every
     * value. Only the field chosen to be invalid changes between calls.
     */
    private fun fill(register: RegisterActivity, name: String, mobile: String, password: String) {
        register.binding.etName.setText(name)
        register.binding.etMobile.setText(mobile)
        register.binding.etPassword.setText(password)
        register.binding.btnRegister.performClick()
    }

    @Test
    fun registerFromLoginOpensHomeWithTheAccountInTheDrawer() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.btnRegister.performClick()
        val register = StandIn.next(login, RegisterActivity::class.java)
        // Builds a ten-character number so it passes the length check, and varies it per run so
        // the backend treats it as new. For example, a remainder of 12345 gives "6000012345".
        val mobile = "6" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
        fill(register, "Asha", mobile, "pass1")
        // The register screen finishing is the sign that the reply was a success and Home has been
        // started.
        StandIn.waitFor("Home") { register.isFinishing }

        val home = StandIn.next(register, HomeActivity::class.java)
        // The account name and phone are read from the drawer's first header view.
        val header = home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navmenu).getHeaderView(0)
        assertEquals("Asha", header.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(mobile, header.findViewById<TextView>(R.id.tvPhone).text.toString())
        assertEquals("1", pref.getString("isLoggedIn", ""))
    }

    @Test
    fun registeringAMobileTwiceOrWithTheNetworkDownSaysSo() {
        // This mobile is already registered, so registering it again must be refused.
        val mobile = StandIn.account()
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        fill(register, "Asha", mobile, "pass1")
        StandIn.waitFor("reply") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Mobile number already registered", ShadowToast.getTextOfLatestToast())
        // A refused registration keeps the screen open for another try.
        assertTrue(!register.isFinishing)

        // With the network down, the error shows.
        StandIn.offline {
            register.binding.btnRegister.performClick()
            // The toast starts with "Register error", followed by the error's text.
            StandIn.waitFor("the error") { ShadowToast.getTextOfLatestToast().startsWith("Register error") }
        }
        assertTrue(!register.isFinishing)
    }

    @Test
    fun shortFieldsAreRefusedBeforeAnyRequest() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Each call breaks one field: a one-letter name, then a five-digit mobile, then a
        // three-letter password.
        fill(register, "A", "9876543210", "pass1")
        assertEquals("Please Enter Valid Name", register.binding.etName.error)
        fill(register, "Asha", "98765", "pass1")
        assertEquals("Please Enter Valid Mobile Number", register.binding.etMobile.error)
        fill(register, "Asha", "9876543210", "abc")
        assertEquals("Please Enter Valid Password", register.binding.etPassword.error)

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The password is still empty here, but the mobile check runs first, so only the mobile
        // error is set.
        login.binding.etMobile.setText("98765")
        login.binding.btnLogin.performClick()
        assertEquals("Please Enter Valid Mobile Number", login.binding.etMobile.error)
        login.binding.etMobile.setText("9876543210")
        login.binding.etPassword.setText("abc")
        login.binding.btnLogin.performClick()
        assertEquals("Please Enter Valid Password", login.binding.etPassword.error)
        // Both refusals happened before login(), so no screen was started.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun loginWithTheRightPasswordOpensHomeAndAWrongOneStays() {
        val mobile = StandIn.account()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etMobile.setText(mobile)
        // "wrong" has five characters, which passes the local four-character minimum, so the
        // refusal must come from the backend.
        login.binding.etPassword.setText("wrong")
        login.binding.btnLogin.performClick()
        StandIn.waitFor("reply") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong mobile number or password", ShadowToast.getTextOfLatestToast())
        assertTrue(!login.isFinishing)

        // This retries on the same screen. Finishing is the sign that Home was started.
        login.binding.etPassword.setText("secret")
        login.binding.btnLogin.performClick()
        StandIn.waitFor("Home") { login.isFinishing }
        StandIn.next(login, HomeActivity::class.java)
        // The name comes from the login reply and the mobile from the field, as login() stores
        // them.
        assertEquals("Tester", pref.getString("name", ""))
        assertEquals(mobile, pref.getString("mobile", ""))
    }

    @Test
    fun launcherWithAStoredSessionOpensHome() {
        StandIn.session()
        // With a stored session, onCreate finishes the screen before the test can touch it.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(login.isFinishing)
        StandIn.next(login, HomeActivity::class.java)
    }

    @Test
    fun homeShowsTheWalletAndSlidesAndOpensEveryScreen() {
        val home = StandIn.home(750)
        val flipper = home.findViewById<android.widget.ViewFlipper>(R.id.flipper)
        // Two children in the flipper means the slides have arrived.
        StandIn.waitFor("slides") { flipper.childCount == 2 }

        val opens = mapOf(
            R.id.cvLive to LiveActivity::class.java, R.id.cvMin to MinActivity::class.java,
            R.id.btnAdd to NewDepositActivity::class.java, R.id.llWallet to NewDepositActivity::class.java,
            R.id.btnWithdraw to WithdrawActivity::class.java)
        // nextStartedActivity removes the intent it returns, so each loop step checks only the
        // screen its own click started.
        for ((id, screen) in opens) {
            home.findViewById<android.view.View>(id).performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
        val menu = home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navmenu).menu
        val items = mapOf(
            R.id.playHistory to PlayHistoryActivity::class.java, R.id.winHistory to WinHistoryActivity::class.java,
            R.id.playMinHistory to PlayMinHistoryActivity::class.java, R.id.winMinHistory to WinMinHistoryActivity::class.java)
        for ((id, screen) in items) {
            menu.performIdentifierAction(id, 0)
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }

        home.findViewById<android.view.View>(R.id.llSupport).performClick()
        val support = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, support.action)
        // The full URI is compared, so a change to the stored admin number or its format fails
        // here.
        assertEquals("https://api.whatsapp.com/send?phone=+919000000001", support.data.toString())

        menu.performIdentifierAction(R.id.logout, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Logout goes through a confirmation dialog, and its positive button carries it out.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.waitFor("logout") { home.isFinishing }
        // The default is null, so this passes only if the key was removed, not if it was set to
        // "".
        assertNull(pref.getString("isLoggedIn", null))
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
