/*
 * Wraps a LinearLayout holding a ProgressBar and a WebViewsHolder, with the layout as b()'s
 * result. inflate attaches the new view on request and finds both children through
 * ViewBindings.findChildViewById. Only then does it construct the binding. The constructor itself
 * takes its arguments unchecked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.selnenia.alfa.R;
import com.selnenia.alfa.ui.widget.WebViewsHolder;

/**
 * Same views as LinearProgressWebHolderBinding; the constructor takes the progress bar before the
 * web view holder.
 */
public final class LinearProgressWebBinding implements W1.a_2 {
  public final LinearLayout contentLayout;

  public final WebViewsHolder webViewsHolder;

  public final ProgressBar progressBar;

  public LinearProgressWebBinding(LinearLayout contentLayout,
      ProgressBar progressBar, WebViewsHolder webViewsHolder) {
    this.contentLayout = contentLayout;
    this.webViewsHolder = webViewsHolder;
    this.progressBar = progressBar;
  }

  /**
   * Inflates fragment_live_chat; a missing view throws NullPointerException.
   */
  public static LinearProgressWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the new LinearLayout rather than parent;
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.fragment_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
    WebViewsHolder webViewsHolder = ViewBindings.findChildViewById(root, R.id.webViewsHolder);
    // The message names only the layout, so it does not say which of the two views was absent.
    if (progressBar == null || webViewsHolder == null) {
      throw new NullPointerException("Missing required view in fragment_live_chat");
    }
    return new LinearProgressWebBinding((LinearLayout) root, progressBar, webViewsHolder);
  }

  @Override
  public final View b() {
    return contentLayout;
  }
}
