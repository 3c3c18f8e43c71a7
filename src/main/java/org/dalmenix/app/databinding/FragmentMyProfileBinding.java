/*
 * Holds direct references to the views of the fragment_my_profile layout, whose root is a
 * RelativeLayout: three buttons, seven checkboxes, eleven EditTexts, eleven TextInputLayouts and
 * one TextView. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by id in a fixed order and either returns a binding with every field set or throws, naming
 * the first id it could not find. All fields are final and set once in the private constructor,
 * which only bind calls, so an instance never holds a partial set of views.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * The layout root exactly as passed to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields give callers direct access to child views; bind has checked each one
   * non-null before construction.
   */
  @NonNull
  public final AppCompatButton btnChangeEmail;

  @NonNull
  public final AppCompatButton btnChangePassword;

  @NonNull
  public final AppCompatButton btnSaveProfile;

  /**
   * Seven checkboxes, each found by its own id in bind.
   */
  @NonNull
  public final AppCompatCheckBox cbBidNotifications;

  @NonNull
  public final AppCompatCheckBox cbItemEndingNotifications;

  @NonNull
  public final AppCompatCheckBox cbOutBidEmailNotifications;

  @NonNull
  public final AppCompatCheckBox cbOutBidNotifications;

  @NonNull
  public final AppCompatCheckBox cbPromoNotifications;

  @NonNull
  public final AppCompatCheckBox cbShipmentNotifications;

  @NonNull
  public final AppCompatCheckBox cbTicketNotifications;

  /**
   * The EditTexts are looked up by their own ids, separately from the TextInputLayout fields
   * below.
   */
  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etHomePhone;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etStreetAddress;

  @NonNull
  public final EditText etWorkPhone;

  @NonNull
  public final EditText etZip;

  /**
   * Refers to the same object as rootView: bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rlManageProfile;

  /**
   * TextInputLayout comes from the Material Components library and is resolved like any other
   * child view.
   */
  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCompany;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilEmailAddress;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilHomePhone;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilStreetAddress;

  @NonNull
  public final TextInputLayout tilWorkPhone;

  @NonNull
  public final TextInputLayout tilZip;

  /**
   * The last view bind checks; if it is missing, bind still throws even though every earlier
   * lookup succeeded.
   */
  @NonNull
  public final TextView tvCloseAccount;

  /**
   * Private so that bind, which checks every view first, is the only way to create an instance;
   * the body only assigns.
   */
  private FragmentMyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnChangeEmail, @NonNull AppCompatButton btnChangePassword,
      @NonNull AppCompatButton btnSaveProfile, @NonNull AppCompatCheckBox cbBidNotifications,
      @NonNull AppCompatCheckBox cbItemEndingNotifications,
      @NonNull AppCompatCheckBox cbOutBidEmailNotifications,
      @NonNull AppCompatCheckBox cbOutBidNotifications,
      @NonNull AppCompatCheckBox cbPromoNotifications,
      @NonNull AppCompatCheckBox cbShipmentNotifications,
      @NonNull AppCompatCheckBox cbTicketNotifications, @NonNull EditText etCity,
      @NonNull EditText etCompany, @NonNull EditText etCountry, @NonNull EditText etEmailAddress,
      @NonNull EditText etFirstName, @NonNull EditText etHomePhone, @NonNull EditText etLastName,
      @NonNull EditText etState, @NonNull EditText etStreetAddress, @NonNull EditText etWorkPhone,
      @NonNull EditText etZip, @NonNull RelativeLayout rlManageProfile,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCompany,
      @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilEmailAddress,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilHomePhone,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilState,
      @NonNull TextInputLayout tilStreetAddress, @NonNull TextInputLayout tilWorkPhone,
      @NonNull TextInputLayout tilZip, @NonNull TextView tvCloseAccount) {
    this.rootView = rootView;
    this.btnChangeEmail = btnChangeEmail;
    this.btnChangePassword = btnChangePassword;
    this.btnSaveProfile = btnSaveProfile;
    this.cbBidNotifications = cbBidNotifications;
    this.cbItemEndingNotifications = cbItemEndingNotifications;
    this.cbOutBidEmailNotifications = cbOutBidEmailNotifications;
    this.cbOutBidNotifications = cbOutBidNotifications;
    this.cbPromoNotifications = cbPromoNotifications;
    this.cbShipmentNotifications = cbShipmentNotifications;
    this.cbTicketNotifications = cbTicketNotifications;
    this.etCity = etCity;
    this.etCompany = etCompany;
    this.etCountry = etCountry;
    this.etEmailAddress = etEmailAddress;
    this.etFirstName = etFirstName;
    this.etHomePhone = etHomePhone;
    this.etLastName = etLastName;
    this.etState = etState;
    this.etStreetAddress = etStreetAddress;
    this.etWorkPhone = etWorkPhone;
    this.etZip = etZip;
    this.rlManageProfile = rlManageProfile;
    this.tilCity = tilCity;
    this.tilCompany = tilCompany;
    this.tilCountry = tilCountry;
    this.tilEmailAddress = tilEmailAddress;
    this.tilFirstName = tilFirstName;
    this.tilHomePhone = tilHomePhone;
    this.tilLastName = tilLastName;
    this.tilState = tilState;
    this.tilStreetAddress = tilStreetAddress;
    this.tilWorkPhone = tilWorkPhone;
    this.tilZip = tilZip;
    this.tvCloseAccount = tvCloseAccount;
  }

  /**
   * Returns the RelativeLayout given to bind, the same object held in rlManageProfile.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // The id of each looked-up view is kept so a missing one can be reported by name.
    int id;
    // break missingId jumps past the return to the error code below, so reaching the return means
    // every lookup found a view.
    missingId: {
      id = R.id.btnChangeEmail;
      // ViewBindings.findChildViewById searches the views under rootView for the id; a null result
      // ends the whole bind.
      AppCompatButton btnChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeEmail == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      AppCompatButton btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnSaveProfile;
      AppCompatButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      // Lookups run in field order, so when two views are missing only the earlier one in this
      // order is reported.
      id = R.id.cbBidNotifications;
      AppCompatCheckBox cbBidNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cbBidNotifications == null) {
        break missingId;
      }

      id = R.id.cbItemEndingNotifications;
      AppCompatCheckBox cbItemEndingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cbItemEndingNotifications == null) {
        break missingId;
      }

      id = R.id.cbOutBidEmailNotifications;
      AppCompatCheckBox cbOutBidEmailNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cbOutBidEmailNotifications == null) {
        break missingId;
      }

      id = R.id.cbOutBidNotifications;
      AppCompatCheckBox cbOutBidNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cbOutBidNotifications == null) {
        break missingId;
      }

      id = R.id.cbPromoNotifications;
      AppCompatCheckBox cbPromoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cbPromoNotifications == null) {
        break missingId;
      }

      id = R.id.cbShipmentNotifications;
      AppCompatCheckBox cbShipmentNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cbShipmentNotifications == null) {
        break missingId;
      }

      id = R.id.cbTicketNotifications;
      AppCompatCheckBox cbTicketNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cbTicketNotifications == null) {
        break missingId;
      }

      // The eleven EditTexts follow, each checked in the same way as the buttons and checkboxes.
      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCompany;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etCountry;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etEmailAddress;
      EditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etHomePhone;
      EditText etHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (etHomePhone == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etStreetAddress;
      EditText etStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (etStreetAddress == null) {
        break missingId;
      }

      id = R.id.etWorkPhone;
      EditText etWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (etWorkPhone == null) {
        break missingId;
      }

      id = R.id.etZip;
      EditText etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out; a root of another
      // type throws ClassCastException here instead of the missing-view error.
      RelativeLayout rlManageProfile = (RelativeLayout) rootView;

      // The TextInputLayouts are checked after the root cast, in the same order as the constructor
      // parameters.
      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilCompany;
      TextInputLayout tilCompany = ViewBindings.findChildViewById(rootView, id);
      if (tilCompany == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.tilEmailAddress;
      TextInputLayout tilEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailAddress == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilHomePhone;
      TextInputLayout tilHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (tilHomePhone == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.tilStreetAddress;
      TextInputLayout tilStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilStreetAddress == null) {
        break missingId;
      }

      id = R.id.tilWorkPhone;
      TextInputLayout tilWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilWorkPhone == null) {
        break missingId;
      }

      id = R.id.tilZip;
      TextInputLayout tilZip = ViewBindings.findChildViewById(rootView, id);
      if (tilZip == null) {
        break missingId;
      }

      // Passing this last check leads straight to construction.
      id = R.id.tvCloseAccount;
      TextView tvCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAccount == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so one object fills both rootView and
      // rlManageProfile.
      return new FragmentMyProfileBinding((RelativeLayout) rootView, btnChangeEmail,
          btnChangePassword, btnSaveProfile, cbBidNotifications, cbItemEndingNotifications,
          cbOutBidEmailNotifications, cbOutBidNotifications, cbPromoNotifications,
          cbShipmentNotifications, cbTicketNotifications, etCity, etCompany, etCountry,
          etEmailAddress, etFirstName, etHomePhone, etLastName, etState, etStreetAddress,
          etWorkPhone, etZip, rlManageProfile, tilCity, tilCompany, tilCountry, tilEmailAddress,
          tilFirstName, tilHomePhone, tilLastName, tilState, tilStreetAddress, tilWorkPhone, tilZip,
          tvCloseAccount);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // only tilZip is missing, id equals R.id.tilZip and getResourceName returns that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix followed by that resource name, so the log shows which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
