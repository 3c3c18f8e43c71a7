/*
 * Binds the saved searches layout to typed references for its clear button, search field, list and
 * empty-state text. inflate inflates the layout and passes the root to bind; bind can also wrap a
 * root inflated elsewhere. bind finds four children by id in order and throws at the first one
 * that is missing. The root is cast to RelativeLayout and is stored both as the root and as
 * rlSavedSearches.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class FragmentSavedSearchesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final EditText etSearchOrder;

  @NonNull
  public final RelativeLayout rlSavedSearches;

  @NonNull
  public final RecyclerView rvSavedSearches;

  @NonNull
  public final TextView tvNoRecords;

  private FragmentSavedSearchesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull EditText etSearchOrder,
      @NonNull RelativeLayout rlSavedSearches, @NonNull RecyclerView rvSavedSearches,
      @NonNull TextView tvNoRecords) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.etSearchOrder = etSearchOrder;
    this.rlSavedSearches = rlSavedSearches;
    this.rvSavedSearches = rvSavedSearches;
    this.tvNoRecords = tvNoRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_saved_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedSearchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Reaching the code after this block means a lookup returned null, and id holds that view's
    // id, for example R.id.tvNoRecords if only the empty-state text is absent.
    missingId: {
      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etSearchOrder;
      EditText etSearchOrder = ViewBindings.findChildViewById(rootView, id);
      if (etSearchOrder == null) {
        break missingId;
      }

      // The root is used directly, without an id lookup. A root of another type throws
      // ClassCastException.
      RelativeLayout rlSavedSearches = (RelativeLayout) rootView;

      id = R.id.rvSavedSearches;
      RecyclerView rvSavedSearches = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedSearches == null) {
        break missingId;
      }

      id = R.id.tvNoRecords;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      return new FragmentSavedSearchesBinding((RelativeLayout) rootView, btnClear, etSearchOrder,
          rlSavedSearches, rvSavedSearches, tvNoRecords);
    }
    // Resolves the id's resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
