/*
 * Holds one inflated layout and exposes 43 child views plus its ConstraintLayout root as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads pass the layout
 * root to bind. bind finds every child by its R.id, stops at the first absent one and throws;
 * otherwise it hands all references to the private constructor. Because the constructor is private
 * and is reached only after every lookup succeeds, every instance holds non-null references. The
 * object keeps no other state and reflects only the view tree it was bound to.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * Implements ViewBinding so generic code can take any binding and call getRoot. The fields mirror
 * ids in the layout, so adding, removing or renaming an id there means changing the field, the
 * constructor parameter, the lookup in bind and the constructor call together.
 */
public final class StudyCenterSkeletonGoodsDetailsBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
     * than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every child field is typed as plain View, so callers can change visibility, size or
     * background directly but must cast to use any widget-specific method.
     */
    @NonNull
    public final View desc;

    /**
     * icon1 through icon4 are looked up in numeric order in bind, right after desc.
     */
    @NonNull
    public final View icon1;

    @NonNull
    public final View icon2;

    @NonNull
    public final View icon3;

    @NonNull
    public final View icon4;

    @NonNull
    public final View title;

    /**
     * view0 to view4 are single fields, while the two-digit names come in groups of four. bind
     * checks them in declaration order, for example view1, then view11 to view14, then view2.
     */
    @NonNull
    public final View view0;

    @NonNull
    public final View view1;

    @NonNull
    public final View view11;

    @NonNull
    public final View view12;

    @NonNull
    public final View view13;

    @NonNull
    public final View view14;

    @NonNull
    public final View view2;

    @NonNull
    public final View view21;

    @NonNull
    public final View view22;

    @NonNull
    public final View view23;

    @NonNull
    public final View view24;

    @NonNull
    public final View view3;

    @NonNull
    public final View view31;

    @NonNull
    public final View view32;

    @NonNull
    public final View view33;

    @NonNull
    public final View view34;

    @NonNull
    public final View view4;

    @NonNull
    public final View view41;

    @NonNull
    public final View view42;

    @NonNull
    public final View view43;

    @NonNull
    public final View view44;

    /**
     * From view51 on there is no single-digit field, so the groups follow directly: view44 is
     * checked right before view51.
     */
    @NonNull
    public final View view51;

    @NonNull
    public final View view52;

    @NonNull
    public final View view53;

    @NonNull
    public final View view54;

    @NonNull
    public final View view61;

    @NonNull
    public final View view62;

    @NonNull
    public final View view63;

    @NonNull
    public final View view64;

    @NonNull
    public final View view71;

    @NonNull
    public final View view72;

    @NonNull
    public final View view73;

    @NonNull
    public final View view74;

    @NonNull
    public final View view81;

    @NonNull
    public final View view82;

    @NonNull
    public final View view83;

    @NonNull
    public final View view84;

    /**
     * Receives references already resolved and non-null. The parameter order must match the
     * argument order in bind exactly, because all but the root share the type View, so a swapped
     * pair would compile but put the wrong view in a field.
     */
    private StudyCenterSkeletonGoodsDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View desc,
            @NonNull View icon1, @NonNull View icon2, @NonNull View icon3, @NonNull View icon4,
            @NonNull View title, @NonNull View view0, @NonNull View view1, @NonNull View view11,
            @NonNull View view12, @NonNull View view13, @NonNull View view14, @NonNull View view2,
            @NonNull View view21, @NonNull View view22, @NonNull View view23, @NonNull View view24,
            @NonNull View view3, @NonNull View view31, @NonNull View view32, @NonNull View view33,
            @NonNull View view34, @NonNull View view4, @NonNull View view41, @NonNull View view42,
            @NonNull View view43, @NonNull View view44, @NonNull View view51, @NonNull View view52,
            @NonNull View view53, @NonNull View view54, @NonNull View view61, @NonNull View view62,
            @NonNull View view63, @NonNull View view64, @NonNull View view71, @NonNull View view72,
            @NonNull View view73, @NonNull View view74, @NonNull View view81, @NonNull View view82,
            @NonNull View view83, @NonNull View view84) {
        // Only assignments; no view is touched or configured, so building a binding has no visible
        // effect on the layout.
        this.rootView = rootView;
        this.desc = desc;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.title = title;
        this.view0 = view0;
        this.view1 = view1;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view2 = view2;
        this.view21 = view21;
        this.view22 = view22;
        this.view23 = view23;
        this.view24 = view24;
        this.view3 = view3;
        this.view31 = view31;
        this.view32 = view32;
        this.view33 = view33;
        this.view34 = view34;
        this.view4 = view4;
        this.view41 = view41;
        this.view42 = view42;
        this.view43 = view43;
        this.view44 = view44;
        this.view51 = view51;
        this.view52 = view52;
        this.view53 = view53;
        this.view54 = view54;
        this.view61 = view61;
        this.view62 = view62;
        this.view63 = view63;
        this.view64 = view64;
        this.view71 = view71;
        this.view72 = view72;
        this.view73 = view73;
        this.view74 = view74;
        this.view81 = view81;
        this.view82 = view82;
        this.view83 = view83;
        this.view84 = view84;
    }

    /**
     * Returns the same ConstraintLayout instance that was passed to bind, which is the view a
     * caller places on screen.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no container to resolve against
     * and the root is left detached until the caller adds it somewhere.
     */
    @NonNull
    public static StudyCenterSkeletonGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With a non-null parent, the root's
     * layout attributes are resolved against it even when it is not attached.
     */
    @NonNull
    public static StudyCenterSkeletonGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root itself rather than parent. Attaching
        // happens separately below, so bind receives the layout's own root in both cases.
        View root = inflater.inflate(R.layout.study_center_skeleton_goods_details, parent, false);
        // addView appends the root as the last child of parent, keeping the layout params built
        // during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a lookup fails the root is already in parent and stays
        // there when the exception propagates.
        return bind(root);
    }

    /**
     * Works on a freshly inflated root or on one already in a view tree. findViewById searches
     * rootView itself and all its descendants, so a matching id anywhere below it satisfies a
     * check.
     */
    @NonNull
    public static StudyCenterSkeletonGoodsDetailsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by name.
        String missingId;
        // The labeled block lets each failed check jump straight to the throw with the name
        // recorded, while a full pass returns from inside the block and never reaches the throw.
        missingId: {
            // The lookup order decides the reported name: if desc and view84 were both absent,
            // only desc would appear in the message.
            View desc = rootView.findViewById(R.id.desc);
            if (desc == null) {
                missingId = "desc";
                break missingId;
            }

            View icon1 = rootView.findViewById(R.id.icon1);
            if (icon1 == null) {
                missingId = "icon1";
                break missingId;
            }

            View icon2 = rootView.findViewById(R.id.icon2);
            if (icon2 == null) {
                missingId = "icon2";
                break missingId;
            }

            View icon3 = rootView.findViewById(R.id.icon3);
            if (icon3 == null) {
                missingId = "icon3";
                break missingId;
            }

            View icon4 = rootView.findViewById(R.id.icon4);
            if (icon4 == null) {
                missingId = "icon4";
                break missingId;
            }

            // title is checked after the four icons, so an absent title is reported only when desc
            // and icon1 to icon4 all resolve.
            View title = rootView.findViewById(R.id.title);
            if (title == null) {
                missingId = "title";
                break missingId;
            }

            // The string recorded on failure is the field name, which for these views matches the
            // id name exactly.
            View view0 = rootView.findViewById(R.id.view0);
            if (view0 == null) {
                missingId = "view0";
                break missingId;
            }

            View view1 = rootView.findViewById(R.id.view1);
            if (view1 == null) {
                missingId = "view1";
                break missingId;
            }

            View view11 = rootView.findViewById(R.id.view11);
            if (view11 == null) {
                missingId = "view11";
                break missingId;
            }

            View view12 = rootView.findViewById(R.id.view12);
            if (view12 == null) {
                missingId = "view12";
                break missingId;
            }

            View view13 = rootView.findViewById(R.id.view13);
            if (view13 == null) {
                missingId = "view13";
                break missingId;
            }

            View view14 = rootView.findViewById(R.id.view14);
            if (view14 == null) {
                missingId = "view14";
                break missingId;
            }

            View view2 = rootView.findViewById(R.id.view2);
            if (view2 == null) {
                missingId = "view2";
                break missingId;
            }

            View view21 = rootView.findViewById(R.id.view21);
            if (view21 == null) {
                missingId = "view21";
                break missingId;
            }

            View view22 = rootView.findViewById(R.id.view22);
            if (view22 == null) {
                missingId = "view22";
                break missingId;
            }

            View view23 = rootView.findViewById(R.id.view23);
            if (view23 == null) {
                missingId = "view23";
                break missingId;
            }

            View view24 = rootView.findViewById(R.id.view24);
            if (view24 == null) {
                missingId = "view24";
                break missingId;
            }

            View view3 = rootView.findViewById(R.id.view3);
            if (view3 == null) {
                missingId = "view3";
                break missingId;
            }

            View view31 = rootView.findViewById(R.id.view31);
            if (view31 == null) {
                missingId = "view31";
                break missingId;
            }

            View view32 = rootView.findViewById(R.id.view32);
            if (view32 == null) {
                missingId = "view32";
                break missingId;
            }

            View view33 = rootView.findViewById(R.id.view33);
            if (view33 == null) {
                missingId = "view33";
                break missingId;
            }

            View view34 = rootView.findViewById(R.id.view34);
            if (view34 == null) {
                missingId = "view34";
                break missingId;
            }

            View view4 = rootView.findViewById(R.id.view4);
            if (view4 == null) {
                missingId = "view4";
                break missingId;
            }

            View view41 = rootView.findViewById(R.id.view41);
            if (view41 == null) {
                missingId = "view41";
                break missingId;
            }

            View view42 = rootView.findViewById(R.id.view42);
            if (view42 == null) {
                missingId = "view42";
                break missingId;
            }

            View view43 = rootView.findViewById(R.id.view43);
            if (view43 == null) {
                missingId = "view43";
                break missingId;
            }

            View view44 = rootView.findViewById(R.id.view44);
            if (view44 == null) {
                missingId = "view44";
                break missingId;
            }

            View view51 = rootView.findViewById(R.id.view51);
            if (view51 == null) {
                missingId = "view51";
                break missingId;
            }

            View view52 = rootView.findViewById(R.id.view52);
            if (view52 == null) {
                missingId = "view52";
                break missingId;
            }

            View view53 = rootView.findViewById(R.id.view53);
            if (view53 == null) {
                missingId = "view53";
                break missingId;
            }

            View view54 = rootView.findViewById(R.id.view54);
            if (view54 == null) {
                missingId = "view54";
                break missingId;
            }

            View view61 = rootView.findViewById(R.id.view61);
            if (view61 == null) {
                missingId = "view61";
                break missingId;
            }

            View view62 = rootView.findViewById(R.id.view62);
            if (view62 == null) {
                missingId = "view62";
                break missingId;
            }

            View view63 = rootView.findViewById(R.id.view63);
            if (view63 == null) {
                missingId = "view63";
                break missingId;
            }

            View view64 = rootView.findViewById(R.id.view64);
            if (view64 == null) {
                missingId = "view64";
                break missingId;
            }

            View view71 = rootView.findViewById(R.id.view71);
            if (view71 == null) {
                missingId = "view71";
                break missingId;
            }

            View view72 = rootView.findViewById(R.id.view72);
            if (view72 == null) {
                missingId = "view72";
                break missingId;
            }

            View view73 = rootView.findViewById(R.id.view73);
            if (view73 == null) {
                missingId = "view73";
                break missingId;
            }

            View view74 = rootView.findViewById(R.id.view74);
            if (view74 == null) {
                missingId = "view74";
                break missingId;
            }

            View view81 = rootView.findViewById(R.id.view81);
            if (view81 == null) {
                missingId = "view81";
                break missingId;
            }

            View view82 = rootView.findViewById(R.id.view82);
            if (view82 == null) {
                missingId = "view82";
                break missingId;
            }

            View view83 = rootView.findViewById(R.id.view83);
            if (view83 == null) {
                missingId = "view83";
                break missingId;
            }

            View view84 = rootView.findViewById(R.id.view84);
            if (view84 == null) {
                missingId = "view84";
                break missingId;
            }

            // Reached only when all 43 lookups returned non-null. The cast requires the layout
            // root to be a ConstraintLayout; any other root type throws ClassCastException here
            // even though every child was found.
            return new StudyCenterSkeletonGoodsDetailsBinding((ConstraintLayout) rootView, desc, icon1,
                    icon2, icon3, icon4, title, view0, view1, view11, view12, view13, view14, view2,
                    view21, view22, view23, view24, view3, view31, view32, view33, view34, view4,
                    view41, view42, view43, view44, view51, view52, view53, view54, view61, view62,
                    view63, view64, view71, view72, view73, view74, view81, view82, view83, view84);
        }
        // The message carries the recorded field name, e.g. "Missing required view with ID: icon3"
        // when icon3 is the first absent view. Throwing instead of returning null keeps the
        // method's non-null result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
