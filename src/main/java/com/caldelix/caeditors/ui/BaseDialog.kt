/*
 * A loading dialog that uses the baseDialog style and shows the base_loading layout. Its window is
 * set to the full screen width with the content centered.
 */
package com.caldelix.caeditors.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldelix.caeditors.R

class BaseDialog(context: Context) : Dialog(context,R.style.baseDialog) {

    init {
        setContentView( LayoutInflater.from(context).inflate(R.layout.base_loading,null))

        val params = window!!.attributes

        window!!.attributes = params.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
        }

    }


}
