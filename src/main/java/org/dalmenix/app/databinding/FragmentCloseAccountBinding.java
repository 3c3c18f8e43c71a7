/*
 * Holds typed references to the views of the close-account layout. It builds them by looking up
 * each view under the root and stops with an exception naming the first view it cannot find.
 * inflate inflates R.layout.fragment_close_account without attaching it, adds it to the parent by
 * hand when asked, and then calls bind, so both creation routes share the same lookup. The root
 * must be a LinearLayout, because bind casts it to that type for getRoot.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;
import org.dalmenix.app.utils.ui.AutoCompleteDropDownTextView;

public final class FragmentCloseAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteDropDownTextView acvReasons;

  @NonNull
  public final AppCompatButton btnCloseAccount;

  @NonNull
  public final AppCompatCheckBox chkAccept;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final NestedScrollView rlDeleteAccount;

  @NonNull
  public final TextInputLayout tilCurrentPassword;

  @NonNull
  public final TextView txtDesc;

  private FragmentCloseAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteDropDownTextView acvReasons, @NonNull AppCompatButton btnCloseAccount,
      @NonNull AppCompatCheckBox chkAccept, @NonNull EditText etCurrentPassword,
      @NonNull NestedScrollView rlDeleteAccount, @NonNull TextInputLayout tilCurrentPassword,
      @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.acvReasons = acvReasons;
    this.btnCloseAccount = btnCloseAccount;
    this.chkAccept = chkAccept;
    this.etCurrentPassword = etCurrentPassword;
    this.rlDeleteAccount = rlDeleteAccount;
    this.tilCurrentPassword = tilCurrentPassword;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches manually afterwards. With
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached case go through the same lookup in bind.
    return bind(root);
  }

  @NonNull
  public static FragmentCloseAccountBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the id of the lookup that returned null.
    int id;
    // Any break in this labeled block jumps to the error path below it, and only a block that
    // completes all lookups returns a binding.
    missingId: {
      id = R.id.acvReasons;
      // Searches under rootView. A missing view, or one whose id belongs to a different layout,
      // yields null and ends the lookup.
      AutoCompleteDropDownTextView acvReasons = ViewBindings.findChildViewById(rootView, id);
      if (acvReasons == null) {
        break missingId;
      }

      id = R.id.btnCloseAccount;
      AppCompatButton btnCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAccount == null) {
        break missingId;
      }

      id = R.id.chkAccept;
      AppCompatCheckBox chkAccept = ViewBindings.findChildViewById(rootView, id);
      if (chkAccept == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.rlDeleteAccount;
      NestedScrollView rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tilCurrentPassword;
      TextInputLayout tilCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilCurrentPassword == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new FragmentCloseAccountBinding((LinearLayout) rootView, acvReasons, btnCloseAccount,
          chkAccept, etCurrentPassword, rlDeleteAccount, tilCurrentPassword, txtDesc);
    }
    // Turns the numeric id into its resource name, so a missing txtDesc produces a message ending
    // in that name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
