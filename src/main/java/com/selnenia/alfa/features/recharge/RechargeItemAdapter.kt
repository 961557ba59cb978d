package com.selnenia.alfa.features.recharge

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes

/**
 * Spinner rows of the transfer amounts, each shown by its label; the caller puts a "choose an
 * amount" row first.
 */
class RechargeItemAdapter(
    context: Context,
    @LayoutRes resource: Int,
    items: List<RechargeSummary.Item>
) : ArrayAdapter<RechargeSummary.Item>(context, resource, items)
