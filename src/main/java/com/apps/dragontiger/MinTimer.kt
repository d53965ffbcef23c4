/*
 * Runs a round countdown for MinActivity, ticking once per second and writing the remaining
 * minutes and seconds into the activity's binding. Once ten or fewer whole seconds remain, each
 * tick pins the display to 00:00 and makes every bet view on the board non-clickable. The tick
 * that lands exactly on ten also shows a "Bid Closed!" toast. onFinish only resets the display,
 * and nothing here makes the bet views clickable again, so a new round starts with them still
 * disabled unless the activity restores them.
 */
package com.apps.dragontiger

import android.os.CountDownTimer
import android.widget.Toast

/**
 * duration is the whole countdown in milliseconds, and the 1000 passed on gives one tick per
 * second. Every tick reads the activity's binding, so the binding must be set up before start() is
 * called.
 */
class MinTimer(
    duration: Long,
    private val activity: MinActivity,
) :
    CountDownTimer(duration, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 10,999 ms counts as 10 and falls into the closing branch.
        // For 75,400 ms this gives secondsLeft 75, minutes 1 and seconds 15, shown as 01 and 15.
        val secondsLeft: Long = millisUntilFinished / 1000
        val minutes: Long = (millisUntilFinished / 1000) / 60
        val seconds: Long = (millisUntilFinished / 1000) % 60

        // Betting closes for the last ten seconds of the round
        if (secondsLeft <= 10) {
            // During the last ten seconds the display shows 00:00 instead of the real time left.
            // The same views are disabled again on every tick, which keeps them off for the rest
            // of the round.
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
            // %02d pads single digits, so 5 seconds is shown as 05; a minute count above 99 would
            // print with more than two digits.
            activity.binding.tvMinute.text = String.format("%02d", minutes)
            activity.binding.tvSecond.text = String.format("%02d", seconds)
        }

        // Only the tick whose whole-second count is exactly 10 reaches this branch. It repeats the
        // lockdown from the branch above and adds the toast. If the timer skips that value between
        // ticks, no toast is shown.
        if (secondsLeft == 10L) {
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
     * Called when the countdown ends. It sets the display to 00 but leaves the bet views disabled.
     */
    override fun onFinish() {
        activity.binding.tvMinute.text = "00"
        activity.binding.tvSecond.text = "00"
    }
}
