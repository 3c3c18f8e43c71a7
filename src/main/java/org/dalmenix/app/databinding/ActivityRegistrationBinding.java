/*
 * Holds the registration screen's views after checking that the layout contains 37 children found
 * by id, plus the root. Callers get an instance from inflate, which inflates
 * R.layout.activity_registration and passes the result to bind, or from bind on a view tree they
 * already have. bind looks the children up one by one in field order, and the first absent one
 * ends the lookup with a NullPointerException, so no partly filled binding is returned. The root
 * RelativeLayout is reachable both through getRoot and through the public rlRegistration field.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Private, but the same object is public as rlRegistration and is returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field is final and set once in the constructor, so a binding keeps referring to the
   * views of the tree it was bound to.
   */
  @NonNull
  public final AppCompatButton btnCreateAccount;

  /**
   * The three check boxes are found like any other child; bind only checks that they exist, not
   * whether they are checked.
   */
  @NonNull
  public final AppCompatCheckBox cbIMNotRobot;

  @NonNull
  public final AppCompatCheckBox cbSpecialOffer;

  @NonNull
  public final AppCompatCheckBox cbSystemEmail;

  /**
   * Fourteen EditText fields follow, each looked up on its own; a layout that drops any one of
   * them fails bind even if the screen never uses that field.
   */
  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etConfirmPassword;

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
  public final EditText etPassword;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etStreetAddress;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etWorkPhone;

  @NonNull
  public final EditText etZip;

  @NonNull
  public final ImageView ivLogo;

  /**
   * findChildViewById is generic, so a view with this id but another type fails with
   * ClassCastException at the assignment in bind rather than coming back as null.
   */
  @NonNull
  public final LinearLayout llIMNotRobot;

  @NonNull
  public final RelativeLayout rlProgressRegistration;

  /**
   * Not looked up: bind fills it with the root view.
   */
  @NonNull
  public final RelativeLayout rlRegistration;

  /**
   * The fourteen TextInputLayout fields have their own ids and are checked after every EditText,
   * so a layout missing both an EditText and a TextInputLayout reports the EditText.
   */
  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCompany;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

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
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilStreetAddress;

  @NonNull
  public final TextInputLayout tilUsername;

  @NonNull
  public final TextInputLayout tilWorkPhone;

  @NonNull
  public final TextInputLayout tilZip;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvTermsOfUse;

  /**
   * Takes 39 parameters in field order; only bind calls it, after every lookup has succeeded, so
   * no argument is null.
   */
  private ActivityRegistrationBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCreateAccount, @NonNull AppCompatCheckBox cbIMNotRobot, @NonNull AppCompatCheckBox cbSpecialOffer, @NonNull AppCompatCheckBox cbSystemEmail, @NonNull EditText etCity, @NonNull EditText etCompany, @NonNull EditText etConfirmPassword, @NonNull EditText etCountry, @NonNull EditText etEmailAddress, @NonNull EditText etFirstName, @NonNull EditText etHomePhone, @NonNull EditText etLastName, @NonNull EditText etPassword, @NonNull EditText etState, @NonNull EditText etStreetAddress, @NonNull EditText etUsername, @NonNull EditText etWorkPhone, @NonNull EditText etZip, @NonNull ImageView ivLogo, @NonNull LinearLayout llIMNotRobot, @NonNull RelativeLayout rlProgressRegistration, @NonNull RelativeLayout rlRegistration, @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCompany, @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilEmailAddress, @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilHomePhone, @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilState, @NonNull TextInputLayout tilStreetAddress, @NonNull TextInputLayout tilUsername, @NonNull TextInputLayout tilWorkPhone, @NonNull TextInputLayout tilZip, @NonNull TextView tvSignIn, @NonNull TextView tvTermsOfUse) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.cbIMNotRobot = cbIMNotRobot;
    this.cbSpecialOffer = cbSpecialOffer;
    this.cbSystemEmail = cbSystemEmail;
    this.etCity = etCity;
    this.etCompany = etCompany;
    this.etConfirmPassword = etConfirmPassword;
    this.etCountry = etCountry;
    this.etEmailAddress = etEmailAddress;
    this.etFirstName = etFirstName;
    this.etHomePhone = etHomePhone;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etState = etState;
    this.etStreetAddress = etStreetAddress;
    this.etUsername = etUsername;
    this.etWorkPhone = etWorkPhone;
    this.etZip = etZip;
    this.ivLogo = ivLogo;
    this.llIMNotRobot = llIMNotRobot;
    this.rlProgressRegistration = rlProgressRegistration;
    this.rlRegistration = rlRegistration;
    this.tilCity = tilCity;
    this.tilCompany = tilCompany;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilCountry = tilCountry;
    this.tilEmailAddress = tilEmailAddress;
    this.tilFirstName = tilFirstName;
    this.tilHomePhone = tilHomePhone;
    this.tilLastName = tilLastName;
    this.tilPassword = tilPassword;
    this.tilState = tilState;
    this.tilStreetAddress = tilStreetAddress;
    this.tilUsername = tilUsername;
    this.tilWorkPhone = tilWorkPhone;
    this.tilZip = tilZip;
    this.tvSignIn = tvSignIn;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is neither attached nor given layout params
   * from a parent.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs; with
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // Adding the view by hand after inflating gives the same tree as attaching during inflation,
    // while root still points at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding these ids, not only one made by
   * inflate, so a caller can bind a layout that was already inflated.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; it is read only after the labelled block is left by break.
    int id;
    // Each step sets id, looks the view up and breaks on null. Only full success reaches the
    // return inside the block, so the code after the block runs only on failure.
    missingId: {
      // First check: if btnCreateAccount is absent, no other lookup is tried, and its id is
      // reported even if later views are absent too.
      id = R.id.btnCreateAccount;
      AppCompatButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.cbIMNotRobot;
      AppCompatCheckBox cbIMNotRobot = ViewBindings.findChildViewById(rootView, id);
      if (cbIMNotRobot == null) {
        break missingId;
      }

      id = R.id.cbSpecialOffer;
      AppCompatCheckBox cbSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (cbSpecialOffer == null) {
        break missingId;
      }

      id = R.id.cbSystemEmail;
      AppCompatCheckBox cbSystemEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbSystemEmail == null) {
        break missingId;
      }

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

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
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

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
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

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // llIMNotRobot is typed LinearLayout; a child with this id of another type fails here with a
      // cast error, not the missing-id message.
      id = R.id.llIMNotRobot;
      LinearLayout llIMNotRobot = ViewBindings.findChildViewById(rootView, id);
      if (llIMNotRobot == null) {
        break missingId;
      }

      id = R.id.rlProgressRegistration;
      RelativeLayout rlProgressRegistration = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressRegistration == null) {
        break missingId;
      }

      // No id assignment here. id still holds R.id.rlProgressRegistration, but that lookup
      // succeeded, and the next step overwrites id before any break.
      RelativeLayout rlRegistration = (RelativeLayout) rootView;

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

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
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

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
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

      id = R.id.tilUsername;
      TextInputLayout tilUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilUsername == null) {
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

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object passed as
      // rlRegistration.
      return new ActivityRegistrationBinding((RelativeLayout) rootView, btnCreateAccount, cbIMNotRobot, cbSpecialOffer, cbSystemEmail, etCity, etCompany, etConfirmPassword, etCountry, etEmailAddress, etFirstName, etHomePhone, etLastName, etPassword, etState, etStreetAddress, etUsername, etWorkPhone, etZip, ivLogo, llIMNotRobot, rlProgressRegistration, rlRegistration, tilCity, tilCompany, tilConfirmPassword, tilCountry, tilEmailAddress, tilFirstName, tilHomePhone, tilLastName, tilPassword, tilState, tilStreetAddress, tilUsername, tilWorkPhone, tilZip, tvSignIn, tvTermsOfUse);
    }
    // Example: with every view present except tilZip and tvSignIn, the lookup breaks at tilZip. id
    // is then R.id.tilZip, and only that name, of the form package:id/tilZip, appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no try block, and a
    // layout mismatch crashes at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
