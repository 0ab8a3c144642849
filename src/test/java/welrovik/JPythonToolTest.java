package welrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static welrovik.ConsolePanelTest.enter;

import com.borland.jbuilder.node.JBProject;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.ide.MessageView;
import com.borland.primetime.ide.ProjectView;
import com.borland.primetime.node.Node;
import com.borland.primetime.vfs.Url;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JPythonToolTest {
  @ClassRule
  public static TemporaryFolder folder = new TemporaryFolder();
  static JBProject project;

  private static Url url(String name) {
    return new Url(new File(folder.getRoot(), name));
  }

  /**
   * Polls every 50 ms, up to 200 times (about ten seconds), for work done off the calling thread;
   * the final assert fails the test if the condition never held.
   */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
    }
    assertTrue(condition.getAsBoolean());
  }

  /**
   * Returns the content of the first showing dialog, taking its first component to be the file
   * chooser; returns null when no dialog is showing.
   */
  private static JFileChooser shownChooser() {
    for (Window window : Window.getWindows()) {
      if (window instanceof JDialog && window.isShowing()) {
        return (JFileChooser) ((JDialog) window).getContentPane().getComponent(0);
      }
    }
    return null;
  }

  /** The registrations are static, so another major version is checked before version 4 registers. */
  @BeforeClass
  public static void start() throws Exception {
    JPythonTool.initOpenTool((byte) 3, (byte) 0);
    project = new JBProject(url(""), url(""));
    Browser browser = new Browser(project);
    // Under version 3 the Tools menu and the File, New submenu stay empty.
    assertEquals(0, browser.getJMenuBar().getMenu(1).getItemCount());
    assertEquals(0, ((JMenu) browser.getJMenuBar().getMenu(0).getItem(0)).getItemCount());
    assertFalse(project.getNode(url("before.py")) instanceof PythonFileNode);
    // Built directly, since getNode gives a PythonFileNode only once the file type is registered.
    Node[] script = {new PythonFileNode(project, null, url("script.py"))};
    assertTrue(ProjectView.getContextActions(browser, script).isEmpty());
    JPythonTool.initOpenTool((byte) 4, (byte) 0);
  }

  @Test
  public void startRegistersMenusFileTypeAndRunAction() {
    Browser browser = new Browser(project);
    JMenuBar menuBar = browser.getJMenuBar();
    // Tools is the second menu, and its first entry is the JPython submenu.
    JMenu jpython = (JMenu) menuBar.getMenu(1).getItem(0);
    assertEquals("JPython", jpython.getText());
    assertEquals("Console", jpython.getItem(0).getText());
    assertEquals("Scripts", jpython.getItem(1).getText());
    assertEquals("New Python Script...", ((JMenu) menuBar.getMenu(0).getItem(0)).getItem(0).getText());
    Node script = project.getNode(url("a.py"));
    Node text = project.getNode(url("a.txt"));
    assertTrue(script instanceof PythonFileNode);
    assertEquals(List.of(JPythonTool.ACTION_RunPythonScript), ProjectView.getContextActions(browser, new Node[] {script}));
    // The run action is offered only for a single selected .py node; two nodes or a text file give
    // none.
    assertEquals(List.of(), ProjectView.getContextActions(browser, new Node[] {script, script}));
    assertEquals(List.of(), ProjectView.getContextActions(browser, new Node[] {text}));
  }

  @Test
  public void eachConsoleTabHasItsOwnInterpreterAndOutput() {
    MessageView messageView = new Browser(project).getMessageView();
    JPythonTool.ACTION_Console.actionPerformed(null);
    ConsolePanel first = (ConsolePanel) messageView.getSelectedComponent();
    JPythonTool.ACTION_Console.actionPerformed(null);
    ConsolePanel second = (ConsolePanel) messageView.getSelectedComponent();
    // Each action call adds its own tab, so the second console is at index 1.
    assertEquals("JPython Console", messageView.getTitleAt(1));
    for (String line : new String[] {"x = 6", "print x*7", "def f():", "    return 1", "", "print f()", "1/0"}) {
      enter(first, line);
    }
    enter(second, "print 'second'");
    String text = first.textArea.getText();
    // A line ending in a colon switches the prompt to "...", and the empty line ends the block and
    // runs it.
    assertTrue(text, text.contains(">>> print x*7\n42\n>>> def f():\n...     return 1\n... \n>>> print f()\n1\n>>> 1/0\n"));
    assertTrue(text.contains("ZeroDivisionError") && text.endsWith(">>> ") && !text.contains("second"));
    assertTrue(second.textArea.getText().endsWith(">>> print 'second'\nsecond\n>>> "));
  }

  @Test
  public void newPythonScriptAddsAPyNodeUnderTheProject() throws Exception {
    // The test expects no chooser, either for a browser with no project or for a project with no
    // source folders.
    new Browser(null);
    JPythonTool.ACTION_NewPythonScript.actionPerformed(null);
    new Browser(new JBProject(url("")));
    // Run from the event queue because the chooser dialog is modal; the empty invokeAndWait waits
    // until the queued call has finished.
    SwingUtilities.invokeLater(() -> JPythonTool.ACTION_NewPythonScript.actionPerformed(null));
    SwingUtilities.invokeAndWait(() -> { });
    assertNull(shownChooser());

    new Browser(project);
    SwingUtilities.invokeLater(() -> JPythonTool.ACTION_NewPythonScript.actionPerformed(null));
    waitFor(() -> shownChooser() != null);
    JFileChooser chooser = shownChooser();
    // The file is chosen without an extension, and the node's name shows that .py is added.
    chooser.setSelectedFile(new File(folder.getRoot(), "made"));
    SwingUtilities.invokeAndWait(chooser::approveSelection);
    SwingUtilities.invokeAndWait(() -> { });
    ListModel<Node> children = project.getChildren();
    // The new node is appended as the project's last child.
    Node made = children.getElementAt(children.getSize() - 1);
    assertEquals("made.py", made.getDisplayName());
    assertTrue(made instanceof PythonFileNode);
  }

  @Test
  public void runShowsTheScriptOutputInOneTabPerScript() throws Exception {
    Browser browser = new Browser(project);
    File file = folder.newFile("run.py");
    Files.writeString(file.toPath(), "print 'first run'\n");
    Node node = project.getNode(new Url(file));
    // Set under the project so it is listed in the project view, where selecting it makes it the
    // run action's target.
    node.setParent(project);
    browser.getProjectView().setSelectedValue(node, false);
    MessageView messageView = browser.getMessageView();
    JPythonTool.ACTION_RunPythonScript.actionPerformed(null);
    // The output may arrive after the action returns, so it is polled for.
    waitFor(() -> messageView.getTabCount() == 1
        && ((ConsolePanel) messageView.getComponentAt(0)).textArea.getText().equals("first run\n"));
    assertEquals("JPython - run.py", messageView.getTitleAt(0));
    ConsolePanel panel = (ConsolePanel) messageView.getComponentAt(0);

    // A second run of the same file reuses its tab and panel and replaces the earlier output, as
    // the startsWith check shows.
    Files.writeString(file.toPath(), "print 'again'\nraise ValueError('broken')\n");
    JPythonTool.ACTION_RunPythonScript.actionPerformed(null);
    waitFor(() -> panel.textArea.getText().contains("ValueError: broken"));
    assertEquals(1, messageView.getTabCount());
    assertSame(panel, messageView.getComponentAt(0));
    assertTrue(panel.textArea.getText().startsWith("again\nTraceback"));
  }
}
