package support;

import androidx.viewbinding.ViewBinding;
import app.callbacks.SubmitSuggestionsHiltFragment;
import app.features.observe.AppViewModel;
import app.state.Resource;
import app.state.ResourceStatus;
import kotlin.Pair;

/**
 * The suggestion screen's base: SubmitSuggestionsHiltFragment injects it on its first attach and gives its ViewModels
 * the component's factory; this adds the loading and message handling the screen calls.
 */
public abstract class BaseVmFragment<VB extends ViewBinding, V extends AppViewModel> extends SubmitSuggestionsHiltFragment<VB, V> {

    /** Shows the loading layout while the resource is loading and hides it otherwise. */
    protected void handleLoading(Object loading) {
        if (loading instanceof Resource && ((Resource<?>) loading).getState() == ResourceStatus.LOADING
                && getLoadingLayout() != null) {
            getLoadingLayout().showLoading();
        } else {
            hideLoading();
        }
    }

    /** Shows a message event in a dialog: a pair's second text (else its first), or the resource's message. */
    protected void handleMessage(Object message) {
        Object value = message instanceof Resource ? ((Resource<?>) message).getData() : message;
        String text = message instanceof Resource ? ((Resource<?>) message).getMessage() : null;
        if (value instanceof Pair) {
            Object second = ((Pair<?, ?>) value).getSecond();
            text = String.valueOf(second != null ? second : ((Pair<?, ?>) value).getFirst());
        } else if (value instanceof String) {
            text = (String) value;
        }
        if (text != null) showErrorDialog(text);
    }

    /** A request ended: nothing is loading any more. */
    protected void resetCache() {
        hideLoading();
    }
}
