/*
 * Builds a Volley POST that places a bid. The form body carries the mobile number from the
 * activity's preferences, plus the bid type, type and amount given to the constructor. Responses
 * go to the supplied listeners.
 */
package com.apps.dragontiger

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.util.HashMap

class MinBidRequest(
    private val activity: MinActivity,
    private val bidType: String,
    private val type: String,
    private val amount: String,
    url: String?,
    listener: Response.Listener<String?>,
    errorListener: Response.ErrorListener?
) :
    StringRequest(Request.Method.POST, url, listener, errorListener) {

    override fun getParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        // Volley calls getParams when it sends the request, so this reads the stored mobile value
        // at send time, not when the request is built.
        params["mobile"] = activity.pref.getString("mobile", "").toString()
        params["bid_type"] = bidType
        params["type"] = type
        params["amount"] = amount
        return params
    }
}
