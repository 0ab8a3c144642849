package welrovik;

/**
 * Passes the key pressed events of the command line input field to the ConsolePanel.
 */
class TextFieldKeyListener extends java.awt.event.KeyAdapter
{

	/** The ConsolePanel instance to which we have to pass the events
	 */
	private final ConsolePanel parent;

	/**
	 * Main constructor.
	 *
	 * @param parent the ConsolePanel which is the parent of this class
	 */
	TextFieldKeyListener(ConsolePanel parent) {
		// The panel is held so that key events go to its package-private handler method.
		this.parent = parent;
	}

	public void keyPressed(java.awt.event.KeyEvent evt)
	{
		// Routes key presses to the panel, which handles the Up and Down keys for history.
		parent.textField_keyPressed(evt);
	}

}
