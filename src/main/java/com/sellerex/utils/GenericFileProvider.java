/*
 * A subclass of FileProvider that adds no behavior under its own name.
 */
package com.sellerex.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
