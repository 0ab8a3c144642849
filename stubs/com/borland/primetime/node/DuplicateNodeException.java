// Stand-in for the IDE's OpenTools API: a project has a node for that file already.
package com.borland.primetime.node;

public class DuplicateNodeException extends Exception {
  public DuplicateNodeException(String message) {
    super(message);
  }
}
