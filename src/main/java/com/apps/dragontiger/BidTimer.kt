/*
 * Counts a betting round down once per second and writes the minutes and seconds into two text
 * views on the LiveActivity screen. In the last 30 seconds it shows 00:00 and turns off clicks on
 * the listed bet views. When the computed seconds equal exactly 30, it also shows a "Bid Closed!"
 * toast. Each tick reads and writes the activity's binding directly, so the timer should run only
 * while that binding exists. onFinish only resets the clock text, and no code here makes the bet
 * views clickable again.
 */
package com.apps.dragontiger

import android.os.CountDownTimer
import android.widget.Toast

/**
 * Ticks every 1000 ms until the duration in milliseconds runs out. The activity is held so that
 * each tick can reach its view binding.
 */
class BidTimer(
    duration: Long,
    private val activity: LiveActivity
) : CountDownTimer(duration, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates. For example, millisUntilFinished 95,400 gives secondsLeft
        // 95, minutes 1 and seconds 35, which show as 01 and 35.
        val secondsLeft: Long = millisUntilFinished / 1000
        val minutes = millisUntilFinished / 1000 / 60
        val seconds = millisUntilFinished / 1000 % 60

        // Bets are locked during the last 30 seconds of a round.
        if (secondsLeft <= 30) {
            // The clock stays at 00:00 instead of counting the lock period down. The bet views are
            // disabled again on every tick in this window, so a view switched back on elsewhere is
            // turned off by the next tick.
            activity.binding.tvMinute.text = "00"
            activity.binding.tvSecond.text = "00"
            activity.binding.dragon.isClickable = false
            activity.binding.tie.isClickable = false
            activity.binding.tiger.isClickable = false
            activity.binding.pair.isClickable = false
            activity.binding.dragonRed.isClickable = false
            activity.binding.dragonBlack.isClickable = false
            activity.binding.tigerRed.isClickable = false
            activity.binding.tigerBlack.isClickable = false
            activity.binding.dragonA.isClickable = false
            activity.binding.dragonK.isClickable = false
            activity.binding.tigerA.isClickable = false
            activity.binding.tigerK.isClickable = false
            activity.binding.dragonEven.isClickable = false
            activity.binding.dragonOdd.isClickable = false
            activity.binding.tigerEven.isClickable = false
            activity.binding.tigerOdd.isClickable = false
            activity.binding.dragonQ.isClickable = false
            activity.binding.dragonJ.isClickable = false
            activity.binding.tigerQ.isClickable = false
            activity.binding.tigerJ.isClickable = false
            activity.binding.dragon10.isClickable = false
            activity.binding.dragon9.isClickable = false
            activity.binding.tiger10.isClickable = false
            activity.binding.tiger9.isClickable = false
            activity.binding.dragon8.isClickable = false
            activity.binding.dragon7.isClickable = false
            activity.binding.tiger8.isClickable = false
            activity.binding.tiger7.isClickable = false
            activity.binding.dragon6.isClickable = false
            activity.binding.dragon5.isClickable = false
            activity.binding.tiger6.isClickable = false
            activity.binding.tiger5.isClickable = false
            activity.binding.dragon4.isClickable = false
            activity.binding.dragon3.isClickable = false
            activity.binding.tiger4.isClickable = false
            activity.binding.tiger3.isClickable = false
            activity.binding.dragon2.isClickable = false
            activity.binding.tiger2.isClickable = false
        } else {
            // %02d pads to two digits, so 5 seconds shows as 05 and 12 minutes as 12.
            activity.binding.tvMinute.text = String.format("%02d", minutes)
            activity.binding.tvSecond.text = String.format("%02d", seconds)
        }
        // Because of truncation, secondsLeft equals 30 only when 30,000 to 30,999 ms remain. If no
        // tick lands in that band, no toast appears, but the branch above still locks the bets on
        // the next tick.
        if (secondsLeft == 30L) {
            activity.binding.dragon.isClickable = false
            activity.binding.tie.isClickable = false
            activity.binding.tiger.isClickable = false
            activity.binding.pair.isClickable = false
            activity.binding.dragonRed.isClickable = false
            activity.binding.dragonBlack.isClickable = false
            activity.binding.tigerRed.isClickable = false
            activity.binding.tigerBlack.isClickable = false
            activity.binding.dragonA.isClickable = false
            activity.binding.dragonK.isClickable = false
            activity.binding.tigerA.isClickable = false
            activity.binding.tigerK.isClickable = false
            activity.binding.dragonEven.isClickable = false
            activity.binding.dragonOdd.isClickable = false
            activity.binding.tigerEven.isClickable = false
            activity.binding.tigerOdd.isClickable = false
            activity.binding.dragonQ.isClickable = false
            activity.binding.dragonJ.isClickable = false
            activity.binding.tigerQ.isClickable = false
            activity.binding.tigerJ.isClickable = false
            activity.binding.dragon10.isClickable = false
            activity.binding.dragon9.isClickable = false
            activity.binding.tiger10.isClickable = false
            activity.binding.tiger9.isClickable = false
            activity.binding.dragon8.isClickable = false
            activity.binding.dragon7.isClickable = false
            activity.binding.tiger8.isClickable = false
            activity.binding.tiger7.isClickable = false
            activity.binding.dragon6.isClickable = false
            activity.binding.dragon5.isClickable = false
            activity.binding.tiger6.isClickable = false
            activity.binding.tiger5.isClickable = false
            activity.binding.dragon4.isClickable = false
            activity.binding.dragon3.isClickable = false
            activity.binding.tiger4.isClickable = false
            activity.binding.tiger3.isClickable = false
            activity.binding.dragon2.isClickable = false
            activity.binding.tiger2.isClickable = false
            Toast.makeText(activity.applicationContext, "Bid Closed!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs after the countdown ends. It only sets the clock to 00:00 and leaves the bet views
     * unclickable.
     */
    override fun onFinish() {
        activity.binding.tvMinute.text = "00"
        activity.binding.tvSecond.text = "00"
    }
}
