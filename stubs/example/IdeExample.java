// Example start: does the IDE's part with the stand-in in stubs/. Loads the plug-in as the IDE does at
// start-up, makes a project on the folder given as argument and opens the IDE window on it.
package example;

import com.borland.jbuilder.node.JBProject;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.vfs.Url;

import java.io.File;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import welrovik.JPythonTool;

public class IdeExample {
  public static void main(String[] args) {
    JPythonTool.initOpenTool((byte) 4, (byte) 0);
    Url folder = new Url(new File(args.length > 0 ? args[0] : "."));
    JBProject project = new JBProject(folder, folder);
    File[] files = folder.getFileObject().listFiles(File::isFile);
    Arrays.sort(files);
    for (File file : files) {
      project.getNode(new Url(file)).setParent(project);
    }
    SwingUtilities.invokeLater(() -> {
      Browser browser = new Browser(project);
      browser.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      browser.setVisible(true);
    });
  }
}
