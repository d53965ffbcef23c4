/*
 * Posts a bid with Volley: the form body holds the stored mobile number and the bid type, type and
 * amount given at construction.
 */
package com.apps.dragontiger

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class BidRequest(
    private val activity: LiveActivity,
    private val bidType: String,
    val type: String,
    val amount: String,
    url: String,
    listener: Response.Listener<String?>?,
    errorListener: Response.ErrorListener?
  ) : StringRequest(Method.POST, url, listener, errorListener) {
    override fun getParams(): MutableMap<String?, String?> {
      val params: MutableMap<String?, String?> = HashMap()
      // Reads the mobile number at send time, and sends an empty string when none is stored.
      params["mobile"] = activity.pref.getString("mobile", "").toString()
      params["bid_type"] = bidType
      params["type"] = type
      params["amount"] = amount
      return params
    }
}
