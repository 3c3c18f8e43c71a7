/*
 * Implements the checkout binding. It collects the layout's views into an array, passes them to
 * the superclass constructor, and keeps two buttons in step with the isShowProceedPayment flag.
 * Setting the flag sets a dirty bit under the instance lock and requests a rebind. executeBindings
 * later snapshots and clears the bits, unboxes the flag with null read as false, and passes the
 * flag to ViewBindingUtils.visibleGone for btnPayment and its negation for btnGetItem.
 * invalidateAll sets the other dirty bit, so the first pass after construction runs even if the
 * flag was never set. No observable fields are tracked, so within this class only the setter and
 * invalidateAll start an update.
 */
package org.dalmenix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.dalmenix.app.R;

public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding  {

    /**
     * With no included-layout table, the lytCostToYou include is located by its id like an
     * ordinary view (slot 4). The constructor then binds it separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 through
     * 3 are not listed here; the constructor reads them directly as rlCheckout, mboundView1,
     * btnPayment and btnGetItem.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id lytCostToYou lands in bindings[4], and the constructor
        // passes that slot to LayoutCostToYouBinding.bind when it is non-null.
        sViewsWithIds.put(R.id.lytCostToYou, 4);
        sViewsWithIds.put(R.id.nsCheckout, 5);
        sViewsWithIds.put(R.id.tvCheckoutTitle, 6);
        sViewsWithIds.put(R.id.llItemInfo, 7);
        sViewsWithIds.put(R.id.rvCheckoutItem, 8);
        sViewsWithIds.put(R.id.tvOrderError, 9);
        sViewsWithIds.put(R.id.tvItemError, 10);
        sViewsWithIds.put(R.id.tvItemCancel, 11);
        sViewsWithIds.put(R.id.layoutShippingError, 12);
        sViewsWithIds.put(R.id.tvShipOptionError, 13);
        sViewsWithIds.put(R.id.rgShippingOption, 14);
        sViewsWithIds.put(R.id.layoutPickup, 15);
        sViewsWithIds.put(R.id.tvPickupAddress, 16);
        sViewsWithIds.put(R.id.tvPickupHours, 17);
        sViewsWithIds.put(R.id.cbPickup, 18);
        sViewsWithIds.put(R.id.layoutShipDefault, 19);
        sViewsWithIds.put(R.id.tvShipAddress, 20);
        sViewsWithIds.put(R.id.btnEditAddress, 21);
        sViewsWithIds.put(R.id.layoutShipEdit, 22);
        sViewsWithIds.put(R.id.tilShippingName, 23);
        sViewsWithIds.put(R.id.etShippingName, 24);
        sViewsWithIds.put(R.id.tilCountry, 25);
        sViewsWithIds.put(R.id.etCountry, 26);
        sViewsWithIds.put(R.id.tilStreetAddress, 27);
        sViewsWithIds.put(R.id.etStreetAddress, 28);
        sViewsWithIds.put(R.id.tilCity, 29);
        sViewsWithIds.put(R.id.etCity, 30);
        sViewsWithIds.put(R.id.tilState, 31);
        sViewsWithIds.put(R.id.etState, 32);
        sViewsWithIds.put(R.id.tilZip, 33);
        sViewsWithIds.put(R.id.etZip, 34);
        sViewsWithIds.put(R.id.btnCancel, 35);
        sViewsWithIds.put(R.id.btnSaveAddress, 36);
        sViewsWithIds.put(R.id.layoutPaymentInfo, 37);
        sViewsWithIds.put(R.id.lyt_payment_info, 38);
        sViewsWithIds.put(R.id.lyt_payment_method, 39);
        sViewsWithIds.put(R.id.payment_method_icon, 40);
        sViewsWithIds.put(R.id.txtPaymentTitleGPay, 41);
        sViewsWithIds.put(R.id.lytPaypal, 42);
        sViewsWithIds.put(R.id.txtPaymentTitle, 43);
        sViewsWithIds.put(R.id.imgGreenTickPaypal, 44);
        sViewsWithIds.put(R.id.imgGreenTick, 45);
        sViewsWithIds.put(R.id.btnAddPaymentMethod, 46);
        sViewsWithIds.put(R.id.cbRoundUp, 47);
        sViewsWithIds.put(R.id.tvTotal, 48);
        sViewsWithIds.put(R.id.tvCancel, 49);
        sViewsWithIds.put(R.id.tvMaxAttemptsError, 50);
        sViewsWithIds.put(R.id.tvPaymentError, 51);
        sViewsWithIds.put(R.id.imgCheckoutBanner, 52);
        sViewsWithIds.put(R.id.rlPayPalProgress, 53);
    }
    /**
     * A LinearLayout taken from slot 1 that has no public field. The constructor only clears its
     * tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * 54 is the size of the bindings array. The highest slot used is 53 (rlPayPalProgress), so 0
     * through 53 fit, and a view added at a new slot needs this number raised.
     */
    public FragmentCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the type the superclass constructor expects. The order of
     * arguments, not the slot numbers, decides which field receives which view, and the local
     * field count is 0.
     */
    private FragmentCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[46]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[36]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[47]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[34]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , bindings[4] != null ? LayoutCostToYouBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            );
        // Clears the tags on the four views read from slots 0 through 3, so no leftover tag value
        // remains on them after mapping.
        this.btnGetItem.setTag(null);
        this.btnPayment.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlCheckout.setTag(null);
        // Stores this binding on the root view, so later binding lookups on the same root return
        // this instance.
        setRootTag(root);
        // Forces a first pass. Even with the flag never set (null), btnGetItem receives true and
        // btnPayment receives false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones value from the field initializer. A 0x1
                // bit lost here does not matter, because 0x2 alone already falls inside the 0x3
                // mask that triggers every view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value and the bit
            // left by the setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same id that the setter passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (13 == variableId) {
            // A value that is not a Boolean and not null throws ClassCastException at this cast.
            setIsShowProceedPayment((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowProceedPayment(@Nullable Boolean IsShowProceedPayment) {
        // The field is written before the dirty bit is set, so a pass started by that bit reads
        // the new value.
        this.mIsShowProceedPayment = IsShowProceedPayment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then schedules executeBindings, which applies
        // the new value to the views.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no field change can ever request
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means that a setter call during this pass sets
        // a fresh bit and schedules another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowProceedPayment = mIsShowProceedPayment;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowProceedPayment = false;
        boolean isShowProceedPaymentGetValueAndroidxDatabindingViewDataBindingSafeUnboxIsShowProceedPaymentMboundView1AndroidStringNull = false;

        // Mask 0x3 covers both the flag bit and the invalidate-all bit, so either one recomputes
        // both booleans. For example, a flag of true gives true and false, while null gives false
        // and true.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowProceedPayment)
                androidxDatabindingViewDataBindingSafeUnboxIsShowProceedPayment = androidx.databinding.ViewDataBinding.safeUnbox(isShowProceedPayment);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsShowProceedPayment)
                isShowProceedPaymentGetValueAndroidxDatabindingViewDataBindingSafeUnboxIsShowProceedPaymentMboundView1AndroidStringNull = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsShowProceedPayment);
        }
        // The same mask gates the view updates, so the views are only touched when one of the two
        // bits was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // btnGetItem receives the negated flag and btnPayment the flag itself, so the two
            // buttons always get opposite values.
            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.btnGetItem, isShowProceedPaymentGetValueAndroidxDatabindingViewDataBindingSafeUnboxIsShowProceedPaymentMboundView1AndroidStringNull);
            org.dalmenix.app.utils.databinding.ViewBindingUtils.visibleGone(this.btnPayment, androidxDatabindingViewDataBindingSafeUnboxIsShowProceedPayment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowProceedPayment
        flag 1 (0x2L): null
    flag mapping end*/
}
