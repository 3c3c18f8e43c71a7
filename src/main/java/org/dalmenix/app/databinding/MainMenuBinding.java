/*
 * Gives typed access to the views of main_menu.xml, whose root LinearLayout contains a category
 * ProgressBar and sixteen LinearLayout entries. inflate creates the view tree and hands it to
 * bind. bind looks up each required child by id and returns a binding only when every one is
 * found, otherwise it throws with the resource name of the first missing id. The root view doubles
 * as layoutMenuMain, so getRoot and that field return the same object.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

/**
 * A view binding class for the layout file {@code main_menu.xml}.
 * This class provides access to all views declared in the XML file and avoids the need
 * to use {@code findViewById} calls.
 */
public final class MainMenuBinding implements ViewBinding {

    /**
     * The root view of the {@code main_menu.xml} layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    // views
    @NonNull
    public final ProgressBar categoryProgress;
    /**
     * Every public view field is set once by bind after a null check, so none of them is null on a
     * built binding.
     */
    @NonNull
    public final LinearLayout layoutAboutGoodwill;
    @NonNull
    public final LinearLayout layoutAccessibility;
    @NonNull
    public final LinearLayout layoutBlog;
    @NonNull
    public final LinearLayout layoutCalPriRights;
    @NonNull
    public final LinearLayout layoutCategories;
    @NonNull
    public final LinearLayout layoutContactSupport;
    @NonNull
    public final LinearLayout layoutDonate;
    @NonNull
    public final LinearLayout layoutFeatured;
    @NonNull
    public final LinearLayout layoutHelpCenter;
    @NonNull
    public final LinearLayout layoutHot50;
    /**
     * The same object as rootView, because bind passes the cast root for this field.
     */
    @NonNull
    public final LinearLayout layoutMenuMain;
    @NonNull
    public final LinearLayout layoutMyGoodwill;
    @NonNull
    public final LinearLayout layoutOurVision;
    @NonNull
    public final LinearLayout layoutPriPolicy;
    @NonNull
    public final LinearLayout layoutStories;
    @NonNull
    public final LinearLayout layoutTermsUse;

    /**
     * Private, so the only way to build one is bind, which checks each view before this call.
     */
    private MainMenuBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar categoryProgress,
                            @NonNull LinearLayout layoutAboutGoodwill,
                            @NonNull LinearLayout layoutAccessibility, @NonNull LinearLayout layoutBlog,
                            @NonNull LinearLayout layoutCalPriRights,
                            @NonNull LinearLayout layoutCategories,
                            @NonNull LinearLayout layoutContactSupport,
                            @NonNull LinearLayout layoutDonate,
                            @NonNull LinearLayout layoutFeatured,
                            @NonNull LinearLayout layoutHelpCenter,
                            @NonNull LinearLayout layoutHot50, @NonNull LinearLayout layoutMenuMain,
                            @NonNull LinearLayout layoutMyGoodwill,
                            @NonNull LinearLayout layoutOurVision,
                            @NonNull LinearLayout layoutPriPolicy,
                            @NonNull LinearLayout layoutStories,
                            @NonNull LinearLayout layoutTermsUse) {
        this.rootView = rootView;
        this.categoryProgress = categoryProgress;
        this.layoutAboutGoodwill = layoutAboutGoodwill;
        this.layoutAccessibility = layoutAccessibility;
        this.layoutBlog = layoutBlog;
        this.layoutCalPriRights = layoutCalPriRights;
        this.layoutCategories = layoutCategories;
        this.layoutContactSupport = layoutContactSupport;
        this.layoutDonate = layoutDonate;
        this.layoutFeatured = layoutFeatured;
        this.layoutHelpCenter = layoutHelpCenter;
        this.layoutHot50 = layoutHot50;
        this.layoutMenuMain = layoutMenuMain;
        this.layoutMyGoodwill = layoutMyGoodwill;
        this.layoutOurVision = layoutOurVision;
        this.layoutPriPolicy = layoutPriPolicy;
        this.layoutStories = layoutStories;
        this.layoutTermsUse = layoutTermsUse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Callers add this view to a window or parent; it is the layout's top LinearLayout.
        return rootView;
    }

    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the view is inflated without layout params from a parent
        // and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root instead
        // of the parent. Attaching is then done by hand on the next lines.
        View root = inflater.inflate(R.layout.main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks any required id fails in bind, not here.
        return bind(root);
    }

    /**
     * rootView must be the root of main_menu, a LinearLayout, or the cast further down throws
     * ClassCastException.
     */
    @NonNull
    public static MainMenuBinding bind(@NonNull View rootView) {
        // Leaving the labeled block reports the id of the first missing view.
        int id;
        // Each step stores id before the lookup, so after a break, id holds the id that was not
        // found.
        missingId:
        {
            // The lookups run in this order, so when several views are missing only the first one
            // in the order is reported.
            id = R.id.categoryProgress;
            // findChildViewById searches the children of rootView and skips rootView itself, so it
            // returns null if the id exists only on the root.
            ProgressBar categoryProgress = ViewBindings.findChildViewById(rootView, id);
            if (categoryProgress == null) {
                break missingId;
            }

            id = R.id.layoutAboutGoodwill;
            LinearLayout layoutAboutGoodwill = ViewBindings.findChildViewById(rootView, id);
            if (layoutAboutGoodwill == null) {
                break missingId;
            }

            id = R.id.layoutAccessibility;
            LinearLayout layoutAccessibility = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccessibility == null) {
                break missingId;
            }

            id = R.id.layoutBlog;
            LinearLayout layoutBlog = ViewBindings.findChildViewById(rootView, id);
            if (layoutBlog == null) {
                break missingId;
            }

            id = R.id.layoutCalPriRights;
            LinearLayout layoutCalPriRights = ViewBindings.findChildViewById(rootView, id);
            if (layoutCalPriRights == null) {
                break missingId;
            }

            id = R.id.layoutCategories;
            LinearLayout layoutCategories = ViewBindings.findChildViewById(rootView, id);
            if (layoutCategories == null) {
                break missingId;
            }

            id = R.id.layoutContactSupport;
            LinearLayout layoutContactSupport = ViewBindings.findChildViewById(rootView, id);
            if (layoutContactSupport == null) {
                break missingId;
            }

            id = R.id.layoutDonate;
            LinearLayout layoutDonate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDonate == null) {
                break missingId;
            }

            id = R.id.layoutFeatured;
            LinearLayout layoutFeatured = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeatured == null) {
                break missingId;
            }

            id = R.id.layoutHelpCenter;
            LinearLayout layoutHelpCenter = ViewBindings.findChildViewById(rootView, id);
            if (layoutHelpCenter == null) {
                break missingId;
            }

            id = R.id.layoutHot50;
            LinearLayout layoutHot50 = ViewBindings.findChildViewById(rootView, id);
            if (layoutHot50 == null) {
                break missingId;
            }

            // layoutMenuMain is the root view, so it is cast directly instead of searched for.
            // This avoids a lookup that would skip the root and return null.
            LinearLayout layoutMenuMain = (LinearLayout) rootView;

            id = R.id.layoutMyGoodwill;
            LinearLayout layoutMyGoodwill = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyGoodwill == null) {
                break missingId;
            }

            id = R.id.layoutOurVision;
            LinearLayout layoutOurVision = ViewBindings.findChildViewById(rootView, id);
            if (layoutOurVision == null) {
                break missingId;
            }

            id = R.id.layoutPriPolicy;
            LinearLayout layoutPriPolicy = ViewBindings.findChildViewById(rootView, id);
            if (layoutPriPolicy == null) {
                break missingId;
            }

            id = R.id.layoutStories;
            LinearLayout layoutStories = ViewBindings.findChildViewById(rootView, id);
            if (layoutStories == null) {
                break missingId;
            }

            id = R.id.layoutTermsUse;
            LinearLayout layoutTermsUse = ViewBindings.findChildViewById(rootView, id);
            if (layoutTermsUse == null) {
                break missingId;
            }

            // Reached only when all fifteen child lookups returned non-null views.
            return new MainMenuBinding((LinearLayout) rootView, categoryProgress, layoutAboutGoodwill,
                    layoutAccessibility, layoutBlog, layoutCalPriRights, layoutCategories,
                    layoutContactSupport, layoutDonate, layoutFeatured, layoutHelpCenter,
                    layoutHot50, layoutMenuMain, layoutMyGoodwill, layoutOurVision, layoutPriPolicy,
                    layoutStories, layoutTermsUse);
        }
        // getResourceName turns the numeric id into its package, type and entry name, giving a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException naming the missing view, rather than
        // by returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
