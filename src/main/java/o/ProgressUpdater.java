/*
 * Wraps a progress value and its target panel in a Runnable; running it sets the progress bar
 * reached through ProgressPanel.bindingOf for that panel.
 */
package o;

public final class ProgressUpdater implements Runnable {
    private int progress;
    private ProgressPanel target;

    public ProgressUpdater(ProgressPanel target, int progress) {
        this.target = target;
        this.progress = progress;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProgressPanel.bindingOf(this.target).progressBar.setProgress(this.progress);
    }
}
