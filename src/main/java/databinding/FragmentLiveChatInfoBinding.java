/*
 * Holds the already built views of the live chat info layout: a NestedScrollView root, the text
 * input layout and the submit button, all set once by the constructor.
 */
package databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * fragment_livechat_info, built by chat.LiveChatInfoBindingInflater: the name field and the
 * button that starts the chat.
 */
public final class FragmentLiveChatInfoBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final TextInputLayout inputLayout;

  public final MaterialButton submitButton;

  /**
   * No lookups or null checks happen here; the fields keep whatever the builder passes.
   */
  public FragmentLiveChatInfoBinding(NestedScrollView rootView, TextInputLayout inputLayout,
      MaterialButton submitButton) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
