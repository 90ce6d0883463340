/*
 * Shows frame assets from DashboardViewModel in a two-column grid and forwards cell taps. The
 * pull-to-refresh handler copies the ViewModel's current frame list into listFrame and notifies
 * the adapter. The autoRefresh call at the end of onCreateView triggers that handler for the first
 * display. Taps come back through setFramePosition, which either opens PrivateAppActivity or posts
 * the position on the default EventBus.
 */
package com.caldelix.caeditors.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.caldelix.caeditors.Bean.FrameBean
import com.caldelix.caeditors.Bean.MsgEvents
import com.caldelix.caeditors.databinding.FragmentDashboardBinding
import com.caldelix.caeditors.md.CoreViewModelFactory
import com.caldelix.caeditors.md.HttpCookPrefre
import com.caldelix.caeditors.ui.adapter.DashAdapter
import com.caldelix.caeditors.ui.lg.PrivateAppActivity
import org.greenrobot.eventbus.EventBus

class DashboardFragment : Fragment(), DashAdapter.DashInterface {
    private var _binding: FragmentDashboardBinding? = null
    /**
     * This list is handed to the adapter when the adapter is lazily created, so refreshes change
     * this same instance in place rather than reassigning it.
     */
    var listFrame: MutableList<FrameBean> = mutableListOf<FrameBean>()
    private val frameAdapter: DashAdapter by lazy { DashAdapter(requireContext(), listFrame) }
    private lateinit var dashboardViewModel: DashboardViewModel

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is scoped to this fragment, so it and its frame list outlive view
        // recreation between onCreateView calls.
        dashboardViewModel = ViewModelProvider(
            this,
            CoreViewModelFactory(requireContext())
        )[DashboardViewModel::class.java]

        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val rvFrame: RecyclerView = binding.rvFrame
        val dRefreshLayout: SmartRefreshLayout = binding.dRefreshLayout
        // Clearing before addAll replaces the contents, so repeated pulls do not duplicate rows.
        // finishRefresh then ends the refresh animation.
        dRefreshLayout.setOnRefreshListener {
            listFrame.clear()
            listFrame.addAll(dashboardViewModel.frameData.getValue()!!)
            frameAdapter.notifyDataSetChanged()
            dRefreshLayout.finishRefresh()
        }


        rvFrame.adapter = frameAdapter
        rvFrame.layoutManager = GridLayoutManager(requireContext(), 2)
        frameAdapter.setDashInterface(this)

        dRefreshLayout.autoRefresh()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setFramePosition(position: Int) {
        // When forced, PrivateAppActivity opens and the position event is not posted.
        if (HttpCookPrefre.isForced(requireContext())) {
            val intent = Intent(requireContext(), PrivateAppActivity::class.java)
            startActivity(intent)
            return
        }
        EventBus.getDefault().post(MsgEvents(1, position))
    }
}
