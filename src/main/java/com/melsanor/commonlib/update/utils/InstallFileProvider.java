/*
 * Empty FileProvider subclass: all file-to-URI sharing comes from the base class.
 */
package com.melsanor.commonlib.update.utils;

import androidx.core.content.FileProvider;

public class InstallFileProvider extends FileProvider {
}
