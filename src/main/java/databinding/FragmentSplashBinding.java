/*
 * Gives the splash fragment its video player view and the loading spinner drawn over it. inflate
 * inflates the layout, optionally attaches it, then looks up both children and throws if either is
 * absent. There is no bind method, and the fields carry no null annotations.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenia.alfa.R;

/**
 * fragment_splash: the splash video and the loading indicator shown over it.
 */
public final class FragmentSplashBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final PlayerView videoView;

  public final ProgressBar videoLoading;

  public FragmentSplashBinding(FrameLayout rootView, PlayerView videoView, ProgressBar videoLoading) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.videoLoading = videoLoading;
  }

  /**
   * Inflates fragment_splash; a missing view throws NullPointerException.
   */
  public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the returned root is the layout's own top view.
    View rootView = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    PlayerView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
    ProgressBar videoLoading = ViewBindings.findChildViewById(rootView, R.id.videoLoading);
    // The check comes after any attaching, so on failure the view may already be in parent.
    if (videoView == null || videoLoading == null) {
      throw new NullPointerException("Missing required view in fragment_splash");
    }
    // The cast requires a FrameLayout at the top of the layout, or it throws ClassCastException.
    return new FragmentSplashBinding((FrameLayout) rootView, videoView, videoLoading);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
