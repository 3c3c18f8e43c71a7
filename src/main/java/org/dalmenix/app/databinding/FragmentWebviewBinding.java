/*
 * Binds the web view layout, whose root LinearLayout holds a single required WebView stored as
 * wvGoodwill. inflate loads the layout and passes its root to bind, and bind fails with a
 * NullPointerException when that child is absent.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvGoodwill;

  private FragmentWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView wvGoodwill) {
    this.rootView = rootView;
    this.wvGoodwill = wvGoodwill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // With only one child to find, this check is inline rather than in a labeled block, so the
    // resource name is resolved from R.id.wvGoodwill directly.
    WebView wvGoodwill = ViewBindings.findChildViewById(rootView, R.id.wvGoodwill);
    if (wvGoodwill == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.wvGoodwill);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout; no other children are
    // checked.
    return new FragmentWebviewBinding((LinearLayout) rootView, wvGoodwill);
  }
}
