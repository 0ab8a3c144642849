/*
 * Registers JPython support in the IDE when the plugin loads under major version 4. It adds a
 * Tools menu group holding a console action and a scripts subgroup, a File/New action that creates
 * a .py node in the active project, the "py" file type, and a context action for running a
 * selected Python file node. A run happens on a ScriptThread, which saves all buffers, then looks
 * up or creates a per-file message category holding its own ConsolePanel and feeds the node's
 * buffer into that console. Categories live in a synchronized map keyed by the file part of the
 * node's URL, so running the same file again resets and reuses its tab.
 */
package welrovik;

import com.borland.jbuilder.JBuilderMenu;
import com.borland.jbuilder.node.JBProject;
import com.borland.primetime.actions.ActionGroup;
import com.borland.primetime.actions.UpdateAction;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.ide.BrowserIcons;
import com.borland.primetime.ide.ContextActionProvider;
import com.borland.primetime.ide.MessageCategory;
import com.borland.primetime.ide.MessageView;
import com.borland.primetime.ide.ProjectView;
import com.borland.primetime.node.FileType;
import com.borland.primetime.node.Node;
import com.borland.primetime.vfs.InvalidUrlException;
import com.borland.primetime.vfs.Url;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

/**
 * Provides an access point to the JPython Scripting Engine in the JBuilder IDE
 */
public class JPythonTool
{

/**Rergistered Tool Menu Group According to JBuilder OpenTools Integration SDK guidelines
 * All menu actions are grouped under this major
 */
public final static ActionGroup GROUP_JPython = new ActionGroup("JPython",'J',true);

/**
 * Unnamed group that gathers the console action and the scripts subgroup into one section under
 * GROUP_JPython.
 */
public final static ActionGroup GROUP_JPythonGeneral = new ActionGroup();

public final static ActionGroup GROUP_JPythonScripts =
	new ActionGroup("Scripts",'T',"List of registered scripts",BrowserIcons.ICON_BLANK,true);

// registered action objects in the Tool Menu
/** Message Category used by One of the registered menu actions
 * This category display the JBuilder Python Console
 */
public final static MessageCategory CATEGORY_Console = new MessageCategory ("JPython Console");

/**Menu action for invoking the JPython Console interactive mode
 */
public final static UpdateAction ACTION_Console =
				new UpdateAction ("Console", 'C', "Displays the JPython Console",
													BrowserIcons.ICON_NEWBROWSER,
													BrowserIcons.ICON_NEWBROWSER)
				{
			public void actionPerformed (ActionEvent e)
			{
				Browser browser = Browser.getActiveBrowser();
				MessageView messageView = browser.getMessageView();
				// Each invocation builds a new ConsolePanel and adds it as a custom tab under the
				// single shared console category.
				messageView.addCustomTab(CATEGORY_Console,new ConsolePanel());
			}};

/**Context action for running the selected node as a Python script
 */
public final static UpdateAction ACTION_RunPythonScript =
				new UpdateAction ("Run",'R', "Run the selected node as a Python script"
													,BrowserIcons.ICON_RUN,
													BrowserIcons.ICON_RUN)
				{
				public void actionPerformed (ActionEvent e)
				{
					// The script runs on its own thread rather than inside this action handler.
					ScriptThread st = new ScriptThread();
					st.start();

				}

};//RunAction

/**
 * Maps a script's URL file string to its ScriptMessageCategory; it is synchronized because several
 * ScriptThreads may read and write it at once.
 */
private static Map scriptMessageCategories = java.util.Collections.synchronizedMap(new HashMap());

public final static UpdateAction ACTION_NewPythonScript =
				new UpdateAction ("New Python Script...",'P', "Creates a new Python Script",
													BrowserIcons.ICON_FILETEXT,
													BrowserIcons.ICON_FILETEXT)
				{
				public void actionPerformed (ActionEvent e)
				{
				 	Browser browser = Browser.getActiveBrowser();
					ProjectView projectView = browser.getProjectView();
					JBProject project = (JBProject)projectView.getActiveProject();
					// A new script is created only when a project is open and has at least one source
					// path; otherwise the action does nothing.
					Url urls[] = (project == null) ? null : project.getPaths().getSourcePath();

					if(urls != null && urls.length > 0)
					{
				 		// The chooser opens in the directory of the project path, not in the
				 		// source path used below.
				 		File dir = project.getProjectPath().getFileObject();
						javax.swing.JFileChooser jfc = new javax.swing.JFileChooser(dir);
						jfc.setDialogTitle("Create a new Python Script...");
						jfc.setFileFilter(new PythonScriptFileFilter());
						int result = jfc.showDialog(browser,"Create");
						if(result == javax.swing.JFileChooser.APPROVE_OPTION)
						{
							String fileName = jfc.getSelectedFile().getAbsolutePath() ;
							// The check is case-sensitive, so "foo" becomes "foo.py" and "foo.PY"
							// becomes "foo.PY.py", even though the filter accepts ".PY".
							if(!fileName.endsWith(".py"))
								fileName += ".py";
							Url projectPath = urls[0];

							try
							{
								// Resolves the chosen absolute name against the first source path;
								// only the first Url returned is used.
								Url url[] = Url.parseRelativePath(projectPath,fileName);
								Node newScript = project.getNode(url[0]);
								// Attaching the node to the project is left to the caller by the
								// node's constructor, so without this the script would not show up
								// in the project.
								newScript.setParent(project);
							 }
							 catch(InvalidUrlException e2)
							 {
							 	javax.swing.JOptionPane.showMessageDialog(browser,e2.getMessage(),"Error",javax.swing.JOptionPane.ERROR_MESSAGE);
							 }
						}

					}//if

			}

};//NewPythonScript


/**
 * OpenTools entry point that receives the IDE version; any major version other than 4 skips all
 * registration.
 */
public static void initOpenTool(byte major, byte minor)
{
	if(major != 4)//not a JBuilder 4
		return;

	registerMenus();
	registerFileTypes();

}

private static void registerMenus()
{
	// Tools menu
	GROUP_JPythonGeneral.add(ACTION_Console);
	// The resulting nesting is Tools > JPython > (Console, Scripts), with New Python Script added
	// separately under File/New.
	GROUP_JPythonGeneral.add(GROUP_JPythonScripts);
	GROUP_JPython.add(GROUP_JPythonGeneral);
	JBuilderMenu.GROUP_Tools.add(GROUP_JPython);
	//File/NewPython
	JBuilderMenu.GROUP_FileNew.add(ACTION_NewPythonScript);
}

private static void registerFileTypes()
{
	FileType.registerFileType( "py", new FileType("Python file",
				 PythonFileNode.class
				 ,JPythonTool.class
				 ,BrowserIcons.ICON_FILETEXT));

	// Returning null means no context menu entry. The run action is offered only when a project is
	// active, exactly one node is selected, and that node is a PythonFileNode.
	ProjectView.registerContextActionProvider (new ContextActionProvider ()
	{
		public Action getContextAction (Browser browser,Node[] nodes)
		{
			Action action = null;
			if (browser.getActiveProject() != null)
				if (nodes.length == 1)
					if (nodes[0] instanceof PythonFileNode)
						action = ACTION_RunPythonScript;
			return action;
		}
	});
}


//------------------------ BEGIN Custom code and subclasses----------------------------


	//used by ACTION_RunPythonScript
		/**
		 * Runs the selected Python script on a separate thread
		 */
	private static class ScriptThread extends Thread
	{
		public ScriptThread()
		{
		 }
		 public void run()
		 {
		 		Browser browser = Browser.getActiveBrowser();
				ProjectView projectView = browser.getProjectView();
				PythonFileNode projectNode = (PythonFileNode)projectView.getSelectedNode();
				String scriptName = projectNode.getDisplayName();
				// Using the file path as the key means every run of the same file maps to the same
				// category and tab.
				String scriptKey  = projectNode.getUrl().getFile();
				// If saving is vetoed, the run is abandoned before any tab is shown.
				try { browser.doSaveAll(false); } catch(com.borland.primetime.util.VetoException e) { return; }
				MessageView messageView = browser.getMessageView();
				ScriptMessageCategory scriptCategory = (ScriptMessageCategory)scriptMessageCategories.get(scriptKey);
				// The first run creates a category titled "JPython - " plus the display name, with
				// a ConsolePanel built with false. Later runs reset the existing console instead.
				if(scriptCategory == null)
				{
					scriptCategory = new ScriptMessageCategory("JPython - "+scriptName,new ConsolePanel(false));
					scriptMessageCategories.put(scriptKey,scriptCategory);
				}
				else
					scriptCategory.scriptConsole.reset();

				messageView.addCustomTab(scriptCategory,scriptCategory.scriptConsole);

				try
				{
					com.borland.primetime.vfs.Buffer buffer = projectNode.getBuffer();
					java.io.InputStream in = buffer.getInputStream();
					// The run icon marks the tab while runScript executes and is cleared only if
					// runScript returns normally.
					scriptCategory.setIcon(BrowserIcons.ICON_RUN);
					scriptCategory.scriptConsole.runScript(in,scriptName);
					scriptCategory.setIcon(null);

				}
				catch(java.io.IOException e)
				{
				 	javax.swing.JOptionPane.showMessageDialog(browser,e.getMessage(),"Error",javax.swing.JOptionPane.ERROR_MESSAGE);
				}
		 }
	}

	public static class ScriptMessageCategory extends MessageCategory
	{
		/**
		 * The console this category's tab displays; ScriptThread uses it to reset and to run
		 * scripts.
		 */
		public ConsolePanel scriptConsole = null;
		public ScriptMessageCategory(String displayName, ConsolePanel scriptConsole)
		{
			super(displayName);
			this.scriptConsole = scriptConsole;
		}
	}

	//--------------------JPython File Support
	public static class PythonScriptFileFilter extends javax.swing.filechooser.FileFilter
	{
		public PythonScriptFileFilter()
		{
		}

		 public boolean accept(java.io.File f)
		 {
			boolean result = false;
		  // Directories are accepted so the user can navigate; files match ".py" in any case, e.g.
		  // "A.PY".
		  if(f.isDirectory() || (f.isFile() && f.getAbsolutePath().toLowerCase().endsWith(".py")))
				result = true;

		  return result;
		 }

		 public String getDescription()
		 {
				return "Python Script Files";
		 }
	}//PythonScriptsFileFilter

//------------------------ END Custom code and subclasses----------------------------

}//JPythonTool
