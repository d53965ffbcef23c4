package com.apps.dragontiger

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val format = SimpleDateFormat("yyyy-MM-dd")
    private val today = Calendar.getInstance()
    private val yesterday = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }

    @Before
    fun host() = StandIn.host()

    /**
     * A new account bids on red and on black of one round of a table, so that one of the two wins
     * when the stand-in deals it; returns that round's game id once it is dealt.
     */
    private fun playedRound(bidFile: String, table: String): String {
        val mobile = StandIn.session(1000)
        StandIn.newRound(table)
        for (type in listOf("Dragon Red", "Dragon Black")) {
            StandIn.post(bidFile, "mobile" to mobile, "bid_type" to "Color", "type" to type, "amount" to "100")
        }
        var round = ""
        StandIn.waitFor("the round to be dealt") {
            val wins = StandIn.post("$table-win-history.php", "mobile" to mobile, "date" to format.format(today.time))
                .getJSONArray("result")
            if (wins.length() > 0) round = wins.getJSONObject(0).getString("game_id")
            wins.length() > 0
        }
        return round
    }

    private fun pick(activity: Activity, day: Calendar) {
        activity.findViewById<EditText>(R.id.etDate).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.waitFor("the picked date") {
            activity.findViewById<EditText>(R.id.etDate).text.toString() == format.format(day.time)
        }
        activity.findViewById<TextView>(R.id.btnSearch).performClick()
    }

    /**
     * Today's rows hold the played round, and the first row shows its game id; a date picked and
     * searched shows that date's rows (none yesterday); a swipe loads the list again.
     */
    private fun <T : Activity> screen(type: Class<T>, round: String, rows: (T) -> List<Any>?, gameId: (Any) -> String?) {
        val activity = Robolectric.buildActivity(type).setup().get()
        StandIn.waitFor("today's rows") { rows(activity)?.any { gameId(it) == round } == true }
        val list = activity.findViewById<RecyclerView>(R.id.rvLive)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val first = (list.getChildAt(0) as ViewGroup).findViewById<TextView>(R.id.tvGameId)
        assertEquals("Game ID: " + gameId(rows(activity)!![0]), first.text.toString())

        pick(activity, yesterday)
        StandIn.waitFor("yesterday's rows") { rows(activity)!!.isEmpty() }
        pick(activity, today)
        StandIn.waitFor("today's rows again") { rows(activity)!!.any { gameId(it) == round } }

        val shown = rows(activity)
        val swipe = swipe(activity)
        StandIn.waitFor("the reload") { rows(activity) !== shown }
        assertTrue(!swipe.isRefreshing)
        assertNotSame(shown, rows(activity))
    }

    /** Pulls the list down, as a user's swipe does: the spinner shows and the screen reloads. */
    private fun swipe(activity: Activity): SwipeRefreshLayout {
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        swipe.isRefreshing = true
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        return swipe
    }

    @Test
    fun liveResults() = screen(ResultHistoryActivity::class.java, playedRound("set_dragon_bid.php", "live"),
        { it.list }, { (it as LiveResultData).game_id })

    @Test
    fun minResults() = screen(MinResultHistoryActivity::class.java, playedRound("set-min-bid.php", "min"),
        { it.list }, { (it as LiveResultData).game_id })

    @Test
    fun liveBids() = screen(PlayHistoryActivity::class.java, playedRound("set_dragon_bid.php", "live"),
        { it.list }, { (it as HistoryData).game_id })

    @Test
    fun minBids() = screen(PlayMinHistoryActivity::class.java, playedRound("set-min-bid.php", "min"),
        { it.list }, { (it as HistoryData).game_id })

    @Test
    fun liveWins() = screen(WinHistoryActivity::class.java, playedRound("set_dragon_bid.php", "live"),
        { it.list }, { (it as LiveWinData).game_id })

    @Test
    fun minWins() = screen(WinMinHistoryActivity::class.java, playedRound("set-min-bid.php", "min"),
        { it.list }, { (it as LiveWinData).game_id })

    /**
     * On a 360 dp wide phone, each field of a row shows whole on one line, and a screen holds three
     * rows or more (a dealt round's nine fields being the most).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun rowsShowEveryFieldOnAPhone() {
        playedRound("set_dragon_bid.php", "live")
        for (type in listOf(ResultHistoryActivity::class.java, PlayHistoryActivity::class.java, WinHistoryActivity::class.java)) {
            val activity = Robolectric.buildActivity(type).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.rvLive)
            StandIn.waitFor("today's rows") { list.childCount > 0 }
            val row = list.getChildAt(0) as ViewGroup
            assertTrue(row.findViewById<TextView>(R.id.tvGameId).text.toString().startsWith("Game ID: "))
            for (i in 0 until row.childCount) {
                val field = row.getChildAt(i) as TextView
                assertTrue("${field.text} on one line", field.text.isNotEmpty() && field.lineCount == 1)
                assertTrue("${field.text} whole", field.width >= field.paint.measureText(field.text.toString()) &&
                    field.right <= row.width)
            }
            assertTrue("three rows on a screen", 3 * row.height <= list.height)
        }
    }

    /**
     * With the network down, a swipe shows the error and stops the spinner; its request goes
     * through the queue that the app has, so no more network threads start.
     */
    @Test
    fun swipeWithTheNetworkDownStopsTheSpinner() = StandIn.offline {
        for (type in listOf(MinResultHistoryActivity::class.java, PlayHistoryActivity::class.java, PlayMinHistoryActivity::class.java)) {
            val activity = Robolectric.buildActivity(type).setup().get()
            val threads = StandIn.volleyThreads()
            val swipe = swipe(activity)
            StandIn.waitFor("the spinner to stop") { !swipe.isRefreshing }
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("error"))
            assertEquals(threads, StandIn.volleyThreads())
        }
    }

    @Test
    fun searchWithAnEmptyDateIsRefused() {
        val activity = Robolectric.buildActivity(PlayHistoryActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etDate).setText("")
        activity.findViewById<TextView>(R.id.btnSearch).performClick()
        assertEquals("Please select date", activity.findViewById<EditText>(R.id.etDate).error)
    }
}
