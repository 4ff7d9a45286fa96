/*
 * Subclasses FileProvider without adding any behavior of its own.
 */
package com.seltador.bear.ec.main.base;

import androidx.core.content.FileProvider;

public class UmengFileProvider extends FileProvider {
}
