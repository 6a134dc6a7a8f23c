/*
 * Declares an empty marker annotation with no members and the default class-file retention.
 */
package su.ixneren.oneblock.annotation;

public @interface NotObfuscate {}
