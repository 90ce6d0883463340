/*
 * Shows FrameBean images in a RecyclerView, inflating item_frame for each row and loading the
 * bean's drawableImg into it with Glide. A tap on an image sends that row's list position back
 * through DashInterface, so the owner must register a listener with setDashInterface before the
 * user can tap an item.
 */
package com.caldelix.caeditors.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldelix.caeditors.Bean.FrameBean
import com.caldelix.caeditors.R

class DashAdapter(var context: Context, var listData: List<FrameBean>) :
    RecyclerView.Adapter<DashAdapter.DashAdapterVM>() {

    var dInterface: DashInterface? = null

    fun setDashInterface(dInterface: DashInterface) {
        this.dInterface = dInterface
    }

    class DashAdapterVM(var view: View) :
        RecyclerView.ViewHolder(view) {

        var itemImg: ImageView = view.findViewById(R.id.item_frame_ing)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            DashAdapterVM {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_frame, parent, false)
        return DashAdapterVM(view)
    }

    override fun onBindViewHolder(holder: DashAdapterVM, position: Int) {
        Glide.with(context).asDrawable().load(listData[position].drawableImg)
            .into(holder.itemImg)
        // The lambda keeps the position given at bind time, but dInterface is read only when the
        // tap happens, so it can be set after binding as long as it is non-null by then.
        holder.itemImg.setOnClickListener {
            dInterface!!.setFramePosition(position)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    interface DashInterface {
        fun setFramePosition(position: Int)
    }
}
