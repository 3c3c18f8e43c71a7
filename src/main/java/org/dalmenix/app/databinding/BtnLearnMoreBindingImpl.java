/*
 * Applies the three btn_learn_more variables to the views and tracks in mDirtyFlags which ones
 * changed. Each setter stores its value, sets its own bit, notifies property observers and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose inputs changed. Bit 0x8 stands for everything and is set by invalidateAll,
 * so after a full invalidation every view is refreshed.
 */
package org.dalmenix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BtnLearnMoreBindingImpl extends BtnLearnMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids are mapped, so the two slots passed to mapBindings below hold only the views this
        // layout binds: slot 0 is the FrameLayout and slot 1 is the text view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public BtnLearnMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BtnLearnMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the tags that mapBindings read to find these views.
        this.btnLearnMoreHome.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is part of every mask in executeBindings
                // (0x9, 0xa, 0xc). This one bit therefore already refreshes all three bindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones each setter passes to notifyPropertyChanged. Any other id
        // returns false and leaves the binding unchanged.
        if (11 == variableId) {
            setIsShowButton((Boolean) variable);
        }
        else if (7 == variableId) {
            setImgUrl((String) variable);
        }
        else if (4 == variableId) {
            setBtnText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowButton(@Nullable Boolean IsShowButton) {
        this.mIsShowButton = IsShowButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBtnText(@Nullable String BtnText) {
        this.mBtnText = BtnText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside one lock means that a setter running during the
            // update sets a fresh bit and requests another rebind instead of being wiped out.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowButton = mIsShowButton;
        java.lang.String imgUrl = mImgUrl;
        java.lang.String btnText = mBtnText;

        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowButton = false;
        if ((dirtyFlags & 0x9L) != 0) {
                // safeUnbox gives false for a null Boolean, so an unset isShowButton counts as
                // false.
                androidxDatabindingViewDataBindingSafeUnboxIsShowButton = androidx.databinding.ViewDataBinding.safeUnbox(isShowButton);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            org.dalmenix.app.utils.databinding.ImageViewBindingUtils.setLearnMoreUrl(this.btnLearnMoreHome, imgUrl);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.btnLearnMoreHome, androidxDatabindingViewDataBindingSafeUnboxIsShowButton);
        }
        // For example, after only setBtnText, dirtyFlags is 0x4. Then 0x4 & 0xc is non-zero, but
        // 0x4 & 0x9 and 0x4 & 0xa are zero, so only the text is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, btnText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowButton
        flag 1 (0x2L): imgUrl
        flag 2 (0x4L): btnText
        flag 3 (0x8L): null
    flag mapping end*/
}
