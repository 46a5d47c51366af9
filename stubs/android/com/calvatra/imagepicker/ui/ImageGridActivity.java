/*
 * Stand-in for the image picker (com.calvatra.imagepicker), not served by any registry: the album
 * grid as a plain activity with no images; leaving it returns RESULT_CANCELED.
 */
package com.calvatra.imagepicker.ui;

import android.app.Activity;

public class ImageGridActivity extends Activity {
}
