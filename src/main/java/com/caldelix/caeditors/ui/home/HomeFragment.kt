/*
 * Shows the asset-backed item list from HomeViewModel in a pull-to-refresh RecyclerView and turns
 * item taps into either a PrivateAppActivity launch or an EventBus post. onCreateView builds the
 * view model and binding, wires the refresh listener, attaches the adapter, then calls
 * autoRefresh. listPro starts empty and is filled only inside the refresh listener.
 */
package com.caldelix.caeditors.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldelix.caeditors.Bean.MsgEvents
import com.caldelix.caeditors.Bean.ProBean
import com.caldelix.caeditors.databinding.FragmentHomeBinding
import com.caldelix.caeditors.md.CoreViewModelFactory
import com.caldelix.caeditors.md.HttpCookPrefre
import com.caldelix.caeditors.ui.adapter.ProAdapter
import com.caldelix.caeditors.ui.lg.PrivateAppActivity
import org.greenrobot.eventbus.EventBus

class HomeFragment : Fragment(), ProAdapter.ProInterface {

    private lateinit var homeViewModel: HomeViewModel
    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        homeViewModel = ViewModelProvider(this, CoreViewModelFactory(requireContext()))[HomeViewModel::class.java]

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val proRecyclerView = binding.rvHome
        val refreshLayout = binding.refreshLayout

        refreshLayout.setOnRefreshListener {
            // Replacing the contents rather than appending keeps repeated pulls from duplicating
            // items; the !! relies on HomeViewModel having set proData's value in its init.
            listPro.clear()
            listPro.addAll(homeViewModel.proData.value!!)
            proAdapter.notifyDataSetChanged()
            refreshLayout.finishRefresh()
        }
        proRecyclerView.adapter = proAdapter
        proRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        proAdapter.setProInterface(this)
        refreshLayout.autoRefresh()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    var listPro: MutableList<ProBean> = mutableListOf()

    /**
     * Built on first access at the adapter assignment in onCreateView, when the fragment is
     * attached, so requireContext succeeds.
     */
    private val proAdapter: ProAdapter by lazy { ProAdapter(requireContext(), listPro) }

    override fun setProPosition(position: Int) {
        // When isForced is true the tap opens PrivateAppActivity and no event is posted; otherwise
        // the tapped position goes out on the default EventBus.
        if(HttpCookPrefre.isForced(requireContext())) {
            startActivity(Intent(requireContext(), PrivateAppActivity::class.java))
            return
        }
        EventBus.getDefault().post(MsgEvents(0, position))
    }
}
