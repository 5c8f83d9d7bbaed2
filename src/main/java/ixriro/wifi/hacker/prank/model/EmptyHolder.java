/*
 * Declares a public final class with no members beyond its default constructor.
 */
package ixriro.wifi.hacker.prank.model;

public final class EmptyHolder {
}
