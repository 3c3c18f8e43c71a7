/*
 * Holds typed references to the views of the closed auctions layout, so callers reach each widget
 * without looking it up by id again. Callers get an instance from inflate, which inflates the
 * layout and passes the new tree to bind, or they call bind on a tree that already exists. bind
 * looks up each required child by id in a fixed order. It then either builds the binding from all
 * of them or throws an exception that names the first one it could not find. The root must be a
 * RelativeLayout, and it also fills the rlClosedAuctions field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class FragmentClosedAuctionsBinding implements ViewBinding {
  /**
   * This is the same object as rlClosedAuctions, because bind passes the root view for both;
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnExport;

  @NonNull
  public final EditText etSearchAuction;

  @NonNull
  public final ImageView ivBidWinner;

  @NonNull
  public final RelativeLayout rlClosedAuctions;

  @NonNull
  public final RecyclerView rvClosedAuc;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final TextView tvTimeFrame;

  /**
   * Private, so instances come only from bind, which has already checked that each looked-up view
   * is non-null.
   */
  private FragmentClosedAuctionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnExport,
      @NonNull EditText etSearchAuction, @NonNull ImageView ivBidWinner,
      @NonNull RelativeLayout rlClosedAuctions, @NonNull RecyclerView rvClosedAuc,
      @NonNull TextView tvNoRecords, @NonNull TextView tvTimeFrame) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnExport = btnExport;
    this.etSearchAuction = etSearchAuction;
    this.ivBidWinner = ivBidWinner;
    this.rlClosedAuctions = rlClosedAuctions;
    this.rvClosedAuc = rvClosedAuc;
    this.tvNoRecords = tvNoRecords;
    this.tvTimeFrame = tvTimeFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClosedAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller adds getRoot to a container
    // itself when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosedAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind receives that RelativeLayout. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_closed_auctions, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosedAuctionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnExport;
      AppCompatButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.etSearchAuction;
      EditText etSearchAuction = ViewBindings.findChildViewById(rootView, id);
      if (etSearchAuction == null) {
        break missingId;
      }

      id = R.id.ivBidWinner;
      ImageView ivBidWinner = ViewBindings.findChildViewById(rootView, id);
      if (ivBidWinner == null) {
        break missingId;
      }

      // No lookup is made for this view because the root itself is the RelativeLayout. The cast
      // throws ClassCastException if bind gets a tree whose root is another view type, but only
      // after the four lookups above have succeeded.
      RelativeLayout rlClosedAuctions = (RelativeLayout) rootView;

      id = R.id.rvClosedAuc;
      RecyclerView rvClosedAuc = ViewBindings.findChildViewById(rootView, id);
      if (rvClosedAuc == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      id = R.id.tvTimeFrame;
      TextView tvTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFrame == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both fields end up referencing the same
      // view.
      return new FragmentClosedAuctionsBinding((RelativeLayout) rootView, btnClear, btnExport,
          etSearchAuction, ivBidWinner, rlClosedAuctions, rvClosedAuc, tvNoRecords, tvTimeFrame);
    }
    // Turns the id left by the break into a name of the form package:id/entry. For example, if
    // btnClear and btnExport are found but etSearchAuction is not, id still holds
    // R.id.etSearchAuction, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
