/*
 * Mutable holder for speech settings: locale defaulting to US English, pitch and speed rate
 * defaulting to 1.
 */
package com.syrevan.epub;

import java.util.Locale;

public class SkyUtterance {
	
	public Locale locale = Locale.US;
	public float pitch = 1;
	public float speedRate = 1;

}
