package com.apps.dragontiger

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: the host's part only. Starts the backend stand-in, launches the launcher activity
 * named in the manifest under Robolectric, and prints what its first screen shows.
 * Run with: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun launch() {
        StandIn.host()
        val activity = StandIn.launcher()
        println("backend stand-in: " + Config.baseUrl)
        println("first screen: " + activity.javaClass.simpleName)
        show(activity.window.decorView)
    }

    private fun show(view: View) {
        if (view is TextView && view.id != View.NO_ID && view.visibility == View.VISIBLE) {
            val label = view.text.ifEmpty { view.hint ?: "" }
            println("  " + view.resources.getResourceEntryName(view.id) + ": " + label)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }
}
