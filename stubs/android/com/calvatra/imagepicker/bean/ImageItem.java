/*
 * Stand-in for the image picker (com.calvatra.imagepicker), not served by any registry: a picked
 * image, passed in intent extras.
 */
package com.calvatra.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
