/*
 * Stand-in for the image picker (com.calvatra.imagepicker), not served by any registry: the image
 * preview as a plain activity.
 */
package com.calvatra.imagepicker.ui;

import android.app.Activity;

public class ImagePreviewActivity extends Activity {
}
