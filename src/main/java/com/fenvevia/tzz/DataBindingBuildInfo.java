/*
 * Empty class that carries only the data binding build-info annotation.
 */
package com.fenvevia.tzz;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingBuildInfo {
}
