// Stand-in for the IDE's OpenTools API: offers an action for the nodes selected in the project view.
package com.borland.primetime.ide;

import com.borland.primetime.node.Node;

import javax.swing.Action;

public interface ContextActionProvider {
  Action getContextAction(Browser browser, Node[] nodes);
}
