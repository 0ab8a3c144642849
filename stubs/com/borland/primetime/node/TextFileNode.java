// Stand-in for the IDE's OpenTools API: the node of a text file in a project.
package com.borland.primetime.node;

import com.borland.primetime.vfs.Buffer;
import com.borland.primetime.vfs.Url;

public class TextFileNode extends Node {
  private final Url url;

  public TextFileNode(Project project, Node parent, Url url) throws DuplicateNodeException {
    super(url.getFileObject().getName());
    if (project.nodes.putIfAbsent(url, this) != null) {
      throw new DuplicateNodeException(url.getFile());
    }
    this.url = url;
  }

  public Url getUrl() {
    return url;
  }

  public Buffer getBuffer() {
    return new Buffer(url);
  }
}
