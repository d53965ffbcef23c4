/*
 * Tests the wallet screens — add funds, UPI deposit and withdraw — under Robolectric against the
 * backend prepared by StandIn. Each test seeds an account, then drives the screen through its
 * public views. Results are checked in the backend's own wallet through wallet.php, not in the
 * stored preferences. EasyUpiPayment.answer picks the outcome of each payment, and @After puts it
 * back to FAILURE so a success cannot carry into the next test.
 */
package com.apps.dragontiger

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import dev.shreyaspatil.easyupipayment.EasyUpiPayment
import dev.shreyaspatil.easyupipayment.model.TransactionStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FundsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the preferences file the screens read for the mobile, wallet and settings.
     */
    private val pref = app.getSharedPreferences("myApp", Context.MODE_PRIVATE)

    @Before
    fun host() = StandIn.host()

    @After
    fun unpaid() {
        EasyUpiPayment.answer = TransactionStatus.FAILURE
    }

    /** Home for a new account holding [balance], which stores the wallet and settings; returns its mobile. */
    private fun home(balance: Int): String {
        StandIn.home(balance)
        // The !! fails the test at once if home did not store a mobile.
        return pref.getString("mobile", "")!!
    }

    /**
     * This reads the balance from the backend's "data.wallet" as a string, so "500" is compared as
     * text.
     */
    private fun wallet(mobile: String) = StandIn.post("wallet.php", "mobile" to mobile).getJSONObject("data").getString("wallet")

    private fun dialog(): AlertDialog {
        // Dialogs can follow a network reply, so this waits before returning the newest one.
        StandIn.waitFor("a dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * The !! fails if the dialog has no standard message view.
     */
    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun addFundsShowsThePayeeCopiesItSavesTheQrAndSendsTheUtr() {
        home(300)
        // The permission is granted before the screen opens, so tapping the QR takes the saving
        // path.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(NewDepositActivity::class.java).setup().get()
        assertEquals("300", screen.binding.wallet.text.toString())
        assertEquals("dragontiger@upi", screen.binding.upiId.text.toString())

        screen.binding.copyUpi.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("dragontiger@upi", clipboard.primaryClip!!.getItemAt(0).text.toString())

        val qr = screen.binding.qr
        val placeholder = qr.drawable
        // The QR image arrives after the screen is shown. The test waits for the drawable to
        // change before tapping it.
        StandIn.waitFor("the QR") { qr.drawable !== placeholder }
        qr.performClick()
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "dragon_tiger_qr.jpeg")
        assertTrue(saved.length() > 0)
        assertEquals("QR saved in Downloads", ShadowToast.getTextOfLatestToast())
        // Where the file can't be written, the screen says so and stays.
        assertTrue(saved.delete() && saved.mkdir())
        // Putting a directory at the file's path makes the write fail.
        qr.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("QR not saved"))
        // This removes the directory so later runs start with no file there.
        assertTrue(saved.delete())

        // An empty UTR is refused with a field error, and no request is sent.
        screen.binding.tvSubmit.performClick()
        assertEquals("Please Enter Valid UTR", screen.binding.etUtr.error)
        screen.binding.etUtr.setText("123456789012")
        screen.binding.tvSubmit.performClick()
        StandIn.waitFor("the reply") { screen.isFinishing }
        assertEquals("UTR submitted, points are added once it is checked", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun depositPaysThroughUpiAndOnlyASuccessfulPaymentCreditsTheWallet() {
        val mobile = StandIn.account(0)
        // The screen reads the mobile and admin number from preferences.
        pref.edit().putString("mobile", mobile).putString("admin_wp", "9000000001").apply()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java).setup().get()
        // The screen fetches the payee and limits, and this waits until they are stored.
        StandIn.waitFor("payee and limits") { pref.getString("upi_name", "") == "Dragon Tiger" }
        val amount = deposit.findViewById<EditText>(R.id.etAmount)
        val pay = deposit.findViewById<View>(R.id.tvSubmit)

        pay.performClick()
        // An empty amount is refused before any payment starts.
        assertEquals("Please Enter Valid Amount", amount.error)

        amount.setText("500")
        // The null key stands for a payment that returned no status. Each outcome only shows a
        // toast, so the wallet stays at 0 afterward.
        val outcomes = mapOf(TransactionStatus.FAILURE to "Failed", TransactionStatus.SUBMITTED to "Pending | Submitted", null to "Cancelled by user")
        for ((status, toast) in outcomes) {
            EasyUpiPayment.answer = status
            pay.performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        assertEquals("0", wallet(mobile))

        EasyUpiPayment.answer = TransactionStatus.SUCCESS
        pay.performClick()
        StandIn.waitFor("the deposit") { deposit.isFinishing }
        // Only the successful payment credits the wallet: 0 + 500 = 500.
        assertEquals("500", wallet(mobile))

        deposit.findViewById<View>(R.id.tvContact).performClick()
        val contact = shadowOf(deposit).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, contact.action)
        assertEquals("https://api.whatsapp.com/send?phone=+919000000001", contact.data.toString())
    }

    @Test
    fun depositOutsideTheLimitsShowsTheInfoDialog() {
        pref.edit().putString("mobile", StandIn.account(0)).apply()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java).setup().get()
        StandIn.waitFor("limits") { pref.getString("min_deposit", "") == "100" }
        // The value 50 is under the minimum of 100. The value 99999999999 is over 100000 and also
        // past Int's 2,147,483,647.
        for (amount in listOf("50", "99999999999")) {
            deposit.findViewById<EditText>(R.id.etAmount).setText(amount)
            deposit.findViewById<View>(R.id.tvSubmit).performClick()
            assertEquals("Amount should be between 100 and 100000", message(dialog()))
            // The reset clears the dialog, so the next loop's dialog() waits for a new one.
            ShadowDialog.reset()
        }
        // Neither amount reached the payment step.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withdrawShowsTheTimeWindowAndTakesTheAmountFromTheWallet() {
        val mobile = home(1000)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        assertEquals("Withdraw Time : (10:00 AM) to (06:00 PM)", withdraw.findViewById<TextView>(R.id.withdrawTime).text.toString())
        withdraw.findViewById<EditText>(R.id.etAmount).setText("600")
        withdraw.findViewById<EditText>(R.id.etRemark).setText("to my bank")
        withdraw.findViewById<View>(R.id.btnSubmit).performClick()
        val success = dialog()
        assertEquals("Withdraw request of 600 placed", message(success))
        // The backend wallet drops by the request: 1000 − 600 = 400.
        assertEquals("400", wallet(mobile))
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.waitFor("close") { withdraw.isFinishing }
    }

    @Test
    fun withdrawRefusesEmptyFieldsAndMoreThanTheWallet() {
        val mobile = home(1000)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        val amount = withdraw.findViewById<EditText>(R.id.etAmount)
        val remark = withdraw.findViewById<EditText>(R.id.etRemark)
        val submit = withdraw.findViewById<View>(R.id.btnSubmit)
        // The checks run in order: amount first, then remark, then balance. Each click shows only
        // the first failure.
        submit.performClick()
        assertEquals("Please Enter Amount", amount.error)
        amount.setText("2000")
        submit.performClick()
        assertEquals("Please Enter Remark", remark.error)
        remark.setText("to my bank")
        submit.performClick()
        assertEquals("Insufficient Balance", amount.error)
        // Clearing the error shows that the next click sets it again.
        amount.error = null
        amount.setText("99999999999")
        submit.performClick()
        assertEquals("Insufficient Balance", amount.error)
        // None of these inputs reached the backend, so no dialog appeared.
        assertNull(ShadowDialog.getLatestDialog())
        amount.setText("2000")

        // A stored wallet older than the backend's: the backend refuses, and Info shows its msg.
        pref.edit().putString("wallet", "5000").apply()
        // A stored 5000 passes the local balance check, so the request reaches the backend, which
        // holds only 1000. The lowercase "balance" marks this as the backend's message, not the
        // local field error.
        submit.performClick()
        assertEquals("Insufficient balance", message(dialog()))
        // The refused request leaves the backend wallet unchanged.
        assertEquals("1000", wallet(mobile))
        assertFalse(withdraw.isFinishing)
    }
}
