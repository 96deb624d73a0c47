/*
 * Declares a final CatalogueBase subclass that adds no members of its own.
 */
package com.ZennoTro;

public final class DefaultCatalogueBase extends CatalogueBase {
}
