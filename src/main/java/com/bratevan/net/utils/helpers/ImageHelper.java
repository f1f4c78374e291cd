package com.bratevan.net.utils.helpers;

import org.androidannotations.annotations.EBean;

/**
 * The image bean of the photos screen; the screen holds it but calls nothing on it yet.
 */
@EBean
public class ImageHelper {
}
