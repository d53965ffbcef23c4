/*
 * Sends a Volley POST to the given URL with an empty form body and passes the response text or
 * error to the supplied listeners.
 */
package com.apps.dragontiger

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.util.HashMap

class MinRatesRequest(
    url: String?,
    listener: Response.Listener<String?>,
    errorListener: Response.ErrorListener?
) :
    StringRequest(Request.Method.POST, url, listener, errorListener) {
    override fun getParams(): MutableMap<String, String> {
        return HashMap()
    }
}
