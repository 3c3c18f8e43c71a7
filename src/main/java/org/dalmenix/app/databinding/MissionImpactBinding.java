/*
 * Binds the mission_impact layout, a RelativeLayout root holding one ImageView and nine TextViews,
 * to typed fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each child by id in a fixed order and throws on the first one missing, so a binding object
 * exists only when every field is non-null. The instance holds nothing but these view references,
 * and getRoot returns the root.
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

public final class MissionImpactBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it
   * receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMission;

  @NonNull
  public final TextView tvEmployeeTitle;

  @NonNull
  public final TextView tvJobsTitle;

  @NonNull
  public final TextView tvNeighbourhoodTitle;

  @NonNull
  public final TextView tvNoEmployee;

  @NonNull
  public final TextView tvNoJobs;

  @NonNull
  public final TextView tvNoNeighbourhood;

  @NonNull
  public final TextView tvNoStudents;

  @NonNull
  public final TextView tvStudentTitle;

  @NonNull
  public final TextView tvSupports;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private MissionImpactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMission,
      @NonNull TextView tvEmployeeTitle, @NonNull TextView tvJobsTitle,
      @NonNull TextView tvNeighbourhoodTitle, @NonNull TextView tvNoEmployee,
      @NonNull TextView tvNoJobs, @NonNull TextView tvNoNeighbourhood,
      @NonNull TextView tvNoStudents, @NonNull TextView tvStudentTitle,
      @NonNull TextView tvSupports) {
    this.rootView = rootView;
    this.ivMission = ivMission;
    this.tvEmployeeTitle = tvEmployeeTitle;
    this.tvJobsTitle = tvJobsTitle;
    this.tvNeighbourhoodTitle = tvNeighbourhoodTitle;
    this.tvNoEmployee = tvNoEmployee;
    this.tvNoJobs = tvNoJobs;
    this.tvNoNeighbourhood = tvNoNeighbourhood;
    this.tvNoStudents = tvNoStudents;
    this.tvStudentTitle = tvStudentTitle;
    this.tvSupports = tvSupports;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionImpactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionImpactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true the inflater returns
    // the parent rather than the layout root that bind needs; the parent is still handed over so
    // the inflater can build layout params for it.
    View root = inflater.inflate(R.layout.mission_impact, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionImpactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names the missing
    // view and every later lookup is skipped; if tvNoJobs and tvSupports were both absent, only
    // tvNoJobs would be reported.
    missingId: {
      id = R.id.ivMission;
      ImageView ivMission = ViewBindings.findChildViewById(rootView, id);
      if (ivMission == null) {
        break missingId;
      }

      id = R.id.tvEmployeeTitle;
      TextView tvEmployeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeTitle == null) {
        break missingId;
      }

      id = R.id.tvJobsTitle;
      TextView tvJobsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobsTitle == null) {
        break missingId;
      }

      id = R.id.tvNeighbourhoodTitle;
      TextView tvNeighbourhoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNeighbourhoodTitle == null) {
        break missingId;
      }

      id = R.id.tvNoEmployee;
      TextView tvNoEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEmployee == null) {
        break missingId;
      }

      id = R.id.tvNoJobs;
      TextView tvNoJobs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoJobs == null) {
        break missingId;
      }

      id = R.id.tvNoNeighbourhood;
      TextView tvNoNeighbourhood = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNeighbourhood == null) {
        break missingId;
      }

      id = R.id.tvNoStudents;
      TextView tvNoStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStudents == null) {
        break missingId;
      }

      id = R.id.tvStudentTitle;
      TextView tvStudentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentTitle == null) {
        break missingId;
      }

      id = R.id.tvSupports;
      TextView tvSupports = ViewBindings.findChildViewById(rootView, id);
      if (tvSupports == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, and it
      // runs only after all ten child lookups have succeeded.
      return new MissionImpactBinding((RelativeLayout) rootView, ivMission, tvEmployeeTitle,
          tvJobsTitle, tvNeighbourhoodTitle, tvNoEmployee, tvNoJobs, tvNoNeighbourhood,
          tvNoStudents, tvStudentTitle, tvSupports);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, such
    // as org.dalmenix.app:id/tvSupports, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
