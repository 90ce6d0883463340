/*
 * Binds ProBean images into item_pro rows with Glide and passes a tap on any image to the
 * ProInterface listener as that row's list position. listData is read directly on each bind and
 * count, so a change to the list after layout only shows once the adapter is notified.
 */
package com.caldelix.caeditors.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caldelix.caeditors.Bean.ProBean
import com.caldelix.caeditors.R

class ProAdapter(var context: Context, var listData: List<ProBean>) : RecyclerView.Adapter<ProAdapter.ProAdapterVM>() {

    var pInterface:ProInterface?=null

    fun setProInterface(pInterface:ProInterface){
        this.pInterface=pInterface
    }

    class ProAdapterVM(var view: View):
        RecyclerView.ViewHolder(view) {

        var itemImg: ImageView = view.findViewById(R.id.item_pro)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProAdapterVM {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_pro, parent, false)
        return ProAdapterVM(view)
    }

    override fun onBindViewHolder(holder: ProAdapterVM, position: Int) {
        Glide.with(context).asDrawable().load(listData[position].drawableImg)
            .into(holder.itemImg)
        holder.itemImg.setOnClickListener {
            // This throws if setProInterface was never called. The position passed is the one
            // captured at bind time, not one read from the holder when the tap happens.
            pInterface!!.setProPosition(position)
        }
    }

    override fun getItemCount(): Int {
       return listData.size
    }

    interface ProInterface{
        fun setProPosition(position: Int )
    }

}
