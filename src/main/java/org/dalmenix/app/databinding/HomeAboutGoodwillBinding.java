/*
 * Inflates the home_about_goodwill layout and gathers its views into one object. bind looks up six
 * child views by id, uses the root itself as lytAbout, and returns the binding only when every
 * lookup succeeds. If a view is missing, it throws a NullPointerException that names the resource
 * id. Both inflate overloads end in bind, so a layout without one of these ids fails at inflation
 * time instead of later when a field is used.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator2;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import org.dalmenix.app.R;

public final class HomeAboutGoodwillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLearnMore;

  @NonNull
  public final AppCompatButton btnReadGoodwillStories;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final CircleIndicator2 customIndicator;

  @NonNull
  public final LinearLayout lytAbout;

  @NonNull
  public final TextView txtAboutDesc;

  @NonNull
  public final TextView txtAboutGoodwillTitle;

  /**
   * Private: instances come only from bind, after every required view has been found.
   */
  private HomeAboutGoodwillBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLearnMore, @NonNull AppCompatButton btnReadGoodwillStories,
      @NonNull ImageCarousel carousel, @NonNull CircleIndicator2 customIndicator,
      @NonNull LinearLayout lytAbout, @NonNull TextView txtAboutDesc,
      @NonNull TextView txtAboutGoodwillTitle) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.btnReadGoodwillStories = btnReadGoodwillStories;
    this.carousel = carousel;
    this.customIndicator = customIndicator;
    this.lytAbout = lytAbout;
    this.txtAboutDesc = txtAboutDesc;
    this.txtAboutGoodwillTitle = txtAboutGoodwillTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root LinearLayout, the same object stored in lytAbout.
    return rootView;
  }

  @NonNull
  public static HomeAboutGoodwillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout parameters from a parent are not applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAboutGoodwillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root by hand when asked; parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.home_about_goodwill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAboutGoodwillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and reaches the throw below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.btnLearnMore;
      AppCompatButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.btnReadGoodwillStories;
      AppCompatButton btnReadGoodwillStories = ViewBindings.findChildViewById(rootView, id);
      if (btnReadGoodwillStories == null) {
        break missingId;
      }

      id = R.id.carousel;
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.custom_indicator;
      CircleIndicator2 customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      // The root is reused here without a lookup; the cast requires the layout's root to be a
      // LinearLayout.
      LinearLayout lytAbout = (LinearLayout) rootView;

      id = R.id.txtAboutDesc;
      TextView txtAboutDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutDesc == null) {
        break missingId;
      }

      id = R.id.txtAboutGoodwillTitle;
      TextView txtAboutGoodwillTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutGoodwillTitle == null) {
        break missingId;
      }

      return new HomeAboutGoodwillBinding((LinearLayout) rootView, btnLearnMore,
          btnReadGoodwillStories, carousel, customIndicator, lytAbout, txtAboutDesc,
          txtAboutGoodwillTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
