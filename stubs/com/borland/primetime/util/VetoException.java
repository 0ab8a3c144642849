// Stand-in for the IDE's OpenTools API: thrown when a user or a listener stops an operation.
package com.borland.primetime.util;

public class VetoException extends Exception {
}
