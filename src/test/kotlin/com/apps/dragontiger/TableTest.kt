package com.apps.dragontiger

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TableTest {
    private val app = RuntimeEnvironment.getApplication()
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    private val rateViews = mapOf(
        R.id.dragonRate to "2", R.id.tieRate to "8", R.id.tigerRate to "2", R.id.pairRate to "11",
        R.id.dragonEvenRate to "2", R.id.tigerEvenRate to "2", R.id.dragonOddRate to "2", R.id.tigerOddRate to "2",
        R.id.dragonRedRate to "2", R.id.dragonBlackRate to "2", R.id.tigerRedRate to "2", R.id.tigerBlackRate to "2",
        R.id.dragonNumberRate to "12", R.id.tigerNumberRate to "12")

    @Before
    fun host() = StandIn.host()

    /** Logs in an account holding [balance], opens Home and, from its card, one table. */
    private fun <T : Activity> openTable(card: Int, table: Class<T>, balance: Int, beforeOpen: () -> Unit = {}): T {
        val home = StandIn.home(balance)
        beforeOpen()
        home.findViewById<View>(card).performClick()
        return StandIn.next(home, table)
    }

    private fun submit(activity: Activity, bet: Int, amount: String): TextView {
        activity.findViewById<View>(bet).performClick()
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<EditText>(R.id.etAmount).setText(amount)
        popup.contentView.findViewById<Button>(R.id.btnSubmit).performClick()
        return popup.contentView.findViewById(R.id.tvGame)
    }

    private fun playTable(card: Int, table: Class<out Activity>, name: String, results: Class<out Activity>) {
        // Seven dealt rounds, so that the strip has more than it may show.
        StandIn.waitFor("seven rounds", 30) { StandIn.results(name).length() >= 7 }
        // The table opens just after a round starts, so that its strip and this test see one round.
        val activity = openTable(card, table, 1000) { StandIn.newRound(name) }
        StandIn.waitFor("rates, banner and results") {
            activity.findViewById<ImageView>(R.id.banner).drawable != null &&
                activity.findViewById<RecyclerView>(R.id.rvLive).adapter != null
        }
        for ((id, rate) in rateViews) assertEquals(rate, activity.findViewById<TextView>(id).text.toString())
        // Each side's number bets stand under its name.
        for ((rate, side) in listOf(R.id.dragonNumberRate to "Dragon", R.id.tigerNumberRate to "Tiger")) {
            val row = activity.findViewById<View>(rate).parent as android.view.ViewGroup
            val block = row.parent as android.view.ViewGroup
            assertEquals(side, (block.getChildAt(block.indexOfChild(row) - 1) as TextView).text.toString())
        }
        val strip = activity.findViewById<RecyclerView>(R.id.rvLive)
        assertEquals(6, strip.adapter!!.itemCount)
        val newest = StandIn.results(name).getJSONObject(0).getString("result")
        strip.measure(0, 0)
        strip.layout(0, 0, 1000, 100)
        assertEquals(newest.take(1), (strip.getChildAt(0) as android.view.ViewGroup).findViewById<TextView>(R.id.tvWinner).text.toString())

        val popup = submit(activity, R.id.dragon_red, "100")
        assertEquals("Dragon Red (2)", popup.text.toString())
        val wallet = activity.findViewById<TextView>(R.id.tvWallet)
        StandIn.waitFor("new wallet") { wallet.text.toString() == "900" }
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)
        val mobile = app.getSharedPreferences("myApp", Context.MODE_PRIVATE).getString("mobile", "")!!
        val bid = StandIn.post("$name-history.php", "mobile" to mobile, "date" to today).getJSONArray("result").getJSONObject(0)
        assertEquals("Color/Dragon Red/100", bid.getString("bid_type") + "/" + bid.getString("type") + "/" + bid.getString("point"))

        activity.findViewById<View>(R.id.tvResult).performClick()
        assertEquals(results.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.ivBack).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun liveBidLowersTheWalletAndReachesTheBackend() =
        playTable(R.id.cvLive, LiveActivity::class.java, "live", ResultHistoryActivity::class.java)

    @Test
    fun minBidLowersTheWalletAndReachesTheBackend() =
        playTable(R.id.cvMin, MinActivity::class.java, "min", MinResultHistoryActivity::class.java)

    @Test
    fun submitChecksEmptyRangeAndWalletOnBothTables() {
        for ((card, table) in listOf(R.id.cvLive to LiveActivity::class.java, R.id.cvMin to MinActivity::class.java)) {
            val activity = openTable(card, table, 50)
            submit(activity, R.id.tiger, "")
            assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast())
            for (amount in listOf("5", "99999999999")) {
                submit(activity, R.id.tiger, amount)
                assertEquals("Please enter amount between 10 and 5000", ShadowToast.getTextOfLatestToast())
            }
            submit(activity, R.id.tiger, "60")
            assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast())
            assertTrue(shadowOf(app).latestPopupWindow.isShowing)
        }
    }

    /** At each new minute the results strip loads again, through the queue that the app has. */
    @Test
    fun resultsStripReloadsEachMinuteWithoutANewQueue() {
        for ((card, table) in listOf(R.id.cvLive to LiveActivity::class.java, R.id.cvMin to MinActivity::class.java)) {
            val strip = openTable(card, table, 0).findViewById<RecyclerView>(R.id.rvLive)
            StandIn.waitFor("results") { strip.adapter != null }
            val shown = strip.adapter
            val threads = StandIn.volleyThreads()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            StandIn.waitFor("the next minute's results") { strip.adapter !== shown }
            assertEquals(threads, StandIn.volleyThreads())
        }
    }

    /** Seconds of a round that pass, on the host's clock, before its bets lock. */
    private fun secondsOpen(card: Int, table: Class<out Activity>): Double {
        val activity = openTable(card, table, 0)
        val first = activity.findViewById<View>(R.id.dragon)
        val last = activity.findViewById<View>(R.id.tiger2)
        val looper = shadowOf(Looper.getMainLooper())
        val step = Duration.ofMillis(250)
        var steps = 0
        while (first.isClickable) { looper.idleFor(step); assertTrue(++steps < 280) }
        while (!first.isClickable) { looper.idleFor(step); assertTrue(++steps < 560) }
        var open = 0
        while (first.isClickable) { looper.idleFor(step); open++; assertTrue(open < 280) }
        assertFalse(last.isClickable)
        assertEquals("00", activity.findViewById<TextView>(R.id.tvSecond).text.toString())
        assertEquals("Bid Closed!", ShadowToast.getTextOfLatestToast())
        return open * 0.25
    }

    @Test
    fun timersLockTheBetsForTheLastSecondsOfEachRound() {
        assertEquals(30.0, secondsOpen(R.id.cvLive, LiveActivity::class.java), 1.0)
        assertEquals(50.0, secondsOpen(R.id.cvMin, MinActivity::class.java), 1.0)
    }
}
