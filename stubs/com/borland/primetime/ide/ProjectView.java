// Stand-in for the IDE's OpenTools API: the list of the active project's nodes, with their context actions on right-click.
package com.borland.primetime.ide;

import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPopupMenu;

public class ProjectView extends JList<Node> {
  private static final List<ContextActionProvider> contextActionProviders = new ArrayList<>();
  private final Project project;

  public ProjectView(Browser browser, Project project) {
    super(project == null ? new DefaultListModel<>() : project.getChildren());
    this.project = project;
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        showContextActions(e);
      }

      public void mouseReleased(MouseEvent e) {
        showContextActions(e);
      }

      private void showContextActions(MouseEvent e) {
        int row = locationToIndex(e.getPoint());
        if (!e.isPopupTrigger() || row < 0) {
          return;
        }
        if (!isSelectedIndex(row)) {
          setSelectedIndex(row);
        }
        JPopupMenu menu = new JPopupMenu();
        for (Action action : getContextActions(browser, getSelectedValuesList().toArray(new Node[0]))) {
          menu.add(action);
        }
        if (menu.getComponentCount() > 0) {
          menu.show(ProjectView.this, e.getX(), e.getY());
        }
      }
    });
  }

  public static void registerContextActionProvider(ContextActionProvider provider) {
    contextActionProviders.add(provider);
  }

  /** The actions that the registered providers offer for the nodes. */
  public static List<Action> getContextActions(Browser browser, Node[] nodes) {
    List<Action> actions = new ArrayList<>();
    for (ContextActionProvider provider : contextActionProviders) {
      Action action = provider.getContextAction(browser, nodes);
      if (action != null) {
        actions.add(action);
      }
    }
    return actions;
  }

  public Project getActiveProject() {
    return project;
  }

  public Node getSelectedNode() {
    return getSelectedValue();
  }
}
