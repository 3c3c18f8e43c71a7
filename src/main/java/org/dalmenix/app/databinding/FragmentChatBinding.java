/*
 * Declares the typed view fields of the chat layout for the data binding library and the static
 * entry points that create them. Unlike the view-binding classes, inflation and binding are
 * delegated to ViewDataBinding, which creates the concrete subclass for the layout id. The
 * non-deprecated overloads fill in the default binding component from DataBindingUtil, and the
 * deprecated ones take the component explicitly. Fields are final and set once by the protected
 * constructor, which the concrete subclass calls with views from its bindings array.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

/**
 * Data binding base for the chat fragment layout, with its inflate/bind entry points.
 */
public abstract class FragmentChatBinding extends ViewDataBinding{
    @NonNull
    public final AppCompatButton btnAttachPhoto;
    @NonNull
    public final AppCompatButton btnClose;
    @NonNull
    public final AppCompatButton btnReopen;
    @NonNull
    public final AppCompatButton btnSend;
    @NonNull
    public final EditText editNotes;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout imgInfo;
    @NonNull
    public final LinearLayout linrBottomView;
    /**
     * Receives the layout root: the concrete subclass passes slot 0 of its bindings array here.
     */
    @NonNull
    public final LinearLayout lytMain;
    @NonNull
    public final TextView msgInfoText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout reltvTicketDetails;
    @NonNull
    public final RelativeLayout rlBottomView;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final TextInputLayout tilNotes;
    @NonNull
    public final TextView tvCategoryName;
    @NonNull
    public final TextView tvItemId;
    @NonNull
    public final TextView tvItemTitle;
    @NonNull
    public final TextView tvMsgHead;
    @NonNull
    public final TextView tvSellerName;
    @NonNull
    public final TextView tvSellerTitle;
    @NonNull
    public final TextView tvShowList;
    @NonNull
    public final TextView tvSubjectTitle;
    @NonNull
    public final TextView tvTicketId;
    @NonNull
    public final TextView tvTicketIdTitle;
    /**
     * Typed only as View, so callers get no widget-specific methods on it without casting.
     */
    @NonNull
    public final View view;

    /**
     * Views arrive in the order the subclass passes them, and _localFieldCount is the number of
     * observable fields the base class must track.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnAttachPhoto, AppCompatButton btnClose, AppCompatButton btnReopen
        , AppCompatButton btnSend, EditText editNotes, ImageView imageView, LinearLayout imgInfo
        , LinearLayout linrBottomView, LinearLayout lytMain, TextView msgInfoText
        , RecyclerView recyclerView, RelativeLayout reltvTicketDetails, RelativeLayout rlBottomView
        , RecyclerView rvImages, TextInputLayout tilNotes, TextView tvCategoryName, TextView tvItemId
        , TextView tvItemTitle, TextView tvMsgHead, TextView tvSellerName, TextView tvSellerTitle
        , TextView tvShowList, TextView tvSubjectTitle, TextView tvTicketId, TextView tvTicketIdTitle
        , View view) {
        // The superclass keeps the root and component, so this binding's root view comes from
        // there, not from any field here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAttachPhoto = btnAttachPhoto;
        this.btnClose = btnClose;
        this.btnReopen = btnReopen;
        this.btnSend = btnSend;
        this.editNotes = editNotes;
        this.imageView = imageView;
        this.imgInfo = imgInfo;
        this.linrBottomView = linrBottomView;
        this.lytMain = lytMain;
        this.msgInfoText = msgInfoText;
        this.recyclerView = recyclerView;
        this.reltvTicketDetails = reltvTicketDetails;
        this.rlBottomView = rlBottomView;
        this.rvImages = rvImages;
        this.tilNotes = tilNotes;
        this.tvCategoryName = tvCategoryName;
        this.tvItemId = tvItemId;
        this.tvItemTitle = tvItemTitle;
        this.tvMsgHead = tvMsgHead;
        this.tvSellerName = tvSellerName;
        this.tvSellerTitle = tvSellerTitle;
        this.tvShowList = tvShowList;
        this.tvSubjectTitle = tvSubjectTitle;
        this.tvTicketId = tvTicketId;
        this.tvTicketIdTitle = tvTicketIdTitle;
        this.view = view;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through to the library, so unlike the view-binding classes the
        // inflater may attach the view to root directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal building the binding registered for
        // R.layout.fragment_chat.
        return (FragmentChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parent-less deprecated overload, with the default component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent and without attaching, so the root's XML layout params
        // are dropped.
        return (FragmentChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }

    /**
     * Binds an already inflated chat layout using the default component.
     */
    public static FragmentChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with the layout id so the library can build the
        // binding class registered for that layout.
        return (FragmentChatBinding) bind(component, view, R.layout.fragment_chat);
    }
}
