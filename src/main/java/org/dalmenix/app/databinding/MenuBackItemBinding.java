package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.dalmenix.app.R;

/**
 * A view binding class for the layout file {@code menu_back_item.xml}.
 * This class provides access to all views declared in the XML file and avoids the need
 * to use {@code findViewById} calls.
 */
public final class MenuBackItemBinding implements ViewBinding {

    /**
     * The root view of the {@code menu_back_item.xml} layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    // views
    @NonNull
    public final LinearLayout layoutMainMenuBack;

    private MenuBackItemBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout layoutMainMenuBack) {
        this.rootView = rootView;
        this.layoutMainMenuBack = layoutMainMenuBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuBackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuBackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_back_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuBackItemBinding bind(@NonNull View rootView) {
        // Leaving the labeled block reports the id of the missing view.
        int id;
        missingId:
        {
            id = R.id.layoutMainMenuBack;
            LinearLayout layoutMainMenuBack = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainMenuBack == null) {
                break missingId;
            }

            return new MenuBackItemBinding((LinearLayout) rootView, layoutMainMenuBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
