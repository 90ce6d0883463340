/*
 * Displays the image passed in through the photoPath extra next to a centre background chosen from
 * asset images, and lets the user switch backgrounds from a horizontal thumbnail strip. onCreate
 * reads the extras, then initView binds the views and adapter, and initModel copies the view
 * model's two asset lists and shows the background at posInt. Thumbnail taps come back through
 * setHPPosition. The share button renders flCenter to a bitmap, writes it to internal storage and
 * hands the file path to PhotoDetailActivity.
 */
package com.caldelix.caeditors.ui.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.caldelix.caeditors.Bean.ProBean
import com.caldelix.caeditors.databinding.ActivityHomePhotoBinding
import com.caldelix.caeditors.md.CoreViewModelFactory
import com.caldelix.caeditors.ui.PhotoDetailActivity
import com.caldelix.caeditors.ui.adapter.HomePhotoAdapter
import java.io.File
import java.io.FileOutputStream

class HomePhotoActivity : AppCompatActivity(), HomePhotoAdapter.HomePhotoInterface {

    private lateinit var homePhotoViewModel: HomePhotoViewModel
    private lateinit var binding: ActivityHomePhotoBinding
    private var photoPath: String? = null
    private var posInt = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homePhotoViewModel = ViewModelProvider(this, CoreViewModelFactory(this))[HomePhotoViewModel::class.java]
        binding = ActivityHomePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        photoPath = intent.getStringExtra("photoPath")
        // posInt defaults to 0, so proBgList must hold at least one entry when initModel indexes
        // it.
        posInt = intent.getIntExtra("posInt", 0)
        initView()
        initModel()


    }

    private fun initView() {
        Glide.with(this)
            .asDrawable()
            .load(photoPath)
            .into(binding.imgZoom)

        binding.hmRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        binding.hmRv.adapter = hmAdapter
        hmAdapter.setHomePhotoInterface(this)

        binding.imgFh.setOnClickListener { finish()}
        binding.imgSh.setOnClickListener {
            savePhoto(copyImg(binding.flCenter))
        }
    }

    private fun initModel() {
        proBgList.addAll(homePhotoViewModel.proPhotoData.value!!)
        proSmallList.addAll(homePhotoViewModel.proPhotoSmallData.value!!)

        Glide.with(this)
            .asDrawable()
            .load(proBgList[posInt].drawableImg)
            .into(binding.imgCenter)
    }

    var proBgList: MutableList<ProBean> = mutableListOf()
    var proSmallList: MutableList<ProBean> = mutableListOf()


    private val hmAdapter: HomePhotoAdapter by lazy { HomePhotoAdapter(this, proSmallList) }


    /**
     * The thumbnail position is used directly as an index into proBgList, so the i-th small image
     * selects the i-th background; position must be below proBgList.size.
     */
    override fun setHPPosition(position: Int) {
        Glide.with(this)
            .asDrawable()
            .load(proBgList[position].drawableImg)
            .into(binding.imgCenter)
    }

    private fun copyImg(view: View): Bitmap {
        //获取每个view的宽度和高度
        val width = view.measuredWidth
        // Measured size is used, so the view must already be laid out; a 1080 by 1080 view needs
        // 1080 × 1080 × 4 = 4,665,600 bytes in ARGB_8888.
        val height = view.measuredHeight
        val viewBitmap: Bitmap = Bitmap.createBitmap(
            width, height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(viewBitmap)
        view.draw(canvas)
        canvas.save()
        return viewBitmap
    }

    private fun savePhoto(image: Bitmap) {
        try {
            // The name is the current time in milliseconds plus .jpg inside the app's private
            // files directory. use closes the stream after compress at quality 100. On an
            // Exception the stack trace is printed and the activity stays open; an
            // OutOfMemoryError is caught with no output.
            val file = File(filesDir.path + File.separator + System.currentTimeMillis().toString() + ".jpg")
            FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            val intent = Intent(this, PhotoDetailActivity::class.java)
            intent.putExtra("photoPath", file.absolutePath)
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
        }
    }

}
