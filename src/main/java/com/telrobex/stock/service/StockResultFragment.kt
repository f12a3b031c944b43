/*
 * Shows the outcome of a stock screen: how many conditions were used, the list of those
 * conditions, the list of matching stocks and an ad banner. onCurrent reloads the conditions and
 * builds stock rows from the details held in ConditionStore, which is shared state. If
 * ConditionStore has no details, onCurrent asks StockConfigCondition to load them, and
 * stocksCharacter stores them and rebuilds the count and rows. StockResultCondition sends the
 * finished rows to listCharacter, which fills the adapter and then clears the stored details.
 * onCreateView must set binding before onViewReady and the observers use it.
 */
package com.telrobex.stock.service

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import stock.banner.AdBannerItem
import com.telrobex.platform.Runtime
import com.telrobex.platform.architecture.Character
import com.telrobex.platform.architecture.ArchitectureUtil
import com.telrobex.platform.common.base.BaseFragment
import com.telrobex.platform.common.widgets.notify.ToastUtils
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerItem
import com.telrobex.stock.model.OptionalResult
import com.telrobex.stock.model.StockDetailItem
import com.telrobex.stock.service.condition.AdCondition
import com.telrobex.stock.service.condition.StockConfigCondition
import com.telrobex.stock.service.condition.StockResultCondition
import com.telrobex.stock.service.databinding.StockServiceFragmentStockResultBinding
import com.telrobex.stock.service.items.ConditionStore
import com.telrobex.stock.service.items.StockItemViewData
import com.telrobex.stock.service.model.AdBanner

/**
 * 选股结果页面
 *
 */
class StockResultFragment : BaseFragment() {

    /**
     * Set in onCreateView. The observers and lifecycle callbacks read it later, so it must be
     * assigned first.
     */
    private lateinit var binding: StockServiceFragmentStockResultBinding
    private lateinit var condition: StockResultCondition

    private lateinit var adCondition: AdCondition
    private lateinit var configCondition: StockConfigCondition

    private val conditionAdapter = RecyclerAdapter()
    private val stocksAdapter = RecyclerAdapter()

    /**
     * 自选股票的监听
     */
    private val optionalObserver = object : Character<OptionalResult>() {
        override fun onValueReceived(optionalResult: OptionalResult) {
            // This is the row the user last acted on. If it is null, the result is dropped with no
            // toast.
            val item = condition.currentStockItemView
            if (item != null) {
                (item.data as StockItemViewData).addOptional = optionalResult.isOptional
                // The adapter position is looked up at the time the result arrives, so the correct
                // row is redrawn even if the list has changed.
                val position = stocksAdapter.indexOfItem(item)
                stocksAdapter.notifyItemChanged(position)
                val tsStrRes = if (optionalResult.isOptional) R.string.long_tou_stock_add_optional else R.string.long_tou_stock_remove_optional
                ToastUtils.showToast(requireContext(), getString(tsStrRes))
            }

        }

    }

    private val listCharacter = object : Character<List<RecyclerItem<*>>>() {
        override fun onValueReceived(t: List<RecyclerItem<*>>) {
            stocksAdapter.setItems(t)
            // Clears the shared details once the rows exist. This is why a later onCurrent finds
            // them empty and loads them again.
            ConditionStore.stockDetails()?.clear()
        }
    }

    private val conditionListCharacter = object : Character<List<RecyclerItem<*>>>() {
        override fun onValueReceived(t: List<RecyclerItem<*>>) {
            conditionAdapter.setItems(t)
        }
    }

    private val stocksCharacter = object : Character<List<StockDetailItem>>() {
        override fun onErrorReceived(error: Throwable?) {
            super.onErrorReceived(error)
        }

        override fun onValueReceived(list: List<StockDetailItem>) {
            // Empties the previous contents before storing the new list.
            ConditionStore.stockDetails()?.clear()
            ConditionStore.setStockDetails(list)
            // Refreshes the count and asks for rows to be built, which comes back through
            // listCharacter.
            updateSelectedCount()
        }

    }


    private val adBannerCharacter by lazy {
        object : Character<List<AdBanner>>() {
            override fun onValueReceived(adList: List<AdBanner>) {
                // An empty result leaves the banner container as it was.
                if (adList.isEmpty()) return
                val banners = adList.map { AdBannerItem(it) }
                binding.adBanner.setDataList(banners)
                binding.adBanner.setAutoPlay(true)
                // Shown only after real data arrives. Tapping adClose hides it again until the
                // next non-empty list.
                binding.adContainer.visibility = View.VISIBLE
            }
        }
    }



    override fun onViewReady(view: View?) {
        super.onViewReady(view)


        // The three view models are fragment scoped, so all observers here share one instance of
        // each.
        condition = ArchitectureUtil.getFragmentViewModel(this, StockResultCondition::class.java)

        adCondition = ArchitectureUtil.getFragmentViewModel(this, AdCondition::class.java)
        configCondition = ArchitectureUtil.getFragmentViewModel(this, StockConfigCondition::class.java)


        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, not
        // the fragment.
        condition.stockItemsPlot.observeCharacter(viewLifecycleOwner, listCharacter)
        condition.conditionItemsPlot.observeCharacter(viewLifecycleOwner, conditionListCharacter)
        condition.addOptionalPlot.observe(viewLifecycleOwner, optionalObserver)
        condition.bindQuoteRecycler(viewLifecycleOwner, stocksAdapter)


        adCondition.adBanners().observeCharacter(viewLifecycleOwner, adBannerCharacter)
        configCondition.stockDetails().observeCharacter(viewLifecycleOwner, stocksCharacter)
        setupAdView()
        // Empties both adapters so rows from an earlier view are not shown before new data
        // arrives.
        conditionAdapter.items.clear()
        stocksAdapter.items.clear()
        binding.stockConditionRv.apply {
            // Removing the item animator means notifyItemChanged redraws a row in place without an
            // animation.
            itemAnimator = null
            adapter = conditionAdapter
        }
        binding.stocksRv.apply {
            itemAnimator = null
            adapter = stocksAdapter
        }
        binding.modifyCondition.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.label.sortVary.isEnabled = false
        binding.label.sortPrice.isEnabled = false

        // Each time the connection reports connected, the ads are requested again. This is on top
        // of the request made in setupAdView.
        Runtime.getInstance().bootstrap?.observeConnected(viewLifecycleOwner) { isConnecting ->
            if (isConnecting) {
                adCondition.loadAds(AD_BANNER_POSITION)
            }
        }

    }

    private fun setupAdView() {
        adCondition.loadAds(AD_BANNER_POSITION)
        val indicator = binding.adBanner.indicator
        // The cast requires the indicator's parent to be a FrameLayout. Any other parent throws a
        // ClassCastException.
        val lp = indicator.layoutParams as FrameLayout.LayoutParams
        lp.bottomMargin = resources.getDimensionPixelOffset(R.dimen.space_medium)
        indicator.layoutParams = lp
        binding.adClose.setOnClickListener { binding.adContainer.visibility = View.GONE }
    }


    companion object {
        const val AD_BANNER_POSITION = "WJMKH3"
    }


    override fun onCurrent() {
        super.onCurrent()
        // With three conditions the text is "选股条件 3 个", 8 chars long. buildHighlightedText colours
        // indices 4 to 5, the space and "3".
        binding.selectConditionNum.text = "选股条件 ${ConditionStore.conditions().size} 个".buildHighlightedText()
        condition.loadConditionItems()
        updateSelectedCount()

        // The details are reloaded only when the store holds an empty list. A null store skips the
        // reload.
        if (ConditionStore.stockDetails()?.isEmpty() == true) {
            configCondition.loadStockDetails()
        }
    }


    override fun onBackward() {
        super.onBackward()
        condition.onStop()
    }


    private fun updateSelectedCount() {
        // With no store, the count and rows are left untouched.
        val list = ConditionStore.stockDetails() ?: return
        val countStr = "选出个股 ${list.size} 只"
        binding.selectStockNum.text = countStr.buildHighlightedText()
        // The rows are built from the same list whose size was just shown.
        condition.createStockItemViews(list)
    }

    /**
     * Colours from start up to but not including the last two chars. For "选出个股 12 只" (9 chars)
     * that is indices 4 to 6, which is " 12". It assumes the text has a 4-char prefix and a 2-char
     * suffix.
     */
    private fun String.buildHighlightedText(start: Int = 4): SpannableString {
        val end = length - 2
        return SpannableString(this).apply {
            setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.colorPrimary)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.stock_service_fragment_stock_result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        condition.stockItemsPlot.removeObservers(viewLifecycleOwner)
        condition.conditionItemsPlot.removeObservers(viewLifecycleOwner)
        condition.addOptionalPlot.removeObservers(viewLifecycleOwner)
        adCondition.adBanners().removeObservers(viewLifecycleOwner)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StockServiceFragmentStockResultBinding.inflate(inflater, container, false)
        // rootView is set here so the base class can use it.
        rootView = binding.root
        return super.rootView
    }
}
