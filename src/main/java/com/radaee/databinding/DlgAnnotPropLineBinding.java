/*
 * Binds the dlg_annot_prop_line layout, a RelativeLayout carrying the controls for line annotation
 * properties: fill and line color buttons, two line head buttons, a line style button, a lock
 * check box, a width field, an alpha seek bar and eight text views. inflate builds the view tree
 * and hands it to bind, which resolves the sixteen children in a fixed order and returns a binding
 * only when each lookup succeeds. On the first failure it throws a NullPointerException naming
 * that child, so a caller gets either a fully populated binding or an exception, never a partial
 * one.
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
import com.radaee.annotui.UILHeadButton;
import com.radaee.annotui.UILStyleButton;

import common.BindingRoot;
import common.ViewLookup;

public final class DlgAnnotPropLineBinding implements BindingRoot {
    public final UIColorButton btnFcolor;
    public final UIColorButton btnLcolor;
    /**
     * btnLhead1 and btnLhead2 share the UILHeadButton type and differ only by id, so swapping
     * btn_lhead1 and btn_lhead2 in the layout would swap these fields without any error.
     */
    public final UILHeadButton btnLhead1;
    public final UILHeadButton btnLhead2;
    public final UILStyleButton btnLstyle;
    public final CheckBox chkLock;
    public final EditText editLwidth;
    public final SeekBar seekAlpha;
    /**
     * The root is held privately and exposed through getRoot, as declared by BindingRoot.
     */
    private final RelativeLayout rootView;
    public final TextView txtAlpha;
    public final TextView txtAlphaVal;
    public final TextView txtFcolor;
    public final TextView txtIcon;
    public final TextView txtLhead1;
    public final TextView txtLhead2;
    public final TextView txtLstyle;
    public final TextView txtLwidth;

    /**
     * Private, so the only way to obtain an instance is bind, whose checks make every argument
     * non-null. The argument order must match the list passed in bind, since several parameters
     * share a type and a mix-up would still compile.
     */
    private DlgAnnotPropLineBinding(RelativeLayout rootView, UIColorButton btnFcolor, UIColorButton btnLcolor, UILHeadButton btnLhead1, UILHeadButton btnLhead2, UILStyleButton btnLstyle, CheckBox chkLock, EditText editLwidth, SeekBar seekAlpha, TextView txtAlpha, TextView txtAlphaVal, TextView txtFcolor, TextView txtIcon, TextView txtLhead1, TextView txtLhead2, TextView txtLstyle, TextView txtLwidth) {
        this.rootView = rootView;
        this.btnFcolor = btnFcolor;
        this.btnLcolor = btnLcolor;
        this.btnLhead1 = btnLhead1;
        this.btnLhead2 = btnLhead2;
        this.btnLstyle = btnLstyle;
        this.chkLock = chkLock;
        this.editLwidth = editLwidth;
        this.seekAlpha = seekAlpha;
        this.txtAlpha = txtAlpha;
        this.txtAlphaVal = txtAlphaVal;
        this.txtFcolor = txtFcolor;
        this.txtIcon = txtIcon;
        this.txtLhead1 = txtLhead1;
        this.txtLhead2 = txtLhead2;
        this.txtLstyle = txtLstyle;
        this.txtLwidth = txtLwidth;
    }

    /**
     * Shortcut with no parent: the root is inflated detached, without parent layout parameters,
     * and never added to a view group.
     */
    public static DlgAnnotPropLineBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is fixed to false, so attaching is decided by attachToParent alone. In that
     * case addView is called on viewGroup, which must not be null.
     */
    public static DlgAnnotPropLineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dlg_annot_prop_line, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The sixteen lookups are nested so that each runs only after the previous one succeeded, and
     * id is reassigned before each one. When a lookup returns null, control falls out of every
     * branch with id still holding the failed id. Example: with the first eight children present
     * and txt_alpha absent, id is R.id.txt_alpha at the throw, and the remaining seven text views
     * are never looked up.
     */
    public static DlgAnnotPropLineBinding bind(View view) {
        int id = R.id.btn_fcolor;
        UIColorButton btnFcolor = (UIColorButton) ViewLookup.findChildById(view, id);
        if (btnFcolor != null) {
            id = R.id.btn_lcolor;
            UIColorButton btnLcolor = (UIColorButton) ViewLookup.findChildById(view, id);
            if (btnLcolor != null) {
                id = R.id.btn_lhead1;
                UILHeadButton btnLhead1 = (UILHeadButton) ViewLookup.findChildById(view, id);
                if (btnLhead1 != null) {
                    id = R.id.btn_lhead2;
                    UILHeadButton btnLhead2 = (UILHeadButton) ViewLookup.findChildById(view, id);
                    if (btnLhead2 != null) {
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
                                                        id = R.id.txt_lhead1;
                                                        TextView txtLhead1 = (TextView) ViewLookup.findChildById(view, id);
                                                        if (txtLhead1 != null) {
                                                            id = R.id.txt_lhead2;
                                                            TextView txtLhead2 = (TextView) ViewLookup.findChildById(view, id);
                                                            if (txtLhead2 != null) {
                                                                id = R.id.txt_lstyle;
                                                                TextView txtLstyle = (TextView) ViewLookup.findChildById(view, id);
                                                                if (txtLstyle != null) {
                                                                    id = R.id.txt_lwidth;
                                                                    TextView txtLwidth = (TextView) ViewLookup.findChildById(view, id);
                                                                    if (txtLwidth != null) {
                                                                        // The unchecked cast requires the layout root to be
                                                                        // a RelativeLayout. Any other root type ends in a
                                                                        // ClassCastException here, after all lookups have
                                                                        // succeeded.
                                                                        return new DlgAnnotPropLineBinding((RelativeLayout) view, btnFcolor, btnLcolor, btnLhead1, btnLhead2, btnLstyle, chkLock, editLwidth, seekAlpha, txtAlpha, txtAlphaVal, txtFcolor, txtIcon, txtLhead1, txtLhead2, txtLstyle, txtLwidth);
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
                    }
                }
            }
        }
        // The message is built from getResourceName of the failed id, giving its readable resource
        // name instead of the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // common.BindingRoot
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
