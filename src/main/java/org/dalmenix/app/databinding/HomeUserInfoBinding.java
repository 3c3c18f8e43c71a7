/*
 * Gives callers typed, non-null references to the nine views of R.layout.home_user_info. inflate
 * builds the tree and passes its root to bind. bind resolves each view by ID in a fixed order and
 * builds the holder only when all nine are found. The root is kept separately and returned by
 * getRoot. Every field is final and set once in the private constructor, so instances cannot
 * change after bind returns them.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class HomeUserInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; it is not one of the nine views looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFaceBook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivDalmeNixIcon;

  @NonNull
  public final ImageView ivYouTube;

  @NonNull
  public final LinearLayout layoutCloseNavigation;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final TextView tvUserName;

  private HomeUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivFaceBook, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivDalmeNixIcon, @NonNull ImageView ivYouTube,
      @NonNull LinearLayout layoutCloseNavigation, @NonNull LinearLayout layoutLogout,
      @NonNull LinearLayout layoutUserInfo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFaceBook = ivFaceBook;
    this.ivInstagram = ivInstagram;
    this.ivDalmeNixIcon = ivDalmeNixIcon;
    this.ivYouTube = ivYouTube;
    this.layoutCloseNavigation = layoutCloseNavigation;
    this.layoutLogout = layoutLogout;
    this.layoutUserInfo = layoutUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no parent-derived layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout parameters
    // from parent without adding the view. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.home_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeUserInfoBinding bind(@NonNull View rootView) {
    // After a break this still holds the failing ID. For example, if the first six lookups succeed
    // and the seventh returns null, it holds R.id.layoutLogout.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so once one view is missing the
      // later ones are not searched.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFaceBook;
      ImageView ivFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceBook == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivDalmeNixIcon;
      ImageView ivDalmeNixIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDalmeNixIcon == null) {
        break missingId;
      }

      id = R.id.ivYouTube;
      ImageView ivYouTube = ViewBindings.findChildViewById(rootView, id);
      if (ivYouTube == null) {
        break missingId;
      }

      id = R.id.layoutCloseNavigation;
      LinearLayout layoutCloseNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseNavigation == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutUserInfo;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root must be a LinearLayout or the
      // cast throws.
      return new HomeUserInfoBinding((LinearLayout) rootView, ivAvatar, ivFaceBook, ivInstagram,
          ivDalmeNixIcon, ivYouTube, layoutCloseNavigation, layoutLogout, layoutUserInfo,
          tvUserName);
    }
    // Turns the recorded ID into its resource name, so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
