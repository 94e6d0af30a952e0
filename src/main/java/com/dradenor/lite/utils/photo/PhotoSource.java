/*
 * Where a photo request comes from; SystemCameraActivity.createIntent takes it.
 */
package com.dradenor.lite.utils.photo;

public enum PhotoSource {
    WEBVIEW
}
