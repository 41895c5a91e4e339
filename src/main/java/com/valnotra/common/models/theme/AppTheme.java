/*
 * Three theme choices for the app: DEVICE, plus fixed LIGHT and DARK.
 */
package com.valnotra.common.models.theme;

public enum AppTheme {
    DEVICE,
    LIGHT,
    DARK;
}
