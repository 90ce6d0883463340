/*
 * Lists ProBean images in a RecyclerView using item_homephoto rows, and Glide loads each bean's
 * drawableImg into the row's ImageView. A tap reports the row's list position to the
 * HomePhotoInterface set through setHomePhotoInterface, and the owner uses that index to decide
 * what to show.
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

class HomePhotoAdapter(var context: Context, var listData: List<ProBean>) :
    RecyclerView.Adapter<HomePhotoAdapter.HomePhotoAdapterVM>() {

     /**
      * This is null until setHomePhotoInterface runs. Each later call replaces it, so only the
      * last registered listener receives taps.
      */
     var hpInterface:HomePhotoInterface?=null

    fun setHomePhotoInterface(hpInterface: HomePhotoInterface){
        this.hpInterface=hpInterface
    }

    class HomePhotoAdapterVM(var view: View) :
        RecyclerView.ViewHolder(view) {

        var itemImg: ImageView = view.findViewById(R.id.item_home_ph)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            HomePhotoAdapterVM {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_homephoto, parent, false)
        return HomePhotoAdapterVM(view)
    }

    override fun onBindViewHolder(holder: HomePhotoAdapterVM, position: Int) {
        // A recycled holder gets the new bean's image and a new click listener here, which
        // replaces the listener from its earlier position.
        Glide.with(context).asDrawable().load(listData[position].drawableImg)
            .into(holder.itemImg)
        holder.itemImg.setOnClickListener {
            // setHomePhotoInterface must be called before any item can be tapped, since a null
            // hpInterface throws here.
            hpInterface!!.setHPPosition(position )
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    interface HomePhotoInterface{
        fun setHPPosition(position: Int)
    }

}
