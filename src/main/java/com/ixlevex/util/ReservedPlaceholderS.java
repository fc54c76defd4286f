/*
 * An empty final class with no members or behavior.
 */
package com.ixlevex.util;

public final class ReservedPlaceholderS
{
}
