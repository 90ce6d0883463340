/*
 * Shows one image whose path arrives as the photoPath extra and lets the user share it. onCreate
 * wires the close and share clicks first, then loads the path with Glide. Sharing resolves the
 * path to a MediaStore content Uri and sends it through a chooser. A share click with no Uri found
 * does nothing.
 */
package com.caldelix.caeditors.ui

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.caldelix.caeditors.R
import com.caldelix.caeditors.databinding.ActivityPhotoDetailBinding
import java.io.File

class PhotoDetailActivity : AppCompatActivity() {

    private lateinit var binding:ActivityPhotoDetailBinding
    /**
     * Set in initData from the intent extra; it stays null when the extra is missing.
     */
    private var photoPath:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        initData()
    }

    private fun initView(){

        binding.imgDetail.setOnClickListener {
            finish()
        }
        binding.imgDetailShow.setOnClickListener {
            val uri = getSdkUri() ?: return@setOnClickListener
            shareOtherApp(uri)
        }
    }

    private fun initData(){
        photoPath = intent.getStringExtra("photoPath")

        Glide.with(this@PhotoDetailActivity)
            .asDrawable()
            .load(photoPath)
            .into(binding.deCenterImg)

    }

    private fun shareOtherApp(uri: Uri){

        // ACTION_SEND_MULTIPLE with a one-item list: for this action EXTRA_STREAM has to be an
        // ArrayList of Uri.
        val list = ArrayList<Uri>()
        list.add(uri)
        val intent = Intent()
        intent.type="image/*"
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,list)
        startActivity(Intent.createChooser(intent,getString(R.string.share)))

    }

    fun getSdkUri(): Uri? {

        val file = File(photoPath)
        val absolutePath = file.absolutePath
        val cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),"${MediaStore.Images.Media.DATA}=? ", arrayOf(absolutePath),null)
        var uri:Uri?=null
        if (cursor!=null && cursor.moveToFirst()){
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri= Uri.parse("content://media/external/images/media")
            uri = Uri.withAppendedPath(baseUri,id.toString())
        }else{
            if (file.exists()){
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DATA,absolutePath)
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values)
            }
        }
        cursor?.close()

        return uri
    }

}
