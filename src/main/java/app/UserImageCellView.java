/*
 * Shows a user's image message as a chat cell, binding an ImageCellState to image,
 * upload-progress, status and label child views. Each constructor inflates the child layout into
 * this view and reads the corner radius. The child views are looked up in onFinishInflate, which
 * Android calls when this view is itself inflated from XML, and accept relies on those fields.
 * accept posts the image load to the image view, sets progress and status, and hands styling,
 * label, retry and background to CellViewUtils.
 */
package app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

public class UserImageCellView extends LinearLayout implements StateConsumer {

    private int cornerRadius;
    private ImageView imageView;
    private UploadProgressView progressView;
    private CellStatusView statusView;
    private TextView messageLabel;

    public UserImageCellView(Context context) {
        super(context);
        setup();
    }


    private void setup() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(8388693);
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // lookups in onFinishInflate find them.
        inflate(getContext(), zendesk.support.R.layout.zui_view_end_user_image_cell_content, this);
        // Stored in pixels once and handed to every ImageLoadTask that accept creates.
        this.cornerRadius = getResources().getDimensionPixelSize(zendesk.support.R.dimen.zui_cell_bubble_corner_radius);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        this.imageView = findViewById(zendesk.support.R.id.zui_image_cell_image);
        this.progressView = findViewById(zendesk.support.R.id.zui_cell_file_upload_progress);
        this.statusView = findViewById(zendesk.support.R.id.zui_cell_status_view);
        this.messageLabel = findViewById(zendesk.support.R.id.zui_cell_label_message);
    }

    public UserImageCellView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setup();
    }

    public UserImageCellView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setup();
    }

    @Override
    public void accept(Object state) {
        ImageCellState imageCellViewModel = (ImageCellState) state;
        Drawable placeholder = CellViewUtils.placeholderDrawable(getContext());
        File file = imageCellViewModel.attachment.file;
        ImageLoader imageLoader = imageCellViewModel.imageLoader;
        String name = imageCellViewModel.attachment.name;
        ImageView imageView = this.imageView;
        int cornerRadius = this.cornerRadius;
        // Posted rather than run inline, so the load starts on the UI thread after the current
        // binding has finished.
        imageView.post(new ImageLoadTask(imageLoader, file, placeholder, imageView, cornerRadius));
        // Only PENDING shows the progress indicator; every other status hides it with GONE, which
        // also frees its layout space.
        if (imageCellViewModel.status == CellStates.Message.Status.PENDING) {
            this.progressView.setVisibility(View.VISIBLE);
        } else {
            this.progressView.setVisibility(View.GONE);
        }
        this.statusView.setStatus(imageCellViewModel.status);
        CellViewUtils.styleImage(imageCellViewModel, this.imageView, getContext());
        CellViewUtils.bindLabel(imageCellViewModel, this.messageLabel, getContext());
        CellViewUtils.setRetryClickListener(imageCellViewModel, this);
        CellViewUtils.bindBackground(imageCellViewModel, this);
        // Wires the state's actions to this cell and its status view; this runs last, once every
        // child shows the new state.
        imageCellViewModel.actions.bind(this, this.statusView, null);
    }
}
