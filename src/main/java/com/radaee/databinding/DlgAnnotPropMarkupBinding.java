/*
 * Binds the dlg_annot_prop_markup layout, a RelativeLayout with a line color button, a lock check
 * box, an alpha seek bar and three text views. inflate creates the tree and passes it to bind,
 * which resolves the six children in order. bind either returns a binding with all of them or
 * throws, naming the first one not found.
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

import common.BindingRoot;
import common.ViewLookup;

public final class DlgAnnotPropMarkupBinding implements BindingRoot {
    public final UIColorButton btnLcolor;
    public final CheckBox chkLock;
    public final SeekBar seekAlpha;
    /**
     * Private and read through getRoot; the children are public final fields set once in the
     * constructor.
     */
    private final RelativeLayout rootView;
    public final TextView txtAlpha;
    public final TextView txtAlphaVal;
    public final TextView txtIcon;

    private DlgAnnotPropMarkupBinding(RelativeLayout rootView, UIColorButton btnLcolor, CheckBox chkLock, SeekBar seekAlpha, TextView txtAlpha, TextView txtAlphaVal, TextView txtIcon) {
        this.rootView = rootView;
        this.btnLcolor = btnLcolor;
        this.chkLock = chkLock;
        this.seekAlpha = seekAlpha;
        this.txtAlpha = txtAlpha;
        this.txtAlphaVal = txtAlphaVal;
        this.txtIcon = txtIcon;
    }

    public static DlgAnnotPropMarkupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the root itself because attachToRoot is false. When
     * attachToParent is true, addView attaches it to viewGroup, so viewGroup must be non-null in
     * that case.
     */
    public static DlgAnnotPropMarkupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dlg_annot_prop_markup, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the current lookup so the exception after the nested checks reports the right
     * child. For example, if btn_lcolor, chk_lock and seek_alpha are found but txt_alpha is not,
     * the message names txt_alpha, and txt_alpha_val and txt_icon are never looked up.
     */
    public static DlgAnnotPropMarkupBinding bind(View view) {
        int id = R.id.btn_lcolor;
        UIColorButton btnLcolor = (UIColorButton) ViewLookup.findChildById(view, id);
        if (btnLcolor != null) {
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
                            id = R.id.txt_icon;
                            TextView txtIcon = (TextView) ViewLookup.findChildById(view, id);
                            if (txtIcon != null) {
                                return new DlgAnnotPropMarkupBinding((RelativeLayout) view, btnLcolor, chkLock, seekAlpha, txtAlpha, txtAlphaVal, txtIcon);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // common.BindingRoot
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
