/*
 * Binds the dlg_annot_prop_comm layout, a RelativeLayout holding the controls for common
 * annotation properties: fill and line color buttons, a line style button, a lock check box, a
 * line width field, an alpha seek bar and six text views. inflate produces the view tree and
 * passes it to bind. bind resolves the twelve children one after another and constructs the
 * binding only when every lookup returns a view. The resulting object keeps these references in
 * public final fields and exposes the root through getRoot.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.radaee.R;
import com.radaee.annotui.UIColorButton;
import com.radaee.annotui.UILStyleButton;

import common.BindingRoot;
import common.ViewLookup;

public final class DlgAnnotPropCommBinding implements BindingRoot {
    public final UIColorButton btnFcolor;
    public final UIColorButton btnLcolor;
    public final UILStyleButton btnLstyle;
    public final CheckBox chkLock;
    public final EditText editLwidth;
    public final SeekBar seekAlpha;
    /**
     * The root is private and only reachable through getRoot, the BindingRoot accessor; the child
     * fields are public for direct use.
     */
    private final RelativeLayout rootView;
    public final TextView txtAlpha;
    public final TextView txtAlphaVal;
    public final TextView txtFcolor;
    public final TextView txtIcon;
    public final TextView txtLstyle;
    public final TextView txtLwidth;

    /**
     * Private so instances come only from bind, which guarantees that none of the twelve
     * references is null.
     */
    private DlgAnnotPropCommBinding(RelativeLayout rootView, UIColorButton btnFcolor, UIColorButton btnLcolor, UILStyleButton btnLstyle, CheckBox chkLock, EditText editLwidth, SeekBar seekAlpha, TextView txtAlpha, TextView txtAlphaVal, TextView txtFcolor, TextView txtIcon, TextView txtLstyle, TextView txtLwidth) {
        this.rootView = rootView;
        this.btnFcolor = btnFcolor;
        this.btnLcolor = btnLcolor;
        this.btnLstyle = btnLstyle;
        this.chkLock = chkLock;
        this.editLwidth = editLwidth;
        this.seekAlpha = seekAlpha;
        this.txtAlpha = txtAlpha;
        this.txtAlphaVal = txtAlphaVal;
        this.txtFcolor = txtFcolor;
        this.txtIcon = txtIcon;
        this.txtLstyle = txtLstyle;
        this.txtLwidth = txtLwidth;
    }

    public static DlgAnnotPropCommBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is passed to the inflater only for layout parameters, since attachToRoot is fixed
     * to false. Attaching is done by addView, which needs a non-null viewGroup when attachToParent
     * is true.
     */
    public static DlgAnnotPropCommBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dlg_annot_prop_comm, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order from btn_fcolor to txt_lwidth, and id always holds the id
     * being checked, so the exception after the nested ifs names the first absent view. Example:
     * if btn_fcolor, btn_lcolor and btn_lstyle resolve but chk_lock does not, id is R.id.chk_lock
     * when control falls through, and the message carries its resource name.
     */
    public static DlgAnnotPropCommBinding bind(View view) {
        int id = R.id.btn_fcolor;
        // Each cast assumes the view with that id has the stated type; a different type raises
        // ClassCastException rather than the missing-view exception.
        UIColorButton btnFcolor = (UIColorButton) ViewLookup.findChildById(view, id);
        if (btnFcolor != null) {
            id = R.id.btn_lcolor;
            UIColorButton btnLcolor = (UIColorButton) ViewLookup.findChildById(view, id);
            if (btnLcolor != null) {
                id = R.id.btn_lstyle;
                UILStyleButton btnLstyle = (UILStyleButton) ViewLookup.findChildById(view, id);
                if (btnLstyle != null) {
                    id = R.id.chk_lock;
                    CheckBox chkLock = (CheckBox) ViewLookup.findChildById(view, id);
                    if (chkLock != null) {
                        id = R.id.edit_lwidth;
                        EditText editLwidth = (EditText) ViewLookup.findChildById(view, id);
                        if (editLwidth != null) {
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
                                                id = R.id.txt_lstyle;
                                                TextView txtLstyle = (TextView) ViewLookup.findChildById(view, id);
                                                if (txtLstyle != null) {
                                                    id = R.id.txt_lwidth;
                                                    TextView txtLwidth = (TextView) ViewLookup.findChildById(view, id);
                                                    if (txtLwidth != null) {
                                                        return new DlgAnnotPropCommBinding((RelativeLayout) view, btnFcolor, btnLcolor, btnLstyle, chkLock, editLwidth, seekAlpha, txtAlpha, txtAlphaVal, txtFcolor, txtIcon, txtLstyle, txtLwidth);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup, since the sole success path returns from the
        // innermost branch.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // common.BindingRoot
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
