/*
 * Builds the AccountBinding for the dashboard layout: it inflates the layout, optionally adds it
 * to the parent, then looks up every required child in a fixed order and returns the binding only
 * if all are found. Views of the account header are searched inside dbSubInfo and wrapped in an
 * AccountHeaderBinding, which becomes one argument of AccountBinding. The first missing view stops
 * the walk and throws a NullPointerException naming it. As a Function3 object it can be passed as
 * a plain function value, as MyDashboardFragment does with inflateBinding.
 */
package app.dashboard

import com.selnenia.alfa.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.AccountBinding
import app.binding.AccountHeaderBinding
import com.selnenia.alfa.ui.widget.ProgressView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton

/**
 * A stateless singleton, so one instance can serve every inflation.
 */
object MyDashboardBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, AccountBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        boolean: Boolean
    ): AccountBinding {
        // The layout is always inflated with attachToRoot false and attached by hand below, so the
        // returned view is the layout root rather than the parent.
        val view = inflater.inflate(R.layout.my_dashboard_fragment, viewGroup, false)
        if (boolean) {
            // When boolean is true, viewGroup must be non-null, otherwise the !! throws a
            // NullPointerException before any lookup.
            viewGroup!!.addView(view)
        }
        // i is set to each id just before its lookup, so after a failed lookup it holds the
        // missing view's id; for example, if dbExpDate is absent, i stays R.id.dbExpDate and the
        // message ends with id/dbExpDate.
        var i = R.id.btnRedeemVoucher
        val btnRedeemVoucher = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnRedeemVoucher)
        if (btnRedeemVoucher != null) {
            i = R.id.dbBalanceTxt
            val dbBalanceTxt = ViewBindings.findChildViewById<TextView>(view, R.id.dbBalanceTxt)
            if (dbBalanceTxt != null) {
                i = R.id.dbDoneDate
                val dbDoneDate = ViewBindings.findChildViewById<TextView>(view, R.id.dbDoneDate)
                if (dbDoneDate != null) {
                    i = R.id.dbExpDate
                    val dbExpDate = ViewBindings.findChildViewById<TextView>(view, R.id.dbExpDate)
                    if (dbExpDate != null) {
                        i = R.id.dbSubInfo
                        // dbSubInfo is only needed as a container here, so it is looked up as a
                        // plain View; its four children below are searched within it, not within
                        // the whole layout.
                        val dbSubInfo = ViewBindings.findChildViewById<View>(view, R.id.dbSubInfo)
                        if (dbSubInfo != null) {
                            i = R.id.db_MainEmailTxt
                            val dbMainEmailTxt = ViewBindings.findChildViewById<TextView>(dbSubInfo, R.id.db_MainEmailTxt)
                            if (dbMainEmailTxt != null) {
                                // The cast happens only after the email view is found; a dbSubInfo
                                // that isn't a ConstraintLayout fails with ClassCastException, and
                                // the cast view becomes the header binding's root.
                                val dbSubInfo2 = dbSubInfo as ConstraintLayout
                                i = R.id.db_MainImage
                                val dbMainImage = ViewBindings.findChildViewById<SimpleDraweeView>(dbSubInfo, R.id.db_MainImage)
                                if (dbMainImage != null) {
                                    i = R.id.db_MainNameTxt
                                    val dbMainNameTxt = ViewBindings.findChildViewById<TextView>(dbSubInfo, R.id.db_MainNameTxt)
                                    if (dbMainNameTxt != null) {
                                        i = R.id.db_toolbar
                                        // The toolbar has to exist for inflation to succeed,
                                        // although the header binding is built from the root,
                                        // email, image and name views only.
                                        val dbToolbar = ViewBindings.findChildViewById<Toolbar>(dbSubInfo, R.id.db_toolbar)
                                        if (dbToolbar != null) {
                                            val accountHeaderBinding = AccountHeaderBinding(dbSubInfo2, dbMainEmailTxt, dbMainImage, dbMainNameTxt)
                                            i = R.id.dbUsageAmount
                                            val dbUsageAmount = ViewBindings.findChildViewById<TextView>(view, R.id.dbUsageAmount)
                                            if (dbUsageAmount != null) {
                                                i = R.id.dbVL1
                                                // Like the toolbar, both guidelines must be present
                                                // for inflation to succeed, yet neither is passed to
                                                // AccountBinding.
                                                val dbVL1 = ViewBindings.findChildViewById<Guideline>(view, R.id.dbVL1)
                                                if (dbVL1 != null) {
                                                    i = R.id.dbVL2
                                                    val dbVL2 = ViewBindings.findChildViewById<Guideline>(view, R.id.dbVL2)
                                                    if (dbVL2 != null) {
                                                        i = R.id.dashboard_view_usage_details_button
                                                        val viewUsageDetailsButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.dashboard_view_usage_details_button)
                                                        if (viewUsageDetailsButton != null) {
                                                            i = R.id.dbViewUsageHistoryButton
                                                            val viewUsageHistoryButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.dbViewUsageHistoryButton)
                                                            if (viewUsageHistoryButton != null) {
                                                                i = R.id.linesList
                                                                // Despite its name, linesList is looked up as a
                                                                // TextView.
                                                                val linesList = ViewBindings.findChildViewById<TextView>(view, R.id.linesList)
                                                                if (linesList != null) {
                                                                    i = R.id.linesListLayout
                                                                    val linesListLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.linesListLayout)
                                                                    if (linesListLayout != null) {
                                                                        i = R.id.progressView2
                                                                        val progressView2 = ViewBindings.findChildViewById<ProgressView>(view, R.id.progressView2)
                                                                        if (progressView2 != null) {
                                                                            i = R.id.serviceList
                                                                            val serviceList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.serviceList)
                                                                            if (serviceList != null) {
                                                                                // AccountBinding takes its thirteen arguments by
                                                                                // position, and several neighbours share a type, so
                                                                                // swapping two TextViews or MaterialButtons still
                                                                                // compiles but binds the wrong views; the root must
                                                                                // be a LinearLayout or the cast throws.
                                                                                return AccountBinding(view as LinearLayout, btnRedeemVoucher, dbBalanceTxt, dbDoneDate, dbExpDate, accountHeaderBinding, dbUsageAmount, viewUsageDetailsButton, viewUsageHistoryButton, linesList, linesListLayout, progressView2, serviceList)
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into a package:id/name
        // string for the message.
        val resourceName = view.resources.getResourceName(i)
        // Throwing instead of returning null lets callers treat the binding and all its views as
        // non-null.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
