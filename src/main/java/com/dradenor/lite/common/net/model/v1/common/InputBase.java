/*
 * The app's base for request descriptions. It adds nothing to the framework InputBase, so Net.post
 * and AppConfig take the app's inputs as they are.
 */
package com.dradenor.lite.common.net.model.v1.common;

public abstract class InputBase extends com.baidu.homework.common.net.model.v1.common.InputBase {
}
