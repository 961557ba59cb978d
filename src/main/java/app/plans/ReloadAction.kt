/*
 * A function object that, when invoked, reloads the view model with the stored bundle id and
 * title.
 */
package app.plans

class ReloadAction(private val viewModel: PlanMigrationDetailsViewModel,
                   private val bundleId: Long,
                   private val title: String?)
  : () -> Unit {
  override fun invoke() = viewModel.load(bundleId, title)
}
