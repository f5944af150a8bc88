/*
 * Declares a FileProvider subclass that adds nothing to the AndroidX parent's behavior.
 */
package com.rsa.digitalguru.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
