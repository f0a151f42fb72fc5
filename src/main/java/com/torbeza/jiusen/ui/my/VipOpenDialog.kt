/*
 * A dialog that sits at the bottom of the screen and lets the user pick one pay rule from a
 * three-column grid, then opens PayActivity with that rule's id. initData and initView both read
 * the inflated view, so they run from onFragmentCreated in that order. The adapter's item-click
 * callback is the only place that changes ruleId and the pay_info summary. Pressing the vip_open
 * button hands ruleId to PayActivity and finishes the host activity.
 */
package com.torbeza.jiusen.ui.my

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.R
import com.torbeza.jiusen.adapter.PayRuleAdapter
import com.torbeza.jiusen.base.BaseDialogFragment
import com.torbeza.jiusen.bean.PayRule

class VipOpenDialog : BaseDialogFragment() {
    lateinit var adapter: PayRuleAdapter
    /**
     * Id of the chosen pay rule. It stays 0 until the adapter reports an item click.
     */
    var ruleId = 0

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Clears the window background and padding, turns off dimming, pins the window to the
        // bottom and stretches it to full width with content height.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams = attributes
            lp.dimAmount = 0f
            lp.gravity = Gravity.BOTTOM
            attributes = lp
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_vip_open, container)
        return view
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun initData() {
        arguments?.apply {
            // getInt gives 0 when the key is absent, so only an explicit 1 shows the renew label.
            // With no arguments at all, neither text is set and the layout's own text stays.
            if (getInt("isrenew") == 1) {
                requireView().findViewById<TextView>(R.id.vip_open).setText(R.string.vip_to_open_renew)
            } else {
                requireView().findViewById<TextView>(R.id.vip_open).setText(R.string.vip_to_open)
            }
        }
    }

    private fun initView() {
        val layoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.vip_recyclerview_rule).layoutManager =
            layoutManager
        adapter =
            PayRuleAdapter(
                requireContext(),
                MyApplication.instance.getPayRuleList()
            )
        adapter.setActionListener(object : PayRuleAdapter.ActionListener {
            override fun onItemClick(payRule: PayRule) {
                // Each click overwrites the previous choice, so the last tapped rule is the one
                // sent to PayActivity.
                ruleId = payRule.id
                requireView().findViewById<TextView>(R.id.pay_info).text = getString(R.string.vip_payrule_info_format,payRule.money,payRule.month)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.vip_recyclerview_rule).adapter = adapter
        // Called after the listener is attached, so if the adapter reports this preselection
        // through onItemClick, ruleId and pay_info follow the first rule.
        adapter.SetSelect(0)
        requireView().findViewById<TextView>(R.id.vip_open).let {
            it.setOnClickListener {
                val intent = Intent(requireContext(), PayActivity::class.java)
                intent.putExtra("ruleId",ruleId)
                startActivity(intent)
                // Finishes the activity that hosts the dialog, not just the dialog, so going back
                // from PayActivity skips this screen.
                requireActivity().finish()
            }
        }

    }

}
