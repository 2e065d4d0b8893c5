/*
 * Reports how a permission request ended: granted, denied once, or denied permanently.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

public interface PermissionResult {
	void permissionGranted();

	void permissionDenied();

	void permissionForeverDenied();
}
