/*
 * Holds the dashboard screen's views so the code that fills them can reach each one directly.
 * Thirteen views arrive through the constructor already resolved by the caller. The other ten are
 * searched for inside the root with findViewById while the constructor runs, and each search
 * happens only once. getRoot returns the LinearLayout passed as the first argument.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenia.alfa.R;
import com.selnenia.alfa.ui.widget.ProgressView;

/**
 * The dashboard screen (my_dashboard_fragment): balance, dates and usage, the account header, the
 * action buttons and the service list. It is built by MyDashboardBindingInflater.
 */
public final class AccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRedeemVoucher;

  @NonNull
  public final TextView dbBalanceTxt;

  @NonNull
  public final TextView dbDoneDate;

  @NonNull
  public final TextView dbExpDate;

  @NonNull
  public final AccountHeaderBinding dbSubInfo;

  @NonNull
  public final TextView dbUsageAmount;

  @NonNull
  public final MaterialButton dashboardViewUsageDetailsButton;

  @NonNull
  public final MaterialButton dbViewUsageHistoryButton;

  @NonNull
  public final TextView linesList;

  @NonNull
  public final ConstraintLayout linesListLayout;

  @NonNull
  public final ProgressView progressView2;

  @NonNull
  public final RecyclerView serviceList;

  /** The plan card, looked up in the root: MultiActionLambda fills it when the services arrive. */
  public final ConstraintLayout constraintLayout;

  public final View verifiedView;

  public final View unverifiedView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ProgressView progressView;

  public final NameRowBinding nameRow;

  public final TextView headerLabel;

  public final TextView descriptionLabel;

  public final View postpaidInfo;

  /**
   * The constructor stores the thirteen annotated views exactly as given. It then searches
   * rootView for the rest, so rootView must already hold its inflated children when the
   * constructor is called.
   */
  public AccountBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRedeemVoucher,
      @NonNull TextView dbBalanceTxt, @NonNull TextView dbDoneDate, @NonNull TextView dbExpDate,
      @NonNull AccountHeaderBinding dbSubInfo, @NonNull TextView dbUsageAmount,
      @NonNull MaterialButton dashboardViewUsageDetailsButton,
      @NonNull MaterialButton dbViewUsageHistoryButton, @NonNull TextView linesList,
      @NonNull ConstraintLayout linesListLayout, @NonNull ProgressView progressView2,
      @NonNull RecyclerView serviceList) {
    this.rootView = rootView;
    this.btnRedeemVoucher = btnRedeemVoucher;
    this.dbBalanceTxt = dbBalanceTxt;
    this.dbDoneDate = dbDoneDate;
    this.dbExpDate = dbExpDate;
    this.dbSubInfo = dbSubInfo;
    this.dbUsageAmount = dbUsageAmount;
    this.dashboardViewUsageDetailsButton = dashboardViewUsageDetailsButton;
    this.dbViewUsageHistoryButton = dbViewUsageHistoryButton;
    this.linesList = linesList;
    this.linesListLayout = linesListLayout;
    this.progressView2 = progressView2;
    this.serviceList = serviceList;
    // The lookups run once, after every stored field is set. A view added to rootView after
    // construction is never picked up by these fields.
    this.constraintLayout = rootView.findViewById(R.id.constraintLayout);
    this.verifiedView = rootView.findViewById(R.id.verifiedView);
    this.unverifiedView = rootView.findViewById(R.id.unverifiedView);
    this.titleView = rootView.findViewById(R.id.titleView);
    this.subtitleView = rootView.findViewById(R.id.subtitleView);
    this.progressView = rootView.findViewById(R.id.progressView);
    // Unlike the other looked-up fields, nameRow does not store the raw View. The found view is
    // passed to NameRowBinding.bind, and the field holds the binding that call returns.
    this.nameRow = NameRowBinding.bind(rootView.findViewById(R.id.nameRow));
    this.headerLabel = rootView.findViewById(R.id.headerLabel);
    this.descriptionLabel = rootView.findViewById(R.id.descriptionLabel);
    this.postpaidInfo = rootView.findViewById(R.id.postpaidInfo);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
