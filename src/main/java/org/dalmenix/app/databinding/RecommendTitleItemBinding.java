/*
 * Holds direct references to the views of the recommend_title_item layout: a LinearLayoutCompat
 * root, a RecyclerView and a TextView. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id and either returns a binding that wraps all three views or
 * throws. Callers show getRoot and fill the public fields.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

public final class RecommendTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextView tvTitle;

  private RecommendTitleItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvProductList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvProductList = rvProductList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent argument is always passed to inflate as false. A non-null parent still
    // supplies layout params, and the actual adding is done by the next step. If attachToParent is
    // true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recommend_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared error path, and id still holds the
    // id that was not found. For example, if rvProductList is found but tvTitle is not, the break
    // runs with id equal to R.id.tvTitle.
    missingId: {
      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat, otherwise
      // ClassCastException is thrown here.
      return new RecommendTitleItemBinding((LinearLayoutCompat) rootView, rvProductList, tvTitle);
    }
    // getResourceName turns the integer id into its readable resource name, so the exception names
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
