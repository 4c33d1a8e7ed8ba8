/*
 * Screen that lists the user's withdrawal records and the total amount applied for. initView asks
 * the view model for the first page and observes its LiveData. Each result updates the total. It
 * then either replaces the adapter's rows or appends them, depending on the page. While rows are
 * bound, the adapter asks for the next page near the end of the list. Paging stops through the
 * view model's hasNextPage flag, which is shared between the two.
 */
package com.net.petbetu.ui.activity

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.R
import com.net.common.base.MBBaseActivity
import com.net.common.databinding.ActivityTixianListBinding
import com.net.common.databinding.ItemTixianBinding
import com.net.common.ext.coinFormat
import com.net.petbetu.bean.TxRecodeItemBean
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.setSingleClick

class TiXianListActivity : MBBaseActivity<ActivityTixianListBinding, TiXianViewModel>() {

    private val mTiXianItemAdapter: TiXianItemAdapter by lazy {
        TiXianItemAdapter()
    }

    override fun getPageName(): String {
        return "提现记录"
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tixian_list
    }

    override fun initView() {
        super.initView()

        viewModel.getList()
        // A null applyTotalAmount still shows the "元" suffix, with an empty amount before it.
        viewModel.mTxRecodeApiBean.observe(this) { it ->
            binding.tvTotal.text = (it.applyTotalAmount?.coinFormat() ?: "") + "元"
            it.applyDataList?.let {
                // A first page replaces all rows, so a refresh from getList drops old data. A
                // later page is appended only if it holds items.
                if (it.isFirstPage) {
                    mTiXianItemAdapter.setList(it.list)
                } else {
                    it.list?.let {
                        if (it.isNotEmpty())
                            mTiXianItemAdapter.addData(it)
                    }

                }
            }
        }

        binding.rcv.adapter = mTiXianItemAdapter


        binding.ivBack.setSingleClick {
            finish()
        }

    }


    /**
     * Inner so that convert can reach viewModel and the outer adapter's data size.
     */
    inner class TiXianItemAdapter :
        XThemeBaseAdapter<TxRecodeItemBean, ItemTixianBinding>(R.layout.item_tixian) {
        override fun convert(
            holder: BaseDataBindingHolder<ItemTixianBinding>,
            item: TxRecodeItemBean
        ) {
            holder.dataBinding?.apply {

                tvNum.text = item.withdrawalAmount
                tvTime.text = item.withdrawalTime
                // Codes 10, 20, 30 and 40 map to pending, in progress, succeeded and failed; any
                // other code shows "???".
                tvSta.text = when (item.withdrawalStatus) {
                    10 -> "待提现"
                    20 -> "提现中"
                    30 -> "提现成功"
                    40 -> "提现失败"
                    else -> "???"
                }

            }

            // Load the next page when scrolling near the end of the list
            if (mTiXianItemAdapter.data.size > 10 && viewModel.hasNextPage) {
                // With 30 rows, binding positions 21 to 29 qualify. Repeat triggers are harmless
                // because getNextPage clears hasNextPage before it sends its request.
                if (holder.adapterPosition > mTiXianItemAdapter.data.size - 10) {
                    viewModel.getNextPage()
                }
            }
        }

    }

}
