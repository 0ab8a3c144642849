// Stand-in for the IDE's OpenTools API: a project and the nodes of its files.
package com.borland.primetime.node;

import com.borland.primetime.vfs.Url;

import java.util.HashMap;
import java.util.Map;

import javax.swing.ListModel;

public class Project extends Node {
  final Map<Url, Node> nodes = new HashMap<>();

  public Project(String displayName) {
    super(displayName);
  }

  /** The nodes set under the project. */
  public ListModel<Node> getChildren() {
    return children;
  }

  /** The node of the url: the existing one, else a new one of the node class registered for its extension. */
  public Node getNode(Url url) {
    Node node = nodes.get(url);
    if (node == null) {
      try {
        node = (Node) FileType.getNodeClass(url.getFileObject().getName())
            .getConstructor(Project.class, Node.class, Url.class).newInstance(this, null, url);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return node;
  }
}
