/*
 * Issues a Volley POST to the given URL with an empty form body and hands the string response to
 * the supplied listeners.
 */
package com.apps.dragontiger

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class RatesRequest(
    url: String,
    listener: Response.Listener<String?>?,
    errorListener: Response.ErrorListener?
  ) : StringRequest(Method.POST, url, listener, errorListener) {
    override fun getParams(): MutableMap<String?, String?> {
      return HashMap()
    }
}
