/*
 * Passes a click on a popup's confirm view to LiveActivity.handlePopupConfirm, together with the
 * field, window and two strings captured at construction.
 */
package com.apps.dragontiger

import android.view.View
import android.widget.EditText
import android.widget.PopupWindow

class PopupConfirmClickListener(
    private val text: EditText,
    private val activity: LiveActivity,
    private val window: PopupWindow,
    private val firstValue: String,
    private val secondValue: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The !! throws if the click arrives with a null view.
        LiveActivity.handlePopupConfirm(text, activity, window, firstValue, secondValue, view!!)
    }

}
