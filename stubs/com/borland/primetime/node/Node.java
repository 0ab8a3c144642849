// Stand-in for the IDE's OpenTools API: an entry of a project; a node set under the project shows in the project view.
package com.borland.primetime.node;

import javax.swing.DefaultListModel;

public class Node {
  final DefaultListModel<Node> children = new DefaultListModel<>();
  private final String displayName;
  private Node parent;

  public Node(String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setParent(Node parent) {
    if (this.parent != null) {
      this.parent.children.removeElement(this);
    }
    this.parent = parent;
    if (parent != null) {
      parent.children.addElement(this);
    }
  }

  public String toString() {
    return displayName;
  }
}
