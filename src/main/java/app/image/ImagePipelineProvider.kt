/*
 * Serves several unrelated roles, chosen by constructor. The int constructor stores an unknown
 * state in third. The Context constructor wires up the Fresco image pipeline and a drawee
 * controller factory. The no-argument constructor leaves all three fields null for callers to
 * fill. get works only after the Context constructor. accept needs first, second and third set to
 * a binding, a fragment and a PayRechargeItem. The three Any fields change meaning with the role,
 * so reading them under the wrong role throws a ClassCastException.
 */
package app.image

import android.content.Context
import functions.Consumer
import app.model.PayRechargeItem
import app.state.State
import com.selnenia.alfa.databinding.FragmentCreditCardPayRechargeDetailsBinding
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeDetailsFragment
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.internal.Supplier
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerFactory
import com.facebook.drawee.components.DeferredReleaser
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.core.ImagePipelineFactory

internal class ImagePipelineProvider : Supplier<Any>, Consumer<Any> {

    @JvmField
    var third: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int) {
        third = when (kind) {
            // A kind of 1 picks State.UNKNOWN, and any other value picks ImageState.UNKNOWN.
            1 -> State.UNKNOWN
            else -> ImageState.UNKNOWN
        }
    }

    constructor(context: Context) {
        val imagePipelineFactory = ImagePipelineFactory.getInstance()
        first = context
        val imagePipeline = imagePipelineFactory.imagePipeline
        second = imagePipeline
        val controllerFactory = PipelineDraweeControllerFactory()
        third = controllerFactory
        // Initializes the factory with the resources, deferred releaser, animated drawable
        // factory, UI-thread executor and bitmap memory cache. The last two options are left null.
        controllerFactory.init(
            context.resources,
            DeferredReleaser.getInstance(),
            imagePipelineFactory.getAnimatedDrawableFactory(context),
            UiThreadImmediateExecutorService.getInstance(),
            imagePipeline.bitmapMemoryCache,
            null,
            null
        )
    }

    constructor()

    override fun accept(value: Any) {
        // The payment runs only when the credit card option is checked. A null view model skips it
        // without error.
        if ((first as FragmentCreditCardPayRechargeDetailsBinding).ibCreditCard.isChecked) {
            val fragment = second as CreditCardPayRechargeDetailsFragment
            fragment.viewModel?.payRechargeUseCase(
                third as PayRechargeItem,
                fragment.currency,
                fragment.phoneNumber
            )
        }
    }

    // Creates a new controller builder backed by the shared image pipeline
    override fun get(): Any {
        val imagePipeline = second as ImagePipeline
        val context = first as Context
        val controllerFactory = third as PipelineDraweeControllerFactory
        return PipelineDraweeControllerBuilder(context, controllerFactory, imagePipeline, null, null)
    }
}
