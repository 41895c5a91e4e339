package o

/**
 * Marks a parent fragment that follows the lifecycle of the dialogs it shows (the image preview
 * keeps its parent under this type when the parent is one).
 */
interface DialogListener
