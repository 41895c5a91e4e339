/*
 * Binds the dlg_annot_popup layout: a RelativeLayout root with two labels and two text fields, one
 * pair for the subject and one for the content. inflate creates the view tree and hands it to
 * bind. bind looks up the four children in a fixed order and builds the binding only when each one
 * is found.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.radaee.R;

import common.BindingRoot;
import common.ViewLookup;

public final class DlgAnnotPopupBinding implements BindingRoot {
    public final TextView labContent;
    public final TextView labSubj;
    private final RelativeLayout rootView;
    public final EditText txtContent;
    public final EditText txtSubj;

    private DlgAnnotPopupBinding(RelativeLayout rootView, TextView labContent, TextView labSubj, EditText txtContent, EditText txtSubj) {
        this.rootView = rootView;
        this.labContent = labContent;
        this.labSubj = labSubj;
        this.txtContent = txtContent;
        this.txtSubj = txtSubj;
    }

    public static DlgAnnotPopupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DlgAnnotPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dlg_annot_popup, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * id is overwritten before each lookup, so when a lookup returns null it still holds that
     * child's id and the exception names it. For example, with lab_content present but lab_subj
     * absent, the message ends in the resource name of lab_subj. Only the first missing child is
     * reported, even if several are absent.
     */
    public static DlgAnnotPopupBinding bind(View view) {
        int id = R.id.lab_content;
        TextView labContent = (TextView) ViewLookup.findChildById(view, id);
        if (labContent != null) {
            id = R.id.lab_subj;
            TextView labSubj = (TextView) ViewLookup.findChildById(view, id);
            if (labSubj != null) {
                id = R.id.txt_content;
                EditText txtContent = (EditText) ViewLookup.findChildById(view, id);
                if (txtContent != null) {
                    id = R.id.txt_subj;
                    EditText txtSubj = (EditText) ViewLookup.findChildById(view, id);
                    if (txtSubj != null) {
                        // The root is cast without a check, so a layout whose root is not a
                        // RelativeLayout fails here with a ClassCastException.
                        return new DlgAnnotPopupBinding((RelativeLayout) view, labContent, labSubj, txtContent, txtSubj);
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
