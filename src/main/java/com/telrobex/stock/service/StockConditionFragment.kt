/*
 * Shows the screener's condition groups in a list, keeps two counters in step with ConditionStore
 * and opens the result route once the choices are complete. The view model StockConfigCondition
 * loads the groups, and each answer goes to groupsCharacter. It marks newly seen required groups
 * as unmet in the store, then refreshes the adapter and the counters. ConditionStore is shared
 * with the group rows and the result page. Its change hook is set in onViewReady and cleared in
 * onDestroyView, so it runs only while the binding exists.
 */
package com.telrobex.stock.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.telrobex.platform.architecture.ArchitectureUtil
import com.telrobex.platform.architecture.Character
import com.telrobex.platform.common.base.BaseFragment
import com.telrobex.platform.common.widgets.notify.ToastUtils
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.stock.service.condition.StockConfigCondition
import com.telrobex.stock.service.databinding.StockServiceFragmentStockConditionBinding
import com.telrobex.stock.service.items.ConditionStore
import com.telrobex.stock.service.items.StockConditionGroupItem

/**
 * 条件选股: the screener's groups of conditions; the chosen ones are kept in ConditionStore and
 * the result page (/stock_result) shows the stocks that meet them.
 */
class StockConditionFragment : BaseFragment() {

    private lateinit var binding: StockServiceFragmentStockConditionBinding
    private lateinit var condition: StockConfigCondition

    private val groupsAdapter = RecyclerAdapter()

    private val groupsCharacter = object : Character<List<StockConditionGroupItem>>() {
        override fun onValueReceived(groups: List<StockConditionGroupItem>) {
            // A required group starts unmet; a group already known keeps its state.
            groups.forEach {
                // Groups are keyed by name, so groups with the same name, unnamed ones included,
                // share one state.
                val name = it.data.name ?: ""
                // The containsGroup check keeps a stored state when the groups arrive again, for
                // example on a reload, instead of marking the group unmet anew.
                if (it.data.required == true && !ConditionStore.containsGroup(name)) {
                    ConditionStore.setGroupState(name, true)
                }
            }
            groupsAdapter.setItems(groups)
            updateCounts()
        }
    }

    override fun getLayoutId(): Int = R.layout.stock_service_fragment_stock_condition

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StockServiceFragmentStockConditionBinding.inflate(inflater, container, false)
        rootView = binding.root
        return rootView
    }

    override fun onViewReady(view: View?) {
        super.onViewReady(view)
        condition = ArchitectureUtil.getFragmentViewModel(this, StockConfigCondition::class.java)
        binding.stockFilterRv.itemAnimator = null
        binding.stockFilterRv.adapter = groupsAdapter
        binding.smartRefreshLayout.bind(viewLifecycleOwner, condition.conditionGroups())
        condition.conditionGroups().observeCharacter(viewLifecycleOwner, groupsCharacter)
        // The hook reaches back into binding, which is why onDestroyView removes it.
        ConditionStore.onConditionChanged = { updateCounts() }
        binding.conditionResultView.setOnClickListener { showResult() }
        // The load starts only after both observers are registered, so its answer already has
        // somewhere to go.
        condition.loadConditionGroups()
    }

    private fun updateCounts() {
        // Counts every chosen condition across all groups, while unmetGroupCount counts only the
        // required groups that still have no choice.
        binding.conditionNumView.text = "已选条件 ${ConditionStore.conditions().size} 个"
        val unmet = ConditionStore.unmetGroupCount()
        // Example: three required groups with two chosen gives unmet 1 and the reminder text; with
        // all chosen, unmet is 0 and the line is emptied.
        binding.requireNumView.text = if (unmet > 0) "还有 $unmet 项必选条件未选" else ""
    }

    /**
     * Opens the result page once every required group has a choice; the empty stock list in the
     * store makes that page query the stocks itself.
     */
    private fun showResult() {
        when {
            // The empty check comes first, so with nothing chosen this toast shows even when
            // required groups are also unmet.
            ConditionStore.conditions().isEmpty() -> ToastUtils.showToast(requireContext(), "请选择选股条件")
            ConditionStore.unmetGroupCount() > 0 -> ToastUtils.showToast(requireContext(), "请选择必选条件")
            else -> {
                ConditionStore.setStockDetails(emptyList())
                DefaultUriRequest(requireContext(), "/stock_result").start()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The store outlives the fragment, and without this it would keep calling updateCounts on
        // a destroyed binding.
        ConditionStore.onConditionChanged = null
    }
}
