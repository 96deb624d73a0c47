package com.ZennoTro;

/**
 * How a page loads its content.
 */
enum LoadMode {
	NONE
}
