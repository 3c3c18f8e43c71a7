/*
 * Exposes the twenty-two views of the create ticket dialog layout as public final fields. These
 * are three buttons, three EditTexts with their three TextInputLayouts, a close ImageView, a
 * container LinearLayout, a RecyclerView, a RelativeLayout and nine TextViews. The protected
 * constructor stores whatever views a subclass passes, in a fixed order. The static inflate and
 * bind overloads all reach ViewDataBinding with R.layout.create_ticket_dialog. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

public abstract class CreateTicketDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChooseFile;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final EditText etType;

  @NonNull
  public final ImageView ivClose;

  /**
   * In CreateTicketDialogBindingImpl, this field receives slot 0 of the bindings array, which is
   * the layout's root view.
   */
  @NonNull
  public final LinearLayout layoutTicketDialog;

  @NonNull
  public final TextView msgInfoText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlProgressMain;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextInputLayout tilSubject;

  @NonNull
  public final TextInputLayout tilType;

  @NonNull
  public final TextView tvCustomerPolicy;

  @NonNull
  public final TextView tvCustomerServicePrivacyPolicy;

  @NonNull
  public final TextView tvItemInfo;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvKnownIssuesInfo;

  @NonNull
  public final TextView tvMsgHead;

  @NonNull
  public final TextView tvShowHideCustomerPolicy;

  @NonNull
  public final TextView tvShowList;

  /**
   * Many parameters share a type (nine TextViews, three EditTexts, three TextInputLayouts), so a
   * misordered call compiles. Callers must follow this exact sequence.
   */
  protected CreateTicketDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnChooseFile, AppCompatButton btnClose, AppCompatButton btnCreate, EditText etMessage, EditText etSubject, EditText etType, ImageView ivClose, LinearLayout layoutTicketDialog, TextView msgInfoText, RecyclerView recyclerView, RelativeLayout rlProgressMain, TextInputLayout tilMessage, TextInputLayout tilSubject, TextInputLayout tilType, TextView tvCustomerPolicy, TextView tvCustomerServicePrivacyPolicy, TextView tvItemInfo, TextView tvItemTitle, TextView tvKnownIssuesInfo, TextView tvMsgHead, TextView tvShowHideCustomerPolicy, TextView tvShowList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseFile = btnChooseFile;
    this.btnClose = btnClose;
    this.btnCreate = btnCreate;
    this.etMessage = etMessage;
    this.etSubject = etSubject;
    this.etType = etType;
    this.ivClose = ivClose;
    this.layoutTicketDialog = layoutTicketDialog;
    this.msgInfoText = msgInfoText;
    this.recyclerView = recyclerView;
    this.rlProgressMain = rlProgressMain;
    this.tilMessage = tilMessage;
    this.tilSubject = tilSubject;
    this.tilType = tilType;
    this.tvCustomerPolicy = tvCustomerPolicy;
    this.tvCustomerServicePrivacyPolicy = tvCustomerServicePrivacyPolicy;
    this.tvItemInfo = tvItemInfo;
    this.tvItemTitle = tvItemTitle;
    this.tvKnownIssuesInfo = tvKnownIssuesInfo;
    this.tvMsgHead = tvMsgHead;
    this.tvShowHideCustomerPolicy = tvShowHideCustomerPolicy;
    this.tvShowList = tvShowList;
  }

  @NonNull
  public static CreateTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the dialog view is added to root. A null root with false returns it
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged and may be null.
    return ViewDataBinding.<CreateTicketDialogBinding>inflateInternal(inflater, R.layout.create_ticket_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CreateTicketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes take effect only after a
    // container adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the two-argument inflate, but with the caller's component in place of the
    // default.
    return ViewDataBinding.<CreateTicketDialogBinding>inflateInternal(inflater, R.layout.create_ticket_dialog, null, false, component);
  }

  public static CreateTicketDialogBinding bind(@NonNull View view) {
    // The view passed in must be the root of a create_ticket_dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateTicketDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching binding class before this cast.
    return (CreateTicketDialogBinding)bind(component, view, R.layout.create_ticket_dialog);
  }
}
