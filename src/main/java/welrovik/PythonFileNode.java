package welrovik;

import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;
import com.borland.primetime.node.TextFileNode;
import com.borland.primetime.vfs.Url;

/**
* Provides an object implementation of a python text file node in a JBuilder project.
*/
public class PythonFileNode extends TextFileNode
{
	/**
	 *Default Constructor of the node representation of a Python text file.
	 *The caller is expected to handle the <CODE>com.borland.primetime.node.Node.setParent()</CODE>
	 *method call
	 *
	 *@param project the JBuilder project the node belongs to
	 *@param parent the parent node of the current python node
	 *@param url the URL of the underlying Python Text file resource
	 *@throws com.borland.primetime.node.DuplicateNodeException
	 */
	public PythonFileNode(Project   project,Node parent,Url url) throws com.borland.primetime.node.DuplicateNodeException
	{
		// The constructor only passes its arguments on; as the Javadoc says, the caller must call
		// setParent, as ACTION_NewPythonScript does after getNode.
		super(project,parent,url);
	}

}//PythonFileNode
