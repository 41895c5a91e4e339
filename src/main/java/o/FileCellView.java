/*
 * Chat-style cell that shows an attached file: its name, a size-and-extension description, a
 * tinted file icon or an upload progress indicator, and a message status. Each constructor
 * inflates the cell content layout into this vertical layout. onFinishInflate then looks up the
 * child views and prepares the icon, and bind fills them from a FileCellState each time it is
 * called.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zendesk.util.FileUtils;

import java.util.Locale;

public class FileCellView extends LinearLayout implements Bindable {
    private TextView labelView;
    private LinearLayout container;
    private TextView nameView;
    private TextView descriptionView;
    private ImageView appIcon;
    private Drawable fileIcon;
    private FileUploadProgressView uploadProgress;
    private MessageStatusView statusView;

    public FileCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        inflate(getContext(), zendesk.support.R.layout.zui_view_end_user_file_cell_content, this);
    }

    public FileCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        inflate(getContext(), zendesk.support.R.layout.zui_view_end_user_file_cell_content, this);
    }

    public FileCellView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        inflate(getContext(), zendesk.support.R.layout.zui_view_end_user_file_cell_content, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups run only here, so bind depends on onFinishInflate having completed; until
        // then every view field is null.
        container = findViewById(zendesk.support.R.id.zui_cell_file_container);
        nameView = findViewById(zendesk.support.R.id.zui_file_cell_name);
        descriptionView = findViewById(zendesk.support.R.id.zui_cell_file_description);
        appIcon = findViewById(zendesk.support.R.id.zui_cell_file_app_icon);
        uploadProgress = findViewById(zendesk.support.R.id.zui_cell_file_upload_progress);
        statusView = findViewById(zendesk.support.R.id.zui_cell_status_view);
        labelView = findViewById(zendesk.support.R.id.zui_cell_label_message);
        fileIcon = ContextCompat.getDrawable(getContext(), zendesk.support.R.drawable.zui_ic_insert_drive_file);
        // Tinting is skipped when the drawable could not be loaded, and bind then sets a null
        // icon.
        if (fileIcon != null) {
            ThemeUtils.applyTint(ThemeUtils.resolveColor(com.radaee.R.attr.colorPrimary, getContext(), zendesk.support.R.color.zui_color_primary), fileIcon, appIcon);
        }
    }

    @Override
    public final void bind(Object base) {
        // Any other object type throws ClassCastException. The shared helpers set the background,
        // label, retry and long-click handling before the file-specific fields are filled.
        FileCellState fileCell = (FileCellState) base;
        CellViewUtils.setCellBackground(fileCell, container);
        CellViewUtils.setLabelMessage(fileCell, labelView, getContext());
        CellViewUtils.setRetryClickListener(fileCell, this);
        CellViewUtils.setLongClickListener(fileCell, this);
        statusView.setStatus(fileCell.status);
        nameView.setText(fileCell.shelf.name);
        // The size text comes from the platform formatter using the view's context, followed by a
        // space and the extension derived from the file name; Locale.US fixes only the joining
        // format.
        descriptionView.setText(String.format(Locale.US, "%s %s", Formatter.formatFileSize(getContext(), fileCell.shelf.size), FileUtils.getFileExtension(fileCell.shelf.name)));
        appIcon.setImageDrawable(fileIcon);

        // Exactly one of the progress view and the icon is visible: PENDING shows progress, and
        // every other status, including null, shows the icon. Setting both views in each branch
        // keeps a rebound view from showing its previous state.
        if (fileCell.status == MessageItem.Outgoing.Status.PENDING) {
            uploadProgress.setVisibility(VISIBLE);
            appIcon.setVisibility(GONE);
        } else {
            uploadProgress.setVisibility(GONE);
            appIcon.setVisibility(VISIBLE);
        }
        fileCell.props.apply(this, statusView, null);
    }
}
