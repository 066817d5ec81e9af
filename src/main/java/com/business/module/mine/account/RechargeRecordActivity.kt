/*
 * Shows a paged list of recharge records with pull-to-refresh and load-more, and opens a detail
 * screen when a record is tapped. The refresh listener sets the shared page counter and calls
 * fetchData, which asks the view model for that page. The rechargeList flow, collected in
 * initData, then replaces or extends the adapter contents depending on the same counter. The
 * collector uses commonLayout, which initView assigns, so initView must run before the first
 * result is handled.
 */
package com.business.module.mine.account

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.viewmodel.AccountViewModel
import app.databinding.ActivityRechargeRecordBinding
import app.playback.widget.ErrorPageCallback
import adapter.RechargeListAdapter
import com.business.base.BaseMvvmActivity
import com.business.network.bean.RechargeListBean
import com.business.widget.CommonLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RechargeRecordActivity : BaseMvvmActivity<ActivityRechargeRecordBinding>() {

    private val viewModel : AccountViewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }
    private lateinit var commonLayout: CommonLayout

    /**
     * One-based page counter: refresh resets it to 1, load-more increments it, and the collector
     * reads it to choose between replacing and appending.
     */
    private var page = 1
    private val pageSize = 10

    private val adapter = RechargeListAdapter(0)

    private val refreshListener = object : OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // The page is advanced before the request, so when the result arrives the collector
            // sees the page that was asked for.
            page++
            fetchData()
        }

        override fun onRefresh(refreshLayout: RefreshLayout) {
            page = 1
            fetchData()
        }
    }

    //请求当前页数据
    fun fetchData() {
        viewModel.getRechargeList(page, pageSize)
    }

    override fun inflateBinding(): ActivityRechargeRecordBinding {
        return ActivityRechargeRecordBinding.inflate(layoutInflater)
    }

    override fun initData() {
        lifecycleScope.launch {
            launch {
                viewModel.rechargeList.collect { result ->
                    val newList: MutableList<RechargeListBean> = mutableListOf()

                    // Page 1 means a first load or a refresh, so the new items replace the list;
                    // later pages start from the items already shown and add the result after
                    // them.
                    if(page == 1){
                        binding.refreshLayout.finishRefresh()
                    }else if(page>1){
                        //上拉加载
                        newList.addAll(adapter.items)
                    }
                    // A page shorter than pageSize marks the end: with pageSize 10, a page of 7
                    // disables further load-more, while a full page of 10 keeps it on.
                    if(result.size<pageSize){
                        //数据已拉取完，无更多数据
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }else{
                        binding.refreshLayout.finishLoadMore()
                    }
                    newList.addAll(result)
                    adapter.submitList(newList)

                    //如果数据为空，显示空白页
                    if(adapter.items.isEmpty()){
                        commonLayout.showNoDataWithAction("暂无充值记录", showTitle = true, title = "充值记录")
                    }else{
                        commonLayout.showContent()
                    }
                }
            }
        }
        //请求接口
        fetchData()
    }

    override fun initView() {
        binding.titleBarView.titleText.text = "充值记录"
        binding.titleBarView.imageBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(refreshListener)
        binding.rechargeList.layoutManager = LinearLayoutManager(this)
        binding.rechargeList.adapter = adapter

        //页面默认显示加载页
        commonLayout = CommonLayout.wrap(binding.root, object : ErrorPageCallback {
            override fun toConnectNet() {
                // Retrying from the network error page re-requests whatever page the counter
                // currently holds.
                fetchData()
            }

            override fun toLogin() {

            }

            override fun toRetry() {

            }

            override fun customAction() {

            }
        })
        commonLayout.showLoading(showTitle = true, title = "充值记录")
        // The wrapper around the binding root becomes the content view, so the loading, empty and
        // content states all swap inside it.
        setContentView(commonLayout)


        //item的点击，跳转到详情页面
        adapter.itemClickListener = object : RechargeListAdapter.RechargeItemClickListener{
            override fun onItemClick(position: Int) {
                // The position indexes the adapter's current items, and the whole bean is passed
                // to the detail screen under the rechargeRecord key.
                val listBean = adapter.items[position]
                val intent = Intent(this@RechargeRecordActivity, RechargeRecordDetailActivity::class.java)
                //传递充值信息
                intent.putExtra("rechargeRecord", listBean)
                startActivity(intent)
            }
        }

    }



    companion object{
        const val DEFAULT_FLAG = 0
    }
}
