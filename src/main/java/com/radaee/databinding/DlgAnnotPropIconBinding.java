/*
 * Binds the dlg_annot_prop_icon layout, a RelativeLayout with a fill color button, an icon button,
 * a lock check box, an alpha seek bar and four text views. Both inflate overloads finish in bind,
 * which fetches the eight children in a fixed sequence. It builds the binding only when all are
 * present; otherwise it throws, naming the first one missing.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.radaee.R;
import com.radaee.annotui.UIColorButton;
import com.radaee.annotui.UIIconButton;

import common.BindingRoot;
import common.ViewLookup;

public final class DlgAnnotPropIconBinding implements BindingRoot {
    public final UIColorButton btnFcolor;
    public final UIIconButton btnIcon;
    public final CheckBox chkLock;
    public final SeekBar seekAlpha;
    /**
     * Kept private and returned through getRoot; the cast to RelativeLayout happens once, in bind.
     */
    private final RelativeLayout rootView;
    public final TextView txtAlpha;
    public final TextView txtAlphaVal;
    public final TextView txtFcolor;
    public final TextView txtIcon;

    private DlgAnnotPropIconBinding(RelativeLayout rootView, UIColorButton btnFcolor, UIIconButton btnIcon, CheckBox chkLock, SeekBar seekAlpha, TextView txtAlpha, TextView txtAlphaVal, TextView txtFcolor, TextView txtIcon) {
        this.rootView = rootView;
        this.btnFcolor = btnFcolor;
        this.btnIcon = btnIcon;
        this.chkLock = chkLock;
        this.seekAlpha = seekAlpha;
        this.txtAlpha = txtAlpha;
        this.txtAlphaVal = txtAlphaVal;
        this.txtFcolor = txtFcolor;
        this.txtIcon = txtIcon;
    }

    public static DlgAnnotPropIconBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false here, so the inflater itself never attaches the root. When
     * attachToParent is true the root is added to viewGroup before bind runs, which requires
     * viewGroup to be non-null.
     */
    public static DlgAnnotPropIconBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dlg_annot_prop_icon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * id follows the lookup in progress, so the thrown message reports whichever child failed
     * first. For instance, a layout lacking btn_icon throws after btn_fcolor is found, with the
     * resource name of btn_icon, and none of the later six ids are checked.
     */
    public static DlgAnnotPropIconBinding bind(View view) {
        int id = R.id.btn_fcolor;
        UIColorButton btnFcolor = (UIColorButton) ViewLookup.findChildById(view, id);
        if (btnFcolor != null) {
            id = R.id.btn_icon;
            UIIconButton btnIcon = (UIIconButton) ViewLookup.findChildById(view, id);
            if (btnIcon != null) {
                id = R.id.chk_lock;
                CheckBox chkLock = (CheckBox) ViewLookup.findChildById(view, id);
                if (chkLock != null) {
                    id = R.id.seek_alpha;
                    SeekBar seekAlpha = (SeekBar) ViewLookup.findChildById(view, id);
                    if (seekAlpha != null) {
                        id = R.id.txt_alpha;
                        TextView txtAlpha = (TextView) ViewLookup.findChildById(view, id);
                        if (txtAlpha != null) {
                            id = R.id.txt_alpha_val;
                            TextView txtAlphaVal = (TextView) ViewLookup.findChildById(view, id);
                            if (txtAlphaVal != null) {
                                id = R.id.txt_fcolor;
                                TextView txtFcolor = (TextView) ViewLookup.findChildById(view, id);
                                if (txtFcolor != null) {
                                    id = R.id.txt_icon;
                                    TextView txtIcon = (TextView) ViewLookup.findChildById(view, id);
                                    if (txtIcon != null) {
                                        // Every reference passed here has been checked non-null,
                                        // so the binding's public fields never hold null.
                                        return new DlgAnnotPropIconBinding((RelativeLayout) view, btnFcolor, btnIcon, chkLock, seekAlpha, txtAlpha, txtAlphaVal, txtFcolor, txtIcon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // common.BindingRoot
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
