package welrovik;

/**
 * Passes the action events of the command line input field to the ConsolePanel.
 */
class TextFieldActionListener implements java.awt.event.ActionListener
{

	/** The ConsolePanel instance to which we have to pass the events
	 */
	private final ConsolePanel parent;

	/**
	 * Main constructor.
	 *
	 * @param parent the ConsolePanel which is the parent of this class
	 */
	TextFieldActionListener(ConsolePanel parent) {
		// The panel is held so that events go to its package-private handler methods.
		this.parent = parent;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt)
	{
		// Routes the Enter key in the command field to the panel, which runs the line.
		parent.textField_actionPerformed(evt);
	}

}
