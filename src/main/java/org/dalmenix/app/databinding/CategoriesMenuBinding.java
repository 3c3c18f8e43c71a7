/*
 * Turns the categories_menu layout into one object with a typed field for each view: a
 * LinearLayout root holding a progress bar, a back row with a text view, and a RecyclerView. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each child by id
 * and throws if any is absent, so a binding that is returned always has every field non-null.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class CategoriesMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar categoryMenuProgress;

  @NonNull
  public final LinearLayout layoutCatMenuBack;

  @NonNull
  public final LinearLayout layoutMenuCategories;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvMenuBack;

  private CategoriesMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar categoryMenuProgress, @NonNull LinearLayout layoutCatMenuBack,
      @NonNull LinearLayout layoutMenuCategories, @NonNull RecyclerView rvCategories,
      @NonNull TextView tvMenuBack) {
    this.rootView = rootView;
    this.categoryMenuProgress = categoryMenuProgress;
    this.layoutCatMenuBack = layoutCatMenuBack;
    this.layoutMenuCategories = layoutMenuCategories;
    this.rvCategories = rvCategories;
    this.tvMenuBack = tvMenuBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root. Attaching is done by addView
    // afterwards, and passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.categories_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. Breaking out of this labeled block therefore leaves the id
    // of the first missing view in id, for the error message below.
    missingId: {
      id = R.id.categoryMenuProgress;
      ProgressBar categoryMenuProgress = ViewBindings.findChildViewById(rootView, id);
      if (categoryMenuProgress == null) {
        break missingId;
      }

      id = R.id.layoutCatMenuBack;
      LinearLayout layoutCatMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatMenuBack == null) {
        break missingId;
      }

      // layoutMenuCategories is not looked up; it is the root itself. The root of this layout must
      // be a LinearLayout, or the cast throws ClassCastException.
      LinearLayout layoutMenuCategories = (LinearLayout) rootView;

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tvMenuBack;
      TextView tvMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBack == null) {
        break missingId;
      }

      // Reached only when all four child lookups returned a view.
      return new CategoriesMenuBinding((LinearLayout) rootView, categoryMenuProgress,
          layoutCatMenuBack, layoutMenuCategories, rvCategories, tvMenuBack);
    }
    // Example: if rvCategories is absent, id holds R.id.rvCategories, and getResourceName turns it
    // into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
