/*
 * Binds the notification_with_count layout, a RelativeLayout holding an ImageView and a count
 * TextView, to typed fields. Both inflate overloads inflate the layout and hand its root to bind.
 * bind finds the two children by id and throws a NullPointerException naming the first one absent,
 * so a built binding never holds null views.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class NotificationWithCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final TextView tvNotificationCount;

  private NotificationWithCountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNotification, @NonNull TextView tvNotificationCount) {
    this.rootView = rootView;
    this.imgNotification = imgNotification;
    this.tvNotificationCount = tvNotificationCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWithCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWithCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_with_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWithCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each search, so the break carries the missing child's id;
    // imgNotification is checked first and is reported if both are absent.
    missingId: {
      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, after both lookups
      // have succeeded.
      return new NotificationWithCountBinding((RelativeLayout) rootView, imgNotification,
          tvNotificationCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
