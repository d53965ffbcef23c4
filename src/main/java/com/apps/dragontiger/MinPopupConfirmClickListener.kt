package com.apps.dragontiger

import android.view.View
import android.widget.EditText
import android.widget.PopupWindow

/**
 * Each click is forwarded, with the values captured here, to MinActivity.handlePopupConfirm, which
 * receives the clicked view.
 */
class MinPopupConfirmClickListener(
    private val text: EditText,
    private val activity: MinActivity,
    private val window: PopupWindow,
    private val first: String,
    private val second: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        MinActivity.handlePopupConfirm(
            text,
            activity,
            window,
            first,
            second,
            view
        )
    }
}
