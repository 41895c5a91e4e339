/*
 * Forwards each hue reported by the hue bar view to the square view's setHue.
 */
package o;

public final class HueBarListener implements com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerHueBarView.OnHueChangedListener {
    final com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerSquareView squareView;

    HueBarListener(com.valnotra.reader.epub.ui.views.colorpicker.ColorPickerSquareView squareView) {
        this.squareView = squareView;
    }

    @Override // ColorPickerHueBarView.OnHueChangedListener
    public final void onHueChanged(float f) {
        this.squareView.setHue(f);
    }
}
