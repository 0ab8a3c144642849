/*
 * Tests ConsolePanel by driving its text field directly. enter sets a line and fires the field's
 * action as Enter would, and press hands a key event to the field's key listeners. A second test
 * checks the script mode's output, error reports and reset.
 */
package welrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayInputStream;

import org.junit.Test;

public class ConsolePanelTest {
  static void enter(ConsolePanel console, String line) {
    console.textField.setText(line);
    console.textField.postActionEvent();
  }

  /**
   * Calls each key listener in place rather than posting to the event queue, so the field's text
   * is already updated when it is read back.
   */
  private static String press(ConsolePanel console, int keyCode) {
    KeyEvent event = new KeyEvent(console.textField, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
    for (KeyListener listener : console.textField.getKeyListeners()) {
      listener.keyPressed(event);
    }
    return console.textField.getText();
  }

  @Test
  public void upAndDownWalkTheCommandHistory() {
    ConsolePanel console = new ConsolePanel();
    enter(console, "a = 1");
    enter(console, "b = 2");
    assertEquals("b = 2", press(console, KeyEvent.VK_UP));
    assertEquals("a = 1", press(console, KeyEvent.VK_UP));
    // Up at the oldest entry keeps that entry, and Down past the newest leaves an empty field.
    assertEquals("a = 1", press(console, KeyEvent.VK_UP));
    assertEquals("b = 2", press(console, KeyEvent.VK_DOWN));
    assertEquals("", press(console, KeyEvent.VK_DOWN));
  }

  @Test
  public void scriptPanelRunsScriptsShowsErrorsAndResets() {
    ConsolePanel panel = new ConsolePanel(false);
    panel.runScript("x = 6\nprint x*7");
    // The interpreter still holds x from the previous run, and the traceback names the given
    // stream name and the failing line.
    panel.runScript(new ByteArrayInputStream("print x\nundefined\n".getBytes()), "s.py");
    String text = panel.textArea.getText();
    assertTrue(text, text.startsWith("42\n6\n") && text.contains("File \"s.py\", line 2") && text.contains("NameError: undefined"));
    panel.runScript("1/0");
    assertTrue(panel.textArea.getText().contains("ZeroDivisionError"));
    panel.reset();
    assertEquals("", panel.textArea.getText());
    panel.runScript("print x");
    assertTrue(panel.textArea.getText().contains("NameError: x"));
    assertFalse(panel.textArea.getText().contains("42"));
  }
}
