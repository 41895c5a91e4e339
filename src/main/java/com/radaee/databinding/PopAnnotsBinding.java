/*
 * Gives typed access to the pop_annots layout. Its RelativeLayout root holds an actual_content
 * LinearLayout, nine ImageViews with img_ IDs and nine LinearLayouts with view_ IDs. Both inflate
 * overloads create the tree and delegate to bind, which a caller may also use directly on an
 * existing tree. bind looks up all nineteen children by resource ID in a fixed order:
 * actual_content, then the nine img_ views, then the nine view_ views. It returns a fully
 * populated binding only when every lookup succeeds; otherwise it throws, naming the first missing
 * ID.
 */
package com.radaee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.radaee.R;

import common.HasRootView;
import common.ViewFinder;

public final class PopAnnotsBinding implements HasRootView {
    /**
     * Looked up first in bind, so its absence is reported before any other missing view.
     */
    public final LinearLayout actualContent;
    /**
     * The nine ImageView fields, imgEdit through imgStamp, are looked up in alphabetical order of
     * their field names, after actualContent and before any view_ layout.
     */
    public final ImageView imgEdit;
    public final ImageView imgInk;
    public final ImageView imgLine;
    public final ImageView imgNote;
    public final ImageView imgOval;
    public final ImageView imgPolygon;
    public final ImageView imgPolyline;
    public final ImageView imgRect;
    public final ImageView imgStamp;
    private final RelativeLayout rootView;
    /**
     * The nine LinearLayout fields, viewEditbox through viewStamp, are looked up last, in the same
     * alphabetical order as the image fields.
     */
    public final LinearLayout viewEditbox;
    public final LinearLayout viewInk;
    public final LinearLayout viewLine;
    public final LinearLayout viewNote;
    public final LinearLayout viewOval;
    public final LinearLayout viewPolygon;
    public final LinearLayout viewPolyline;
    public final LinearLayout viewRect;
    public final LinearLayout viewStamp;

    /**
     * Parameters follow field order: the root, actualContent, the nine images, then the nine
     * layouts. Many arguments share a type, so the call in bind must list them in exactly this
     * order; a swap would still compile but would point fields at the wrong views.
     */
    private PopAnnotsBinding(RelativeLayout rootView, LinearLayout actualContent, ImageView imgEdit, ImageView imgInk, ImageView imgLine, ImageView imgNote, ImageView imgOval, ImageView imgPolygon, ImageView imgPolyline, ImageView imgRect, ImageView imgStamp, LinearLayout viewEditbox, LinearLayout viewInk, LinearLayout viewLine, LinearLayout viewNote, LinearLayout viewOval, LinearLayout viewPolygon, LinearLayout viewPolyline, LinearLayout viewRect, LinearLayout viewStamp) {
        this.rootView = rootView;
        this.actualContent = actualContent;
        this.imgEdit = imgEdit;
        this.imgInk = imgInk;
        this.imgLine = imgLine;
        this.imgNote = imgNote;
        this.imgOval = imgOval;
        this.imgPolygon = imgPolygon;
        this.imgPolyline = imgPolyline;
        this.imgRect = imgRect;
        this.imgStamp = imgStamp;
        this.viewEditbox = viewEditbox;
        this.viewInk = viewInk;
        this.viewLine = viewLine;
        this.viewNote = viewNote;
        this.viewOval = viewOval;
        this.viewPolygon = viewPolygon;
        this.viewPolyline = viewPolyline;
        this.viewRect = viewRect;
        this.viewStamp = viewStamp;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    public static PopAnnotsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PopAnnotsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup supplies layout parameters only; the view is attached afterwards by addView,
        // which needs a non-null viewGroup whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.pop_annots, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Each found view is cast to its field's declared type, so a layout whose view has another
     * class fails with ClassCastException rather than the NullPointerException at the end. To add
     * a view, insert its lookup inside the innermost check and pass the result at its constructor
     * position.
     */
    public static PopAnnotsBinding bind(View view) {
        int id = R.id.actual_content;
        LinearLayout actualContent = (LinearLayout) ViewFinder.findById(view, id);
        if (actualContent != null) {
            id = R.id.img_edit;
            ImageView imgEdit = (ImageView) ViewFinder.findById(view, id);
            if (imgEdit != null) {
                id = R.id.img_ink;
                ImageView imgInk = (ImageView) ViewFinder.findById(view, id);
                if (imgInk != null) {
                    id = R.id.img_line;
                    ImageView imgLine = (ImageView) ViewFinder.findById(view, id);
                    if (imgLine != null) {
                        id = R.id.img_note;
                        ImageView imgNote = (ImageView) ViewFinder.findById(view, id);
                        if (imgNote != null) {
                            id = R.id.img_oval;
                            ImageView imgOval = (ImageView) ViewFinder.findById(view, id);
                            if (imgOval != null) {
                                id = R.id.img_polygon;
                                ImageView imgPolygon = (ImageView) ViewFinder.findById(view, id);
                                if (imgPolygon != null) {
                                    id = R.id.img_polyline;
                                    ImageView imgPolyline = (ImageView) ViewFinder.findById(view, id);
                                    if (imgPolyline != null) {
                                        id = R.id.img_rect;
                                        ImageView imgRect = (ImageView) ViewFinder.findById(view, id);
                                        if (imgRect != null) {
                                            id = R.id.img_stamp;
                                            ImageView imgStamp = (ImageView) ViewFinder.findById(view, id);
                                            if (imgStamp != null) {
                                                // From here on the lookups cover the view_ layouts.
                                                // Each stays nested inside the earlier checks, so it
                                                // runs only if all the image views were found.
                                                id = R.id.view_editbox;
                                                LinearLayout viewEditbox = (LinearLayout) ViewFinder.findById(view, id);
                                                if (viewEditbox != null) {
                                                    id = R.id.view_ink;
                                                    LinearLayout viewInk = (LinearLayout) ViewFinder.findById(view, id);
                                                    if (viewInk != null) {
                                                        id = R.id.view_line;
                                                        LinearLayout viewLine = (LinearLayout) ViewFinder.findById(view, id);
                                                        if (viewLine != null) {
                                                            id = R.id.view_note;
                                                            LinearLayout viewNote = (LinearLayout) ViewFinder.findById(view, id);
                                                            if (viewNote != null) {
                                                                id = R.id.view_oval;
                                                                LinearLayout viewOval = (LinearLayout) ViewFinder.findById(view, id);
                                                                if (viewOval != null) {
                                                                    id = R.id.view_polygon;
                                                                    LinearLayout viewPolygon = (LinearLayout) ViewFinder.findById(view, id);
                                                                    if (viewPolygon != null) {
                                                                        id = R.id.view_polyline;
                                                                        LinearLayout viewPolyline = (LinearLayout) ViewFinder.findById(view, id);
                                                                        if (viewPolyline != null) {
                                                                            id = R.id.view_rect;
                                                                            LinearLayout viewRect = (LinearLayout) ViewFinder.findById(view, id);
                                                                            if (viewRect != null) {
                                                                                id = R.id.view_stamp;
                                                                                LinearLayout viewStamp = (LinearLayout) ViewFinder.findById(view, id);
                                                                                if (viewStamp != null) {
                                                                                    // Reached only after all nineteen lookups return
                                                                                    // non-null, so no partially filled binding is ever
                                                                                    // built. The root must be a RelativeLayout for the
                                                                                    // cast to pass.
                                                                                    return new PopAnnotsBinding((RelativeLayout) view, actualContent, imgEdit, imgInk, imgLine, imgNote, imgOval, imgPolygon, imgPolyline, imgRect, imgStamp, viewEditbox, viewInk, viewLine, viewNote, viewOval, viewPolygon, viewPolyline, viewRect, viewStamp);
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
                }
            }
        }
        // id is reassigned just before each lookup, so it holds the ID of the first one that came
        // back null. For example, if actual_content and all nine img_ views are found but
        // view_note is missing, id equals R.id.view_note here, and the message ends with its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
