package com.apps.dragontiger

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * The app's one Volley request queue. Every screen adds its requests here, so the queue's
 * dispatcher threads start once, on the application context, and serve the whole app.
 */
object AppQueue {
    private var queue: RequestQueue? = null

    @Synchronized
    fun get(context: Context): RequestQueue =
        queue ?: Volley.newRequestQueue(context.applicationContext).also { queue = it }
}
