// Stand-in for the IDE's OpenTools API: the IDE window on a project (null: no project open), with its menus, project view and message view.
package com.borland.primetime.ide;

import com.borland.jbuilder.JBuilderMenu;
import com.borland.primetime.node.Project;
import com.borland.primetime.util.VetoException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class Browser extends JFrame {
  private static Browser activeBrowser;
  private final Project project;
  private final ProjectView projectView;
  private final MessageView messageView = new MessageView();

  public Browser(Project project) {
    super(project == null ? "" : project.getDisplayName());
    this.project = project;
    projectView = new ProjectView(this, project);
    JMenu file = new JMenu("File");
    JMenu tools = new JMenu("Tools");
    JBuilderMenu.GROUP_FileNew.addTo(file);
    JBuilderMenu.GROUP_Tools.addTo(tools);
    JMenuBar menuBar = new JMenuBar();
    menuBar.add(file);
    menuBar.add(tools);
    setJMenuBar(menuBar);
    JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(projectView), messageView);
    split.setDividerLocation(200);
    add(split);
    setSize(900, 600);
    activeBrowser = this;
  }

  public static Browser getActiveBrowser() {
    return activeBrowser;
  }

  public ProjectView getProjectView() {
    return projectView;
  }

  public MessageView getMessageView() {
    return messageView;
  }

  public Project getActiveProject() {
    return project;
  }

  /** The stand-in has no editor, so nothing is unsaved. */
  public void doSaveAll(boolean prompt) throws VetoException {
  }
}
