// Stand-in for the IDE's OpenTools API: a path that makes no Url.
package com.borland.primetime.vfs;

public class InvalidUrlException extends Exception {
  public InvalidUrlException(String message) {
    super(message);
  }
}
