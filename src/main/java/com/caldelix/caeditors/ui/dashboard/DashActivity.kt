/*
 * Shows the photo whose path arrives in the intent, with a second image from proBgList in
 * imgCenterDo that the user can swap by tapping the horizontal strip. onCreate reads the extras,
 * then initView wires the views and the adapter, and then initModel fills both ProBean lists from
 * DashViewModel and shows the starting image. The save button renders flCenter to a bitmap, writes
 * it as a JPEG to internal storage and opens PhotoDetailActivity with the file path.
 */
package com.caldelix.caeditors.ui.dashboard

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
import com.caldelix.caeditors.databinding.ActivityDashBinding
import com.caldelix.caeditors.md.CoreViewModelFactory
import com.caldelix.caeditors.ui.BaseDialog
import com.caldelix.caeditors.ui.PhotoDetailActivity
import com.caldelix.caeditors.ui.adapter.HomePhotoAdapter
import java.io.File
import java.io.FileOutputStream

class DashActivity : AppCompatActivity(),
    HomePhotoAdapter.HomePhotoInterface {

    private lateinit var dashViewModel: DashViewModel
    private lateinit var binding: ActivityDashBinding
    private var photoPath: String? = null
    /**
     * This is the start index into proBgList, taken from the doInt extra with a default of 0. It
     * must lie within proBgList, or initModel throws.
     */
    private var posInt: Int = 0
    var baseDialog: BaseDialog? = null
    /**
     * proBgList and proSmallList are read as parallel lists: tapping index i in the strip, which
     * shows proSmallList, displays proBgList[i].
     */
    var proBgList: MutableList<ProBean> = ArrayList()
    var proSmallList: MutableList<ProBean> = ArrayList()


    private val hmAdapter: HomePhotoAdapter by lazy {
        HomePhotoAdapter(this, proSmallList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dashViewModel =
            ViewModelProvider(this, CoreViewModelFactory(this)).get(DashViewModel::class.java)
        binding = ActivityDashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        photoPath = intent.getStringExtra("doPath")
        posInt = intent.getIntExtra("doInt", 0)
        initView()
        initModel()

    }

    private fun initView() {
        Glide.with(this).asDrawable().load(photoPath).into(binding.imgZoomDo)
        binding.doRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // hmAdapter holds proSmallList itself, so items added in initModel appear at the first
        // layout without a notify call.
        binding.doRv.adapter = hmAdapter
        hmAdapter.setHomePhotoInterface(this)

        binding.imgDa.setOnClickListener {
            finish()
        }

        binding.imgDaDo.setOnClickListener {
            savePhoto(copyImg(binding.flCenter))
        }

    }

    private fun initModel() {
        // Both LiveData values must be non-null when this runs, or the !! throws.
        proBgList.addAll(dashViewModel.proPhotoData.value!!)
        proSmallList.addAll(dashViewModel.proPhotoSmallData.value!!)

        Glide.with(this).asDrawable().load(proBgList[posInt].drawableImg)
            .into(binding.imgCenterDo)

    }

    override fun setHPPosition(position: Int) {

        Glide.with(this).asDrawable().load(proBgList[position].drawableImg)
            .into(binding.imgCenterDo)

    }

    private fun copyImg(view: View): Bitmap {

        // The bitmap takes the view's measured size. For example, a 1080x1080 view gives a
        // 1080x1080 ARGB_8888 bitmap of about 4.7 MB, and view.draw then paints the view's current
        // content and children into it.
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight, Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        view.draw(canvas)
        canvas.save()
        return bitmap
    }

    private fun savePhoto(image: Bitmap) {
        try {

            // The millisecond timestamp gives each save its own name inside the app's private
            // files directory.
            val imgFile = File(filesDir.path + "/" + System.currentTimeMillis() + ".jpg")

            FileOutputStream(imgFile).use { image.compress(Bitmap.CompressFormat.JPEG, 100, it) }

            val intent = Intent(this, PhotoDetailActivity::class.java)

            intent.putExtra("photoPath", imgFile.absolutePath)

            startActivity(intent)

            // finish runs only after the file is written and the next screen is started. Any
            // Exception before that point just prints its stack trace and leaves this screen open.
            finish()

        } catch (e: Exception) {

            e.printStackTrace()
        } catch (e: OutOfMemoryError) {

        }
    }

}
