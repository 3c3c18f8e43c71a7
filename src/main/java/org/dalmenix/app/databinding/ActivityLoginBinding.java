/*
 * Binds the login layout: it inflates or takes a view tree, finds each named child by id and keeps
 * it in a final field, so screens reach views without findViewById. Every inflate call ends in
 * bind. bind checks the children in a fixed order and fails on the first absent one with a
 * NullPointerException naming its resource. The root view is both the private rootView returned by
 * getRoot and the public rlLogin field.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlLoginProgress;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvForgotUsername;

  @NonNull
  public final TextView tvRegisterNow;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnLogin, @NonNull EditText etPassword, @NonNull EditText etUsername, @NonNull ImageView ivLogo, @NonNull RelativeLayout rlLogin, @NonNull RelativeLayout rlLoginProgress, @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilUsername, @NonNull TextView tvForgotPassword, @NonNull TextView tvForgotUsername, @NonNull TextView tvRegisterNow, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivLogo = ivLogo;
    this.rlLogin = rlLogin;
    this.rlLoginProgress = rlLoginProgress;
    this.tilPassword = tilPassword;
    this.tilUsername = tilUsername;
    this.tvForgotPassword = tvForgotPassword;
    this.tvForgotUsername = tvForgotUsername;
    this.tvRegisterNow = tvRegisterNow;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes get no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left to addView below, so a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // rlLogin is the root itself, taken by cast rather than by lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, and id is not updated for this step.
      RelativeLayout rlLogin = (RelativeLayout) rootView;

      id = R.id.rlLoginProgress;
      RelativeLayout rlLoginProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginProgress == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilUsername;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvForgotUsername;
      TextView tvForgotUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotUsername == null) {
        break missingId;
      }

      id = R.id.tvRegisterNow;
      TextView tvRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterNow == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, etPassword, etUsername, ivLogo, rlLogin, rlLoginProgress, tilPassword, tilUsername, tvForgotPassword, tvForgotUsername, tvRegisterNow, tvVersion);
    }
    // Example: if btnLogin and etPassword are found but etUsername is not, id holds
    // R.id.etUsername, and the message ends with that id's full resource name, of the form
    // package:id/etUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
